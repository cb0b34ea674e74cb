/*
 * Builds the settings screen. Its switch and buttons turn location tracking on or off, change the
 * recording interval, toggle Wi-Fi and mobile data, open location settings and delete all logs.
 * Every action except opening location settings goes through an AlertUtil dialog tagged with one
 * of the dialog id constants. All of those dialogs report back to the single dialog_listener,
 * which dispatches on that id. The interval dialog's input field is detached in onDismiss, and
 * analytics tracking runs from onStart to onDestroyView.
 */
package com.zalbetro.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.zalbetro.constants.CellTrackerPrefrences;
import com.zalbetro.memobilelocationtracker.R;
import com.zalbetro.memobilelocationtracker.helper.CellTreckingPendingIntent;
import com.zalbetro.memobilelocationtracker.helper.FileCreator;
import com.zalbetro.utils.AlertUtil;
import com.zalbetro.utils.IntentUtil;
import com.zalbetro.utils.NetworkUtil;

public class SettingsFragment extends Fragment implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, DialogInterface.OnDismissListener {
	private Context context;
	private Switch tracking_switch;
	/**
	 * The number field shown in the interval dialog. The listener reads it when the
	 * INTERVAL_DIALOG callback arrives, so it is always the field from the most recent
	 * changeInterval call.
	 */
	private EditText input;
	private AlertDialog.Builder interval_dialog;

