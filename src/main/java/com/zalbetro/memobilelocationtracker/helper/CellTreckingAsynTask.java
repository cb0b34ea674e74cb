/*
 * Routes AsyncTask's background and result callbacks to two abstract methods that subclasses fill
 * in. It also hands subclasses the activity given at construction, for reading files and building
 * views.
 */
package com.zalbetro.memobilelocationtracker.helper;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * An AsyncTask for a screen: customDoInBackground runs off the main thread and its result reaches
 * customOnPostExecute on it.
 */
public abstract class CellTreckingAsynTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	/**
	 * Kept for the task's whole life; subclasses use it both off and on the main thread.
	 */
	protected final Activity activity;

	public CellTreckingAsynTask(Activity activity) {
		this.activity = activity;
	}

	protected abstract Result customDoInBackground(Params... params);

	protected abstract void customOnPostExecute(Result result);

	@Override
	protected Result doInBackground(Params... params) {
		return customDoInBackground(params);
	}

	@Override
	protected void onPostExecute(Result result) {
		customOnPostExecute(result);
	}
}
