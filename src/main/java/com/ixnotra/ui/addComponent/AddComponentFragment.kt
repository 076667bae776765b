/*
 * Collects and submits a new component record for an asset, taking department, asset, component
 * type and criticality from list dialogs, text fields, an optional sensor block and up to four
 * pictures. Lists are fetched through the view model and delivered back through LiveData
 * observers, which fill shared ArrayLists that the dialog adapters were built on, so a data
 * refresh followed by notifyDataSetChanged updates the dialog. Submitting runs local validation,
 * then a server-side duplicate-name check, and only a true check result sends the add request.
 * Each picture also goes through ML Kit text recognition, and the recognized lines become
 * tap-to-fill suggestions for the part number and brand fields. A countdown started when the view
 * is created supplies the acquisition time sent with the request.
 */
package com.ixnotra.ui.addComponent

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.snackbar.Snackbar
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.DetectedObject
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.MainActivity
import com.ixnotra.ui.adapter.AssetComponentAdapter
import com.ixnotra.ui.addComponent.requestData.AddComponentRequestData
import com.ixnotra.ui.addComponent.requestData.ComponentNameRequest
import com.ixnotra.ui.addasset.AddPictureAdapter
import com.ixnotra.ui.addasset.DepartmentAdapter
import com.ixnotra.ui.addasset.ItemImage
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.AddAssetTable
import com.ixnotra.ui.analysis.responeData.ComponentList
import com.ixnotra.ui.assetList.requestData.AssetListRequestData
import com.ixnotra.ui.assetList.responseData.AssetTable
import com.ixnotra.ui.editComponent.ComponentListAdapter
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.GalleryUtility
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.bottomSheet.BottomSheetAddMoreComp
import com.ixnotra.utils.bottomSheet.BottomSheetMedia
import com.ixnotra.utils.bitmapToBase64
import com.ixnotra.utils.getAssetCriticality
import com.ixnotra.utils.getCameraPhotoOrientation
import com.ixnotra.utils.gone
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.invalidString
import com.ixnotra.utils.rotateImage
import com.ixnotra.utils.setSafeOnClickListener
import com.ixnotra.utils.showSnack
import com.ixnotra.utils.visible
import kotlinx.android.synthetic.main.fragment_add_compnent.*

import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID

import javax.inject.Inject

/**
 * Implements the click callbacks of the department, asset, suggestion and component-type adapters
 * plus the PassValues image callback of GalleryUtility, so each of those collaborators reports
 * back into this fragment through the methods overridden below.
 */
