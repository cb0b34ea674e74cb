/*
 * Covers the Home and History screens through their maps. Each test sets last known fixes on the
 * location manager's shadow, opens a screen, and checks the markers and camera of the child
 * SupportMapFragment. History tests save records first and pick a day in the date dialog. They
 * then check the pins, the error text and the hand-off to that day's Logs screen.
 */
package com.zalbetro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalbetro.constants.AppConstants;
import com.zalbetro.fragments.HistoryFragment;
import com.zalbetro.fragments.LogsFragment;
import com.zalbetro.memobilelocationtracker.MainActivity;
import com.zalbetro.memobilelocationtracker.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeHistoryTest extends TrackerTest {

	private ShadowLocationManager locations() {
		return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
	}

	private static Location at(double latitude, double longitude) {
		// Tagged GPS, so it fills the provider GeoLocationUtil tries first.
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	private static GoogleMap map(MainActivity main, int id) {
		// The map fragment is a child of the shown section, found by its layout id.
		return ((SupportMapFragment) shown(main).getChildFragmentManager().findFragmentById(id)).getMap();
	}

	private static void assertAt(double latitude, double longitude, MarkerOptions marker) {
		// Zero tolerance: a pin must carry exactly the given coordinates.
		assertEquals(latitude, marker.getPosition().latitude, 0);
		assertEquals(longitude, marker.getPosition().longitude, 0);
	}

	@Test
	public void homePinsTheLocationRefreshesAndFollowsIt() {
		locations().setLastKnownLocation(LocationManager.GPS_PROVIDER, at(10, 20));
		MainActivity main = startMain();
		GoogleMap map = map(main, R.id.homemapfragment);
		assertEquals(1, map.getMarkers().size());
		assertAt(10, 20, map.getMarkers().get(0));
		assertEquals(20, map.getCameraPosition().target.longitude, 0);
		// The ad container's first child must be an ad view, and the first EasyTracker log line
		// must mark the activity start.
		assertTrue(((LinearLayout) main.findViewById(R.id.linearadlayout)).getChildAt(0) instanceof AdView);
		assertEquals("activityStart", ShadowLog.getLogsForTag("EasyTracker").get(0).msg);

		locations().setLastKnownLocation(LocationManager.GPS_PROVIDER, at(11, 21));
		main.findViewById(R.id.refresh_map).performClick();
		// Refresh replaces the pin rather than adding one, so the count stays at one.
		assertEquals(1, map.getMarkers().size());
		assertAt(11, 21, map.getMarkers().get(0));

		// A location update, not a refresh, must move the camera: Home follows live updates.
		locations().simulateLocation(at(12, 22));
		idle();
		assertEquals(12, map.getCameraPosition().target.latitude, 0);
	}

	@Test
	public void homeWithoutLocationSaysSo() {
		MainActivity main = startMain();
		// With no last known fix on either provider, the screen shows a toast and drops no pin.
		assertEquals(app.getString(R.string.location_error), ShadowToast.getTextOfLatestToast());
		assertTrue(map(main, R.id.homemapfragment).getMarkers().isEmpty());
	}

	private MainActivity openHistory() {
		MainActivity main = startMain();
		main.findViewById(R.id.history).performClick();
		idle();
		assertTrue(shown(main) instanceof HistoryFragment);
		return main;
	}

	private static void pickDay(MainActivity main, Calendar day) {
		// Opens the start-date dialog, sets the date and confirms it, which triggers the lookup
		// for that day.
		main.findViewById(R.id.setstartdate).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void historyPinsTheDaysRecordsAndOpensTheirLogs() throws Exception {
		long now = System.currentTimeMillis();
		// One record a week back and two today, the earlier at now - 1 ms, so picking today must
		// keep exactly two.
		save(1, 2, now - 7L * 24 * 60 * 60 * 1000);
		save(3, 4, now - 1);
		save(5, 6, now);
		MainActivity main = openHistory();
		// Opening History is expected to log under the InterstitialAd tag.
		assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

		Calendar today = Calendar.getInstance();
		today.setTimeInMillis(now);
		pickDay(main, today);
		GoogleMap map = map(main, R.id.historymapfragment);
		List<MarkerOptions> pins = map.getMarkers();
		assertEquals(2, pins.size());
		// Pins come in saved order: the day's earliest gets hue 120 and the camera, at
		// HISTORY_ZOOM_LEVEL, while later pins keep the default icon.
		assertAt(3, 4, pins.get(0));
		assertEquals(120f, pins.get(0).getIcon().getHue(), 0);
		assertNull(pins.get(1).getIcon());
		assertEquals(3, map.getCameraPosition().target.latitude, 0);
		assertEquals(AppConstants.HISTORY_ZOOM_LEVEL, map.getCameraPosition().zoom, 0);
		assertEquals(View.GONE, main.findViewById(R.id.historyerror).getVisibility());

		main.findViewById(R.id.viewhistorylist).performClick();
		idle();
		String day = new SimpleDateFormat(AppConstants.DATE_FORMAT).format(new Date(now));
		// The Logs screen receives the day as a DATE_FORMAT string under KEY_DATA and lists only
		// that day's two records.
		assertEquals(day, shown(main).getArguments().getString(AppConstants.KEY_DATA));
		assertTrue(shown(main) instanceof LogsFragment);
		assertEquals(2, ((ListView) main.findViewById(R.id.logslistview)).getAdapter().getCount());
	}

	@Test
	public void historyDayWithoutRecordsSaysSo() throws Exception {
		save(3, 4, System.currentTimeMillis());
		// With no Android ID the ads are skipped and the screen still opens.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		MainActivity main = openHistory();
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		// The only record is from today, so yesterday has none.
		pickDay(main, yesterday);
		TextView error = (TextView) main.findViewById(R.id.historyerror);
		assertEquals(app.getString(R.string.records_erorr), error.getText().toString());
		assertEquals(View.VISIBLE, error.getVisibility());
		// The list button is hidden, so an empty day cannot be opened in Logs.
		assertEquals(View.GONE, main.findViewById(R.id.viewhistorylist).getVisibility());
		assertTrue(map(main, R.id.historymapfragment).getMarkers().isEmpty());
	}
}
