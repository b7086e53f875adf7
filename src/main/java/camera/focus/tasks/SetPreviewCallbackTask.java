/*
 * Runnable that attaches a PreviewCallback, for one frame, to the camera held by the
 * CameraInstance's manager c. It reuses the manager's single shared callback object m instead of
 * creating one per request.
 */
package camera.focus.tasks;

import android.hardware.Camera;

import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.CameraManager;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

public final class SetPreviewCallbackTask implements Runnable {
    public final CameraInstance cameraInstance;
    public final PreviewCallback callback;

    @Override
    public final void run() {
        CameraManager cameraManager = cameraInstance.c;
        Camera camera = cameraManager.camera;
        // Only hand over the callback while the camera is open and previewing
        if (camera != null && cameraManager.e) {
            CameraManager.CameraPreviewCallback previewCallback = cameraManager.m;
            // The callback is written into m before m is registered. setOneShotPreviewCallback
            // delivers one frame and then unregisters, so each later frame needs another run of
            // this task.
            previewCallback.a = callback;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public SetPreviewCallbackTask(CameraInstance cameraInstance, PreviewCallback callback) {
        this.cameraInstance = cameraInstance;
        this.callback = callback;
    }
}
