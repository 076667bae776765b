/*
 * Loads the alarm and warning thresholds stored for one sensor, shows them in five rows (X, Y and
 * Z vibration, chip temperature, probe temperature), checks each alarm value against its warning
 * value while the user edits, and sends all five rows back on request. onViewCreated reads the
 * sensor and customer ids from the arguments, asks the view model for the current configuration,
 * then subscribes to its fetch and update LiveData streams and wires the button, checkboxes and
 * text watchers. A successful fetch goes through updateViewData, which fills the fields and then
 * sets isDataSet. That flag keeps the alarm-field watchers idle during the first fill. The update
 * button validates each pair, builds five WarningConfig entries and passes them to the view model.
 */
package com.ixnotra.ui.configurealert

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.configurealert.data.WarningConfig
import com.ixnotra.ui.ptsWireless.alertConfig.data.AlertResult
import com.ixnotra.ui.ptsWireless.alertConfig.data.PTSAlertConfig
import com.ixnotra.ui.ptsWireless.alertConfig.data.PTSAlertRequest
import com.ixnotra.ui.ptsWireless.alertConfig.data.PTSWarningConfig
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.setSafeOnClickListener
import kotlinx.android.synthetic.main.configure_alert_fragment.view.*
import javax.inject.Inject

/**
 * Fragment over ConfigureAlertViewModel; mViewModel, appComponent and recordScreenView come from
 * BaseFragment, and mViewModel is only usable after initViewModel runs in onViewCreated.
 */
class ConfigureAlertFragment : BaseFragment<ConfigureAlertViewModel>() {

    companion object {
        /**
         * Returns a fragment with no arguments, so sensorID would stay empty and callApiData's
         * toInt() would throw; callers need to attach "macId", "sensorID" and "CustomerId"
         * arguments before it is shown.
         */
        fun newInstance() = ConfigureAlertFragment()
    }

