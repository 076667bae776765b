/*
 * Gson model of a named entity with numeric ID, entity type and status text.
 */
package com.ixnotra.ui.home.responseData

import com.google.gson.annotations.SerializedName

data class DepartmentTable1(
        @SerializedName("EntityType") val entityType: String,
        @SerializedName("ID") val id: Int,
        @SerializedName("Name") val name: String,
        @SerializedName("Status") val status: String)
