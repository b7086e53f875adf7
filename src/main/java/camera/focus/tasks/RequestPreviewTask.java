/*
 * Runnable that checks the CameraInstance's flag f. When f is false it only logs and drops the
 * request. Otherwise it wraps the same instance and callback in a new SetPreviewCallbackTask and
 * passes that task to b on the instance's field a.
 */
package camera.focus.tasks;

import android.util.Log;

import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

public final class RequestPreviewTask implements Runnable {
    public final CameraInstance cameraInstance;
    public final PreviewCallback callback;

    @Override
    public final void run() {
        if (!cameraInstance.f) {
            Log.d("CameraInstance", "Camera is closed, not requesting preview");
        } else {
            cameraInstance.a.b(new SetPreviewCallbackTask(cameraInstance, callback));
        }
    }

    public RequestPreviewTask(CameraInstance cameraInstance, PreviewCallback callback) {
        this.cameraInstance = cameraInstance;
        this.callback = callback;
    }
}
