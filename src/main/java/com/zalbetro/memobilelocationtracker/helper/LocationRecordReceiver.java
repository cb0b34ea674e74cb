/*
 * Handles one alarm tick: it takes the last known fix and appends it to the log, stamped with the
 * time of the tick.
 */
package com.zalbetro.memobilelocationtracker.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.zalbetro.constants.LocationRecord;
import com.zalbetro.utils.GeoLocationUtil;

/**
 * Fired by the record alarm: saves where the phone is now. With no location, nothing is saved.
 */
public class LocationRecordReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Location location = new GeoLocationUtil(context).getCurrentLocation(context);
		if (location == null)
			return;
		try {
			// The timestamp is the moment of the broadcast, not the time stored in the Location.
			FileCreator.addLocationRecord(context,
					new LocationRecord(location.getLatitude(), location.getLongitude(), System.currentTimeMillis()));
		} catch (Exception e) {
			// Catching everything keeps a failed save from crashing the receiver; this tick is
			// lost, but the alarm keeps repeating.
			Log.e("LocationRecordReceiver", "Unable to save the location", e);
		}
	}
}
