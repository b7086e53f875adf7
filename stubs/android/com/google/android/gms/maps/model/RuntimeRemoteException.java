package com.google.android.gms.maps.model;

import android.os.RemoteException;

/** Part of the Google Maps stand-in (see com.google.android.gms.maps.GoogleMap): a failed call to the map, unchecked. */
public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
