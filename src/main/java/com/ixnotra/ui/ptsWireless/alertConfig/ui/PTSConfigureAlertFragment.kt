/*
 * Shows and edits one sensor's alarm and warning limits for three vibration axes and a temperature
 * value. onViewCreated reads the sensor ID and the cached enterprise ID, asks the view model for
 * the current settings and observes two LiveData streams. When the fetch succeeds, updateViewData
 * fills eight text fields and four checkboxes, and it stores the device type and customer ID that
 * the update path later sends back. Pressing update checks that no warning exceeds its alarm,
 * builds eight PTSWarningConfig entries, copies each entry's duration from the fetched settings
 * and submits the list.
 */
package com.ixnotra.ui.ptsWireless.alertConfig.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import com.google.gson.GsonBuilder
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.ptsWireless.alertConfig.data.AlertResult
import com.ixnotra.ui.ptsWireless.alertConfig.data.PTSAlertConfig
import com.ixnotra.ui.ptsWireless.alertConfig.data.PTSAlertRequest
import com.ixnotra.ui.ptsWireless.alertConfig.data.PTSWarningConfig
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.setSafeOnClickListener
import kotlinx.android.synthetic.main.configure_pts_alert_fragment.*
import javax.inject.Inject

class PTSConfigureAlertFragment : BaseFragment<PTSConfigureAlertViewModel>() {
    /**
     * Last fetched settings, set on a successful fetch. The update click reads it only to copy
     * durations, so before any fetch succeeds the entries keep the duration set in their
     * constructor.
     */
    var resultDataList: AlertResult? = null
    var sensorID = 0
    var alertConfigDataList = ArrayList<PTSAlertConfig>()
    var warningConfigDataList = ArrayList<PTSWarningConfig>()
    /**
     * Starts from the cached enterprise ID, then updateViewData overwrites it with the customerID
     * of the last fetched alert config. Both the request and every update entry use it.
     */
    private var CustomerID: Int = 0
    /**
     * Stays 0 until updateViewData copies the device type of the last fetched alert config, so an
     * update sent before a fetch succeeds carries 0.
     */
    private var DeviceType: Int = 0
    private var SensorType: Int = 0
    /**
     * Set as the alertTypeID of the four alarm entries; WarningAlertTypeID is set on the four
     * warning entries. The duration merge matches fetched configs against these values together
     * with paramType.
     */
    private var AlarmAlertTypeID: Int = 4
    private var WarningAlertTypeID: Int = 3
    /**
     * Set to true once the view has been filled and also when the fetch fails.
     */
    var isDataSet: Boolean = false

    private lateinit var loadingDialog: LoadingDialog

