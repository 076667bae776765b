/*
 * Holds one motor's attributes as flat string properties, each bound by a Gson @SerializedName
 * annotation to a PascalCase JSON key, so the object maps to and from JSON whose keys differ from
 * the Kotlin property names.
 */
package com.ixnotra.ui.addComponent.requestData

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable String defaulting to "", so Kotlin also generates a no-argument
 * constructor; Gson can then leave "" in place for keys missing from parsed JSON, and unset fields
 * are written out as empty strings rather than omitted. Numeric readings such as OutputKW,
 * SpeedRPM and VoltageV are kept as text, so parsing and units are handled elsewhere.
 */
data class MotorRequestData(

    @SerializedName("AmbientTemperatureC") var ambientTemperatureC : String ="",
    @SerializedName("Brake") var brake : String ="",
    @SerializedName("DeviceID") var deviceID : String ="",
    @SerializedName("Enclosure") var enclosure : String ="",
    @SerializedName("FramePrefix") var framePrefix : String ="",
    @SerializedName("FrameSize") var frameSize : String ="",
    @SerializedName("FrameSuffix") var frameSuffix : String ="",
    @SerializedName("MotorAcquisitionTime") var motorAcquisitionTime : String ="",
    @SerializedName("MotorBrand") var motorBrand : String ="",
    @SerializedName("MotorImage") var motorImage : String ="",
    @SerializedName("MotorImagePath") var motorImagePath : String ="",
    @SerializedName("MotorNamePlatePhotoPath") var motorNamePlatePhotoPath : String ="",
    @SerializedName("MotorNote") var motorNote : String ="",
    @SerializedName("MotorPhotopath1") var motorPhotopath1 : String ="",
    @SerializedName("MotorPhotopath2") var motorPhotopath2 : String ="",
    @SerializedName("MotorQrcode") var motorQrcode : String ="",
    @SerializedName("Mounting") var mounting : String ="",
    @SerializedName("OutputHP") var outputHP: String ="",
    @SerializedName("OutputKW") var outputKW: String ="",
    @SerializedName("PartNo") var partNo: String ="",
    @SerializedName("Phase") var phase : String ="",
    @SerializedName("Rotation") var rotation : String ="",
    @SerializedName("SF") var sF : String ="",
    @SerializedName("ShaftDiameterIn") var shaftDiameterIn : String ="",
    @SerializedName("SpeedRPM") var speedRpm : String ="",
    @SerializedName("VoltageV") var voltageV: String ="",
    @SerializedName("ComponentID") var componentID : String ="",
)
