package com.ixnotra.ui.bluetooth.ble_services

/**
 * macaddress is separate from address; neither gets a format check.
 */
data class BluetoothModel(val name: String, val address: String, val macaddress : String)
