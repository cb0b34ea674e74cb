// Stand-in for Google Maps' BitmapDescriptor, which cannot be had here: a marker icon, kept as
// its hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
	private final float hue;

	BitmapDescriptor(float hue) {
		this.hue = hue;
	}

	/** Stand-in only: the hue of the default marker that this icon is. */
	public float getHue() {
		return hue;
	}
}
