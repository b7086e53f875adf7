package com.torvoro.feature.photo.tool

import android.content.Context
import android.view.OrientationEventListener
import android.view.Surface
import java.io.Closeable

class SynchronousOrientation(private val context: Context) : Closeable {

    companion object

    /**
     * Written from the listener callback and may be read on another thread.
     */
    @Volatile
    var orientation = 0

    private val listener: OrientationEventListener =
            object : OrientationEventListener(context.applicationContext) {
                override fun onOrientationChanged(degrees: Int) {
                    orientation = if (degrees > 45) {
                        // Sectors past 45 degrees map each range to a rotation: 100 gives
                        // ROTATION_90, 330 gives ROTATION_0. ORIENTATION_UNKNOWN (-1) also gives
                        // ROTATION_0.
                        if (degrees <= 135) Surface.ROTATION_90 else if (degrees <= 225) Surface.ROTATION_180 else if (degrees <= 315) Surface.ROTATION_270 else Surface.ROTATION_0
                    } else {
                        Surface.ROTATION_0
                    }
                }
            }

    init {
        // Sensor updates run from construction until close.
        listener.enable()
    }

    override fun close() {
        listener.disable()
    }

}
