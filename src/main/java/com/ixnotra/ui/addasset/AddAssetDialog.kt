/*
 * Offers two ways to start adding an asset: scanning a QR code, or skipping the scan and going
 * straight to the asset form. Both ways first need an enterprise ID and a site ID in the injected
 * cache, and a toast appears if either is missing or empty. Scanning goes through the camera
 * permission flow, which may ask for permission, show a rationale, or lead to an alert on denial.
 * A granted result re-enters openScanQRcode and opens the scanner. Injection happens in
 * onViewCreated, so the cache can only be read after the view exists.
 */
package com.ixnotra.ui.addasset

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.ixnotra.ui.addComponent.AddComponentViewModel
import com.ixnotra.utils.BaseFragmentDialog
import com.ixnotra.utils.IxnoTraCache

import java.util.UUID

import javax.inject.Inject

class AddAssetDialog : BaseFragmentDialog<AddComponentViewModel>() {

    @Inject
    lateinit var cache: IxnoTraCache

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.custom_dialog_scan_qr_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before clickListener wires the buttons, because the handlers read the lateinit
        // cache and reading it before injection throws.
        getAppComponent().inject(this)
        initViewModel(AddComponentViewModel::class.java)
        clickListener()
    }


    override fun onStart() {
        super.onStart()
        val metrics = resources.displayMetrics
        // Width is 80% of the screen, so a 1080 px wide display gives an 864 px dialog, while the
        // height follows the content.
        val width = (metrics.widthPixels * 0.8).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun clickListener() {
        requireView().findViewById<AppCompatImageView>(R.id.image_dialog_qr).setOnClickListener {
            navigationAddAssetScanQR(true)
        }

        requireView().findViewById<AppCompatTextView>(R.id.text_skip).setOnClickListener {
            navigationAddAssetScanQR(false)
        }
    }

    /**
     * True means scan a QR code and false means skip the scan, so this flag picks the navigation
     * target once both cache checks pass.
     */
    private fun navigationAddAssetScanQR(navigationType: Boolean) {
        val enterpriseID = cache.getString("enterpriseID")
        if (enterpriseID.isNullOrEmpty()) {
            Toast.makeText(getContext(), getString(R.string.please_select_your_enterprise), Toast.LENGTH_SHORT).show()
        } else {
            val siteID = cache.getString("siteID")
            if (siteID.isNullOrEmpty()) {
                Toast.makeText(getContext(), getString(R.string.please_select_your_site), Toast.LENGTH_SHORT).show()
            } else {
                if (navigationType) {
                    openScanQRcode()
                    return
                } else {
                    // With no scanned code, a fresh random UUID is sent as the QrCodeGuiD argument
                    // so the form still gets an identifier.
                    val uuID = UUID.randomUUID().toString()
                    val bundle = bundleOf("QrCodeGuiD" to uuID)
                    findNavController().navigate(R.id.action_nav_add_asset_to_addAssetFragment, bundle)
                }
            }
        }
        // This runs on every path except the scan path, which closes the dialog once the scanner opens.
        dialog?.dismiss()
    }

    private fun openScanQRcode() {
        // This is null when the fragment has no context, and the check below treats that the same
        // as a refusal.
        val permission = context?.let { ActivityCompat.checkSelfPermission(it, Manifest.permission.CAMERA) }
        if (permission == null || permission != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
        } else {
            val scanType = "ScanAddAsset"
            // The scanner is opened in ScanAddAsset mode with an empty QrCodeList.
            val bundle = bundleOf("ScanType" to scanType, "QrCodeList" to ArrayList<Any>())
            findNavController().navigate(R.id.action_nav_add_asset_to_nav_qr_code, bundle)
            dialog?.dismiss()
        }
    }

    private fun requestCameraPermission() {
        val activity = activity as AppCompatActivity
        // When this is true, an indefinite snackbar explains the need for the camera, and the
        // request is made only after the user taps OK.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            Snackbar.make(requireView().findViewById(R.id.image_dialog_qr), R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(ContextCompat.getColor(activity, R.color.white))
                .setAction(R.string.ok) {
                    // Code 102 must match the check in onRequestPermissionsResult, otherwise the
                    // grant is ignored.
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 102)
                }.show()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 102)
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 102) {
            // An empty result array, as when the request is interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openScanQRcode()
            } else {
                // After a denial, the OK button finishes the whole host activity, not just this
                // dialog.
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
