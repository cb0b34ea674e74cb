/*
 * Opens the system location-source settings screen; since the intent has no
 * FLAG_ACTIVITY_NEW_TASK, the context needs to be an Activity.
 */
package com.zalbetro.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class IntentUtil {
	private final Context context;

	public IntentUtil(Context context) {
		this.context = context;
	}

	public void navigateToLocationSettings() {
		context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}
}
