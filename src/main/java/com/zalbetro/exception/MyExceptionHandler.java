/*
 * Turns a crash into a restart: it logs the throwable, starts the launcher activity in a fresh
 * task, and only then kills the current process.
 */
package com.zalbetro.exception;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.zalbetro.memobilelocationtracker.SplashActivity;

/**
 * Handles an uncaught exception: logs it, reopens the app at SplashActivity in a new task and
 * ends the crashed process.
 */
public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {
	private final Activity context;

	public MyExceptionHandler(Activity context) {
		this.context = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		Log.e("MyExceptionHandler", "Uncaught exception in " + thread.getName(), exception);
		Intent intent = new Intent(context, SplashActivity.class);
		// CLEAR_TASK, together with the NEW_TASK it requires, removes the crashed task's screens,
		// so the restart begins with SplashActivity alone.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
		// Must follow startActivity; killing first would leave nothing queued to reopen the app.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