class AddComponentFragment : BaseFragment<AddComponentViewModel>(), DepartmentAdapter.ItemClick, AssetDialogAdapter.ItemClick,
    GalleryUtility.PassValues, MlTextAdapter.ItemClick ,ComponentListAdapter.ItemClick{

    private var deptDialog: Dialog? = null
    private var assetDialog: Dialog? = null
    private var criticalityDialog: Dialog? = null
    /**
     * Filled from the department response after sorting by name; positions clicked in the
     * department dialog index into this list.
     */
    private var deptList = ArrayList<AddAssetTable>()
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Shared with assetDialogAdapter, which is created once over this same list, so it is changed
     * in place and never reassigned.
     */
    private var assetList = ArrayList<AssetTable>()
    private lateinit var galleryUtility: GalleryUtility

    /**
     * Accumulates trimmed recognized text lines across every processed picture; being a set, a
     * line seen in several pictures is kept once.
     */
    private val hashSet = HashSet<String>()
    /**
     * Tells textSuggestionItemClickListener which field receives a tapped suggestion; the
     * part-number and brand watchers set it to true and false whenever their field gets non-empty
     * text.
     */
    private var isPartNoFocused = true

    private var departmentAdapter: DepartmentAdapter? = null

    @Inject
    lateinit var cache: IxnoTraCache
    /**
     * Zero means no criticality has been picked, and apiDataValidation rejects the form while it
     * stays zero.
     */
    var selectedcriticalityId: Int = 0



    private var scanQrCodeDialog: Dialog? = null
    private var componentDialog: Dialog? = null
    private var textAssetNoData: LinearLayout? = null
    private var textDeptNoData: LinearLayout? = null
    private var textCompListData: LinearLayout? = null
    private var componentListAdapter: ComponentListAdapter? = null

    private var assetDialogAdapter: AssetDialogAdapter? = null
    private var criticalityAdapter: AssetComponentAdapter? = null
    /**
     * Backing list of componentListAdapter; refreshed in place by the component list observer.
     */
    private var componentTypeList=ArrayList<ComponentList>()

    private lateinit var imageAdapter: AddPictureAdapter
    private lateinit var mlTextAdapter: MlTextAdapter
    /**
     * Index 0 holds the empty "add image" placeholder inserted by imageAdapter and real pictures
     * follow it; the picture limit, the validation count and the request loop all account for that
     * offset.
     */
    private var mImageList = ArrayList<ItemImage>()

    /**
     * Taken from the navigation arguments and sent unchanged as the request's qrcode value.
     */
    private var qrCodeId = ""
    private var sensorType = ""

    /**
     * Zero stands for "nothing selected" in these three ids, which is what apiDataValidation
     * checks for.
     */
    private var selectedDepartmentId = 0
    private var selectedAssetid = 0
    private  var componentTypeId = 0
    /**
     * Remaining milliseconds of the countdown at its latest tick, sent as the component
     * acquisition time.
     */
    private var acquisitionTime = 0L
    private var DepartmentName: String = ""
    private var cTimer: CountDownTimer? = null
    /**
     * All three must be granted before the media picker opens, and the same array is requested
     * together under code 102.
     */
    private val permission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private var mediaType: String = ""

    /**
     * Backing list of mlTextAdapter holding deduplicated recognized lines; filtering builds a
     * separate list, so this one keeps every suggestion.
     */
    private var textSuggestionList = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_add_compnent, container, false)
    }

    /**
     * Order matters: injection must precede any use of cache, and initViewModel must precede every
     * mViewModel call. LiveData observers registered here receive values only once the view
     * lifecycle is started, after this method returns, so the dialogs and adapters created further
     * down already exist when the first results arrive. Missing arguments fall back to an empty
     * string or zero, which leaves the corresponding selection unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appComponent.inject(this)
        initViewModel(AddComponentViewModel::class.java)

        loadingDialog = LoadingDialog(view.context)
        // This first GalleryUtility has no media type; openGallery and openCamera replace it with
        // one that carries the chosen type.
        galleryUtility = GalleryUtility(this, activity as MainActivity)

        qrCodeId = arguments?.getString("QrCodeGuiD") ?: ""
        sensorType = arguments?.getString("SensorType") ?: ""
        selectedDepartmentId = arguments?.getInt("DepartmentID") ?: 0
        selectedAssetid = arguments?.getInt("Assetid") ?: 0

        imageAdapter()
        setTextSuggestionAdapter()
        getDepartmentListing(view)
        observeLiveData()
        getComponentListing()
        customAssetDialog(view.context)
        customComponentListDialog(view.context)
        setClickListener()
        observerAssetList()
        customQrCodeDialog(view.context)
        customCriticalityDialog(view.context)
        startTimer()
        sensorDetails()

    }

    /**
     * Mirrors the sensor switch: the MAC id, sensor type and sensor name fields are enabled and
     * clickable only while the switch is on. Called once at start and again on every switch
     * change.
     */
    private fun sensorDetails() {
        text_sensor_type_name.setText(sensorType)

        if (switch_sensor.isChecked){
            text_mac_id_name.isEnabled = true
            text_mac_id_name.isClickable = true
            text_sensor_type_name.isEnabled = true
            text_sensor_type_name.isClickable = true
            text_sensor_name.isEnabled = true
            text_sensor_name.isClickable = true
        }else{
            text_mac_id_name.isEnabled = false
            text_mac_id_name.isClickable = false
            text_sensor_type_name.isEnabled = false
            text_sensor_type_name.isClickable = false
            text_sensor_name.isEnabled = false
            text_sensor_name.isClickable = false
        }

    }

    /**
     * Component types are fetched only when online; offline, an error is shown and the type dialog
     * stays on its no-data view.
     */
    private fun getComponentListing() {
        if (CheckNetworkConnection.isOnline(text_brand_name.context)) {
            mViewModel.getComponentList()
        } else {
            CheckNetworkConnection.showNetworkError(text_brand_name)
        }
    }

    /**
     * Counts down 30 seconds in 1-second ticks. For example, submitting 12 seconds after the view
     * opens sends roughly 18000; once the countdown ends, acquisitionTime keeps the value from its
     * last tick.
     */
    private fun startTimer() {
        cTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                acquisitionTime = millisUntilFinished
            }

            override fun onFinish() {

            }
        }
        (cTimer as CountDownTimer).start()

    }

    private fun setClickListener() {
        // Assets are listed per department, so the picker needs a cached department name first. An
        // empty assetList triggers a fetch whose success handler opens the dialog; otherwise the
        // loaded dialog opens directly. Choosing another department empties the list, forcing a
        // fresh fetch on the next tap.
        text_asset_name.setOnClickListener {
            val deptName = cache.getString("deptName")
            if (deptName.isNullOrEmpty()) {
                showSnack(layout_gear_box, getString(R.string.please_select_your_department))
                return@setOnClickListener
            }

            if (assetList.size == 0) {
                callGetAssetListApi()
            } else assetDialog?.show()
        }

        text_comp_dept.setOnClickListener {
            deptDialog?.show()
        }

        text_comp_type.setOnClickListener {
            componentDialog?.show()
        }

        text_criticality_name.setOnClickListener {
            criticalityDialog?.show()
        }

        text_installation_date.setOnClickListener(DatePickerClickListener(this))

        setSafeOnClickListener(button_add_component) {
            apiDataValidation()
        }

        text_part_no.addTextChangedListener(textWatcherPartNo)
        text_brand_name.addTextChangedListener(textWatcherBrand)
        // The callback parameters are unused; sensorDetails reads the switch state itself.
        switch_sensor.setOnCheckedChangeListener { _, isChecked ->
            sensorDetails()
        }

    }

    /**
     * Checks run in a fixed order and the first failure reports and stops: the four selections,
     * the picture count, then the text fields. Passing everything hands off to
     * checkIfComponentNameDuplicate, which adds the sensor checks before the server call.
     */
    private fun apiDataValidation() {

        if (selectedDepartmentId == 0) {
            showSnack(text_part_no, getString(R.string.select_your_department))
            return
        }

        if (selectedAssetid == 0) {
            showSnack(text_part_no, getString(R.string.select_your_asset))
            return
        }

        if (componentTypeId == 0) {
            showSnack(text_part_no, getString(R.string.select_component_type))
            return
        }

        if (selectedcriticalityId == 0) {
            showSnack(text_part_no, getString(R.string.select_criticality))
            return
        }

        // The size includes the placeholder at index 0: the placeholder plus one picture gives 2
        // and passes, the placeholder alone gives 1 and fails.
        if (mImageList.size < 2) {
            showSnack(text_part_no, getString(R.string.please_add_atleast_two_images))
            return
        }

        if (text_component_name.text.toString().trim().isEmpty()) {
            invalidString(text_component_name, getString(R.string.empty_component_name))
            return
        }

        if (text_part_no.text.toString().trim().isEmpty()) {
            invalidString(text_part_no, getString(R.string.empty_part_number))
            return
        }

        if (text_brand_name.text.toString().trim().isEmpty()) {
            invalidString(text_brand_name, getString(R.string.empty_brand_name))
            return
        }

        if (text_comp_speed_name.text.toString().trim().isEmpty()) {
            invalidString(text_comp_speed_name, getString(R.string.empty_speed))
            return
        }


        if (text_installation_date.text.toString().trim().isEmpty()) {
            invalidString(text_installation_date, getString(R.string.empty_installation_date))
            return
        }
        checkIfComponentNameDuplicate()
    }

    /**
     * With the sensor switch on, the MAC id and sensor name must be non-empty; a missing one gets
     * an inline error and focus, and no request is made. The name check sends the trimmed
     * component name, the asset id and "0"; its answer arrives through checkCompDescLiveData,
     * which calls addComponentApiCall only on a true result.
     */
    private fun checkIfComponentNameDuplicate() {
        if (switch_sensor.isChecked)
        {
            if (text_mac_id_name.text.toString().trim().isEmpty()) {
                text_mac_id_name.error = getString(R.string.empty_Macid)
                text_mac_id_name.requestFocus()

            } else if (text_sensor_name.text.toString().trim().isEmpty()) {
                text_sensor_name.error = getString(R.string.empty_sensor_name)
                text_sensor_name.requestFocus()

            } else {
                if (CheckNetworkConnection.isOnline(text_brand_name.context)) {
                    mViewModel.checkComponentName(
                        ComponentNameRequest(
                            text_component_name.text.toString().trim(),
                            selectedAssetid.toString(), "0"
                        )
                    )
                } else {
                    CheckNetworkConnection.showNetworkError(text_brand_name)
                }
            }

        }else{
                // With the switch off the sensor fields are not checked before the name check.
                if (CheckNetworkConnection.isOnline(text_brand_name.context)) {
                    mViewModel.checkComponentName(
                        ComponentNameRequest(
                            text_component_name.text.toString().trim(),
                            selectedAssetid.toString(), "0"
                        )
                    )
                } else {
                    CheckNetworkConnection.showNetworkError(text_brand_name)
                }


        }
    }

    /**
     * Builds the request entirely from current field values and fragment state, so it is reached
     * only from the name-check observer after validation passed. The sensor fields are copied
     * whatever the switch state. The loading dialog opened here is closed by the addCompLiveData
     * observer.
     */
    private fun addComponentApiCall() {
        val finalRequestData = AddComponentRequestData()

        finalRequestData.componentName = text_component_name.text.toString().trim()
        finalRequestData.brand = text_brand_name.text.toString().trim()
        finalRequestData.partNo = text_part_no.text.toString().trim()
        finalRequestData.speed = text_comp_speed_name.text.toString().trim()
        finalRequestData.createdBy = cache.getString("userID") ?: ""
        finalRequestData.note = text_additional_note_comp.text.toString().trim()
        finalRequestData.criticality = selectedcriticalityId
        finalRequestData.sensorID = text_mac_id_name.text.toString().trim()
        finalRequestData.sensorDesc = text_sensor_name.text.toString().trim()
        finalRequestData.instDate = text_installation_date.text.toString().trim()
        finalRequestData.qrcode = qrCodeId
        finalRequestData.componentTypeId = componentTypeId

        // The first entry is the "add image" placeholder and is skipped
        for (i in 1 until mImageList.size) {
            // A picture whose encoding produced null is sent as an empty string, so each picture
            // still has one entry.
            finalRequestData.componentImages64.add(mImageList[i].base64 ?: "")
        }

        finalRequestData.deviceID = selectedAssetid.toString()
        // Remaining countdown milliseconds at the latest tick, as a decimal string.
        finalRequestData.componentAcquisitionTime = acquisitionTime.toString()

        loadingDialog.setLoading(true)
        mViewModel.addComponentData(finalRequestData)
    }

    /**
     * Requests departments for the cached user and site; Kotlin's toString on a null cache value
     * yields the text "null". The result is handled by the deptLiveData observer.
     */
    private fun getDepartmentListing(view: View) {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getDepartmentListing(
                DepartmentRequestData(
                    cache.getString("userID").toString(),
                    cache.getString("siteID").toString()
                )
            )
        } else {
            CheckNetworkConnection.showNetworkError(view)
        }
    }

    private fun observeLiveData() {

        // On success the list is refilled sorted by department name and the dialog is rebuilt over
        // it; every other status goes to handleErrorCode. The context check skips the work once
        // the fragment is detached.
        mViewModel.deptLiveData.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                deptList.clear()
                it?.data?.result?.table?.sortedBy { t -> t.departmentName }
                    ?.let { t -> deptList.addAll(t) }
                customDeptDialog(context ?: return@observe)
            } else
                handleErrorCode(context ?: return@observe, it.code ?: 0, it.message ?: "", cache)
        }

        // Success closes the loading dialog and offers to add another component.
        mViewModel.addCompLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    showAddComponentBottomSheet()
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    handleErrorCode(context ?: return@observe, it.code ?: 0, it.message ?: "", cache)
                }
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
            }
        }

        // A true result lets the add request go out; false shows the already-exists message. A
        // null payload only closes the loading dialog.
        mViewModel.checkCompDescLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    if (it.data != null) {
                        if (it.data.result)
                            addComponentApiCall()
                        else
                            showSnack(text_part_no,
                                getString(R.string.component_name_already_exist))
                    }
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    handleErrorCode(context ?: return@observe, it.code ?: 0, it.message ?: "", cache)
                }
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
            }
        }

        // A non-empty result replaces componentTypeList in place and refreshes the adapter. An
        // empty or null result only shows the no-data view and leaves any earlier list untouched.
        mViewModel.componentListLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    if (it.data?.result != null){
                        if (it.data.result.size > 0)
                        {
                            textCompListData?.visibility = View.GONE
                            componentTypeList.clear()
                            componentTypeList.addAll(it.data.result)
                            componentListAdapter?.notifyDataSetChanged()

                        }else{
                            textCompListData?.visibility = View.VISIBLE
                        }

                    } else{
                        textCompListData?.visibility = View.VISIBLE
                    }
                }
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    handleErrorCode(context ?: return@observe, it.code ?: 0, it.message ?: "", cache)
                }
            }
        }
    }

    /**
     * Cancelling leaves this screen by popping the back stack; choosing to add more opens the QR
     * dialog built in customQrCodeDialog. Without an activity the sheet is not shown.
     */
    private fun showAddComponentBottomSheet() {
        val componentBottomSheet = BottomSheetAddMoreComp(false)
        componentBottomSheet.setOnCancelListener {
            componentBottomSheet.dismiss()
            findNavController().popBackStack()
        }
        componentBottomSheet.setOnAddCompListener {
            scanQrCodeDialog?.show()
            componentBottomSheet.dismiss()
        }
        componentBottomSheet.show(activity?.supportFragmentManager ?: return, "TAG")
    }

    /**
     * Requests the assets of the selected department; success is handled by observerAssetList,
     * which opens the asset dialog.
     */
    private fun callGetAssetListApi() {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getAssetListing(
                AssetListRequestData(
                    cache.getString("userID").toString(),
                    selectedDepartmentId.toString(), null,
                    "Department"
                )
            )
        } else {
            CheckNetworkConnection.showNetworkError(text_part_no)
        }
    }

    private fun observerAssetList() {
        // Results are appended rather than replacing the list; it is emptied only when another
        // department is chosen, and the click handler fetches only while it is empty. If an asset
        // id came in the arguments, its name is written to the asset field here. The dialog opens
        // at the end of each successful load, showing the no-data view when nothing came back.
        mViewModel.deviceLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    it?.data?.result?.table?.sortedBy { t -> t.deviceName }
                        ?.let { t -> assetList.addAll(t) }
                    assetList.forEach {
                        if (it.deviceID == selectedAssetid) {
                            text_asset_name.setTitleText(it.deviceName)
                        }
                    }
                    assetDialogAdapter?.notifyDataSetChanged()

                    if (assetList.size == 0) {
                        textAssetNoData?.visibility = View.VISIBLE
                    } else {
                        textAssetNoData?.visibility = View.GONE
                    }
                    assetDialog?.show()
                }
                Status.ERROR -> {
                    handleErrorCode(
                        context ?: return@observe,
                        it.code ?: 0,
                        it.message ?: "",
                        cache
                    )
                }
                else -> {
                }
            }

        }
    }

    /**
     * The placeholder is added only when the list is empty, so recreating the view keeps a single
     * placeholder and the pictures already taken.
     */
    private fun imageAdapter() {
        if (mImageList.isEmpty()) mImageList.add(ItemImage("", ""))
        imageAdapter = AddPictureAdapter(adapterCallback, recycle_asset_image.context, mImageList)
        recycle_asset_image.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recycle_asset_image.adapter = imageAdapter
    }

    private val adapterCallback: AddPictureAdapter.AdapterCallback =
        object : AddPictureAdapter.AdapterCallback {
            override fun onAddImageClicked() {
                // With the placeholder counted, size 5 means four pictures are present; below that
                // the picker opens, otherwise the four-picture limit message is shown.
                if (mImageList.size < 5)
                    openGalleryBottomSheet()
                else showSnack(recycle_asset_image, getString(R.string.you_can_upload_max_4_images))
            }

            override fun onZoomImageClicked(bitmap: Bitmap) {
            }
        }

    private fun setTextSuggestionAdapter() {
        // Three rows laid out horizontally, so suggestions scroll sideways.
        recycle_comp_suggesstion.layoutManager = StaggeredGridLayoutManager(
            3,
            LinearLayoutManager.HORIZONTAL
        )
        mlTextAdapter = MlTextAdapter(textSuggestionList, this)
        recycle_comp_suggesstion.adapter = mlTextAdapter
    }


    /**
     * Rebuilt after every department load. The dialog takes 90% of the screen width and wraps its
     * height; touching outside closes it. If a department id was passed in, its name is written to
     * the department field.
     */
    private fun customDeptDialog(context: Context) {
        deptDialog = Dialog(context, R.style.TransparentDilaog)
        deptDialog?.setCancelable(false)
        deptDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = resources.displayMetrics.heightPixels

        deptDialog?.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)

        departmentAdapter = DepartmentAdapter(deptList, this)
        val recyclerView: RecyclerView = deptDialog!!.findViewById(R.id.recycle_enterprise)
        val text_title: TextView = deptDialog!!.findViewById(R.id.text_dialog_title)

        deptDialog?.setCanceledOnTouchOutside(true)
        text_title.text = getString(R.string.select_your_department)
        recyclerView.adapter = departmentAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        textDeptNoData = deptDialog!!.findViewById(R.id.layout_no_data)

        if (deptList.size == 0) {
            textDeptNoData?.visibility = View.VISIBLE
        } else {
            textDeptNoData?.visibility = View.GONE
        }

        deptList.forEach {
            if (it.department == selectedDepartmentId) {
                text_comp_dept.setTitleText(it.departmentName)
            }
        }
    }

    /**
     * Built once at view creation over assetList; later loads only change that list and notify the
     * adapter. textAssetNoData is kept for the asset observer to toggle.
     */
    private fun customAssetDialog(context: Context) {
        assetDialog = Dialog(context, R.style.TransparentDilaog)
        assetDialog?.setCancelable(false)
        assetDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = resources.displayMetrics.heightPixels

        assetDialog?.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        assetDialogAdapter = AssetDialogAdapter(assetList, this)
        val recyclerView: RecyclerView = assetDialog!!.findViewById(R.id.recycle_enterprise)
        val text_title: TextView = assetDialog!!.findViewById(R.id.text_dialog_title)
        assetDialog?.setCanceledOnTouchOutside(true)
        text_title.text = getString(R.string.select_your_asset)
        recyclerView.adapter = assetDialogAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        textAssetNoData = assetDialog!!.findViewById(R.id.layout_no_data)

    }

    /**
     * Re-picking the current department only closes the dialog. A new department is written to the
     * cache, and the asset choice is reset in the field, the cache and selectedAssetid; emptying
     * assetList makes the next asset tap fetch that department's assets.
     */
    override fun itemDeptClickListener(position: Int) {
        deptDialog?.dismiss()
        if (deptList[position].department != selectedDepartmentId) {
            text_comp_dept.setTitleText(deptList[position].departmentName)
            selectedDepartmentId = deptList[position].department
            cache.setString("deptID", deptList[position].department.toString())
            cache.setString("deptName", deptList[position].departmentName)
            cache.setString("assetId", "")
            cache.setString("assetName", "")

            text_asset_name.setTitleText("")
            selectedAssetid = 0
            assetList.clear()

        }
    }

    /**
     * A new asset updates the field, the cache and selectedAssetid; picking the current one only
     * closes the dialog.
     */
    override fun itemAssetClickListener(position: Int) {
        assetDialog?.dismiss()
        if (assetList[position].deviceID != selectedAssetid) {
            text_asset_name.setTitleText(assetList[position].deviceName)
            cache.setString("assetId", assetList[position].deviceID.toString())
            cache.setString("assetName", assetList[position].deviceName)
            selectedAssetid = assetList[position].deviceID
        }
    }

    /**
     * Each choice starts the matching picker and dismisses the sheet.
     */
    private fun mediaOption() {
        var bottomSheet = BottomSheetMedia()
        bottomSheet.setOnCameraListener {
            openCamera()
            bottomSheet.dismiss()
        }
        bottomSheet.setOnGalleryListener {
            openGallery()
            bottomSheet.dismiss()
        }
        bottomSheet.setOnCancelListener(MediaOptionClickListener(bottomSheet))
        bottomSheet.show(requireActivity().supportFragmentManager, "camera")
    }

    /**
     * A new GalleryUtility is created per choice with the media type, and onActivityResult
     * forwards to whichever instance is current, so the result reaches the helper that started the
     * request.
     */
    private fun openGallery() {
        mediaType = "GALLERY"
        galleryUtility = GalleryUtility(this, activity, mediaType)
        galleryUtility.selectImage()
    }

    private fun openCamera() {
        mediaType = "CAMERA"
        galleryUtility = GalleryUtility(this, activity, mediaType)
        galleryUtility.selectImage()
    }

    /**
     * Runs for each picked or captured picture with a non-null URI. Text recognition and object
     * detection run asynchronously and each client is closed when its task completes, while the
     * picture itself is added to the list right away without waiting for them. Recognized text
     * feeds the suggestion list; detected objects are only logged.
     */
    override fun passImageURI(file: File?, photoURI: Uri?, bitmap: Bitmap) {
        if (photoURI != null) {
            try {
                val image = InputImage.fromBitmap(bitmap, 0)
                val recognizer = TextRecognition.getClient()
                recognizer.process(image)
                    .addOnSuccessListener { visionText ->
                        val resultText = visionText.text
                        Log.v("visionText ", "Success  " + visionText)
                        processTextRecognitionResult(visionText, true)

                    }
                    .addOnFailureListener { e ->
                        Toast.makeText(context, "Something went wrong.", Toast.LENGTH_SHORT).show()
                    }
                    .addOnCompleteListener { recognizer.close() }

                val options = ObjectDetectorOptions.Builder()
                    .setDetectorMode(ObjectDetectorOptions.STREAM_MODE)
                    .enableMultipleObjects()
                    .enableClassification()  // Optional
                    .build()
                val objDetectionResult = ObjectDetection.getClient(options)

                objDetectionResult.process(image)
                    .addOnSuccessListener(objectDetectSuccessListener)
                    .addOnFailureListener(objectDetectFailureListener)
                    .addOnCompleteListener { objDetectionResult.close() }

            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Orientation is read only when a file is present; without one it stays null and the
            // picture is stored unrotated.
            val orientation = file?.absolutePath?.let {
                getCameraPhotoOrientation(
                    recycle_asset_image.context, it
                )
            }

            // The bitmap is rotated only for a positive orientation. When rotateImage returns
            // null, the unrotated bitmap is stored and encoded instead.
            if (orientation != null && orientation > 0) {
                val rotatedBitmap: Bitmap? = rotateImage(bitmap, orientation) ?: bitmap
                val imagePath = file?.absolutePath
                val imageBase64: String? =
                    if (rotatedBitmap != null) {
                        bitmapToBase64(rotatedBitmap)
                    } else {
                        null
                    }
                mImageList.add(ItemImage(imagePath, imageBase64, rotatedBitmap))
            } else {
                val imagePath = file?.absolutePath
                val imageBase64 = bitmapToBase64(bitmap)
                mImageList.add(ItemImage(imagePath, imageBase64, bitmap))
            }

            // The new picture is the last entry, so only that position is announced to the
            // adapter.
            imageAdapter.notifyItemInserted(mImageList.size - 1)

        }
    }

    /**
     * The full text is split into trimmed lines and merged into hashSet; with isImageAdd the whole
     * set is appended to textSuggestionList and distinct keeps first occurrences. For example, a
     * first picture with lines A and B gives [A, B]; a second with B and C makes the set {A, B,
     * C}, all three are appended after A and B, and distinct leaves A and B in place followed by
     * C. The two builders only feed log output.
     */
    private fun processTextRecognitionResult(texts: Text, isImageAdd: Boolean) {
        val blocks = texts.textBlocks

        val list = texts.text.split("\n").map { it.trim() }
        hashSet.addAll(list)

        val strProcessTextResult = StringBuilder()
        val stringProcessTextResult = StringBuilder()

        for (block in blocks) {
            strProcessTextResult.append("#:= " + block.text)
            stringProcessTextResult.append(" " + block.text + "\n")
            strProcessTextResult.append(" :: ")

            strProcessTextResult.append("$:= ")
            for (line in block.lines) {
                strProcessTextResult.append(" " + line.text)
            }
            strProcessTextResult.append("\n")
        }
        Log.v("processTextResult", "blocks Content  " + strProcessTextResult.toString())
        Log.v("processTextResult", "blocks Content  " + stringProcessTextResult.toString())

        if (isImageAdd) {
            textSuggestionList.addAll(hashSet)
        }

        val ll = textSuggestionList.distinct()
        textSuggestionList.clear()
        textSuggestionList.addAll(ll)
        mlTextAdapter.notifyDataSetChanged()


    }

    /**
     * Only logs each detected object; nothing from object detection changes the form.
     */
    private val objectDetectSuccessListener =
        OnSuccessListener<List<DetectedObject>> { detectedObjects ->
            for (detectedObject in detectedObjects) {
                for (label in detectedObject.labels) {
                    Log.v("objectDetect ", "Success  " + detectedObject)
                }
            }
        }

    private val objectDetectFailureListener = OnFailureListener { e ->
        Log.v("objectDetect ", "Failure  " + e)
    }

    /**
     * Passes camera and gallery results to the current GalleryUtility, which was constructed with
     * this fragment as its PassValues receiver.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        galleryUtility.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Every entry of permission must be granted to open the media picker; otherwise they are
     * requested and the answer arrives in onRequestPermissionsResult.
     */
    private fun openGalleryBottomSheet() {
        if (context?.let { hasPermissions(it, *permission) }!!) {
            mediaOption()
        } else {
            requestCameraPermission()
        }
    }

    /**
     * True only when every listed permission is granted; with no permissions passed, all returns
     * true.
     */
    private fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
            ActivityCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
     }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // 102 is the request code used by requestCameraPermission. Every entry of grantResults
        // must be granted.
        if (requestCode == 102) {
            // An empty grantResults, as for an interrupted request, counts as refused. Refusal
            // shows a dialog whose button finishes the activity.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
                mediaOption()
            else
                AlertDialog.Builder(context)
                    .setTitle("PTS Ecosystem")
                    .setMessage(R.string.no_camera_permission)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        activity?.finish()
                    }
                    .show()
        }
    }

    /**
     * The suggestion goes to whichever field's watcher last saw non-empty text.
     */
    override fun textSuggestionItemClickListener(text: String) {
        if (this.isPartNoFocused) {
            text_part_no.setText(text)
        } else {
            text_brand_name.setText(text)
        }
        // setText fires that field's watcher, which can show the suggestions again, so hiding has
        // to come after it.
        recycle_comp_suggesstion.gone()
    }

    /**
     * Case-insensitive substring match using English lowercasing; null text becomes "" and matches
     * every suggestion. For example, typing "sk" keeps both "SKF 6205" and "Disk". The list is
     * shown only when something matches.
     */
    private fun filterAssetList(newText: String?) {
        val filteredList: ArrayList<String> = ArrayList()
        for (i in 0 until textSuggestionList.size) {
            if (textSuggestionList[i].lowercase(Locale.ENGLISH)
                    .contains(newText?.lowercase(Locale.ENGLISH) ?: "")
            ) {
                textSuggestionList[i]?.let { filteredList.add(it) }
            }
        }

        if (filteredList.size > 0) {
            recycle_comp_suggesstion.visible()
        } else {
            recycle_comp_suggesstion.gone()
        }
        mlTextAdapter.updateList(filteredList)
    }


    /**
     * An empty field hides the suggestions; otherwise the part number becomes the target for a
     * tapped suggestion and the list is filtered by the current text.
     */
    var textWatcherPartNo: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isEmpty()) {
                recycle_comp_suggesstion.gone()
            } else {
                isPartNoFocused = true
                filterAssetList(s.toString())
            }
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Same flow as the part-number watcher, but makes the brand field the target.
     */
    var textWatcherBrand: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isEmpty()) {
                recycle_comp_suggesstion.gone()
            } else {
                isPartNoFocused = false
                filterAssetList(s.toString())
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * When the system advises a rationale for any of the three permissions, an indefinite snackbar
     * asks first and its OK button requests them; otherwise they are requested at once. Both paths
     * use request code 102, the one onRequestPermissionsResult checks.
     */
    private fun requestCameraPermission() {
        val activity = activity as AppCompatActivity
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
            ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            Snackbar.make(text_part_no,
                R.string.rationale_permission,
                Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(ContextCompat.getColor(activity, R.color.white))
                .setAction(R.string.ok,
                    View.OnClickListener {
                        ActivityCompat.requestPermissions(activity,
                            permission,
                            102)
                    }).show()
        } else {
            ActivityCompat.requestPermissions(activity, permission, 102)
        }
    }


    /**
     * Takes 80% of the screen width. Skip reloads this same screen with the original arguments and
     * a new random UUID as the QR id, so the next form gets a generated id instead of a scanned
     * one. Scan needs the camera permission and navigates to the QR screen with the original
     * arguments and an empty QrCodeList; without the permission it is requested instead.
     */
    private fun customQrCodeDialog(context: Context) {
        scanQrCodeDialog = Dialog(context)
        scanQrCodeDialog?.setCancelable(false)
        scanQrCodeDialog?.setContentView(R.layout.custom_dialog_scan_qr_code)

        val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
        val height = resources.displayMetrics.heightPixels

        scanQrCodeDialog?.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        scanQrCodeDialog?.setCanceledOnTouchOutside(true)

        var text_scan_qr_code = scanQrCodeDialog!!.findViewById<TextView>(R.id.text_skip)
        var button_scan_qr_code: ImageView = scanQrCodeDialog!!.findViewById(R.id.image_dialog_qr)

        text_scan_qr_code.setOnClickListener {
            scanQrCodeDialog?.dismiss()
            var qr_code_id = UUID.randomUUID().toString()
            val bundle =
                bundleOf("SensorType" to arguments?.getString("SensorType"),
                    "DepartmentID" to arguments?.getInt("DepartmentID"),
                    "ScanType" to "ScanAddComp",
                    "QrCodeGuiD" to qr_code_id,
                    "Assetid" to arguments?.getInt("Assetid"))

            findNavController().navigate(R.id.action_addComponentFragment_self, bundle)

        }

        button_scan_qr_code.setOnClickListener {
            scanQrCodeDialog?.dismiss()
            if (ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            ) {
                var qr_code_id = UUID.randomUUID().toString()
                val bundle =
                    bundleOf("SensorType" to arguments?.getString("SensorType"),
                        "DepartmentID" to arguments?.getInt("DepartmentID"),
                        "ScanType" to "ScanAddComp",
                        "Assetid" to arguments?.getInt("Assetid"),
                        "QrCodeList" to ArrayList<Any>())
                findNavController().navigate(R.id.action_addComponentFragment_to_nav_qr_code,
                    bundle)
            } else {
                requestCameraPermission()
            }
        }
    }


    /**
     * Cancelling the countdown stops its ticks from updating acquisitionTime after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelTimer()
    }

    private fun cancelTimer() {
        cTimer?.cancel()
    }

    /**
     * Built once over componentTypeList at view creation; the component list observer later
     * refills that list and toggles textCompListData. The no-data view shows at first while the
     * list is still empty.
     */
    private fun customComponentListDialog(context: Context) {
        componentDialog = Dialog(context, R.style.TransparentDilaog)
        componentDialog?.setCancelable(false)
        componentDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = resources.displayMetrics.heightPixels

        componentDialog?.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)

        componentListAdapter = ComponentListAdapter(componentTypeList, this)
        val recyclerView : RecyclerView = componentDialog!!.findViewById(R.id.recycle_enterprise)
        val text_title: TextView = componentDialog!!.findViewById(R.id.text_dialog_title)

        componentDialog?.setCanceledOnTouchOutside(true)
        textCompListData = componentDialog!!.findViewById(R.id.layout_no_data)
        if (componentTypeList.size == 0) {
            textCompListData?.visibility = View.VISIBLE
        } else {
            textCompListData?.visibility = View.GONE
        }
        text_title.text = getString(R.string.select_component_type)
        recyclerView.adapter=componentListAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    }

    /**
     * Unlike the other pickers, this dialog takes 90% of both width and height. Its adapter lists
     * getAssetCriticality(), and a click reads the title and id at the same position from a fresh
     * getAssetCriticality() call, storing the id that validation requires.
     */
    private fun customCriticalityDialog(context: Context) {
        criticalityDialog = Dialog(context, R.style.TransparentDilaog)
        criticalityDialog?.setCancelable(false)
        criticalityDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.90).toInt()

        criticalityDialog?.window?.setLayout(width, height)

        criticalityAdapter =
            AssetComponentAdapter(getAssetCriticality(), object : ItemClick {
                override fun itemClickListener(position: Int) {
                        text_criticality_name.setTitleText(getAssetCriticality()[position].title)
                        selectedcriticalityId = getAssetCriticality()[position].id
                        criticalityDialog?.dismiss()
                    }
                })

        val recyclerView: RecyclerView = criticalityDialog!!.findViewById(R.id.recycle_enterprise)
        val text_title: TextView = criticalityDialog!!.findViewById(R.id.text_dialog_title)

        criticalityDialog?.setCanceledOnTouchOutside(true)
        val noData: LinearLayout =  criticalityDialog!!.findViewById(R.id.layout_no_data)

        if (getAssetCriticality().size == 0) {
            noData.visibility = View.VISIBLE
        } else {
            noData.visibility = View.GONE
        }
        text_title.text = getString(R.string.select_criticality)
        recyclerView.adapter=criticalityAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Stores the chosen type id, which validation requires to be non-zero, and shows its name in
     * the type field.
     */
    override fun itemComponentClickListener(componentId: Int, componentName: String) {
        componentTypeId = componentId
        text_comp_type.setTitleText(componentName)
        componentDialog?.dismiss()
    }

}
