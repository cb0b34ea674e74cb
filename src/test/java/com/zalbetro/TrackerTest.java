/*
 * Gives each Robolectric test of the tracker app a fresh application and helpers that drive its
 * screens. Before every test, setUpApp clears two static fields the app keeps, sets an Android ID
 * and makes background tasks run on the calling thread. Each helper that acts on the screen ends
 * by draining the main looper, so a test reads the finished result. A test calls startMain first,
 * because pick, shown and answer read the activity's fragments or the dialog it raised.
 */
package com.zalbetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbetro.constants.CellTrackerPrefrences;
import com.zalbetro.constants.LocationRecord;
import com.zalbetro.memobilelocationtracker.MainActivity;
import com.zalbetro.memobilelocationtracker.R;
import com.zalbetro.memobilelocationtracker.helper.CellTreckingPendingIntent;
import com.zalbetro.memobilelocationtracker.helper.FileCreator;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app's screens under Robolectric, with what each test shares. */
@RunWith(RobolectricTestRunner.class)
public abstract class TrackerTest {
	/**
	 * Set anew before each test.
	 */
	protected Application app;

	@Before
	public void setUpApp() {
		app = RuntimeEnvironment.getApplication();
		// The app keeps these per process; each test is a new process.
		CellTrackerPrefrences.prefobj = null;
		CellTreckingPendingIntent.pendingintentobj = null;
		// A phone always has an Android ID; Robolectric leaves it unset.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
		// Background tasks run at once; their results still arrive through the main looper.
		ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
			@Override
			public void execute(Runnable command) {
				// Runs on the caller's thread, so an AsyncTask's background work is done before
				// execute returns.
				command.run();
			}
		});
	}

	protected static void idle() {
		// Runs every task due on the main looper, such as posted AsyncTask results; tasks delayed
		// into the future stay queued.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected MainActivity startMain() {
		// setup() takes the activity through create, start, resume and visible.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return main;
	}

	/** Picks a row of the navigation drawer, as a tap on it does. */
	protected static void pick(MainActivity main, int position) {
		// The drawer fragment's root view must be the ListView, or this cast throws.
		ListView list = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
		// The row view comes from the adapter, and the position also serves as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	protected static Fragment shown(MainActivity main) {
		// Null when no fragment is in the container.
		return main.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	/** Presses a button (DialogInterface.BUTTON_*) of the latest alert dialog. */
	protected static AlertDialog answer(int which) {
		// Null when no dialog was shown yet, so the next line then throws NullPointerException.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(which).performClick();
		idle();
		return dialog;
	}

	protected ShadowAlarmManager alarms() {
		// Lets tests read the alarms the app scheduled.
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	protected void save(double latitude, double longitude, long milliseconds) throws Exception {
		// Adds the record through the app's own FileCreator, with no location update involved.
		FileCreator.addLocationRecord(app, new LocationRecord(latitude, longitude, milliseconds));
	}

	protected static String text(View row, int id) {
		// A missing id, or a view that is not a TextView, throws here.
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
