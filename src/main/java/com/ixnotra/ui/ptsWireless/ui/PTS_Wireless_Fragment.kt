/*
 * Loads the latest reading of one PTS wireless sensor from the server and shows it as a
 * last-communication time, a health icon and four animated gauges. onViewCreated reads the
 * navigation arguments into args, componentID and assetId, sets the gauge ranges, subscribes to
 * the view model and sends a request built from the sensor and type ids. Replies come back through
 * monitorMeterDataLiveData to updateUIData. The options menu uses the same componentID and assetId
 * together with the cached role id, and each item navigates with arguments taken from these
 * fields.
 */
package com.ixnotra.ui.ptsWireless.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Resource
import com.ixnotra.network.Status
import com.ixnotra.ui.ptsWireless.requestData.PTSWirelessDashboardRequestData
import com.ixnotra.ui.ptsWireless.responseData.MonitorPTSMeterData
import com.ixnotra.ui.ptsWireless.responseData.Result
import com.ixnotra.ui.speedguage.SpeedView
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.getDateFormatTime
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.showAlertDialog
import javax.inject.Inject

/**
 * Dashboard of a PTS wireless sensor, read from the server (GetptsMeters): health, last
 * communication and the vertical, axial and horizontal vibration and temperature gauges. The menu
 * leads to its trends, alert settings, sensor details and the component and asset it sits on.
 */
class PTS_Wireless_Fragment : BaseFragment<PTSWirelessViewModel>() {
    private lateinit var loadingDialog: LoadingDialog

    @Inject
    lateinit var cache: IxnoTraCache

    /**
     * Filled in onViewCreated, and read by the request and by every menu action; reading it before
     * then throws, because it is lateinit.
     */
    private lateinit var args: PTS_Wireless_FragmentArgs

    /** "0" when the sensor is on no component or asset; the matching menu item is then hidden. */
    private var componentID: String = "0"
    private var assetId: String = "0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pts_monitor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateOptionsMenu reads cache, componentID and assetId, which the injection and
        // argument reads in this method supply.
        setHasOptionsMenu(true)
        getAppComponent().inject(this)
        initViewModel(PTSWirelessViewModel::class.java)
        recordScreenView("PTS_Wireless_Fragment")
        loadingDialog = LoadingDialog(view.context)
        args = PTS_Wireless_FragmentArgs.fromBundle(requireArguments())
        // Null ids fall back to "0", the value that hides the component or asset menu item.
        componentID = args.componentID ?: "0"
        assetId = args.assetId ?: "0"

        requireView().findViewById<AppCompatTextView>(R.id.text_sensor_name).text =
            getString(R.string.ble_name) + args.dynamicTitle.orEmpty()
        // Vibration in in/s, temperature in °F, the ranges of the GK monitor.
        requireView().findViewById<SpeedView>(R.id.vert_speed_view).maxSpeed = 2f
        requireView().findViewById<SpeedView>(R.id.axial_speed_view).maxSpeed = 2f
        requireView().findViewById<SpeedView>(R.id.horizontal_speed_view).maxSpeed = 2f
        // The temperature gauge runs from -40 to 365, so a reading of 162.5 sits at the midpoint:
        // (162.5 + 40) / 405 = 0.5.
        requireView().findViewById<SpeedView>(R.id.temperature_speed_view).minSpeed = -40f
        requireView().findViewById<SpeedView>(R.id.temperature_speed_view).maxSpeed = 365f

