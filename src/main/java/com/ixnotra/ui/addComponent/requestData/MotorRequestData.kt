package com.ixnotra.ui.addComponent.requestData

/**
 * Every field, even numeric ones like SpeedRPM and OutputKW, is a String defaulting to "", so an
 * unset value is empty rather than null, and nothing here parses or range-checks it.
 */
data class MotorRequestData(

    var AmbientTemperatureC : String ="",
    var Brake : String ="",
    var DeviceID : String ="",
    var Enclosure : String ="",
    var FramePrefix : String ="",
    var FrameSize : String ="",
    var FrameSuffix : String ="",
    var MotorAcquisitionTime : String ="",
    var MotorBrand : String ="",
    var MotorImage : String ="",
    var MotorImagePath : String ="",
    var MotorNamePlatePhotoPath : String ="",
    var MotorNote : String ="",
    var MotorPhotopath1 : String ="",
    var MotorPhotopath2 : String ="",
    var MotorQrcode : String ="",
    var Mounting : String ="",
    var OutputHP: String ="",
    var OutputKW: String ="",
    var PartNo: String ="",
    var Phase : String ="",
    var Rotation : String ="",
    var SF : String ="",
    var ShaftDiameterIn : String ="",
    var SpeedRPM : String ="",
    var VoltageV: String ="",
    var ComponentID : String ="",
)
