/*
 * Drives an edit form for an existing asset, reusing the add-asset layout with its submit button
 * relabelled as update. On view creation it requests the asset details, the department list and
 * the product types through AssetDetailViewModel, then observes the LiveData results; each list
 * result builds a pick dialog that the dropdown fields only show later. processOnData copies an
 * AssetDetailsResponse into the form fields, the selected ids and the image list, then builds the
 * improvement-goal, criticality and product-type dialogs. Typing and the submit button share one
 * description check, and isTextWatcher tells them apart. Images come from camera or gallery after
 * a permission check and enter mImageList behind a placeholder at index 0.
 */
package com.ixnotra.ui.editAsset

import android.Manifest
import android.app.AlertDialog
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
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.adapter.AssetComponentAdapter
import com.ixnotra.ui.addasset.DepartmentAdapter
import com.ixnotra.ui.addasset.ItemImage
import com.ixnotra.ui.addasset.ProductTypeAdapter
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.AddAssetTable
import com.ixnotra.ui.addasset.responseData.ProductType
import com.ixnotra.ui.assetDetails.AssetDetailViewModel
import com.ixnotra.ui.assetDetails.responseData.AssetDetailData
import com.ixnotra.ui.assetDetails.responseData.AssetDetailsResponse
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.GalleryUtility
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.bottomSheet.BottomSheetMedia
import com.ixnotra.utils.views.TextDropDownView
import com.ixnotra.utils.bitmapToBase64
import com.ixnotra.utils.getAssetCriticality
import com.ixnotra.utils.getCameraPhotoOrientation
import com.ixnotra.utils.getImprovementGoals
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.invalidString
import com.ixnotra.utils.rotateImage
import com.ixnotra.utils.showSnack
import java.io.File
import javax.inject.Inject

/**
 * Acts as GalleryUtility's receiver for picked images through passImageURI and as the department
 * list's click handler through itemDeptClickListener. The selected ids below hold the form's
 * current choices and are what addAssetDataValidation checks.
 */
