package com.ixnotra.ui.home.requestData

/**
 * DestinationEntity and SourceEntity default to "Site" and "Customer", so callers need pass only
 * UserID and SourceID.
 */
data class SiteRequestData(var UserID:String,var SourceID:String,var DestinationEntity:String="Site",var SourceEntity:String="Customer")
