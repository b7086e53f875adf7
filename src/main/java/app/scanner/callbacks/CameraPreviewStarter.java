package app.scanner.callbacks;

import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.CameraPreview$4;

/**
 * Runnable that passes source.this$0 to the static CameraPreview.a when it is run.
 */
public final class CameraPreviewStarter implements Runnable {
    public final CameraPreview$4 source;

    @Override
    public final void run() {
        CameraPreview.a(this.source.this$0);
    }

    public CameraPreviewStarter(CameraPreview$4 source) {
        this.source = source;
    }
}
