package com.ixnotra.ui.scanQrCode.responseData

/**
 * Id is a String while every other identifier is Int; Date stays unparsed text.
 */
data class Result(
    val ComponentID: Int,
    val Sensorid: Int,
    val Date: String,
    val DeviceId: Int,
    val DeviceType: Int,
    val Id: String,
    val IsAssigned: Boolean,
    val UserId: Int
)
