/*
 * Shared keys, formats, file names and fragment tags used across the tracker.
 */
package com.zalbetro.constants;

public class AppConstants {
	public static final String ROOT_NAME = ".MySteps";

	public static final long SPLASH_TIMEOUT = 3000;

	/**
	 * Refers ahead to two later fields, which works because both are compile-time constants; the
	 * value is .MySteps/mystepslogs.vadb.
	 */
	public static final String LOG_FILE_PATH = AppConstants.ROOT_NAME + AppConstants.FILE_SEPERATOR + AppConstants.LOG_FILENAME;

	public static final String FILE_SEPERATOR = "/";

	public static final String LOG_FILENAME = "mystepslogs.vadb";

	public static final long PERIODICAL_RECORD_SAVE_DELAY = 10000;

	public static final String KEY_TRACKING_ON = "tracking_on";

	public static final String KEY_INTERVAL = "interval";

	public static final String sharedpreferencesname = "PREF";

	/**
	 * Not final, so any code can change the zoom that HistoryFragment uses.
	 */
	public static int HISTORY_ZOOM_LEVEL = 14;

	public static final String PREF_QUALITY = "quality";

	public static final String DATE_FORMAT = "dd/MM/yyyy";

	public static final String TIME_FORMAT = "hh:mm aa";

	public static final String KEY_DATA = "data";
	
	public static final String TAG_EXIT = "EXIT";
	public static final String TAG_HOME = "HOME";
	public static final String TAG_LOGS = "LOGS";
	public static final String TAG_SETTING = "SETTINGS";

	/**
	 * Joins latitude and longitude with a comma and a space, as shown in each log row.
	 */
	public static String getLocationListCordinates(LocationRecord location) {
		return location.getLatitude() + ", " + location.getLongitude();
	}
}
