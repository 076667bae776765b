/*
 * Shows a bottom sheet from the home screen where the user picks asset or component with a radio
 * group. OK then opens the matching add screen, passing a title string as the navigation argument.
 * Cancel only dismisses the sheet. The choice is decided by comparing the checked button's visible
 * text with the add-asset label, not by the button id.
 */
package com.ixnotra.utils.bottomSheet

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.ixnotra.R
import com.ixnotra.ui.home.HomeFragmentDirections
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.showToast
import java.util.UUID

class BottomSheetAssetComponent : BottomSheetDialogFragment() {

    /**
     * Rebuilt from the activity each time setupDialog runs. It is public, so callers can reach it
     * after setup.
     */
    var cache: IxnoTraCache? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView: View = View.inflate(activity, R.layout.bottomsheet_asset_component, null)
        dialog.setContentView(contentView)
        // Needs an attached activity; requireActivity throws otherwise.
        cache = IxnoTraCache(requireActivity())
        val radioGrp = contentView.findViewById<RadioGroup>(R.id.radio_grp)
        val card_ok = contentView.findViewById<CardView>(R.id.card_ok)
        radioGrp.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radio_btn_asset) {
                val codeGuiD: String = UUID.randomUUID().toString()
                val bundle: Bundle = bundleOf("QrCodeGuiD" to codeGuiD)
                    val action = HomeFragmentDirections.actionDialogToAddAsset(getString(R.string.label_add_asset))
            } else if (checkedId == R.id.radio_btn_component) {
                val codeGuiD: String = UUID.randomUUID().toString()
                val bundle: Bundle = bundleOf("QrCodeGuiD" to codeGuiD)
                val action =HomeFragmentDirections.actionDialogToAddComponent(getString(R.string.add_component))
            }
        }
        val card_cancel = contentView.findViewById<CardView>(R.id.card_cancel)

        card_cancel.setOnClickListener(View.OnClickListener { view ->
            dismiss()
        })

        // Each tap on OK reads the selection afresh, so the sheet stays open until a choice is
        // made.
        card_ok.setOnClickListener { view ->
            if (radioGrp.getCheckedRadioButtonId() == -1) {
                val checked = getString(R.string.select_asset_component)
                showToast(checked)
            } else {
                val idx = radioGrp.getCheckedRadioButtonId()

                // The lookup is scoped to the group, so the id must belong to one of its children.
                // The cast assumes that child is a RadioButton.
                val typeRadiobtn = radioGrp.findViewById<View>(idx) as RadioButton

                //Checking the corresponding radiobutton for ADD ASSET and Navigate to the Add asset Page and also for Add Component
                val checked=typeRadiobtn.text.toString()

                // The text must match the string resource exactly. Any other text, including a
                // different translation or spacing, takes the component branch. For example, a
                // button reading "Add Asset " with a trailing space would open the add-component
                // screen.
                if(checked==getString(R.string.label_add_asset) ){
                    // The generated Directions action carries the label string as its argument,
                    // and the target screen uses it as its title.
                    val action =HomeFragmentDirections.actionDialogToAddAsset(getString(R.string.label_add_asset))
                    findNavController().navigate(action);
                }
                else {
                    val action =HomeFragmentDirections.actionDialogToAddComponent(getString(R.string.add_component))
                    findNavController().navigate(action);
                }
                // Runs only on the path that navigated, so OK without a selection never closes the
                // sheet.
                dismiss()
            }
        }
    }

    private fun navigateToAsset() {
           dismiss()
        val codeGuiD: String = UUID.randomUUID().toString()
        val bundle: Bundle = bundleOf("QrCodeGuiD" to codeGuiD)
        findNavController().navigate(R.id.action_nav_dashboard_to_addAssetFragment, bundle)

    }

    private fun navigateToComponent() {
        dismiss()
        val codeGuiD: String = UUID.randomUUID().toString()
        val bundle: Bundle = bundleOf("QrCodeGuiD" to codeGuiD)
        findNavController().navigate(R.id.action_nav_dashboard_to_addComponentFragment, bundle)

    }


    private fun navigateToQR(navigateType: Int, v: View) {
        if (ActivityCompat.checkSelfPermission(
                v.context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // navigation to QR Code
            dismiss()
            val bundle = when (navigateType) {
                0 -> {
                    bundleOf("ScanType" to "ScanAddAsset")
                }
                else -> {
                    bundleOf("ScanType" to "ScanAddComp")
                }
            }
            findNavController().navigate(
                R.id.action_nav_dashboard_to_nav_qr_code,
                bundle
            )
        } else {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.CAMERA
            )
        ) {
            val view = requireView().findViewById<FloatingActionButton>(R.id.fab)
            Snackbar.make(
                view,
                R.string.permission_camera_rationale,
                Snackbar.LENGTH_INDEFINITE
            ).setActionTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                .setAction(R.string.ok, View.OnClickListener {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.CAMERA), 102
                    )
                })
                .show()
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.CAMERA),
                102
            )
        }
    }
}
