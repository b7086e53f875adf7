/*
 * Supplies Google Maps marker info-window contents by inflating item_info_window and filling its
 * title and description views from the marker's title and snippet.
 */
package com.torvoro.android.ui.settings.gps;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.torvoro.android.R;

public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

	public final Context context;

	public InfoWindowAdapter(Context ctx){
		context = ctx;
	}

	@Override
	public View getInfoContents(Marker marker) {
		// A fresh view with no parent is inflated on every call; a null title or snippet leaves
		// that TextView empty.
		View view = View.inflate(context, R.layout.item_info_window, null);
		String title = marker.getTitle();
		view.<TextView>findViewById(R.id.title).setText(title);
		String description = marker.getSnippet();
		view.<TextView>findViewById(R.id.description).setText(description);
		return view;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Returning null keeps the map's default window frame, filled by getInfoContents.
		return null;
	}

}