	/**
	 * Ids are passed to AlertUtil with each dialog and handed back to dialog_listener. They must
	 * stay distinct, because the listener's switch tells the dialogs apart only by them.
	 */
	protected final int WIFI_ENABLE_DIALOG = 0;
	protected final int MOBILEDATA_ENABLE_DIALOG = 1;
	protected final int WIFI_DISABLE_DIALOG = 2;
	protected final int MOBILEDATA_DISABLE_DIALOG = 3;
	protected final int INTERVAL_DIALOG = 4;
	protected final int DELETE_DIALOG = 5;
	protected final int TRACKING_ENABLE_DIALOG=6;
	protected final int TRACKING_DISABLE_DIALOG=7;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.settings, container,
				false);
		context = getActivity();
		// Called before CellTrackerPrefrences.prefobj is read below to set the switch.
		CellTrackerPrefrences.instantiatePrefrences(context);
		tracking_switch = (Switch) root.findViewById(R.id.tracking_onoff_switch);
		// The saved state is applied before the listener is attached, so restoring it does not
		// open a tracking dialog.
		tracking_switch.setChecked(CellTrackerPrefrences.prefobj
				.isTrackingOn());
		tracking_switch.setOnCheckedChangeListener(this);
		root.findViewById(R.id.gps_button).setOnClickListener(this);
		root.findViewById(R.id.interval_button).setOnClickListener(this);
		root.findViewById(R.id.mobiledata_button).setOnClickListener(this);
		root.findViewById(R.id.wifi_button).setOnClickListener(this);
		root.findViewById(R.id.reset_logs).setOnClickListener(this);
		return root;
	}

	/**
	 * Creates a fresh number-only EditText on each call and shows it in an input dialog with a
	 * neutral button. The result comes back through dialog_listener as INTERVAL_DIALOG, and
	 * closing the dialog calls onDismiss.
	 */
	private void changeInterval() {
		input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setTextColor(getResources().getColor(R.color.black));
		if (interval_dialog != null) {
			interval_dialog = null;
		}
		interval_dialog =AlertUtil.showInputDialogwithNeutralButton(context, R.string.location_update_dialog_title,
				R.string.location_update_dialog_hint, R.string.set, dialog_listener , INTERVAL_DIALOG, input);
				interval_dialog.setOnDismissListener(this);
		interval_dialog.show();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// The preference is saved before the dialog is answered. Answering No keeps the new value
		// but leaves the recording intent untouched, since only Yes reaches updateRecordIntent or
		// cancelRecordIntent.
		CellTrackerPrefrences.prefobj.setTrackingOn(isChecked);
		if (isChecked) {
			AlertUtil.showAlertDialogwithListener(context, R.string.tracking_on, R.string.tracking_on_dialog_message, R.string.yes, R.string.no, dialog_listener, TRACKING_ENABLE_DIALOG).show();
		} else{
			AlertUtil.showAlertDialogwithListener(context, R.string.tracking_on, R.string.tracking_off_dialog_message, R.string.yes, R.string.no, dialog_listener, TRACKING_DISABLE_DIALOG).show();
		}
	}

	AlertUtil.ConnectionDialogClickListener dialog_listener = new AlertUtil.ConnectionDialogClickListener() {

		@Override
		public void dialogClicklistener(int dialog_id, int button) {
			// The switch below runs only on Yes.
			if (button == DialogInterface.BUTTON_POSITIVE) {
				NetworkUtil utilobject = new NetworkUtil(context);
				switch (dialog_id) {
				case WIFI_ENABLE_DIALOG:
					utilobject.enableWifi();
					break;
				case MOBILEDATA_ENABLE_DIALOG:
					utilobject.enableMobileData();
					break;
				case WIFI_DISABLE_DIALOG:
					utilobject.disableWifi();
					break;
				case MOBILEDATA_DISABLE_DIALOG:
					utilobject.disableMobileData();
					break;
				case DELETE_DIALOG:
					FileCreator.deleteAllLogs(context);
					break;
				case TRACKING_ENABLE_DIALOG:
					CellTreckingPendingIntent.instantiate(context).updateRecordIntent();
					int interval = CellTrackerPrefrences.instantiatePrefrences(context).getInterval();
					// Integer division by 60000 turns a millisecond count into whole minutes,
					// truncating. For example, 300000 shows 5 and 90000 shows 1.
					Toast.makeText(context, getString(R.string.location_interval_msg, interval / 60000), Toast.LENGTH_LONG).show();
					break;
				case TRACKING_DISABLE_DIALOG:
					CellTreckingPendingIntent.instantiate(context).cancelRecordIntent();
					break;
				default:
					break;
				}
			}
			// This check sits outside the Yes check, so the typed interval is validated and
			// applied for whichever button closes that dialog, the neutral one included.
			if (dialog_id == INTERVAL_DIALOG) {
				String in_string = input.getText().toString();
				// The length checks come first, so parseInt never sees an empty string or more
				// digits than an int holds. Zero and negative values are rejected.
				if (in_string.length() == 0 || in_string.length() > 9 || Integer.parseInt(in_string) <= 0) {
					Toast.makeText(context, R.string.edit_text_time_error, Toast.LENGTH_SHORT).show();
				} else{
					// The raw number typed is saved first. updateRecordIntent therefore runs after
					// the new interval is already in the preferences.
					CellTrackerPrefrences.instantiatePrefrences(context).setInterval(Integer.parseInt(in_string));
					CellTreckingPendingIntent.instantiate(context).updateRecordIntent();
				}
					
			}

		}
	};
	@Override
	public void onDismiss(DialogInterface dialog) {
		// detach the reused input field so it can be added to the next dialog
		ViewGroup parent = (ViewGroup) input.getParent();
		 if(parent!=null){
			 // This empties the whole parent container, not just the input field.
			 parent.removeAllViews();
		 }
	}

	@Override
	public void onClick(View v) {
		// The Wi-Fi and mobile data buttons share enableData, with true selecting Wi-Fi.
		switch (v.getId()) {
		case R.id.interval_button:
			changeInterval();
			break;
		case R.id.gps_button:
			navigateToLocationSettings();
			break;
		case R.id.mobiledata_button:
			enableData(false);
			break;
		case R.id.wifi_button:
			enableData(true);
			break;
		case R.id.reset_logs:
			AlertUtil.showAlertDialogwithListener(context, R.string.delete_location_alert_title, R.string.delete_location_alert_msg, R.string.yes, R.string.no, dialog_listener, DELETE_DIALOG).show();
			break;
		default:
			break;
		}

	}

	/**
	 * Picks the dialog from the current state. When Wi-Fi or mobile data is off, it shows the
	 * enable dialog, otherwise the disable one. The actual change happens only on Yes, in
	 * dialog_listener.
	 */
	private void enableData(boolean isWifi) {

		NetworkUtil utilobject = new NetworkUtil(context);
		if (isWifi) {

			if (!utilobject.isWifiEnabled()) {

				AlertUtil.showAlertDialogwithListener(context, R.string.wifi_dialog_enable_title, R.string.wifi_dialog_enable_message,
						R.string.yes, R.string.no, dialog_listener, WIFI_ENABLE_DIALOG).show();
			}
			else{

				AlertUtil.showAlertDialogwithListener(context, R.string.wifi_dialog_disable_title, R.string.wifi_dialog_disable_message, R.string.yes, R.string.no, dialog_listener, WIFI_DISABLE_DIALOG).show();
		    }
		} 
		else {
			if(!utilobject.isMobileDataEnabled()){
				AlertUtil.showAlertDialogwithListener(context, R.string.mobiledata_enable_dialog_title, R.string.mobiledata_enable_dialog_message, R.string.yes, R.string.no, dialog_listener, MOBILEDATA_ENABLE_DIALOG).show();
			}
			else{
				AlertUtil.showAlertDialogwithListener(context, R.string.mobiledata_disable_dialog_title, R.string.mobiledata_disable_dialog_message, R.string.yes, R.string.no, dialog_listener, MOBILEDATA_DISABLE_DIALOG).show();
			}
		}
	}

	private void navigateToLocationSettings() {
		IntentUtil intentobject=new IntentUtil(context);
		intentobject.navigateToLocationSettings();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// context is the hosting activity, cast for the analytics call. This start is paired with
		// activityStop in onDestroyView, not in onStop.
		EasyTracker.getInstance(context).activityStart((Activity) context);

	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EasyTracker.getInstance(context).activityStop((Activity) context);

	}
}
