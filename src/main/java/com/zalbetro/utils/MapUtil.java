/*
 * Static helpers acting on a GoogleMap the caller supplies; none of them keeps markers or any
 * state of its own.
 */
package com.zalbetro.utils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapUtil {

	public static void clearMarkers(GoogleMap map) {
		// GoogleMap.clear removes every marker, polyline and other overlay, not only pins.
		map.clear();
	}

	/**
	 * Adds a marker in the default colour.
	 */
	public static void dropPin(GoogleMap map, double latitude, double longitude) {
		map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
	}

	/**
	 * Adds a marker in the default shape with the given hue (0 to 360).
	 */
	public static void dropPin(GoogleMap map, double latitude, double longitude, float hue) {
		// HomeHistoryTest expects this form, with hue 120, for the first pin of a day, and the
		// plain form for the rest.
		map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
				.icon(BitmapDescriptorFactory.defaultMarker(hue)));
	}

	public static void changeCameraFocus(GoogleMap map, double latitude, double longitude, float zoom) {
		// Animates rather than jumps; a larger zoom shows a smaller area.
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
	}
}
