/*
 * Runs the third step of adding an asset, where the user builds a list of sensors, each with a
 * type, MAC id, name and QR code. All form state lives in StepAddAssetViewModel. The fragment
 * writes every keystroke, scan result and picked type into its LiveData, and updateUI rebuilds the
 * screen from it. Text watchers send each MAC or name change to the server for a duplicate check,
 * and two observers turn the answers into flags that the add button reads before it accepts an
 * entry. QR and Bluetooth scans run on other destinations and come back through the back stack
 * entry's SavedStateHandle; row icons load an entry back into the form for editing or flag it as
 * deleted.
 */
package com.ixnotra.ui.addasset.asset

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.addComponent.requestData.ComponentSensor
import com.ixnotra.ui.addasset.SensorTypeAdapter
import com.ixnotra.ui.addasset.requestData.SensorInfoCheckRequest
import com.ixnotra.ui.addasset.responseData.SensorType
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.getQrBitmap
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.markRequiredInRed
import com.ixnotra.utils.showSnack

import kotlinx.android.synthetic.main.custom_dialog_enterprise_listing.*
import kotlinx.android.synthetic.main.fragment_asset_step_three.view.*
import kotlinx.android.synthetic.main.list_item_sensor_types.view.*

import java.util.Locale
import java.util.UUID

import javax.inject.Inject

/**
 * Every handler below reads and writes the shared view model rather than fragment fields, so
 * initViewModel must run before any of them touches mViewModel.
 */
class AssetStepThreeFragment : BaseFragment<StepAddAssetViewModel>() {
    private var loadingDialog: LoadingDialog? = null


    /**
     * Filled by appComponent.inject in onViewCreated. It supplies the userID that each new entry
     * parses with toInt, and it is passed to handleErrorCode when a check fails.
     */
    @Inject
    lateinit var cache: IxnoTraCache
    /**
     * Built once in customProductTypeDialog while the view is created, then only shown again when
     * the type title is tapped.
     */
    var sensorTypeDialog: Dialog? = null
    /**
     * Takes the view model's type list in loadTypeOfSensorData; the dialog's adapter and its click
     * handler index this same list by position.
     */
    var sensorTypeList: ArrayList<SensorType> = ArrayList()
    /**
     * Points at the view model's sensor list once updateUI finds one; the handlers below work on
     * the view model's list directly.
     */
    var sensorDataTypeList: ArrayList<ComponentSensor> = ArrayList()
    /**
     * Copied from the view model in updateUI while editing. The update branch uses it both to skip
     * the edited entry by id and as a list index, which works for entries added here because their
     * id equals their position.
     */
    var selectedEditSensorId: Int = 0

    /**
     * Read from the view model in onViewCreated and sent in every duplicate-check request.
     */
    var assetID: Int = 0


