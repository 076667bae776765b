/*
 * Edits an existing component record. It fills a shared form layout from a GearBoxData passed in
 * the arguments, lets the user pick department, asset, component type and criticality from list
 * dialogs, attach camera or gallery photos, and submit an UpdateGearBoxRequest through
 * EditComponentViewModel. Control runs from onViewCreated, which builds adapters, dialogs and
 * LiveData observers, through the click listeners into apiDataValidation. It then runs a
 * duplicate-name check, and only that check's success observer calls updateComponentDataApiCall; a
 * successful save pops the back stack. Department and asset choices live both in fields and in
 * IxnoTraCache keys. Photos also go through ML Kit text recognition, whose lines become
 * suggestions for the part number and brand fields.
 */
package com.ixnotra.ui.editComponent

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.MainActivity
import com.ixnotra.ui.adapter.AssetComponentAdapter
import com.ixnotra.ui.addComponent.AssetDialogAdapter
import com.ixnotra.ui.addComponent.MlTextAdapter
import com.ixnotra.ui.addComponent.requestData.ComponentNameRequest
import com.ixnotra.ui.addasset.AddPictureAdapter
import com.ixnotra.ui.addasset.DepartmentAdapter
import com.ixnotra.ui.addasset.ItemImage
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.AddAssetTable
import com.ixnotra.ui.analysis.responeData.ComponentList
import com.ixnotra.ui.assetList.requestData.AssetListRequestData
import com.ixnotra.ui.assetList.responseData.AssetTable
import com.ixnotra.ui.componentDetail.responseData.GearBoxData
import com.ixnotra.ui.componentDetail.responseData.MotorData
import com.ixnotra.ui.editComponent.requestData.UpdateGearBoxRequest
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.GalleryUtility
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.bottomSheet.BottomSheetMedia
import com.ixnotra.utils.views.TextDropDownView
import com.ixnotra.utils.bitmapToBase64
import com.ixnotra.utils.getAssetCriticality
import com.ixnotra.utils.getCameraPhotoOrientation
import com.ixnotra.utils.getDate
import com.ixnotra.utils.gone
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.invalidString
import com.ixnotra.utils.rotateImage
import com.ixnotra.utils.showSnack
import com.ixnotra.utils.visible
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject

/**
 * Implements the row-click interfaces of the department, asset, suggestion and component-type
 * adapters and GalleryUtility.PassValues, so those adapters and the picture helper call straight
 * back into this fragment.
 */
