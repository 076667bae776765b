package com.ixnotra.ui.home.requestData

data class AppVersionResponse(
    val Result: List<AppVersion>,
    val Message: String,
    val ResponseCode: Int,
    val UserMessage: String
) {
    /**
     * The nested class shares its name with its own AppVersion string field, so refer to the type
     * qualified when that matters.
     */
    data class AppVersion(
    val AppVersion: String,
    val ID: Int,
    val VersionDate: String,
    val assetTypeId: Int,
    val productType: String
)
}
