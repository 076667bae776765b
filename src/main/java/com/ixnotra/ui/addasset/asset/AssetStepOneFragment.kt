/*
 * Runs the first step of adding or editing an asset: the user picks an enterprise, site and
 * department from three list dialogs and scans or views the asset's QR code, while the dropdown
 * data for later steps is loaded into the shared StepAddAssetViewModel. onViewCreated injects
 * dependencies, reads the selected asset id, registers every observer and then asks for the
 * dropdown data. Choices flow downward: picking an enterprise starts a site fetch, and picking a
 * site starts a department fetch. Each observer rebuilds its local list and recreates the matching
 * dialog. Selections live in the view model's LiveData ids and are mirrored into the IxnoTraCache
 * keys "enterpriseID", "siteID" and "deptID", which later dialog builds read back to preselect
 * items.
 */
package com.ixnotra.ui.addasset.asset

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.adapter.EnterpriseAdapter
import com.ixnotra.ui.adapter.SiteAdapter
import com.ixnotra.ui.addComponent.requestData.ComponentSensor
import com.ixnotra.ui.addasset.AssetAddFragment
import com.ixnotra.ui.addasset.DepartmentAdapter
import com.ixnotra.ui.addasset.ItemImage
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.AddAssetTable
import com.ixnotra.ui.addasset.responseData.CommonDropDown
import com.ixnotra.ui.addasset.responseData.ProductType
import com.ixnotra.ui.addasset.responseData.SensorType
import com.ixnotra.ui.home.requestData.SiteRequestData
import com.ixnotra.ui.home.responseData.DepartmentTable
import com.ixnotra.ui.home.responseData.EnterpriseResult
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.getCameraPermission
import com.ixnotra.utils.getQrBitmap
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.markRequiredInRed
import com.ixnotra.utils.showSnack
import com.ixnotra.utils.visible
import com.ixnotra.utils.views.TextDropDownView
import com.ixnotra.utils.views.zoomview.PhotoFullPopupWindow
import java.util.Collections
import javax.inject.Inject

/**
 * Holds no form state of its own beyond list buffers and dialogs; the selected ids, texts and QR
 * codes all live in the shared view model, so they outlive this view.
 */
class AssetStepOneFragment : BaseFragment<StepAddAssetViewModel>() {
    /**
     * These four buffers are filled from the dropdown response and then set as the view model
     * values themselves. Once that has happened, clearing the view model value also empties the
     * buffer, because both names refer to the same list object.
     */
    var sensorTypeList = ArrayList<SensorType>()
    var criticalityList = ArrayList<CommonDropDown>()
    var improvementGoalsList = ArrayList<CommonDropDown>()
    var productTypeList = ArrayList<ProductType>()

    /**
     * Rebuilt only in edit mode. The first entry is always an empty ItemImage, followed by one
     * entry for each image name the server returned.
     */
    private var mImageList = ArrayList<ItemImage>()

    /**
     * These three lists back the enterprise, site and department dialogs. Each adapter keeps the
     * list object it was given, so the lists are cleared and refilled in place, and the dialog is
     * rebuilt after every refill.
     */
    var enterpriseList = ArrayList<EnterpriseResult>()
    var siteList = ArrayList<DepartmentTable>()
    var deptList = ArrayList<AddAssetTable>()

    /**
     * Filled by getAppComponent().inject(this) in onViewCreated, so reading it earlier throws.
     */
    @Inject
    lateinit var cache: IxnoTraCache

    /**
     * Created in onViewCreated and shown or hidden by the LOADING and result branches of the list
     * observers.
     */
    private lateinit var loadingDialog: LoadingDialog


    /**
     * Copied from the view model's selectedAssetId. A value of 0 makes a QR tap start a scan and
     * lets the dialogs preselect from the cache; any other value loads the asset's saved fields
     * and makes a QR tap show the code full size.
     */
    var assetID = 0

    /**
     * Stays null until its first build. The click listeners call show() through a safe call, so a
     * tap before the build does nothing.
     */
    var entrprisedialog: Dialog? = null

    var siteDialog: Dialog? = null

    var departmentDialog: Dialog? = null

