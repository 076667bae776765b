/*
 * Describes one sensor and where it sits (customer, site, department, asset and component),
 * decoded by Gson from the "Result" key of a sensor-details reply.
 */
package com.ixnotra.ui.scanQrCode.responseData

import com.google.gson.annotations.SerializedName

/**
 * Defaults give several text fields an empty string when the class is built in Kotlin code, and
 * gearBoxSerialNumber is typed Any, so Gson picks its runtime type from the JSON value;
 * sensorTypeName has no annotation and is matched under its own property name.
 */
data class SensorDetails(
    @SerializedName("AssetId") val assetID: Int,
    @SerializedName("AssetName") val assetName: String ="",
    @SerializedName("ComponentId") val componentID: Int,
    @SerializedName("ComponentName") val componentName: String = "",
    @SerializedName("CreatedBy") val createdBy: Int,
    @SerializedName("CreatedOn") val createdOn: String,
    @SerializedName("CustomerName") val customerName: String,
    @SerializedName("DepartmentName") val departmentName: String,
    @SerializedName("GearBoxSerialNumber") val gearBoxSerialNumber: Any,
    @SerializedName("IsActive") val isActive: Boolean,
    @SerializedName("MacId") val macId: String,
    @SerializedName("Qrcode") val qrCode: String="",
    @SerializedName("SensorID") val sensorID: Int,
    @SerializedName("SensorImages") val sensorImages: String="",
    @SerializedName("SensorName") val sensorName: String,
    @SerializedName("SensorNote") val sensorNote: String="",
    @SerializedName("SensorTypeID") val sensorTypeID: Int,
    @SerializedName("SiteName") val siteName: String,
    val sensorTypeName: String
)
