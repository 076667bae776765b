/*
 * Shows a QR code card with its type and optional customer, site and department rows, and shares a
 * snapshot of that card as an image. onViewCreated calls setArgumentData, which reads the
 * navigation argument, fills the rows, draws the QR bitmap and captures the card container into
 * qrCodeScreenshot once. The email button then checks the permissions from getFilepermission. When
 * all are granted, shareQrImage stores the snapshot in MediaStore and opens a share chooser.
 * Otherwise requestCameraPermission asks for storage access, or, after one plain request in this
 * fragment instance, offers a dialog that points to settings.
 */
package com.ixnotra.ui.printQRCode

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.ui.tutorial.TutorialViewModel
import com.ixnotra.utils.getBitmapFromView
import com.ixnotra.utils.getFilepermission
import com.ixnotra.utils.getQrBitmap
import com.ixnotra.utils.gone
import com.ixnotra.utils.request
import com.ixnotra.utils.visible

import java.io.File

class PrintQRCodeFragment : BaseFragment<TutorialViewModel>() {

    /**
     * Snapshot of the card, taken once in setArgumentData; shareQrImage sends this bitmap, so
     * later changes to the views are not part of what is shared.
     */
    private var qrCodeScreenshot: Bitmap? = null
    private val args: PrintQRCodeFragmentArgs by navArgs()
    /**
     * The default empty instance is overwritten by the navigation argument in setArgumentData
     * before any field is read.
     */
    private var printQRCodeData: PrintQRCodeData? = PrintQRCodeData()
    private var imagePath: File? = null
    /**
     * Set on the first plain permission request in this fragment instance. Once it is true and no
     * rationale is due, requestCameraPermission shows the settings dialog instead. It starts false
     * again whenever the fragment is recreated.
     */
    private var storagePermissionRequested = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_print_q_r_code, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAppComponent().inject(this)
        initViewModel(TutorialViewModel::class.java)
        recordScreenView("PrintQRCodeFragment")
        // setArgumentData has to run before any click, because it fills qrCodeScreenshot, which
        // shareQrImage reads.
        setArgumentData()
        clickListener()
    }

    private fun setArgumentData() {
        printQRCodeData = args.shareQRCodeData
        // This is an exact, case-sensitive match: any other qrType, including an empty string or a
        // null argument, shows "Component".
        if (printQRCodeData?.qrType == "Asset") {
            requireView().findViewById<AppCompatTextView>(R.id.text_qr_type_name)
                .text = "Asset"
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.text_qr_type_name)
                .text = "Component"
        }

        // Every label/value pair is first set gone; only pairs whose value is non-empty are filled
        // and made visible below.
        requireView().findViewById<AppCompatTextView>(R.id.text_customer_name_label)
            .gone()

        requireView().findViewById<AppCompatTextView>(R.id.text_customer_name)
            .gone()

        requireView().findViewById<AppCompatTextView>(R.id.text_site_name_label)
            .gone()

        requireView().findViewById<AppCompatTextView>(R.id.text_site_name)
            .gone()

        requireView().findViewById<AppCompatTextView>(R.id.text_dept_name_label)
            .gone()

        requireView().findViewById<AppCompatTextView>(R.id.text_dept_name)
            .gone()

        requireView().findViewById<AppCompatTextView>(R.id.text_type_name)
            .text = printQRCodeData?.typeName

        // The == true comparison treats a null data object and an empty name alike, so for example
        // CustomerName = "" leaves the enterprise row gone.
        if (printQRCodeData?.CustomerName?.isNotEmpty() == true) {
            requireView().findViewById<AppCompatTextView>(R.id.text_customer_name_label)
                .text = getString(R.string.enterprise)
            requireView().findViewById<AppCompatTextView>(R.id.text_customer_name)
                .text = printQRCodeData?.CustomerName
            requireView().findViewById<AppCompatTextView>(R.id.text_customer_name_label)
                .visible()
            requireView().findViewById<AppCompatTextView>(R.id.text_customer_name)
                .visible()
        }
        if (printQRCodeData?.SiteName?.isNotEmpty() == true) {
            requireView().findViewById<AppCompatTextView>(R.id.text_site_name_label)
                .text = getString(R.string.site)
            requireView().findViewById<AppCompatTextView>(R.id.text_site_name)
                .text = printQRCodeData?.SiteName
            requireView().findViewById<AppCompatTextView>(R.id.text_site_name_label)
                .visible()
            requireView().findViewById<AppCompatTextView>(R.id.text_site_name)
                .visible()
        }

        if (printQRCodeData?.deptName?.isNotEmpty() == true) {
            requireView().findViewById<AppCompatTextView>(R.id.text_dept_name_label)
                .text = getString(R.string.department)
            requireView().findViewById<AppCompatTextView>(R.id.text_dept_name)
                .text = printQRCodeData?.deptName
            requireView().findViewById<AppCompatTextView>(R.id.text_dept_name_label)
                .visible()
            requireView().findViewById<AppCompatTextView>(R.id.text_dept_name)
                .visible()
        }

        // The QR image is set before the snapshot below, so the captured card includes the code.
        val qrCodeBitmap = getQrBitmap(printQRCodeData?.qrCode)
        requireView().findViewById<AppCompatImageView>(R.id.image_qr_code)
            .setImageBitmap(qrCodeBitmap)

        // This runs after every text, visibility change and the image are set, so the snapshot is
        // taken from the final content of constraint_share_qr.
        qrCodeScreenshot = getBitmapFromView(
            requireView().findViewById<ConstraintLayout>(R.id.constraint_share_qr)
        )
    }

    private fun clickListener() {
        requireView().findViewById<Button>(R.id.button_email_qr_code)
            .setOnClickListener {

                // The Context comes from the QR image view and serves as the receiver for
                // hasPermissions; every permission returned by getFilepermission must be granted
                // before sharing starts.
                val context: Context =
                    requireView().findViewById<AppCompatImageView>(R.id.image_qr_code).context
                if (context.hasPermissions(*getFilepermission())) {
                    //Proceed ahead
                    shareQrImage()
                } else {
                    //Ask permission
                    requestCameraPermission()
                }
            }
    }

    private fun shareQrImage() {
        // insertImage writes the bitmap to the shared image store and returns its content URI as a
        // string, or null on failure; null ends the method with no feedback to the user. The title
        // is the fixed text "title" and the description is null.
        val path: String = MediaStore.Images.Media.insertImage(
            requireContext().contentResolver,
            qrCodeScreenshot,
            "title",
            null
        ) ?: return
        // The returned string is parsed back into a Uri for EXTRA_STREAM, and the declared MIME
        // type is image/png.
        val uri = Uri.parse(path)
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "image/png"
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // createChooser always shows the app picker, even if the user has a default app for this
        // action.
        startActivity(Intent.createChooser(sharingIntent, "Sharing PTS Ecosystem  QR with"))
    }

    private fun Context.hasPermissions(vararg permission: String): Boolean {
        // all() returns true for an empty argument list, so if getFilepermission yields no entries
        // the share runs straight away.
        return permission.all {
            ActivityCompat.checkSelfPermission(
                this,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * This method is used to request permission.
     */
    private fun requestCameraPermission() {
        // The cast throws if the host activity is not an AppCompatActivity; the activity is needed
        // both for requestPermissions and for the dialog builder.
        val appCompatActivity = activity as AppCompatActivity
        val permissionCheckWrite = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val permissionCheckRead = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Nothing is requested or shown when read and write storage are both already granted.
        if (permissionCheckWrite != PackageManager.PERMISSION_GRANTED || permissionCheckRead != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale is true only after an earlier denial without
            // "don't ask again"; in that case the request is sent again directly, with no
            // explanation shown first.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(
                    appCompatActivity,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    102
                )
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // This branch also adds CAMERA to the request; all three requests use code 102.
                ActivityCompat.requestPermissions(
                    appCompatActivity,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    102
                )
            } else if (!storagePermissionRequested) {
                // The flag is set before requesting, so a second tap in this instance, with both
                // rationale flags false, goes to the settings dialog.
                storagePermissionRequested = true
                ActivityCompat.requestPermissions(
                    appCompatActivity,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    102
                )
            } else { // Show alert dialog to allow permission from settings.
                // Both rationale flags are also false before the first request, so the first
                // request in this screen shows the system prompt and later ones reach this dialog.
                val builder = AlertDialog.Builder(appCompatActivity)
                // The dialog cannot be cancelled: the user must choose No, which only dismisses
                // it, or SETTINGS, which calls request with the activity.
                builder.setMessage(getString(R.string.rationale_permission))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.no)) { dialog, which ->
                        dialog.dismiss()
                    }
                    .setPositiveButton("SETTINGS") { dialog, which ->
                        request(appCompatActivity)
                    }
                val alert = builder.create()
                alert.show()
            }
        }
    }
}
