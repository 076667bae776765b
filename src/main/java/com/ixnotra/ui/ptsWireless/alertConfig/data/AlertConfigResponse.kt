package com.ixnotra.ui.ptsWireless.alertConfig.data

/**
 * Same envelope as AlertConfigAlertData, but Result is a plain Int.
 */
data class AlertConfigResponse(val Message: String,
                               val ResponseCode: Int,
                               val Result: Int,
                               val UserMessage: String)
