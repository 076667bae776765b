/*
 * Gson request body naming a user and source ID; entity fields default to Site destination and
 * Customer source.
 */
package com.ixnotra.ui.home.requestData

import com.google.gson.annotations.SerializedName

data class SiteRequestData(@SerializedName("UserID") var userID:String,@SerializedName("SourceID") var sourceID:String,@SerializedName("DestinationEntity") var destinationEntity:String="Site",@SerializedName("SourceEntity") var sourceEntity:String="Customer")
