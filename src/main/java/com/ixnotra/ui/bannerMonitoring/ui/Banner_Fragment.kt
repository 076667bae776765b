/*
 * Shows the latest Banner sensor reading from the server on the shared monitor layout.
 * onViewCreated injects, creates the view model and parses the navigation args before anything
 * reads cache or args; it then sets the gauge ranges, observes, and finally sends the request. The
 * request goes through BannerViewModel.getMonitorMeterData, and its LiveData drives the loading
 * dialog. On success it calls updateUIData, which moves the gauges and sets the health and battery
 * icons. The menu hides items by role and by the "0" ids in args, and its items navigate with
 * bundles built from the same args.
 */
package com.ixnotra.ui.bannerMonitoring.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Resource
import com.ixnotra.network.Status
import com.ixnotra.ui.monitoring.data.MonitorMeterData
import com.ixnotra.ui.monitoring.data.Result
import com.ixnotra.ui.speedguage.SpeedView
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.getDateFormatTime
import com.ixnotra.utils.gone
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.showAlertDialog
import javax.inject.Inject

/**
 * Dashboard of a Banner sensor, read from the server (GetMeters with the sensor in the query):
 * health, battery, last communication and the radial, horizontal and axial RMS and temperature
 * gauges of the monitor layout. The menu leads to its trends, alert settings and the component and
 * asset it sits on. As on BannerTrendsFragment, macId is the sensor id.
 */
class Banner_Fragment : BaseFragment<BannerViewModel>() {
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Set by the inject call in onViewCreated. The menu reads the role and enterprise ids from it,
     * and the error branch passes it to handleErrorCode.
     */
    @Inject
    lateinit var cache: IxnoTraCache

    /**
     * Parsed from the fragment arguments in onViewCreated. The request, the title and both menu
     * callbacks read it.
     */
    private lateinit var args: Banner_FragmentArgs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_monitor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Injection fills cache, so it has to run before the menu or the error handler reads it.
        getAppComponent().inject(this)
        initViewModel(BannerViewModel::class.java)
        recordScreenView("Banner_Fragment")
        loadingDialog = LoadingDialog(view.context)
        args = Banner_FragmentArgs.fromBundle(requireArguments())

        // The name is not editable here, and a Banner sensor reports no firmware.
        val name = requireView().findViewById<AppCompatTextView>(R.id.text_bluetooth)
        name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        name.text = getString(R.string.ble_name) + args.dynamicTitle
        gone(requireView().findViewById<AppCompatTextView>(R.id.text_firmwere_version))
        // The RMS gauges top out at 2 and keep their default minimum, while the two temperature
        // gauges span -40 to 365.
        requireView().findViewById<SpeedView>(R.id.radial_speed_view).maxSpeed = 2f
        requireView().findViewById<SpeedView>(R.id.horizontal_speed_view).maxSpeed = 2f
        requireView().findViewById<SpeedView>(R.id.axial_speed_view).maxSpeed = 2f
        requireView().findViewById<SpeedView>(R.id.surface_temp_speed_view).minSpeed = -40f
        requireView().findViewById<SpeedView>(R.id.surface_temp_speed_view).maxSpeed = 365f
        requireView().findViewById<SpeedView>(R.id.probe_temp_speed_view).minSpeed = -40f
        requireView().findViewById<SpeedView>(R.id.probe_temp_speed_view).maxSpeed = 365f

