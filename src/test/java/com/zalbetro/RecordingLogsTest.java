/*
 * Checks the recording path and the Logs list: the alarm's schedule, what each firing saves, how
 * the list orders and labels its rows, and how an unreadable file is handled. The list tests seed
 * records with save before opening Logs.
 */
package com.zalbetro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalbetro.constants.AppConstants;
import com.zalbetro.constants.CellTrackerPrefrences;
import com.zalbetro.constants.LocationRecord;
import com.zalbetro.memobilelocationtracker.MainActivity;
import com.zalbetro.memobilelocationtracker.R;
import com.zalbetro.memobilelocationtracker.helper.CellTreckingPendingIntent;
import com.zalbetro.memobilelocationtracker.helper.FileCreator;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class RecordingLogsTest extends TrackerTest {

	@Test
	public void recordAlarmSavesTheLocationOnlyWhenThereIsOne() throws Exception {
		CellTrackerPrefrences.instantiatePrefrences(app).setInterval(5);
		long before = System.currentTimeMillis();
		CellTreckingPendingIntent.instantiate(app).updateRecordIntent();
		ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
		// An interval of 5 becomes 300000 ms, and the first firing is no earlier than
		// PERIODICAL_RECORD_SAVE_DELAY after scheduling.
		assertEquals(5 * 60 * 1000, alarm.getIntervalMs());
		assertTrue(alarm.getTriggerAtMs() >= before + AppConstants.PERIODICAL_RECORD_SAVE_DELAY);

		fire();
		// No provider has a fix yet, so the firing saves nothing and the file still reads as
		// empty.
		assertTrue(FileCreator.getLocationRecordListFromFile(app).isEmpty());

		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(12.5);
		here.setLongitude(77.25);
		// Only the network provider has a fix, which exercises the fallback after GPS returns
		// null.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
		fire();
		fire();
		List<LocationRecord> records = FileCreator.getLocationRecordListFromFile(app);
		// Two firings append two records in order; index 1 is the second.
		assertEquals(2, records.size());
		assertEquals(12.5, records.get(1).getLatitude(), 0);
		assertEquals(77.25, records.get(1).getLongitude(), 0);

		CellTreckingPendingIntent.instantiate(app).cancelRecordIntent();
		// Cancel finds the alarm because both calls build a matching PendingIntent.
		assertNull(alarms().peekNextScheduledAlarm());
	}

	private void fire() {
		alarms().fireAlarm(alarms().peekNextScheduledAlarm());
		// Fires the currently scheduled alarm, then runs the main looper so the receiver
		// completes.
		idle();
	}

	@Test
	public void logsListNewestFirstWithTimeTodayAndDateBefore() throws Exception {
		long now = System.currentTimeMillis();
		long older = now - 3L * 24 * 60 * 60 * 1000;
		// Saved oldest first; the list must reverse them.
		save(1.5, 2.5, older);
		save(3.5, 4.5, now - 60000);
		save(5.5, 6.5, now);
		MainActivity main = startMain();
		pick(main, 1);
		ListView list = (ListView) main.findViewById(R.id.logslistview);
		ListAdapter adapter = list.getAdapter();
		assertEquals(3, adapter.getCount());
		View newest = adapter.getView(0, null, list);
		// Row numbers count from the oldest, so the newest of three is 3, and coordinates read
		// latitude, then longitude.
		assertEquals("Location: 3", text(newest, R.id.loc_id));
		assertEquals("5.5, 6.5", text(newest, R.id.loc_cordinates));
		// Expected texts come from LocationRecord's own formatters, so they use the same default
		// time zone and locale. A row from today shows its time; an older row shows its date.
		assertEquals(new LocationRecord(0, 0, now).getFormattedTime(AppConstants.TIME_FORMAT), text(newest, R.id.loc_time));
		View oldest = adapter.getView(2, null, list);
		assertEquals("Location: 1", text(oldest, R.id.loc_id));
		assertEquals(new LocationRecord(0, 0, older).getFormattedDate(AppConstants.DATE_FORMAT), text(oldest, R.id.loc_time));
	}

	@Test
	public void unreadableLogFileListsNothing() throws Exception {
		File log = new File(app.getFilesDir(), AppConstants.LOG_FILE_PATH);
		log.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(log);
		// Plain bytes, not a serialized stream, so reading fails and the Logs screen shows no rows
		// instead of crashing.
		out.write("not records".getBytes());
		out.close();
		MainActivity main = startMain();
		pick(main, 1);
		assertEquals(0, ((ListView) main.findViewById(R.id.logslistview)).getAdapter().getCount());
	}
}
