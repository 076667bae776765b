package com.ixnotra.ui.assetList.requestData

import com.google.gson.annotations.SerializedName

/**
 * DestinationEntity defaults to "Device" (null leaves it out); callers must always supply the other three fields.
 */
data class AssetListRequestData(
    @SerializedName("UserID") var userId: String,
    @SerializedName("SourceID") var sourceID: String,
    @SerializedName("DestinationEntity") var destinationEntity : String?  ="Device",
    @SerializedName("SourceEntity") var sourceEntity : String
)
