package com.ixnotra.ui.addComponent.requestData

/**
 * Unset fields default to an empty string instead of being required.
 */
data  class AddComponentRequest(
    val DeviceID:String="",
    val ComponentId: String="",
    val Image:String="",
    val Brand:String="",
    val PartNo: String="",
    val ComponentName: String="",
    val Speed: String="",
    val Criticality: String="",
    val Note: String="",
    val CreatedBy: String="",
    val Qrcode: String="",





)
