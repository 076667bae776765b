/*
 * Shows a bottom sheet on the device scan screen with four choices: an existing or a new asset,
 * and an existing or a new component. It has a cancel text as well. Both "existing" choices go to
 * the same combined asset and component list. Each "new" choice opens its add screen with a title
 * string built into the generated navigation action. Each choice handler navigates first and then
 * dismisses the sheet.
 */
package com.ixnotra.utils.bottomSheet

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixnotra.R
import com.ixnotra.ui.bluetooth.ScanDevicesFragmentDirections
import com.ixnotra.utils.IxnoTraCache

class BottomSheetScanAddAssetComponent : BottomSheetDialogFragment() {

    var cache: IxnoTraCache? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView: View =
            View.inflate(activity, R.layout.bottomsheet_scan_add_asset_component, null)
        dialog.setContentView(contentView)
        // Created on every setup from the hosting activity. The handlers below do not read it.
        cache = IxnoTraCache(requireActivity())

        contentView.findViewById<TextView>(R.id.text_asset_existing).setOnClickListener {
            // This destination id must exist on the current navigation graph, or navigate throws.
            findNavController().navigate(R.id.action_scan_devicesfragment_to_assetcomponent_list)
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.text_asset_new).setOnClickListener {
            // The title string is passed as the action's argument, so the add screen shows it.
            val action = ScanDevicesFragmentDirections.actionScanDevicesfragmentToAddAsset(
                    getString(R.string.label_add_asset)
                      )
            findNavController().navigate(action)
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.text_component_existing).setOnClickListener {
            // Same destination as the existing-asset choice, so the list screen does not learn
            // which choice was made.
            findNavController().navigate(R.id.action_scan_devicesfragment_to_assetcomponent_list)
            dismiss()

        }

        contentView.findViewById<TextView>(R.id.text_component_new).setOnClickListener {
            val action = ScanDevicesFragmentDirections.actionScanDevicesfragmentToAddComponent(
                    getString(R.string.label_add_Component)
                      )
            findNavController().navigate(action)
            dismiss()

        }
        // Cancel only dismisses the sheet and navigates nowhere.
        contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

}
