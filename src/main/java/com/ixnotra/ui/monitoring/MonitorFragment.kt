/*
 * Drives a monitoring screen for one sensor in two modes chosen by the componentToMonitor
 * argument. In one mode the gauges, machine-health icon and battery icon are filled from a fetched
 * Result. In the other the user can rename the connected BLE device, and firmware and
 * last-communication details are read. onViewCreated fixes the call order: injection and ViewModel
 * setup, then init copies arguments into fields and the shared BluetoothViewModel,
 * checkBlEConnection starts connection, authorization and the meter fetch, and observeLiveData
 * binds every ViewModel LiveData to the views and the loading dialog. The options menu and back
 * handling branch on the same flag and treat an id string of "0" as no id.
 */
package com.ixnotra.ui.monitoring

import android.app.AlertDialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Resource
import com.ixnotra.network.Status
import com.ixnotra.ui.bluetooth.BluetoothViewModel
import com.ixnotra.ui.bluetooth.*
import com.ixnotra.ui.bluetooth.ble_services.SampleGattAttributes
import com.ixnotra.ui.monitoring.data.MonitorMeterData
import com.ixnotra.ui.monitoring.data.PostMetersResponse
import com.ixnotra.ui.monitoring.data.Result
import com.ixnotra.ui.speedguage.SpeedView
import com.ixnotra.ui.trends.data.TrendsData
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.customPrintln
import com.ixnotra.utils.formatValue
import com.ixnotra.utils.getDateFormatTime
import com.ixnotra.utils.gone
import com.ixnotra.utils.hideKeyboard
import com.ixnotra.utils.isSystemKeyboardVisible
import com.ixnotra.utils.showAlertDialog
import com.ixnotra.utils.showSoftKeyboard
import com.ixnotra.utils.visible
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MonitorFragment : BaseFragment<BluetoothViewModel>() {
    private var rootView: View? = null
    /**
     * Created in onViewCreated before checkBlEConnection and the observers, which all call
     * setLoading on it; it is cancelable, so the user can dismiss a spinner that no observer
     * clears.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Kept from onCreateOptionsMenu so later code can hide items or swap the BLE icon; it stays
     * null until the menu is created, so every use goes through a null check.
     */
    private var mMenu: Menu? = null

    /**
     * Injected in onViewCreated through getAppComponent().inject, before checkBlEConnection reads
     * "userID" and the menu reads "userRoleId".
     */
    @Inject
    lateinit var cache: IxnoTraCache

    /**
     * True selects the stored-component mode: updateUIData sets gauges and battery from the
     * Result, the menu hides reload, BLE, component and asset items, and back pops without the
     * disconnect dialog.
     */
    var componentToMonitor: Boolean = false
    /**
     * Filled from the "dynamicTitle" argument, not from "macId"; it labels the BLE name view,
     * pre-fills the rename field and is passed on as "macId" when navigating.
     */
    var macID: String? = ""
    /**
     * True while a newly added component waits for its BLE download; it keeps the loading dialog
     * up and stops meter results from reaching the UI until the download state becomes "" or
     * "Finished".
     */
    var isCompAdd: Boolean = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is also kept in rootView so the keyboard listener can attach to its
        // ViewTreeObserver.
        rootView = inflater.inflate(R.layout.fragment_monitor, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recordScreenView("MonitorFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
        // Injection and initViewModel must come before init, which writes into mViewModel, and
        // before checkBlEConnection, which reads cache.
        getAppComponent().inject(this)
        initViewModel(BluetoothViewModel::class.java)
        recordScreenView("MonitorFragment")
        loadingDialog = LoadingDialog(view.context)
        loadingDialog.setCancelable(true)
        // init must run before checkBlEConnection, because that method reads isCompAdd,
        // componentToMonitor and the ids that init stores.
        init()
        checkBlEConnection()
        updateCommunicationUI()
        // Observers are registered last; LiveData still hands each observer its current value on
        // registration, so values set earlier in init are not lost.
        observeLiveData()
    }

    /**
     * Live-mode setup for the rename control: the read-only label and the edit field show the same
     * text, and only one of them is visible at a time.
     */
    private fun initBle() {
        requireView().findViewById<AppCompatTextView>(R.id.text_bluetooth).text = macID
        requireView().findViewById<TextInputEditText>(R.id.edittext_macid_name)
            .setText(macID)
        requireView().findViewById<TextInputEditText>(R.id.edittext_macid_name)
            .setSelection(macID?.length ?: 0)
        gone(requireView().findViewById<TextInputLayout>(R.id.text_input_name))
        visible(requireView().findViewById<AppCompatTextView>(R.id.text_bluetooth))
        // Tapping the label only opens the soft keyboard; the keyboard listener below then swaps
        // the label for the edit field.
        requireView().findViewById<AppCompatTextView>(R.id.text_bluetooth)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    showSoftKeyboard(requireView().findViewById<TextInputEditText>(R.id.edittext_macid_name))
                }
            })
        requireView().findViewById<TextInputEditText>(R.id.edittext_macid_name)
            .setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                    // Only the ACTION_DOWN half of Enter is handled, so one key press sends at
                    // most one write.
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                        hideKeyboard(this@MonitorFragment)
                        val enteredNameBLE: String? = mViewModel.getBLEName().value?.trim()
                        val connectedNameBLE: String =
                            requireView().findViewById<TextInputEditText>(R.id.edittext_macid_name).text.toString()
                                .trim()
                        // Compares the ViewModel's BLE name with the trimmed field text; a rename
                        // is written only when they differ. For example, name "Pump1" with field
                        // "Pump1 " trims to equal strings, so nothing is written.
                        if (enteredNameBLE != connectedNameBLE) {
                            mViewModel.writeBLENameCommunication(
                                SampleGattAttributes.convertName(
                                    requireView().findViewById<TextInputEditText>(R.id.edittext_macid_name).text.toString()
                                        .trim()
                                )
                            )
                        }
                        // Returning true consumes Enter, so the field does not insert a newline or
                        // move focus; any other key returns false and is handled normally.
                        return true
                    }
                    return false
                }
            })
        initObserverForSystemKeyboardVisibility()
    }

    private fun initObserverForSystemKeyboardVisibility() {
        rootView?.let { view ->
            // Register global layout listener for keyboard visibility
            val viewTreeObserver = view.viewTreeObserver
            // The listener fires on every layout pass of the whole view tree, so the visibility
            // check below runs often and must stay cheap.
            viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val scope = CoroutineScope(Dispatchers.Main)

                    // runCatching swallows any exception in the block, for example requireView
                    // throwing IllegalStateException when a layout pass arrives after the
                    // fragment's view is gone.
                    scope.runCatching {
                        // While the keyboard is showing, the edit field replaces the label; when
                        // it hides, the label comes back. Visibility therefore follows the
                        // keyboard, not focus.
                        if (isSystemKeyboardVisible(rootView!!)) {
                            visible(requireView().findViewById<TextInputLayout>(R.id.text_input_name))
                            gone(requireView().findViewById<AppCompatTextView>(R.id.text_bluetooth))
                        } else {
                            gone(requireView().findViewById<TextInputLayout>(R.id.text_input_name))
                            visible(requireView().findViewById<AppCompatTextView>(R.id.text_bluetooth))
                        }
                    }
                }
            })
        }
    }

    private fun init() {
        // Reads the navigation arguments; the BLE name is taken from "macId", while macID is taken
        // from "dynamicTitle".
        componentToMonitor = arguments?.getBoolean("componentToMonitor") ?: false
        macID = arguments?.getString("dynamicTitle") ?: ""
        mViewModel.getBLEName().value = arguments?.getString("macId") ?: ""
        if (componentToMonitor) {
            // Bundle.getInt returns 0 for a missing key, so an absent sensor id becomes the string
            // "0".
            mViewModel.SensorId.value = arguments?.getInt("sensorID").toString()
            mViewModel.SensorTypeId.value = arguments?.getInt("sensorTypeID").toString()
            // Missing component or asset ids default to "0", which checkBlEConnection and the menu
            // treat as not available.
            mViewModel.getComponentID().value = arguments?.getString("componentID") ?: "0"
            mViewModel.getDeviceID().value = arguments?.getString("assetId") ?: "0"
            mViewModel.getCustomerID().value = arguments?.getInt("CustomerId", 0) ?: 0
            // Clears every compound drawable on the label, so the tap-to-edit affordance of live
            // mode is not shown; no click listener is set in this branch.
            requireView().findViewById<AppCompatTextView>(R.id.text_bluetooth)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0,
                0, 0
            )
            requireView().findViewById<AppCompatTextView>(R.id.text_bluetooth).text =
                getString(R.string.ble_name) + mViewModel.getBLEName().value
            visible(requireView().findViewById<AppCompatTextView>(R.id.text_bluetooth))
        } else {
            initBle()
        }
        // Read after the mode branch; checkBlEConnection and the meter-data observer depend on it.
        isCompAdd = arguments?.getBoolean("componentAddToMonitor") ?: false
        mViewModel.getComponentToMonitor().value = componentToMonitor
        // Set Monitor view
        requireView().findViewById<SpeedView>(R.id.radial_speed_view).maxSpeed = 2f
        requireView().findViewById<SpeedView>(R.id.horizontal_speed_view).maxSpeed = 2f
        requireView().findViewById<SpeedView>(R.id.axial_speed_view).maxSpeed = 2f
        requireView().findViewById<SpeedView>(R.id.surface_temp_speed_view).maxSpeed = 365f
        requireView().findViewById<SpeedView>(R.id.surface_temp_speed_view).minSpeed = -40f
        requireView().findViewById<SpeedView>(R.id.probe_temp_speed_view).minSpeed = -40f
        requireView().findViewById<SpeedView>(R.id.probe_temp_speed_view).maxSpeed = 365f
        // The callback can be enabled or disabled here
        val callback = object : OnBackPressedCallback(true /** enabled by default */) {
            override fun handleOnBackPressed() {
                // The connection handler is removed before the decision; if the user cancels the
                // disconnect dialog, its negative button adds the handler back.
                mViewModel.removeConnectionHandler()
                if (!componentToMonitor) {
                    showBleDisconnectDialog()
                } else {
                    findNavController().popBackStack()
                }

            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun checkBlEConnection() {
        if (isCompAdd) {
            // A just-added component needs the BLE link opened first; the spinner stays up until
            // the download or close observers clear it.
            mViewModel.connectBle(activity as AppCompatActivity)
            loadingDialog.setLoading(true)
        }

        // The meter fetch runs in both modes; getMonitorData decides whether it can run or must
        // show an error.
        getMonitorData()
        // When either id is still "0" in component mode, the ViewModel is asked to authorize the
        // device using the cached user id (parsed as Int) and macID.
        if (componentToMonitor && (mViewModel.getComponentID().value == "0" || mViewModel.getDeviceID().value == "0")) {
            mViewModel.deviceAuthorization(
                cache.getString("userID")!!.toInt(),
                macID!!
            )
        }
        // These hides take effect only if the menu already exists; onCreateOptionsMenu applies the
        // same "0" rule by itself when it runs later.
        if (mViewModel.getComponentID().value == "0") {
            mMenu?.let {
                it.findItem(R.id.action_comp)?.isVisible = false
            }
        }
        if (mViewModel.getDeviceID().value == "0") {
            mMenu?.let {
                it.findItem(R.id.action_asset)?.isVisible = false
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
        }
    }

    /**
     * Public and called again from the connection-status and firmware observers, so each change
     * redraws these texts from the ViewModel's current values.
     */
    fun updateCommunicationUI() {

        visible(requireView().findViewById<AppCompatTextView>(R.id.text_firmwere_version))

        requireView().findViewById<AppCompatTextView>(R.id.text_firmwere_version).text =
            getString(R.string.firmwere_version) + getString(R.string.ble_version)
        if (!componentToMonitor) {
            cache.getString("BleCommunication")
            // A last-communication value of "0" means none is known, and the existing text is left
            // unchanged.
            if (mViewModel.getMLastCommunication().value != "0") {
                requireView().findViewById<AppCompatTextView>(R.id.text_last_recorded_time).text =
                    getString(R.string.last_comunication) + mViewModel.getMLastCommunication().value
            }
            // update firmwere
            visible(requireView().findViewById<AppCompatTextView>(R.id.text_firmwere_version))
            // When the firmware revision is still "0", a read is requested; the resulting value
            // reaches getFirmwareRevision's observer, which calls this method again.
            if (mViewModel.getFirmwareRevision().value != "0") {
                requireView().findViewById<AppCompatTextView>(R.id.text_firmwere_version).text =
                    getString(R.string.firmwere_version) + mViewModel.getFirmwareRevision().value
            } else {
                mViewModel.readCommunication()
            }
        }
    }

    /**
     * Shown only in live mode. OK disconnects BLE; Cancel leaves the connection and restores the
     * handler that the back or home handler removed.
     */
    private fun showBleDisconnectDialog() {
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.label_alert))
            .setMessage(getString(R.string.bluetooth_disconnect))
            .setPositiveButton(
                R.string.ok,
                android.content.DialogInterface.OnClickListener { dialog, _ ->
                    mViewModel.disconnectBle(activity as AppCompatActivity)
                    dialog.dismiss()
                }).setNegativeButton(
                R.string.cancel
            ) { dialog, _ ->
                dialog.dismiss()
                mViewModel.addConnectionHandler()
            }.show()
    }

    private fun getMonitorData() {
        // && binds tighter than ||: the fetch runs when both sensor ids are set, or whenever the
        // screen is not in component mode.
        if (mViewModel.SensorId.value != null && mViewModel.SensorTypeId.value != null || !componentToMonitor) {
            if (CheckNetworkConnection.isOnline(context)) {
                mViewModel.getMonitorMeterData(
                    mViewModel.SensorId.value!!,
                    mViewModel.SensorTypeId.value!!
                )
            } else {
                val rootLayout = requireView().findViewById<ConstraintLayout>(R.id.root_layout_views)
                // With no network, a network error is shown on the root layout and no request is
                // made.
                CheckNetworkConnection.showNetworkError(rootLayout)
            }
        } else {
            // In component mode with a missing sensor id or type, no request is made and an alert
            // is shown instead.
            showErrorDialog(
                getString(R.string.label_alert),
                getString(R.string.sensor_no_data_found)
            )
        }
    }

    private fun observeLiveData() {
        with(mViewModel) {
            getMonitorMeterDataLiveData().observe(
                viewLifecycleOwner,
                Observer<Resource<MonitorMeterData?>> { resource ->

                    when (resource.status) {
                        Status.SUCCESS -> {
                            // While a component is being added, meter results are ignored and the
                            // spinner is kept on; the download observer clears isCompAdd later.
                            if (isCompAdd) {
                                loadingDialog.setLoading(true)
                                return@Observer
                            } else if (mViewModel.getBLEDataDownload().value == "" || mViewModel.getBLEDataDownload().value == "Finished" || isCompAdd) {
                                loadingDialog.setLoading(false)
                            }

                            if (resource.data?.result != null) {
                                updateUIData(resource.data.result!!)
                            } else {
                                // A response without a result shows its userMessage only in
                                // component mode; live mode ignores it.
                                if (this@MonitorFragment.componentToMonitor) {
                                    resource.data?.userMessage?.let { showErrorDialog(getString(R.string.label_alert), it) }
                                }
                            }
                        }

                        else -> {}
                    }
                })
            // Each status change first refreshes the communication texts; the menu icon is
            // switched only once the menu exists, and a null status leaves it unchanged.
            isBleConnectionStatus().observe(viewLifecycleOwner,
                Observer<Boolean?> { result ->
                    updateCommunicationUI()
                    if (mMenu != null) {
                        if (result != null) {
                            if (result) {
                                mMenu?.let {
                                    it.findItem(R.id.action_ble)?.icon = ContextCompat.getDrawable(
                                        requireView().findViewById<ConstraintLayout>(R.id.root_layout_views).context,
                                        R.drawable.ic_bluetooth_connect
                                    )
                                }
                            } else {
                                mMenu?.let {
                                    it.findItem(R.id.action_ble)?.icon = ContextCompat.getDrawable(
                                        requireView().findViewById<ConstraintLayout>(R.id.root_layout_views).context,
                                        R.drawable.ic_bluetooth
                                    )
                                }
                            }
                        }
                    }
                })
            getFirmwareRevision().observe(viewLifecycleOwner, Observer<String?> { updateCommunicationUI() })
            getBatteryvalue().observe(viewLifecycleOwner, Observer<Float?> { result ->
                if (result != null) {
                    // The cases are tested in order, so shared edges go to the first match: 2.5
                    // gives empty, 2.6 and 2.7 give 30%, 2.8 and 3.0 give 60%, and anything above
                    // 3.0 gives 100%.
                    if (result <= 2.5) {
                        requireView().findViewById<AppCompatImageView>(R.id.text_batery)
                            .setImageResource(R.drawable.ic_battery_0)
                    } else if (result >= 2.5 && result <= 2.7) {
                        requireView().findViewById<AppCompatImageView>(R.id.text_batery)
                            .setImageResource(R.drawable.ic_battery_30_)
                    } else if (result >= 2.7 && result <= 3.0) {
                        requireView().findViewById<AppCompatImageView>(R.id.text_batery)
                            .setImageResource(R.drawable.ic_battery_60_)
                    } else if (result >= 3.0) {
                        requireView().findViewById<AppCompatImageView>(R.id.text_batery)
                            .setImageResource(R.drawable.ic_battery_100)
                    }
                }
            })

            getRadialTempValue().observe(viewLifecycleOwner, Observer<Float?> { result ->
                if (result != null) {
                    // Unlike the other gauges, the radial one is moved without an explicit
                    // duration and uses the SpeedView default.
                    requireView().findViewById<SpeedView>(R.id.radial_speed_view).speedTo(formatValue(result))
                }
            })
            getHorizontalTempValue().observe(viewLifecycleOwner, Observer<Float?> { result ->
                if (result != null) {
                    requireView().findViewById<SpeedView>(R.id.horizontal_speed_view)
                        .speedTo(formatValue(result), 4000)
                }
            })

            getAxialTempValue().observe(viewLifecycleOwner, Observer<Float?> { result ->
                if (result != null) {
                    requireView().findViewById<SpeedView>(R.id.axial_speed_view)
                        .speedTo(formatValue(result), 4000)
                }
            })

            getSurfaceTempValue().observe(viewLifecycleOwner, Observer<Float?> { result ->
                if (result != null) {
                    requireView().findViewById<SpeedView>(R.id.surface_temp_speed_view)
                        .speedTo(formatValue(result), 4000)
                }
            })

            getProbeTempValue().observe(viewLifecycleOwner, Observer<Float?> { result ->
                if (result != null) {
                    requireView().findViewById<SpeedView>(R.id.probe_temp_speed_view)
                        .speedTo(formatValue(result), 4000)
                }
            })

            isBleConnectionClosed().observe(
                viewLifecycleOwner,
                Observer<Boolean?> { closed ->
                    if (closed == true) {
                        loadingDialog.setLoading(false)
                    }
                }
            )


            getMetersDataLiveData().observe(
                viewLifecycleOwner,
                Observer<Resource<TrendsData?>> { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            loadingDialog.setLoading(false)
                        }

                        // Only this meter request shows the spinner while loading; every other
                        // status hides it.
                        Status.LOADING -> {
                            loadingDialog.setLoading(true)

                        }

                        else -> {
                            loadingDialog.setLoading(false)
                        }
                    }
                })

            getMeterDataLiveData().observe(
                viewLifecycleOwner,
                Observer<Resource<PostMetersResponse?>> { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            loadingDialog.setLoading(false)
                        }

                        // Loading is ignored here, so posting meter data shows no spinner of its
                        // own.
                        Status.LOADING -> {
                        }

                        else -> {
                            loadingDialog.setLoading(false)
                        }
                    }
                })

            getBLEDataDownload().observe(viewLifecycleOwner,Observer<String?> { result ->
                customPrintln("BLEDataDownload :: $result")
                result?.let {
                    // "Initial" means a download is running. Both "" and "Finished" end it and
                    // also write componentAddToMonitor=false back into the arguments, so a later
                    // init reads false instead of restarting the add flow. Other values are only
                    // logged.
                    when(result){
                        "Initial" -> {
                            loadingDialog.setLoading(true)
                        }
                        "" ->{
                            loadingDialog.setLoading(false)
                            arguments?.putBoolean("componentAddToMonitor",false)
                            isCompAdd = false
                        }
                        "Finished" -> {
                            loadingDialog.setLoading(false)
                            arguments?.putBoolean("componentAddToMonitor",false)
                            isCompAdd = false
                        }
                    }
                }
            })
        }
    }

    /**
     * Called only from the meter-data SUCCESS observer with a non-null Result; the time text is
     * always set, gauges and battery only in component mode.
     */
    private fun updateUIData(result: Result) {
        requireView().findViewById<AppCompatTextView>(R.id.text_last_recorded_time).text =
            getString(R.string.last_comunication) + getDateFormatTime(result.time)
        if (result.status != null) {
            // "R", "G" and "Y" select faulty, healthy and needs-attention icons; any other
            // non-null status gets the deactivated icon, and a null status leaves the icon
            // unchanged.
            when (result.status) {
                "R" -> {
                    requireView().findViewById<AppCompatTextView>(R.id.text_machine_health)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_faulty, 0)
                }
                "G" -> {
                    requireView().findViewById<AppCompatTextView>(R.id.text_machine_health)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_healthy, 0)
                }
                "Y" -> {
                    requireView().findViewById<AppCompatTextView>(R.id.text_machine_health)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_needs_attention,
                            0
                        )
                }
                else -> {
                    requireView().findViewById<AppCompatTextView>(R.id.text_machine_health)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            R.drawable.ic_deactive_status, 0
                        )
                }
            }
        }
        if (componentToMonitor) {
            requireView().findViewById<SpeedView>(R.id.radial_speed_view)
                .speedTo(result.radial.toFloat(), 4000)
            requireView().findViewById<SpeedView>(R.id.horizontal_speed_view)
                .speedTo(result.horizontal.toFloat(), 4000)
            requireView().findViewById<SpeedView>(R.id.axial_speed_view).speedTo(
                result.axial.toFloat(),
                4000
            )
            requireView().findViewById<SpeedView>(R.id.surface_temp_speed_view).speedTo(
                result.surfaceTemp.toFloat(),
                4000
            )
            requireView().findViewById<SpeedView>(R.id.probe_temp_speed_view).speedTo(
                result.probeTemp.toFloat(), 4000
            )
            // Battery here is a 0 to 100 scale, unlike the voltage-style thresholds in the
            // LiveData observer: 0 or less is empty, 1-30, 31-60 and 61-100 pick their icons, and
            // a value above 100 leaves the icon as it was.
            if (result.battery <= 0) {
                requireView().findViewById<AppCompatImageView>(R.id.text_batery)
                    .setImageResource(R.drawable.ic_battery_0)
            } else if (result.battery >= 1 && result.battery <= 30) {
                requireView().findViewById<AppCompatImageView>(R.id.text_batery)
                    .setImageResource(R.drawable.ic_battery_30_)
            } else if (result.battery >= 31 && result.battery <= 60) {
                requireView().findViewById<AppCompatImageView>(R.id.text_batery)
                    .setImageResource(R.drawable.ic_battery_60_)
            } else if (result.battery >= 61 && result.battery <= 100) {
                requireView().findViewById<AppCompatImageView>(R.id.text_batery)
                    .setImageResource(R.drawable.ic_battery_100)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_monitoring, menu)
        mMenu = menu
        // Reads the mode straight from the arguments rather than the field, so the result is the
        // same whether or not init has run yet.
        if (arguments?.getBoolean("componentToMonitor") == true) {
            menu.findItem(R.id.action_reload).isVisible = false
            menu.findItem(R.id.action_ble).isVisible = false
            menu.findItem(R.id.action_comp).isVisible = false
            menu.findItem(R.id.action_asset).isVisible = false
        } else {
            menu.findItem(R.id.action_reload).isVisible = true
            menu.findItem(R.id.action_ble).isVisible = true
            menu.findItem(R.id.action_comp).isVisible = true
            menu.findItem(R.id.action_asset).isVisible = true
            // Each id found as "0" hides its own item here.
            if (mViewModel.getComponentID().value == "0") {
                menu.findItem(R.id.action_comp).isVisible = false
            }
            if (mViewModel.getDeviceID().value == "0") {
                menu.findItem(R.id.action_asset).isVisible = false
            }
        }
        // Alert configuration is offered only to cached roles "1" and "3"; any other or missing
        // role hides it.
        menu.findItem(R.id.action_config_alert).isVisible =
            cache.getString("userRoleId") == "1" || cache.getString("userRoleId") == "3"
        // Sets the BLE icon from the current connection status, because the status observer skips
        // icon updates while mMenu is null.
        if (mViewModel.isBleConnectionStatus().value == true) {
            mMenu?.let {
                it.findItem(R.id.action_ble)?.icon = ContextCompat.getDrawable(
                    requireView().findViewById<ConstraintLayout>(R.id.root_layout_views).context,
                    R.drawable.ic_bluetooth_connect
                )
            }
        } else {
            mMenu?.let {
                it.findItem(R.id.action_ble)?.icon = ContextCompat.getDrawable(
                    requireView().findViewById<ConstraintLayout>(R.id.root_layout_views).context,
                    R.drawable.ic_bluetooth
                )
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button follows the same path as the back callback in init.
            android.R.id.home -> {
                mViewModel.removeConnectionHandler()
                if (!componentToMonitor) {
                    showBleDisconnectDialog()
                } else {
                    findNavController().popBackStack()
                }
            }

            R.id.action_trend -> {

                // SensorId and the customer id go into the bundle as their nullable values, while
                // the component id is turned into text, so a null becomes the string "null".
                val bundle = bundleOf(
                    "macId" to macID,
                    "CustomerId" to mViewModel.getCustomerID().value,
                    "sensorID" to mViewModel.SensorId.value,
                    "componentID" to mViewModel.getComponentID().value.toString()
                )
                findNavController().navigate(
                    R.id.action_monitor_to__Trends, bundle
                )
            }

            R.id.action_config_alert -> {
                val bundle = bundleOf(
                    "macId" to macID,
                    "CustomerId" to mViewModel.getCustomerID().value,
                    "sensorID" to mViewModel.SensorId.value,
                    "componentID" to mViewModel.getComponentID().value.toString()
                )
                findNavController().navigate(
                    R.id.action_monitor_to__configure_alert, bundle
                )
            }

            R.id.action_sensor_details -> {
                val bundle = bundleOf(
                    "sensorID" to mViewModel.SensorId.value.toString(),
                    "assetId" to mViewModel.getDeviceID().value.toString(),
                    "componentId" to mViewModel.getComponentID().value.toString()
                )
                findNavController().navigate(
                    R.id.action_monitor_to_sensorDetailsFragment, bundle
                )
            }

            R.id.action_ble -> {
                // The spinner is cleared before leaving for the scan screen, which is opened with
                // isFromHomeScreen set to true.
                loadingDialog.setLoading(false)
                val bundle = bundleOf(
                    "isFromHomeScreen" to true
                )
                findNavController().navigate(R.id.action_ScanDevicesFragment, bundle)
            }

            R.id.action_comp -> {
                // The item can still be tapped if the menu was built before the id changed to "0",
                // so the tap shows an alert instead of navigating.
                if (mViewModel.getComponentID().value == "0") {
                    showAlertDialog(
                        requireView().findViewById<SpeedView>(R.id.radial_speed_view).context,
                        getString(R.string.label_component_not_available)
                    )
                } else {
                    val bundle = bundleOf(
                        "macId" to macID,
                        "sensorID" to mViewModel.SensorId.value,
                        "MonitorToComponent" to true,
                        "componentId" to mViewModel.getComponentID().value.toString(),
                        "assetId" to mViewModel.getDeviceID().value.toString()
                    )
                    findNavController().navigate(
                        R.id.action_monitor_to_componentDetailFragment, bundle
                    )
                }
            }

            R.id.action_asset -> {
                if (mViewModel.getDeviceID().value == "0") {
                    showAlertDialog(
                        requireView().findViewById<SpeedView>(R.id.radial_speed_view).context,
                        getString(R.string.no_asset_available)
                    )
                } else {
                    val assetDeviceID = mViewModel.getDeviceID().value
                    val bundle = bundleOf(
                        "macId" to macID,
                        "sensorID" to mViewModel.SensorId.value,
                        "MonitorToComponent" to true,
                        "componentId" to mViewModel.getComponentID().value.toString(),
                        "deviceID" to assetDeviceID?.toInt()
                    )
                    findNavController().navigate(
                        R.id.action_monitor_to_nav_aassetDetails, bundle
                    )
                }
            }

            R.id.action_reload -> {
                // Negated form of: download state is "" or "Finished" AND connection status is
                // true. For example, state "Initial" while connected sends no RMS write, and state
                // "Finished" while disconnected sends none either.
                if (!((mViewModel.getBLEDataDownload().value != "" && mViewModel.getBLEDataDownload().value != "Finished") || mViewModel.isBleConnectionStatus().value != true)) {
                    mViewModel.writeRms()
                }
            }

            R.id.action_reports -> {
                AlertDialog.Builder(activity)
                    .setTitle(activity?.getString(R.string.label_alert))
                    .setMessage("Coming soon!")
                    .setCancelable(false)
                    .setPositiveButton(
                        activity?.getString(R.string.ok)
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Every case above except else falls through to here and reports the item as handled.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        println("## onDestroy")
        // Disconnects BLE whenever the fragment is destroyed, whatever the mode, and casts the
        // host activity to AppCompatActivity.
        mViewModel.disconnectBle(activity as AppCompatActivity)
    }
}
