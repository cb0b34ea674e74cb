// Stand-in for AdMob's InterstitialAd, which cannot be had here. It serves no ads: loadAd reports
// onAdLoaded on the main thread after it returns, and show() logs, then reports onAdOpened and
// onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		Log.i("InterstitialAd", "shown: " + adUnitId);
		if (listener != null) {
			listener.onAdOpened();
			// Reported at once; the library calls this only when the user dismisses the ad.
			listener.onAdClosed();
		}
	}
}
