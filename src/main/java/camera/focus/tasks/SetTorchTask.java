/*
 * Runnable that carries a torch on/off flag and, when run, passes it unchanged to f on the
 * CameraInstance's manager c.
 */
package camera.focus.tasks;

import com.journeyapps.barcodescanner.camera.CameraInstance;

public final class SetTorchTask implements Runnable {
    public final CameraInstance cameraInstance;
    public final boolean enabled;

    @Override
    public final void run() {
        cameraInstance.c.f(enabled);
    }

    public SetTorchTask(CameraInstance cameraInstance, boolean enabled) {
        this.cameraInstance = cameraInstance;
        this.enabled = enabled;
    }
}
