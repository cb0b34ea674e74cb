// Stand-in for AdMob's AdListener, which cannot be had here: ad events, each doing nothing by default.
package com.google.android.gms.ads;

/**
 * Lacks the library's onAdFailedToLoad and onAdLeftApplication.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
