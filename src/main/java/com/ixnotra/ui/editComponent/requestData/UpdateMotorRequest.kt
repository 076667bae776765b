package com.ixnotra.ui.editComponent.requestData

/**
 * Every field defaults to "", so a request can be built empty and filled one field at a time.
 * Numbers such as OutputHP and SpeedRPM stay unparsed text.
 */
data class UpdateMotorRequest(
    var AmbientTemperatureC: String = "",
    var Brake: String = "",
    var Brand: String = "",
    var ComponentID: String = "",
    var DeviceID: String = "",
    var Enclosure: String = "",
    var FramePrefix: String = "",
    var FrameSize: String = "",
    var FrameSuffix: String = "",
    var MotorImage: String = "",
    var MotorImagePath: String = "",
    var MotorNamePlatePhotoPath: String = "",
    var MotorNote: String = "",
    var MotorPhotopath1: String = "",
    var MotorPhotopath2: String = "",
    var Mounting: String = "",
    var OutputHP: String = "",
    var OutputKW: String = "",
    var PartNo: String = "",
    var Phase: String = "",
    var Rotation: String = "",
    var SF: String = "",
    var ShaftDiameterIn: String = "",
    var SpeedRPM: String = "",
    var VoltageV: String = ""
)
