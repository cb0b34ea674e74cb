/*
 * Shows a map centred on the device's position, with a refresh button and a link to the history
 * screen. setCurrentLocation asks GeoLocationUtil for one fix and pins it; after that, each change
 * reported by the map's my-location layer clears the pins and moves the camera. A banner ad loads
 * with the view, and EasyTracker is told of the start in onStart and of the stop in onDestroyView.
 */
package com.zalbetro.fragments;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.zalbetro.admobutil.AdmobUtil;
import com.zalbetro.memobilelocationtracker.R;
import com.zalbetro.utils.GeoLocationUtil;
import com.zalbetro.utils.MapUtil;

public class HomeFragment extends Fragment implements View.OnClickListener, GoogleMap.OnMyLocationChangeListener {
	GoogleMap googlemap;

	private View root;

	/** location object variable **/
	private Location loc;
	Context context;
	LinearLayout adlayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		root = inflater.inflate(R.layout.home, container, false);
		context = getActivity();

		// The map's <fragment> in this layout belongs to this fragment's child manager.
		SupportMapFragment fr = (SupportMapFragment) getChildFragmentManager()
				.findFragmentById(R.id.homemapfragment);
		googlemap = fr.getMap();
		// The my-location layer is what reports location changes to onMyLocationChange.
		googlemap.setMyLocationEnabled(true);

		root.findViewById(R.id.refresh_map).setOnClickListener(this);
		root.findViewById(R.id.history).setOnClickListener(this);
		googlemap.setOnMyLocationChangeListener(this);
		// The zoom buttons are hidden; the code moves the camera itself at zoom 14.
		googlemap.getUiSettings().setZoomControlsEnabled(false);
		adlayout = (LinearLayout) root.findViewById(R.id.linearadlayout);
		AdmobUtil.loadAdBannerinFragment(root, adlayout);
		setCurrentLocation();
		return root;
	}

	/**
	 * Clears old pins and drops one at the fix at zoom 14; with no fix it only shows a toast and
	 * leaves the map as it was.
	 */
	public void setCurrentLocation() {

		loc = new GeoLocationUtil(context).getCurrentLocation(context);
		if (loc != null) {
			MapUtil.clearMarkers(googlemap);
			MapUtil.dropPin(googlemap, loc.getLatitude(), loc.getLongitude());
			MapUtil.changeCameraFocus(googlemap, loc.getLatitude(), loc.getLongitude(), 14);
		} else
			Toast.makeText(context, R.string.location_error, Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.refresh_map:
			setCurrentLocation();
			break;
		case R.id.history:
			// The transaction is not added to the back stack, so pressing Back doesn't undo this
			// replacement.
			getFragmentManager().beginTransaction().replace(R.id.container, new HistoryFragment()).commit();
			break;
		default:
			break;
		}
	}

	@Override
	public void onMyLocationChange(Location loc) {
		// Each change removes every pin, including the one setCurrentLocation dropped, and
		// refocuses at zoom 14; the my-location layer itself marks the position.
		MapUtil.clearMarkers(googlemap);
		MapUtil.changeCameraFocus(googlemap, loc.getLatitude(), loc.getLongitude(), 14);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The map fragment lives in the child manager and goes with this fragment, so this lookup
		// in the activity's manager finds nothing to remove.
		Fragment fragment = getFragmentManager().findFragmentById(R.id.homemapfragment);
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		if (fragment != null) {
			ft.remove(fragment);
			ft.commitAllowingStateLoss();
		}
		EasyTracker.getInstance(context).activityStop((Activity) context);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onDestroyView.
		EasyTracker.getInstance(context).activityStart((Activity) context);
	}

}