class EditComponentFragment : BaseFragment<EditComponentViewModel>(), DepartmentAdapter.ItemClick,
    AssetDialogAdapter.ItemClick, GalleryUtility.PassValues,
    MlTextAdapter.ItemClick,
    ComponentListAdapter.ItemClick {
    /**
     * Created in onViewCreated; every observer toggles this same instance, so LOADING and
     * SUCCESS/ERROR for a request show and hide one shared spinner.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Replaced by openGallery and openCamera before each pick; onActivityResult forwards to
     * whichever instance is current, which is the one that launched the picker.
     */
    private lateinit var galleryUtility: GalleryUtility
    private lateinit var imageAdapter: AddPictureAdapter
    var deptDialog: Dialog? = null
    var assetDialog: Dialog? = null
    var componentDialog: Dialog? = null
    private var criticalityDialog: Dialog? = null
    /**
     * Zero means no department; seeded from the cached "deptID" and used as the filter when the
     * asset list is fetched.
     */
    var selectedDepartmentId: Int = 0
    /**
     * Zero means no asset and blocks submission; seeded from componentData.deviceID and reset to
     * zero whenever a different department is picked.
     */
    var selectedAssetid: Int = 0
    /**
     * Zero means no type; besides going into the request, it is used minus one as an index into
     * R.array.component_list for the initial label.
     */
    private var componentTypeId: Int = 0
    /**
     * Zero means no criticality; stays zero when the record's criticality matches no entry from
     * getAssetCriticality, forcing the user to pick one.
     */
    var selectedcriticalityId: Int = 0
    var textDeptNoData: LinearLayout? = null
    var textAssetNoData: LinearLayout? = null
    /**
     * Shared by reference with DepartmentAdapter; cleared and refilled with the sorted result on
     * every successful department response.
     */
    var deptList: ArrayList<AddAssetTable> = ArrayList()
    /**
     * Shared by reference with AssetDialogAdapter; an empty list is the signal for the asset field
     * to fetch from the server instead of reopening the dialog.
     */
    private var assetList: ArrayList<AssetTable> = ArrayList()
    var departmentAdapter: DepartmentAdapter? = null
    var assetDialogAdapter: AssetDialogAdapter? = null
    var componentListAdapter: ComponentListAdapter? = null
    /**
     * Index 0 always holds an empty placeholder tile for adding pictures; real images start at
     * index 1. Server images carry only a path, new photos carry base64 as well.
     */
    private var mImageList: ArrayList<ItemImage> = ArrayList()
    /**
     * All three must be granted before the media sheet opens, and the whole array is requested
     * together.
     */
    private val permission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private var mediaType = ""
    private var assetName = ""

    /**
     * Deduplicated lines recognized from photos; the suggestion adapter starts with this list,
     * while filtering hands it filtered copies and leaves this list unchanged.
     */
    private var textSuggestionList: ArrayList<String> = ArrayList()
    private lateinit var mlTextAdapter: MlTextAdapter
    /**
     * Collects every trimmed line recognized from every photo in this fragment's life and is never
     * cleared, so suggestions from earlier photos stay available.
     */
    var hashSet = HashSet<String>()

    /**
     * Filled from componentListLiveData and shown by componentListAdapter, which holds this same
     * list.
     */
    private var componentTypeList = ArrayList<ComponentList>()

    /**
     * Replaced from the arguments; its componentID, qrcode and deviceID are reused by the
     * duplicate check and the update request.
     */
    private var componentData = GearBoxData()
    private var motorData = MotorData()
    private var isGearBox = false
    /**
     * Set by whichever text watcher fired last and decides which field a tapped suggestion fills.
     */
    var isPartNoFocused = false

    @Inject
    lateinit var cache: IxnoTraCache

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_add_compnent, container, false)
    }

    /**
     * Order matters: injection comes before anything reads cache, and the view model exists before
     * observers attach. imageAdapter precedes setComponentData because setComponentDetail rebuilds
     * the image list and notifies that adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appComponent.inject(this)
        initViewModel(EditComponentViewModel::class.java)
        loadingDialog = LoadingDialog(view.context)
        galleryUtility = GalleryUtility(this, activity as MainActivity)
        imageAdapter()
        setTextSuggestionAdapter()

        // Must run before the dialog builders below, which read componentTypeId and
        // componentData.deviceID to preset the type and asset labels.
        setComponentData()
        // The request starts before observeLiveData registers its observer; LiveData keeps the
        // latest value and hands it to an observer added later, so the response is not lost.
        getDepartmentListing(view)
        customComponentListDialog(view.context)
        observeLiveData()
        getComponentListing()
        customCriticalityDialog(view.context)
        customAssetDialog(view.context)
        // Text watchers attach here, after setComponentDetail has already set the part number and
        // brand, so the initial fill does not open the suggestion list.
        setClickListener()
        observerAssetList()
        // Applies the switch's initial state to the sensor fields; later changes arrive through
        // the switch listener.
        sensorDetails()
    }

    /**
     * Enables or disables the MAC id, sensor type and sensor name fields together to match the
     * switch. Disabled fields keep their text, and updateComponentDataApiCall reads them either
     * way.
     */
    private fun sensorDetails() {
        if (requireView().findViewById<SwitchCompat>(R.id.switch_sensor).isChecked){
            requireView().findViewById<TextInputEditText>(R.id.text_mac_id_name).isEnabled = true
            requireView().findViewById<TextInputEditText>(R.id.text_mac_id_name).isClickable = true
            requireView().findViewById<TextInputEditText>(R.id.text_sensor_type_name).isEnabled = true
            requireView().findViewById<TextInputEditText>(R.id.text_sensor_type_name).isClickable = true
            requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).isEnabled = true
            requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).isClickable = true
        }else{
            requireView().findViewById<TextInputEditText>(R.id.text_mac_id_name).isEnabled = false
            requireView().findViewById<TextInputEditText>(R.id.text_mac_id_name).isClickable = false
            requireView().findViewById<TextInputEditText>(R.id.text_sensor_type_name).isEnabled = false
            requireView().findViewById<TextInputEditText>(R.id.text_sensor_type_name).isClickable = false
            requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).isEnabled = false
            requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).isClickable = false
        }

    }

    /**
     * Suggestions are laid out as three horizontal rows; the recycler starts hidden or shown only
     * through filterAssetList and the watchers.
     */
    private fun setTextSuggestionAdapter() {
        requireView().findViewById<RecyclerView>(R.id.recycle_comp_suggesstion).layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
        mlTextAdapter = MlTextAdapter(textSuggestionList, this)
        requireView().findViewById<RecyclerView>(R.id.recycle_comp_suggesstion).adapter = mlTextAdapter
    }

    /**
     * When arguments exist they must hold a GearBoxData under "GearBoxData", since the !! throws
     * otherwise; without arguments the form stays blank and componentData keeps its default.
     */
    private fun setComponentData() {
        if (arguments != null) {
            componentData = arguments?.getParcelable<GearBoxData>("GearBoxData")!!
            setComponentDetail()
        }
    }

    /**
     * The brand field only supplies a context for the connectivity check and an anchor view for
     * the offline message.
     */
    private fun getComponentListing() {
        if (CheckNetworkConnection.isOnline(requireView().findViewById<TextInputEditText>(R.id.text_brand_name).context)) {
            mViewModel.getComponentList()
        } else {
            CheckNetworkConnection.showNetworkError(requireView().findViewById<TextInputEditText>(R.id.text_brand_name))
        }
    }

    /**
     * Copies the record into the form so that an unchanged edit can pass validation as it stands.
     */
    private fun setComponentDetail() {
        requireView().findViewById<TextInputEditText>(R.id.text_part_no).setText(componentData.partNo)
        requireView().findViewById<TextInputEditText>(R.id.text_component_name)
            .setText(componentData.componentName)
        requireView().findViewById<TextInputEditText>(R.id.text_brand_name).setText(componentData.brand)
        requireView().findViewById<TextInputEditText>(R.id.text_comp_speed_name).setText(componentData.speed)
        requireView().findViewById<TextInputEditText>(R.id.text_additional_note_comp)
            .setText(componentData.note)
        requireView().findViewById<TextDropDownView>(R.id.text_comp_dept).setTitleText(
            componentData.departmentName
        )
        requireView().findViewById<TextDropDownView>(R.id.text_asset_name).setTitleText(
            componentData.assetDescription
        )
        // The stored installation date goes through getDate before display, so the field shows
        // that formatted form.
        requireView().findViewById<TextInputEditText>(R.id.text_installation_date)
            .setText(componentData.instDate.getDate())
        requireView().findViewById<TextInputEditText>(R.id.text_sensor_name)
            .setText(componentData.sensorDesc)
        requireView().findViewById<TextInputEditText>(R.id.text_mac_id_name)
            .setText(componentData.sensorID)
        requireView().findViewById<TextInputEditText>(R.id.text_sensor_type_name)
            .setText(componentData.assetType)

        // Looks for the entry whose id equals the record's criticality; if the record holds 3 and
        // an entry has id 3, its title is shown and 3 is selected, otherwise nothing changes.
        val assetCriticality = getAssetCriticality()
        for (criticality in assetCriticality) {
            if (criticality.id == componentData.criticality) {
                requireView().findViewById<TextDropDownView>(R.id.text_criticality_name)
                    .setTitleText(criticality.title)
                selectedcriticalityId = criticality.id
            }
        }

        // Seeding type and asset ids from the record means validation does not ask the user to
        // re-pick them.
        assetName = componentData.assetDescription
        componentTypeId = componentData.componentTypeId
        selectedAssetid = componentData.deviceID

        // Rebuilds the list as placeholder plus server image paths with empty base64. Two stored
        // images give a list of size 3, and both paths are sent back in componentImages.
        mImageList.clear()
        mImageList.add(ItemImage("", ""))
        val componentImages = componentData.componentImages
        if (componentImages != null) {
            if (componentImages.size > 0) {
                for (i in componentImages.indices) {
                    mImageList.add(ItemImage(componentImages[i], ""))
                }
            }
        }
        imageAdapter.notifyDataSetChanged()
    }

    private fun setClickListener() {
        requireView().findViewById<TextDropDownView>(R.id.text_asset_name).setOnClickListener {
            // No cached department name blocks asset selection. An empty asset list triggers a
            // fetch whose observer opens the dialog, and a filled list just reopens it.
            if (cache.getString("deptName").isNullOrEmpty()) {
                requireView().findViewById<View>(R.id.layout_gear_box)
                    .showSnack(getString(R.string.please_select_your_department))
            } else if (assetList.size == 0) {
                callGetAssetListApi()
            } else {
                assetDialog?.show()
            }
        }
        requireView().findViewById<TextDropDownView>(R.id.text_comp_dept)
            .setOnClickListener { deptDialog?.show() }
        requireView().findViewById<Button>(R.id.button_add_component).setOnClickListener {
            apiDataValidation()
        }
        requireView().findViewById<TextDropDownView>(R.id.text_comp_type).setOnClickListener {
            componentDialog?.show()
        }
        requireView().findViewById<TextDropDownView>(R.id.text_criticality_name)
            .setOnClickListener { criticalityDialog?.show() }
        requireView().findViewById<TextInputEditText>(R.id.text_installation_date)
            .setOnClickListener {
                // Pick the installation date and show it in the field
                val calendar = Calendar.getInstance()
                DatePickerDialog(
                    requireContext(),
                    { _, year, month, dayOfMonth ->
                        calendar.set(year, month, dayOfMonth)
                        requireView().findViewById<TextInputEditText>(R.id.text_installation_date)
                            .setText(SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.time))
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }

        requireView().findViewById<SwitchCompat>(R.id.switch_sensor).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {

            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                sensorDetails()
            }
        })

        // Both fields drive the same suggestion list; each watcher records which field is active
        // before filtering.
        requireView().findViewById<TextInputEditText>(R.id.text_part_no)
            .addTextChangedListener(textWatcherPartNo)
        requireView().findViewById<TextInputEditText>(R.id.text_brand_name)
            .addTextChangedListener(textWatcherBrand)
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message shows at a
     * time. The department check reads the label text, not selectedDepartmentId.
     */
    private fun apiDataValidation() {
        // department validation
        val selectedDepartmentId =
            requireView().findViewById<TextDropDownView>(R.id.text_comp_dept).getTitleText()
                .toString().trim().length
        if (selectedDepartmentId == 0) {
            // Missing picker choices are reported through messages anchored on the part number
            // field, since the dropdowns do not show errors themselves.
            requireView().findViewById<TextInputEditText>(R.id.text_part_no).invalidString(
                getString(R.string.select_your_department)
            )
            return
        }

        if (selectedAssetid == 0) {
            requireView().findViewById<TextInputEditText>(R.id.text_part_no).showSnack(
                getString(R.string.select_your_asset)
            )
            return
        }
        if (componentTypeId == 0) {
            requireView().findViewById<TextInputEditText>(R.id.text_part_no).showSnack(
                getString(R.string.select_component_type)
            )
            return
        }

        if (selectedcriticalityId == 0) {
            requireView().findViewById<TextInputEditText>(R.id.text_part_no).showSnack(
                getString(R.string.select_criticality)
            )
            return
        }
        // Size below 2 means only the placeholder is present, so at least one picture, stored or
        // new, is needed.
        if (mImageList.size < 2) {
            requireView().findViewById<TextInputEditText>(R.id.text_part_no).showSnack(
                getString(R.string.please_add_atleast_two_images)
            )
            return
        }
        // Component name validation
        val componentName =
            requireView().findViewById<TextInputEditText>(R.id.text_component_name).text
                .toString().trim().length
        if (componentName == 0) {
            requireView().findViewById<TextInputEditText>(R.id.text_component_name).invalidString(
                getString(R.string.empty_component_name)
            )
            return
        }

        // Part no validation
        val partNo =
            requireView().findViewById<TextInputEditText>(R.id.text_part_no).text.toString()
                .trim().length
        if (partNo == 0) {
            requireView().findViewById<TextInputEditText>(R.id.text_part_no).invalidString(
                getString(R.string.empty_part_number)
            )
            return
        }

        // Brand name validation
        val brandName =
            requireView().findViewById<TextInputEditText>(R.id.text_brand_name).text.toString()
                .trim().length
        if (brandName == 0) {
            requireView().findViewById<TextInputEditText>(R.id.text_brand_name).invalidString(
                getString(R.string.empty_brand_name)
            )
            return
        }
        // Installation date validation
        val instDate =
            requireView().findViewById<TextInputEditText>(R.id.text_installation_date).text.toString()
                .trim().length
        if (instDate == 0) {
            requireView().findViewById<TextInputEditText>(R.id.text_installation_date).invalidString(
                getString(R.string.empty_installation_date)
            )
            return
        }

        // Passing validation does not save yet; the duplicate-name check runs first, and its
        // observer decides whether to save.
        if (CheckNetworkConnection.isOnline(requireView().findViewById<TextInputEditText>(R.id.text_brand_name).context)) {
            checkIfComponentNameDuplicate()
        } else {
            CheckNetworkConnection.showNetworkError(
                requireView().findViewById<TextInputEditText>(R.id.text_brand_name)
            )
        }
    }

    /**
     * Sends the trimmed name, the selected asset id and this component's own id.
     * checkCompDescLiveData then calls updateComponentDataApiCall only when the result is true.
     */
    private fun checkIfComponentNameDuplicate() {
        if (CheckNetworkConnection.isOnline(requireView().findViewById<TextInputEditText>(R.id.text_brand_name).context)) {
            mViewModel.checkComponentName(
                ComponentNameRequest(
                    requireView().findViewById<TextInputEditText>(R.id.text_component_name).text.toString()
                        .trim(), selectedAssetid.toString(), componentData.componentID.toString()
                )
            )
        } else {
            CheckNetworkConnection.showNetworkError(
                requireView().findViewById<TextInputEditText>(R.id.text_brand_name)
            )
        }
    }

    /**
     * Builds the request from the form's current text. qrcode and componentId come unchanged from
     * the loaded record, and createdBy falls back to an empty string when no "userID" is cached.
     */
    private fun updateComponentDataApiCall() {
        val request = UpdateGearBoxRequest()
        request.componentName =
            requireView().findViewById<TextInputEditText>(R.id.text_component_name).text.toString()
                .trim()
        request.brand =
            requireView().findViewById<TextInputEditText>(R.id.text_brand_name).text.toString()
                .trim()
        request.partNo =
            requireView().findViewById<TextInputEditText>(R.id.text_part_no).text.toString().trim()
        request.speed =
            requireView().findViewById<TextInputEditText>(R.id.text_comp_speed_name).text.toString()
                .trim()
        request.note =
            requireView().findViewById<TextInputEditText>(R.id.text_additional_note_comp).text.toString()
                .trim()
        request.deviceID = selectedAssetid.toString()
        request.componentTypeId = componentTypeId
        request.qrcode = componentData.qrcode
        request.componentId = componentData.componentID.toString()
        request.createdBy = cache.getString("userID") ?: ""
        request.criticality = selectedcriticalityId
        // Sensor values are read whether or not the sensor switch is on.
        request.sensorID =
            requireView().findViewById<TextInputEditText>(R.id.text_mac_id_name).text.toString()
                .trim()
        request.sensorDesc =
            requireView().findViewById<TextInputEditText>(R.id.text_sensor_name).text.toString()
                .trim()

        // Sent as the text shown in the field, either the getDate form from the record or
        // dd/MM/yyyy from the picker.
        request.instDate =
            requireView().findViewById<TextInputEditText>(R.id.text_installation_date).text.toString()
                .trim()

        val componentImages: ArrayList<String> = ArrayList()
        val componentImages64: ArrayList<String> = ArrayList()

        // Index 0 holds the "add image" placeholder
        for (i in 1 until mImageList.size) {
            if (mImageList[i].base64.isNullOrEmpty()) {
                componentImages.add(
                    mImageList[i].original ?: ""
                )
            } else {
                componentImages64.add(mImageList[i].base64 ?: "")
            }
        }
        request.componentImages = componentImages
        request.componentImages64 = componentImages64

        loadingDialog.setLoading(true)
        mViewModel.updateGearBoxData(request)
    }

    /**
     * Shows the cached department before the network answer, so the label appears at once even
     * offline.
     */
    private fun getDepartmentListing(view: View) {
        if (!cache.getString("deptID").isNullOrEmpty()) {
            selectedDepartmentId = cache.getString("deptID")?.toInt() ?: 0
            requireView().findViewById<TextDropDownView>(R.id.text_comp_dept)
                .setTitleText(cache.getString("deptName"))
        }
        // Uses the fragment's context here, while other online checks take one from a view.
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getDepartmentListing(
                DepartmentRequestData(
                    cache.getString("userID").toString(), cache.getString("siteID").toString()
                )
            )
        } else {
            CheckNetworkConnection.showNetworkError(view)
        }
    }

    private fun observeLiveData() {
        // Every successful response rebuilds the department dialog, because its adapter is created
        // there over the refreshed, name-sorted deptList.
        mViewModel.deptLiveData.observe(viewLifecycleOwner, {
            if (it.status == Status.SUCCESS) {
                deptList.clear()
                val list = it.data?.result?.table?.sortedBy { department -> department.departmentName }
                if (list != null) deptList.addAll(list)
                context?.let { it1 -> customDeptDialog(it1) }
            } else {
                context?.handleErrorCode(it.code ?: 0, it.message ?: "", cache)
            }

        })
        // Handled the same way as the gearbox result: any success leaves the screen by popping the
        // back stack, and errors go to handleErrorCode.
        mViewModel.addMotorLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    findNavController().popBackStack()
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    context?.handleErrorCode(it.code ?: 0, it.message ?: "", cache)
                }
            }

        })

        mViewModel.addGearBoxLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    findNavController().popBackStack()
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    context?.handleErrorCode(it.code ?: 0, it.message ?: "", cache)
                }
            }
        })

        // The type list is replaced only when a result is present, so a success with no result
        // keeps any earlier entries.
        mViewModel.componentListLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                Status.LOADING -> loadingDialog.setLoading(true)
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    if (it.data?.result != null) {
                        componentTypeList.clear()
                        componentTypeList.addAll(it.data.result!!)
                        componentListAdapter?.notifyDataSetChanged()
                    }
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    context?.handleErrorCode(it.code ?: 0, it.message ?: "", cache)
                }
            }
        })
    }

    /**
     * Fetches assets for the selected department; the request names "Department" as its source
     * entity.
     */
    private fun callGetAssetListApi() {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getAssetListing(
                AssetListRequestData(
                    cache.getString("userID").toString(),
                    selectedDepartmentId.toString(),
                    sourceEntity = "Department"
                )
            )
        } else
            CheckNetworkConnection.showNetworkError(requireView().findViewById(R.id.layout_gear_box))
    }

    private fun observerAssetList() {
        // A true result means the name may be used and the update is sent. False shows a message
        // and sends nothing.
        mViewModel.checkCompDescLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    if (it.data != null) {
                        if (it.data.result) {
                            updateComponentDataApiCall()
                        } else {
                            requireView().findViewById<TextInputEditText>(R.id.text_part_no)
                                .showSnack(getString(R.string.component_name_already_exist))
                        }
                    }
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    context?.handleErrorCode(it.code ?: 0, it.message ?: "", cache)
                }
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
            }
        })

        // Appends to assetList, which the asset field only lets this fetch start while the list is
        // empty. LOADING shows no spinner here.
        mViewModel.deviceLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                Status.ERROR -> {
                    context?.handleErrorCode(it.code ?: 0, it.message ?: "", cache)
                }
                Status.SUCCESS -> {
                    val list = it.data?.result?.table?.sortedBy { asset -> asset.deviceName }
                    if (list != null) assetList.addAll(list)
                    assetDialogAdapter?.notifyDataSetChanged()

                    // The dialog opens on success even with no assets; the no-data view then tells
                    // the user the list is empty.
                    if (assetList.size == 0) {
                        textAssetNoData?.visibility = View.VISIBLE
                    } else {
                        textAssetNoData?.visibility = View.GONE
                    }
                    assetDialog?.show()
                }
                Status.LOADING -> {
                }
            }

        })
    }

    /**
     * Adds the placeholder tile and attaches the adapter. setComponentDetail later clears the list
     * and re-adds the placeholder, so it appears only once.
     */
    private fun imageAdapter() {
        mImageList.add(ItemImage("", ""))
        imageAdapter = AddPictureAdapter(adapterCallback, requireView().findViewById<RecyclerView>(R.id.recycle_asset_image).context, mImageList)
        requireView().findViewById<RecyclerView>(R.id.recycle_asset_image).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycle_asset_image).adapter = imageAdapter
    }

    private val adapterCallback: AddPictureAdapter.AdapterCallback = object : AddPictureAdapter.AdapterCallback {
        override fun onAddImageClicked() {
            // The limit counts the placeholder: size 5 means four real pictures, so a fifth is
            // refused with a message.
            if (mImageList.size < 5) {
                openGalleryBottomSheet()
            } else
                requireView().findViewById<RecyclerView>(R.id.recycle_asset_image)
                    .showSnack(getString(R.string.you_can_upload_max_4_images))
        }

        override fun onZoomImageClicked(bitmap: Bitmap) {
        }
    }

    /**
     * Called from the department observer each time data arrives, so deptDialog stays null and
     * taps do nothing until the first success. The width is 90 percent of the screen, 972 px on a
     * 1080 px display.
     */
    private fun customDeptDialog(context: Context) {
        deptDialog = Dialog(context, R.style.TransparentDilaog)
        deptDialog?.setCancelable(false)
        deptDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        var width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        var height = (resources.displayMetrics.heightPixels)
        deptDialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        departmentAdapter = DepartmentAdapter(deptList, this)
        val recyclerView = deptDialog?.findViewById<View>(R.id.recycle_enterprise) as RecyclerView
        val textTitle = deptDialog?.findViewById<View>(R.id.text_dialog_title) as TextView
        deptDialog?.setCanceledOnTouchOutside(true)
        textTitle.text = getString(R.string.select_your_department)

        recyclerView.adapter = departmentAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        textDeptNoData = deptDialog?.findViewById<View>(R.id.text_no_data) as LinearLayout

        if (deptList.size == 0) {
            textDeptNoData?.visibility = View.VISIBLE
        } else {
            textDeptNoData?.visibility = View.GONE
        }

        // Re-applies the cached department after the list arrives, keeping label and id in step
        // with the cache.
        if (!cache.getString("deptID").isNullOrEmpty()) {
            requireView().findViewById<TextDropDownView>(R.id.text_comp_dept)
                .setTitleText(cache.getString("deptName"))
            selectedDepartmentId = cache.getString("deptID")?.toInt() ?: 0
        }
    }

    /**
     * Built once in onViewCreated over the shared assetList; later fetches fill that list and
     * notify the adapter instead of rebuilding the dialog.
     */
    private fun customAssetDialog(context: Context) {
        assetDialog = Dialog(context, R.style.TransparentDilaog)
        assetDialog?.setCancelable(false)
        assetDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        var width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        var height = (resources.displayMetrics.heightPixels)

        assetDialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        assetDialogAdapter = AssetDialogAdapter(assetList, this)
        val recyclerView = assetDialog?.findViewById<View>(R.id.recycle_enterprise) as RecyclerView
        val textTitle = assetDialog?.findViewById<View>(R.id.text_dialog_title) as TextView
        assetDialog?.setCanceledOnTouchOutside(true)
        textTitle.text = getString(R.string.select_your_asset)

        recyclerView.adapter = assetDialogAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        textAssetNoData = assetDialog?.findViewById<View>(R.id.text_no_data) as LinearLayout

        // The cached asset is applied only when it is this record's device: a cached "42" and a
        // deviceID of 42 select it, otherwise the record's own label stays.
        if (!cache.getString("assetId").isNullOrEmpty()) {
            if (cache.getString("assetId") == componentData.deviceID.toString()) {
                requireView().findViewById<TextDropDownView>(R.id.text_asset_name)
                    .setTitleText(cache.getString("assetName"))
                selectedAssetid = cache.getString("assetId")?.toInt() ?: 0
            }
        }
    }

    /**
     * Unlike the other list dialogs, this one takes 90 percent of both screen width and height.
     */
    private fun customCriticalityDialog(context: Context) {
        criticalityDialog = Dialog(context, R.style.TransparentDilaog)
        criticalityDialog?.setCancelable(false)
        criticalityDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.90).toInt()

        criticalityDialog?.window?.setLayout(width, height)

        val assetComponentAdapter =
            AssetComponentAdapter(getAssetCriticality(), object : ItemClick {
                // The position indexes a fresh getAssetCriticality() result, so the mapping holds
                // only while that function returns entries in the same order as the adapter's
                // copy.
                override fun itemClickListener(position: Int) {
                    requireView().findViewById<TextDropDownView>(R.id.text_criticality_name)
                        .setTitleText(getAssetCriticality()[position].title)
                    selectedcriticalityId = getAssetCriticality()[position].id
                    criticalityDialog?.dismiss()
                }
            })

        val recyclerView = criticalityDialog?.findViewById<View>(R.id.recycle_enterprise) as RecyclerView
        val textTitle = criticalityDialog?.findViewById<View>(R.id.text_dialog_title) as TextView
        criticalityDialog?.setCanceledOnTouchOutside(true)
        textTitle.text = getString(R.string.select_criticality)

        recyclerView.adapter = assetComponentAdapter

        recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val textNoCriticality = criticalityDialog?.findViewById<View>(R.id.text_no_data) as LinearLayout

        if (getAssetCriticality().size == 0) {
            textNoCriticality.visibility = View.VISIBLE
        } else {
            textNoCriticality.visibility = View.GONE
        }
    }

    /**
     * Tapping the current department only closes the dialog. A different one is saved to cache,
     * and the asset is cleared in cache, label, id and list, so the next asset tap fetches for the
     * new department.
     */
    override fun itemDeptClickListener(position: Int) {
        deptDialog?.dismiss()
        if (deptList[position].department != selectedDepartmentId) {
            requireView().findViewById<TextDropDownView>(R.id.text_comp_dept)
                .setTitleText(deptList[position].departmentName)
            selectedDepartmentId = deptList[position].department
            cache.setString("deptID", deptList[position].department.toString())
            cache.setString("deptName", deptList[position].departmentName)
            cache.setString("assetId", "")
            cache.setString("assetName", "")
            requireView().findViewById<TextDropDownView>(R.id.text_asset_name).setTitleText("")
            selectedAssetid = 0
            assetList.clear()
        }

    }

    /**
     * Picking the current asset again only closes the dialog; a new one updates the label, the id
     * and the cached asset keys.
     */
    override fun itemAssetClickListener(position: Int) {
        assetDialog?.dismiss()
        if (assetList[position].deviceID != selectedAssetid) {
            requireView().findViewById<TextDropDownView>(R.id.text_asset_name)
                .setTitleText(assetList[position].deviceName)
            cache.setString("assetId", assetList[position].deviceID.toString())
            cache.setString("assetName", assetList[position].deviceName)
            selectedAssetid = assetList[position].deviceID
        }
    }

    /**
     * Each option closes the sheet after starting its action; the "camera" tag is the
     * fragment-manager tag for the sheet.
     */
    private fun mediaOption() {
        val bottomSheetMedia = BottomSheetMedia()
        bottomSheetMedia.setOnCameraListener {
            openCamera()
            bottomSheetMedia.dismiss()
        }
        bottomSheetMedia.setOnGalleryListener {
            openGallery()
            bottomSheetMedia.dismiss()
        }
        bottomSheetMedia.setOnCancelListener { bottomSheetMedia.dismiss() }
        bottomSheetMedia.show(requireActivity().supportFragmentManager, "camera")
    }

    /**
     * A new GalleryUtility is built in gallery mode each time, and onActivityResult forwards the
     * result to it.
     */
    private fun openGallery() {
        mediaType = "GALLERY"
        galleryUtility = GalleryUtility(this, activity, "GALLERY")
        galleryUtility.selectImage()
    }

    private fun openCamera() {
        mediaType = "CAMERA"
        galleryUtility = GalleryUtility(this, activity, "CAMERA")
        galleryUtility.selectImage()
    }

    /**
     * Works only when a URI came back. Text recognition runs asynchronously on the unrotated
     * bitmap, while the picture is added to the list at once without waiting for it.
     */
    override fun passImageURI(file: File?, photoURI: Uri?, bitmap: Bitmap) {
        if (photoURI != null) {
            try {
                val image = InputImage.fromBitmap(bitmap, 0)
                val recognizer = TextRecognition.getClient()
                // Recognized lines go into the suggestion list; they show up only when the user
                // next types into part number or brand.
                val result = recognizer.process(image).addOnSuccessListener { visionText ->
                    val resultText = visionText.text
                    processTextRecognitionResult(visionText)
                }.addOnFailureListener { e -> // Task failed with an exception
                    Toast.makeText(context, "Something went wrong.", Toast.LENGTH_SHORT).show()
                }.addOnCompleteListener { recognizer.close() }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Orientation is null when no file came back, and then the bitmap is stored as it is.
            val orientation = file?.absolutePath?.let {
                requireView().findViewById<RecyclerView>(R.id.recycle_asset_image).context.getCameraPhotoOrientation(
                    it
                )
            }

            // A positive orientation rotates the bitmap, falling back to the original if rotation
            // returns null; base64 is taken from the rotated copy, so the upload matches the
            // display.
            if (orientation != null && orientation > 0) {
                val rotatedBitmap = bitmap.rotateImage(orientation) ?: bitmap
                mImageList.add(
                    ItemImage(
                        file?.absolutePath,
                        if (rotatedBitmap != null) bitmapToBase64(rotatedBitmap) else null,
                        rotatedBitmap
                    )
                )
            } else {
                mImageList.add(
                    ItemImage(
                        file?.absolutePath,
                        bitmapToBase64(bitmap),
                        bitmap
                    )
                )
            }
            // The new picture is always the last item, so only that row is inserted instead of
            // refreshing the whole list.
            imageAdapter.notifyItemInserted(mImageList.size - 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        galleryUtility.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Opens the media sheet only when all three permissions are already granted; otherwise it
     * asks, and the grant callback opens the sheet.
     */
    private fun openGalleryBottomSheet() {
        if (hasPermissions(
                requireView().findViewById<TextDropDownView>(R.id.text_comp_dept).context,
                *permission
            )
        ) {
            mediaOption()
        } else {
            requestCameraPermission()
        }
    }

    /**
     * Stops at the first permission not granted; with no permissions passed it returns true.
     */
    private fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    context, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {

        // 102 is the request code used by requestCameraPermission, so only results of that request
        // are handled here. An empty result array also counts as declined.
        if (requestCode == 102) {
            // Every requested permission must be granted. Declining ends the whole activity once
            // OK is pressed.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                mediaOption()
            } else {
                AlertDialog.Builder(context).setTitle("PTS Ecosystem").setMessage(R.string.no_camera_permission)
                    .setPositiveButton(
                        R.string.ok
                    ) { dialog: DialogInterface?, which: Int ->
                        activity?.finish()
                    }.show()
            }
        }
    }

    /**
     * If any of the three permissions needs a rationale, an indefinite snackbar explains it and
     * its OK action issues the request; otherwise the request goes out directly.
     */
    private fun requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                (activity as AppCompatActivity), Manifest.permission.CAMERA
            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                (activity as AppCompatActivity), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                (activity as AppCompatActivity), Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            Snackbar.make(
                requireView().findViewById(R.id.text_part_no),
                R.string.rationale_permission,
                Snackbar.LENGTH_INDEFINITE
            ).setActionTextColor(
                ContextCompat.getColor(
                    (activity as AppCompatActivity), R.color.white
                )
            ).setAction(
                R.string.ok
            ) {
                ActivityCompat.requestPermissions(
                    (activity as AppCompatActivity),
                    permission,
                    102
                )
            }.show()
        } else {
            ActivityCompat.requestPermissions(
                (activity as AppCompatActivity),
                permission,
                102
            )
        }
    }

    /**
     * Splits the recognized text on newlines and trims each line. The set merges lines across
     * photos, and distinct removes repeats while keeping first-seen order: ["A"] plus set
     * {"A","B"} becomes ["A","A","B"], then ["A","B"].
     */
    private fun processTextRecognitionResult(texts: Text) {
        val resultText = texts.text
        val remarks = resultText.split("\n").map { s ->
            s.trim()
        }
        hashSet.addAll(remarks)
        textSuggestionList.addAll(hashSet)
        val distinctList = textSuggestionList.distinct()
        textSuggestionList.clear()
        textSuggestionList.addAll(distinctList)
    }

    /**
     * setText runs the field's watcher again, which may show the list, so it is hidden only after
     * the text is set.
     */
    override fun textSuggestionItemClickListener(text: String) {
        if (isPartNoFocused) {
            requireView().findViewById<TextInputEditText>(R.id.text_part_no).setText(text)
        } else {
            requireView().findViewById<TextInputEditText>(R.id.text_brand_name).setText(text)
        }
        requireView().findViewById<RecyclerView>(R.id.recycle_comp_suggesstion).gone()
    }

    /**
     * Empty text hides the suggestions; otherwise it marks the part number as the target for a
     * tapped suggestion and filters.
     */
    var textWatcherPartNo = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            if (s.isEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.recycle_comp_suggesstion).gone()
            } else {
                isPartNoFocused = true
                filterAssetList(s.toString())
            }
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    var textWatcherBrand = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Same as the part number watcher, except it clears the flag so a tapped suggestion goes
        // to the brand field.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.recycle_comp_suggesstion).gone()
            } else {
                isPartNoFocused = false
                filterAssetList(s.toString())
            }
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Keeps suggestions that contain the typed text, case-insensitively in the English locale:
     * "ab" matches "XAB-12". The list is shown only when something matches.
     */
    private fun filterAssetList(text: String) {
        val tempList = ArrayList<String>()
        for (i in textSuggestionList.indices) {
            if (textSuggestionList[i].lowercase(Locale.ENGLISH).contains(text.lowercase(Locale.ENGLISH))) {
                tempList.add(textSuggestionList[i])
            }
        }

        if (tempList.size > 0) {
            requireView().findViewById<RecyclerView>(R.id.recycle_comp_suggesstion).visible()
        } else {
            requireView().findViewById<RecyclerView>(R.id.recycle_comp_suggesstion).gone()
        }
        // The adapter gets the filtered copy, while textSuggestionList still holds every
        // suggestion for the next filter.
        mlTextAdapter.updateList(tempList)
    }

    /**
     * Built once over componentTypeList, which the component-list observer fills later. The
     * initial label comes from a local string array rather than from server data.
     */
    private fun customComponentListDialog(context: Context) {
        componentDialog = Dialog(context, R.style.TransparentDilaog)
        componentDialog?.setCancelable(false)
        componentDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        var width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        var height = (resources.displayMetrics.heightPixels)
        componentDialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        val componentList = resources.getStringArray(R.array.component_list)
        val asList = componentList.asList()

        componentListAdapter = ComponentListAdapter(componentTypeList, this)

        val recyclerView = componentDialog?.findViewById<View>(R.id.recycle_enterprise) as RecyclerView
        val textTitle = componentDialog?.findViewById<View>(R.id.text_dialog_title) as TextView
        componentDialog?.setCanceledOnTouchOutside(true)
        textTitle.text = getString(R.string.select_component_type)

        recyclerView.adapter = componentListAdapter

        recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // The label uses componentTypeId minus one as the array index, so an id of 2 shows the
        // second entry; the array order must follow the type ids.
        if (componentTypeId != 0) {
            requireView().findViewById<TextDropDownView>(R.id.text_comp_type)
                .setTitleText(asList[componentTypeId - 1])
        }
    }

    /**
     * The id and the shown name both come from the tapped row, so later requests send this id
     * instead of the record's original one.
     */
    override fun itemComponentClickListener(componentId: Int, componentName: String) {
        componentTypeId = componentId
        requireView().findViewById<TextDropDownView>(R.id.text_comp_type).setTitleText(componentName)
        componentDialog?.dismiss()
    }

}
