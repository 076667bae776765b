/*
 * Shows a bottom sheet with a success message and two tappable texts, for adding or cancelling.
 * The message depends on a flag stored in the fragment arguments. The two click handlers live only
 * in fields, and setupDialog attaches them once, when it runs. So they must be set before the
 * dialog is set up, and a sheet the system re-creates has none attached.
 */
package com.ixnotra.utils.bottomSheet

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixnotra.R

/**
 * The system needs this no-argument constructor to re-create the fragment. Used alone, it leaves
 * the arguments unset.
 */
class BottomSheetAddMoreComp() : BottomSheetDialogFragment() {
    // Kept in the arguments, so the sheet that the system re-creates shows the same message.
    constructor(isAddAsset: Boolean) : this() { arguments = bundleOf("isAddAsset" to isAddAsset) }
    /**
     * Read on each access. If the fragment has no arguments, requireArguments throws.
     */
    private val isAddAsset get() = requireArguments().getBoolean("isAddAsset")
    private var addCompListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView: View =
            View.inflate(activity, R.layout.bottom_sheet_add_more_comp, null)
        dialog.setContentView(contentView)
        // The listener fields are read here and only here, so a listener set after this line is
        // never attached. A null field clears any click handling on the view.
        contentView.findViewById<TextView>(R.id.text_add).setOnClickListener(addCompListener)
        contentView.findViewById<TextView>(R.id.text_cancel).setOnClickListener(cancelListener)
        // True shows the asset-added message. False, or a missing key in a non-null bundle, shows
        // the component-added message.
        if(isAddAsset){
            contentView.findViewById<TextView>(R.id.text_success_label).setText(R.string.asset_added_successfull_do_you_want_to_a_component_to_it)
        }else {
            contentView.findViewById<TextView>(R.id.text_success_label).setText(R.string.component_added_success_fully)
        }
    }

    fun setOnAddCompListener(onClickListener: View.OnClickListener) {
        this.addCompListener = onClickListener
    }

    fun setOnCancelListener(onClickListener: View.OnClickListener) {
        this.cancelListener = onClickListener
    }
}
