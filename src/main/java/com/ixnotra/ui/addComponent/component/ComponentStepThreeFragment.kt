/*
 * Builds the list of sensors for a component being added, keeping all form and list state in the
 * shared StepAddComponentViewModel so it is still there when the user returns from the QR and
 * Bluetooth scanner screens. The user picks a sensor type in a dialog, types a MAC id and a sensor
 * name, and may attach a scanned QR code; the Add button then appends an entry or, in update mode,
 * replaces one. Text watchers send name and MAC checks through the view model, and the observers
 * turn the answers into field errors and flags that the Add click reads. inflateSensorData redraws
 * the rows after every change: each row's edit button loads its entry into the form and switches
 * to update mode, and its delete button removes or flags the entry. Scanner results come back
 * through the current back stack entry's SavedStateHandle under the keys "SensorQR" and "ble", and
 * each key is cleared once handled.
 */
package com.ixnotra.ui.addComponent.component

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.addComponent.requestData.ComponentSensor
import com.ixnotra.ui.addComponent.requestData.SensorType
import com.ixnotra.ui.addasset.SensorTypeAdapter
import com.ixnotra.ui.addasset.requestData.SensorInfoCheckRequest
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.views.TextDropDownView
import com.ixnotra.utils.getQrBitmap
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.markRequiredInRed
import com.ixnotra.utils.showSnack

import java.util.Locale
import java.util.UUID

import javax.inject.Inject

class ComponentStepThreeFragment : BaseFragment<StepAddComponentViewModel>() {

    /**
     * Filled by getAppComponent().inject(this) in onViewCreated, so it must not be read before
     * that call; it supplies the "userID" stored as createdBy on every new entry and is handed to
     * handleErrorCode.
     */
    @Inject
    lateinit var cache: IxnoTraCache

    /**
     * Created in onViewCreated from the view's context.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Copied from selectedAssetid in onViewCreated and sent with every name and MAC check request;
     * the text watchers that send those requests are attached only after it is set.
     */
    var assetID = 0

    /**
     * Holds the id of the sensor being edited; its position in componentSensorList is looked up
     * by that id.
     */
    var selectedEditSensorId = 0
    /**
     * Built once by customProductTypeDialog and shown when the sensor type drop-down is clicked;
     * it stays null when no context was attached, and the click then does nothing.
     */
    var sensorTypeDialog: Dialog? = null

    /**
     * Name of the entry being edited, or empty when not editing; the name watcher sends no server
     * check while the field still equals it, so reloading an entry's own name into the form sends
     * no check.
     */
    var EditSensorName = ""
    /**
     * MAC of the entry being edited, or empty; the MAC watcher and the type picker skip the server
     * check while the MAC field equals it.
     */
    var EditMACIDName = ""

    /**
     * Filled from the view model's sensorTypeList in loadTypeOfSensorData and used to build the
     * rows of the type dialog.
     */
    var sensorTypeList = ArrayList<SensorType>()
    /**
     * updateUI points this at the view model's componentSensorList object through a cast, so both
     * names refer to the same list.
     */
    var sensorDataTypeList = ArrayList<ComponentSensor>()
    /**
     * Set to true by the MAC watcher and to false by the name watcher, so it records which of the
     * two fields changed last.
     */
    var validateMacID = true

