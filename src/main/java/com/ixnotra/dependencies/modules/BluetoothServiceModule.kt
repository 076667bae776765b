/*
 * Holds a BluetoothLeService reference set through bluetoothLeServiceModule and returns it from
 * provideBluetoothService, which gives null until it is set.
 */
package com.ixnotra.dependencies.modules

import com.ixnotra.ui.bluetooth.ble_services.BluetoothLeService

class BluetoothServiceModule {
    var mService: BluetoothLeService? = null
    fun bluetoothLeServiceModule(service: BluetoothLeService) {
        this.mService = service
    }

    fun provideBluetoothService(): BluetoothLeService? = mService
}
