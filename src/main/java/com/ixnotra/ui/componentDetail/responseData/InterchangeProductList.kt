package com.ixnotra.ui.componentDetail.responseData

/**
 * Every field defaults to "NA" when built in Kotlin without that argument, so rows show "NA"
 * instead of blank text.
 */
data class InterchangeProductList(
    val PartId:String="NA",
    val Brand:String="NA",
    val ShortDescription:String="NA",
    val ImageUrl:String="NA",
    val Url:String="NA",
    val ComponentName:String="NA"

)
