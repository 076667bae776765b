/*
 * A shared dialog button handler that dismisses the dialog, whichever button was pressed.
 */
package com.ixnotra.ui.addasset.asset

import android.content.DialogInterface

internal object ConfirmQrCodeReadDialogListener :
    DialogInterface.OnClickListener {

    override fun onClick(
        di: DialogInterface,
        i: Int
    ) {
        di.dismiss()
    }
}
