package com.torvoro.android.ui.settings.gps;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.torvoro.android.R;

/**
 * Fills an info window from the marker's title and description. A new view is inflated on each
 * call.
 */
public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

	public final Context context;

	public InfoWindowAdapter(Context ctx){
		context = ctx;
	}

	@Override
	public View b(Marker marker) {
		View view = View.inflate(context, R.layout.item_info_window, null);
		String title;
		try {
			title = marker.a.getTitle();
		} catch (RemoteException e) {
			// The map callback cannot throw checked exceptions, so the RemoteException is rethrown
			// unchecked.
			throw new RuntimeRemoteException(e);
		}
		view.<TextView>findViewById(R.id.title).setText(title);
		String description;
		try {
			description = marker.a.B0();
		} catch (RemoteException e) {
			throw new RuntimeRemoteException(e);
		}
		view.<TextView>findViewById(R.id.description).setText(description);
		return view;
	}

	@Override
	public View a(Marker marker) {
		// Returning null leaves this part to the map's default handling.
		return null;
	}

}
