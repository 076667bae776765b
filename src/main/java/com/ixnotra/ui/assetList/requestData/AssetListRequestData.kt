package com.ixnotra.ui.assetList.requestData

/**
 * DestinationEntity defaults to "Device"; callers must always supply the other three fields.
 */
data class AssetListRequestData(
    var UserID: String,
    var SourceID: String,
    var DestinationEntity : String  ="Device",
    var SourceEntity : String
)
