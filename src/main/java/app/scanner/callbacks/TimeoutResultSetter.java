package app.scanner.callbacks;

import android.content.Intent;

import com.journeyapps.barcodescanner.CaptureManager;

/**
 * Reports a timeout as result code 0 with a SCAN intent whose TIMEOUT extra is true.
 */
public final class TimeoutResultSetter implements Runnable {
    public final CaptureManager captureManager;

    @Override
    public final void run() {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("TIMEOUT", true);
        // The result is set before a() is called, so it is already in place when that call runs.
        captureManager.a.setResult(0, intent);
        captureManager.a();
    }

    public TimeoutResultSetter(CaptureManager captureManager) {
        this.captureManager = captureManager;
    }
}
