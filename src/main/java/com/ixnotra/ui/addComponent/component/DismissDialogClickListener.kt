/*
 * A dialog button listener that only closes the dialog, whichever button was pressed.
 */
package com.ixnotra.ui.addComponent.component

import android.content.DialogInterface

internal object DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