    companion object {
        /**
         * "isLast" is put only when isLast is true, so a missing key stands for false.
         */
        fun newInstance(page: Int, isLast: Boolean): ComponentStepThreeFragment {
            val args = Bundle()
            args.putInt("page", page)
            if (isLast) args.putBoolean("isLast", true)
            val fragment = ComponentStepThreeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views of this layout are looked up later by id through requireView, so none of the
        // helpers can run before this view exists.
        return inflater.inflate(R.layout.fragment_asset_step_three, container, false)
    }

    /**
     * The order matters: injection and initViewModel come before any use of cache or mViewModel,
     * the type dialog is built before anyone can click the drop-down, and updateUI fills the text
     * fields before textChangeListener attaches its watchers, so restoring saved text sends no
     * server checks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAppComponent().inject(this)
        initViewModel(StepAddComponentViewModel::class.java)
        recordScreenView("ComponentStepThreeFragment")
        loadingDialog = LoadingDialog(view.context)
        mandatoryFields()
        setClickListener()
        observeLiveData()
        loadTypeOfSensorData()
        updateUI()
        // The cast throws if selectedAssetid holds no value.
        assetID = mViewModel.selectedAssetid.value as Int

        // Attached last, so only later edits to the MAC and name fields reach the watchers.
        textChangeListener()
    }

    /**
     * Marks the sensor type label and the two input layouts with the red required marker; the ids
     * are used as they are.
     */
    private fun mandatoryFields() {
        markRequiredInRed(requireView().findViewById<MaterialTextView>(R.id.text_sensor_type_label))
        markRequiredInRed(requireView().findViewById<TextInputLayout>(R.id.text_input_asset_name))
        markRequiredInRed(requireView().findViewById<TextInputLayout>(R.id.text_input_location_name))
    }

    /**
     * Both watchers act only in afterTextChanged: they mirror the text into the view model and ask
     * the server whether it is already taken, and the replies arrive on the LiveData watched in
     * observeLiveData.
     */
    private fun textChangeListener() {
        requireView().findViewById<TextInputEditText>(R.id.text_macid_name)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
                // Non-empty MAC text is stored in macidCode; with no type chosen (id 0) only a
                // snack is shown, because the check request needs the type, and the type picker
                // sends that check once a type is chosen. componentId, defaultSensorId and
                // selectedSensorTypeId must hold values, or the !! operators throw.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString() != "") {
                        mViewModel.macidCode.value = s.toString()
                        if (mViewModel.selectedSensorTypeId.value == 0) {
                            showSnack(requireView().findViewById(R.id.text_sensor_name), getString(R.string.select_your_sensor_type))
                        } else {
                            validateMacID = true
                            mViewModel.macidCode.value = s.toString()
                            // Typing back the edited entry's own MAC skips the check.
                            if (s.toString() != EditMACIDName) {
                                mViewModel.checkSensorDescMAC(
                                    SensorInfoCheckRequest(
                                        s.toString(),
                                        mViewModel.componentId.value!!.toInt(),
                                        mViewModel.defaultSensorId.value!!,
                                        assetID,
                                        mViewModel.selectedSensorTypeId.value!!
                                    )
                                )
                            }
                        }
                    } else {
                        // Clearing the field only empties macidCode and sends no request.
                        mViewModel.macidCode.value = ""
                    }
                }
            })

        requireView().findViewById<TextInputEditText>(R.id.text_sensor_name)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
                // Non-empty name text is stored in sensorName and checked on the server with a
                // type id of 0 in the request; the reply sets sensorNameAlreadyExistFlag, which
                // the Add click reads before saving.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString() != "") {
                        mViewModel.sensorName.value = s.toString()
                        validateMacID = false
                        if (s.toString() != EditSensorName) {
                            mViewModel.checkSensorDesc(
                                SensorInfoCheckRequest(
                                    s.toString(),
                                    mViewModel.componentId.value!!.toInt(),
                                    mViewModel.defaultSensorId.value!!,
                                    assetID,
                                    0
                                )
                            )
                        }
                    } else {
                        // An empty name clears sensorName without a check; cleardefaultData relies
                        // on this when it blanks the field.
                        mViewModel.sensorName.value = ""
                    }
                }
            })
    }

    /**
     * Rebuilds the form from the view model each time the view is created, for example after
     * returning from a scanner screen. The edit name and MAC are blanked first; an existing list
     * is drawn, and a missing one is replaced by an empty list.
     */
    private fun updateUI() {
        EditSensorName = ""
        EditMACIDName = ""
        if (mViewModel.componentSensorList.value != null) {
            // The list is drawn here, and inflateSensorData relabels the button Add; the edit
            // block further down switches it back to Update when an edit is still in progress.
            sensorDataTypeList = mViewModel.componentSensorList.value as ArrayList<ComponentSensor>
            inflateSensorData()
        } else
            mViewModel.componentSensorList.value = ArrayList()

        requireView().findViewById<TextInputEditText>(R.id.text_macid_name).setText(mViewModel.macidCode.value)
        requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).setText(mViewModel.sensorName.value)

        // Shows the name of the chosen type in the drop-down; sensorTypeList must hold a value,
        // and nothing changes while selectedSensorTypeId is null or matches no type.
        for (i in mViewModel.sensorTypeList.value!!) {
            if (mViewModel.selectedSensorTypeId.value != null && i.sensortypeid == mViewModel.selectedSensorTypeId.value) {
                requireView().findViewById<TextDropDownView>(R.id.text_sensor_type_name)
                    .setTitleText(i.sensortypeName)
            }
        }

        // A scanned code is drawn as a QR bitmap; otherwise the image is cleared and the scan
        // placeholder is shown as its background.
        if (mViewModel.isSensorQrCodeScan.value == true) {
            val bitmap = getQrBitmap(mViewModel.sensorQrCode.value)
            requireView().findViewById<AppCompatImageView>(R.id.scan_image).setImageBitmap(null)
            requireView().findViewById<AppCompatImageView>(R.id.scan_image).setImageBitmap(bitmap)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.scan_image).setImageBitmap(null)
            requireView().findViewById<AppCompatImageView>(R.id.scan_image)
                .setBackgroundResource(R.drawable.ic_qr_code_scan_me)
        }

        // Restores update mode from the view model. The button tag, not only its text, is set
        // because the Add click picks its update branch by comparing the tag.
        if (mViewModel.isSensorEdit.value == true) {
            selectedEditSensorId = mViewModel.selectedEditSensorId.value!!
            requireView().findViewById<Button>(R.id.btn_add).text = getString(R.string.update)
            requireView().findViewById<Button>(R.id.btn_add).tag = getString(R.string.update)

            // The QR section is shown only when the entry has no server sensor id (0); a saved
            // sensor's QR section stays hidden, the same rule the row's edit button applies.
            if (mViewModel.selectedSensorId.value == 0) {
                requireView().findViewById<RelativeLayout>(R.id.relative_Qr_step3).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.relative_Qr_step3).visibility =
                    View.GONE
            }
        }
    }

    /**
     * sensorTypeList must already hold a value in the view model, or the !! operator throws; the
     * dialog is built only while a context is attached.
     */
    private fun loadTypeOfSensorData() {
        sensorTypeList = mViewModel.sensorTypeList.value!! as ArrayList<SensorType>
        context?.let { customProductTypeDialog(it) }
    }

    /**
     * Resets the form after an add or update: type id 0, so the MAC watcher asks for a type again,
     * and empty MAC, name, QR code, edit values, fields and drop-down title. Blanking the fields
     * fires the watchers with empty text, which only clears the mirrored values.
     */
    private fun cleardefaultData() {
        mViewModel.selectedSensorTypeId.value = 0
        mViewModel.macidCode.value = ""
        mViewModel.sensorName.value = ""
        mViewModel.sensorQrCode.value = ""
        EditSensorName = ""
        EditMACIDName = ""
        requireView().findViewById<TextInputEditText>(R.id.text_macid_name).setText("")
        requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).setText("")
        requireView().findViewById<TextDropDownView>(R.id.text_sensor_type_name)
            .setTitleText(getString(R.string.select_your_sensor_type))
    }

    /**
     * Registers the scanner-result observers on the current back stack entry and the click
     * handlers; the observers are tied to the view lifecycle, so each recreated view registers
     * them again.
     */
    private fun setClickListener() {
        // The QR scanner screen writes its result under "SensorQR"; the value is stored as the
        // current QR code and added to qrcodeList, the list of codes handed back to the scanner.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("SensorQR")
            ?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                if (it != null) {
                    mViewModel.sensorQrCode.value = it
                    // A new list is built from the old entries plus the new one and set as the
                    // LiveData value; for example, old ["A"] and scanned "B" give a new list ["A",
                    // "B"].
                    val qrcodeList = ArrayList<String>()
                    if (mViewModel.qrcodeList.value == null || mViewModel.qrcodeList.value?.size == 0) {
                        qrcodeList.add(it)
                        mViewModel.qrcodeList.value = qrcodeList
                    } else {
                        for (item in mViewModel.qrcodeList.value!!) {
                            qrcodeList.add(item)
                        }
                        qrcodeList.add(it)
                        mViewModel.qrcodeList.value = qrcodeList
                    }
                    mViewModel.isSensorQrCodeScan.value = true
                    // Clearing the key makes the observer receive null, which the check above
                    // ignores, so the same result is not handled again when the observer is
                    // registered anew.
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("SensorQR", null)
                }
            })
        // The Bluetooth scan screen returns a MAC under "ble"; putting it into the field fires the
        // MAC watcher, which sends the server check for it.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("ble")?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it != null) {
                mViewModel.macidCode.value = it
                requireView().findViewById<TextInputEditText>(R.id.text_macid_name).setText(it)
                findNavController().currentBackStackEntry?.savedStateHandle?.set("ble", null)
            }
        })
        requireView().findViewById<TextDropDownView>(R.id.text_sensor_type_name).setOnClickListener {
            sensorTypeDialog?.show()
        }

        // When a code is already attached, the user must confirm before the scanner opens again;
        // otherwise it opens at once.
        requireView().findViewById<AppCompatImageView>(R.id.scan_image).setOnClickListener {
            if (mViewModel.isSensorQrCodeScan.value == true) {
                showConfirmQrCodeReadDialog(requireView().findViewById<AppCompatImageView>(R.id.scan_image).context)
            } else {
                openBarCodeReader()
            }
        }

        // Opens the device scan screen; its chosen MAC comes back under the "ble" key observed
        // above.
        requireView().findViewById<AppCompatImageView>(R.id.bluetooth_img).setOnClickListener {
            val bundle = bundleOf("ScanType" to "ScanAddAsset", "step" to true)
            findNavController().navigate(R.id.actionComponent_step_3_to_ScanDevicesFragment, bundle)
        }

        // Checks run in this order and the first failure stops: a type is chosen, the MAC field is
        // not empty, the name field is not empty, and the server has not reported the name as
        // taken. After those pass, the list has its QR section shown and is redrawn whatever
        // happened in the branches.
        requireView().findViewById<Button>(R.id.btn_add).setOnClickListener {

            if (mViewModel.selectedSensorTypeId.value == 0) {
                showSnack(requireView().findViewById(R.id.text_sensor_type_name), getString(R.string.select_your_sensor_type))
            } else {
                if (requireView().findViewById<TextInputEditText>(R.id.text_macid_name).text.toString().isEmpty()) {
                    requireView().findViewById<TextInputEditText>(R.id.text_macid_name).error = getString(R.string.empty_Macid)
                } else {

                    if (requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).text.toString().isEmpty()) {
                        requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).error = getString(R.string.empty_sensor_name)
                    } else {
                        if (mViewModel.sensorNameAlreadyExistFlag.value == true) {
                            requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).error = getString(R.string.sensor_name_error)
                        } else {
                            // A null list gets a new list holding just this entry, with server
                            // sensor id 0.
                            if (mViewModel.componentSensorList.value == null) {
                                val componentSensorList = ArrayList<ComponentSensor>()
                                componentSensorList.add(ComponentSensor(
                                    createdBy = cache.getString("userID")!!.toInt(),
                                    macId = requireView().findViewById<TextInputEditText>(R.id.text_macid_name).text.toString().trim(),
                                    qrcode = mViewModel.sensorQrCode.value.toString(),
                                    sensorID = 0,
                                    sensorName = requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).text.toString(),
                                    sensorTypeID = mViewModel.selectedSensorTypeId.value!!,
                                    isSensorQrCodeScan = mViewModel.isSensorQrCodeScan.value!!
                                ))
                                mViewModel.componentSensorList.value = componentSensorList
                            } else {
                                // The tag is "add" after every redraw and "update" after a row's
                                // edit button or updateUI's edit block, so it decides whether this
                                // click appends or replaces.
                                if (requireView().findViewById<Button>(R.id.btn_add).tag.toString() == getString(R.string.add)) {

                                    // An entry added without a scan gets a random UUID string as
                                    // its QR code and is marked as not scanned, so each entry
                                    // carries a code.
                                    if (mViewModel.sensorQrCode.value == "") {
                                        val qrcode = UUID.randomUUID().toString()
                                        mViewModel.sensorQrCode.value = qrcode
                                        mViewModel.isSensorQrCodeScan.value = false
                                    }

                                    // The new name and MAC are compared case-sensitively with
                                    // every entry, including those flagged for deletion; a match
                                    // on either one blocks the add.
                                    var error = false

                                    if (mViewModel.componentSensorList.value != null) {
                                        for (i in mViewModel.componentSensorList.value!!) {
                                            if (i.sensorName == requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).text.toString() ||
                                                i.macId == requireView().findViewById<TextInputEditText>(R.id.text_macid_name).text.toString()) {
                                                error = true
                                            }
                                        }
                                    }

                                    // On a match no entry is added and no message is shown here;
                                    // the form keeps its text.
                                    if (error) {

                                    } else {

                                        // The first entry gets id 0; the empty case is handled
                                        // apart because maxOf throws on an empty collection.
                                        if (mViewModel.componentSensorList.value.isNullOrEmpty()) {
                                            mViewModel.componentSensorList.value?.add(ComponentSensor(id = 0,
                                                createdBy = cache.getString("userID")!!.toInt(),
                                                macId = requireView().findViewById<TextInputEditText>(R.id.text_macid_name).text.toString().trim(),
                                                qrcode = mViewModel.sensorQrCode.value.toString(),
                                                sensorID = 0,
                                                sensorName = requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).text.toString(),
                                                sensorTypeID = mViewModel.selectedSensorTypeId.value!!,
                                                isSensorQrCodeScan = mViewModel.isSensorQrCodeScan.value!!))
                                        } else {
                                            // The new entry's id is one more than the largest id
                                            // in the list, so it stays unique after removals. For
                                            // example, with ids 0, 2 and 3 the new one gets id 4.
                                            mViewModel.componentSensorList.value?.add(ComponentSensor(id = mViewModel.componentSensorList.value!!.maxOf { it.id } + 1,
                                                createdBy = cache.getString("userID")!!.toInt(),
                                                macId = requireView().findViewById<TextInputEditText>(R.id.text_macid_name).text.toString().trim(),
                                                qrcode = mViewModel.sensorQrCode.value.toString(),
                                                sensorID = 0,
                                                sensorName = requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).text.toString(),
                                                sensorTypeID = mViewModel.selectedSensorTypeId.value!!,
                                                isSensorQrCodeScan = mViewModel.isSensorQrCodeScan.value!!))
                                        }

                                        //clear data
                                        mViewModel.sensorQrCode.value = ""
                                        mViewModel.isSensorQrCodeScan.value = false
                                        mViewModel.selectedSensorId.value = 0

                                        // After an add the QR section goes back to its visible,
                                        // unscanned state so the form is ready for the next
                                        // sensor.
                                        requireView().findViewById<RelativeLayout>(R.id.relative_Qr_step3).visibility = View.VISIBLE
                                        requireView().findViewById<AppCompatImageView>(R.id.scan_image).setImageBitmap(null)
                                        requireView().findViewById<AppCompatImageView>(R.id.scan_image).setBackgroundResource(R.drawable.ic_qr_code_scan_me)
                                        // Clears the view model values and the form fields so the
                                        // next entry starts blank.
                                        cleardefaultData()
                                    }
                                } else {
                                    // An update skips the entry being edited and any flagged for
                                    // deletion, and compares in lower case; for example, editing
                                    // id 1 to MAC "AA:BB" while id 2 holds "aa:bb" puts the MAC
                                    // error on its field. For each entry the MAC is tested first,
                                    // so a clash on both marks only the MAC field.
                                    var error = false

                                    if (mViewModel.componentSensorList.value != null) {
                                        for (i in mViewModel.componentSensorList.value!!) {
                                            if (i.id != (selectedEditSensorId) && !i.markedForDeletion) {
                                                if (i.macId.toString().lowercase(Locale.getDefault()) == requireView().findViewById<TextInputEditText>(R.id.text_macid_name).text.toString().lowercase(Locale.getDefault())
                                                ) {
                                                    error = true
                                                    requireView().findViewById<TextInputEditText>(R.id.text_macid_name).error = getString(R.string.mac_id_error)
                                                    requireView().findViewById<TextInputEditText>(R.id.text_macid_name).requestFocus()
                                                } else if (i.sensorName.lowercase(Locale.getDefault()) == requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).text.toString().lowercase(Locale.getDefault())
                                                ) {
                                                    error = true
                                                    requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).error = getString(R.string.sensor_name_error)
                                                    requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).requestFocus()
                                                }
                                            }
                                        }
                                    }

                                    if (error) {
                                        // The field errors set above are already in place; the
                                        // snack is shown as well.
                                        showSnack(requireView().findViewById(R.id.text_macid_name), "Sensor details are available ")
                                    } else {

                                        // As when adding, an entry without a scanned code gets a
                                        // random UUID string as its QR code.
                                        if (mViewModel.sensorQrCode.value == "") {
                                            val qrcode = UUID.randomUUID().toString()
                                            mViewModel.sensorQrCode.value = qrcode
                                            mViewModel.isSensorQrCodeScan.value = false
                                        }

                                        // The entry's position is found by its id, so removals
                                        // that shift positions do no harm; an id not in the list
                                        // gives -1, and the index access then throws.
                                        val editIndex = mViewModel.componentSensorList.value!!.indexOfFirst { it.id == selectedEditSensorId }
                                        // The entry keeps its own id and server sensorID; every
                                        // other field is taken from the form and the view model.
                                        val sensor = ComponentSensor(id = mViewModel.componentSensorList.value!![editIndex].id,
                                            createdBy = cache.getString("userID")!!.toInt(),
                                            macId = requireView().findViewById<TextInputEditText>(R.id.text_macid_name).text.toString().trim(),
                                            qrcode = mViewModel.sensorQrCode.value.toString(),
                                            sensorID = mViewModel.componentSensorList.value!![editIndex].sensorID,
                                            sensorName = (requireView().findViewById<TextInputEditText>(R.id.text_sensor_name)).text.toString(),
                                            sensorTypeID = mViewModel.selectedSensorTypeId.value!!,
                                            isSensorQrCodeScan = mViewModel.isSensorQrCodeScan.value!!
                                        )

                                        // The entry is replaced at the position found for
                                        // selectedEditSensorId.
                                        mViewModel.componentSensorList.value?.set(editIndex, sensor)

                                        // Ends update mode in the view model too, so updateUI does
                                        // not reopen it when the view is created again.
                                        mViewModel.isSensorQrCodeScan.value = false
                                        mViewModel.sensorQrCode.value = ""
                                        mViewModel.isSensorEdit.value = false
                                        mViewModel.selectedSensorId.value = 0

                                        cleardefaultData()

                                        requireView().findViewById<RelativeLayout>(R.id.relative_Qr_step3).visibility = View.VISIBLE
                                        requireView().findViewById<AppCompatImageView>(R.id.scan_image).setImageBitmap(null)
                                        requireView().findViewById<AppCompatImageView>(R.id.scan_image).setBackgroundResource(R.drawable.ic_qr_code_scan_me)
                                    }
                                }
                            }
                            // Shows the QR section and redraws the rows, which also resets the
                            // button to Add mode.
                            requireView().findViewById<RelativeLayout>(R.id.relative_Qr_step3).visibility = View.VISIBLE
                            inflateSensorData()
                        }
                    }
                }
            }
        }
    }

    /**
     * Both observers use safe calls, so nothing is registered while the LiveData is null; they are
     * tied to the view lifecycle.
     */
    private fun observeLiveData() {

        mViewModel.checkSensorDescLiveData?.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A true result means the name is taken: the flag blocks the Add click, and
                    // the error is shown on the name field. A reply without data or result makes
                    // the !! operator throw.
                    if (it.data?.result!!) {
                        mViewModel.sensorNameAlreadyExistFlag.value = true
                        requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).error =
                            getString(R.string.sensor_name_error)
                        requireView().findViewById<TextInputEditText>(R.id.text_sensor_name)
                            .requestFocus()
                    } else {
                        // A false result clears the flag, which lets the Add click save again; the
                        // field error set earlier is not removed here.
                        mViewModel.sensorNameAlreadyExistFlag.value = false
                    }
                }
                else -> {
                    // Any status other than SUCCESS goes to handleErrorCode, with code 0 and an
                    // empty message when these are missing.
                    handleErrorCode(
                        requireView().findViewById<Button>(R.id.btn_add).context, it.code ?: 0, it.message ?: "", cache)
                }
            }
        }

        // The MAC check reply works like the name reply, but it sets sensorMacAlreadyExistFlag and
        // marks the MAC field.
        mViewModel.checkSensorMACLiveData?.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data?.result!!) {
                        mViewModel.sensorMacAlreadyExistFlag.value = true
                        requireView().findViewById<TextInputEditText>(R.id.text_macid_name).error =
                            getString(R.string.mac_id_error)
                        requireView().findViewById<TextInputEditText>(R.id.text_macid_name)
                            .requestFocus()
                    } else {
                        mViewModel.sensorMacAlreadyExistFlag.value = false
                    }
                }
                else -> {
                    handleErrorCode(
                        requireView().findViewById<Button>(R.id.btn_add).context,
                        it.code ?: 0,
                        it.message ?: "",
                        cache
                    )
                }
            }
        }
    }

    /**
     * Builds the sensor type picker once. The Back key does not cancel it, but a touch outside
     * does (set further down), and so does the close button.
     */
    private fun customProductTypeDialog(context: Context) {
        sensorTypeDialog = Dialog(context, R.style.TransparentDilaog)
        sensorTypeDialog!!.setCancelable(false)
        sensorTypeDialog!!.setContentView(R.layout.custom_dialog_enterprise_listing)
        // The dialog takes 90% of each screen side; on a 1080 x 2340 pixel screen it is 972 x
        // 2106.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.90).toInt()
        sensorTypeDialog!!.window?.setLayout(width, height)
        val closeBtn = sensorTypeDialog!!.findViewById<AppCompatImageButton>(R.id.ib_close)
        closeBtn.setOnClickListener { sensorTypeDialog?.dismiss() }
        val recycleViewAssetProfile = sensorTypeDialog!!.findViewById<RecyclerView>(R.id.recycle_enterprise)
        val textDialogTitle = sensorTypeDialog!!.findViewById<TextView>(R.id.text_dialog_title)

        // Copies each type into the adapter's own SensorType class, keeping its id and name.
        val sensorList = ArrayList<com.ixnotra.ui.addasset.responseData.SensorType>()
        for (i in sensorTypeList) {
            sensorList.add(
                com.ixnotra.ui.addasset.responseData.SensorType(
                    i.sensortypeid,
                    i.sensortypeName
                )
            )
        }

        val adapterAssetProfileThumbnail = SensorTypeAdapter(
            sensorList,
            object : ItemClick {
                // Choosing a type shows its name, stores its id, and dismisses the dialog.
                override fun itemClickListener(position: Int) {
                    requireView().findViewById<TextDropDownView>(R.id.text_sensor_type_name)
                        .setTitleText(sensorList[position].sensortypeName)
                    mViewModel.selectedSensorTypeId.value = sensorList[position].sensortypeid
                    // A MAC typed before the type is checked now, with the picked type.
                    val enteredMac = requireView().findViewById<TextInputEditText>(R.id.text_macid_name).text.toString()
                    // The check is skipped for an empty field and for the edited entry's own MAC.
                    if (enteredMac != "" && enteredMac != EditMACIDName) {
                        mViewModel.checkSensorDescMAC(SensorInfoCheckRequest(enteredMac, mViewModel.componentId.value!!.toInt(), mViewModel.defaultSensorId.value!!, assetID, sensorList[position].sensortypeid))
                    }
                    // The Bluetooth scan button is shown only for the sensor type with id 2.
                    if (sensorList[position].sensortypeid == 2) {
                        requireView().findViewById<AppCompatImageView>(R.id.bluetooth_img).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<AppCompatImageView>(R.id.bluetooth_img).visibility = View.GONE
                    }
                    sensorTypeDialog?.dismiss()
                }
            }
        )
        sensorTypeDialog!!.setCanceledOnTouchOutside(true)
        textDialogTitle.text = getString(R.string.select_your_sensor_type)
        recycleViewAssetProfile.adapter = adapterAssetProfileThumbnail
        recycleViewAssetProfile.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val noDataLayout = sensorTypeDialog!!.findViewById<LinearLayout>(R.id.ll_nodata)
        // The empty message is shown only when there are no sensor types.
        if (sensorTypeList.size == 0) {
            noDataLayout.visibility = View.VISIBLE
        } else {
            noDataLayout.visibility = View.GONE
        }
    }

    /**
     * Ends by relabelling the button Add and setting its tag to match, so after any redraw the
     * next click appends unless a row's edit button is pressed again.
     */
    internal fun inflateSensorData() {
        // Each call rebuilds the rows of entries in componentSensorList not marked for deletion,
        // so it must run after every add, update or delete.
        requireView().findViewById<LinearLayout>(R.id.sensor_layout).removeAllViews()
        mViewModel.componentSensorList.value?.forEach { mValue ->
            if (mValue.markedForDeletion) return@forEach
            // Inflated with no parent; each row is added to sensor_layout at the end of its pass.
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.list_item_sensor_types, null, false)
            itemView.findViewById<TextView>(R.id.sensor_name).text = mValue.sensorName

            // Loads this entry into the form and turns on update mode. EditSensorName and
            // EditMACIDName are set before the fields' text, so the watchers find the text
            // unchanged and send no server checks. defaultSensorId becomes the entry's server id
            // and goes into later check requests.
            itemView.findViewById<AppCompatImageView>(R.id.sensor_edit_img).setOnClickListener {

                mViewModel.selectedSensorTypeId.value = mValue.sensorTypeID
                mViewModel.defaultSensorId.value = mValue.sensorID

                EditSensorName = mValue.sensorName
                EditMACIDName = mValue.macId
                requireView().findViewById<TextInputEditText>(R.id.text_macid_name).setText(mValue.macId)
                requireView().findViewById<TextInputEditText>(R.id.text_sensor_name)
                    .setText(mValue.sensorName)

                for (i in mViewModel.sensorTypeList.value!!) {
                    if (i.sensortypeid == mValue.sensorTypeID) {
                        requireView().findViewById<TextDropDownView>(R.id.text_sensor_type_name)
                            .setTitleText(i.sensortypeName)
                    }
                }

                mViewModel.sensorQrCode.value = mValue.qrcode
                mViewModel.isSensorQrCodeScan.value = mValue.isSensorQrCodeScan

                mViewModel.sensorQrCode.value = mValue.qrcode
                mViewModel.selectedSensorId.value = mValue.sensorID

                // A saved sensor (non-zero sensorID) hides the QR section; an unsaved one shows it
                // with its QR bitmap or the scan placeholder.
                if (mValue.sensorID != 0) {
                    requireView().findViewById<RelativeLayout>(R.id.relative_Qr_step3).visibility = View.GONE
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.relative_Qr_step3).visibility = View.VISIBLE
                    if (mValue.isSensorQrCodeScan) {
                        val bitmap = getQrBitmap(mValue.qrcode)
                        requireView().findViewById<AppCompatImageView>(R.id.scan_image)
                            .setImageBitmap(null)
                        requireView().findViewById<AppCompatImageView>(R.id.scan_image)
                            .setImageBitmap(bitmap)
                    } else {
                        requireView().findViewById<AppCompatImageView>(R.id.scan_image)
                            .setImageBitmap(null)
                        requireView().findViewById<AppCompatImageView>(R.id.scan_image)
                            .setBackgroundResource(R.drawable.ic_qr_code_scan_me)
                    }
                }
                // As in the type picker, the Bluetooth scan button is shown only for type id 2.
                if (mViewModel.selectedSensorTypeId.value == 2) {
                    requireView().findViewById<AppCompatImageView>(R.id.bluetooth_img).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.bluetooth_img).visibility =
                        View.GONE
                }

                // This id is used to find the entry when Update is pressed.
                selectedEditSensorId = mValue.id
                // Also stored in the view model, where updateUI reads it back when the view is
                // created again.
                mViewModel.selectedEditSensorId.value = selectedEditSensorId

                mViewModel.isSensorEdit.value = true
                requireView().findViewById<Button>(R.id.btn_add).text = getString(R.string.update)
                requireView().findViewById<Button>(R.id.btn_add).tag = getString(R.string.update)
            }

            itemView.findViewById<AppCompatImageView>(R.id.sensor_del_img).setOnClickListener {
                // Unsaved sensors are dropped; saved ones are only flagged for deletion
                if (mValue.sensorID == 0) {
                    mViewModel.componentSensorList.value?.remove(mValue)
                } else {
                    // The entry's position is looked up, and the same object is written back
                    // after it is flagged.
                    val pos = mViewModel.componentSensorList.value!!.indexOf(mValue)
                    // The flagged object stays in the list, so it is sent along with the others;
                    // the redraw and the update duplicate check skip it.
                    mValue.markedForDeletion = true
                    mViewModel.componentSensorList.value?.set(pos, mValue)
                }
                // Redraws the rows; this also puts the button back into Add mode.
                inflateSensorData()
            }
            requireView().findViewById<LinearLayout>(R.id.sensor_layout).addView(itemView)
        }
        requireView().findViewById<Button>(R.id.btn_add).text = getString(R.string.add)
        requireView().findViewById<Button>(R.id.btn_add).tag = getString(R.string.add)
    }

    /**
     * The dialog cannot be dismissed without a choice: No just closes it, and Yes opens the
     * scanner, which replaces the attached code when a new one comes back.
     */
    fun showConfirmQrCodeReadDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        val alertDialog: AlertDialog
        builder.setMessage(getString(R.string.read_qr_code_message))
            .setCancelable(false)
            .setNegativeButton(getString(R.string.no)) { dialog, id -> dialog.dismiss() }
            .setPositiveButton(getString(R.string.yes)) { dialog, id ->
                dialog.dismiss()
                openBarCodeReader()
            }

        alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Passes the codes scanned so far, or an empty list when there are none, along with the scan
     * type and the page name; the scanned result comes back under the "SensorQR" key observed in
     * setClickListener.
     */
    fun openBarCodeReader() {
        var qrcodeList = ArrayList<String>()
        if (mViewModel.qrcodeList.value != null && mViewModel.qrcodeList.value?.size != 0) {
            qrcodeList = mViewModel.qrcodeList.value!!
        }
        val bundle = bundleOf(
            "ScanType" to "ScanAddAsset",
            "page" to "ComponentStep3",
            "QrCodeList" to qrcodeList
        )
        findNavController().navigate(R.id.actionComponent_step_2_to_ScanQrCode, bundle)
    }
}
