/*
 * Lets the user pick a day, see that day's saved locations on a map, and then open them as a list.
 * A click on the date button opens a picker capped at today; onDateSet formats the choice as
 * dd/MM/yyyy into temp_date and starts LoadMapPoints, which reads every record from the file off
 * the UI thread and pins those whose date string matches. The log button stays hidden until at
 * least one record matches; it then hands temp_date to LogsFragment through MainActivity. A banner
 * loads with the view, and an interstitial shows as soon as it loads.
 */
package com.zalbetro.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.zalbetro.admobutil.AdmobUtil;
import com.zalbetro.admobutil.MyAdMobListener;
import com.zalbetro.constants.AppConstants;
import com.zalbetro.constants.LocationRecord;
import com.zalbetro.constants.Response;
import com.zalbetro.memobilelocationtracker.MainActivity;
import com.zalbetro.memobilelocationtracker.R;
import com.zalbetro.memobilelocationtracker.helper.CellTreckingAsynTask;
import com.zalbetro.memobilelocationtracker.helper.FileCreator;
import com.zalbetro.utils.MapUtil;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HistoryFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
	GoogleMap googlemap;
	Button viewlog, start_date;
	DatePickerDialog startdate_picker, enddate_picker;
	Dialog datepicker_dialog;
	public String temp_date;
	Context context;
	private LinearLayout adlayout;
	private TextView logs_error;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View root = inflater.inflate(R.layout.history, container, false);
		context = getActivity();
		start_date = (Button) root.findViewById(R.id.setstartdate);
		viewlog = (Button) root.findViewById(R.id.viewhistorylist);
		logs_error = (TextView) root.findViewById(R.id.historyerror);
		logs_error.setText(R.string.selectdate_msg);
		// Stays hidden until a picked date has matching records, so temp_date is always set
		// whenever this button can be clicked.
		viewlog.setVisibility(View.GONE);

		SupportMapFragment fr = (SupportMapFragment) getChildFragmentManager()
				.findFragmentById(R.id.historymapfragment);
		googlemap = fr.getMap();

		adlayout = (LinearLayout) root.findViewById(R.id.historyadlayout);
		AdmobUtil.loadAdBannerinFragment(root, adlayout);
		// adlistener is set by a field initializer, so it already exists here; its AdLoaded shows
		// the ad at once.
		AdmobUtil.loadAdInterstitialinActivity(getActivity(), adlistener);
		start_date.setOnClickListener(this);
		viewlog.setOnClickListener(this);
		return root;
	}

	private void showDialog(long max_date, long min_date) {
		startdate_picker = initDatePickerDialog(max_date, min_date);
		startdate_picker.show();
	}

	/**
	 * Opens on today's date and caps the picker at the current time, so future days can't be
	 * chosen.
	 */
	private DatePickerDialog initDatePickerDialog(long max_date, long min_date) {
		DatePickerDialog date_dialog;
		Calendar c = Calendar.getInstance();
		date_dialog = new DatePickerDialog(context, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		date_dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
		return date_dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setstartdate:
			// Old pins and the log button are removed before the picker returns a result, so
			// cancelling the picker leaves the map empty.
			showDialog(System.currentTimeMillis(), System.currentTimeMillis());
			MapUtil.clearMarkers(googlemap);
			viewlog.setVisibility(View.GONE);
			break;
		case R.id.viewhistorylist:
			Bundle b = new Bundle();
			// The host activity must be a MainActivity for the navigation below; LogsFragment
			// receives the dd/MM/yyyy string under KEY_DATA.
			b.putString(AppConstants.KEY_DATA, temp_date);
			((MainActivity) context).navigateToFragment(new LogsFragment(), b, AppConstants.TAG_LOGS);
			break;
		default:
			break;
		}

	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar cal_obj = Calendar.getInstance();
		cal_obj.set(year, monthOfYear, dayOfMonth);
		// Only the current startdate_picker's view counts, and showDialog builds a new picker each
		// time.
		if (view.equals(startdate_picker.getDatePicker())) {
			// The old Date constructor takes years since 1900 and a zero-based month, and the
			// picker already delivers the month zero-based.
			Date d = new Date(year - 1900, monthOfYear, dayOfMonth);
			SimpleDateFormat dateformat = new SimpleDateFormat(AppConstants.DATE_FORMAT);
			String date = dateformat.format(d);
			temp_date = date;
			start_date.setText(date);
			// A new task is made for each pick, so its start flag is fresh and the first match for
			// this date gets the special pin.
			new LoadMapPoints(context, googlemap, date).execute();
		}
	}

	// Loads the saved records and drops a pin for each one on the selected date

	public class LoadMapPoints extends CellTreckingAsynTask<String, Response, Response> {
		Context context;
		GoogleMap googlemap;
		List<LocationRecord> record_list;
		String date;
		private boolean start = true;
		private boolean end = false;
		int year, monthOfYear, dayOfMonth;

		public LoadMapPoints(Activity activity) {
			super(activity);
		}

		public LoadMapPoints(Context context, GoogleMap googlemap, String date) {
			super((Activity) context);
			this.context = context;
			this.googlemap = googlemap;
			this.date = date;
		}

		@Override
		protected Response customDoInBackground(String... params) {
			Response response = new Response();
			try {
				record_list = FileCreator.getLocationRecordListFromFile(context);
				Log.e("", "");
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
				response.setException(e);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				response.setException(e);
			} catch (IOException e) {
				e.printStackTrace();
				response.setException(e);
			}
			return response;
		}

		@Override
		protected void customOnPostExecute(Response result) {
			// The no-records message is shown first and hidden only when a record matches, so it
			// stays when the file fails, is empty or holds nothing for the date.
			logs_error.setText(R.string.records_erorr);
			logs_error.setVisibility(View.VISIBLE);
			if (result.getException() != null) {
				viewlog.setVisibility(View.GONE);

			} else {
				if (record_list.size() > 0) {
					for (LocationRecord record : record_list) {
						SimpleDateFormat dateformat = new SimpleDateFormat(AppConstants.DATE_FORMAT);
						// Each record's milliseconds are formatted with the same pattern as the
						// picked date, so a match is a plain string comparison of day, month and
						// year.
						Date d = new Date(record.getMilliseconds());
						String reportdate = dateformat.format(d);
						Log.e("", "" + reportdate);
						if (reportdate.equalsIgnoreCase(date)) {
							if (start) {
								logs_error.setVisibility(View.GONE);
								start = false;
								// Only the first match uses the dropPin overload with 120.0F and
								// moves the camera there at HISTORY_ZOOM_LEVEL; later matches get
								// the default pin.
								MapUtil.dropPin(googlemap, record.getLatitude(), record.getLongitude(), 120.0F);
								MapUtil.changeCameraFocus(googlemap, record.getLatitude(), record.getLongitude(), AppConstants.HISTORY_ZOOM_LEVEL);
								logs_error.setVisibility(View.GONE);
								viewlog.setVisibility(View.VISIBLE);

							} else
								MapUtil.dropPin(googlemap, record.getLatitude(), record.getLongitude());

						}
					}
				} else {
					viewlog.setVisibility(View.GONE);
				}

			}
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The map fragment lives in this fragment's child manager and goes with it, so this
		// lookup in the activity's manager finds nothing to remove.
		Fragment fragment = getFragmentManager().findFragmentById(R.id.historymapfragment);
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		if (fragment != null) {
			ft.remove(fragment);
			ft.commitAllowingStateLoss();
		}
		// Reports a stop to EasyTracker for the host activity when this view is destroyed.
		EasyTracker.getInstance(context).activityStop((Activity) context);
	}

	public String getTemp_date() {
		return temp_date;
	}

	/**
	 * Shows the interstitial whenever it reports loaded; opening and closing need no action.
	 */
	private MyAdMobListener adlistener = new MyAdMobListener() {

		@Override
		public void AdOpened(InterstitialAd interstitialad) {

		}

		@Override
		public void AdLoaded(InterstitialAd interstitialad, boolean isadloaded) {
			if (isadloaded)
				interstitialad.show();
		}

		@Override
		public void AdClosed(InterstitialAd interstitialad) {

		}

	};

}
