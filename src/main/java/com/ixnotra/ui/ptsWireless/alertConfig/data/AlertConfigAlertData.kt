package com.ixnotra.ui.ptsWireless.alertConfig.data

/**
 * Response envelope whose Result carries both alert and warning config lists.
 */
data class AlertConfigAlertData(val Message: String,
                                val ResponseCode: Int,
                                val Result: AlertResult,
                                val UserMessage: String)
