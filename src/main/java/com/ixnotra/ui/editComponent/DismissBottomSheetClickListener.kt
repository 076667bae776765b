/*
 * Click listener that dismisses the given BottomSheetMedia whenever the view it is attached to is
 * tapped.
 */
package com.ixnotra.ui.editComponent

import android.view.View
import com.ixnotra.utils.bottomSheet.BottomSheetMedia

internal class DismissBottomSheetClickListener(
    private val bottomSheetMedia: BottomSheetMedia
) : View.OnClickListener {
    override fun onClick(view: View) {
        bottomSheetMedia.dismiss()
    }

}
