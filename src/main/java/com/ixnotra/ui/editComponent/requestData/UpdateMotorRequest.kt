/*
 * Holds the motor fields sent to update a component, serialized by Gson under the capitalized key
 * given in each SerializedName annotation. Every field is a mutable String defaulting to empty, so
 * numbers such as OutputHP, SpeedRPM or VoltageV travel as text, and an unset field is written as
 * an empty string rather than left out.
 */
package com.ixnotra.ui.editComponent.requestData

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so a
 * request can be created empty and filled by assigning properties; equals, hashCode and copy cover
 * all 25 fields.
 */
data class UpdateMotorRequest(
    @SerializedName("AmbientTemperatureC") var ambientTemperatureC: String = "",
    @SerializedName("Brake") var brake: String = "",
    @SerializedName("Brand") var brand: String = "",
    @SerializedName("ComponentID") var componentID: String = "",
    @SerializedName("DeviceID") var deviceID: String = "",
    @SerializedName("Enclosure") var enclosure: String = "",
    @SerializedName("FramePrefix") var framePrefix: String = "",
    @SerializedName("FrameSize") var frameSize: String = "",
    @SerializedName("FrameSuffix") var frameSuffix: String = "",
    @SerializedName("MotorImage") var motorImage: String = "",
    @SerializedName("MotorImagePath") var motorImagePath: String = "",
    @SerializedName("MotorNamePlatePhotoPath") var motorNamePlatePhotoPath: String = "",
    @SerializedName("MotorNote") var motorNote: String = "",
    @SerializedName("MotorPhotopath1") var motorPhotopath1: String = "",
    @SerializedName("MotorPhotopath2") var motorPhotopath2: String = "",
    @SerializedName("Mounting") var mounting: String = "",
    @SerializedName("OutputHP") var outputHP: String = "",
    @SerializedName("OutputKW") var outputKW: String = "",
    @SerializedName("PartNo") var partNo: String = "",
    @SerializedName("Phase") var phase: String = "",
    @SerializedName("Rotation") var rotation: String = "",
    @SerializedName("SF") var sF: String = "",
    @SerializedName("ShaftDiameterIn") var shaftDiameterIn: String = "",
    @SerializedName("SpeedRPM") var speedRpm: String = "",
    @SerializedName("VoltageV") var voltageV: String = ""
)
