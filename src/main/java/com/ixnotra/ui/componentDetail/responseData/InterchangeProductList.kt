/*
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and Gson keeps NA
 * for any absent key. A key sent as null still sets null despite the non-null type.
 */
package com.ixnotra.ui.componentDetail.responseData

import com.google.gson.annotations.SerializedName

data class InterchangeProductList(
    @SerializedName("PartId") val partId:String="NA",
    @SerializedName("Brand") val brand:String="NA",
    @SerializedName("ShortDescription") val shortDescription:String="NA",
    @SerializedName("ImageUrl") val imageUrl:String="NA",
    @SerializedName("Url") val url:String="NA",
    @SerializedName("ComponentName") val componentName:String="NA"

)
