/*
 * Gson maps a generic entity record with its type, numeric ID, name and status text onto this
 * read-only model.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

data class AddAssetTable1(
    @SerializedName("EntityType") val entityType: String,
    @SerializedName("ID") val id: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("Status") val status: String
)
