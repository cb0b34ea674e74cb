/*
 * Reads the log file off the main thread, filters and reverses the records, then installs a
 * LogsAdapter on the given ListView back on the main thread.
 */
package com.zalbetro.memobilelocationtracker.helper;

import android.app.Activity;
import android.util.Log;
import android.widget.ListView;

import com.zalbetro.adapter.LogsAdapter;
import com.zalbetro.constants.AppConstants;
import com.zalbetro.constants.LocationRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved records on a ListView, newest first; with a day (in DATE_FORMAT), only that
 * day's records. A read error leaves the list empty.
 */
public class LoadLogsTask extends CellTreckingAsynTask<Void, Void, List<LocationRecord>> {
	private final ListView list;
	private final String day;

	public LoadLogsTask(Activity activity, ListView list) {
		this(activity, list, null);
	}

	public LoadLogsTask(Activity activity, ListView list, String day) {
		super(activity);
		this.list = list;
		this.day = day;
	}

	@Override
	protected List<LocationRecord> customDoInBackground(Void... params) {
		List<LocationRecord> records = new ArrayList<LocationRecord>();
		try {
			// Inserting each match at index 0 reverses file order: records saved A, B, C come out
			// C, B, A. The day match compares formatted strings, so a record's day follows the
			// device's default time zone.
			for (LocationRecord record : FileCreator.getLocationRecordListFromFile(activity))
				if (day == null || day.equals(record.getFormattedDate(AppConstants.DATE_FORMAT)))
					records.add(0, record);
		} catch (IOException | ClassNotFoundException e) {
			// The whole file is read before the loop starts, so a failure leaves records empty
			// rather than partly filled.
			Log.e("LoadLogsTask", "Unable to read the logs", e);
		}
		return records;
	}

	@Override
	protected void customOnPostExecute(List<LocationRecord> records) {
		// Replaces any adapter already on the list.
		list.setAdapter(new LogsAdapter(activity, records));
	}
}
