/*
 * Holds one sensor record that Gson reads and writes, with each annotated property mapped to its
 * PascalCase JSON key.
 */
package com.ixnotra.ui.addasset.asset.data

import com.google.gson.annotations.SerializedName

/**
 * createdBy, macId, sensorName and sensorTypeID have no defaults, so each Kotlin construction must
 * pass them; id has no annotation, so its JSON key is "id".
 */
class SensorData(
    @SerializedName("AssetId") var assetID: Int = 0,
    @SerializedName("ComponentId") var componentID: Int = 0,
    @SerializedName("CreatedBy") var createdBy: Int,
    @SerializedName("GearBoxSerialNumber") var gearBoxSerialNumber: String = "",
    @SerializedName("MacId") var macId: String,
    @SerializedName("MarkedForDeletion") var markedForDeletion: Boolean = false,
    @SerializedName("Qrcode") var qrCode: String = "",
    @SerializedName("SensorID") var sensorID: Int = 0,
    @SerializedName("SensorImages") var sensorImages: String = "",
    @SerializedName("SensorName") var sensorName: String,
    @SerializedName("SensorTypeID") var sensorTypeID: Int,
    var id: Int = 0
)
