/*
 * Bundles an opened camera device with its configuration and details.
 */
package com.torvoro.feature.photo.tool.camera

import android.hardware.camera2.CameraDevice

data class CameraHolder(val device: CameraDevice, val config: Camera.Config, val details: CameraProvider.CameraDetails)
