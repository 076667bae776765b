/*
 * Request body for a part's interchange products, with mutable fields that Gson writes under the
 * annotated keys.
 */
package com.ixnotra.ui.componentDetail.requestData

import com.google.gson.annotations.SerializedName

data class InterchangeProductRequest(
@SerializedName("PartId") var partId:String,
@SerializedName("ComponentName") var componentName:String,
@SerializedName("Brand") var brand:String,
@SerializedName("CustomerId") var customerID:Int
)
