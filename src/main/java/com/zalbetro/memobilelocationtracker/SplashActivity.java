/*
 * The entry screen also re-arms the record alarm when tracking is on, so any restart, including
 * one after a crash, resumes periodic saving. The EXIT check comes first, so a close request never
 * shows the splash or touches the alarm.
 */
package com.zalbetro.memobilelocationtracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zalbetro.constants.AppConstants;
import com.zalbetro.constants.CellTrackerPrefrences;
import com.zalbetro.memobilelocationtracker.helper.CellTreckingPendingIntent;

/**
 * The launcher: shows for SPLASH_TIMEOUT, then opens MainActivity. Started with EXIT it only
 * finishes, which is how MainActivity closes the app.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getBooleanExtra(AppConstants.TAG_EXIT, false)) {
			finish();
			return;
		}
		setContentView(R.layout.splash);
		// updateRecordIntent replaces any alarm already set, so running this on every launch still
		// leaves exactly one.
		if (CellTrackerPrefrences.instantiatePrefrences(this).isTrackingOn())
			CellTreckingPendingIntent.instantiate(this).updateRecordIntent();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(SplashActivity.this, MainActivity.class));
				// Finishing removes the splash from the back stack, so Back from MainActivity does
				// not return here.
				finish();
			}
		}, AppConstants.SPLASH_TIMEOUT);
	}
}
