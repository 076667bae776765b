/*
 * Gson request body with annotated JSON keys; the entity fields default to source Site and
 * destination Department.
 */
package com.ixnotra.ui.addasset.requestData

import com.google.gson.annotations.SerializedName

data class DepartmentRequestData(
    @SerializedName("UserID") var userId: String,
    @SerializedName("SourceID") var sourceID: String,
    @SerializedName("DestinationEntity") var destinationEntity: String = "Department",
    @SerializedName("SourceEntity") var sourceEntity: String = "Site",

    )
