/*
 * Reads and switches Wi-Fi and mobile data through system managers fetched once at construction.
 * The switch methods return nothing, so callers learn the new state only by querying again.
 */
package com.zalbetro.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetworkUtil {
	private final WifiManager wifiManager;
	private final TelephonyManager telephonyManager;

	public NetworkUtil(Context context) {
		// Fetched from the application context, so keeping it does not keep the caller's activity.
		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public boolean isWifiEnabled() {
		return wifiManager.isWifiEnabled();
	}

	public void enableWifi() {
		wifiManager.setWifiEnabled(true);
	}

	public void disableWifi() {
		wifiManager.setWifiEnabled(false);
	}

	public boolean isMobileDataEnabled() {
		return telephonyManager.isDataEnabled();
	}

	public void enableMobileData() {
		telephonyManager.setDataEnabled(true);
	}

	public void disableMobileData() {
		telephonyManager.setDataEnabled(false);
	}
}
