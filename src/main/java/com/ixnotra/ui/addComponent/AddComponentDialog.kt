/*
 * Shows a dialog where the user either scans a QR code or skips, then moves to the next screen
 * once an enterprise, site and department are all cached. Both taps go through
 * navigationAddAssetScanQR, which checks the cached selections in order and toasts the first
 * missing one. Scanning needs the camera permission: openScanQRcode requests it when it is absent,
 * and onRequestPermissionsResult calls openScanQRcode again after a grant. Skipping creates a
 * random id and opens the add-component screen with it.
 */
package com.ixnotra.ui.addComponent

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.ixnotra.R
import com.ixnotra.utils.BaseFragmentDialog
import com.ixnotra.utils.IxnoTraCache

import java.util.UUID

import javax.inject.Inject

import android.app.AlertDialog

class AddComponentDialog : BaseFragmentDialog<AddComponentViewModel>() {

    /**
     * Filled in onViewCreated before the click listeners are set, so every tap handler can read
     * it.
     */
    @Inject
    lateinit var cache: IxnoTraCache

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.custom_dialog_scan_qr_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before clickListener, because the listeners read cache.
        getAppComponent().inject(this)
        initViewModel(AddComponentViewModel::class.java)
        clickListener()
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        // The width is 80% of the screen, so 1080 px gives 864 px, and the height follows the
        // content. It is set after super.onStart, when the dialog window exists.
        val screenWidth = (displayMetrics.widthPixels * .8).toInt()
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(screenWidth, height)
    }

    private fun clickListener() {
        requireView().findViewById<AppCompatImageView>(R.id.image_dialog_qr).setOnClickListener {
            // true picks the scan path and false the skip path.
            navigationAddAssetScanQR(true)
        }

        requireView().findViewById<AppCompatTextView>(R.id.text_skip).setOnClickListener {
            navigationAddAssetScanQR(false)
        }
    }

    private fun navigationAddAssetScanQR(navigationType: Boolean) {

        // The checks run in the order enterprise, site, department. Only the first missing one
        // produces a toast, and null and empty values are treated alike.
        if (cache.getString("enterpriseID").isNullOrEmpty()) {
            Toast.makeText(
                context,
                getString(R.string.please_select_your_enterprise),
                Toast.LENGTH_SHORT
            )
                .show()
        } else if (cache.getString("siteID").isNullOrEmpty()) {
            Toast.makeText(context, getString(R.string.please_select_your_site), Toast.LENGTH_SHORT)
                .show()
        } else if (cache.getString("deptID").isNullOrEmpty()) {
            Toast.makeText(context, getString(R.string.select_your_department), Toast.LENGTH_SHORT)
                .show()
        } else {
            if (navigationType) {
                // Scanning closes this dialog itself once the scanner opens.
                openScanQRcode()
                return
            } else {
                // Without a scan, a fresh random UUID is passed under QrCodeGuiD as the
                // component's id.
                val id = UUID.randomUUID().toString()
                findNavController().navigate(
                    R.id.action_nav_add_component_to_addComponentFragment,
                    bundleOf(
                        "QrCodeGuiD" to id
                    )
                )
            }
        }

        // Runs in every branch except scanning, so the dialog also closes after a missing-selection toast.
        dialog?.dismiss()
    }

    private fun openScanQRcode() {

        // Read once, so the null check and the permission check use the same context.
        val context = context

        if (context == null ||
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission()
        } else {
            // ScanType marks this flow as ScanAddComp for the destination, and QrCodeList is
            // passed empty.
            findNavController().navigate(
                R.id.action_nav_add_component_to_nav_qr_code,
                bundleOf(
                    "ScanType" to "ScanAddComp",
                    "QrCodeList" to ArrayList<Any>()
                )
            )
            // The dialog closes only after navigation, so on the permission path it stays open
            // until the request result arrives.
            dialog?.dismiss()
        }
    }

    private fun requestCameraPermission() {
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        val activity = activity as AppCompatActivity
        // This is true after an earlier denial. In that case the request fires only when the user
        // presses OK on an indefinite snackbar anchored to the skip text.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.CAMERA
            )
        ) {
            Snackbar.make(
                requireView().findViewById<AppCompatTextView>(R.id.text_skip),
                R.string.permission_camera_rationale,
                Snackbar.LENGTH_INDEFINITE
            )
                .setActionTextColor(ContextCompat.getColor(activity, R.color.white))
                .setAction(R.string.ok) {
                    // The fragment's requestPermissions sends the result to this fragment's
                    // onRequestPermissionsResult under code 102.
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        102
                    )
                }
                .show()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                102
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only code 102, as used by requestCameraPermission, is handled.
        if (requestCode == 102) {
            // An empty grantResults, as from an interrupted request, counts as a denial.
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                // Calling openScanQRcode again re-checks the permission, then navigates to the
                // scanner and closes the dialog.
                openScanQRcode()
            } else {
                // On denial, OK finishes the whole host activity, not just this dialog.
                AlertDialog.Builder(context)
                    .setTitle("PTS Ecosystem")
                    .setMessage(R.string.no_camera_permission)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        activity?.finish()
                    }
                    .show()
            }
        }
    }
}
