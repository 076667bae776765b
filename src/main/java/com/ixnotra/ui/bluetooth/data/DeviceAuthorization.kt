/*
 * Holds one authorised sensor record that Gson builds from JSON. Each @SerializedName ties a
 * property to its capitalised JSON key, so properties can be renamed but the keys must match
 * exactly.
 */
package com.ixnotra.ui.bluetooth.data

import com.google.gson.annotations.SerializedName

/**
 * Gson can fill these properties without calling the constructor, so a key missing from the JSON
 * can leave a non-null String as null.
 */
data class DeviceAuthorization(
    @SerializedName("AssetDesc") val assetDesc: String,
    @SerializedName("AssetId") val assetId: Int,
    @SerializedName("ComponentId") val componentId: Int,
    @SerializedName("ComponentName") val componentName: String,
    @SerializedName("CustomerID") val customerID: Int,
    @SerializedName("InstallationDate") val installationDate: String,
    @SerializedName("MacID") val macId: String,
    @SerializedName("Qrcode") val qrCode: String,
    @SerializedName("SensorId") val sensorId: Int,
    @SerializedName("SensorName") val sensorName: String,
    @SerializedName("SensorTypeId") val sensorTypeId: Int
)
