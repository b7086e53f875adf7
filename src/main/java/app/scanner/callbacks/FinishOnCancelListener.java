package app.scanner.callbacks;

import android.content.DialogInterface;

import com.journeyapps.barcodescanner.CaptureManager;

/**
 * Cancelling the dialog ends the scan in the same way a button click does.
 */
public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {

   public final CaptureManager captureManager;

   @Override
   public final void onCancel(DialogInterface dialog) {
      captureManager.a.finish();
   }

   public FinishOnCancelListener(CaptureManager captureManager) {
      this.captureManager = captureManager;
   }
}
