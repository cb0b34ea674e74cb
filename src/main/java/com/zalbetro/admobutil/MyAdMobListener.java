/*
 * Callbacks through which AdmobUtil hands one interstitial to its caller on load, open and close.
 */
package com.zalbetro.admobutil;

import com.google.android.gms.ads.InterstitialAd;

public interface MyAdMobListener {

	public void AdOpened(InterstitialAd interstitialad);

	public void AdLoaded(InterstitialAd interstitialad, boolean isadloaded);

	public void AdClosed(InterstitialAd interstitialad);

}
