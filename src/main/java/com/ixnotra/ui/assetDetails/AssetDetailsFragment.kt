/*
 * Shows the details of one asset, chosen by the "deviceID" argument. When the view is created it
 * asks the view model for the asset data and observes several LiveData streams. In each stream the
 * LOADING, SUCCESS and ERROR statuses drive one shared loading dialog. A successful asset result
 * fills two collapsible label/value sections and an image slider, and it starts a second request
 * for interchangeable products, which appear in a horizontal list. The options menu reads the
 * stored result to open the edit, add-component, sensor, QR-print and component-list screens, or
 * to delete the asset after the user confirms. Injection and view-model setup must run before
 * anything touches `cache` or `mViewModel`.
 */
package com.ixnotra.ui.assetDetails

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.models.SlideModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.MainActivity
import com.ixnotra.ui.addasset.ItemImage
import com.ixnotra.ui.addasset.responseData.AssetDefaultResult
import com.ixnotra.ui.assetDetails.responseData.AssetDetailData
import com.ixnotra.ui.assetDetails.responseData.AssetDetailModel
import com.ixnotra.ui.componentDetail.InterchangeProductAdapter
import com.ixnotra.ui.componentDetail.requestData.InterchangeProductRequest
import com.ixnotra.ui.componentDetail.responseData.InterchangeProductList
import com.ixnotra.ui.printQRCode.PrintQRCodeData
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.assetCriticality
import com.ixnotra.utils.gone
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.improvementGoals
import com.ixnotra.utils.setSafeOnClickListener
import com.ixnotra.utils.showAlertDialog
import com.ixnotra.utils.updateViewValues
import com.ixnotra.utils.views.zoomview.PhotoFullPopupWindow
import com.ixnotra.utils.visible

import kotlinx.android.synthetic.main.fragment_asset_detail.*
import kotlinx.android.synthetic.main.fragment_asset_detail.view.*

import java.util.UUID

import javax.inject.Inject

/**
 * Implements the slider's ItemClickListener, so a tapped slide arrives in onItemSelected with its
 * position.
 */
