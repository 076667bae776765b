package com.ixnotra.utils.bottomSheet

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixnotra.R

/**
 * Asks where a photo comes from: Camera, Gallery or Cancel. The three listeners decide what
 * happens (they usually also dismiss the sheet); set them before the sheet is shown.
 */
class BottomSheetMedia : BottomSheetDialogFragment() {
    private var cameraListener: View.OnClickListener? = null
    private var galleryListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView: View = View.inflate(activity, R.layout.bottom_sheet_media, null)
        dialog.setContentView(contentView)
        contentView.findViewById<TextView>(R.id.text_media_camera).setOnClickListener(cameraListener)
        contentView.findViewById<TextView>(R.id.text_media_gallery).setOnClickListener(galleryListener)
        contentView.findViewById<TextView>(R.id.text_media_cancel).setOnClickListener(cancelListener)
    }

    fun setOnCameraListener(onClickListener: View.OnClickListener) {
        this.cameraListener = onClickListener
    }

    fun setOnGalleryListener(onClickListener: View.OnClickListener) {
        this.galleryListener = onClickListener
    }

    fun setOnCancelListener(onClickListener: View.OnClickListener) {
        this.cancelListener = onClickListener
    }
}
