/*
 * Persists location records by rewriting the whole file on each save: addLocationRecord reads the
 * list, appends one record and writes the list back. All three methods lock on the class, so
 * within one process a save cannot interleave with another save, a read or a delete.
 */
package com.zalbetro.memobilelocationtracker.helper;

import android.content.Context;

import com.zalbetro.constants.AppConstants;
import com.zalbetro.constants.LocationRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The log file, AppConstants.LOG_FILE_PATH under the app's own storage, holds the list of saved
 * records as one serialized object.
 */
public class FileCreator {

	private static File getLogFile(Context context) {
		return new File(context.getFilesDir(), AppConstants.LOG_FILE_PATH);
	}

	/**
	 * The saved records in the order saved; an empty list when nothing is saved yet.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized List<LocationRecord> getLocationRecordListFromFile(Context context)
			throws IOException, ClassNotFoundException {
		File file = getLogFile(context);
		// A missing file, whether never written or removed by deleteAllLogs, reads as an empty
		// list rather than as an error.
		if (!file.exists())
			return new ArrayList<LocationRecord>();
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
		try {
			// Bytes that are not a serialized stream raise an IOException here; LoadLogsTask
			// catches it and lists nothing.
			return (List<LocationRecord>) in.readObject();
		} finally {
			in.close();
		}
	}

	public static synchronized void addLocationRecord(Context context, LocationRecord record)
			throws IOException, ClassNotFoundException {
		// A read failure propagates before anything is written, so a corrupt file stays as it is
		// and the new record is not saved.
		List<LocationRecord> records = getLocationRecordListFromFile(context);
		records.add(record);
		File file = getLogFile(context);
		// Creates any folder named in LOG_FILE_PATH, which may not exist before the first save.
		file.getParentFile().mkdirs();
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
		try {
			out.writeObject(records);
		} finally {
			out.close();
		}
	}

	public static synchronized void deleteAllLogs(Context context) {
		// Afterwards getLocationRecordListFromFile returns an empty list until the next save.
		getLogFile(context).delete();
	}
}
