/*
 * Gson fills this read-only model from the Result object, keeping the asset and device IDs, the
 * description and the QR code string.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

data class AddAssetResult(
    @SerializedName("AssetID") val assetID: Int,
    @SerializedName("DeviceID") val deviceID: Int,
    @SerializedName("AssetDesc") val assetDesc: String,
    @SerializedName("Qr_Code") val qr_Code: String,

    )
