package com.ixnotra.ui.componentDetail.requestData

/**
 * The fields are var, so they can be changed after construction. CustomerId is the only numeric
 * field.
 */
data class InterchangeProductRequest(
var PartId:String,
var ComponentName:String,
var Brand:String,
var CustomerId:Int
)