    @Inject
    lateinit var cache: IxnoTraCache

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.configure_pts_alert_fragment, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * The order of steps matters: injection must come before cache is read, CustomerID must be set
     * before callApiData builds its request, and loadingDialog must exist before the observers
     * call setLoading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAppComponent().inject(this)
        initViewModel(PTSConfigureAlertViewModel::class.java)
        recordScreenView("PTSConfigureAlertFragment")
        // A missing bundle gives sensor ID 0. A bundle without the key also gives 0, because
        // getInt defaults to 0.
        sensorID = arguments?.getInt("sensorID") ?: 0
        loadingDialog = LoadingDialog(view.context)
        // Needs "enterpriseID" to be cached as an integer string. A null value fails at !!, and
        // non-numeric text fails in toInt.
        CustomerID = cache.getString("enterpriseID")!!.toInt()
        callApiData()
        observeLiveData()
        clickListener()
    }

    private fun clickListener() {
        val updateBtn: Button = requireView().findViewById(R.id.update_config_button)
        // The four blocks below run in the order x, y, z, temperature, and the first failing pair
        // stops the click before anything is built or sent.
        updateBtn.setSafeOnClickListener {
            // A pair is only validated when at least one of its values is non-zero
            if (edt_vibration_x_warning.text.toString().isNotEmpty() && edt_vibration_x_alarm.text.toString().isNotEmpty() &&
                (edt_vibration_x_warning.text.toString()
                    .toDouble() != 0.0 || edt_vibration_x_alarm.text.toString()
                    .toDouble() != 0.0)
            ) {
                if(edt_vibration_x_warning.text.toString()
                        .toDouble() > edt_vibration_x_alarm.text.toString()
                        .toDouble()) {
                    showToast(getString(R.string.vibration_x) + " " + getString(R.string.alarm_value_grater_warning))
                    return@setSafeOnClickListener
                }
            }
            if (edt_vibration_y_warning.text.toString().isNotEmpty() && edt_vibration_y_alarm.text.toString().isNotEmpty() &&
                (edt_vibration_y_warning.text.toString()
                    .toDouble() != 0.0 || edt_vibration_y_alarm.text.toString()
                    .toDouble() != 0.0)
            ) {
                if (edt_vibration_y_warning.text.toString()
                        .toDouble() > edt_vibration_y_alarm.text.toString()
                        .toDouble()) {
                    showToast(getString(R.string.vibration_y) + " " + getString(R.string.alarm_value_grater_warning))
                    return@setSafeOnClickListener
                }
            }
            if (edt_vibration_z_warning.text.toString().isNotEmpty() && edt_vibration_z_alarm.text.toString().isNotEmpty() &&
                (edt_vibration_z_warning.text.toString()
                    .toDouble() != 0.0 || edt_vibration_z_alarm.text.toString()
                    .toDouble() != 0.0)
            ) {
                if (edt_vibration_z_warning.text.toString().toDouble() > edt_vibration_z_alarm.text.toString()
                        .toDouble()) {
                    showToast(getString(R.string.vibration_z) + " " + getString(R.string.alarm_value_grater_warning))
                    return@setSafeOnClickListener
                }
            }
            if (edt_chip_warning.text.toString().isNotEmpty() && edt_chip_alarm.text.toString().isNotEmpty() &&
                (edt_chip_warning.text.toString()
                    .toDouble() != 0.0 || edt_chip_alarm.text.toString()
                    .toDouble() != 0.0)
            ) {
                if (edt_chip_warning.text.toString().toDouble() > edt_chip_alarm.text.toString()
                        .toDouble()) {
                    showToast(getString(R.string.temperature) + " " + getString(R.string.alarm_value_grater_warning))
                    return@setSafeOnClickListener
                }
            }
            // Empty fields default to 0.0 below, so a blank limit is sent as zero rather than left
            // out.
            var jsonObject = ArrayList<PTSWarningConfig>()
            val xAlarmValue =
                if (edt_vibration_x_alarm.text.toString().isNotEmpty()) edt_vibration_x_alarm.text.toString()
                    .toDouble() else 0.0
            val yAlarmValue =
                if (edt_vibration_y_alarm.text.toString().isNotEmpty()) edt_vibration_y_alarm.text.toString()
                    .toDouble() else 0.0
            val zAlarmValue =
                if (edt_vibration_z_alarm.text.toString().isNotEmpty()) edt_vibration_z_alarm.text.toString()
                    .toDouble() else 0.0
            val chipAlarmValue = if (edt_chip_alarm.text.toString()
                    .isNotEmpty()
            ) edt_chip_alarm.text.toString().toDouble() else 0.0

            val xWarningValue = if (edt_vibration_x_warning.text.toString()
                    .isNotEmpty()
            ) edt_vibration_x_warning.text.toString().toDouble() else 0.0
            val yWarningValue = if (edt_vibration_y_warning.text.toString()
                    .isNotEmpty()
            ) edt_vibration_y_warning.text.toString().toDouble() else 0.0
            val zWarningValue = if (edt_vibration_z_warning.text.toString()
                    .isNotEmpty()
            ) edt_vibration_z_warning.text.toString().toDouble() else 0.0
            val chipWarningValue = if (edt_chip_warning.text.toString().isNotEmpty()
            ) edt_chip_warning.text.toString().toDouble() else 0.0

        // The same limit is passed in two argument slots. The code 10 is the one that
        // updateViewData maps to the vibration x fields, and 11, 12 and 13 follow for y, z and
        // temperature.
        var jsonObjectXAlarm =
                PTSWarningConfig(
                    AlarmAlertTypeID,
                    sensorID.toString(),
                    DeviceType,
                    0,
                    chk_vibration_x.isChecked,
                    xAlarmValue,
                    "Vibration x",
                    xAlarmValue,
                    10,
                    CustomerID
                )
            // The alarm and warning entries of a parameter share one checkbox, so both are enabled
            // or disabled together.
            var jsonObjectXWarning =
                PTSWarningConfig(
                    WarningAlertTypeID,
                    sensorID.toString(),
                    DeviceType,
                    0,
                    chk_vibration_x.isChecked,
                    xWarningValue,
                    "Vibration x",
                    xWarningValue,
                    10,
                    CustomerID
                )
            var jsonObjectYAlarm =
                PTSWarningConfig(
                    AlarmAlertTypeID,
                    sensorID.toString(),
                    DeviceType,
                    0,
                    chk_vibration_y.isChecked,
                    yAlarmValue,
                    "Vibration y",
                    yAlarmValue,
                    11,
                    CustomerID
                )
            var jsonObjectYWarning =
                PTSWarningConfig(
                    WarningAlertTypeID,
                    sensorID.toString(),
                    DeviceType,
                    0,
                    chk_vibration_y.isChecked,
                    yWarningValue,
                    "Vibration y",
                    yWarningValue,
                    11,
                    CustomerID
                )
            var jsonObjectZAlarm =
                PTSWarningConfig(
                    AlarmAlertTypeID,
                    sensorID.toString(),
                    DeviceType,
                    0,
                    chk_vibration_z.isChecked,
                    zAlarmValue,
                    "Vibration z",
                    zAlarmValue,
                    12,
                    CustomerID
                )
            var jsonObjectZWarning =
                PTSWarningConfig(
                    WarningAlertTypeID,
                    sensorID.toString(),
                    DeviceType,
                    0,
                    chk_vibration_z.isChecked,
                    zWarningValue,
                    "Vibration z",
                    zWarningValue,
                    12,
                    CustomerID
                )
            var jsonObjectCAlarm =
                PTSWarningConfig(
                    AlarmAlertTypeID,
                    sensorID.toString(),
                    DeviceType,
                    0,
                    chk_chip.isChecked,
                    chipAlarmValue,
                    "Temperature",
                    chipAlarmValue,
                    13,
                    CustomerID
                )
            var jsonObjectCWarning =
                PTSWarningConfig(
                    WarningAlertTypeID,
                    sensorID.toString(),
                    DeviceType,
                    0,
                    chk_chip.isChecked,
                    chipWarningValue,
                    "Temperature",
                    chipWarningValue,
                    13,
                    CustomerID
                )


            // The list always holds eight entries in the order x, y, z, temperature, with the
            // alarm entry before the warning entry for each.
            jsonObject.add(jsonObjectXAlarm)
            jsonObject.add(jsonObjectXWarning)
            jsonObject.add(jsonObjectYAlarm)
            jsonObject.add(jsonObjectYWarning)
            jsonObject.add(jsonObjectZAlarm)
            jsonObject.add(jsonObjectZWarning)
            jsonObject.add(jsonObjectCAlarm)
            jsonObject.add(jsonObjectCWarning)
        // For every fetched warning config, each entry with the same paramType and alertTypeID
        // takes its duration. Nothing else from the fetched configs is copied.
        resultDataList?.warningConfigs?.forEach { warningObject ->
                jsonObject.forEach {
                if(warningObject.paramType == it.paramType && warningObject.alertTypeID == it.alertTypeID){
                    it.duration = warningObject.duration
                }
            }
            }
            // Runs after the warning pass with the same matching rule, so if a fetched alert
            // config and a fetched warning config both match an entry, the alert config's duration
            // is kept.
            resultDataList?.alertConfigs?.forEach { warningObject ->
                jsonObject.forEach {
                    if(warningObject.paramType == it.paramType && warningObject.alertTypeID == it.alertTypeID){
                        it.duration = warningObject.duration
                    }
                }
            }


            updateApiData(jsonObject)
        }

        // Unchecking select-all also unchecks all four parameter boxes, not just itself.
        chk_select_all.setOnCheckedChangeListener { buttonView, isChecked ->
            checkAll(isChecked)
        }
    }

    /**
     * Sets the four parameter checkboxes together. The select-all box itself is not touched here.
     */
    private fun checkAll(isChecked: Boolean) {
        chk_vibration_x.isChecked = isChecked
        chk_vibration_y.isChecked = isChecked
        chk_vibration_z.isChecked = isChecked
        chk_chip.isChecked = isChecked
    }

    /**
     * Offline, no request is made and the error is shown on root_layout_view. The view then keeps
     * its layout defaults until callApiData runs again.
     */
    fun callApiData() {

        if (CheckNetworkConnection.isOnline(context)) {
            // The request carries 1, the customer ID and the sensor ID, in that order.
            mViewModel.getPTSConfigAlert(
                PTSAlertRequest(1, CustomerID, sensorID)
            )
        } else {
            CheckNetworkConnection.showNetworkError(requireView().findViewById(R.id.root_layout_view))
        }
    }

    /**
     * Sends the entries as given. The view model's updateConfigAlert receives the list itself, not
     * the JSON string built here.
     */
    fun updateApiData(
        jsonObject: ArrayList<PTSWarningConfig>) {
        if (CheckNetworkConnection.isOnline(context)) {

            val gson = GsonBuilder().create()

            val updateAlertConfig = gson.toJson(jsonObject)
            mViewModel.updateConfigAlert(jsonObject)
        } else {
            CheckNetworkConnection.showNetworkError(requireView().findViewById(R.id.root_layout_view))
        }
    }

    private fun observeLiveData() {

        // Both observers are bound to viewLifecycleOwner, so they stop delivering once the
        // fragment's view is destroyed.
        mViewModel.configAlertLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> loadingDialog.setLoading(true)
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    alertConfigDataList.clear()
                    // A successful response needs result and its alertConfigs to be non-null, or
                    // the !! throws. Both lists are cleared first so that a repeated fetch does
                    // not append duplicates.
                    alertConfigDataList.addAll(resource.data?.result?.alertConfigs!!)
                    warningConfigDataList.clear()
                    warningConfigDataList.addAll(resource.data.result.warningConfigs)
                    resultDataList = resource.data.result
                    updateViewData(resultDataList!!)
                }
                Status.ERROR -> {
                    // Marks the screen as settled even though no data was shown. The error code
                    // defaults to 0 and the message to an empty string when they are absent.
                    isDataSet = true
                    loadingDialog.setLoading(false)
                    context?.let {
                        handleErrorCode(it, resource.code ?: 0, resource.message ?: "", cache)
                    }
                }
                else -> {}
            }
        }


        // Only a success toast is shown after an update. The fields are not reloaded from the
        // server.
        mViewModel.configAlertUpdateLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> loadingDialog.setLoading(true)
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    Toast.makeText(context, getString(R.string.Alert_configure_success), Toast.LENGTH_SHORT).show()
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    context?.let {
                        handleErrorCode(it, resource.code ?: 0, resource.message ?: "", cache)
                    }
                }
                else -> {}
            }
        }

    }

    /**
     * Fills the view from alert configs first and warning configs second. For each parameter, the
     * warning config's enabled flag therefore decides the final checkbox state, while each config
     * writes only its own text field.
     */
    private fun updateViewData(result: AlertResult) {
        var checkedCount = 0
        result.alertConfigs.forEach { alertConfig ->
            //can be optimised by making 4 hashmap as key vibrationx(10) y(11) z(12) and temp (13)
            DeviceType = alertConfig.deviceType
            SensorType = alertConfig.sensorType
            CustomerID = alertConfig.customerID

            // Counts enabled alert configs only. A warning config that later unchecks a box does
            // not lower this count.
            if(alertConfig.enabled){
                checkedCount++
            }
            // Any paramType other than 10 to 13 is counted above but not shown in the view.
            when (alertConfig.paramType) {
                10 -> {
                    chk_vibration_x.isChecked = alertConfig.enabled
                    // The tag keeps the loaded enabled flag next to the live checkbox state.
                    chk_vibration_x.tag = alertConfig.enabled
                    edt_vibration_x_alarm.setText(alertConfig.max.toString())
                }

                11 -> {
                    chk_vibration_y.isChecked = alertConfig.enabled
                    chk_vibration_y.tag = alertConfig.enabled
                    edt_vibration_y_alarm.setText(alertConfig.max.toString())
                }

                12 -> {
                    chk_vibration_z.isChecked = alertConfig.enabled
                    chk_vibration_z.tag = alertConfig.enabled
                    edt_vibration_z_alarm.setText(alertConfig.max.toString())
                }

                13 -> {
                    chk_chip.isChecked = alertConfig.enabled
                    chk_chip.tag = alertConfig.enabled
                    edt_chip_alarm.setText(alertConfig.max.toString())
                }
            }
        }
        result.warningConfigs.forEach { warningConfig ->
            when (warningConfig.paramType) {
                10 -> {
                    chk_vibration_x.isChecked = warningConfig.enabled
                    chk_vibration_x.tag = warningConfig.enabled
                    edt_vibration_x_warning.setText(warningConfig.max.toString())
                }

                11 -> {
                    chk_vibration_y.isChecked = warningConfig.enabled
                    chk_vibration_y.tag = warningConfig.enabled
                    edt_vibration_y_warning.setText(warningConfig.max.toString())
                }

                12 -> {
                    chk_vibration_z.isChecked = warningConfig.enabled
                    chk_vibration_z.tag = warningConfig.enabled
                    edt_vibration_z_warning.setText(warningConfig.max.toString())
                }

                13 -> {
                    chk_chip.isChecked = warningConfig.enabled
                    chk_chip.tag = warningConfig.enabled
                    edt_chip_warning.setText(warningConfig.max.toString())
                }
            }
        }
        // With exactly four enabled alert configs, select-all is checked, and its listener then
        // calls checkAll(true), which rechecks all four boxes even if a warning config had
        // unchecked one. With any other count, select-all is left as it was.
        if(checkedCount == 4){
            chk_select_all.isChecked = true
        }

        isDataSet = true
    }


}