    /**
     * Filled by appComponent.inject in onViewCreated and passed to handleErrorCode by both ERROR
     * branches.
     */
    @Inject
    lateinit var cache: IxnoTraCache
    /**
     * Created in onViewCreated before the observers are attached, since every LOADING, SUCCESS and
     * ERROR branch calls setLoading on it.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Sent as the sensor id in every WarningConfig and parsed with toInt() for the fetch request,
     * so it must hold a whole number.
     */
    var sensorID = ""
    var macID = ""
    /**
     * Starts from the "CustomerId" argument, and updateViewData then overwrites it with the
     * customerID of each fetched config.
     */
    private var CustomerID = 0
    /**
     * Sent in every WarningConfig; updateViewData replaces the default 2 with the deviceType of
     * the last fetched config.
     */
    private var DeviceType = 2
    private var SensorType = 2
    /**
     * Holds the last successful fetch result; it is assigned just before updateViewData reads it
     * with !!.
     */
    var resultDataList: AlertResult? = null
    /**
     * Cleared and refilled on each successful fetch, so it always mirrors the latest server
     * response rather than piling up entries.
     */
    var alertConfigDataList = arrayListOf<PTSAlertConfig>()
    var warningConfigDataList = arrayListOf<PTSWarningConfig>()
    /**
     * Stays false until updateViewData has written the server values. While false, the alarm-field
     * watchers do nothing, so the setText calls of the first fill are not judged against warning
     * fields that may still be empty.
     */
    var isDataSet = false
    /**
     * Passed as the first argument of each of the five WarningConfig entries built by the update
     * button.
     */
    private var AlarmAlertTypeID = 1
    private var WarningAlertTypeID = 3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.configure_alert_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection and view-model setup come first because cache and mViewModel are read by every
        // step below.
        appComponent.inject(this)
        initViewModel(ConfigureAlertViewModel::class.java)
        recordScreenView("ConfigureAlertFragment")
        // orEmpty() and the ?: 0 below give empty or zero values when the arguments bundle or a
        // key is missing; getInt already returns 0 for a missing key.
        macID = arguments?.getString("macId").orEmpty()
        sensorID = arguments?.getString("sensorID").orEmpty()
        CustomerID = arguments?.getInt("CustomerId") ?: 0
        loadingDialog = LoadingDialog(view.context)
        // The request goes out before the observers are attached. LiveData hands its latest value
        // to an observer once it becomes active, so a result is still delivered. The click and
        // text listeners only read the views, so they can be wired afterwards.
        callApiData()
        observeLiveData()
        clickListener()
        textChangeListener()
    }

    /**
     * Sets the same live check on all five alarm fields. A non-empty alarm entry is handled in
     * this order: an empty warning clears the alarm and shows a toast; a non-numeric entry, or one
     * in a field that still has focus, is left for later; otherwise an alarm equal to or below its
     * warning is cleared. Example: warning 5.0, alarm 4.5 or 5 is cleared, alarm 6 stays.
     */
    private fun textChangeListener() {
        requireView().edt_chip_alarm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isDataSet) {
                    // Skipping empty text also stops the setText("") calls below from re-entering
                    // the checks, because that call fires this watcher again with an empty string.
                    if (s.toString() != "") {
                        val warningValue: String =
                            requireView().edt_chip_warning.text.toString()
                        // This test comes before the focus test, so with no warning value even the
                        // first typed character is cleared at once.
                        if (warningValue.isEmpty()) {
                            requireView().edt_chip_alarm.setText("")
                            showToast(getString(R.string.warning_value_message))
                        } else if (s.toString().toDoubleOrNull() == null || requireView().edt_chip_alarm.hasFocus()) {
                            // Judged once the entry is a number and the field has lost focus.
                        } else if (warningValue.toDouble() == s.toString().toDouble()) {
                            // Reached only after focus has left, when the focus listener below
                            // re-sets the text. Equal values are rejected here, although the
                            // update button lets them through.
                            requireView().edt_chip_alarm.setText("")
                            showToast(getString(R.string.alarm_value_grater_warning))
                        } else if (warningValue.toDouble() > s.toString().toDouble()) {
                            requireView().edt_chip_alarm.setText("")
                            showToast(getString(R.string.alarm_value_grater_warning))
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Writing the text back unchanged when focus leaves fires afterTextChanged again with
        // hasFocus false, which is what makes the deferred comparison run.
        requireView().edt_chip_alarm.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) requireView().edt_chip_alarm.setText(requireView().edt_chip_alarm.text.toString())
        }
        // Same rule for the probe temperature pair: edt_probe_alarm is judged against
        // edt_probe_warning.
        requireView().edt_probe_alarm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isDataSet) {
                    if (s.toString() != "") {
                        val warningValue: String =
                            requireView().edt_probe_warning.text.toString()
                        if (warningValue.isEmpty()) {
                            requireView().edt_probe_alarm.setText("")
                            showToast(getString(R.string.warning_value_message))
                        } else if (s.toString().toDoubleOrNull() == null || requireView().edt_probe_alarm.hasFocus()) {
                            // Judged once the entry is a number and the field has lost focus.
                        } else if (warningValue.toDouble() == s.toString().toDouble()) {
                            requireView().edt_probe_alarm.setText("")
                            showToast(getString(R.string.alarm_value_grater_warning))
                        } else if (warningValue.toDouble() > s.toString().toDouble()) {
                            requireView().edt_probe_alarm.setText("")
                            showToast(getString(R.string.alarm_value_grater_warning))
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Re-triggers the probe alarm check on focus loss, as for the chip field.
        requireView().edt_probe_alarm.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) requireView().edt_probe_alarm.setText(requireView().edt_probe_alarm.text.toString())
        }

        // Same rule for the X vibration pair; the Y and Z pairs below repeat it with their own
        // fields.
        requireView().edt_vibration_x_alarm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isDataSet) {
                    if (s.toString() != "") {
                        val warningValue: String =
                            requireView().edt_vibration_x_warning.text.toString()
                        if (warningValue.isEmpty()) {
                            requireView().edt_vibration_x_alarm.setText("")
                            showToast(getString(R.string.warning_value_message))
                        } else if (s.toString().toDoubleOrNull() == null || requireView().edt_vibration_x_alarm.hasFocus()) {
                            // Judged once the entry is a number and the field has lost focus.
                        } else if (warningValue.toDouble() == s.toString().toDouble()) {
                            requireView().edt_vibration_x_alarm.setText("")
                            showToast(getString(R.string.alarm_value_grater_warning))
                        } else if (warningValue.toDouble() > s.toString().toDouble()) {
                            requireView().edt_vibration_x_alarm.setText("")
                            showToast(getString(R.string.alarm_value_grater_warning))
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Re-triggers the X alarm check on focus loss.
        requireView().edt_vibration_x_alarm.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) requireView().edt_vibration_x_alarm.setText(requireView().edt_vibration_x_alarm.text.toString())
        }
        requireView().edt_vibration_y_alarm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isDataSet) {
                    if (s.toString() != "") {
                        val warningValue: String =
                            requireView().edt_vibration_y_warning.text.toString()
                        if (warningValue.isEmpty()) {
                            requireView().edt_vibration_y_alarm.setText("")
                            showToast(getString(R.string.warning_value_message))
                        } else if (s.toString().toDoubleOrNull() == null || requireView().edt_vibration_y_alarm.hasFocus()) {
                            // Judged once the entry is a number and the field has lost focus.
                        } else if (warningValue.toDouble() == s.toString().toDouble()) {
                            requireView().edt_vibration_y_alarm.setText("")
                            showToast(getString(R.string.alarm_value_grater_warning))
                        } else if (warningValue.toDouble() > s.toString().toDouble()) {
                            requireView().edt_vibration_y_alarm.setText("")
                            showToast(getString(R.string.alarm_value_grater_warning))
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Re-triggers the Y alarm check on focus loss.
        requireView().edt_vibration_y_alarm.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) requireView().edt_vibration_y_alarm.setText(requireView().edt_vibration_y_alarm.text.toString())
        }
        requireView().edt_vibration_z_alarm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isDataSet) {
                    if (s.toString() != "") {
                        val warningValue: String =
                            requireView().edt_vibration_z_warning.text.toString()
                        if (warningValue.isEmpty()) {
                            requireView().edt_vibration_z_alarm.setText("")
                            showToast(getString(R.string.warning_value_message))
                        } else if (s.toString().toDoubleOrNull() == null || requireView().edt_vibration_z_alarm.hasFocus()) {
                            // Judged once the entry is a number and the field has lost focus.
                        } else if (warningValue.toDouble() == s.toString().toDouble()) {
                            requireView().edt_vibration_z_alarm.setText("")
                            showToast(getString(R.string.alarm_value_grater_warning))
                        } else if (warningValue.toDouble() > s.toString().toDouble()) {
                            requireView().edt_vibration_z_alarm.setText("")
                            showToast(getString(R.string.alarm_value_grater_warning))
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Re-triggers the Z alarm check on focus loss.
        requireView().edt_vibration_z_alarm.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) requireView().edt_vibration_z_alarm.setText(requireView().edt_vibration_z_alarm.text.toString())
        }
    }

    /**
     * The update button and the select-all checkbox. The button's listener first validates, then
     * converts and sends. The listeners use setSafeOnClickListener and
     * return@setSafeOnClickListener to stop the submit at the first bad pair.
     */
    private fun clickListener() {
        requireView().update_config_button.setSafeOnClickListener {
            val vibration_x_Warning =
                requireView().edt_vibration_x_warning.text.toString()
            val vibration_x_alarm =
                requireView().edt_vibration_x_alarm.text.toString()
            val vibration_y_Warning =
                requireView().edt_vibration_y_warning.text.toString()
            val vibration_y_alarm =
                requireView().edt_vibration_y_alarm.text.toString()
            val vibration_z_Warning =
                requireView().edt_vibration_z_warning.text.toString()
            val vibration_z_alarm =
                requireView().edt_vibration_z_alarm.text.toString()
            val chip_Warning = requireView().edt_chip_warning.text.toString()
            val chip_alarm = requireView().edt_chip_alarm.text.toString()
            val probe_Warning =
                requireView().edt_probe_warning.text.toString()
            val probe_alarm = requireView().edt_probe_alarm.text.toString()
            if (vibration_x_Warning.isNotEmpty() && vibration_x_alarm.isNotEmpty()) {
                if (!(vibration_x_Warning.toDouble() == 0.0 && vibration_x_alarm.toDouble() == 0.0)) {
                    if (vibration_x_Warning.toDouble() > vibration_x_alarm.toDouble()) {
                        showToast("${getString(R.string.vibration_x)} ${getString(R.string.alarm_value_grater_warning)}")
                        return@setSafeOnClickListener
                    }
                }
            }
            if (vibration_y_Warning.isNotEmpty() && vibration_y_alarm.isNotEmpty()) {
                if (!(vibration_y_Warning.toDouble() == 0.0 && vibration_y_alarm.toDouble() == 0.0)) {
                    if (vibration_y_Warning.toDouble() > vibration_y_alarm.toDouble()) {
                        showToast("${getString(R.string.vibration_y)} ${getString(R.string.alarm_value_grater_warning)}")
                        return@setSafeOnClickListener
                    }
                }
            }
            if (vibration_z_Warning.isNotEmpty() && vibration_z_alarm.isNotEmpty()) {
                if (!(vibration_z_Warning.toDouble() == 0.0 && vibration_z_alarm.toDouble() == 0.0)) {
                    if (vibration_z_Warning.toDouble() > vibration_z_alarm.toDouble()) {
                        showToast("${getString(R.string.vibration_z)} ${getString(R.string.alarm_value_grater_warning)}")
                        return@setSafeOnClickListener
                    }
                }
            }
            // Chip temperature pair, checked the same way as the vibration pairs above.
            if (chip_Warning.isNotEmpty() && chip_alarm.isNotEmpty()) {
                if (!(chip_Warning.toDouble() == 0.0 && chip_alarm.toDouble() == 0.0)) {
                    if (chip_Warning.toDouble() > chip_alarm.toDouble()) {
                        showToast("${getString(R.string.chip_temp)} ${getString(R.string.alarm_value_grater_warning)}")
                        return@setSafeOnClickListener
                    }
                }
            }
            // Probe temperature pair, the last check before the request list is built.
            if (probe_Warning.isNotEmpty() && probe_alarm.isNotEmpty()) {
                if (!(probe_Warning.toDouble() == 0.0 && probe_alarm.toDouble() == 0.0)) {
                    if (probe_Warning.toDouble() > probe_alarm.toDouble()) {
                        showToast("${getString(R.string.prob_temp)} ${getString(R.string.alarm_value_grater_warning)}")
                        return@setSafeOnClickListener
                    }
                }
            }
            // Any field left empty becomes 0.0 in the list below, so a blank alarm or warning is
            // sent as zero rather than left out.
            val warningConfigArrayList: ArrayList<WarningConfig> = ArrayList()
            var vibrationXAlarmValue = 0.0
            var vibrationXWarningValue = 0.0
            var vibrationYAlarmValue = 0.0
            var vibrationYWarningValue = 0.0
            var vibrationZAlarmValue = 0.0
            var vibrationZWarningValue = 0.0
            var chipAlarmValue = 0.0
            var chipWarningValue = 0.0
            var probAlarmValue = 0.0
            var probWarningValue = 0.0
            if (vibration_x_alarm.isNotEmpty()) vibrationXAlarmValue =
                vibration_x_alarm.toDouble()
            if (vibration_x_Warning.isNotEmpty()) vibrationXWarningValue =
                vibration_x_Warning.toDouble()
            if (vibration_y_alarm.isNotEmpty()) vibrationYAlarmValue =
                vibration_y_alarm.toDouble()
            if (vibration_y_Warning.isNotEmpty()) vibrationYWarningValue =
                vibration_y_Warning.toDouble()
            if (vibration_z_alarm.isNotEmpty()) vibrationZAlarmValue =
                vibration_z_alarm.toDouble()
            if (vibration_z_Warning.isNotEmpty()) vibrationZWarningValue =
                vibration_z_Warning.toDouble()
            if (chip_alarm.isNotEmpty()) chipAlarmValue = chip_alarm.toDouble()
            if (chip_Warning.isNotEmpty()) chipWarningValue = chip_Warning.toDouble()
            if (probe_alarm.isNotEmpty()) probAlarmValue = probe_alarm.toDouble()
            if (probe_Warning.isNotEmpty()) probWarningValue = probe_Warning.toDouble()

            val vibration_x_minutes =
                requireView().edt_vibration_x_minutes.text.toString()
            val vibration_y_minutes =
                requireView().edt_vibration_y_minutes.text.toString()
            val vibration_z_minutes =
                requireView().edt_vibration_z_minutes.text.toString()
            val chip_minutes = requireView().edt_chip_minutes.text.toString()
            val edt_probe_minutes =
                requireView().edt_probe_minutes.text.toString()
            var xMinutes = 0
            var yMinutes = 0
            var zMinutes = 0
            var chipMinutes = 0
            var probMinutes = 0
            // Duration fields are parsed with toInt, so they need whole numbers; an empty field is
            // sent as 0 minutes.
            if (vibration_x_minutes.isNotEmpty()) xMinutes = vibration_x_minutes.toInt()
            if (vibration_y_minutes.isNotEmpty()) yMinutes = vibration_y_minutes.toInt()
            if (vibration_z_minutes.isNotEmpty()) zMinutes = vibration_z_minutes.toInt()
            if (chip_minutes.isNotEmpty()) chipMinutes = chip_minutes.toInt()
            if (edt_probe_minutes.isNotEmpty()) probMinutes = edt_probe_minutes.toInt()

            // One entry per row, always five and in this fixed order. The last argument (1, 3, 5,
            // 7, 8) is the same code that updateViewData uses to choose a row, so the two mappings
            // must change together. The enabled flag comes straight from each row's checkbox.
            warningConfigArrayList.add(
                WarningConfig(
                    AlarmAlertTypeID,
                    sensorID,
                    DeviceType,
                    xMinutes,
                    requireView().chk_vibration_x.isChecked,
                    vibrationXAlarmValue,
                    "X RMS Velocity",
                    vibrationXWarningValue,
                    1
                )
            )
            warningConfigArrayList.add(
                WarningConfig(
                    AlarmAlertTypeID,
                    sensorID,
                    DeviceType,
                    yMinutes,
                    requireView().chk_vibration_y.isChecked,
                    vibrationYAlarmValue,
                    "Y RMS Velocity",
                    vibrationYWarningValue,
                    3
                )
            )
            warningConfigArrayList.add(
                WarningConfig(
                    AlarmAlertTypeID,
                    sensorID,
                    DeviceType,
                    zMinutes,
                    requireView().chk_vibration_z.isChecked,
                    vibrationZAlarmValue,
                    "Z RMS Velocity",
                    vibrationZWarningValue,
                    5
                )
            )
            warningConfigArrayList.add(
                WarningConfig(
                    AlarmAlertTypeID,
                    sensorID,
                    DeviceType,
                    chipMinutes,
                    requireView().chk_chip.isChecked,
                    chipAlarmValue,
                    "Chip Temperature",
                    chipWarningValue,
                    7
                )
            )
            warningConfigArrayList.add(
                WarningConfig(
                    AlarmAlertTypeID,
                    sensorID,
                    DeviceType,
                    probMinutes,
                    requireView().chk_probe.isChecked,
                    probAlarmValue,
                    "Probe Temperature",
                    probWarningValue,
                    8
                )
            )
            // The whole list goes in one update call; checking for a network connection happens
            // inside updateApiData.
            updateApiData(warningConfigArrayList)
        }
        // Setting the master box pushes its state to all five row checkboxes. Changing a row
        // checkbox does not update the master box.
        requireView().chk_select_all.setOnCheckedChangeListener { compoundButton, isChecked ->
            checkAll(isChecked)
        }
    }

    /**
     * Writes every row checkbox to the same value; it is called only from the select-all listener.
     */
    private fun checkAll(isEnabled: Boolean) {
        requireView().chk_vibration_x.isChecked = isEnabled
        requireView().chk_vibration_y.isChecked = isEnabled
        requireView().chk_vibration_z.isChecked = isEnabled
        requireView().chk_chip.isChecked = isEnabled
        requireView().chk_probe.isChecked = isEnabled
    }


    fun callApiData() {
        // The request carries the literal 2, the current CustomerID and sensorID parsed as an
        // integer. When offline, nothing is requested or queued; only a network error is shown on
        // root_layout_view, and the fields stay empty.
        if (CheckNetworkConnection.isOnline(context)) mViewModel.getConfigAlert(
            PTSAlertRequest(
                2, CustomerID, sensorID.toInt()
            )
        )
        else {
            CheckNetworkConnection.showNetworkError(requireView().root_layout_view)
        }
    }

    //    Implement Update Alert API
    fun updateApiData(jsonObject: ArrayList<WarningConfig>) {
        // Same connectivity gate as callApiData. When offline, the built list is dropped and the
        // user must press the button again.
        if (CheckNetworkConnection.isOnline(context)) mViewModel.updateConfigAlert(jsonObject)
        else {
            CheckNetworkConnection.showNetworkError(requireView().root_layout_view)
        }
    }

    //    Implement Common Function for Observe Live Data
    private fun observeLiveData() {
        // Fetch results. SUCCESS copies the alert configs into alertConfigDataList and fills the
        // form; the !! calls throw if the result or its alertConfigs are null, so the response
        // must carry both. ERROR closes the dialog and, if the fragment still has a context,
        // passes the code (0 when absent) and message ("" when absent) to handleErrorCode.
        mViewModel.configAlertLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> loadingDialog.setLoading(true)
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    alertConfigDataList.clear()
                    alertConfigDataList.addAll(it.data?.result?.alertConfigs!!)
                    resultDataList = it.data.result
                    updateViewData(resultDataList!!)
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    context?.let { ctx ->
                        handleErrorCode(
                            ctx,
                            it.code ?: 0,
                            it.message ?: "", cache = cache
                        )
                    }
                }
            }
        })

        // Update results: SUCCESS only closes the dialog and shows a toast. The form is not
        // reloaded, so the fields keep what the user typed. ERROR is handled the same way as for
        // the fetch.
        mViewModel.configAlertUpdateLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> loadingDialog.setLoading(true)
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    Toast.makeText(
                        context,
                        getString(R.string.label_data_updated),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    context?.let { ctx ->
                        handleErrorCode(
                            ctx,
                            it.code ?: 0,
                            it.message ?: "", cache = cache
                        )
                    }
                }
            }
        })
    }

    /**
     * Writes each fetched config into the row chosen by its paramType: 1, 3 and 5 are the X, Y and
     * Z vibration rows, 7 is chip and 8 is probe; any other value is skipped. max fills the alarm
     * field, min fills the warning field, duration fills the minutes field, and enabled sets the
     * checkbox and is also stored as its tag.
     */
    private fun updateViewData(result: AlertResult) {
        for (alertConfig in result.alertConfigs) {
            // Taken from every config in turn, so the last config in the list decides the
            // DeviceType sent by later updates and the CustomerID.
            DeviceType = alertConfig.deviceType
            SensorType = alertConfig.sensorType
            CustomerID = alertConfig.customerID
            when (alertConfig.paramType) {
                1 -> {
                    requireView().chk_vibration_x.isChecked = alertConfig.enabled
                    requireView().chk_vibration_x.tag = alertConfig.enabled
                    requireView().edt_vibration_x_alarm.setText(alertConfig.max.toString())
                    requireView().edt_vibration_x_warning.setText(alertConfig.min.toString())
                    requireView().edt_vibration_x_minutes.setText(alertConfig.duration.toString())

                }
                3 -> {
                    requireView().chk_vibration_y.isChecked = alertConfig.enabled
                    requireView().chk_vibration_y.tag = alertConfig.enabled
                    requireView().edt_vibration_y_alarm.setText(alertConfig.max.toString())
                    requireView().edt_vibration_y_warning.setText(alertConfig.min.toString())
                    requireView().edt_vibration_y_minutes.setText(alertConfig.duration.toString())

                }
                5 -> {
                    requireView().chk_vibration_z.isChecked = alertConfig.enabled
                    requireView().chk_vibration_z.tag = alertConfig.enabled
                    requireView().edt_vibration_z_alarm.setText(alertConfig.max.toString())
                    requireView().edt_vibration_z_warning.setText(alertConfig.min.toString())
                    requireView().edt_vibration_z_minutes.setText(alertConfig.duration.toString())

                }
                7 -> {
                    requireView().chk_chip.isChecked = alertConfig.enabled
                    requireView().chk_chip.tag = alertConfig.enabled
                    requireView().edt_chip_alarm.setText(alertConfig.max.toString())
                    requireView().edt_chip_warning.setText(alertConfig.min.toString())
                    requireView().edt_chip_minutes.setText(alertConfig.duration.toString())

                }
                8 -> {
                    requireView().chk_probe.isChecked = alertConfig.enabled
                    requireView().chk_probe.tag = alertConfig.enabled
                    requireView().edt_probe_alarm.setText(alertConfig.max.toString())
                    requireView().edt_probe_warning.setText(alertConfig.min.toString())
                    requireView().edt_probe_minutes.setText(alertConfig.duration.toString())
                }
            }
        }
        // Set only after all the setText calls, so the alarm watchers ignore this first fill and
        // judge only later edits.
        isDataSet = true
    }


    /**
     * Hides the update button when both lists are empty and shows it otherwise.
     */
    private fun updateView() {
        if (alertConfigDataList.isEmpty() && warningConfigDataList.isEmpty()) {
            requireView().update_config_button.visibility = View.GONE
        } else {
            requireView().update_config_button.visibility = View.VISIBLE
        }
    }

    /**
     * Runs updateView, then for each alert config copies max into alarmValue when alertTypeID is
     * 4, or into warningValue when it is 3. Entries with any other alertTypeID are left unchanged.
     */
    private fun setComponentListAdapter() {
        updateView()
        for (i in 0..alertConfigDataList.size - 1) {
            if (alertConfigDataList[i].alertTypeID == 4) alertConfigDataList[i].alarmValue =
                alertConfigDataList[i].max
            if (alertConfigDataList[i].alertTypeID == 3) alertConfigDataList[i].warningValue =
                alertConfigDataList[i].max
        }
    }

}
