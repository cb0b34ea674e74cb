/*
 * Drives the Settings section, position 2 in the drawer, through its switches, buttons and
 * dialogs. It checks the effects on the record alarm, the stored preferences, the Wi-Fi and
 * telephony services, and the log file.
 */
package com.zalbetro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.Switch;

import com.zalbetro.constants.CellTrackerPrefrences;
import com.zalbetro.memobilelocationtracker.MainActivity;
import com.zalbetro.memobilelocationtracker.R;
import com.zalbetro.memobilelocationtracker.helper.CellTreckingPendingIntent;
import com.zalbetro.memobilelocationtracker.helper.FileCreator;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends TrackerTest {

	private MainActivity openSettings() {
		MainActivity main = startMain();
		pick(main, 2);
		return main;
	}

	@Test
	public void trackingSwitchCancelsAndSchedulesTheRecordAlarm() {
		// With the alarm set beforehand, the screen opens with the switch checked.
		CellTreckingPendingIntent.instantiate(app).updateRecordIntent();
		MainActivity main = openSettings();
		Switch tracking = (Switch) main.findViewById(R.id.tracking_onoff_switch);
		assertTrue(tracking.isChecked());

		// Unchecking asks first; Yes removes the alarm and stores tracking off.
		tracking.setChecked(false);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertNull(alarms().peekNextScheduledAlarm());
		assertFalse(CellTrackerPrefrences.prefobj.isTrackingOn());

		tracking.setChecked(true);
		answer(DialogInterface.BUTTON_POSITIVE);
		// Checking again reschedules at 600000 ms, the ten minutes the toast reports.
		assertEquals(600000, alarms().peekNextScheduledAlarm().getIntervalMs());
		assertEquals(app.getString(R.string.location_interval_msg, 10), ShadowToast.getTextOfLatestToast());
	}

	private static void setInterval(MainActivity main, String minutes) {
		main.findViewById(R.id.interval_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's view is the EditText handed to AlertUtil, with black text; the entry is
		// submitted through the neutral button.
		EditText input = (EditText) shadowOf(dialog).getView();
		assertEquals(Color.BLACK, input.getCurrentTextColor());
		input.setText(minutes);
		answer(DialogInterface.BUTTON_NEUTRAL);
	}

	@Test
	public void intervalDialogSavesMinutesAndRejectsEmpty() {
		MainActivity main = openSettings();
		setInterval(main, "");
		// An empty entry is refused with a toast, the stored 600000 ms stays, and nothing is
		// scheduled.
		assertEquals(app.getString(R.string.edit_text_time_error), ShadowToast.getTextOfLatestToast());
		assertEquals(600000, CellTrackerPrefrences.prefobj.getInterval());
		assertNull(alarms().peekNextScheduledAlarm());

		setInterval(main, "5");
		// Five minutes is stored as 300000 ms and applied to the alarm at once.
		assertEquals(300000, CellTrackerPrefrences.prefobj.getInterval());
		assertEquals(300000, alarms().peekNextScheduledAlarm().getIntervalMs());
	}

	@Test
	public void gpsOpensLocationSettings() {
		MainActivity main = openSettings();
		main.findViewById(R.id.gps_button).performClick();
		// The GPS button hands off to the system location settings screen.
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void wifiAndMobileDataSwitchOnAndOff() {
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// Both radios start off, so the first click on each button offers to enable it.
		wifi.setWifiEnabled(false);
		shadowOf(phone).setDataEnabled(false);
		MainActivity main = openSettings();

		main.findViewById(R.id.wifi_button).performClick();
		assertEquals(app.getString(R.string.wifi_dialog_enable_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(wifi.isWifiEnabled());
		// With Wi-Fi now on, the same button and Yes turn it off again.
		main.findViewById(R.id.wifi_button).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(wifi.isWifiEnabled());

		main.findViewById(R.id.mobiledata_button).performClick();
		assertEquals(app.getString(R.string.mobiledata_enable_dialog_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(phone.isDataEnabled());
		// Mobile data follows the same toggle pattern, with its own dialog title.
		main.findViewById(R.id.mobiledata_button).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(phone.isDataEnabled());
	}

	@Test
	public void resetLogsDeletesAllRecords() throws Exception {
		save(1, 2, System.currentTimeMillis());
		MainActivity main = openSettings();
		main.findViewById(R.id.reset_logs).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		// After Yes the saved record is gone and reading yields an empty list.
		assertTrue(FileCreator.getLocationRecordListFromFile(app).isEmpty());
	}
}
