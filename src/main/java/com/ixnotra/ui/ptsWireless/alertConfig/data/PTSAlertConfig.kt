package com.ixnotra.ui.ptsWireless.alertConfig.data

/**
 * The var fields are part of equals and hashCode, so editing one changes both; CustomerID and
 * SensorType default to 0.
 */
data class PTSAlertConfig(val AlertTypeID: Int,
                          val DeviceId: String,
                          val DeviceType: Int,
                          var Duration: Int,
                          var Enabled: Boolean,
                          val Max: Double,
                          val Message: String,
                          val Min: Double,
                          var value: Double,
                          var isChecked: Boolean,
                          var alarmValue: Double,
                          var warningValue: Double,
                          val ParamType: Int,
                          var CustomerID: Int = 0,
                          var SensorType: Int = 0)
