package com.ixnotra.ui.bluetooth.data

/**
 * Result may hold zero or more DeviceAuthorization records; no field here is nullable.
 */
data class DeviceauthorizationResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: List<DeviceAuthorization>,
    val UserMessage: String
)
