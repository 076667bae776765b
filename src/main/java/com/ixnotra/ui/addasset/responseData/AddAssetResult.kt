package com.ixnotra.ui.addasset.responseData

/**
 * As a data class, equality and hashCode compare all four fields, including Qr_Code.
 */
data class AddAssetResult(
    val AssetID: Int,
    val DeviceID: Int,
    val AssetDesc: String,
    val Qr_Code: String,

    )
