/*
 * A dialog button listener that calls request with the held activity on any press, ignoring both
 * the dialog and the button index.
 */
package com.ixnotra.ui.addComponent.component

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.ixnotra.utils.request

internal class RequestPermissionClickListener(
    private val activity: AppCompatActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        request(activity)
    }
}
