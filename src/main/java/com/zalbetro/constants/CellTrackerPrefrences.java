/*
 * Wraps the PREF shared preferences file, which holds the tracking on/off flag and the interval.
 * instantiatePrefrences keeps one shared instance built from the first context it is given; the
 * public constructor can still make others.
 */
package com.zalbetro.constants;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

public class CellTrackerPrefrences implements Serializable{

	private static final long serialVersionUID = 560248097017106008L;

	private SharedPreferences shared;
	private SharedPreferences.Editor editor;
	public static CellTrackerPrefrences prefobj;
	Context context;

	public static CellTrackerPrefrences instantiatePrefrences(Context context) {
		if (prefobj == null)
			prefobj = new CellTrackerPrefrences(context);
		return prefobj;
	}

	public CellTrackerPrefrences(Context context) {
		this.context = context;
		this.shared = context.getSharedPreferences(AppConstants.sharedpreferencesname, Context.MODE_PRIVATE);
		this.editor = shared.edit();
	}

	public boolean isTrackingOn() {
		return shared.getBoolean(AppConstants.KEY_TRACKING_ON, true);
	}

	public void setTrackingOn(boolean isTracking_On) {
		this.editor.putBoolean(AppConstants.KEY_TRACKING_ON, isTracking_On);
		this.editor.apply();
	}

	public int getInterval() {
		// Stored in minutes and returned in milliseconds, so the default of 10 becomes 600000.
		return (shared.getInt(AppConstants.KEY_INTERVAL, 10) * 60 * 1000);
	}

	/**
	 * Stores the raw value, which getInterval treats as minutes.
	 */
	public void setInterval(int interval) {
		this.editor.putInt(AppConstants.KEY_INTERVAL, interval);
		this.editor.apply();
	}

}
