/*
 * Fetches one sensor by its "sensorID" argument and fills the screen with its name, a list of
 * labelled details and, when a code is known, a QR image. onViewCreated subscribes to
 * sensorLiveData and, if online, asks the view model for the details; offline it only shows a
 * network error. The observer drives the loading dialog and passes a result to updateUIData. When
 * there is no result it shows the server's message, and it hands errors to handleErrorCode with
 * the cache.
 */
package com.ixnotra.ui.sensor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Resource
import com.ixnotra.network.Status
import com.ixnotra.ui.scanQrCode.ScanQRCodeViewModel
import com.ixnotra.ui.scanQrCode.responseData.SensorDetails
import com.ixnotra.ui.scanQrCode.responseData.SensorDetailsResponse
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.getDate
import com.ixnotra.utils.getQrBitmap
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.updateViewValues
import com.ixnotra.utils.visible
import javax.inject.Inject

/**
 * Details of one sensor (getSensorDetails): where it is installed, its MAC id and type, and its QR
 * code. Opened from the monitor menus with "sensorID", "assetId" and "componentId", and from the
 * QR scanner, which also passes the scanned code as "QrCodeGuiD".
 */
class SensorDetailsFragment : BaseFragment<ScanQRCodeViewModel>() {
    private lateinit var loadingDialog: LoadingDialog

    @Inject
    lateinit var cache: IxnoTraCache

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sensor_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAppComponent().inject(this)
        initViewModel(ScanQRCodeViewModel::class.java)
        recordScreenView("SensorDetailsFragment")
        loadingDialog = LoadingDialog(view.context)

        observeLiveData()
        if (CheckNetworkConnection.isOnline(context)) {
            // With no "sensorID" argument, or one not stored as a String, getString gives null and
            // "0" is requested.
            mViewModel.getSensorDetails(arguments?.getString("sensorID") ?: "0")
        } else {
            // Offline, nothing is requested and the screen keeps its layout values.
            CheckNetworkConnection.showNetworkError(requireView().findViewById(R.id.root_layout_view))
        }
    }

    private fun observeLiveData() {
        mViewModel.sensorLiveData.observe(
            viewLifecycleOwner,
            Observer<Resource<SensorDetailsResponse>> { resource ->
                when (resource.status) {
                    // LOADING shows the dialog, and SUCCESS and ERROR both hide it.
                    Status.LOADING -> loadingDialog.setLoading(true)
                    Status.SUCCESS -> {
                        loadingDialog.setLoading(false)
                        // A missing result shows the server's message.
                        val result: SensorDetails? = resource.data?.result
                        if (result != null) {
                            updateUIData(result)
                        } else {
                            // A null result without a userMessage changes nothing on screen.
                            resource.data?.userMessage?.let {
                                showErrorDialog(getString(R.string.label_alert), it)
                            }
                        }
                    }
                    Status.ERROR -> {
                        loadingDialog.setLoading(false)
                        context?.let {
                            // A missing code or message is passed as 0 or as empty text.
                            handleErrorCode(it, resource.code ?: 0, resource.message ?: "", cache)
                        }
                    }
                }
            })
    }

    private fun updateUIData(sensor: SensorDetails) {
        requireView().findViewById<AppCompatTextView>(R.id.text_sensor_name).text = sensor.sensorName
        val layout = requireView().findViewById<LinearLayout>(R.id.layout_sensor_details)
        // removeAllViews drops whatever the layout held, so after each reply it holds only what
        // the calls below put in it.
        layout.removeAllViews()
        layout.updateViewValues(getString(R.string.sensor_details_mac_id), sensor.macId)
        layout.updateViewValues(getString(R.string.sensor_details_type), sensor.sensorTypeName)
        layout.updateViewValues(getString(R.string.enterprise), sensor.customerName)
        layout.updateViewValues(getString(R.string.site), sensor.siteName)
        layout.updateViewValues(getString(R.string.department), sensor.departmentName)
        layout.updateViewValues(getString(R.string.asset_name), sensor.assetName)
        layout.updateViewValues(getString(R.string.component_name), sensor.componentName)
        // The gearbox serial is turned into text only when present, and a null one is passed on as
        // null.
        layout.updateViewValues(
            getString(R.string.sensor_details_gearbox_serial),
            sensor.gearBoxSerialNumber?.toString()
        )
        layout.updateViewValues(getString(R.string.sensor_details_created_on), sensor.createdOn.getDate())
        layout.updateViewValues(getString(R.string.sensor_details_note), sensor.sensorNote)

        // The scanned code stands in when the sensor has none on record.
        val recorded: String? = sensor.qrCode
        val qrCode = if (recorded.isNullOrEmpty()) arguments?.getString("QrCodeGuiD") else recorded
        // With neither a recorded nor a scanned code, the image is left untouched and is not made
        // visible.
        if (!qrCode.isNullOrEmpty()) {
            val qrImage = requireView().findViewById<AppCompatImageView>(R.id.image_sensor_qr)
            // A non-empty recorded code always wins over the scanned one, and the bitmap is built
            // from whichever code text was chosen.
            qrImage.setImageBitmap(qrCode.getQrBitmap())
            visible(qrImage)
        }
    }
}
