/*
 * Lets the user create an asset: it loads departments and product types through AddAssetViewModel,
 * offers four pick-list dialogs (department, product type, criticality and improvement goal),
 * collects up to four photos and sends everything as one AddAssetRequestData. Submitting takes two
 * steps. The submit button validates the form locally and then asks the server whether the
 * description is already used in the cached department. Only the observer of that check sends the
 * add request, and only while isTextWacher is false. A successful add caches the new asset id and
 * name and offers to add a component, either by scanning a QR code or by skipping with a generated
 * UUID. Selections are kept in plain fields and in IxnoTraCache, and a 30-second countdown started
 * with the view supplies the acquisition time sent with the request.
 */
package com.ixnotra.ui.addasset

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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.adapter.AssetComponentAdapter
import com.ixnotra.ui.addasset.requestData.AddAssetRequestData
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.AddAssetTable
import com.ixnotra.ui.addasset.responseData.ProductType
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.GalleryUtility
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.assetCriticality
import com.ixnotra.utils.bitmapToBase64
import com.ixnotra.utils.getCameraPhotoOrientation
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.improvementGoals
import com.ixnotra.utils.invalidString
import com.ixnotra.utils.rotateImage
import com.ixnotra.utils.setSafeOnClickListener
import com.ixnotra.utils.showSnack
import com.ixnotra.utils.bottomSheet.BottomSheetAddMoreComp
import com.ixnotra.utils.bottomSheet.BottomSheetMedia
import com.ixnotra.utils.views.TextDropDownView

import java.io.File
import java.util.UUID

import javax.inject.Inject

/**
 * Implements GalleryUtility.PassValues so picked or captured photos come back through
 * passImageURI, and DepartmentAdapter.ItemClick so department picks come back through
 * itemDeptClickListener.
 */
