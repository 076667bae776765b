/*
 * Parcelable holder of a QR code string, its type label and optional customer, site and department
 * names.
 */
package com.ixnotra.ui.printQRCode

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrintQRCodeData(
    var qrCode: String = "",
    var qrType: String = "",
    var typeName: String = "",
    var CustomerName: String = "",
    var SiteName: String = "",
    var deptName: String = ""
) : Parcelable
