package com.ixnotra.ui.scanQrCode.responseData

/**
 * Same envelope as ScanResponseData, but Result holds SensorDetails instead.
 */
data class SensorDetailsResponse(
     val Message: String,
     val ResponseCode: Int,
     val Result: SensorDetails,
     val UserMessage: String
)
