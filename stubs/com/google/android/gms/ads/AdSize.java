// Stand-in for AdMob's AdSize, which cannot be had here: a named banner size.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Holds no size, unlike the library's 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();
}
