// Stand-in for Google Maps' UiSettings, which cannot be had here: there are no controls to show.
package com.google.android.gms.maps;

public final class UiSettings {
	/**
	 * Ignored; the library shows or hides zoom buttons.
	 */
	public void setZoomControlsEnabled(boolean enabled) {
	}
}