    companion object {
        /**
         * Stores the page number and, only when isLast is true, an isLast flag, so a
         * Bundle.getBoolean read of that key falls back to false otherwise.
         */
        fun newInstance(page: Int, isLast: Boolean): AssetStepThreeFragment {
            val bundle = Bundle()
            bundle.putInt("page", page)
            if (isLast) bundle.also { it.putBoolean("isLast", true) }
            val fragment = AssetStepThreeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_asset_step_three, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before anything reads cache, and initViewModel before anything reads
        // mViewModel; the calls that follow rely on both.
        appComponent.inject(this)
        initViewModel(StepAddAssetViewModel::class.java)
        recordScreenView("AssetStepThreeFragment")
        loadingDialog = LoadingDialog(view.context)
        setClickListener()
        observeLiveData()
        // Builds the type dialog from the view model's list, which must already be non-null here
        // or the !! throws.
        loadTypeOfSensorData()
        // Runs before textChangeListener, so restoring saved text into the fields does not fire
        // duplicate checks; the watchers are not attached yet.
        updateUI()
        mandatoryFields()
        // Set before the watchers are attached because each watcher request carries assetID; a
        // null selectedAssetId throws here.
        assetID = mViewModel.selectedAssetId.value!!
        textChangeListener()

    }

    /**
     * Only marks the labels. The add handler itself enforces a chosen type and non-empty MAC and
     * name.
     */
    private fun mandatoryFields() {

        requireView().text_sensor_type_label.markRequiredInRed()
        requireView().text_input_asset_name.markRequiredInRed()
        requireView().text_input_location_name.markRequiredInRed()
    }

    private fun textChangeListener() {
        // Fires on every change to the MAC field, so each edit, restored value or Bluetooth result
        // sends a new MAC check.
        requireView().text_macid_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edit: Editable?) {
                if (edit.toString() != "") {
                    mViewModel.macidCode.value = edit.toString()
                    // A type id of 0 means no type is picked. The MAC is still stored above, but
                    // no check runs and a snackbar asks for a type.
                    if (mViewModel.selectedSensorTypeId.value != 0) {
                        mViewModel.macidCode.value = edit.toString()
                        mViewModel?.let {
                            // Request fields are the MAC, 0, defaultSensorId (0 for a new sensor,
                            // or the sensorID of the entry being edited), assetID and the picked
                            // type id.
                            it.checkSensorDescMAC(SensorInfoCheckRequest(edit.toString(), 0, it.defaultSensorId.value!!, assetID, it.selectedSensorTypeId.value!!
                            ))
                        }
                    }else{
                        requireView().text_sensor_name.showSnack(getString(R.string.select_your_sensor_type))
                    }
                } else {
                    // An emptied field clears the stored MAC but leaves sensorMacAlreadyExistFlag
                    // as the last response set it.
                    mViewModel.macidCode.value = ""
                }


            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Name watcher: unlike the MAC check, it runs without a picked type and sends 0 in the
        // type position of the request.
        requireView().text_sensor_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edit: Editable?) {
                if (edit.toString() != "") {
                    mViewModel.sensorName.value = edit.toString()
                    mViewModel?.let {
                        it.checkSensorDesc(SensorInfoCheckRequest(edit.toString(), 0, it.defaultSensorId.value!!, assetID, 0))
                    }
                } else {
                    mViewModel.sensorName.value = ""
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Rebuilds the form from the view model. It is called on view creation and again from a row's
     * edit icon, when the watchers are attached and the setText calls trigger new checks.
     */
    private fun updateUI() {
        requireView().text_macid_name.setText(mViewModel.macidCode.value)
        requireView().text_sensor_name.setText(mViewModel.sensorName.value)
        // Sets the title to the name of the type whose id matches the selection; with a selection
        // of 0 and no matching type, the title is left unchanged.
        for (sensor in mViewModel.sensorTypeList.value!!){
            if (sensor.sensortypeid == mViewModel.selectedSensorTypeId.value){
                requireView().text_sensor_type_name.setTitleText(sensor.sensortypeName)
            }
        }
        // Guarantees the view model holds a list after the first call: a missing list is replaced
        // by an empty one, so later adds can append to it.
        if (mViewModel.sensorDataTypeList.value != null) {
            sensorDataTypeList = mViewModel.sensorDataTypeList.value!!
            inflateSensorData()
        }
        else mViewModel.sensorDataTypeList.value =ArrayList()
        // A scanned code is drawn as a QR bitmap; otherwise the image is cleared and the scan-me
        // drawable is set as background.
        if (mViewModel.isSensorQrCodeScan.value == true) {
            val qrBitmap = mViewModel.sensorQrCode.value.getQrBitmap()
            requireView().scan_image.setImageBitmap(null)
            requireView().scan_image.setImageBitmap(qrBitmap)
        } else {
            requireView().scan_image.setImageBitmap(null)
            requireView().scan_image.setBackgroundResource(R.drawable.ic_qr_code_scan_me)

        }
        // Edit mode sets both text and tag to the update string. The add handler branches on the
        // tag, not the text.
        if (mViewModel.isSensorEdit.value == true){
                selectedEditSensorId = mViewModel.selectedEditSensorId.value!!
            requireView().btn_add.text = getString(R.string.update)
            requireView().btn_add.tag = getString(R.string.update)
            // Entries created here get sensorID 0. A nonzero sensorID hides the QR area, so such
            // an entry cannot be rescanned from the form.
            if (mViewModel.selectedSensorId.value != 0){
                requireView().relative_Qr_step3.visibility = View.GONE
            }else{
                requireView().relative_Qr_step3.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Copies the type list reference, then builds the dialog only while the fragment is attached
     * to a context.
     */
    private fun loadTypeOfSensorData() {
        sensorTypeList = mViewModel.sensorTypeList.value!!
        context?.let { customProductTypeDialog(it) }
    }


    private fun setClickListener() {
        // Receives a QR result from the scanner screen through this destination's
        // SavedStateHandle; null values, including the reset below, are ignored.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("SensorQR")
            ?.observe(viewLifecycleOwner) { result ->
                if (result != null) {
                    mViewModel.sensorQrCode.value = result
                    // Builds a new list of the previous codes plus the new one and assigns it, so
                    // observers see a new value. For example, [a, b] and result c give [a, b, c];
                    // a null or empty list gives [c].
                    val list = ArrayList<String>()
                    if (mViewModel.qrcodeList.value != null){
                        if (mViewModel.qrcodeList.value?.size != 0){
                            mViewModel.qrcodeList.value!!.forEach {
                                list.add(it)
                            }
                            list.add(result)
                            mViewModel.qrcodeList.value = list
                        }else{
                            list.add(result)
                            mViewModel.qrcodeList.value = list
                        }
                    }else{
                        list.add(result)
                        mViewModel.qrcodeList.value = list
                    }
                    mViewModel.isSensorQrCodeScan.value = true
                    // Clearing the key stops the same result from being handled again when the
                    // LiveData re-emits after the view is recreated.
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("SensorQR", null)
                }
            }

        // Receives a MAC from the Bluetooth scan screen. Writing it into the field fires the MAC
        // watcher and therefore a server check.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("ble")?.observe(viewLifecycleOwner) { code ->
                if (code != null) {
                    mViewModel.macidCode.value = code
                    requireView().text_macid_name.setText(code)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("ble", null)
                }
            }
        requireView().text_sensor_type_name.setOnClickListener {
            sensorTypeDialog?.show()
        }

        // Once a code has been scanned, the user must confirm before the scanner opens again and
        // replaces it.
        requireView().scan_image.setOnClickListener {
            if (mViewModel.isSensorQrCodeScan.value == true) {
                showConfirmQrCodeReadDialog(requireView().scan_image.context)
            } else {
                openBarCodeReader()
            }
        }

        requireView().bluetooth_img.setOnClickListener {
            // The Bluetooth scan needs a picked type first; the icon itself is shown only for type
            // id 2, set in the dialog's click handler.
            if (mViewModel.selectedSensorTypeId.value != 0){
                val bundle = bundleOf("ScanType" to "ScanAddAsset", "step" to true)
                findNavController().navigate(R.id.action_step_3_to_ScanDevicesFragment, bundle)
            }else{
                requireView().text_sensor_name.showSnack(getString(R.string.select_your_sensor_type))
            }
        }

        // Checks run in this order: type picked, MAC non-empty, server MAC flag, name non-empty,
        // server name flag. The first failure returns before anything is stored.
        requireView().btn_add.setOnClickListener {
            if (mViewModel.selectedSensorTypeId.value != 0) {
                if (requireView().text_macid_name.text.toString()
                        .isEmpty()
                ) {
                    requireView().text_macid_name.error = getString(R.string.empty_Macid)
                    requireView().text_macid_name.requestFocus()
                    return@setOnClickListener
                }
                // The flags hold what the most recent server response reported for the MAC and the
                // name, set by the observers in observeLiveData.
                if(mViewModel.sensorMacAlreadyExistFlag.value==true){
                    requireView().text_macid_name.error = getString(R.string.mac_id_error)
                    return@setOnClickListener
                }
                if (requireView().text_sensor_name.text.toString()
                        .isEmpty()
                ) {
                    requireView().text_sensor_name.error = getString(R.string.empty_sensor_name)
                    requireView().text_sensor_name.requestFocus()
                    return@setOnClickListener
                }
                if(mViewModel.sensorNameAlreadyExistFlag.value==true){
                    requireView().text_sensor_name.error = getString(R.string.sensor_name_error)
                    return@setOnClickListener
                }
                // Used only when the view model has no list. After updateUI has run the list is
                // non-null, so normal adds take the tag branches below.
                if (mViewModel.sensorDataTypeList.value ==  null){
                    var sensorListt = ArrayList<ComponentSensor>()
                    sensorListt.add(
                        ComponentSensor(
                            createdBy = cache.getString("userID")!!.toInt(),
                            macId = requireView().text_macid_name.text.toString().trim(),
                            qrCodeID = mViewModel.sensorQrCode.value.toString(),
                            sensorID = 0,
                            sensorName = requireView().text_sensor_name.text.toString(),
                            sensorTypeId = mViewModel.selectedSensorTypeId.value!!,
                            isFromQrCOde = mViewModel.isSensorQrCodeScan.value!!
                        )
                    )
                    mViewModel.sensorDataTypeList.value = sensorListt

                }else if (requireView().btn_add.tag.toString() == getString(R.string.add)) {
                    var isMacIdExist = false
                    var isSensorNameExist = false
                    // The loop visits all entries. An entry matching both MAC and name reports
                    // only the MAC error because of the else-if, but different entries can set
                    // both flags.
                    mViewModel.sensorDataTypeList.value?.forEach {
                        if (!it.markedForDeletion) {
                            if (it.macId!!.lowercase(Locale.getDefault()) == requireView().text_macid_name.text.toString()
                                    .lowercase(Locale.getDefault())
                            ) {
                                requireView().text_macid_name.error =
                                    getString(R.string.mac_id_error)
                                requireView().text_macid_name.requestFocus()
                                isMacIdExist = true
                            } else if (it.sensorName!!.lowercase(Locale.getDefault()) == requireView().text_sensor_name.text.toString()
                                    .lowercase(Locale.getDefault())
                            ) {
                                requireView().text_sensor_name.error =
                                    getString(R.string.sensor_name_error)
                                requireView().text_sensor_name.requestFocus()
                                isSensorNameExist = true
                            }
                        }
                    }
                    if (!isMacIdExist && !isSensorNameExist) {
                        // With no scanned code, a random UUID becomes the entry's QR code id and
                        // the entry is marked as not coming from a scan.
                        if (mViewModel.sensorQrCode.value==""){
                            val uuid: String = UUID.randomUUID().toString()
                            mViewModel.sensorQrCode.value = uuid
                            mViewModel.isSensorQrCodeScan.value =false
                        }

                        // The new entry's id is its index: 0 in an empty list, otherwise the
                        // current size. For example, with entries 0, 1 and 2 the next id is 3.
                        // Deleted entries stay in the list, so sizes, and therefore ids, never
                        // shrink.
                        if (mViewModel.sensorDataTypeList.value.isNullOrEmpty()) {
                            mViewModel.sensorDataTypeList.value?.add(
                                ComponentSensor(
                                    id = 0,
                                    createdBy = cache.getString("userID")!!.toInt(),
                                    macId = requireView().text_macid_name.text.toString().trim(),
                                    qrCodeID = mViewModel.sensorQrCode.value.toString(),
                                    sensorID = 0,
                                    sensorName = requireView().text_sensor_name.text.toString(),
                                    sensorTypeId = mViewModel.selectedSensorTypeId.value!!,
                                    isFromQrCOde = mViewModel.isSensorQrCodeScan.value!!
                                )
                            )
                        } else {

                            mViewModel.sensorDataTypeList.value?.add(
                                ComponentSensor(
                                    id = mViewModel.sensorDataTypeList.value!!.size,
                                    createdBy = cache.getString("userID")!!.toInt(),
                                    macId = requireView().text_macid_name.text.toString().trim(),
                                    qrCodeID = mViewModel.sensorQrCode.value.toString(),
                                    sensorID = 0,
                                    sensorName = requireView().text_sensor_name.text.toString(),
                                    sensorTypeId = mViewModel.selectedSensorTypeId.value!!,
                                    isFromQrCOde = mViewModel.isSensorQrCodeScan.value!!
                                )
                            )
                        }

                        // Resetting the type id to 0 and defaultSensorId to 0 makes the next entry
                        // start as a new sensor, with no type picked.
                        mViewModel.sensorQrCode.value = ""
                        mViewModel.selectedSensorTypeId.value = 0
                        mViewModel.macidCode.value = ""
                        mViewModel.sensorName.value = ""
                        mViewModel.defaultSensorId.value =0
                        mViewModel.isSensorQrCodeScan.value = false
                        requireView().btn_add.text = getString(R.string.add)

                        requireView().text_macid_name.setText("")
                        requireView().text_sensor_name.setText("")
                        requireView().text_sensor_type_name.setTitleText(getString(R.string.select_your_sensor_type))
                        requireView().btn_add.tag = getString(R.string.add)
                        requireView().relative_Qr_step3.visibility = View.VISIBLE
                        requireView().text_macid_name.isClickable = true
                        requireView().text_macid_name.isEnabled = true

                        requireView().bluetooth_img.visibility = View.VISIBLE
                        requireView().scan_image.setImageBitmap(null)
                        requireView().scan_image.setBackgroundResource(R.drawable.ic_qr_code_scan_me)
                        mViewModel.isSensorEdit.value = false
                        mViewModel.selectedSensorId.value = 0

                        // Redraws the rows so the new entry appears; flagged entries stay hidden.
                        inflateSensorData()
                    }
                } else {
                    // Update mode, reached for any tag other than the add string. The edited entry
                    // is skipped by id, so keeping its own MAC or name does not count as a
                    // duplicate.
                    var isMacIdExist = false
                    var isSensorNameExist = false
                    mViewModel.sensorDataTypeList.value?.forEach {
                        if (it.id != selectedEditSensorId && !it.markedForDeletion) {
                            if (it.macId.toString()
                                    .lowercase(Locale.getDefault()) == requireView().text_macid_name.text.toString()
                                    .lowercase(Locale.getDefault())
                            ) {
                                requireView().text_macid_name.error =
                                    getString(R.string.mac_id_error)
                                requireView().text_macid_name.requestFocus()
                                isMacIdExist = true
                            } else if (it.sensorName!!.lowercase(Locale.getDefault()) == requireView().text_sensor_name.text.toString()
                                    .lowercase(Locale.getDefault())
                            ) {
                                requireView().text_sensor_name.error =
                                    getString(R.string.sensor_name_error)
                                requireView().text_sensor_name.requestFocus()
                                isSensorNameExist = true
                            }

                        }
                    }
                    if (!isMacIdExist && !isSensorNameExist) {
                        // Keeps the edited entry's id and server sensorID and takes every other
                        // field from the form and view model.
                        var sensor = ComponentSensor(
                            id = mViewModel.sensorDataTypeList.value!!.get(selectedEditSensorId).id,
                            createdBy = cache.getString("userID")!!.toInt(),
                            macId = requireView().text_macid_name.text.toString().trim(),
                            qrCodeID = mViewModel.sensorQrCode.value.toString(),
                            sensorID = mViewModel.sensorDataTypeList.value!!.get(selectedEditSensorId).sensorID,
                            sensorName = requireView().text_sensor_name.text.toString(),
                            sensorTypeId = mViewModel.selectedSensorTypeId.value!!,
                            isFromQrCOde = mViewModel.isSensorQrCodeScan.value!!
                        )
                        // Replaces the entry in place at index selectedEditSensorId, so other
                        // entries keep their positions and ids.
                        mViewModel.sensorDataTypeList.value?.set(selectedEditSensorId, sensor)
                        mViewModel.isSensorQrCodeScan.value =false
                        mViewModel.sensorQrCode.value = ""
                        mViewModel.selectedSensorTypeId.value = 0
                        mViewModel.macidCode.value = ""
                        mViewModel.sensorName.value = ""
                        mViewModel.defaultSensorId.value = 0
                        requireView().btn_add.text = getString(R.string.add)
                        requireView().text_macid_name.setText("")
                        requireView().text_sensor_name.setText("")
                        requireView().text_sensor_type_name.setTitleText(getString(R.string.select_your_sensor_type))
                        mViewModel.isSensorEdit.value = false
                        requireView().btn_add.tag = getString(R.string.add)
                        requireView().relative_Qr_step3.visibility = View.VISIBLE
                        requireView().text_macid_name.isClickable = true
                        requireView().text_macid_name.isEnabled = true

                        requireView().bluetooth_img.visibility = View.VISIBLE
                        requireView().scan_image.setImageBitmap(null)
                        requireView().scan_image.setBackgroundResource(R.drawable.ic_qr_code_scan_me)
                        mViewModel.selectedSensorId.value = 0

                        inflateSensorData()
                    }

                }
            } else {
                requireView().text_sensor_type_name.showSnack(getString(R.string.select_your_sensor_type))
            }
        }
    }

    private fun observeLiveData() {

        // A true result marks the name as taken and shows the error at once; false clears the flag
        // that blocks the add button.
        mViewModel?.checkSensorDescLiveData?.observe(viewLifecycleOwner, { response ->
            if (response.status == Status.SUCCESS) {
                if (response.data?.result!! == true){
                    mViewModel.sensorNameAlreadyExistFlag.value = true
                    requireView().text_sensor_name.error = getString(R.string.sensor_name_error)
                    requireView().text_sensor_name.requestFocus()
                }else{
                    mViewModel.sensorNameAlreadyExistFlag.value = false
                }
            } else {
                // Failed requests leave the flag unchanged and pass the code and message,
                // defaulting to 0 and an empty string, to handleErrorCode.
                requireView().btn_add.context.handleErrorCode(response.code ?: 0, response.message ?: "", cache)
            }
        })




        // Same handling for the MAC check, feeding sensorMacAlreadyExistFlag.
        mViewModel?.checkSensorMACLiveData?.observe(viewLifecycleOwner, { response ->
            if (response.status == Status.SUCCESS) {
                if (response.data?.result!! == true){
                    mViewModel.sensorMacAlreadyExistFlag.value = true
                    requireView().text_macid_name.error = getString(R.string.mac_id_error)
                    requireView().text_macid_name.requestFocus()
                }else{
                    mViewModel.sensorMacAlreadyExistFlag.value = false
                }
            } else {
                requireView().btn_add.context.handleErrorCode(response.code ?: 0, response.message ?: "", cache)
            }
        })
    }


    /**
     * Builds the type picker once. The adapter gets the list as it was at this time, so later
     * changes to the view model's list are not shown.
     */
    private fun customProductTypeDialog(context: Context) {
        sensorTypeDialog = Dialog(context, R.style.TransparentDilaog)
        sensorTypeDialog?.setCancelable(false)
        sensorTypeDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        // The dialog takes 90% of each screen dimension; a 1080 by 2340 pixel screen gives 972 by
        // 2106.
        var width: Int = (resources.displayMetrics.widthPixels * 0.90).toInt()
        var height = (resources.displayMetrics.heightPixels * 0.90).toInt()
        sensorTypeDialog?.window?.setLayout(width, height)
        val closeBtn = sensorTypeDialog?.ib_close!!
        closeBtn.setOnClickListener(View.OnClickListener {
            sensorTypeDialog?.dismiss()
        })
        val enterpriseListAdapter =
            SensorTypeAdapter(sensorTypeList, object : ItemClick {
                override fun itemClickListener(pos: Int) {
                    // pos indexes the same list given to the adapter. Picking a type re-runs the
                    // MAC check for text that is already entered.
                    requireView().text_sensor_type_name.setTitleText(sensorTypeList.get(pos).sensortypeName)
                    mViewModel.selectedSensorTypeId.value = sensorTypeList[pos].sensortypeid
                    val enteredMac = requireView().text_macid_name.text.toString()
                    if (enteredMac != "") {
                        mViewModel.checkSensorDescMAC(SensorInfoCheckRequest(enteredMac, 0, mViewModel.defaultSensorId.value!!, assetID, sensorTypeList[pos].sensortypeid))
                    }
                    // Only type id 2 shows the Bluetooth scan icon; any other type hides it.
                    if (sensorTypeList[pos].sensortypeid == 2){
                        requireView().bluetooth_img.visibility = View.VISIBLE
                    }else{
                        requireView().bluetooth_img.visibility = View.GONE
                    }
                    sensorTypeDialog?.dismiss()
                }
            })
        val recyclerView = sensorTypeDialog?.recycle_enterprise!!
        val dialogTitle = sensorTypeDialog?.text_dialog_title!!
        // On the platform Dialog, turning on cancel-on-touch-outside also re-enables cancelling,
        // which undoes the setCancelable(false) call above.
        sensorTypeDialog?.setCanceledOnTouchOutside(true)
        dialogTitle.text = getString(R.string.select_your_sensor_type)
        recyclerView.adapter = enterpriseListAdapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val noDataFoundParent = sensorTypeDialog?.ll_no_data_found_parent!!
        // An empty type list shows the no-data view in place of the rows.
        if (sensorTypeList.size == 0) {
            noDataFoundParent.visibility = View.VISIBLE
        } else {
            noDataFoundParent.visibility = View.GONE
        }
    }

    /**
     * Clears and rebuilds every row from the view model's list. It is called after each add,
     * update or delete, so no row view is reused.
     */
    internal fun inflateSensorData() {
        requireView().sensor_layout.removeAllViews()
        mViewModel.sensorDataTypeList.value?.forEach { sensor ->
            if (!sensor.markedForDeletion) {
                // Inflating with a null parent drops the layout_ attributes of the row's root, and
                // addView below applies default layout params.
                val sensorView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_item_sensor_types,
                    null,
                    false
                )
                val sensorName = sensorView.sensor_name
                sensorName.text = sensor.sensorName
                val sensorEditImg = sensorView.sensor_edit_img
                // Load the chosen sensor back into the form for editing
                sensorEditImg.setOnClickListener {
                    mViewModel.isSensorEdit.value = true
                    mViewModel.selectedEditSensorId.value = sensor.id
                    mViewModel.selectedSensorId.value = sensor.sensorID
                    mViewModel.defaultSensorId.value = sensor.sensorID
                    mViewModel.selectedSensorTypeId.value = sensor.sensorTypeId
                    mViewModel.sensorQrCode.value = sensor.qrCodeID
                    mViewModel.isSensorQrCodeScan.value = sensor.isFromQrCOde
                    mViewModel.macidCode.value = sensor.macId
                    mViewModel.sensorName.value = sensor.sensorName
                    // updateUI now writes the entry's values into the fields while the watchers
                    // are attached, so both checks rerun with defaultSensorId set to this entry's
                    // sensorID.
                    updateUI()
                }
                val sensorDelPhoto = sensorView.sensor_del_img
                sensorDelPhoto.setOnClickListener {
                    // Deletion only flags the entry and redraws. It stays in the list, which keeps
                    // ids equal to positions for later adds and edits.
                    sensor.markedForDeletion = true
                    inflateSensorData()
                }
                requireView().sensor_layout.addView(sensorView)
            }
        }
    }



    /**
     * Asks before rescanning; No just closes the dialog and keeps the current code.
     */
    fun showConfirmQrCodeReadDialog(context: Context) {
        // set message of alert dialog
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setMessage(getString(R.string.read_qr_code_message))
            .setCancelable(false)
            .setNegativeButton(
                getString(R.string.no)
            ) { dialog, _ ->
                dialog.cancel()
            }
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before navigating, so it is not left showing over the
                // scanner destination.
                openBarCodeReader()
            }
        val alert = dialogBuilder.create()
        alert.show()
    }

    /**
     * Passes the codes already scanned in this flow to the scanner: the view model's own list when
     * it has items, otherwise a new empty list.
     */
    private fun openBarCodeReader() {
        var list: ArrayList<String> = arrayListOf()
        if (mViewModel.qrcodeList.value != null){
            if (mViewModel.qrcodeList.value?.size != 0){
                list = mViewModel.qrcodeList.value!!
            }
        }
        val bundle = bundleOf(
            "ScanType" to "ScanAddAsset",
            "page" to "AssetStep3",
            "QrCodeList" to list
        )
        // Results from this screen come back through the "SensorQR" key observed in
        // setClickListener.
        findNavController().navigate(R.id.action_step_3_to_ScanQrCode, bundle)
    }
}
