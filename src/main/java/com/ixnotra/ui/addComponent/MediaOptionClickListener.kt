/*
 * Click handler that only closes the given media bottom sheet, whichever view was clicked.
 */
package com.ixnotra.ui.addComponent

import android.view.View
import com.ixnotra.utils.bottomSheet.BottomSheetMedia

internal class MediaOptionClickListener(private val bottomSheetMedia: BottomSheetMedia) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        bottomSheetMedia.dismiss()
    }
}