class EditAssetFragment : BaseFragment<AssetDetailViewModel>(),
    GalleryUtility.PassValues, DepartmentAdapter.ItemClick {
    /**
     * Department picker. It is null until the first successful department response, so a tap on
     * the department field before then opens nothing.
     */
    var dialog: Dialog? = null
    var criticalityDialog: Dialog? = null
    var productTypeDialog: Dialog? = null
    var improvementGoalsDialog: Dialog? = null
    var departmentAdapter: DepartmentAdapter? = null
    private lateinit var loadingDialog: LoadingDialog
    /**
     * -1 means no goal has been chosen yet, and validation rejects it. 0 is a real choice that
     * hides the notes field, and 1 or more makes notes required.
     */
    var selectedimprovementGoalsId = -1
    /**
     * 0 stands for nothing chosen, for this id and the next two. addAssetDataValidation blocks the
     * submit while any of them is 0.
     */
    var selectedDepartmentId: Int = 0
    var selectedAssetProdutTypeId: Int = 0
    var selectedcriticalityId: Int = 0
    /**
     * All three must be granted before the media sheet opens. The same array is passed to every
     * permission request.
     */
    private val permission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    private val permissionCode = 209
    private lateinit var galleryUtility: GalleryUtility
    private var mediaType = ""
    private var qrCode: String? = ""
    /**
     * Entry 0 is the placeholder set in processOnData, and real images start at index 1. The
     * submit step and the 5-entry cap both count the placeholder.
     */
    private var mImageList = ArrayList<ItemImage>()
    private lateinit var imageAdapter: EditAssetPictureAdapter
    /**
     * Starts as a default AssetDetailData, and processOnData replaces it as a whole. The dialog
     * builders and the text watcher read it, so before that they see only defaults.
     */
    var assetDetailData = AssetDetailData()

    /**
     * true when the name check was started by typing, false when the submit button started it.
     * Only the false case goes on to the image step.
     */
    var isTextWatcher: Boolean? = false
    private var isAssetNameTaken: Boolean? = false
    var deptList = ArrayList<AddAssetTable>()
    var productTypeList = ArrayList<ProductType>()
    /**
     * Asset id read from the deviceID argument, 0 when the argument is missing. It is sent with
     * both the detail request and the name check.
     */
    var deviceId: Int = 0

    @Inject
    lateinit var cache: IxnoTraCache

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates the add-asset layout; onViewCreated turns it into an edit screen.
        return inflater.inflate(R.layout.fragment_add_asset, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before anything reads cache, which getAssetDetails and
        // getDepartmentListing do a few lines down.
        getAppComponent().inject(this)
        initViewModel(AssetDetailViewModel::class.java)
        // Created before the observers are attached, because their callbacks toggle it.
        loadingDialog = LoadingDialog(view.context)
        deviceId = arguments?.getInt("deviceID") ?: 0
        requireView().findViewById<Button>(R.id.button_add_asset_submit)
            .text = getString(R.string.update)
        // The requests go out before the observers below are attached. LiveData hands its latest
        // value to a new observer, so a response posted in between is still delivered.
        getAssetDetails(view, deviceId)
        getDepartmentListing(view)
        getProductTypeListing(view)
        // Registers both the department observer and the product-type observer.
        observerDepartmentList()
        observerAssetDetails()
        observerSubmitAsset()
        clickListener()
        observerCheckAssetInfo()
    }

    private fun getDepartmentListing(view: View) {
        val connection = CheckNetworkConnection
        if (connection.isOnline(context)) {
            // A null from cache.getString becomes the text "null" through Kotlin's nullable
            // toString, rather than an exception.
            val loginId = cache.getString("userID").toString()
            // siteID is read from assetDetailData as it stands at call time. When this runs from
            // onViewCreated, that is the default object.
            val siteId = assetDetailData.siteID.toString()
            val deptModel = DepartmentRequestData(loginId, siteId)
            mViewModel.getDepartmentListing(deptModel)
        } else {
            connection.showNetworkError(view)
        }
    }

    private fun getProductTypeListing(view: View) {
        val connection = CheckNetworkConnection
        if (connection.isOnline(context)) {
            mViewModel.assetProductTypeApiCall()
        } else {
            connection.showNetworkError(view)
        }
    }

    private fun observerDepartmentList() {
        mViewModel.deptLiveData
            .observe(viewLifecycleOwner, Observer { response ->
                if (response.status == Status.SUCCESS) {
                    // Clearing first means a repeated response replaces the list instead of adding
                    // to it. The list is sorted by departmentName, and a null table gives an empty
                    // list.
                    deptList.clear()
                    deptList.addAll(response.data?.result?.table?.sortedBy { it.departmentName }
                        ?: listOf())
                    // Each success builds a fresh dialog and adapter, which replace the previous
                    // ones in dialog and departmentAdapter.
                    context?.let { customDeptDialog(it) }
                } else {
                    context?.let {
                        handleErrorCode(
                            it, response.code ?: 0,
                            response.message ?: "", cache
                        )
                    }
                }
            })
        // Product types are kept only on SUCCESS. Every other status goes to handleErrorCode, with
        // code 0 and an empty message as fallbacks.
        mViewModel.assetProductTypeLiveData
            .observe(viewLifecycleOwner, Observer { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        val result = response.data?.result
                        productTypeList.clear()
                        result?.forEach {
                            // Only asset types 2 and 7 are kept; every other type in the response
                            // is dropped before the dialog is built.
                            if (it.assetTypeId == 2 || it.assetTypeId == 7) {
                                productTypeList.add(ProductType(it.assetTypeId, it.assetTypeName))
                            }
                        }
                        // The dialog is built even when the filtered list is empty, and it then
                        // shows its no-data view.
                        context?.let { customProductTypeDialog(it) }
                    }
                    else -> {
                        context?.let {
                            handleErrorCode(
                                it, response.code ?: 0,
                                response.message ?: "", cache
                            )
                        }
                    }
                }
            })
    }

    private fun observerCheckAssetInfo() {
        mViewModel.checkAssetDescLiveData
            .observe(viewLifecycleOwner, Observer { response ->
                if (response.status == Status.SUCCESS) {
                    // The spinner is cleared on every result, whether the check came from typing
                    // or from submit.
                    loadingDialog.setLoading(false)
                    val result = response.data?.result
                    // result!! throws if a success carries no result. true means the description
                    // is already in use, and the error is shown on the description layout.
                    if (result!!) {
                        requireView().findViewById<TextInputLayout>(R.id.text_input_asset_description)
                            .error = getString(R.string.asset_already_exist)
                        isAssetNameTaken = true
                    } else {
                        // An empty error string clears the message. From here, only a check
                        // started by submit goes further.
                        requireView().findViewById<TextInputLayout>(R.id.text_input_asset_description).error =
                            ""
                        isAssetNameTaken = false
                        // A check started by typing stops here, having updated only the error
                        // state.
                        if (!isTextWatcher!!) {
                            // A size below 2 means only the placeholder is present, so at least
                            // one image is required. For example, the placeholder plus one photo
                            // gives size 2, which passes.
                            if (mImageList.size < 2) {
                                showSnack(
                                    requireView().findViewById(R.id.text_asset_description),
                                    getString(R.string.image_validation_mes)
                                )
                            } else {
                                val arrayImage = java.util.ArrayList<String>()
                                val fileImage = java.util.ArrayList<String>()

                                val imageData = mImageList
                                if (imageData.size > 1) {
                                    // Starts at 1 to skip the placeholder. Each later entry goes
                                    // into exactly one of the two lists, depending on whether its
                                    // base64 is null or empty.
                                    for (i in 1 until imageData.size) {
                                        if (imageData[i].base64.isNullOrEmpty()) {
                                            arrayImage.add(
                                                imageData[i].original ?: ""
                                            ) // already uploaded image
                                        } else {
                                            fileImage.add(imageData[i].base64 ?: "")
                                        } // newly picked image
                                    }
                                }
                                val connection = CheckNetworkConnection
                                // Connectivity is checked with the section field's context. When
                                // offline, the network error is shown on that field.
                                if (connection.isOnline(requireView().findViewById<TextInputEditText>(R.id.text_asset_section).context)) {
                                    loadingDialog.setLoading(true)
                                    val sectionName =
                                        requireView().findViewById<TextInputEditText>(R.id.text_asset_section).text.toString()
                                } else {
                                    connection.showNetworkError(
                                        requireView().findViewById<TextInputEditText>(R.id.text_asset_section)
                                    )
                                }
                            }
                        }

                    }
                } else {
                    // Every status other than SUCCESS lands here, and the spinner is cleared
                    // before the error is reported.
                    loadingDialog.setLoading(false)
                    context?.let {
                        handleErrorCode(
                            it, response.code ?: 0,
                            response.message ?: "", cache
                        )
                    }
                }
            })
    }

    /**
     * Builds the department picker. When the loaded asset already has a department name, it shows
     * that name and copies its id into selectedDepartmentId.
     */
    private fun customDeptDialog(context: Context) {
        dialog = Dialog(context, R.style.TransparentDilaog)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        // Dialog width is 90% of the screen: 1080 px gives (1080 * 0.90).toInt() = 972. The height
        // wraps the content.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = resources.displayMetrics.heightPixels
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The fragment itself is the click handler, so a tap lands in itemDeptClickListener with
        // the row position in deptList.
        departmentAdapter = DepartmentAdapter(this.deptList, this)
        // These casts throw if the dialog is null or the layout lacks the view.
        val recycleEnterprise = dialog?.findViewById<View>(R.id.recycle_enterprise) as RecyclerView
        val textDialogTitle = dialog?.findViewById<View>(R.id.text_dialog_title) as TextView
        // Android's Dialog turns cancelable back on when this is set to true, so the dialog can
        // still be dismissed by back press despite setCancelable(false) above.
        dialog?.setCanceledOnTouchOutside(true)
        textDialogTitle.text = getString(R.string.select_your_department)
        recycleEnterprise.adapter = this.departmentAdapter
        recycleEnterprise.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val textNoDataTitle = dialog?.findViewById<View>(R.id.linear_no_data_enterprise) as LinearLayout
        // With an empty list, the no-data view is shown instead of rows.
        if (this.deptList.size == 0) {
            textNoDataTitle.visibility = View.VISIBLE
        } else {
            textNoDataTitle.visibility = View.GONE
        }
        // Preselection comes from assetDetailData, so it applies only once processOnData has
        // stored the loaded asset.
        if (!assetDetailData.departmentName.isNullOrEmpty()) {
            requireView().findViewById<TextDropDownView>(R.id.text_department_name)
                .setTitleText(assetDetailData.departmentName)
            selectedDepartmentId = assetDetailData.departmentID
        }
    }

    /**
     * Same dialog pattern as the department picker, but sized to 90% of both width and height, and
     * with an inline click handler.
     */
    private fun customProductTypeDialog(context: Context) {
        productTypeDialog = Dialog(context, R.style.TransparentDilaog)
        productTypeDialog?.setCancelable(false)
        productTypeDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.90).toInt()
        productTypeDialog?.window?.setLayout(width, height)
        val adapter = ProductTypeAdapter(this.productTypeList,
            object : ItemClick {
                override fun itemClickListener(position: Int) {

                    val departmentNameText =
                        requireView().findViewById<TextDropDownView>(R.id.text_product_type_name)
                    // Shows the picked name, stores its id for validation and closes the dialog;
                    // position indexes productTypeList.
                    departmentNameText.setTitleText(productTypeList[position].assetTypeName)
                    selectedAssetProdutTypeId = productTypeList[position].assetTypeId
                    productTypeDialog?.dismiss()
                }
            })
        val recycleEnterprise =
            productTypeDialog?.findViewById<View>(R.id.recycle_enterprise) as RecyclerView
        val textDialogTitle = productTypeDialog?.findViewById<View>(R.id.text_dialog_title) as TextView
        productTypeDialog?.setCanceledOnTouchOutside(true)
        textDialogTitle.text = getString(R.string.select_product_type)
        recycleEnterprise.adapter = adapter
        recycleEnterprise.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val textNoDataTitle = productTypeDialog?.findViewById<View>(R.id.linear_no_data_enterprise) as LinearLayout
        if (this.productTypeList.size == 0) {
            textNoDataTitle.visibility = View.VISIBLE
        } else {
            textNoDataTitle.visibility = View.GONE
        }

        // Preselects the asset's current type when it is among the kept types. The loop does not
        // stop at a match, so with duplicate ids the last match wins.
        for (data in productTypeList) {
            if (data.assetTypeId == assetDetailData.assetTypeId) {
                requireView().findViewById<TextDropDownView>(R.id.text_product_type_name)
                    .setTitleText(data.assetTypeName)
                selectedAssetProdutTypeId = data.assetTypeId
            }
        }
    }

    /**
     * Builds the criticality picker from getAssetCriticality's list rather than from a server
     * response. The no-data view is hidden unconditionally.
     */
    private fun customCriticalityDialog(context: Context) {
        criticalityDialog = Dialog(context, R.style.TransparentDilaog)
        criticalityDialog?.setCancelable(false)
        criticalityDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.90).toInt()
        criticalityDialog?.window?.setLayout(width, height)
        val adapter = AssetComponentAdapter(getAssetCriticality(),
            object : ItemClick {
                override fun itemClickListener(position: Int) {

                    val departmentNameText =
                        requireView().findViewById<TextDropDownView>(R.id.text_select_criticality_name)
                    departmentNameText.setTitleText(getAssetCriticality()[position].title)
                    // Title and id are both read at the same position of a fresh
                    // getAssetCriticality call, so its entries must come back in the same order
                    // each time.
                    selectedcriticalityId = getAssetCriticality()[position].id
                    criticalityDialog?.dismiss()
                }
            })
        val recycleEnterprise =
            criticalityDialog?.findViewById<View>(R.id.recycle_enterprise) as RecyclerView
        val textDialogTitle = criticalityDialog?.findViewById<View>(R.id.text_dialog_title) as TextView

        criticalityDialog?.setCanceledOnTouchOutside(true)
        textDialogTitle.text = getString(R.string.select_criticality)
        recycleEnterprise.adapter = adapter
        recycleEnterprise.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (criticalityDialog?.findViewById<View>(R.id.linear_no_data_enterprise) as LinearLayout).visibility = View.GONE
        // Preselects the stored assetCriticality. Without a match, selectedcriticalityId keeps its
        // current value, which is 0 on first load, so validation asks for a choice.
        for (data in getAssetCriticality()) {
            if (data.id == assetDetailData.assetCriticality) {
                requireView().findViewById<TextDropDownView>(R.id.text_select_criticality_name)
                    .setTitleText(data.title)
                selectedcriticalityId = data.id
            }
        }
    }

    /**
     * Builds the improvement-goal picker. Besides storing the id, a pick switches the notes field
     * that validation later reads.
     */
    private fun customImprovementDialog(context: Context) {
        improvementGoalsDialog = Dialog(context, R.style.TransparentDilaog)
        improvementGoalsDialog?.setCancelable(false)
        improvementGoalsDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.90).toInt()
        improvementGoalsDialog?.window?.setLayout(width, height)
        val adapter = AssetComponentAdapter(getImprovementGoals(),
            object : ItemClick {
                override fun itemClickListener(position: Int) {

                    val departmentNameText =
                        requireView().findViewById<TextDropDownView>(R.id.text_improvement_goals_name)
                    departmentNameText.setTitleText(getImprovementGoals()[position].title)
                    selectedimprovementGoalsId = getImprovementGoals()[position].id
                    // Goal id 0 hides the notes input, and any other id shows it. Both branches
                    // clear any leftover error on the notes text.
                    if (getImprovementGoals()[position].id == 0) {
                        requireView().findViewById<TextInputLayout>(R.id.text_improvement_notes_view).visibility =
                            View.GONE
                        requireView().findViewById<TextInputEditText>(R.id.text_asset_improvement_goal_notes).error =
                            null
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.text_improvement_notes_view).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextInputEditText>(R.id.text_asset_improvement_goal_notes).error =
                            null
                    }
                    improvementGoalsDialog?.dismiss()
                }
            })
        val recycleEnterprise =
            improvementGoalsDialog?.findViewById<View>(R.id.recycle_enterprise) as RecyclerView
        val textDialogTitle = improvementGoalsDialog?.findViewById<View>(R.id.text_dialog_title) as TextView
        improvementGoalsDialog?.setCanceledOnTouchOutside(true)
        textDialogTitle.text = getString(R.string.select_improvement_goal)
        recycleEnterprise.adapter = adapter
        recycleEnterprise.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (improvementGoalsDialog?.findViewById<View>(R.id.linear_no_data_enterprise) as LinearLayout).visibility = View.GONE
        // Preselects the stored goal. Without a match, selectedimprovementGoalsId keeps its
        // current value, which is -1 on first load, so submit stays blocked until a goal is
        // chosen.
        for (data in getImprovementGoals()) {
            if (data.id == assetDetailData.assetImprovementGoal) {
                requireView().findViewById<TextDropDownView>(R.id.text_improvement_goals_name)
                    .setTitleText(data.title)
                selectedimprovementGoalsId = data.id
            }
        }
    }

    private fun observerAssetDetails() {

    }

    private fun observerSubmitAsset() {
        mViewModel.editAssetLiveData
            .observe(viewLifecycleOwner, Observer { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        loadingDialog.setLoading(false)
                        Toast.makeText(
                            activity,
                            getString(R.string.asset_updated), Toast.LENGTH_SHORT
                        ).show()
                        // Pops this screen off the navigation back stack after a successful
                        // update.
                        this.findNavController().popBackStack()
                    }
                    Status.LOADING -> {
                        loadingDialog.setLoading(true)
                    }
                    Status.ERROR -> {
                        loadingDialog.setLoading(false)
                        context?.let {
                            handleErrorCode(
                                it, response.code ?: 0,
                                response.message ?: "", cache
                            )
                        }
                    }
                }
            })
    }

    /**
     * Wires the four dropdowns to their dialogs, the submit button to validation and the
     * description field to the live name check. A dialog field that is still null when tapped
     * opens nothing.
     */
    private fun clickListener() {
        requireView().findViewById<TextDropDownView>(R.id.text_department_name)
            .setOnClickListener {
                dialog?.show()
            }
        requireView().findViewById<TextDropDownView>(R.id.text_product_type_name)
            .setOnClickListener {
                productTypeDialog?.show()
            }
        requireView().findViewById<TextDropDownView>(R.id.text_select_criticality_name)
            .setOnClickListener {
                criticalityDialog?.show()
            }
        requireView().findViewById<TextDropDownView>(R.id.text_improvement_goals_name)
            .setOnClickListener {
                improvementGoalsDialog?.show()
            }
        requireView().findViewById<Button>(R.id.button_add_asset_submit)
            .setOnClickListener {
                // Marks the next name check as driven by submit, so that a success continues to
                // the image step.
                isTextWatcher = false
                addAssetDataValidation()
            }

        requireView().findViewById<TextInputEditText>(R.id.text_asset_description)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int, before: Int, count: Int
                ) {
                    // Empty text is ignored, including the setText("") below, so clearing the
                    // field does not loop back into this branch.
                    if (s.toString() != "") {
                        // The gate is the department name of the loaded asset in assetDetailData,
                        // not a choice made in the department dialog.
                        if (assetDetailData.departmentName.isNullOrEmpty()) {
                            requireView().findViewById<TextInputEditText>(R.id.text_asset_description)
                                .setText("")
                            showSnack(
                                requireView().findViewById(R.id.text_asset_description),
                                getString(R.string.select_department)
                            )
                        } else {
                            // Each non-empty change sends its own name check with isTextWatcher
                            // set to true, so those results only update the error.
                            isTextWatcher = true
                            getTextChangeAssetInfo(
                                s.toString(),
                                requireView().findViewById<TextInputEditText>(R.id.text_asset_description).rootView
                            )
                        }
                    }
                }
            })
    }

    /**
     * Shared by typing and by submit. The answer arrives in observerCheckAssetInfo, which reads
     * isTextWatcher to decide how far to go. When offline, nothing is sent and the error is shown
     * on the given view.
     */
    private fun getTextChangeAssetInfo(assetInfo: String, view: View) {
        val connection = CheckNetworkConnection
        if (connection.isOnline(context)) {
            // The name is checked against the selected department, with this deviceId sent along.
            mViewModel.checkAssetDesc(
                assetInfo,
                selectedDepartmentId.toString(),
                deviceId.toString(),
            )
        } else {
            connection.showNetworkError(view)
        }
    }

    /**
     * Checks the form in a fixed order and reports only the first problem, and only a fully valid
     * form reaches getTextChangeAssetInfo. For example, with no department and no criticality,
     * only the department message is shown.
     */
    private fun addAssetDataValidation() {
        when {
            selectedDepartmentId == 0 -> {
                showSnack(
                    requireView().findViewById(R.id.text_asset_description),
                    getString(R.string.please_select_your_department)
                )
            }
            selectedAssetProdutTypeId == 0 -> {
                showSnack(
                    requireView().findViewById(R.id.text_asset_description),
                    getString(R.string.please_select_your_product_type)
                )
            }
            selectedcriticalityId == 0 -> {
                showSnack(
                    requireView().findViewById(R.id.text_asset_description),
                    getString(R.string.please_select_your_criticality)
                )
            }
            // A description made only of spaces counts as empty. The value sent later is the
            // untrimmed text.
            requireView().findViewById<TextInputEditText>(R.id.text_asset_description).text.toString()
                .trim().isEmpty() -> {
                invalidString(
                    requireView().findViewById<TextInputEditText>(R.id.text_asset_description),
                    getString(R.string.error_empty_asset_name)
                )
            }
            // Reached only when the four earlier checks pass.
            selectedimprovementGoalsId == -1 -> {
                showSnack(
                    requireView().findViewById(R.id.text_asset_description),
                    getString(R.string.please_select_improvement_goals)
                )
            }

            // Goals 1 and up need non-blank notes. Goal 0, and any other value below 1 except -1,
            // falls through to the else branch.
            selectedimprovementGoalsId >= 1 -> {
                if (requireView().findViewById<TextInputEditText>(R.id.text_asset_improvement_goal_notes).text.toString()
                        .trim().isEmpty()
                ) {
                    invalidString(
                        requireView().findViewById<TextInputEditText>(R.id.text_asset_improvement_goal_notes),
                        getString(R.string.please_enter_what_is_your_desired_outcome)
                    )
                } else {
                    getTextChangeAssetInfo(
                        requireView().findViewById<TextInputEditText>(R.id.text_asset_description).text.toString(),
                        requireView().findViewById<TextInputEditText>(R.id.text_asset_description).rootView
                    )
                }
            }
            else -> {
                getTextChangeAssetInfo(
                    requireView().findViewById<TextInputEditText>(R.id.text_asset_description).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.text_asset_description).rootView
                )
            }

        }
    }

    /**
     * userID is stored as a string. A null becomes 0, while a non-numeric value makes toInt throw
     * NumberFormatException.
     */
    private fun getAssetDetails(view: View, deviceID: Int) {
        val connection = CheckNetworkConnection
        if (connection.isOnline(context)) {
            val userID = cache.getString("userID")
            mViewModel.getAssetDetails(deviceID, userID?.toInt() ?: 0)
        } else {
            connection.showNetworkError(view)
        }
    }

    /**
     * Copies a loaded asset into the form and rebuilds what depends on it: the selected department
     * id, the image list and the three locally sourced pick dialogs.
     */
    private fun processOnData(assetDetailsResponse: AssetDetailsResponse) {
        assetDetailData = assetDetailsResponse.result
        val departmentNameText =
            requireView().findViewById<TextDropDownView>(R.id.text_department_name)
        departmentNameText.setTitleText(assetDetailData.departmentName)

        requireView().findViewById<TextInputEditText>(R.id.text_asset_section)
            .setText(assetDetailData.section)
        requireView().findViewById<TextInputEditText>(R.id.text_asset_location)
            .setText(assetDetailData.assetLocation)
        // setText here fires the description TextWatcher once clickListener has attached it, which
        // starts a name check for the loaded name.
        requireView().findViewById<TextInputEditText>(R.id.text_asset_description)
            .setText(assetDetailData.assetDesc)
        requireView().findViewById<TextInputEditText>(R.id.text_additional_note_asset)
            .setText(assetDetailData.note)
        qrCode = assetDetailData.qrcode
        selectedDepartmentId = assetDetailData.departmentID
        // The list is rebuilt from scratch: one placeholder with an empty path and empty data,
        // then one entry per stored image. For example, three stored images give size 4.
        mImageList.clear()
        mImageList.add(ItemImage("", ""))
        assetDetailData.assetImages?.let {
            if (it.size > 0) {
                val outData = it
                val size = outData.size
                for (i in 0 until size) {
                    // The cast throws ClassCastException for an entry that is not a String. Stored
                    // images get no base64, which is how the submit step tells them apart from new
                    // ones.
                    mImageList.add(ItemImage(outData[i] as String, ""))
                }
            }
        }
        // view is null once the fragment's view is gone, and then no dialog is rebuilt.
        view?.let { customImprovementDialog(it.context) }
        view?.let { customCriticalityDialog(it.context) }
        view?.let { customProductTypeDialog(it.context) }
        // The adapter is recreated over the same mImageList, so later inserts made in passImageURI
        // notify this instance.
        imageAdapter()

    }

    private val adapterCallback = object : EditAssetPictureAdapter.AdapterCallback {
        override fun onAddImageClicked() {
            // Allows adding while mImageList has fewer than 5 entries, that is, the placeholder
            // plus at most 4 images. With 4 images the size is 5, and the snack is shown instead.
            if (mImageList.size < 5) {
                checkPermissionStatus()
            } else {
                showSnack(
                    requireView().findViewById(R.id.recycle_asset_image),
                    getString(R.string.you_can_upload_max_4_images)
                )
            }
        }
    }

    private fun imageAdapter() {
        imageAdapter = EditAssetPictureAdapter(
            adapterCallback,
            requireView().findViewById<RecyclerView>(R.id.recycle_asset_image).context, mImageList
        )
        // Horizontal list over mImageList, including the placeholder entry.
        requireView().findViewById<RecyclerView>(R.id.recycle_asset_image).layoutManager =
            LinearLayoutManager(
                activity, LinearLayoutManager.HORIZONTAL,
                false
            )
        requireView().findViewById<RecyclerView>(R.id.recycle_asset_image).adapter = imageAdapter
    }

    private fun checkPermissionStatus() {
        // Needs an attached context. Without one, statusCheck is null and the !! below throws.
        val statusCheck = context?.let { hasPermissions(it, *permission) }
        if (statusCheck!!) {
            mediaOption()
        } else {
            requestCameraPermission()
        }
    }

    /**
     * true only if every listed permission is granted. For an empty list, all returns true.
     */
    private fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
        ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * If no rationale is due for any of the three permissions, the system prompt is shown at once.
     * Otherwise an indefinite snackbar explains, and its OK action asks. Both paths use request
     * code 102, which onRequestPermissionsResult matches.
     */
    private fun requestCameraPermission() {
        // The cast throws if the fragment is detached or its activity is not an AppCompatActivity.
        val context = this.activity as AppCompatActivity
        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                context,
                Manifest.permission.CAMERA
            )
            && !ActivityCompat.shouldShowRequestPermissionRationale(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            && !ActivityCompat.shouldShowRequestPermissionRationale(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            ActivityCompat.requestPermissions(
                context,
                permission,
                102
            )
            return
        }
        val onClickListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                ActivityCompat.requestPermissions(
                    context,
                    permission,
                    102
                )
            }
        }
        Snackbar.make(
            requireView().findViewById<TextDropDownView>(R.id.text_department_name),
            R.string.rationale_permission,
            Snackbar.LENGTH_INDEFINITE
        )
            .setActionTextColor(ContextCompat.getColor(context, R.color.white))
            .setAction(R.string.ok, onClickListener).show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results for other request codes are ignored here.
        if (requestCode == 102) {
            // Only the camera result is read. The storage results are not checked.
            if (grantResults.isNotEmpty() && grantResults.getOrNull(permissions.indexOf(Manifest.permission.CAMERA)) == PackageManager.PERMISSION_GRANTED) {
                mediaOption()
            } else {
                // Reached when the results are empty, as for a cancelled request, or when CAMERA
                // is missing from permissions, since indexOf gives -1 and getOrNull(-1) is null.
                // Pressing OK finishes the host activity.
                val listener = DialogInterface.OnClickListener { di, i ->
                    activity?.finish()
                }
                val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                builder.setTitle("PTS Ecosystem")
                builder.setMessage(R.string.no_camera_permission)
                builder.setPositiveButton(R.string.ok, listener)
                builder.show()
            }
        }
    }

    /**
     * Each choice starts its picker first and then closes the sheet. activity!! throws if the
     * fragment is detached.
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
        bottomSheetMedia.setOnCancelListener {
            bottomSheetMedia.dismiss()
        }
        bottomSheetMedia.show(activity!!.supportFragmentManager, "camera")
    }

    private fun openGallery() {
        mediaType = "GALLERY"
        // galleryUtility is recreated for each pick. It must exist before onActivityResult runs,
        // because that method forwards to it.
        galleryUtility = GalleryUtility(this, activity, mediaType)
        galleryUtility.selectImage()
    }

    private fun openCamera() {
        mediaType = "CAMERA"
        galleryUtility = GalleryUtility(this, activity, mediaType)
        galleryUtility.selectImage()
    }

    /**
     * Called back by GalleryUtility with the picked file, its URI and the decoded bitmap. A null
     * photoURI drops the result.
     */
    override fun passImageURI(file: File?, photoURI: Uri?, bitmap: Bitmap) {
        if (photoURI != null) {
            // lazyOf wraps a value that is already computed, so the orientation is read right
            // here. It is null when there is no file or no context.
            val orientation: Int? by lazyOf(if (file != null && file.absolutePath != null) {
                requireView().findViewById<RecyclerView>(R.id.recycle_asset_image).context
                    ?.let { getCameraPhotoOrientation(it, file.absolutePath) }
            } else null)
            // Only a positive orientation rotates: 90 gives a rotated copy, while 0 keeps the
            // bitmap as it is.
            if (orientation != null && orientation!! > 0) {
                val rotated =
                    rotateImage(bitmap, orientation!!)
                // rotateImage may return null. The unrotated bitmap is then stored and encoded
                // instead.
                val base64: String? = (rotated ?: bitmap).bitmapToBase64()
                mImageList.add(ItemImage(file?.absolutePath.toString(), base64, rotated ?: bitmap))
            } else {
                val base64: String = bitmap.bitmapToBase64()
                // An unrotated image is encoded as it is. The entry keeps its path, base64 and
                // bitmap together.
                mImageList.add(ItemImage(file?.absolutePath ?: "", base64, bitmap))
            }
            // The new entry is last. For example, the placeholder plus two images becomes size 4,
            // and index 3 is reported as inserted.
            imageAdapter.notifyItemInserted(mImageList.size - 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to galleryUtility. If no picker has been opened yet, the lateinit
        // access throws.
        galleryUtility.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Click target for department rows. It closes the picker, shows the name and stores the id for
     * validation and the name check. It also caches the id and the name as strings under deptID
     * and deptName.
     */
    override fun itemDeptClickListener(position: Int) {
        dialog?.dismiss()
        requireView().findViewById<TextDropDownView>(R.id.text_department_name)
            .setTitleText(deptList[position].departmentName)
        selectedDepartmentId = deptList[position].department
        cache.setString("deptID", deptList[position].department.toString())
        cache.setString("deptName", deptList[position].departmentName)
    }

}
