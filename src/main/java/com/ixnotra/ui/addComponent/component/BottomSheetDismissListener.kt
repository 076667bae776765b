package com.ixnotra.ui.addComponent.component

import android.view.View
import com.ixnotra.utils.bottomSheet.BottomSheetMedia

/**
 * Dismiss the bottom sheet when the user clicks the [View]
 */
internal class BottomSheetDismissListener(
    private val bottomSheetMedia: BottomSheetMedia
) : View.OnClickListener {
    /**
     * The clicked view is ignored, so every view sharing this listener closes the sheet.
     */
    override fun onClick(v: View?) {
        bottomSheetMedia.dismiss()
    }
}
