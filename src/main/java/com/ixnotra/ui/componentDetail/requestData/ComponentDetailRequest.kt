package com.ixnotra.ui.componentDetail.requestData

/**
 * Both identifiers are sent as strings, including the device one.
 */
data class ComponentDetailRequest(
    val DeviceID:String,
    val ComponentID:String
)