    /**
     * Set on the first system prompt from this fragment instance, so a later denial can lead to
     * the Settings dialog instead of another prompt.
     */
    private var cameraPermissionAsked = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout without attaching it; the fragment manager attaches the returned
        // view.
        return inflater.inflate(R.layout.fragment_asset_step_one, container, false)
    }

    /**
     * The order of the steps matters: injection and the view model must exist before the cache or
     * mViewModel are used, and the observers are registered before the dropdown request is made.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recordScreenView("AssetStepOneFragment")
        // Every later use of cache depends on this injection.
        getAppComponent().inject(this)
        initViewModel(StepAddAssetViewModel::class.java)
        loadingDialog = LoadingDialog(view.getContext())

        // The !! throws if the view model has no selected asset id, so the screen that opens this
        // step must set one first.
        assetID = mViewModel.selectedAssetId.value!!

        // setClickListener and the observers run before updateUI, so the dialogs that updateUI
        // builds are already reachable from the click listeners.
        mandatoryFields()
        setClickListener()
        observerEnterPriseList()

        // Throws if "userID" is missing from the cache or is not a number; updateUI falls back to
        // 0 for the same key instead.
        val userId = cache.getString("userID")!!.toInt()
        mViewModel.assetAllDropdownApiCall(
            userId,
            assetID
        )

        // Either starts the enterprise fetch or restores the fields from lists the view model
        // already holds.
        updateUI(view)
    }

    private fun mandatoryFields() {
        markRequiredInRed(requireView().findViewById<MaterialTextView>(R.id.text_enterprise_label))
    }

    /**
     * With no enterprise list in the view model, this only fetches one, and the enterprise
     * observer then builds the dialog. Otherwise it restores the department, enterprise and site
     * titles from the view model's lists and selected ids, rebuilds all three dialogs and shows
     * the QR container, without any network call.
     */
    private fun updateUI(view: View) {
        if (mViewModel.enterpriseList.value == null || mViewModel.enterpriseList.value?.size == 0) {
            // A missing userID becomes 0 here instead of throwing.
            mViewModel.getEnterpriseListing(cache.getString("userID")?.toInt() ?: 0)
        } else {

            //Department
            val deptList = mViewModel.deptList.value
            // Every department whose id equals the selected id sets the title, so if ids repeat,
            // the last match wins.
            if (deptList != null) {
                for (tableDept in deptList) {
                    if (tableDept.department == mViewModel.selectedDepartmentId.value)
                        view?.findViewById<TextDropDownView>(R.id.text_department_name)
                            ?.setTitleText(tableDept.departmentName)
                }
            }

            // The local val shadows the field, so this.deptList is the dialog's list. The sorted
            // copy is appended to it, not swapped in.
            deptList?.sortedWith(DeptSortComparator())
                ?.let { this.deptList.addAll(it) }
            // Rebuilding the dialog also runs the cache preselection, which applies only when
            // assetID is 0.
            customDeptDialog(view?.findViewById<TextDropDownView>(R.id.text_department_name)!!.context)


            //Enterprise Ui
            val enterList = mViewModel.enterpriseList.value
            if (enterList != null) {
                for (tableEnt in enterList) {
                    // A match also hides the delete icon, in the same way an enterprise chosen
                    // from the dialog does.
                    if (tableEnt.customerID == mViewModel.selectedEnterpriseId.value) {
                        view?.findViewById<TextDropDownView>(R.id.text_enterprise_name)
                            ?.setTitleText(tableEnt.customerName)
                        requireView().findViewById<ImageView>(R.id.image_enterprise_delete)
                            .setVisibility(View.GONE)
                    }
                }
            }
            // Here the field is not shadowed, so the sorted copy is appended to the field
            // directly.
            enterList?.sortedWith(EnterpriseSortComparator())
                ?.let { enterpriseList.addAll(it) }
            // When assetID is 0 and the cached enterpriseID matches an entry, this build also
            // selects that enterprise and starts a site fetch.
            customEnterPriseDialog(view?.findViewById<TextDropDownView>(R.id.text_enterprise_name)!!.context)

            //Site
            val siteList = mViewModel.siteList.value
            if (siteList != null) {
                for (tableSite in siteList) {
                    if (tableSite.siteID == mViewModel.selectedsiteId.value) {
                        view?.findViewById<TextDropDownView>(R.id.text_site_name)
                            ?.setTitleText(tableSite.siteName)
                    }
                }
            }

            // As with departments, the local siteList shadows the field, so the sorted copy goes
            // into this.siteList.
            siteList?.sortedWith(SiteSortComparator())
                ?.let { this.siteList.addAll(it) }
            customSiteDialog(view?.findViewById<TextDropDownView>(R.id.text_site_name)!!.context)




            // The QR container is shown whatever the state; the image is drawn only when a code
            // string exists.
            visible(requireView().findViewById(R.id.relative_Qr))
            if (!mViewModel.qrCode.value.isNullOrEmpty()) {
                view?.let {
                    // getQrBitmap renders the stored code string as an image for the scan button.
                    val bitmap = getQrBitmap(mViewModel.qrCode.value)
                    requireView().findViewById<AppCompatImageView>(R.id.scan_qrcode)
                        .setImageBitmap(bitmap)
                }
            }

        }
    }

    /**
     * Wires the delete icon, the three drop-down fields and the QR button. Every click reads the
     * view model's selected ids at the moment of the tap, not at the moment the listener was set.
     */
    private fun setClickListener() {
        // Resets the enterprise, site and department ids to 0 and blanks their titles. The cache
        // keys are left untouched, so a later dialog rebuild for a new asset can preselect them
        // again.
        requireView().findViewById<ImageView>(R.id.image_enterprise_delete).setOnClickListener {
            mViewModel.selectedEnterpriseId.value = 0
            view?.findViewById<TextDropDownView>(R.id.text_enterprise_name)?.setTitleText("")
            view?.findViewById<TextDropDownView>(R.id.text_site_name)?.setTitleText("")
            mViewModel.selectedsiteId.value = 0
            mViewModel.selectedDepartmentId.value = 0
            view?.findViewById<TextDropDownView>(R.id.text_department_name)?.setTitleText("")
            view?.findViewById<ImageView>(R.id.image_enterprise_delete)?.setVisibility(View.GONE)
        }
        // Does nothing until customEnterPriseDialog has run at least once.
        view?.findViewById<TextDropDownView>(R.id.text_enterprise_name)?.setOnClickListener {
            entrprisedialog?.show()
        }

        // Only the value 0 counts as "no enterprise"; any other id, including a null one, opens
        // the site dialog if it has been built.
        view?.findViewById<TextDropDownView>(R.id.text_site_name)?.setOnClickListener {
            if (mViewModel.selectedEnterpriseId.value != 0) {
                siteDialog?.show()
            } else {
                showSnack(
                    view?.findViewById<TextDropDownView>(R.id.text_enterprise_name)!!,
                    getString(R.string.please_select_the_enterprise_before_selecting_site)
                )
            }
        }

        // The department dialog needs both an enterprise and a site. The snackbar is anchored to
        // the site field when only the site is missing, and to the department field when the
        // enterprise is missing.
        view?.findViewById<TextDropDownView>(R.id.text_department_name)?.setOnClickListener {

            // Enterprise is checked before site, so with neither chosen the user sees the
            // enterprise message.
            if (mViewModel.selectedEnterpriseId.value != 0) {
                if (mViewModel.selectedsiteId.value != 0) {
                    departmentDialog?.show()
                } else {
                    showSnack(
                        view?.findViewById<TextDropDownView>(R.id.text_site_name)!!,
                        getString(R.string.please_select_the_site_before_selecting_dept)
                    )
                }

            } else {
                showSnack(
                    view?.findViewById<TextDropDownView>(R.id.text_department_name)!!,
                    getString(R.string.please_select_the_enterprise_before_selecting_dept)
                )
            }
        }

        // For a new asset, a tap scans a code, asking for confirmation first if a code has already
        // been scanned. For an existing asset, a tap shows the stored code in a zoomable popup.
        view?.findViewById<AppCompatImageView>(R.id.scan_qrcode)?.setOnClickListener {
            if (assetID == 0) {
                // isAssetQrCodeScan becomes true once the scanner returns a result to the
                // "assetQR" observer.
                if (mViewModel.isAssetQrCodeScan.value == true) {
                    showConfirmQrCodeReadDialog(
                        requireView().findViewById<AppCompatImageView>(R.id.scan_qrcode)!!.context
                    )
                } else {
                    openBarCodeReader()
                }
            } else {
                // The code is rendered from the view model's qrCode string, which edit mode fills
                // from the server response.
                val bitmap = getQrBitmap(mViewModel.qrCode.value)
                PhotoFullPopupWindow(
                    requireView().findViewById<AppCompatImageView>(R.id.scan_qrcode)!!.context,
                    requireView(),
                    null,
                    bitmap
                )
            }
        }
    }

    //Showing a dialog to confirm before reading QR.
    fun showConfirmQrCodeReadDialog(context: Context) {
        // The dialog cannot be cancelled, so the user must answer. Only "yes" goes on to the
        // permission check and the scanner.
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            context
        )
        builder.setMessage(getString(R.string.read_qr_code_message))
            .setCancelable(false)
            .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                dialog.dismiss()
                openBarCodeReader()
            }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Registers five observers: the scanner result in the back stack's saved state, the
     * enterprise, site and department listing responses, and the combined dropdown response. All
     * of them are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun observerEnterPriseList() {

        // The scanner screen's result shows up under "assetQR" in this destination's saved state.
        // The observer is only called once a value has been set for that key.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("assetQR")
            ?.observe(viewLifecycleOwner) { result ->
                if (result != null) {
                    result?.let {
                        // The latest scan becomes the current code, whatever happened before.
                        mViewModel.qrCode.value = result
                        // A new list is built each time, so the view model's qrcodeList is
                        // replaced with a new object rather than changed in place.
                        val arrayList = ArrayList<String>()
                        if (mViewModel.qrcodeList.value != null) {
                            if (mViewModel.qrcodeList.value?.size != 0) {
                                for (i in mViewModel.qrcodeList.value!!) {
                                    arrayList.add(i)
                                }
                                // Example: with ["A"] already stored, scanning "B" stores ["A",
                                // "B"] and draws B at once. With an empty or null list, the list
                                // becomes [result] and no image is drawn here; the drawing happens
                                // when the reset below calls this observer again with null.
                                arrayList.add(result)
                                mViewModel.qrcodeList.value = arrayList
                                val bitmap = getQrBitmap(result)
                                requireView().findViewById<AppCompatImageView>(R.id.scan_qrcode)
                                    .setImageBitmap(bitmap)
                            } else {
                                arrayList.add(result)
                                mViewModel.qrcodeList.value = arrayList
                            }

                        } else {
                            arrayList.add(result)
                            mViewModel.qrcodeList.value = arrayList
                        }

                        // Makes the next tap on the QR button ask for confirmation before scanning
                        // again.
                        mViewModel.isAssetQrCodeScan.value = true
                        // Resetting the key marks the result as handled, so it is not handled
                        // again when the view is recreated. The null it stores calls this observer
                        // again, and that call goes to the else branch.
                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "assetQR",
                            null
                        )
                    }
                } else {

                    // Each stored code's bitmap replaces the one before it, so the image left
                    // showing is the last code in the list. The !! expects qrcodeList to have been
                    // set by the branch above.
                    for (i in mViewModel.qrcodeList.value!!) {
                        val bitmap = getQrBitmap(i)
                        requireView().findViewById<AppCompatImageView>(R.id.scan_qrcode)
                            .setImageBitmap(bitmap)
                    }
                }
            }


        // Every listing observer follows the same pattern: LOADING shows the loader, SUCCESS
        // rebuilds the list and its dialog, and any other status goes to handleErrorCode and hides
        // the loader.
        mViewModel.enterpriseLiveData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.SUCCESS -> {
                    // Cleared before the refill, so a response with no result leaves the list
                    // empty and the dialog shows its no-data layout.
                    enterpriseList.clear()
                    response?.data?.result?.sortedWith(EnterpriseResultSortComparator())
                        ?.let { enterpriseList.addAll(it) }
                    // The dialog is rebuilt only while the fragment is attached to a context; the
                    // list is updated either way.
                    this.context?.let { customEnterPriseDialog(it) }
                    // When the view model holds a different list object, that list is emptied
                    // before being replaced. When it holds this same object, clearing it would
                    // erase the data just loaded, so the clear is skipped.
                    if (mViewModel.enterpriseList.value !== enterpriseList) mViewModel.enterpriseList.value?.clear()
                    mViewModel.enterpriseList.value = enterpriseList
                    loadingDialog.setLoading(false)
                }
                else -> {
                    // A missing code or message falls back to a default before being passed to
                    // handleErrorCode.
                    this.context?.let { context ->
                        handleErrorCode(
                            context,
                            response.code ?: 0,
                            response.message ?: "",
                            cache
                        )
                    }
                    // The loader is hidden on success and on error alike, so a failed call never
                    // leaves it showing.
                    loadingDialog.setLoading(false)
                }
            }
        }
        // Site responses follow the same steps as enterprises, but the view model value is set
        // without clearing the old list first.
        mViewModel.siteLiveData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.SUCCESS -> {
                    siteList.clear()
                    response?.data?.result?.table?.sortedWith(SiteResultSortComparator())
                        ?.let { siteList.addAll(it) }
                    this.context?.let { customSiteDialog(it) }
                    // The view model now holds this fragment's list object, which updateUI later
                    // reads to restore the site title.
                    mViewModel.siteList.value = siteList
                    loadingDialog.setLoading(false)
                }
                else -> {
                    this.context?.let { context ->
                        handleErrorCode(
                            context,
                            response.code ?: 0,
                            response.message ?: "",
                            cache
                        )
                    }
                    loadingDialog.setLoading(false)
                }
            }
        }

        // Department responses follow the same steps; the view model then holds the fragment's
        // deptList object.
        mViewModel.deptLiveData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.SUCCESS -> {
                    deptList.clear()
                    response?.data?.result?.table?.sortedWith(DeptResultSortComparator())
                        ?.let { deptList.addAll(it) }
                    this.context?.let { customDeptDialog(it) }
                    mViewModel.deptList.value = deptList
                    loadingDialog.setLoading(false)
                }
                else -> {
                    this.context?.let { context ->
                        handleErrorCode(
                            context,
                            response.code ?: 0,
                            response.message ?: "",
                            cache
                        )
                    }
                    loadingDialog.setLoading(false)
                }
            }
        }

        // This observer has no LOADING branch, so the loading dialog is not driven by the dropdown
        // request.
        mViewModel.assetAllDropdownLiveData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    // The !! throws if the response carries no data; when the result is null,
                    // nothing is filled in.
                    if (response.data!!.result != null) {
                        val assetDetailsResponseData = response.data.result
                        val assetDetailsForUpdate = assetDetailsResponseData!!.asset

                        // After a first response these view model values are the same objects as
                        // this fragment's lists, so clearing them also empties the lists that the
                        // addAll calls below refill.
                        mViewModel.productTypeList.value?.clear()
                        mViewModel.sensorTypeList.value?.clear()
                        mViewModel.assetImprovementGoalList.value?.clear()
                        mViewModel.assetCriticalityList.value?.clear()

                        // sortedWith returns a new list, so the rotation below changes only this
                        // copy and not the server's list.
                        val copySourceList = assetDetailsResponseData.assetTypes.sortedWith(
                            AssetTypeSortComparator()
                        )
                        // Move the "Other" asset type to the end of the list
                        copySourceList.forEachIndexed { index, item ->
                            if (item.assetTypeName == "Other") {
                                // Rotate the tail so the rest keeps its sorted order. Sorted [A,
                                // Other, B, C] becomes [A, B, C, Other].
                                Collections.rotate(copySourceList.subList(index, copySourceList.size), -1)
                            }
                        }
                        // The sorted and reordered copy is appended to the fragment's list, which
                        // then becomes the view model value.
                        productTypeList.addAll(copySourceList)
                        mViewModel.productTypeList.value = productTypeList    //ProductType

                        // Each of the following three lists goes through the same steps: sort,
                        // append to the fragment's buffer, then set that buffer as the view model
                        // value.
                        assetDetailsResponseData.sensorType.sortedWith(SensorTypeSortComparator())
                            .let { sensorTypeList.addAll(it) }
                        mViewModel.sensorTypeList.value = sensorTypeList  //assetSensorTypeList

                        assetDetailsResponseData.assetCriticality.sortedWith(
                            CriticalitySortComparator()
                        )
                            .let {
                                criticalityList.addAll(it)
                            }
                        mViewModel.assetCriticalityList.value = criticalityList

                        assetDetailsResponseData.improvementGoal.sortedWith(
                            ImprovementGoalSortComparator()
                        )
                            .let { improvementGoalsList.addAll(it) }
                        mViewModel.assetImprovementGoalList.value = improvementGoalsList

                        // Only when editing an existing asset are the saved selections loaded and
                        // the dependent site and department lists fetched.
                        if (assetID != 0) {
                            // Server values fill the form only while AssetAddFragment.isNext is
                            // false; otherwise the values already in the view model are kept. The
                            // site and department lists below are fetched in both cases.
                            if (!AssetAddFragment.isNext) {

                                // The enterprise comes from the saved asset, and the delete icon
                                // is hidden so it cannot be cleared from this screen.
                                mViewModel.selectedEnterpriseId.value =
                                    assetDetailsForUpdate.customerID
                                view?.findViewById<TextDropDownView>(R.id.text_enterprise_name)
                                    ?.setTitleText(assetDetailsForUpdate.customerName)
                                requireView().findViewById<ImageView>(R.id.image_enterprise_delete)
                                    .setVisibility(View.GONE)

                                mViewModel.selectedsiteId.value = assetDetailsForUpdate.siteID
                                view?.findViewById<TextDropDownView>(R.id.text_site_name)
                                    ?.setTitleText(assetDetailsForUpdate.siteName)

                                mViewModel.selectedDepartmentId.value =
                                    assetDetailsForUpdate.departmentID
                                view?.findViewById<TextDropDownView>(R.id.text_department_name)
                                    ?.setTitleText(assetDetailsForUpdate.departmentName)

                                // Images are rebuilt only when the view model list has exactly one
                                // entry. Example: two server images give [placeholder, image1,
                                // image2]; null or empty assetImages leave just the placeholder.
                                if (mViewModel.mImageList.value != null && mViewModel.mImageList.value?.size == 1) {
                                    mImageList.clear()
                                    mImageList.add(ItemImage("", ""))
                                    assetDetailsForUpdate.assetImages?.let { images ->
                                        if (images.size > 0) {
                                            for (j in 0 until images.size) {
                                                val item = ItemImage(images[j], "")
                                                mImageList.add(item)
                                            }
                                        }
                                    }
                                    mViewModel.mImageList.value = mImageList
                                }

                                // The ids for criticality, improvement goal and product type are
                                // stored for later steps to mark the matching dropdown entries.
                                mViewModel.selectedcriticalityId.value =
                                    assetDetailsForUpdate.assetCriticality
                                mViewModel.selectedimprovementGoalsId.value =
                                    assetDetailsForUpdate.assetImprovementGoal   //Improvement Goal
                                mViewModel.selectedAssetProdutTypeId.value =
                                    assetDetailsForUpdate.assetTypeId   //"ProductType"

                                // The saved text fields are written straight into the view model's
                                // backing LiveData, where later steps read them.
                                mViewModel._AssetName.value =
                                    assetDetailsForUpdate.assetDesc            //AssetName
                                mViewModel._Brand.value = assetDetailsForUpdate.brand              //Brand
                                mViewModel._PartNumber.value =
                                    assetDetailsForUpdate.partNo            //PartNumber
                                mViewModel._Speed.value = assetDetailsForUpdate.speed              //Speed
                                mViewModel._AdditionalNotes.value = assetDetailsForUpdate.note        //Add Notes
                                mViewModel._AdditionalDesiredGoals.value =
                                    assetDetailsForUpdate.assetImpGoalNote
                                mViewModel.qrCode.value = assetDetailsForUpdate.qrcode


                                // The QR container is shown in both cases; the image is drawn only
                                // when the asset has a stored code.
                                if (!mViewModel.qrCode.value.isNullOrEmpty()) {
                                    view?.let {
                                        val bitmap = getQrBitmap(mViewModel.qrCode.value)
                                        requireView().findViewById<AppCompatImageView>(R.id.scan_qrcode)
                                            .setImageBitmap(bitmap)
                                        visible(requireView().findViewById(R.id.relative_Qr))
                                    }
                                } else {
                                    visible(requireView().findViewById(R.id.relative_Qr))
                                }

                                // Each server sensor becomes a ComponentSensor, with its position
                                // as the first argument and true as the last. Example: three
                                // sensors produce entries 0, 1 and 2.
                                val sensorList = ArrayList<ComponentSensor>()

                                // If building an entry throws, the loop stops, and the sensors
                                // converted so far are still stored below.
                                try {
                                    for (i in 0 until assetDetailsForUpdate.sensors.size) {
                                        sensorList.add(
                                            i, ComponentSensor(
                                                i,
                                                assetDetailsForUpdate.sensors[i].assetId,
                                                assetDetailsForUpdate.sensors[i].componentId,
                                                assetDetailsForUpdate.sensors[i].createdBy,
                                                assetDetailsForUpdate.sensors[i].gearBoxSerialNumber,
                                                assetDetailsForUpdate.sensors[i].macId,
                                                assetDetailsForUpdate.sensors[i].markedForDeletion,
                                                assetDetailsForUpdate.sensors[i].qrcode,
                                                assetDetailsForUpdate.sensors[i].sensorID,
                                                assetDetailsForUpdate.sensors[i].sensorImages,
                                                assetDetailsForUpdate.sensors[i].sensorName,
                                                assetDetailsForUpdate.sensors[i].sensorTypeID,
                                                true
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                }
                                // Set even when empty, so a later step sees an empty list rather
                                // than stale sensors.
                                mViewModel.sensorDataTypeList.value = sensorList

                            }

                            // Both fetches start at once, using the view model's enterprise and
                            // site ids. Their responses rebuild the site and department dialogs,
                            // and because assetID is not 0, those rebuilds skip the cache
                            // preselection. The enterprise field is the anchor for any offline
                            // message.
                            getSiteListing(
                                view?.findViewById<TextDropDownView>(R.id.text_enterprise_name)!!
                            )
                            getDepartmentListing(
                                view?.findViewById<TextDropDownView>(R.id.text_enterprise_name)!!
                            )

                        } else {
                            // For a new asset, only the QR container is revealed, so the user can
                            // tap to scan.
                            visible(requireView().findViewById(R.id.relative_Qr))
                        }
                    }
                }
                else -> {

                    // Failures of the dropdown request go to handleErrorCode; lists already loaded
                    // are left as they were.
                    this.context?.let { context ->
                        handleErrorCode(
                            context,
                            response.code ?: 0,
                            response.message ?: "",
                            cache
                        )
                    }
                }
            }
        }
    }

    /**
     * Requests sites for the currently selected enterprise, with the user id and the enterprise id
     * sent as strings. The response reaches siteLiveData. When offline, a network error is shown
     * on the given view and nothing is requested.
     */
    private fun getSiteListing(view: View) {
        if (CheckNetworkConnection.isOnline(context)) {
            val siteRequestData = SiteRequestData(cache.getString("userID").toString(),
                mViewModel.selectedEnterpriseId.value.toString())

            mViewModel.getSiteListing(siteRequestData)
        } else {
            CheckNetworkConnection.showNetworkError(
                view
            )
        }
    }

    /**
     * Same as getSiteListing, but it sends the selected site id and the response reaches
     * deptLiveData.
     */
    private fun getDepartmentListing(view: View) {
        if (CheckNetworkConnection.isOnline(context)) {
            val departmentRequestData = DepartmentRequestData(cache.getString("userID").toString(),
                mViewModel.selectedsiteId.value.toString())

            mViewModel.getDepartmentListing(departmentRequestData)
        } else {
            CheckNetworkConnection.showNetworkError(
                view
            )
        }
    }

    /**
     * Each call builds a new Dialog and replaces the stored one, so the list and the preselection
     * reflect the moment of the build. The dialog is sized to 90% of the screen in each direction;
     * for example, a 1080-pixel-wide screen gives 972 pixels.
     */
    private fun customEnterPriseDialog(context: Context) {
        entrprisedialog = Dialog(context, R.style.TransparentDilaog)
        entrprisedialog?.setCancelable(false)
        entrprisedialog?.setContentView(R.layout.custom_dialog_enterprise_listing)

        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.90).toInt()

        entrprisedialog?.window?.setLayout(width, height)
        (entrprisedialog?.findViewById<AppCompatImageButton>(R.id.ib_close) as AppCompatImageButton).setOnClickListener {
            entrprisedialog?.dismiss()
        }



        // The cached id is the enterprise the user last picked from this dialog.
        val enterPriseID =
            cache.getString("enterpriseID") ?: "0"
        // Only with asset id 0 is the enterprise preselected from the cached "enterpriseID", which
        // defaults to "0" when absent; a blank value (the dashboard's reset) matches none. Each
        // match also starts a site fetch.
        if (assetID == 0) {
            // Example: with "12" cached, the enterprise whose customerID is 12 becomes the title
            // and the selected id, and its sites are fetched.
            for (data in enterpriseList) {
                if (data.customerID == enterPriseID.toIntOrNull()) {
                    view?.findViewById<TextDropDownView>(R.id.text_enterprise_name)
                        ?.setTitleText(data.customerName)
                    mViewModel.selectedEnterpriseId.value = data.customerID
                    getSiteListing(view?.findViewById<TextDropDownView>(R.id.text_enterprise_name)!!)
                }
            }
        }


        // A tap always writes the choice to the cache, resets site and department in the view, the
        // view model and the cache, closes the dialog and fetches sites.
        val adapter = EnterpriseAdapter(enterpriseList,
            object : EnterpriseAdapter.ItemClick {
                override fun enterpriseItemClickListener(position: Int) {
                    // Choosing the enterprise that is already selected leaves its title and id
                    // alone; the reset and fetch below still run.
                    if (enterpriseList[position].customerID != mViewModel.selectedEnterpriseId.value) {
                        view?.findViewById<TextDropDownView>(R.id.text_enterprise_name)
                            ?.setTitleText(enterpriseList[position].customerName)
                        requireView().findViewById<ImageView>(R.id.image_enterprise_delete)
                            .setVisibility(View.GONE)
                        mViewModel.selectedEnterpriseId.value = enterpriseList[position].customerID
                    }
                    cache.setString(
                        "enterpriseID",
                        enterpriseList[position].customerID.toString()
                    )
                    cache.setString("enterpriseName", enterpriseList[position].customerName)
                    // The site and department of the previous enterprise are dropped from the
                    // cache too, as the dashboard's picker does.
                    cache.setString("siteID", "")
                    cache.setString("siteName", "")
                    cache.setString("deptID", "")
                    cache.setString("deptName", "")

                    // The site and department ids return to 0, so the site and department click
                    // rules apply again until a new site is chosen.
                    view?.findViewById<TextDropDownView>(R.id.text_site_name)?.setTitleText("")
                    mViewModel.selectedsiteId.value = 0
                    mViewModel.selectedDepartmentId.value = 0
                    view?.findViewById<TextDropDownView>(R.id.text_department_name)?.setTitleText("")

                    entrprisedialog?.dismiss()
                    // With siteID now blank in the cache, the site dialog built from this response
                    // preselects nothing.
                    getSiteListing(view?.findViewById<TextDropDownView>(R.id.text_enterprise_name)!!)
                }
            })
        (entrprisedialog?.findViewById<RecyclerView>(R.id.recycle_enterprise) as RecyclerView).apply { // data to populate the RecyclerView with
            (entrprisedialog?.findViewById<TextView>(R.id.text_dialog_title) as TextView).text =
                getString(R.string.select_enterprise)
            // Outside taps can close the dialog even though the back button cannot, since
            // setCancelable(false) was set first.
            entrprisedialog?.setCanceledOnTouchOutside(true)
            this.adapter = adapter
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // The no-data layout shows the list's state at build time; since the adapter holds the
        // same list object, changes show only after the next rebuild.
        val layout_no_data =
            entrprisedialog?.findViewById<LinearLayout>(R.id.layout_no_data) as LinearLayout
        if (enterpriseList.size == 0) {
            layout_no_data.setVisibility(View.VISIBLE)
        } else {
            layout_no_data.setVisibility(View.GONE)
        }
    }

    /**
     * The site dialog is 80% of the screen wide and wraps its content in height, unlike the 90% by
     * 90% enterprise and department dialogs.
     */
    private fun customSiteDialog(context: Context) {
        siteDialog = Dialog(context, R.style.TransparentDilaog)
        siteDialog?.setCancelable(false)
        siteDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
        val height = (resources.displayMetrics.heightPixels)
        siteDialog?.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        siteDialog?.setCanceledOnTouchOutside(true)
        (siteDialog?.findViewById<AppCompatImageButton>(R.id.ib_close) as AppCompatImageButton).setOnClickListener {
            siteDialog?.dismiss()
        }

        (siteDialog?.findViewById<TextView>(R.id.text_dialog_title) as TextView).text =
            getString(R.string.select_your_site)

        // With assetID 0, a site matching the cached siteID is selected and its departments are
        // fetched. A blank cached value matches no site.
        val siteId = cache.getString("siteID") ?: "0"

        if (assetID == 0) {
            for (data in siteList) {
                if (data.siteID == siteId.toIntOrNull()) {
                    view?.findViewById<TextDropDownView>(R.id.text_site_name)
                        ?.setTitleText(data.siteName)
                    mViewModel.selectedsiteId.value = data.siteID
                    getDepartmentListing(view?.findViewById<TextDropDownView>(R.id.text_site_name)!!)
                }
            }
        }


        // A tap closes the dialog, selects the site, clears the department, fetches departments
        // and writes the site to the cache while blanking the cached department.
        val adapter = SiteAdapter(siteList,
            object : SiteAdapter.ItemClick {
                override fun siteItemClickListener(position: Int) {
                    siteDialog?.dismiss()

                    view?.findViewById<TextDropDownView>(R.id.text_site_name)
                        ?.setTitleText(siteList[position].siteName)
                    mViewModel.selectedsiteId.value = siteList[position].siteID
                    view?.findViewById<TextDropDownView>(R.id.text_department_name)
                        ?.setTitleText("")
                    mViewModel.selectedDepartmentId.value = 0

                    // The department dialog built from this response finds deptID blank in the
                    // cache, so nothing is preselected.
                    getDepartmentListing(view?.findViewById<TextDropDownView>(R.id.text_site_name)!!)

                    cache.setString("siteID", siteList[position].siteID.toString())
                    cache.setString("siteName", siteList[position].siteName)
                    cache.setString("deptID", "")
                    cache.setString("deptName", "")
                }
            })
        (siteDialog?.findViewById<RecyclerView>(R.id.recycle_enterprise) as RecyclerView).apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        val layout_no_data =
            siteDialog?.findViewById<LinearLayout>(R.id.layout_no_data) as LinearLayout
        if (siteList.size == 0) {
            layout_no_data.setVisibility(View.VISIBLE)
        } else {
            layout_no_data.setVisibility(View.GONE)
        }
        (siteDialog?.findViewById<RecyclerView>(R.id.recycle_enterprise) as RecyclerView).adapter = adapter
    }

    /**
     * Department choice is the last level, so neither the preselection nor a tap starts another
     * fetch.
     */
    private fun customDeptDialog(context: Context) {
        departmentDialog = Dialog(context, R.style.TransparentDilaog)
        departmentDialog?.setCancelable(false)
        departmentDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)

        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.90).toInt()

        departmentDialog?.window?.setLayout(width, height)

        (departmentDialog?.findViewById<AppCompatImageButton>(R.id.ib_close) as AppCompatImageButton).setOnClickListener {
            departmentDialog?.dismiss()
        }
        val deptId =
            cache.getString("deptID") ?: "0"

        // A department matching the cached deptID is selected only for a new asset, which keeps
        // edit mode from overriding the saved department.
        if (assetID == 0) {
            for (data in deptList) {
                if (data.department == deptId.toIntOrNull()) {
                    view?.findViewById<TextDropDownView>(R.id.text_department_name)
                        ?.setTitleText(data.departmentName)
                    mViewModel.selectedDepartmentId.value = data.department
                }
            }
        }


        val adapter = DepartmentAdapter(deptList,
            object : DepartmentAdapter.ItemClick {
                // Choosing the department that is already selected keeps its title, but the cache
                // is still written below.
                override fun itemDeptClickListener(position: Int) {
                    departmentDialog?.dismiss()
                    if (deptList[position].department != mViewModel.selectedDepartmentId.value) {
                        view?.findViewById<TextDropDownView>(R.id.text_department_name)
                            ?.setTitleText(deptList[position].departmentName)
                        mViewModel.selectedDepartmentId.value = deptList[position].department
                    }
                    cache.setString("deptID", deptList[position].department.toString())
                    cache.setString("deptName", deptList[position].departmentName)
                }
            })
        (departmentDialog?.findViewById<RecyclerView>(R.id.recycle_enterprise) as RecyclerView).apply { // data to populate the RecyclerView with
            (departmentDialog?.findViewById<TextView>(R.id.text_dialog_title) as TextView).text =
                getString(R.string.select_your_department)
            departmentDialog?.setCanceledOnTouchOutside(true)
            this.adapter = adapter
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        val layout_no_data =
            departmentDialog?.findViewById<LinearLayout>(R.id.layout_no_data) as LinearLayout
        if (deptList.size == 0) {
            layout_no_data.setVisibility(View.VISIBLE)
        } else {
            layout_no_data.setVisibility(View.GONE)
        }
    }

    /**
     * Both branches make the same request: the camera permission with request code 102.
     */
    private fun r1equestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity as AppCompatActivity, Manifest.permission.CAMERA
            )
        ) {
            ActivityCompat.requestPermissions(
                activity as AppCompatActivity,
                arrayOf(Manifest.permission.CAMERA), 102
            )
        } else {
            ActivityCompat.requestPermissions(
                activity as AppCompatActivity,
                arrayOf(Manifest.permission.CAMERA), 102
            )
        }
    }

    //If the permission is not accepted, displays a dialog to open the Settings of the app.
    private fun requestCameraPermission() {
        // The cast fails if the host activity is not an AppCompatActivity.
        val mActivity = activity as AppCompatActivity
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The system prompt is requested on the first ask from this screen or when this
            // rationale flag is true. In every other denied state the user is offered the Settings
            // page instead.
            if (!cameraPermissionAsked || shouldShowRequestPermissionRationale(
                    Manifest.permission.CAMERA
                    )
            ) {
                // Request camera permission
                cameraPermissionAsked = true
                // The request goes through the activity, so the activity's
                // onRequestPermissionsResult receives code 102, not this fragment.
                ActivityCompat.requestPermissions(mActivity, getCameraPermission(), 102)
            } else {
                // Reached after an earlier prompt from this screen was denied and the system no
                // longer asks for a rationale. The app's Settings page is the remaining way to
                // grant the camera.
                val builder: AlertDialog.Builder =
                    AlertDialog.Builder(
                        mActivity
                    )
                builder.setMessage(getString(R.string.rationale_permission))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(getString(R.string.settings)) { _, _ ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // The "package" scheme with this app's package name opens this app's own
                        // details page in Settings.
                        intent.data = Uri.fromParts("package", mActivity.packageName, null)
                        mActivity.startActivity(intent)
                    }
                val alert = builder.create()
                alert.show()
            }

        }
    }

    /**
     * Checks the camera permission, then opens the scanner with the codes scanned so far. The
     * scanner's answer comes back through the "assetQR" observer.
     */
    private fun openBarCodeReader() {
        var arrayList = ArrayList<String>()


        // A null or empty qrcodeList sends a new empty list; otherwise the view model's own list
        // object goes into the bundle.
        if (mViewModel.qrcodeList.value != null) {
            if (mViewModel.qrcodeList.value?.size != 0) {
                arrayList = mViewModel.qrcodeList.value!!
            }
        }
        // When the fragment is detached, the let yields null, which is not PERMISSION_GRANTED, so
        // the permission path is taken.
        if (this.context?.let {
                ActivityCompat.checkSelfPermission(
                    it,
                    (Manifest.permission.CAMERA)
                )
            } != PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission()
        } else {
            // The scanner reads "ScanType", "page" and "QrCodeList" from these arguments.
            val bundle = bundleOf("ScanType" to "ScanAddAsset", "page" to "AssetStep2", "QrCodeList" to arrayList)
            findNavController().navigate(R.id.action_step_2_to_ScanQrCode, bundle)
        }
    }

    companion object {
        /**
         * Always stores the page number, but stores "isLast" only when it is true, so a reader
         * must treat a missing key as false.
         */
        fun newInstance(
            page: Int,
            isLast: Boolean
        ): AssetStepOneFragment {
            val args = Bundle()
            args.putInt("page", page)
            if (isLast) {
                args.putBoolean("isLast", true)
            }
            val fragment = AssetStepOneFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
