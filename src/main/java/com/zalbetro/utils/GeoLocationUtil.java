/*
 * Looks up cached positions only: no location request is made, so a provider that has never
 * produced a fix yields nothing.
 */
package com.zalbetro.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class GeoLocationUtil {
	private final LocationManager locationManager;

	public GeoLocationUtil(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * The last known location from GPS, else from the network, or null when neither has one.
	 */
	public Location getCurrentLocation(Context context) {
		// GPS wins even when the network fix is newer, because the network lookup happens only on
		// null.
		Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null)
			location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		return location;
	}
}
