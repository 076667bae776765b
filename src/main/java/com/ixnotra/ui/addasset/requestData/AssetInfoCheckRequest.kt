/*
 * Holds an asset description with five integer IDs that default to zero.
 */
package com.ixnotra.ui.addasset.requestData

data class AssetInfoCheckRequest(
    val assetDesc: String,
    val departmentID: Int = 0,
    val customerId: Int = 0,
    val siteId: Int = 0,
    val assetID: Int = 0,
    val productTypeId: Int = 0
)
