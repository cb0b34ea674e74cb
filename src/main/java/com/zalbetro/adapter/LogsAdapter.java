/*
 * Feeds a ListView one row per LocationRecord, showing its coordinates, a number and either a time
 * or a date. The numbers count down from the list size, so with 5 records position 0 reads
 * Location: 5 and position 4 reads Location: 1. getView inflates logs_listitem only when no
 * recycled view is passed in, then rewrites every field, because a reused row still holds another
 * record's text.
 */
package com.zalbetro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbetro.constants.AppConstants;
import com.zalbetro.constants.LocationRecord;
import com.zalbetro.memobilelocationtracker.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LogsAdapter extends BaseAdapter {
	Context context;
	List<LocationRecord> loclist;
	/**
	 * Taken once in the constructor, so "today" in getView means the day this adapter was built.
	 */
	Date date;

	public LogsAdapter(Context context, List<LocationRecord> loclist) {
		this.context = context;
		this.loclist = loclist;
		date = new Date(System.currentTimeMillis());
	}

	@Override
	public int getCount() {
		return loclist.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LocationRecord location = loclist.get(position);
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.logs_listitem, null);

		}
		((TextView) convertView.findViewById(R.id.loc_cordinates)).setText(AppConstants.getLocationListCordinates(location));
		((TextView) convertView.findViewById(R.id.loc_id)).setText("Location: " + (loclist.size() - position));
		SimpleDateFormat date_format = new SimpleDateFormat(AppConstants.DATE_FORMAT);
		String today = date_format.format(date);
		Log.e("Today", "" + today);
		Log.e("formatted", "" + location.getFormattedDate(AppConstants.DATE_FORMAT));
		Log.e("formatted time", "" + location.getFormattedDate(AppConstants.TIME_FORMAT));
		// Both strings come from DATE_FORMAT, so a record from that day shows its TIME_FORMAT time
		// and a record from any other day shows its date.
		if (today.equalsIgnoreCase(location.getFormattedDate(AppConstants.DATE_FORMAT)))
			((TextView) convertView.findViewById(R.id.loc_time)).setText(location.getFormattedTime(AppConstants.TIME_FORMAT));
		else
			((TextView) convertView.findViewById(R.id.loc_time)).setText(location.getFormattedDate(AppConstants.DATE_FORMAT));
		return convertView;
	}

	public TextView setTextView(int id, String text, View view) {
		TextView textview = (TextView) view.findViewById(id);
		textview.setText(text);
		return textview;
	}
}
