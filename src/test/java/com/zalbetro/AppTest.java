/*
 * End-to-end checks of app start, drawer navigation, quitting and crash restart, run on
 * Robolectric's main looper with helpers from TrackerTest. Each test drives the real activities,
 * then inspects the intents, dialogs and alarms they leave behind.
 */
package com.zalbetro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import com.zalbetro.fragments.HomeFragment;
import com.zalbetro.fragments.LogsFragment;
import com.zalbetro.memobilelocationtracker.MainActivity;
import com.zalbetro.memobilelocationtracker.R;
import com.zalbetro.memobilelocationtracker.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

public class AppTest extends TrackerTest {

	@Test
	public void startShowsSplashThenHomeAndSchedulesRecording() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Relies on tracking being on, so creating the splash re-arms the record alarm.
		assertNotNull(alarms().peekNextScheduledAlarm());
		// The delayed start must not fire within 2900 ms of idle time, and must fire by 3000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(app).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The splash only issues the intent, so the test builds MainActivity from it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		idle();
		assertTrue(shown(main) instanceof HomeFragment);
	}

	@Test
	public void drawerPickShowsSectionAndTitle() {
		MainActivity main = startMain();
		// Positions follow the drawer's row order, and the action-bar title follows the chosen
		// section.
		pick(main, 1);
		assertTrue(shown(main) instanceof LogsFragment);
		assertEquals("Logs", main.getSupportActionBar().getTitle());
		pick(main, 0);
		assertTrue(shown(main) instanceof HomeFragment);
		assertEquals("Home", main.getSupportActionBar().getTitle());
	}

	@Test
	public void quitAsksAndYesClosesTheApp() {
		MainActivity main = startMain();
		pick(main, 3);
		assertEquals(app.getString(R.string.really_quit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// No closes the dialog, leaves the app running and starts nothing.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());

		// Only Back asks; volume and other keys keep their default handling.
		assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// Back raises the same quit dialog, answered with Yes below.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
		Intent exit = shadowOf(app).getNextStartedActivity();
		// Quitting goes through SplashActivity: built from that intent, it finishes at once
		// because of its EXIT check.
		assertEquals(SplashActivity.class.getName(), exit.getComponent().getClassName());
		assertTrue(Robolectric.buildActivity(SplashActivity.class, exit).create().get().isFinishing());
	}

	@Test
	public void crashHandlerRestartsAtSplash() {
		startMain();
		// Calls the installed default handler directly rather than crashing the test thread.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("boom"));
		Intent restart = shadowOf(app).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// ShadowProcess records the kill instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