        observeLiveData()
        // Offline, no request is made, so the gauges keep their starting values and only the
        // network error shows, anchored on root_layout_views.
        getMonitorData()
    }

    private fun getMonitorData() {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getMonitorMeterData(
                PTSWirelessDashboardRequestData(args.sensorID, args.sensorTypeID)
            )
        } else {
            CheckNetworkConnection.showNetworkError(
                requireView().findViewById<LinearLayout>(R.id.root_layout_views)
            )
        }
    }

    private fun observeLiveData() {
        mViewModel.monitorMeterDataLiveData.observe(
            viewLifecycleOwner,
            Observer<Resource<MonitorPTSMeterData>> { resource ->
                when (resource.status) {
                    // LOADING shows the dialog, and SUCCESS and ERROR both hide it before doing
                    // anything else, so a reply of either kind takes it down.
                    Status.LOADING -> loadingDialog.setLoading(true)
                    Status.SUCCESS -> {
                        loadingDialog.setLoading(false)
                        // A missing result shows the server's message.
                        val result: Result? = resource.data?.result
                        if (result != null) {
                            updateUIData(result)
                        } else {
                            // A null result with no userMessage changes nothing on screen.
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

    /**
     * Vert is the X axis, Axial Y and Horiz Z, as on the PTS trends screen.
     */
    private fun updateUIData(result: Result) {
        requireView().findViewById<AppCompatTextView>(R.id.text_last_recorded_time).text =
            getString(R.string.last_comunication) + getDateFormatTime(result.time)
        // "R", "G" and "Y" have their own icons; any other code shows the inactive icon.
        val healthIcon = when (result.status) {
            "R" -> R.drawable.ic_faulty
            "G" -> R.drawable.ic_healthy
            "Y" -> R.drawable.ic_needs_attention
            else -> R.drawable.ic_deactive_status
        }
        // The icon goes in the right-hand slot of the health label, and the other three slots stay
        // empty.
        requireView().findViewById<AppCompatTextView>(R.id.text_machine_health)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, healthIcon, 0)
        // Each gauge animates from its current value to the reading over 4000 ms. A reading
        // outside the range set in onViewCreated pins the needle at that end while the centre text
        // still shows the value: a vert of 2.5 stops at the 2.00 end and reads 2.50.
        requireView().findViewById<SpeedView>(R.id.vert_speed_view)
            .speedTo(result.vert.toFloat(), 4000)
        requireView().findViewById<SpeedView>(R.id.axial_speed_view)
            .speedTo(result.axial.toFloat(), 4000)
        requireView().findViewById<SpeedView>(R.id.horizontal_speed_view)
            .speedTo(result.horiz.toFloat(), 4000)
        requireView().findViewById<SpeedView>(R.id.temperature_speed_view)
            .speedTo(result.temperature.toFloat(), 4000)
    }

    /**
     * The alert settings show only for role ids "1" and "3", as on the GK monitor.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_sensor_monitoring, menu)
        // A missing role id matches neither value, so the item stays hidden.
        menu.findItem(R.id.action_config_alert).isVisible =
            cache.getString("userRoleId") == "1" || cache.getString("userRoleId") == "3"
        menu.findItem(R.id.action_comp).isVisible = componentID != "0"
        menu.findItem(R.id.action_asset).isVisible = assetId != "0"
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_trend -> {
                // PTSTrendsFragment asks for the history of this sensor on its asset.
                val bundle = bundleOf(
                    "sensorID" to args.sensorID,
                    "graphDeviceID" to assetId
                )
                findNavController().navigate(R.id.action_pts_monitor_to_PTSTrendsFragment, bundle)
            }

            R.id.action_config_alert -> {
                findNavController().navigate(
                    R.id.action_monitor_to_pts_configure_alert,
                    bundleOf("sensorID" to args.sensorID)
                )
            }

            R.id.action_sensor_details -> {
                // sensorID goes as text because SensorDetailsFragment reads it with getString.
                // assetId and componentId go as the strings held here, which are "0" when absent.
                val bundle = bundleOf(
                    "sensorID" to args.sensorID.toString(),
                    "assetId" to assetId,
                    "componentId" to componentID
                )
                findNavController().navigate(R.id.action_monitor_to_sensorDetailsFragment, bundle)
            }

            R.id.action_comp -> {
                // A "0" id shows an alert and does not navigate.
                if (componentID == "0") {
                    showAlertDialog(requireContext(), getString(R.string.label_component_not_available))
                } else {
                    val bundle = bundleOf(
                        "MonitorToComponent" to true,
                        "componentId" to componentID,
                        "assetId" to assetId
                    )
                    findNavController().navigate(
                        R.id.action_pts_monitor_to_componentDetailFragment, bundle
                    )
                }
            }

            R.id.action_asset -> {
                if (assetId == "0") {
                    showAlertDialog(requireContext(), getString(R.string.no_asset_available))
                } else {
                    findNavController().navigate(
                        PTS_Wireless_FragmentDirections.actionPtsMonitorToAssetDetailFragment()
                            .setDeviceID(assetId.toInt())
                    )
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Every handled item returns true, and any other item goes to the superclass.
        return true
    }
}
