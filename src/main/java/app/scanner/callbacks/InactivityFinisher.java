package app.scanner.callbacks;

import android.util.Log;

import com.journeyapps.barcodescanner.CaptureManager;

/**
 * Runnable that ends the scan on inactivity, logging first under the CaptureManager tag.
 */
public final class InactivityFinisher implements Runnable {
    public final CaptureManager captureManager;

    @Override
    public final void run() {
        Log.d("CaptureManager", "Finishing due to inactivity");
        captureManager.a.finish();
    }

    public InactivityFinisher(CaptureManager captureManager) {
        this.captureManager = captureManager;
    }
}
