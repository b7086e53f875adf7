package app.scanner.callbacks;

import android.content.DialogInterface;

import com.journeyapps.barcodescanner.CaptureManager;

/**
 * Any button click on the dialog ends the scan; the dialog and which arguments are ignored.
 */
public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final CaptureManager captureManager;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        captureManager.a.finish();
    }

    public FinishOnClickListener(CaptureManager captureManager) {
        this.captureManager = captureManager;
    }
}