        observeLiveData()
        getMonitorData()
    }

    private fun getMonitorData() {
        // When offline, no request is sent and the network error shows on the root layout; nothing
        // here retries later.
        if (CheckNetworkConnection.isOnline(context)) {
            // Both ids go to the view model as the strings the navigation args hold.
            mViewModel.getMonitorMeterData(args.macId, args.componentID)
        } else {
            CheckNetworkConnection.showNetworkError(
                requireView().findViewById<ConstraintLayout>(R.id.root_layout_views)
            )
        }
    }

    private fun observeLiveData() {
        // Tied to viewLifecycleOwner, the observer goes away with the view, so a recreated view
        // does not add a second one.
        mViewModel.monitorMeterDataLiveData.observe(
            viewLifecycleOwner,
            Observer<Resource<MonitorMeterData?>> { resource ->
                when (resource.status) {
                    Status.LOADING -> loadingDialog.setLoading(true)
                    Status.SUCCESS -> {
                        loadingDialog.setLoading(false)
                        // A missing result shows the server's message.
                        val result: Result? = resource.data?.result
                        // A success with no data, or with neither a result nor a userMessage, only
                        // closes the dialog.
                        if (result != null) {
                            updateUIData(result)
                        } else {
                            resource.data?.userMessage?.let {
                                showErrorDialog(getString(R.string.label_alert), it)
                            }
                        }
                    }
                    Status.ERROR -> {
                        loadingDialog.setLoading(false)
                        context?.let {
                            // A missing code becomes 0 and a missing message becomes an empty
                            // string; without a context nothing is shown.
                            handleErrorCode(it, resource.code ?: 0, resource.message ?: "", cache)
                        }
                    }
                }
            })
    }

    /**
     * Same reading as the GK monitor in component mode: battery in percent, health from the
     * status code.
     */
    private fun updateUIData(result: Result) {
        requireView().findViewById<AppCompatTextView>(R.id.text_last_recorded_time).text =
            getString(R.string.last_comunication) + getDateFormatTime(result.time)
        // Codes match exactly: "R", "G" and "Y" pick faulty, healthy and needs attention. Anything
        // else, null or lower case included, shows the deactivated icon.
        val healthIcon = when (result.status) {
            "R" -> R.drawable.ic_faulty
            "G" -> R.drawable.ic_healthy
            "Y" -> R.drawable.ic_needs_attention
            else -> R.drawable.ic_deactive_status
        }
        requireView().findViewById<AppCompatTextView>(R.id.text_machine_health)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, healthIcon, 0)
        requireView().findViewById<SpeedView>(R.id.radial_speed_view)
            .speedTo(result.radial.toFloat(), 4000)
        requireView().findViewById<SpeedView>(R.id.horizontal_speed_view)
            .speedTo(result.horizontal.toFloat(), 4000)
        requireView().findViewById<SpeedView>(R.id.axial_speed_view)
            .speedTo(result.axial.toFloat(), 4000)
        requireView().findViewById<SpeedView>(R.id.surface_temp_speed_view)
            .speedTo(result.surfaceTemp.toFloat(), 4000)
        requireView().findViewById<SpeedView>(R.id.probe_temp_speed_view)
            .speedTo(result.probeTemp.toFloat(), 4000)
        // Each bound is an inclusive upper limit checked in order. For example, 0 or less shows
        // the empty icon, 30 the 30 icon, 45 the 60 icon and 61 the full one.
        val batteryIcon = when {
            result.battery <= 0 -> R.drawable.ic_battery_0
            result.battery <= 30 -> R.drawable.ic_battery_30_
            result.battery <= 60 -> R.drawable.ic_battery_60_
            else -> R.drawable.ic_battery_100
        }
        requireView().findViewById<AppCompatImageView>(R.id.text_batery)
            .setImageResource(batteryIcon)
    }

    /**
     * The alert settings show only for role ids "1" and "3", as on the GK monitor. A Banner sensor
     * has no sensor details screen.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_sensor_monitoring, menu)
        menu.findItem(R.id.action_sensor_details).isVisible = false
        // Both reads compare strings exactly, so a missing role id hides the alert item.
        menu.findItem(R.id.action_config_alert).isVisible =
            cache.getString("userRoleId") == "1" || cache.getString("userRoleId") == "3"
        // The args use "0" to mean there is no component or asset, and the matching item is then
        // hidden.
        menu.findItem(R.id.action_comp).isVisible = args.componentID != "0"
        menu.findItem(R.id.action_asset).isVisible = args.assetId != "0"
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The trends screen gets only the sensor id, under the key macId.
            R.id.action_trend -> {
                findNavController().navigate(
                    R.id.action_banner_monitor_to_BannerTrendsFragment,
                    bundleOf("macId" to args.macId)
                )
            }

            R.id.action_config_alert -> {
                // ConfigureAlertFragment reads the sensor id as a String and the customer as Int.
                val bundle = bundleOf(
                    "macId" to args.macId,
                    "sensorID" to args.macId,
                    "CustomerId" to (cache.getString("enterpriseID")?.toIntOrNull() ?: 0)
                )
                // A cached enterprise id that is missing or not a number sends 0 as CustomerId.
                findNavController().navigate(R.id.action_banner_monitor_to__configure_alert, bundle)
            }

            R.id.action_comp -> {
                // The same "0" that hides the item shows an alert here instead of navigating.
                if (args.componentID == "0") {
                    showAlertDialog(requireContext(), getString(R.string.label_component_not_available))
                } else {
                    // The component screen receives the ids as strings, plus MonitorToComponent
                    // set to true.
                    val bundle = bundleOf(
                        "MonitorToComponent" to true,
                        "componentId" to args.componentID,
                        "assetId" to args.assetId
                    )
                    findNavController().navigate(
                        R.id.action_banner_monitor_to_componentDetailFragment, bundle
                    )
                }
            }

            R.id.action_asset -> {
                if (args.assetId == "0") {
                    showAlertDialog(requireContext(), getString(R.string.no_asset_available))
                } else {
                    // toInt expects assetId to be decimal digits; any other text except "0" throws
                    // before navigation.
                    findNavController().navigate(
                        Banner_FragmentDirections.actionBannerMonitorToAssetDetailFragment()
                            .setDeviceID(args.assetId.toInt())
                    )
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items report true, while unknown ones return the superclass result from the else
        // branch.
        return true
    }
}
