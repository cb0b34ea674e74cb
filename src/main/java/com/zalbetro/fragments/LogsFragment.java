/*
 * Shows saved logs in a list. On view creation it inflates the layout and hands the list view to a
 * LoadLogsTask that fills it, passing a date filter when arguments are present. It also loads a
 * banner ad into the layout's ad area.
 */
package com.zalbetro.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalbetro.adapter.LogsAdapter;
import com.zalbetro.admobutil.AdmobUtil;
import com.zalbetro.constants.AppConstants;
import com.zalbetro.memobilelocationtracker.R;
import com.zalbetro.memobilelocationtracker.helper.LoadLogsTask;

public class LogsFragment extends Fragment {
	private View root;
	private Context context;
	private ListView list;

	LogsAdapter logs_adapter;
	private LinearLayout adlayout;
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		root = inflater.inflate(R.layout.logslayout, container, false);
		context=getActivity();
		list = (ListView) root.findViewById(R.id.logslistview);
	
		// The drawer creates this fragment without arguments, so every log loads. Arguments come
		// only from navigateToFragment, where the KEY_DATA entry is passed to LoadLogsTask as a
		// date filter.
		if(getArguments()!=null){
			// The value is cast to String, so a non-String KEY_DATA entry throws
			// ClassCastException here; a missing key passes null to the task as the filter.
			String date_filter = (String) getArguments().get(AppConstants.KEY_DATA);
			new LoadLogsTask((Activity) context, list,date_filter).execute();
		}else{
			new LoadLogsTask((Activity) context, list).execute();
		}
		adlayout = (LinearLayout)root.findViewById(R.id.logsadlayout);
		AdmobUtil.loadAdBannerinFragment(root, adlayout);
		return root;
	}

}
