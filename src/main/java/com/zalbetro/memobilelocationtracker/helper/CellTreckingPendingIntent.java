/*
 * Schedules and cancels the periodic broadcast that makes LocationRecordReceiver save a location.
 * Both methods rebuild an identical PendingIntent, and AlarmManager matches alarms by it, so
 * update replaces the existing alarm and cancel removes it. The interval is read from
 * CellTrackerPrefrences at each update, so a changed interval takes effect only when
 * updateRecordIntent is called again.
 */
package com.zalbetro.memobilelocationtracker.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalbetro.constants.AppConstants;
import com.zalbetro.constants.CellTrackerPrefrences;

/**
 * The record alarm: a repeating alarm that fires LocationRecordReceiver at the set interval.
 */
public class CellTreckingPendingIntent {
	/**
	 * Null until instantiate first runs; after that every caller shares this object.
	 */
	public static CellTreckingPendingIntent pendingintentobj;
	private final Context context;

	/**
	 * Returns one shared instance, kept with the application context.
	 */
	public static CellTreckingPendingIntent instantiate(Context context) {
		if (pendingintentobj == null)
			pendingintentobj = new CellTreckingPendingIntent(context.getApplicationContext());
		return pendingintentobj;
	}

	private CellTreckingPendingIntent(Context context) {
		this.context = context;
	}

	private AlarmManager getAlarmManager() {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	/**
	 * Request code 0 and an explicit intent without extras make every call match the same alarm.
	 */
	private PendingIntent getRecordIntent() {
		return PendingIntent.getBroadcast(context, 0, new Intent(context, LocationRecordReceiver.class),
				PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Schedules the alarm anew, the first after PERIODICAL_RECORD_SAVE_DELAY, then every
	 * interval; it replaces any alarm set before.
	 */
	public void updateRecordIntent() {
		// RTC_WAKEUP fires at wall-clock times even while the device sleeps. getInterval is in
		// milliseconds: RecordingLogsTest shows setInterval(5) giving 300000.
		getAlarmManager().setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + AppConstants.PERIODICAL_RECORD_SAVE_DELAY,
				CellTrackerPrefrences.instantiatePrefrences(context).getInterval(), getRecordIntent());
	}

	public void cancelRecordIntent() {
		getAlarmManager().cancel(getRecordIntent());
	}
}
