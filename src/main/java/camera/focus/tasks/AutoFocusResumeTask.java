/*
 * Runnable held by an AutoFocusManager$2 instance that, when run, sets the outer manager's field b
 * to false and then calls its a(), in that order.
 */
package camera.focus.tasks;

import com.journeyapps.barcodescanner.camera.AutoFocusManager$2;

public final class AutoFocusResumeTask implements Runnable {
    public final AutoFocusManager$2 owner;

    @Override
    public final void run() {
        this.owner.this$0.b = false;
        this.owner.this$0.a();
    }

    public AutoFocusResumeTask(AutoFocusManager$2 owner) {
        this.owner = owner;
    }
}
