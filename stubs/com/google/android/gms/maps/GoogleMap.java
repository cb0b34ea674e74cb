// Stand-in for Google Maps' GoogleMap, which cannot be had here. It keeps its markers and camera
// instead of drawing them, and its my-location layer forwards the phone's location updates from
// LocationManager to the OnMyLocationChangeListener.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	public interface OnMyLocationChangeListener {
		void onMyLocationChange(Location location);
	}

	private final Context context;
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private final UiSettings uiSettings = new UiSettings();
	private CameraPosition cameraPosition;
	private OnMyLocationChangeListener myLocationChangeListener;

	private final LocationListener myLocationLayer = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			if (myLocationChangeListener != null)
				myLocationChangeListener.onMyLocationChange(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	GoogleMap(Context context) {
		this.context = context;
	}

	/**
	 * Returns nothing, unlike the library, which returns the added Marker.
	 */
	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}

	/** Stand-in only: the markers on the map, in the order added. */
	public List<MarkerOptions> getMarkers() {
		return markers;
	}

	public void clear() {
		markers.clear();
	}

	public void animateCamera(CameraUpdate update) {
		// Takes effect at once, where the library animates the move.
		cameraPosition = update.position;
	}

	/**
	 * Null until animateCamera runs, unlike the library.
	 */
	public CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
		myLocationChangeListener = listener;
	}

	public void setMyLocationEnabled(boolean enabled) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		manager.removeUpdates(myLocationLayer);
		if (enabled)
			for (String provider : manager.getProviders(true))
				manager.requestLocationUpdates(provider, 0, 0, myLocationLayer, Looper.getMainLooper());
	}
}
