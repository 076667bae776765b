package com.ixnotra.ui.editComponent.requestData

import java.util.ArrayList

/**
 * Every property has a default, so this can be built with no arguments; ComponentId starts as "0",
 * the other strings as empty.
 */
data class UpdateGearBoxRequest(
    var DeviceID:String="",
    var ComponentId: String = "0",
    var ComponentImages64: ArrayList<String> = arrayListOf(),
    var ComponentImages: ArrayList<String> = arrayListOf(),
    var Brand: String = "",
    var PartNo: String = "",
    var ComponentName: String = "",
    var Speed: String = "",
    var Criticality: Int = 0,
    var Note: String = "",
    var CreatedBy: String = "",
    var Qrcode: String = "",
    var ComponentTypeId:Int=0,
    var SensorID: String = "",
    var SensorDesc: String = "",
    var InstDate: String = "",
    var MacId: String = ""
)