class AssetDetailsFragment : BaseFragment<AssetDetailViewModel>(),
    ItemClickListener {

    /**
     * Created in onViewCreated. Every observer turns `isLoading` on for LOADING and off for
     * SUCCESS or ERROR, so overlapping requests share one indicator.
     */
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Filled by appComponent.inject in onViewCreated. It supplies the "userID" and
     * "enterpriseName" strings and is passed to each handleErrorCode call.
     */
    @Inject
    lateinit var cache: IxnoTraCache

    private lateinit var imageAdapter: AssetPictureAdapter
    /**
     * Holds the last result delivered by deviceLiveData, replaced on each success that carries a
     * result.
     */
    private var assetDetailModel: AssetDetailModel? = null
    /**
     * The most recent non-null asset result. It stays null until the first success, and the menu
     * actions check it before they navigate.
     */
    private var assetDefaultResult: AssetDefaultResult? = null
    /**
     * Backing list for the image adapter and for the full-screen popup. It is cleared and refilled
     * in place, so the adapter keeps the same list reference, and its order matches the slider
     * order used in onItemSelected.
     */
    private var mImageList: ArrayList<ItemImage> = ArrayList()
    /**
     * Starts as an empty default instance. processOnData reads its fields to fill the plain text
     * views.
     */
    private var assetDetailData: AssetDetailData = AssetDetailData()

    private lateinit var productInterchangeAdapter: InterchangeProductAdapter
    /**
     * The interchange adapter is given this exact instance, so the observer clears and refills it
     * rather than assigning a new list.
     */
    private var interchangeProductList: ArrayList<InterchangeProductList> = ArrayList()
    /**
     * Taken from the "deviceID" argument, or 0 when the argument is absent. It is used for
     * loading, deleting, and the edit and add-component actions.
     */
    var deviceId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the asset-list flag to 1 on entry. A successful delete sets it back to 0 before
        // popping back.
        MainActivity.setAssetListFlag(1)
        return inflater.inflate(R.layout.fragment_asset_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection and initViewModel must come first, because getAssetDetails and the observers
        // below use `cache` and `mViewModel`.
        appComponent.inject(this)
        initViewModel(AssetDetailViewModel::class.java)
        recordScreenView("AssetDetailsFragment")
        loadingDialog = LoadingDialog(view.context)
        // A missing argument gives 0, which is still sent to the asset request.
        deviceId = arguments?.getInt("deviceID") ?: 0
        // The request starts before the observers are attached. LiveData replays its latest value
        // to a newly active observer, so an early result still arrives.
        getAssetDetails(view, deviceId)
        // The adapter must exist before the interchange observer calls notifyDataSetChanged on it.
        setInterchangeProductRecycleAdapter()
        observerAssetDetails()
        setHasOptionsMenu(true)
        clickListener()
    }

    @SuppressLint("SetTextI18n")
    private fun initAssetView(isDefaultCreated: Boolean) {
        if (isDefaultCreated) {
            layout_enterprise.visible()
            layout_enterprise_view.visible()
            layout_asset_details_view.visible()
            layout_asset_details.gone()
            layout_component_details_view.gone()
            layout_component_types_view.gone()
            text_no_data.gone()
        } else {
            layout_enterprise.gone()
            layout_enterprise_view.gone()
            layout_asset_details_view.gone()
            layout_asset_details.gone()
            layout_component_details_view.gone()
            layout_component_types_view.gone()
            text_no_data.visible()
        }
    }

    /**
     * Each header icon toggles its section. The current state is read from the layout's visibility
     * rather than stored, so the starting state comes from initAssetView. A minus icon means
     * expanded and a plus icon means collapsed.
     */
    private fun clickListener() {
        image_enterprise.setSafeOnClickListener {
            if (layout_enterprise.visibility ==  View.VISIBLE) {
                image_enterprise.setImageResource(R.drawable.ic_plus_icon)
                layout_enterprise.gone()
            } else {
                image_enterprise.setImageResource(R.drawable.ic_minus_icon)
                layout_enterprise.visible()
            }
        }

        image_asset_details.setSafeOnClickListener {
            if (layout_asset_details.visibility ==  View.VISIBLE) {
                image_asset_details.setImageResource(R.drawable.ic_plus_icon)
                layout_asset_details.gone()
            } else {
                image_asset_details.setImageResource(R.drawable.ic_minus_icon)
                layout_asset_details.visible()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setInterchangeProductRecycleAdapter() {
        text_similar_product.text = getString(R.string.label_similar_asset)
        productInterchangeAdapter = InterchangeProductAdapter(
            interchangeProductList,
            object : InterchangeProductAdapter.ItemClick {
                override fun itemComponentClickListener(webUrl: String) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
                    startActivity(browserIntent)
                }
            })
        recycle_interchange_product.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recycle_interchange_product.adapter = productInterchangeAdapter
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_asset_details, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true for the handled ids and passes any other id to super. The edit, sensor, QR and
     * component actions show an alert instead of navigating when the needed data has not loaded.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit_asset -> {
                val data = bundleOf("deviceID" to deviceId)
                // Editing needs a loaded asset. The alert's context comes from cardView_image
                // through safe calls, so nothing is shown if the view is already gone.
                if (assetDefaultResult?.asset != null) {
                    val action =
                        AssetDetailsFragmentDirections.actionAssetDetailsFragmentToEditAsset(
                            getString(
                                R.string.edit_asset
                            )
                        )
                    // The device id is set on the generated action object rather than passed to
                    // the action factory.
                    action.deviceID = deviceId
                    findNavController().navigate(action)
                } else {
                    view?.cardView_image?.context?.let {
                        showAlertDialog(
                            it, getString(R.string.no_asset_available)
                        )
                    }
                }
            }
            R.id.action_delete_asset -> {
                openDeleteConfirmationDialog()
            }

            R.id.action_add_component -> {
                // With no asset loaded, these become an empty description and zero ids, and the
                // navigation still happens.
                val assetDesc = assetDefaultResult?.asset?.assetDesc ?: ""
                val customerId = assetDefaultResult?.asset?.customerID ?: 0
                val siteId = assetDefaultResult?.asset?.siteID ?: 0
                val departmentID = assetDefaultResult?.asset?.departmentID ?: 0
                val action =
                    AssetDetailsFragmentDirections.actionAssetDetailsFragmentToAddComponent(
                        "0",
                        assetDesc,
                        customerId,
                        siteId,
                        departmentID,
                        getString(R.string.add_component)
                    )
                action.deviceID = deviceId
                findNavController().navigate(action)
            }
            R.id.action_sensor_monitor -> {
                val sensor = assetDefaultResult?.asset?.sensors
                // Navigates only when the asset has at least one sensor. A null or empty sensor
                // list shows the "not available" alert.
                if (!sensor.isNullOrEmpty()) {
                    val assetId = assetDefaultResult?.asset?.assetID.toString()
                    // This local deviceId is the asset's own deviceID, and it shadows the fragment
                    // field inside this branch.
                    val deviceId = assetDefaultResult?.asset?.deviceID ?: 0
                    val customerId = assetDefaultResult?.asset?.customerID ?: 0
                    // Requires `sensorType` to be present whenever sensors exist. The `!!` throws
                    // a NullPointerException if it is null.
                    val sensorTypeMaster = assetDefaultResult?.sensorType!!
                    val action =
                        AssetDetailsFragmentDirections.actionAssetDetailToSensorMonitor(
                            "0",
                            assetId,
                            deviceId,
                            customerId,
                            sensor,
                            sensorTypeMaster
                        )
                    findNavController().navigate(action)
                } else {
                    view?.cardView_image?.context?.let {
                        showAlertDialog(
                            it,
                            getString(R.string.label_sensor_not_available_to_asset)
                        )
                    }
                }
            }
            R.id.action_share_QR_code -> {
                // QR printing needs the asset. Any missing text field becomes an empty string in
                // the PrintQRCodeData, which is labelled with the literal type "Asset".
                if (assetDefaultResult?.asset == null) {
                    view?.cardView_image?.context?.let {
                        showAlertDialog(
                            it,
                            getString(R.string.no_asset_available)
                        )
                    }
                } else {
                    val barcodeID = assetDefaultResult?.asset?.qrcode ?: ""
                    val formattedDeviceName = assetDefaultResult?.asset?.assetDesc ?: ""
                    val customerName = assetDefaultResult?.asset?.customerName ?: ""
                    val siteName = assetDefaultResult?.asset?.siteName ?: ""
                    val departementName = assetDefaultResult?.asset?.departmentName ?: ""
                    val action = AssetDetailsFragmentDirections
                        .actionAssetDetailsFragmentToPrintQRCodeFragment2(
                            PrintQRCodeData(
                                barcodeID,
                                "Asset",
                                formattedDeviceName,
                                customerName,
                                siteName,
                                departementName
                            )
                        )
                    findNavController().navigate(action)
                }
            }
            R.id.action_view_component -> {
                val component = assetDefaultResult?.asset?.components
                // The component list opens only for a non-empty components list.
                if (!component.isNullOrEmpty()) {
                    val action =
                        AssetDetailsFragmentDirections.actionAssetDetailsFragmentToComponentListFragment(
                            component
                        )
                    findNavController().navigate(action)
                } else {
                    view?.cardView_image?.context?.let {
                        showAlertDialog(
                            it,
                            getString(R.string.label_component_not_available)
                        )
                    }
                }
            }
            else -> {
                // Unknown ids go to super, so the host activity's own menu handling still applies.
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    private fun openDeleteConfirmationDialog() {
        // The null check keeps requireContext from throwing when the fragment is detached.
        if (context != null) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.delete_asset_confirmation_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    if (CheckNetworkConnection.isOnline(context)) {
                        // The loading indicator is shown before the call. The deleteDeviceLiveData
                        // observer hides it on success or error.
                        loadingDialog.isLoading = true
                        mViewModel.deleteDevice(deviceId)
                    } else
                        CheckNetworkConnection.showNetworkError(card_asset_image)
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        }
    }

    /**
     * Loads the asset only when online; otherwise it shows the network error on the given view. A
     * missing "userID" falls back to 0, but a non-numeric stored string makes toInt throw a
     * NumberFormatException.
     */
    private fun getAssetDetails(view: View, deviceId: Int) {
        if (CheckNetworkConnection.isOnline(context)) {
            val userId = cache.getString("userID")
            mViewModel.assetAllDropdownApiCall(userId?.toInt() ?: 0, deviceId)
        } else {
            CheckNetworkConnection.showNetworkError(view)
        }
    }

    /**
     * Observes the view model's live data and handles the loading, success and error states.
     */

    private fun observerAssetDetails() {
        // Device results are only stored in assetDetailModel here. No view is updated from this
        // stream.
        mViewModel.deviceLiveData.observe(viewLifecycleOwner) {
            when {
                it.status == Status.LOADING -> {
                    loadingDialog.isLoading = true
                }
                it.status === Status.SUCCESS -> {
                    it.data?.result?.let {
                        assetDetailModel = it
                    }
                    loadingDialog.isLoading = false
                }
                else -> {
                    loadingDialog.isLoading = false
                    context?.let { context ->
                        handleErrorCode(
                            context,
                            it.code ?: 0,
                            it.message ?: "",
                            cache
                        )
                    }
                }
            }
        }

        mViewModel.deleteDeviceLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.isLoading = false
                    showToast(getString(R.string.delete_asset_message))
                    // Resets the asset-list flag before returning to the previous screen.
                    MainActivity.setAssetListFlag(0)
                    findNavController().popBackStack()
                }
                Status.LOADING -> {
                    loadingDialog.isLoading = true
                }
                Status.ERROR -> {
                    loadingDialog.isLoading = false
                    context?.let { context ->
                        handleErrorCode(
                            context,
                            it.code ?: 0,
                            it.message ?: "",
                            cache
                        )
                    }
                }
            }
        }

        // This stream is the main data source for the screen. Its success result fills the
        // sections, the slider and the interchange request.
        mViewModel.assetAllDropdownLiveData
            .observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A success without a result switches to the no-data layout. The loading
                        // indicator is cleared in both cases.
                        if (it.data?.result != null) {
                            assetDefaultResult = it.data?.result
                            text_no_data.gone()
                            // Sets the section visibility first, then rebuilds the section
                            // contents from the new result.
                            initAssetView(true)
                            assetDefaultResult?.let { it1 -> updateAssetDetails(it1) }
                        } else {
                            initAssetView(false)
                        }
                        loadingDialog.isLoading = false
                    }
                    Status.ERROR -> {
                        loadingDialog.isLoading = false
                        context?.let { context ->
                            handleErrorCode(
                                context,
                                it.code ?: 0,
                                it.message ?: "",
                                cache
                            )
                        }
                    }
                    Status.LOADING -> {
                        loadingDialog.isLoading = true
                    }
                }
            })



        /**
         * this is for checking product interchangeability
         */
        mViewModel.interchangeProductLiveData.observe(viewLifecycleOwner) {
            // This stream never touches the loading dialog. On success the section is shown. A
            // null result keeps whatever list was last displayed, and an empty list swaps the
            // recycler for the no-product text.
            when {
                it.status == Status.SUCCESS -> {
                    layout_similar_product.visible()
                    val interchangeProductList = it.data?.result
                    if (interchangeProductList != null) {
                        if (interchangeProductList.size > 0) {
                            recycle_interchange_product.visible()
                            no_product_available.gone()
                            // The local val shadows the field, so `this.` is needed to reach the
                            // adapter's list. Refilling it in place keeps the adapter's reference
                            // valid.
                            this.interchangeProductList.clear()
                            this.interchangeProductList.addAll(interchangeProductList)
                            productInterchangeAdapter.notifyDataSetChanged()
                        } else {
                            no_product_available.visible()
                            recycle_interchange_product.gone()
                        }
                    }
                }
                else -> {
                    context?.let { context ->
                        handleErrorCode(
                            context,
                            it.code ?: 0,
                            it.message ?: "",
                            cache
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateAssetDetails(assetDetailModel: AssetDefaultResult) {
        // Clearing both containers first means each call rebuilds the rows from scratch instead of
        // adding to rows from an earlier result.
        layout_asset_details.removeAllViews()
        layout_enterprise.removeAllViews()

        // With no asset in the result, nothing is requested or drawn and the sections stay empty.
        assetDetailModel.asset?.let {
            //For product interchangeability
            mViewModel.productInterchange(
                InterchangeProductRequest(
                    it.partNo,
                    "",
                    it.brand,
                    it.customerID,
                )
            )

            //Enterprise view
            updateViewValues(
                layout_enterprise,
                getString(R.string.enterprise),
                it.customerName
            )
            updateViewValues(
                layout_enterprise,
                getString(R.string.site),
                it.siteName
            )
            updateViewValues(
                layout_enterprise,
                getString(R.string.department),
                it.departmentName
            )
            updateViewValues(
                layout_enterprise,
                getString(R.string.asset_name),
                it.assetDesc
            )

            //Asset details
            updateViewValues(
                layout_asset_details,
                getString(R.string.brand),
                it.brand
            )
            updateViewValues(
                layout_asset_details,
                getString(R.string.part_number),
                it.partNo
            )
            updateViewValues(
                layout_asset_details,
                getString(R.string.speed_rpm),
                it.speed.toString()
            )
            updateViewValues(
                layout_asset_details,
                getString(R.string.additional_note),
                it.note
            )

            // Resolves the numeric criticality to its title by scanning the list. For example, an
            // asset criticality of 2 adds one row with the title whose id is 2. No match adds no
            // row, and duplicate ids would add one row each.
            for (i in assetCriticality) {
                if (i.id == it.assetCriticality) {
                    updateViewValues(
                        layout_asset_details,
                        getString(R.string.criticality),
                        i.title
                    )
                }
            }

            // Resolves the improvement goal the same way as criticality. An id without a match
            // leaves the row out.
            for (i in improvementGoals) {
                if (i.id == it.assetImprovementGoal) {
                    updateViewValues(
                        layout_asset_details,
                        getString(R.string.improvement_goals),
                        i.title
                    )
                }
            }

            // The goal-notes row is added only when the note is non-empty.
            if (!it.assetImpGoalNote.isNullOrEmpty()) {
                updateViewValues(
                    layout_asset_details,
                    getString(R.string.improvement_goals_notes),
                    it.assetImpGoalNote
                )
            }
            val imageList = ArrayList<SlideModel>()
            val images = it.assetImages
            mImageList.clear()
            // With no images, the slider is left unchanged and no click listener is attached.
            if (images != null && images.size > 0) {
                for (i in 0 until images.size) {
                    imageList.add(SlideModel(images[i]))
                    // setImageList is called with a growing list on each pass. After the final
                    // pass the slider holds every image, in the same order as mImageList.
                    image_slider.setImageList(imageList)
                    mImageList.add(ItemImage(images[i]))
                }
                image_slider.setItemClickListener(this)
            }
        }
    }

    /**
     * Copies assetDetailData into individual text views. Safe calls skip any view that is not
     * present. Rows are hidden for an empty note, an empty goal note, or a zero criticality or
     * goal id, so 0 is treated as "none selected".
     */
    private fun processOnData() {
        text_asset_detail_dept?.text = assetDetailData.departmentName
        text_asset_site?.text = assetDetailData.siteName
        text_asset_enterprise?.text = cache.getString("enterpriseName")
        text_asset_detail_section?.text = assetDetailData.section
        text_asset_detail_location?.text = assetDetailData.assetLocation
        text_asset_detail_description?.text = assetDetailData.assetDesc
        text_asset_detail_description?.visibility = View.GONE
        text_asset_detail_label2?.visibility = View.GONE

        // The asset type is shown as its raw numeric id.
        text_asset_type?.text = assetDetailData.assetTypeId.toString()
        text_asset_name?.text = assetDetailData.assetDesc

        // Set unconditionally; the visibility check below hides it when the note is empty.
        text_asset_improvement_goals_notes?.text = assetDetailData.assetImpGoalNote

        //Processing criticality by id and the display name
        for (i in assetCriticality) {
            if (i.id == assetDetailData.assetCriticality) {
                text_asset_criticality?.text = i.title
            }
        }

        //Processing improvement goal by id and then display name
        for (i in improvementGoals) {
            if (i.id == assetDetailData.assetImprovementGoal) {
                text_asset_improvement_goals?.text = i.title
            }
        }

        if (assetDetailData.note.isNullOrEmpty()) {
            text_additional_note?.visibility = View.GONE
            text_note_asset_label?.visibility = View.GONE
        } else {
            text_additional_note?.text = assetDetailData.note
        }

        if (assetDetailData.assetImpGoalNote.isNullOrEmpty()) {
            text_asset_improvement_goals_notes?.visibility = View.GONE
            text_asset_improvement_goals_notes_label?.visibility = View.GONE
        }

        if (assetDetailData.assetImprovementGoal == 0) {
            text_asset_improvement_goals?.visibility = View.GONE
            text_asset_improvement_goals_label?.visibility = View.GONE
        }

        if (assetDetailData.assetCriticality == 0) {
            text_asset_criticality?.visibility = View.GONE
            text_asset_criticality_label4?.visibility = View.GONE
        }

        // Rebuilds the shared image list from assetDetailData so the adapter and popup see the new
        // images.
        mImageList.clear()
        val images = assetDetailData.assetImages
        if (images != null && images.size > 0) {
            for (i in 0 until images.size) {
                mImageList.add(ItemImage(images[i]))
            }
        }

        //Checking image size
        if (mImageList.size == 0) {
            no_image_available?.visible()
            recycle_asset_image_view?.gone()
        } else {
            recycle_asset_image_view?.visible()
            no_image_available?.gone()
        }

        // imageAdapter is lateinit, so setAssetImageAdapter must run before this call or Kotlin
        // throws UninitializedPropertyAccessException.
        imageAdapter.notifyDataSetChanged()
    }

    /**
     * Kept in a field so both click handlers can dismiss the dialog they belong to.
     */
    var scanQrCodeDialog: Dialog? = null
    /**
     * Offers two paths. Skip creates a new random id and opens add-component with it as
     * "QrCodeGuiD". Scan opens the QR scanner when the camera permission is already granted, and
     * otherwise asks for it.
     */
    private fun customQrCodeDialog(context: Context) {
        val dialog = context.let { Dialog(it) }
        scanQrCodeDialog = dialog
        dialog.setCancelable(false)
        scanQrCodeDialog?.setContentView(R.layout.custom_dialog_scan_qr_code)
        // The dialog width is 80% of the screen width, truncated to an integer; for example, 1080
        // px gives 864. The height wraps its content.
        val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
        val height2 = resources.displayMetrics.heightPixels
        scanQrCodeDialog?.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)

        scanQrCodeDialog?.setCanceledOnTouchOutside(true)
        // The `!!` requires the dialog layout to contain both ids, and it throws if either is
        // missing.
        val rippleChecking: TextView = scanQrCodeDialog?.findViewById(R.id.text_skip)!!
        val scanRippleChecking: ImageView = scanQrCodeDialog?.findViewById(R.id.image_dialog_qr)!!
        rippleChecking.setOnClickListener {
            scanQrCodeDialog?.dismiss()
            // A fresh random UUID string is made on each skip, so repeated skips never reuse an
            // id.
            val qrCodeGuiD: String = UUID.randomUUID().toString()
            val data = bundleOf("QrCodeGuiD" to qrCodeGuiD)
            findNavController().navigate(R.id.action_assetDetailsFragment_to_addComponentFragment, data)
        }

        scanRippleChecking.setOnClickListener {
            scanQrCodeDialog?.dismiss()
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                val data = bundleOf("ScanType" to "ScanAddComp")
                findNavController().navigate(R.id.action_assetDetailsFragment_to_nav_qr_code, data)
            } else {
                requestCameraPermission()
            }
        }
    }

    /**
     * Binds the shared mImageList to a horizontal recycler. Later in-place changes then only need
     * notifyDataSetChanged.
     */
    private fun setAssetImageAdapter() {
        imageAdapter = AssetPictureAdapter(recycle_asset_image_view.context, mImageList)
        recycle_asset_image_view.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recycle_asset_image_view.adapter = imageAdapter
    }

    /** Requests the camera permission, showing a rationale first when needed.
     */
    private fun requestCameraPermission() {
        // The cast requires an attached host that is an AppCompatActivity; a null activity or
        // another activity type throws.
        val activity = activity as AppCompatActivity
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.CAMERA
            )
        ) {
            // When a rationale is due, the permission request waits until the user taps OK on an
            // indefinite Snackbar.
            Snackbar.make(
                recycle_asset_image_view, R.string.permission_camera_rationale,
                Snackbar.LENGTH_INDEFINITE
            )
                .setActionTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                .setAction(R.string.ok) {
                    // Request code 102 must match the check in onRequestPermissionsResult for the
                    // result to be handled.
                    ActivityCompat.requestPermissions(
                        activity, arrayOf(Manifest.permission.CAMERA),
                        102
                    )
                }
                .show()
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CAMERA),
                102
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 102) {
            // An empty results array, which Android delivers when the request is interrupted, is
            // treated the same as a denial.
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                val data = bundleOf("ScanType" to "ScanAddComp")
                findNavController().navigate(R.id.action_assetDetailsFragment_to_nav_qr_code, data)
            } else {
                // On denial, a dialog whose OK button finishes the whole host activity, not just
                // this fragment.
                val listener = DialogInterface.OnClickListener { _, _ ->
                    activity?.finish()
                }
                val builder = AlertDialog.Builder(context)
                builder.setTitle("PTS Ecosystem")
                    .setMessage(R.string.no_camera_permission)
                    .setPositiveButton(R.string.ok, listener)
                    .show()
            }
        }
    }


    /**
     * The slider position indexes mImageList directly. This relies on both lists being filled in
     * the same order in updateAssetDetails.
     */
    override fun onItemSelected(position: Int) {
        PhotoFullPopupWindow(
            layout_asset_details.context,
            view,
            mImageList[position].original,
            null
        )
    }
}
