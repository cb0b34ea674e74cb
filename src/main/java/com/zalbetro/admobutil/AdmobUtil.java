/*
 * Puts AdMob ads on screen: two banner loaders that differ only in where the context and ad unit
 * id come from, and one interstitial loader that hands its results to a MyAdMobListener. Each
 * loader first asks DeviceInfoUtil for the Android ID and loads nothing without it; in that case
 * the banner loaders show a toast and return null. Each request registers the emulator and this
 * device's Android ID as test devices.
 */
package com.zalbetro.admobutil;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zalbetro.memobilelocationtracker.R;
import com.zalbetro.utils.DeviceInfoUtil;

public class AdmobUtil {
	
	/**
	 * Loads admob in fragment
	 */
	public static AdView loadAdBannerinFragment(View rootview,  View layout) {
		// Takes its context from rootview and its ad unit id from the admob_banner_id string
		// resource; layout must be a LinearLayout, or the cast before addView throws
		// ClassCastException.
		AdView adView;
				if (DeviceInfoUtil.getAndroidID(rootview.getContext()) != null) {
					adView = new AdView(rootview.getContext());
					adView.setAdSize(AdSize.BANNER);
					adView.setAdUnitId(rootview.getContext().getString(R.string.admob_banner_id));
					((LinearLayout) layout).addView(adView);
					
					Log.e("DEVICE ID", ""+DeviceInfoUtil.getAndroidID(rootview.getContext()));
					
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
							.addTestDevice(DeviceInfoUtil.getAndroidID(rootview.getContext()).toString())
							.build();

					adView.loadAd(adRequest);
				} else {
					Toast.makeText(rootview.getContext(), "Unable to Load Ad", Toast.LENGTH_SHORT).show();
					adView = null;
				}
		return adView;
	}

    /**
     * Loads admob Banner in Activity
     */
	public static AdView loadAdBannerinActivity(Activity context, View layout, String adunit_id) {
		// Follows the same steps as the fragment loader, but the context is the activity and the
		// ad unit id is passed in; callers must check the returned AdView for null.
		AdView adView;
				if (DeviceInfoUtil.getAndroidID(context) != null) {
					adView = new AdView(context);
					adView.setAdSize(AdSize.BANNER);
					adView.setAdUnitId(adunit_id);
					((LinearLayout) layout).addView(adView);
					
					Log.e("DEVICE ID", ""+DeviceInfoUtil.getAndroidID(context));
					
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
							.addTestDevice(DeviceInfoUtil.getAndroidID(context).toString()).build();

					adView.loadAd(adRequest);
				} else {
					Toast.makeText(context, "Unable to Load Ad", Toast.LENGTH_SHORT).show();
					adView = null;
				}

		return adView;
	}

	/**
	 * Loads Admob Interstitial in Activity
	 */
	public static void loadAdInterstitialinActivity(final Activity context, final MyAdMobListener adlistener) {
		// Loads one interstitial. The listener receives it on load along with isLoaded(), and
		// again on open and on close, so the caller decides when to show it. With no Android ID
		// nothing is loaded, as with the banners.
		if (DeviceInfoUtil.getAndroidID(context) == null)
			return;
		final InterstitialAd interstitial = new InterstitialAd(context);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice(DeviceInfoUtil.getAndroidID(context).toString())
				.build();

		// The interstitial's ad unit id always comes from the admob_interstial_id string resource,
		// unlike the activity banner's.
		interstitial.setAdUnitId(context.getString(R.string.admob_interstial_id));

		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				adlistener.AdLoaded(interstitial, interstitial.isLoaded());
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				adlistener.AdOpened(interstitial);
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				adlistener.AdClosed(interstitial);
			}
		});
	}

}
