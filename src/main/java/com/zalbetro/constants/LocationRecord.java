/*
 * An immutable, serializable fix: latitude and longitude with a millisecond epoch timestamp,
 * stored as one element of the list that FileCreator writes and formatted for display by the two
 * pattern methods.
 */
package com.zalbetro.constants;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One saved location: where the phone was and when, as written to the log file.
 */
public class LocationRecord implements Serializable {

	/**
	 * Keeping this fixed lets files saved earlier deserialize, as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private final double latitude;
	private final double longitude;
	private final long milliseconds;

	public LocationRecord(double latitude, double longitude, long milliseconds) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.milliseconds = milliseconds;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public long getMilliseconds() {
		return milliseconds;
	}

	/**
	 * Formats in the device's default time zone and locale, and builds a new formatter on each
	 * call, so no SimpleDateFormat is shared between threads.
	 */
	public String getFormattedDate(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(milliseconds));
	}

	public String getFormattedTime(String pattern) {
		return getFormattedDate(pattern);
	}
}
