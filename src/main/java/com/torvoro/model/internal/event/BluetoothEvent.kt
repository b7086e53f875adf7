/*
 * Describes a Bluetooth device event through four strings, built from either a platform
 * BluetoothDevice or a BtDevice. Each secondary constructor sets eventType after the primary
 * constructor runs, and the primary constructor alone does not set it here.
 */
package com.torvoro.model.internal.event

import android.bluetooth.BluetoothDevice
import com.torvoro.feature.photo.deviceTypeString
import com.torvoro.feature.photo.servicesString
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.BtDevice

data class BluetoothEvent(
        val deviceName: String, val deviceAddress: String,
        val deviceType: String, val deviceServices: String) : Event() {

    /**
     * Splits on semicolons; an empty services string gives one empty element.
     */
    val separateDeviceServices
        get() = deviceServices.split(";")

    constructor(type: ActionEvent.Bluetooth, device: BluetoothDevice) :
            this(device.name ?: "", device.address ?: "", device.deviceTypeString, device.servicesString) {
        eventType = type
    }

    constructor(type: ActionEvent.Bluetooth, device: BtDevice) :
            this(device.name, device.address, device.type, device.services) {
        eventType = type
    }

    /**
     * With no type given, this records a disconnect.
     */
    constructor(device: BtDevice) :
            this(device.name, device.address, device.type, device.services) {
        eventType = ActionEvent.Bluetooth.Event.Disconnected
    }
}