class AddAssetFragment : BaseFragment<AddAssetViewModel>(), GalleryUtility.PassValues,
    DepartmentAdapter.ItemClick {

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var galleryUtility: GalleryUtility
    /**
     * Department pick-list dialog. It stays null until the first successful department response
     * builds it, so tapping the department field before then shows nothing.
     */
    var dialog: Dialog? = null
    var departmentAdapter: DepartmentAdapter? = null
    var productTypeDialog: Dialog? = null
    var criticalityDialog: Dialog? = null
    var improvementGoalsDialog: Dialog? = null
    /**
     * Selected department id; 0 means none picked, and addAssetDataValidation stops at the first
     * zero among the three ids below.
     */
    var selectedDepartmentId = 0
    var selectedcriticalityId = 0
    var selectedAssetProdutTypeId = 0
    var cTimer: CountDownTimer? = null
    /**
     * Milliseconds left on the 30-second countdown, written on each tick and sent as a string in
     * the add request; about 18000 if the user submits 12 seconds after the view opens.
     */
    var acqumistionTime = 0L

    var scanQrCodeDialog: Dialog? = null
    /**
     * QR code GUID passed in under the "QrCodeGuiD" argument, or empty when the argument is
     * absent; it is sent unchanged with the add request.
     */
    private var QrCode: String = ""
    /**
     * Id of the asset created by the last successful add, passed to the QR scan screen as
     * "Assetid".
     */
    var selectedAssetId = 0


    private lateinit var imageAdapter: AddPictureAdapter

    /**
     * Index 0 always holds an empty placeholder ItemImage added in imageAdapter(), so real photos
     * start at index 1 and the real count is size minus one.
     */
    private var mImageList = ArrayList<ItemImage>()

    /**
     * All three permissions must be granted before the camera/gallery chooser opens; the same
     * array is requested with code 102.
     */
    private val permission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
    )

    private val permissionCode = 209

    @Inject
    lateinit var cache: IxnoTraCache

    private var mediaType: String = ""
    /**
     * Written by the description-check observer on each server answer; true while the server
     * reports the description as already existing.
     */
    private var isAssetNameTaken = false
    var deptList: ArrayList<AddAssetTable> = ArrayList()
    var productTypeList: ArrayList<ProductType> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_asset, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before anything reads cache, which the API calls just below do
        // through the cache keys.
        getAppComponent().inject(this)
        initViewModel(AddAssetViewModel::class.java)
        loadingDialog = LoadingDialog(view.context)


        galleryUtility = GalleryUtility(this, activity)
        imageAdapter()

        // Falls back to an empty string when the fragment was opened without a QR code argument.
        QrCode = arguments?.getString("QrCodeGuiD") ?: ""


        // The countdown starts here, when the view is created, so acqumistionTime measures from
        // view creation, not from the first edit.
        startTimer()

        /** call Api*/
        getDepartmentListing(view)
        getProductTypeListing(view)

        // Observers are registered after the calls are fired; LiveData still hands a value that
        // arrived earlier to an observer once it becomes active.
        observerDepartmentList()
        observerSubmitAsset()
        clickListener()
        observerCheckAssetInfo()

        // The product type dialog is built here with an empty list and built again by its observer
        // once product types arrive, replacing productTypeDialog.
        customQrCodeDialog(view.context)
        customImprovementDialog(view.context)
        customProductTypeDialog(view.context)
        customCriticalityDialog(view.context)


    }

    fun startTimer() {
        // Ticks every 1000 ms for 30000 ms. onFinish does nothing, so after expiry acqumistionTime
        // keeps the value from the last tick.
        cTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                acqumistionTime = millisUntilFinished
            }

            override fun onFinish() {


            }
        }
        cTimer?.start()
    }

    fun cancelTimer() {
        cTimer?.cancel()
    }

    private fun clickListener() {
        // Each drop-down only shows a dialog built elsewhere; a dialog that is still null is
        // silently skipped.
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
            .setSafeOnClickListener {
                // Marks this run as a real submit, so the description-check observer goes on to
                // send the add request instead of only updating the field error.
                isTextWacher = false
                addAssetDataValidation()
            }

        requireView().findViewById<TextInputEditText>(R.id.text_asset_description)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    // Skips empty text, which also stops the setText("") below from re-entering
                    // this branch when it clears the field.
                    if (s.toString() != "") {
                        // The check needs a department id from the cache, so typed text is cleared
                        // and the user is told to pick a department first.
                        if (cache.getString("deptID").isNullOrEmpty()) {
                            requireView().findViewById<TextInputEditText>(R.id.text_asset_description)
                                .setText("")
                            showSnack(
                                requireView().findViewById<TextInputEditText>(R.id.text_asset_description),
                                getString(R.string.select_department)
                            )
                        } else {
                            // Marks the check as live typing, so its observer only sets or clears
                            // the "already exists" error and never submits.
                            isTextWacher = true
                            getTextChangeAssetInfo(
                                s.toString(),
                                requireView().findViewById<TextInputEditText>(R.id.text_asset_description).rootView
                            )
                        }

                    }

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })


    }

    /**
     * Runs the server check of the description against the department id stored under "deptID" in
     * the cache; its result arrives in observerCheckAssetInfo. Offline, only a network error is
     * shown.
     */
    private fun getTextChangeAssetInfo(assetInfo: String, view: View) {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.checkAssetDesc(assetInfo, cache.getString("deptID").toString())
        } else {
            CheckNetworkConnection.showNetworkError(view)
        }
    }

    /**
     * Requests the departments for the cached user and site. The product type request is also
     * fired from here, and getProductTypeListing fires it again right after in onViewCreated.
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
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.assetProductTypeApiCall()
        } else {
            CheckNetworkConnection.showNetworkError(view)
        }
    }

    private fun getProductTypeListing(view: View) {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.assetProductTypeApiCall()
        } else {
            CheckNetworkConnection.showNetworkError(view)
        }
    }


    /**
     * Handles every description-check result, both from typing and from submit. A taken name sets
     * the field error; a free name clears it and, on submit, builds and sends the add request.
     */
    private fun observerCheckAssetInfo() {

        mViewModel.checkAssetDescLiveData.observe(
            viewLifecycleOwner, Observer {
                if (it.status == Status.SUCCESS) {
                    if (it.data?.result!!) {
                        val textInputLayout =
                            requireView().findViewById<TextInputLayout>(R.id.text_input_asset_description)
                        textInputLayout.error = getString(R.string.asset_already_exist)
                        isAssetNameTaken = true
                        // On a submit run a taken name is also shown as a snackbar; during typing
                        // the field error alone is enough.
                        if (!isTextWacher!!) {
                            showSnack(
                                requireView().findViewById<TextInputEditText>(R.id.text_asset_description),
                                getString(R.string.asset_already_exist)
                            )
                        }
                    } else {
                        val textInputLayout =
                            requireView().findViewById<TextInputLayout>(R.id.text_input_asset_description)
                        textInputLayout.error = ""
                        isAssetNameTaken = false


                        if (!isTextWacher!!) {
                            // A size below 2 means only the placeholder is present, so at least
                            // one real photo is required before the add request is sent.
                            if (mImageList.size < 2) {
                                showSnack(
                                    requireView().findViewById<TextInputEditText>(R.id.text_asset_description),
                                    getString(R.string.image_validation_mes)
                                )
                            } else {
                                var imageListHighres= java.util.ArrayList<String>()

                                // Starts at 1 to leave out the placeholder; with three real photos
                                // (size 4) indices 1 to 3 go in, and a photo without base64 data
                                // is sent as an empty string.
                                for(i in 1 until mImageList.size){
                                    imageListHighres.add(mImageList.get(i).base64?:"")
                                }

                                if (CheckNetworkConnection.isOnline(requireView().findViewById<TextInputEditText>(R.id.text_asset_section).context)) {
                                    // Ids that were never picked go out as their defaults, and
                                    // missing cache values become empty strings.
                                    val addAssetRequestData = AddAssetRequestData(
                                        requireView().findViewById<TextInputEditText>(R.id.text_asset_description).text.toString().trim(),
                                        selectedAssetProdutTypeId.toString(), cache.getString("userID") ?: "",
                                        cache.getString("enterpriseID") ?: "", selectedDepartmentId.toString(),
                                        cache.getString("latitude") ?: "", cache.getString("longitude") ?: "",
                                        cache.getString("siteID") ?: "", QrCode,
                                        requireView().findViewById<TextInputEditText>(R.id.text_additional_note_asset).text.toString(),
                                        acqumistionTime.toString(),
                                        requireView().findViewById<TextInputEditText>(R.id.text_asset_improvement_goal_notes).text.toString(),
                                        selectedimprovementGoalsId, selectedcriticalityId, imageListHighres, sensors = ArrayList()
                                    )
                                    var gson = GsonBuilder().create()
                                    val json1: String = gson.toJson(addAssetRequestData)
                                    println("## json1 devicesArrayList :$json1")

                                    // isTextWacher is set back to true so later description
                                    // checks, such as the user typing after submitting, cannot
                                    // send a second add request.
                                    loadingDialog.isLoading = true
                                    isTextWacher = true
                                    mViewModel.addAssetApiCall(addAssetRequestData)

                                } else {
                                    CheckNetworkConnection.showNetworkError(requireView().findViewById<TextInputEditText>(R.id.text_asset_section))
                                }
                            }

                        }

                    }

                } else {
                    // Any status other than SUCCESS goes to handleErrorCode with the code parsed
                    // to an Int, or 0 when there is no code.
                    context?.let { it1 ->
                        handleErrorCode(
                            it1,
                            it.code?.toInt() ?: 0,
                            it.message ?: "",
                            cache
                        )
                    }
                }
            }
        )
    }

    private fun observerSubmitAsset() {

        // Result of the add request. The loading dialog turned on before the call is turned off on
        // both SUCCESS and ERROR.
        mViewModel.addAssetLiveData.observe(
            viewLifecycleOwner, Observer {
                when (it.status) {
                    Status.SUCCESS -> {

                        loadingDialog.isLoading = false
                        // Success is recognised only when the server message equals the app's
                        // success_message string; any other message is shown to the user as a
                        // toast.
                        if (it.data?.message.toString() == getString(R.string.success_message)) {

                            if (it.data != null) {
                                // Caching the new asset id and name lets the component screens
                                // reached next work on this asset.
                                cache.setString(
                                    "assetId",
                                    it.data.result.assetID.toString()
                                )
                                selectedAssetId = it.data.result.assetID
                                cache.setString("assetName", it.data.result.assetDesc)
                            }
                            showAddComponentBottomSheet()
                        } else {
                            Toast.makeText(activity, it.data?.userMessage.toString(), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    Status.LOADING -> {
                        loadingDialog.isLoading = true
                    }

                    Status.ERROR -> {
                        loadingDialog.isLoading = false
                        context?.let { it1 ->
                            handleErrorCode(
                                it1,
                                it.code?.toInt() ?: 0,
                                it.message ?: "",
                                cache
                            )
                        }
                    }
                }
            }
        )
    }


    /**
     * Shown after a successful add: cancelling closes the sheet and leaves this screen, while
     * adding a component opens the QR dialog built in customQrCodeDialog.
     */
    private fun showAddComponentBottomSheet() {

        var bottomSheet = BottomSheetAddMoreComp(true)

        bottomSheet.setOnCancelListener {
            bottomSheet.dismiss()
            findNavController().popBackStack()
        }

        bottomSheet.setOnAddCompListener {
            scanQrCodeDialog?.show()
            bottomSheet.dismiss()
        }
        activity?.supportFragmentManager?.let { bottomSheet.show(it, "TAG") }
    }


    private fun observerDepartmentList() {


        mViewModel.deptLiveData.observe(
            viewLifecycleOwner, Observer {
                if (it.status == Status.SUCCESS) {
                    deptList.clear()
                    // Departments are sorted by name before the list is refilled; a null table
                    // leaves the list empty, and the dialog then shows its no-data layout.
                    it.data?.result?.table?.sortedBy { dept -> dept.departmentName }?.let { it1 ->
                        deptList.addAll(
                            it1
                        )
                    }

                    // The department dialog is built again after each successful response so its
                    // adapter sees the new list.
                    context?.let { it1 -> customDeptDialog(it1) }
                } else {
                    context?.let { it1 ->
                        handleErrorCode(
                            it1,
                            it.code?.toInt() ?: 0,
                            it.message ?: "",
                            cache
                        )
                    }
                }
            }
        )
        mViewModel.assetProductTypeLiveData.observe(
            viewLifecycleOwner, Observer {
                if (it.status == Status.SUCCESS) {
                    val newList: List<ProductType>? = it.data?.result

                    productTypeList.clear()
                    newList?.forEach {
                        // Only asset type ids 2 and 7 are kept, in server order. Id 2 is shown
                        // under the fixed label "Tag it only" and id 7 keeps its server name.
                        if (it.assetTypeId == 2) {
                            productTypeList.add(ProductType(it.assetTypeId, "Tag it only"))
                        }
                        if (it.assetTypeId == 7) {
                            productTypeList.add(ProductType(it.assetTypeId, it.assetTypeName))
                        }
                    }
                    // Replaces the empty dialog built in onViewCreated with one that lists the
                    // filtered product types.
                    context?.let { it1 -> customProductTypeDialog(it1) }

                } else {
                    context?.let { it1 ->
                        handleErrorCode(
                            it1,
                            it.code?.toInt() ?: 0,
                            it.message ?: "",
                            cache
                        )
                    }
                }
            }
        )
    }


    /**
     * false while a submit is being checked and true during live typing or once an add request has
     * been sent; the description-check observer reads it to choose between validating and
     * submitting.
     */
    var isTextWacher: Boolean? = false
    /**
     * Checks the fields in a fixed order and reports only the first problem. If all pass, it
     * starts the server description check, and the observer of that check does the actual submit.
     */
    private fun addAssetDataValidation() {

        if (selectedDepartmentId == 0) {
            showSnack(
                requireView().findViewById<TextInputEditText>(R.id.text_asset_description),
                getString(R.string.please_select_your_department)
            )
        } else if (selectedAssetProdutTypeId == 0) {
            showSnack(
                requireView().findViewById<TextInputEditText>(R.id.text_asset_description),
                getString(R.string.please_select_your_product_type)
            )
        } else if (selectedcriticalityId == 0) {
            showSnack(
                requireView().findViewById<TextInputEditText>(R.id.text_asset_description),
                getString(R.string.please_select_your_criticality)
            )
        } else if (requireView().findViewById<TextInputEditText>(R.id.text_asset_description).text.toString().trim().isEmpty()) {
            invalidString(
                requireView().findViewById<TextInputEditText>(R.id.text_asset_description),
                getString(R.string.error_empty_asset_name)
            )
        } else if (selectedimprovementGoalsId == -1) {
            showSnack(
                requireView().findViewById<TextInputEditText>(R.id.text_asset_description),
                getString(R.string.please_select_improvement_goals)
            )
        } else if (selectedimprovementGoalsId >= 1) {
            if (requireView().findViewById<TextInputEditText>(R.id.text_asset_improvement_goal_notes).text.toString().trim().isEmpty()) {
                invalidString(
                    (requireView().findViewById<TextInputEditText>(R.id.text_asset_improvement_goal_notes)),
                    getString(R.string.please_enter_what_is_your_desired_outcome)
                )

            } else {
                getTextChangeAssetInfo(
                    requireView().findViewById<TextInputEditText>(R.id.text_asset_description).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.text_asset_description).rootView
                )
            }
        } else {
            getTextChangeAssetInfo(
                requireView().findViewById<TextInputEditText>(R.id.text_asset_description).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.text_asset_description).rootView
            )
        }

    }

    /**
     * The three list dialogs share the custom_dialog_enterprise_listing layout and are sized to
     * 90% of the screen, so 1080x2400 pixels gives a 972x2160 dialog.
     */
    private fun customDeptDialog(context: Context) {
        dialog = Dialog(context, R.style.TransparentDilaog)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.custom_dialog_enterprise_listing)

        // set the custom dialog ui
        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.90).toInt()
        val height = (displayMetrics.heightPixels * 0.90).toInt()
        dialog?.window?.setLayout(width, height)
        // The adapter holds the same deptList object, and picks come back to itemDeptClickListener
        // on this fragment.
        departmentAdapter = DepartmentAdapter(deptList, this)
        val recycle = dialog?.findViewById<View>(R.id.recycle_enterprise) as RecyclerView
        val title = dialog?.findViewById<View>(R.id.text_dialog_title) as TextView
        dialog?.setCanceledOnTouchOutside(true)

        title.text = getString(R.string.select_your_department)
        recycle.adapter = departmentAdapter
        recycle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val layout = dialog?.findViewById<View>(R.id.layout_no_data_found) as LinearLayout

        // Shows the no-data layout instead of an empty list when no departments arrived.
        if (deptList.size == 0) {
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
        }
    }

    private fun customProductTypeDialog(context: Context) {
        productTypeDialog = Dialog(context, R.style.TransparentDilaog)
        productTypeDialog?.setCancelable(false)
        productTypeDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)

        // set the custom dialog ui
        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.90).toInt()
        val height = (displayMetrics.heightPixels * 0.90).toInt()
        productTypeDialog?.window?.setLayout(width, height)

        // Picking a row shows its name on the drop-down, stores its id and closes the dialog; the
        // position indexes productTypeList as it was when the row was tapped.
        var productTypeAdapter = ProductTypeAdapter(productTypeList, object : ItemClick {
            override fun itemClickListener(position: Int) {
                requireView().findViewById<TextDropDownView>(R.id.text_product_type_name)
                    .setTitleText(
                        productTypeList[position].assetTypeName
                    )
                selectedAssetProdutTypeId = productTypeList[position].assetTypeId
                productTypeDialog?.dismiss()
            }

        })
        val recycle = productTypeDialog?.findViewById<View>(R.id.recycle_enterprise) as RecyclerView
        val title = productTypeDialog?.findViewById<View>(R.id.text_dialog_title) as TextView
        productTypeDialog?.setCanceledOnTouchOutside(true)

        title.text = getString(R.string.select_product_type)
        recycle.adapter = productTypeAdapter
        recycle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val layout = productTypeDialog?.findViewById<View>(R.id.layout_no_data_found) as LinearLayout

        // With the initial empty list the no-data layout shows until the server list arrives and
        // the dialog is rebuilt.
        if (productTypeList.size == 0) {
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
        }
    }

    private fun customCriticalityDialog(context: Context) {
        criticalityDialog = Dialog(context, R.style.TransparentDilaog)
        criticalityDialog?.setCancelable(false)
        criticalityDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)

        // set the custom dialog ui
        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.90).toInt()
        val height = (displayMetrics.heightPixels * 0.90).toInt()
        criticalityDialog?.window?.setLayout(width, height)

        // Fills the dialog from the shared assetCriticality list; a pick stores that entry's id,
        // so validation passes only for entries whose id is not 0.
        var criticalityAdapter = AssetComponentAdapter(assetCriticality, object : ItemClick {
            override fun itemClickListener(position: Int) {
                requireView().findViewById<TextDropDownView>(R.id.text_select_criticality_name)
                    .setTitleText(
                        assetCriticality[position].title
                    )
                selectedcriticalityId = assetCriticality[position].id
                criticalityDialog?.dismiss()
            }

        })
        val recycle = criticalityDialog?.findViewById<View>(R.id.recycle_enterprise) as RecyclerView
        val title = criticalityDialog?.findViewById<View>(R.id.text_dialog_title) as TextView
        criticalityDialog?.setCanceledOnTouchOutside(true)

        title.text = getString(R.string.select_criticality)
        recycle.adapter = criticalityAdapter
        recycle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val layout = criticalityDialog?.findViewById<View>(R.id.layout_no_data_found) as LinearLayout

        // The empty-state layout is always hidden here because the list is fixed and never depends
        // on a server response.
        layout.visibility = View.GONE

    }


    /**
     * -1 until a goal is picked; validation reads it to decide whether the notes field is
     * required.
     */
    var selectedimprovementGoalsId = -1
    private fun customImprovementDialog(context: Context) {
        improvementGoalsDialog = Dialog(context, R.style.TransparentDilaog)
        improvementGoalsDialog?.setCancelable(false)
        improvementGoalsDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)

        // set the custom dialog ui
        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.90).toInt()
        val height = (displayMetrics.heightPixels * 0.90).toInt()
        improvementGoalsDialog?.window?.setLayout(width, height)

        var criticalityAdapter = AssetComponentAdapter(improvementGoals, object : ItemClick {
            override fun itemClickListener(position: Int) {
                requireView().findViewById<TextDropDownView>(R.id.text_improvement_goals_name)
                    .setTitleText(
                        improvementGoals[position].title
                    )
                selectedimprovementGoalsId = improvementGoals[position].id
                // Goal id 0 hides the notes field and other ids show it. Both branches clear any
                // earlier error on the notes so a stale message does not stay after the goal
                // changes.
                if (improvementGoals[position].id == 0) {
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
        val recycle = improvementGoalsDialog?.findViewById<View>(R.id.recycle_enterprise) as RecyclerView
        val title = improvementGoalsDialog?.findViewById<View>(R.id.text_dialog_title) as TextView
        improvementGoalsDialog?.setCanceledOnTouchOutside(true)

        title.text = getString(R.string.select_improvement_goal)
        recycle.adapter = criticalityAdapter
        recycle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val layout = improvementGoalsDialog?.findViewById<View>(R.id.layout_no_data_found) as LinearLayout

        layout.visibility = View.GONE

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so ticks no longer update acqumistionTime once the view is gone.
        cancelTimer()
    }

    private fun imageAdapter() {
        // Adds the placeholder only to an empty list, so the list never holds two placeholders.
        if (mImageList.isEmpty()) {
            mImageList.add(ItemImage("", ""))
        }


        // Photos scroll horizontally, and the adapter shares mImageList, so passImageURI only has
        // to append and notify.
        requireView().findViewById<RecyclerView>(R.id.recycle_asset_image).apply {
            imageAdapter =
                AddPictureAdapter(adapterCallback, context, mImageList)
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = imageAdapter
        }
    }

    private val adapterCallback =
        object : AddPictureAdapter.AdapterCallback {
            override fun onAddImageClicked() {
                // Five entries means the placeholder plus four photos; at that size the add tap
                // shows the four-image limit instead of opening the chooser.
                if (mImageList.size < 5) {
                    openGalleryBottomSheet()
                } else {
                    showSnack(
                        requireView().findViewById(R.id.recycle_asset_image),
                        getString(R.string.you_can_upload_max_4_images)
                    )
                }
            }

            override fun onZoomImageClicked(bitmap: Bitmap) {

            }
        }


    /**
     * Camera or gallery chooser, reached only after the three permissions are granted; each choice
     * dismisses the sheet after starting its picker.
     */
    private fun mediaOption() {
        val cameraBottomSheet = BottomSheetMedia()
        cameraBottomSheet.setOnCameraListener {
            openCamera()
            cameraBottomSheet.dismiss()
        }
        cameraBottomSheet.setOnGalleryListener {
            openGallery()
            cameraBottomSheet.dismiss()
        }
        cameraBottomSheet.setOnCancelListener {
            cameraBottomSheet.dismiss()
        }
        cameraBottomSheet.show(requireActivity().supportFragmentManager, "camera")
    }

    private fun openGallery() {
        mediaType = "GALLERY"
        // A fresh GalleryUtility in gallery mode replaces the previous one, so the next
        // onActivityResult is handled by this instance.
        galleryUtility =
            GalleryUtility(this, activity, "GALLERY")

        galleryUtility.selectImage()
    }

    private fun openCamera() {
        mediaType = "CAMERA"
        galleryUtility =
            GalleryUtility(this, activity, "CAMERA")

        galleryUtility.selectImage()
    }


    /**
     * Called with the picked or captured photo. Nothing is added unless both the file and the URI
     * are present.
     */
    override fun passImageURI(file: File?, photoURI: Uri?, bitmap: Bitmap) {
        if (photoURI != null && file != null) {

            var rotateImageBitmap: Bitmap?
            val orientation = getCameraPhotoOrientation(
                requireView().findViewById<RecyclerView>(R.id.recycle_asset_image).context,
                file.absolutePath
            )
            // A positive orientation rotates the bitmap, falling back to the unrotated one if
            // rotateImage returns null; both the list bitmap and its base64 come from the same
            // image.
            if (orientation > 0) {
                rotateImageBitmap =
                    rotateImage(bitmap, orientation) ?: bitmap
                mImageList.add(
                    ItemImage(
                        file.absolutePath,
                        rotateImageBitmap?.bitmapToBase64()
                        , rotateImageBitmap
                    )
                )
            } else {
                mImageList.add(
                    ItemImage(
                        file.absolutePath,
                        bitmap.bitmapToBase64()
                        , bitmap
                    )
                )
            }
            // The new photo is always appended, so only the last row is announced to the adapter.
            imageAdapter.notifyItemInserted(mImageList.size - 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results go to whichever GalleryUtility was created last, and it reports the
        // image back through passImageURI.
        galleryUtility.onActivityResult(requestCode, resultCode, data)
    }

    override fun itemDeptClickListener(position: Int) {
        dialog?.dismiss()
        // Picking the department that is already selected only closes the dialog and leaves the
        // cache as it is.
        if (deptList[position].department != selectedDepartmentId) {
            requireView().findViewById<TextDropDownView>(R.id.text_department_name).setTitleText(
                deptList[position].departmentName
            )
            selectedDepartmentId = deptList[position].department
            // The cached "deptID" is what the description check and the text watcher read, not
            // selectedDepartmentId.
            cache.setString("deptID", deptList[position].department.toString())
            cache.setString("deptName", deptList[position].departmentName)

            // Clearing the cached asset name and id keeps a later screen from using an asset
            // chosen under the previous department.
            cache.setString("assetName", "")
            cache.setString("assetId", "")
        }

    }

    private fun requestCameraPermission() {
        val activity = activity as AppCompatActivity

        // With no rationale needed for any of the three permissions the system prompt is shown at
        // once; otherwise an indefinite snackbar explains why first, and its OK action asks again.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.CAMERA
            ) &&
            !ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) &&
            !ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            // Code 102 is the one onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(activity, permission, 102)
        } else {
            Snackbar.make(
                requireView().findViewById<TextDropDownView>(R.id.text_department_name),
                R.string.rationale_permission,
                Snackbar.LENGTH_INDEFINITE
            )
                .setActionTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                .setAction(R.string.ok) {
                    ActivityCompat.requestPermissions(
                        activity,
                        permission,
                        102
                    )
                }
                .show()
        }
    }


    private fun openGalleryBottomSheet() {
        // A successful permission result continues at mediaOption through
        // onRequestPermissionsResult.
        if (hasPermissions(context!!, *permission)) {
            mediaOption()
        } else {
            requestCameraPermission()
        }
    }

    /**
     * True only when every listed permission is granted; with no permissions passed, all returns
     * true.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
        ActivityCompat.checkSelfPermission(
            context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 102) {
            // Every result must be granted. A denial closes the whole activity once the dialog is
            // confirmed.
            if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                AlertDialog.Builder(context)
                    .setTitle("PTS Ecosystem")
                    .setMessage(R.string.no_camera_permission)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        activity?.finish()
                    }
                    .show()
            } else {
                // With every permission granted the camera/gallery chooser is opened straight
                // away.
                mediaOption()
            }
        }
    }

    /**
     * QR dialog shown from the add-component sheet. It is 80% of the screen width, and its height
     * wraps its content.
     */
    private fun customQrCodeDialog(context: Context) {
        scanQrCodeDialog = Dialog(context)
        scanQrCodeDialog?.setCancelable(false)
        scanQrCodeDialog?.setContentView(R.layout.custom_dialog_scan_qr_code)
        val metrics = resources.displayMetrics
        val width = (metrics.widthPixels * 0.80).toInt()
        val height = (metrics.heightPixels)

        scanQrCodeDialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        scanQrCodeDialog?.setCanceledOnTouchOutside(true)
        val txtAutoAssign = scanQrCodeDialog?.findViewById<View>(R.id.text_skip) as TextView
        val txtScanQrCode = scanQrCodeDialog?.findViewById<View>(R.id.image_dialog_qr) as ImageView

        // Skipping the scan still navigates to the add-component screen, passing a freshly
        // generated random UUID as the QR code GUID.
        txtAutoAssign.setOnClickListener {
            scanQrCodeDialog?.dismiss()
            var QrCodeUuid = UUID.randomUUID().toString()

            findNavController().navigate(
                R.id.action_addAssetFragment_to_addComponentFragment,
                bundleOf("QrCodeGuiD" to QrCodeUuid)
            )

        }

        txtScanQrCode.setOnClickListener {
            scanQrCodeDialog?.dismiss()

            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The scan path also creates a new UUID and sends it as "QrCodeGuiD" together with
                // the scan context.
                var QrCodeUuid = UUID.randomUUID().toString()

                var product: String? = null
                // Finds the name of the selected product type, keeping the last match; it stays
                // null if no entry has the selected id.
                productTypeList.forEach {
                    if (it.assetTypeId == selectedAssetProdutTypeId) {
                        product = it.assetTypeName
                    }
                }
                // The QR screen gets the department and the created asset id, with "ScanAddComp"
                // as the scan type and an empty QR code list.
                findNavController().navigate(
                    R.id.action_addAssetFragment_to_nav_qr_code,
                    bundleOf(
                        "QrCodeGuiD" to QrCodeUuid,
                        "SensorType" to product,
                        "DepartmentID" to selectedDepartmentId,
                        "ScanType" to "ScanAddComp",
                        "Assetid" to selectedAssetId,
                        "QrCodeList" to ArrayList<Any>()
                    )
                )
            } else {
                requestCameraPermission()
            }

        }
    }
}
