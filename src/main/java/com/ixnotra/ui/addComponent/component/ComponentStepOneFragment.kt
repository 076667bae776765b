/*
 * Drives the first step of a component wizard: choosing an enterprise, site, department and asset
 * from list dialogs, and capturing a QR code. On the first visit it requests the component
 * listing. The componentLiveData observer sorts the returned customers, sites and departments into
 * this fragment's lists, builds the enterprise dialog and publishes the lists to the shared
 * StepAddComponentViewModel, which keeps them and every selection for later visits. A pick
 * cascades downward: an enterprise loads its sites and assets, a site loads its departments and
 * assets, and a department loads its assets, with each response rebuilding the matching dialog.
 * For a new component the last picks are stored in IxnoTraCache and reapplied as each dialog is
 * rebuilt, while edit mode first copies the existing component into the view model.
 */
package com.ixnotra.ui.addComponent.component

import android.Manifest
import android.app.Activity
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
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.adapter.CustomerAdapter
import com.ixnotra.ui.adapter.SiteAdapter
import com.ixnotra.ui.addComponent.AssetDialogAdapter
import com.ixnotra.ui.addComponent.reponseData.ComponentData
import com.ixnotra.ui.addComponent.reponseData.Customer
import com.ixnotra.ui.addComponent.requestData.ComponentSensor
import com.ixnotra.ui.addasset.AddPictureAdapter
import com.ixnotra.ui.addasset.DepartmentAdapter
import com.ixnotra.ui.addasset.ItemImage
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.AddAssetTable
import com.ixnotra.ui.assetList.requestData.AssetListRequestData
import com.ixnotra.ui.assetList.responseData.AssetTable
import com.ixnotra.ui.home.requestData.SiteRequestData
import com.ixnotra.ui.home.responseData.DepartmentTable
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.getCameraPermission
import com.ixnotra.utils.getQrBitmap
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.markRequiredInRed
import com.ixnotra.utils.showSnack
import com.ixnotra.utils.visible
import com.ixnotra.utils.views.zoomview.PhotoFullPopupWindow

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_component_step_one.view.*

class ComponentStepOneFragment : BaseFragment<StepAddComponentViewModel>() {
    private var imageAdapter: AddPictureAdapter? = null
    // Created in onViewCreated. Every LiveData observer below toggles it, so it must exist before
    // observerEnterPriseList registers them.
    private lateinit var loadingDialog: LoadingDialog
    // Each dialog field holds the instance most recently built by its custom*Dialog method, which
    // replaces it on every call. Until the first build the field is null, and the click listeners'
    // ?.show() then does nothing.
    var entrprisedialog: Dialog? = null
    var departmentDialog:Dialog? =null
    private var assetDialog:Dialog? =null
    var siteDialog:Dialog? =null
    private var mImageList: ArrayList<ItemImage> = arrayListOf()
    // Sorted working copies that feed the dialogs. After a successful response these same list
    // objects are assigned into the view model, so from then on the fragment and the view model
    // share them.
    var enterpriseList: ArrayList<Customer> = arrayListOf()
    var componentData=ComponentData()
    var siteList: ArrayList<DepartmentTable> = ArrayList()
    var deptList: ArrayList<AddAssetTable> = ArrayList()
    private var assetList : ArrayList<AssetTable> = ArrayList()
    // Set when this fragment instance shows the system prompt, so that a later refusal without a
    // rationale can be told apart from never having asked. It is a plain field and is not kept
    // across instance recreation.
    private var cameraPermissionRequested = false

    // Filled by the inject call in onViewCreated. It supplies the user id and the remembered
    // "_com" selections, and it is passed to handleErrorCode.
    @Inject
    lateinit var cache: IxnoTraCache

    companion object {
        /**
         * "isLast" is put only when true, so a reader that uses Bundle.getBoolean's default of
         * false sees the same value either way.
         */
        fun newInstance(page: Int, isLast: Boolean): ComponentStepOneFragment {
            val args = Bundle()
            args.putInt("page", page)
            if (isLast)
                args.putBoolean("isLast", true)
            val fragment = ComponentStepOneFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_component_step_one, container, false)

    // The order matters. Injection fills cache, which updateUI reads. The observers are registered
    // before updateUI may start the component-listing request whose result they handle.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAppComponent().inject(this@ComponentStepOneFragment)
        initViewModel(StepAddComponentViewModel::class.java)
        recordScreenView("ComponentStepOneFragment")
        loadingDialog = LoadingDialog(view.context)
        mImageList.add(ItemImage("",""))
        mandatoryFields()
        setClickListener()
        observerEnterPriseList()
        updateUI()
    }
    // Chooses between a fresh load and a restore. A missing or empty enterpriseList in the view
    // model means no listing has succeeded yet, so the listing is requested. Otherwise the lists
    // and selections kept in the view model are copied back into this fragment, the labels are set
    // and the four dialogs are rebuilt.
    private fun updateUI() {
        if (mViewModel.enterpriseList.value==null || mViewModel.enterpriseList.value?.size ==0){
            // Requires "userID" in the cache as a numeric string, and non-null componentId and
            // deviceId in the view model. A missing value throws at !!, and a non-numeric one
            // throws at toInt.
            val customerId = cache.getString("userID")?.toInt()!!
            val componentId = mViewModel.componentId.value?.toInt()!!
            val deviceId = mViewModel.deviceId.value!!
            mViewModel.getComponentListing(customerId,componentId,deviceId)
        }else {
            // A componentId that is neither null nor "0" means an existing component is being
            // edited, so its fields are copied into the view model before the labels are matched.
            if(mViewModel.componentId.value != null && mViewModel.componentId.value != "0"){
                updateComponentData()
            }
            // assign department name to view
            mViewModel.deptList.value?.let {
                // sortedBy builds a new list before the clear below. The copy therefore survives
                // even when deptList is the same object the view model holds, as it is after a
                // department response.
                val sortedDepts = it.sortedBy { dept -> dept.departmentName }
                deptList.clear()
                deptList.addAll(sortedDepts)
                // Departments are matched on the department field, which the component-listing
                // handler fills from departmentID.
                it.forEach { dept->
                    if (dept.department == mViewModel.selectedDepartmentId.value) {
                        requireView().text_department_name.setTitleText(dept.departmentName)
                        mViewModel.selectedDepartmentName.value = dept.departmentName
                    }
                }
            }
            // Rebuilding this dialog can also reselect the remembered department for a new
            // component, and that may start an asset request.
            requireView().text_department_name.context?.let { customDeptDialog(it) }
            // assign enterprise name to view
            enterpriseList.clear()
            mViewModel.enterpriseList.value?.forEach {
                if (it.customerId == mViewModel.selectedEnterpriseId.value) {
                    requireView().text_enterprise_name.setTitleText(it.customerName)
                }
                enterpriseList.add(it)
            }
            // For a new component, this rebuild can reselect the cached enterprise and request its
            // assets and sites again, so a restore may repeat network calls.
            requireView().text_enterprise_name.context?.let { customEnterPriseDialog(it) }
            // assign site name to view
            mViewModel.siteList.value?.let {
                val sortedSites = it.sortedBy { site -> site.siteName }
                siteList.clear()
                siteList.addAll(sortedSites)
                it.forEach{ site->
                    if (site.siteID == mViewModel.selectedsiteId.value) {
                        requireView().text_site_name.setTitleText(site.siteName)
                    }
                }
            }
            requireView().text_site_name.context?.let { customSiteDialog(it) }
            // assign asset name to view
            mViewModel.assetList.value?.let {
                val sortedAssets = it.sortedBy { asset -> asset.deviceName }
                assetList.clear()
                assetList.addAll(sortedAssets)
                it.forEach { asset->
                    if (asset.deviceID==mViewModel.selectedAssetid.value){
                        // selectedAssetType holds the device's display name. The listing success
                        // handler later reuses it as the asset label.
                        requireView().text_asset_name.setTitleText(asset.deviceName)
                        mViewModel.selectedAssetType.value = asset.deviceName
                    }
                }
            }
            requireView().text_asset_name.context?.let { customAssetDialog(it) }
            requireView().relative_Qr.visible()
            // Redraws the stored code. A null or empty qrCode leaves the view's current image as
            // it is.
            if (!mViewModel.qrCode.value.isNullOrEmpty()) requireView().scan_qrcode.setImageBitmap(
                getQrBitmap(mViewModel.qrCode.value))
        }
    }

    private fun setClickListener() {
        requireView().text_enterprise_name.setOnClickListener {
            entrprisedialog?.show()
        }
        // An enterprise id of 0 counts as no selection. Picking an enterprise resets the site,
        // department and asset ids to 0, so these guards follow the same cascade.
        requireView().text_site_name.setOnClickListener{
            when {
                mViewModel.selectedEnterpriseId.value == 0 -> {
                    requireView().text_enterprise_name.showSnack(getString(R.string.please_select_the_enterprise_before_selecting_site))
                }
                else -> {
                    siteDialog?.show()
                }
            }
        }
        requireView().text_department_name.setOnClickListener{
            when {
                // The checks run in order: a missing enterprise is reported before a missing site,
                // so each tap shows only one snack bar.
                mViewModel.selectedEnterpriseId?.value == 0 -> {
                    requireView().text_department_name.showSnack(getString(R.string.please_select_the_enterprise_before_selecting_site))
                }
                mViewModel.selectedsiteId.value == 0 -> {
                    requireView().text_site_name.showSnack(getString(R.string.please_select_the_site_before_selecting_dept))
                }
                else -> departmentDialog?.show()
            }
        }
        // Only an enterprise is needed for assets, because an enterprise pick already loads assets
        // at the "Customer" level. Site and department only narrow that list.
        requireView().text_asset_name.setOnClickListener {
            when {
                mViewModel.selectedEnterpriseId?.value == 0 -> {
                    requireView().text_department_name.showSnack(getString(R.string.please_select_the_enterprise_before_selecting_asset))
                }
                else -> assetDialog?.show()
            }
        }
        // In edit mode the existing code is shown full size instead of being rescanned. For a new
        // component the first tap opens the scanner directly. Later taps ask for confirmation
        // first, because isComponentQrCodeScan is set once a code has come back.
        requireView().scan_qrcode.setOnClickListener {
            if (mViewModel.componentId.value != null && mViewModel.componentId.value != "0"){
                val bitmap = getQrBitmap(mViewModel.qrCode.value)
                PhotoFullPopupWindow(requireView().scan_qrcode.context, requireView(), null, bitmap)
            } else {
                if (mViewModel.isComponentQrCodeScan.value == true) {
                    showConfirmQrCodeReadDialog(requireView().scan_qrcode.context)
                } else openBarCodeReader()
            }
        }
    }

    private fun observerEnterPriseList() {
        val navController = findNavController()
        // We use a String here, but any type that can be put in a Bundle is supported
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("componentQR")
            ?.observe(viewLifecycleOwner, Observer {
                // A non-null value is a code that has just been returned. It is appended, and then
                // the key is cleared at the end of this branch. Clearing makes the observer fire
                // again with null, and it keeps the same code from being appended a second time
                // when the view is recreated and the saved value is delivered again.
                if (it != null) {
                    mViewModel.qrCode.value = it
                    // A new ArrayList is built and assigned, rather than added to the old one, so
                    // qrcodeList receives a fresh object. Example: a stored ["A"] and a returned
                    // "B" give ["A", "B"], with qrCode set to "B".
                    val t = ArrayList<String>()
                    if (mViewModel.qrcodeList.value != null && mViewModel.qrcodeList.value?.size != 0) {
                        for (item in mViewModel.qrcodeList.value!!) {
                            t.add(item)
                        }
                        t.add(it)
                        mViewModel.qrcodeList.value = t
                        // The bitmap is drawn here only when earlier codes existed. For the first
                        // code, the null pass that follows the clear below draws it.
                        requireView().scan_qrcode.setImageBitmap(getQrBitmap(it))
                    } else {
                        t.add(it)
                        mViewModel.qrcodeList.value = t
                    }
                    mViewModel.isComponentQrCodeScan.value = true
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("componentQR",null)
                } else {
                    // Draws each stored code in turn, so the last and newest entry is the one left
                    // visible. With ["A", "B"] the view ends up showing B. This branch also runs
                    // on a later view creation while the key holds null, which redraws the stored
                    // code.
                    for (item in mViewModel.qrcodeList.value!!) {
                        requireView().scan_qrcode.setImageBitmap(getQrBitmap(item))
                    }
                }
            })
        // Handles the component listing that updateUI requests. This is the only place the
        // enterprise list is filled from the server.
        mViewModel.componentLiveData.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.LOADING -> loadingDialog.setLoading(true)
                Status.SUCCESS -> {
                    // A success response without a result throws at !!.
                    componentData = res.data?.result!!

                    // fill enterprise list
                    enterpriseList.clear()
                    componentData.customers.sortedBy { it.customerName }.forEach {
                        enterpriseList.add(it)
                    }
                    // fill site list
                    siteList.clear()
                    if (componentData.customerSites != null) componentData.customerSites?.sortedBy { it.siteName }?.forEach { site->
                        siteList.add(site)
                    }
                    // fill department list
                    deptList.clear()
                    if (componentData.departments!=null) {
                        componentData.departments?.sortedBy { it.departmentName }?.forEach { dept->
                            dept.department = dept.departmentID
                            deptList.add(dept)
                        }
                    }
                    // assign enterprise name to dialog
                    context?.let { customEnterPriseDialog(it) }
                    // Clears the view model's previous list only when it is a different object. If
                    // it were the same list as enterpriseList, clearing it would empty the entries
                    // just filled above. The same check guards the site and department lists
                    // below.
                    mViewModel.enterpriseList.value?.takeIf { it !== enterpriseList }?.clear()
                    mViewModel.enterpriseList.value = enterpriseList
                    mViewModel.siteList.value?.takeIf { it !== siteList }?.clear()
                    mViewModel.siteList.value = siteList
                    mViewModel.deptList.value?.takeIf { it !== deptList }?.clear()
                    mViewModel.deptList.value = deptList
                    // Publishes the whole response to the view model, along with its component,
                    // sensor type and improvement goal parts.
                    mViewModel.componentData.value = componentData
                    mViewModel.existingComponent.value = componentData.component
                    mViewModel.sensorTypeList.value = componentData.sensorType
                    mViewModel.improvementGoalsList.value = componentData.improvementGoal
                    // Restores the asset label from the name kept by an earlier asset pick or edit
                    // load.
                    if (mViewModel.selectedAssetType.value != null) requireView().text_asset_name.setTitleText(mViewModel.selectedAssetType.value)

                    // In all three modes the QR area ends up visible. Only edit mode copies the
                    // component's fields, and only asset-to-component mode fills the dropdowns
                    // from existingComponent.
                    if (mViewModel.componentId.value != null && mViewModel.componentId.value != "0"){
                        updateComponentData()
                    } else {
                        requireView().relative_Qr.visible()
                        // In asset-to-component mode the labels come from existingComponent, and
                        // the asset and site lists are requested.
                        if (mViewModel.assetToComponent.value ==true) updatedropdownData()
                        // A code the wizard was opened with is drawn at once, as on a later visit.
                        if (!mViewModel.qrCode.value.isNullOrEmpty()) requireView().scan_qrcode.setImageBitmap(
                            getQrBitmap(mViewModel.qrCode.value))
                    }
                    loadingDialog.setLoading(false)
                }
                else -> {
                    // Any status other than LOADING or SUCCESS lands here. A missing code is
                    // passed as 0 and a missing message as an empty string.
                    loadingDialog.setLoading(false)
                    context?.let {
                        handleErrorCode(it, res.code ?: 0, res.message ?: "", cache)
                    }
                }
            }
        }
        // Each site response replaces siteList with the sorted result, which is empty when the
        // table is null. It then rebuilds the site dialog, which for a new component may reselect
        // the remembered site and request its departments and assets.
        mViewModel.siteLiveData.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.LOADING -> loadingDialog.setLoading(true)
                Status.SUCCESS -> {
                    siteList.clear()
                    res.data?.result?.table?.let { siteList.addAll(it.sortedBy { site -> site.siteName }) }
                    context?.let { customSiteDialog(it) }
                    mViewModel.siteList.value = siteList
                    loadingDialog.setLoading(false)
                }
                else -> {
                    context?.let {
                        handleErrorCode(it, res.code ?: 0, res.message ?: "", cache)
                    }
                    loadingDialog.setLoading(false)
                }
            }
        }
        // Each department response replaces deptList and rebuilds the department dialog. That
        // dialog may reselect the remembered department and request its assets.
        mViewModel.deptLiveData.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.LOADING -> loadingDialog.setLoading(true)
                Status.SUCCESS -> {
                    deptList.clear()
                    res.data?.result?.table?.let { deptList.addAll(it.sortedBy { dept -> dept.departmentName }) }
                    context?.let { customDeptDialog(it) }
                    mViewModel.deptList.value = deptList
                    loadingDialog.setLoading(false)
                }
                else -> {
                    context?.let {
                        handleErrorCode(it, res.code ?: 0, res.message ?: "", cache)
                    }
                    loadingDialog.setLoading(false)
                }
            }
        }
        // Asset responses only refill the list and rebuild the dialog. Unlike the other three
        // observers, this one ignores statuses other than SUCCESS, LOADING and ERROR, and leaves
        // the loading dialog as it is for them.
        mViewModel.deviceLiveData.observe(viewLifecycleOwner){res->
            when(res.status){
                Status.SUCCESS->{
                    assetList.clear()
                    res.data?.result?.table?.let { assetList.addAll(it.sortedBy { asset -> asset.deviceName })}
                    context?.let { customAssetDialog(it) }
                    mViewModel.assetList.value = assetList
                    loadingDialog.setLoading(false)
                }
                Status.LOADING ->{
                    loadingDialog.setLoading(true)
                }
                Status.ERROR->{
                    context?.let {
                        handleErrorCode(it, res.code ?: 0, res.message ?: "", cache)
                    }
                    loadingDialog.setLoading(false)
                }
                else -> {}
            }
        }
    }

    // Loads an existing component into the view model for edit mode. It then repeats updateUI's
    // label matching and dialog rebuilding, and finally requests assets for the most specific
    // level that is selected. It relies on existingComponent being set; the component-listing
    // handler sets it before calling here.
    private fun updateComponentData() {
        // The selection ids are overwritten from the stored component on every call. Each time
        // this runs, it therefore replaces picks made on this screen in edit mode.
        mViewModel.selectedEnterpriseId.value = mViewModel.existingComponent.value?.customerID
        mViewModel.selectedsiteId.value = mViewModel.existingComponent.value?.siteID
        mViewModel.selectedAssetid.value =  mViewModel.existingComponent.value?.deviceID
        mViewModel.selectedSiteName.value = mViewModel.existingComponent.value?.siteName
        mViewModel.selectedDepartmentName.value = mViewModel.existingComponent.value?.departmentName
        mViewModel.selectedDepartmentId.value = mViewModel.existingComponent.value?.departmentID
        mViewModel.componentTypeId.value = mViewModel.existingComponent.value?.componentTypeId
        mViewModel.uniqueComponentName.value = mViewModel.existingComponent.value?.componentName
        mViewModel.partNumber.value = mViewModel.existingComponent.value?.partNo
        mViewModel.brand.value = mViewModel.existingComponent.value?.brand
        mViewModel.selectedcriticalityId.value = mViewModel.existingComponent.value?.criticality
        // With `?.toString().orEmpty()`, the value is "" (the view model's default) when either
        // existingComponent or the field is null. The same applies to every `.orEmpty()` in this
        // block.
        mViewModel.speedRpm.value = mViewModel.existingComponent.value?.speed?.toString().orEmpty()
        mViewModel.selectedAssetTypeId.value = mViewModel.existingComponent.value?.assetTypeId
        mViewModel.componentQuantity.value = mViewModel.existingComponent.value?.componentQuantity?.toString().orEmpty()
        mViewModel.nomenclature.value = mViewModel.existingComponent.value?.nomenclature
        mViewModel.storeLocation.value = mViewModel.existingComponent.value?.storeLocation
        mViewModel.pitch.value = mViewModel.existingComponent.value?.pitch
        mViewModel.thikNess.value = mViewModel.existingComponent.value?.thickness
        mViewModel.width.value = mViewModel.existingComponent.value?.width?.toString().orEmpty()
        mViewModel.erpNumber.value = mViewModel.existingComponent.value?.eRPNumber?.toString().orEmpty()
        mViewModel.interchange.value = mViewModel.existingComponent.value?.interchange
        mViewModel.boreSize.value = mViewModel.existingComponent.value?.boreSize?.toString().orEmpty()
        mViewModel.innerRingLockingMethod.value =  mViewModel.existingComponent.value?.innerRingLockMethod?.toString().orEmpty()
        mViewModel.mountBoltCenters.value = mViewModel.existingComponent.value?.mountBoltCenters?.toString().orEmpty()
        mViewModel.numberofTeeth.value = mViewModel.existingComponent.value?.numberofTeeth?.toString().orEmpty()
        mViewModel.materialType.value = mViewModel.existingComponent.value?.materialType?.toString().orEmpty()
        mViewModel.additionalNotes.value = mViewModel.existingComponent.value?.note?.toString().orEmpty()
        mViewModel.componentBearingType.value = mViewModel.existingComponent.value?.componentBearingType?.bearingTypeId
        mViewModel.componentConveyorReturnType.value = mViewModel.existingComponent.value?.componentConveyorReturnType?.conveyorReturnTypeId
        mViewModel.componentConveyorType.value = mViewModel.existingComponent.value?.componentConveyorType?.typeId
        mViewModel.componentHousingType.value = mViewModel.existingComponent.value?.componentHousingType?.housingTypeId
        mViewModel.componentLocationUseType.value = mViewModel.existingComponent.value?.componentLocationUseType?.locationUseTypeId
        mViewModel.componentLocationType.value = mViewModel.existingComponent.value?.componentLocationType?.locationTypeId
        // qrCode takes the stored code even when it is null or empty. Both branches below show the
        // QR area, but only a non-empty code is drawn.
        mViewModel.qrCode.value = mViewModel.existingComponent.value?.qrcode
        if (!mViewModel.existingComponent.value?.qrcode.isNullOrEmpty()){
            requireView().scan_qrcode.setImageBitmap(getQrBitmap(mViewModel.qrCode.value))
            requireView().relative_Qr.visible()
        }
        else requireView().relative_Qr.visible()

        // Rebuilds the sensors as ComponentSensor entries. The first argument of each entry is its
        // list position (0, 1, 2, ...) and the last argument is true.
        val list = ArrayList<ComponentSensor>()
            // Any exception while copying is swallowed. The list keeps the sensors added before
            // the failure and is still assigned below.
            try {
                mViewModel.existingComponent.value?.componentSensors?.size?.let { it1 ->
                    for (i in 0 until it1) {
                        list.add(
                            i, ComponentSensor(
                                i,
                                mViewModel.existingComponent.value?.componentSensors!![i].assetId,
                                mViewModel.existingComponent.value?.componentSensors!![i].componentId,
                                mViewModel.existingComponent.value?.componentSensors!![i].createdBy,
                                mViewModel.existingComponent.value?.componentSensors!![i].gearBoxSerialNumber,
                                mViewModel.existingComponent.value?.componentSensors!![i].macId,
                                mViewModel.existingComponent.value?.componentSensors!![i].markedForDeletion,
                                mViewModel.existingComponent.value?.componentSensors!![i].qrcode,
                                mViewModel.existingComponent.value?.componentSensors!![i].sensorID,
                                mViewModel.existingComponent.value?.componentSensors!![i].sensorImages,
                                mViewModel.existingComponent.value?.componentSensors!![i].sensorName,
                                mViewModel.existingComponent.value?.componentSensors!![i].sensorTypeID,
                                true
                            )
                        )
                    }
                }
            }
            catch (e:Exception){}


        mViewModel.componentSensorList.value = list
        // When the image list is null or empty, it starts with one blank ItemImage followed by the
        // component's image references. A list of exactly one entry gets the references appended
        // after it. A longer list is left alone, so a return visit does not add the same images
        // twice. Example: two stored images and an empty list give three entries, with the blank
        // one first.
        if (mViewModel.mImageList.value==null || mViewModel.mImageList.value?.size==0){
            mViewModel.mImageList.value = arrayListOf(ItemImage("",""))
            mViewModel.existingComponent.value?.componentImages?.forEach {
                mViewModel.mImageList.value?.add(ItemImage(it,""))
            }
        } else if(mViewModel.mImageList.value?.size == 1){
            mViewModel.existingComponent.value?.componentImages?.forEach {
                mViewModel.mImageList.value?.add(ItemImage(it,""))
            }
        }
        // Uses the same label matching as updateUI, but works directly on the view model's lists
        // without sorting them again.
        mViewModel.deptList.value?.forEach {
            if (it.department == mViewModel.selectedDepartmentId.value) {
                requireView().text_department_name.setTitleText(it.departmentName)
                mViewModel.selectedDepartmentName.value = it.departmentName
            }
        }
        requireView().text_department_name.context?.let { customDeptDialog(it) }
        // assign enterprise name to view
        mViewModel.enterpriseList.value?.forEach {
            if (it.customerId == mViewModel.selectedEnterpriseId.value) {
                requireView().text_enterprise_name.setTitleText(it.customerName)
            }
        }
        requireView().text_enterprise_name.context?.let { customEnterPriseDialog(it) }
        // assign site name to view
        mViewModel.siteList.value?.forEach{ site->
            if (site.siteID == mViewModel.selectedsiteId.value) {
                requireView().text_site_name.setTitleText(site.siteName)
            }
        }
        requireView().text_site_name.context?.let { customSiteDialog(it) }
        // assign asset name to view
        mViewModel.assetList.value?.forEach { asset->
            if (asset.deviceID==mViewModel.selectedAssetid.value){
                requireView().text_asset_name.setTitleText(asset.deviceName)
                mViewModel.selectedAssetType.value = asset.deviceName
            }
        }
        requireView().text_asset_name.context?.let { customAssetDialog(it) }
        // Asks for assets at the most specific level chosen: department, else site, else
        // enterprise. Example: department 0 and site 12 request assets with sourceID "12" and
        // "Site". Each id that is reached must be non-null or !! throws. If none is above 0, no
        // request is made.
        if(mViewModel.selectedDepartmentId.value!! > 0){
            getAssetListing(requireView().text_enterprise_name,mViewModel.selectedDepartmentId.value.toString(),"Department")
        } else if(mViewModel.selectedsiteId.value!! > 0){
            getAssetListing(requireView().text_enterprise_name,mViewModel.selectedsiteId.value.toString(),"Site")
        } else if(mViewModel.selectedEnterpriseId.value!! > 0){
            getAssetListing(requireView().text_enterprise_name,mViewModel.selectedEnterpriseId.value.toString(),"Customer")
        }
    }

    // Used in asset-to-component mode. The labels are set straight from existingComponent, except
    // the enterprise name. That name is looked up in enterpriseList by customerID, and null is
    // passed when no customer matches.
    private fun updatedropdownData() {
        if (mViewModel.existingComponent.value!=null) {
            requireView().text_enterprise_name.setTitleText(enterpriseList.find { it.customerId == mViewModel.existingComponent.value?.customerID }?.customerName)
            requireView().text_site_name.setTitleText(mViewModel.existingComponent.value?.siteName)
            requireView().text_department_name.setTitleText(mViewModel.existingComponent.value?.departmentName)
            requireView().text_asset_name.setTitleText(mViewModel.existingComponent.value?.assetDescription)
            requireView().text_enterprise_name.context?.let { customEnterPriseDialog(it) }
            // Assets are loaded at the enterprise level using the component's customerID.
            // getSiteListing, by contrast, sends selectedEnterpriseId from the view model.
            getAssetListing(requireView().text_enterprise_name,mViewModel.existingComponent.value?.customerID.toString(),"Customer")
            getSiteListing(requireView().text_enterprise_name)
        }else {
            requireView().text_enterprise_name.context?.let { customEnterPriseDialog(it) }
            // Without an existing component, the view model's customerId is used for the asset
            // request.
            getAssetListing(requireView().text_enterprise_name,mViewModel.customerId.value.toString(),"Customer")
            getSiteListing(requireView().text_enterprise_name)
        }
    }


    // Sends the cached user id with the selected enterprise id, and the response arrives through
    // siteLiveData. When offline, only the network error is shown on the given view and no request
    // is made.
    private fun getSiteListing(view: View) {
        if (CheckNetworkConnection.isOnline(context)) {
            val customerID = cache.getString("userID").toString()
                    mViewModel.getSiteListing(
                        SiteRequestData(
                            customerID,
                            mViewModel.selectedEnterpriseId.value.toString()
                        )
                    )

        } else CheckNetworkConnection.showNetworkError(view)
    }
    // Follows the same pattern, keyed on the selected site id. The response arrives through
    // deptLiveData.
    private fun getDepartmentListing(view: View) {
        if (CheckNetworkConnection.isOnline(context)) {
            val customerID = cache.getString("userID").toString()
                mViewModel.getDepartmentListing(
                    DepartmentRequestData(
                        customerID,
                        mViewModel.selectedsiteId.value.toString()
                    )
                )

        } else CheckNetworkConnection.showNetworkError(view)
    }
    // sourceEntity names the level that sourceID belongs to; the callers here pass "Customer",
    // "Site" or "Department". The response arrives through deviceLiveData.
    private fun getAssetListing(view: View,sourceID:String,sourceEntity:String){
        if (CheckNetworkConnection.isOnline(view.context)) {
            val customerID = cache.getString("userID").toString()
            mViewModel.getAssetListing(
                AssetListRequestData(customerID,sourceID,sourceEntity = sourceEntity)
            )

        } else CheckNetworkConnection.showNetworkError(view)
    }

    // Rebuilds the enterprise dialog from enterpriseList on every call, so it must run after that
    // list changes. It also writes the selected enterprise's name into the label. For a new
    // component it may reselect the cached enterprise and start asset and site requests.
    private fun customEnterPriseDialog(context: Context) {
        entrprisedialog = Dialog(context, R.style.TransparentDilaog)
        entrprisedialog?.setCancelable(false)
        entrprisedialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        // The dialog is sized to 90% of the screen in both directions. For example, a 1080x2340
        // pixel display gives a 972x2106 dialog.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.9).toInt()
        entrprisedialog?.window?.setLayout(width, height)
        enterpriseList.forEach {
            if (it.customerId == mViewModel.selectedEnterpriseId.value) {
                requireView().text_enterprise_name.setTitleText(it.customerName)
            }
        }

        // Applies only to a new component (componentId "0") when neither startedFromAsset nor assetToComponent
        // is set. The enterprise remembered under "enterpriseID_com" is preselected, and its
        // assets and sites are loaded. A missing key falls back to "0"; a non-numeric stored value
        // throws at toInt.
        if (mViewModel.startedFromAsset.value==false && mViewModel.assetToComponent.value==false && mViewModel.componentId.value!=null && mViewModel.componentId.value=="0"){
            val id = cache.getString("enterpriseID_com") ?:"0"
            enterpriseList.forEach {
                if (it.customerId == id.toInt() ) {
                    requireView().text_enterprise_name.setTitleText(it.customerName)
                    mViewModel.selectedEnterpriseId.value =it.customerId
                    getAssetListing(requireView().text_enterprise_name,it.customerId.toString(),"Customer")
                    getSiteListing(requireView().text_enterprise_name)
                }
            }
        }

        // A pick turns assetToComponent off, so later rebuilds skip the asset-to-component
        // branches. The lower ids are reset to 0 only when a different enterprise is picked,
        // although the three lower labels are blanked on every pick. The choice is then stored in
        // the cache for the next new component.
        val enterpriseListAdapter = CustomerAdapter(enterpriseList, object : CustomerAdapter.ItemClick {
            override fun enterpriseItemClickListener(position: Int) {
                mViewModel.assetToComponent.value = false
                if (enterpriseList[position].customerId != mViewModel.selectedEnterpriseId.value) {
                    requireView().text_enterprise_name.setTitleText(enterpriseList[position].customerName)
                    mViewModel.selectedEnterpriseId.value = enterpriseList[position].customerId
                    mViewModel.selectedsiteId.value = 0
                    mViewModel.selectedDepartmentId.value = 0
                    mViewModel.selectedAssetid.value = 0
                }
                requireView().text_site_name.setTitleText("")
                requireView().text_department_name .setTitleText("")
                requireView().text_asset_name.setTitleText("")
                entrprisedialog?.dismiss()
                getAssetListing(requireView().text_enterprise_name,enterpriseList[position].customerId.toString(),"Customer")
                getSiteListing(requireView().text_enterprise_name)
                cache.setString("enterpriseID_com",enterpriseList[position].customerId.toString())
                cache.setString("enterpriseName_com",enterpriseList[position].customerName)
            }
        })
        // All four dialogs inflate custom_dialog_enterprise_listing. That layout must contain
        // recycle_enterprise, text_dialog_title, ib_close and empty_list_error, or these casts
        // throw.
        val recycleView = entrprisedialog?.findViewById<RecyclerView>(R.id.recycle_enterprise) as RecyclerView
        val dialog_title = entrprisedialog?.findViewById<TextView>(R.id.text_dialog_title) as TextView
        entrprisedialog?.setCanceledOnTouchOutside(true)
        dialog_title.text = getString(R.string.select_enterprise)
        recycleView.adapter = enterpriseListAdapter
        val ib_close = entrprisedialog?.findViewById<AppCompatImageButton>(R.id.ib_close) as AppCompatImageButton
        ib_close.setOnClickListener {
            entrprisedialog?.dismiss()
        }
        recycleView.layoutManager =
            LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
        val emptyRecordslayout = entrprisedialog?.findViewById<LinearLayout>(R.id.empty_list_error) as LinearLayout
        // The empty-list message is shown exactly when there are no enterprises to list.
        if (enterpriseList.size==0){
            emptyRecordslayout.visibility = View.VISIBLE
        } else {
            emptyRecordslayout.visibility = View.GONE
        }
    }


    // Built the same way as the enterprise dialog, but 80% of the screen wide and as tall as its
    // content. The list comes from siteList, so the dialog must be rebuilt after each site
    // response.
    private fun customSiteDialog(context: Context) {
        siteDialog = Dialog(context, R.style.TransparentDilaog)
        siteDialog?.setCancelable(false)
        siteDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        // Example: a screen 1080 pixels wide gives a dialog 864 pixels wide.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        siteDialog?.window?.setLayout(width, height)
        siteDialog?.setCanceledOnTouchOutside(true)
        val ib_close = siteDialog?.findViewById<AppCompatImageButton>(R.id.ib_close) as AppCompatImageButton
        ib_close.setOnClickListener {
            siteDialog?.dismiss()
        }
        val titleSort = siteDialog?.findViewById<TextView>(R.id.text_dialog_title) as TextView
        titleSort.text = getString(R.string.select_your_site)
        siteList.forEach{ site->
            if (site.siteID == mViewModel.selectedsiteId.value) {
                requireView().text_site_name.setTitleText(site.siteName)
                mViewModel.selectedSiteName.value = site.siteName
            }
        }
        // In asset-to-component mode, a known site loads its departments and its site-level
        // assets. When that mode is on, selectedsiteId must be non-null or !! throws.
        if (mViewModel.assetToComponent.value==true && mViewModel.selectedsiteId.value!!>0){
            getDepartmentListing(requireView().text_site_name)
            getAssetListing(requireView().text_site_name,mViewModel.selectedsiteId.value.toString(),"Site")

        }
        // For a new component, the site remembered under "siteID_com" is reselected if it is in
        // siteList, and then its assets and departments are requested. Example with cached
        // enterprise 5, site 12 and department 30: the listing success reselects 5 and requests
        // its sites, the site response reselects 12 and requests departments, and the department
        // response reselects 30. Each step also requests assets at its own level.
        if (mViewModel.startedFromAsset.value==false && mViewModel.assetToComponent.value==false && mViewModel.componentId.value!=null && mViewModel.componentId.value== "0"){
            val id = cache.getString("siteID_com") ?:"0"
            siteList.forEach { site->
                if (site.siteID == id.toInt()) {
                    requireView().text_site_name.setTitleText(site.siteName)
                    mViewModel.selectedsiteId.value = site.siteID
                    mViewModel.selectedSiteName.value = site.siteName
                    getAssetListing(requireView().text_site_name,site.siteID.toString(),"Site")

                    getDepartmentListing(requireView().text_site_name)
                }
            }
        }
        // Every site pick resets the department and asset to 0 and blanks their labels, even when
        // the same site is picked again. It then reloads assets and departments for that site and
        // stores it in the cache.
        val siteListAdapter = SiteAdapter(siteList, object : SiteAdapter.ItemClick {
            override fun siteItemClickListener(position: Int) {
                mViewModel.assetToComponent.value = false
                siteDialog?.dismiss()
                requireView().text_site_name.setTitleText(siteList[position].siteName)
                mViewModel.selectedsiteId.value = siteList[position].siteID
                mViewModel.selectedSiteName.value = siteList[position].siteName
                mViewModel.selectedDepartmentId.value = 0
                mViewModel.selectedAssetid.value = 0
                requireView().text_department_name.setTitleText("")
                requireView().text_asset_name.setTitleText("")
                getAssetListing(requireView().text_site_name,siteList[position].siteID.toString(),"Site")
                getDepartmentListing(requireView().text_site_name)
                cache.setString("siteID_com",siteList[position].siteID.toString())
                cache.setString("siteName_com",siteList[position].siteName)
            }
        })
        val recycleView = siteDialog?.findViewById<RecyclerView>(R.id.recycle_enterprise) as RecyclerView
        recycleView.layoutManager =
            LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
        val emptyRecordslayout = siteDialog?.findViewById<LinearLayout>(R.id.empty_list_error) as LinearLayout
        if (siteList.size==0){
            emptyRecordslayout.visibility = View.VISIBLE
        } else {
            emptyRecordslayout.visibility = View.GONE
        }
        recycleView.adapter = siteListAdapter
    }
    // The department dialog is 90% of the screen in both directions and is built from deptList.
    // Matching uses the department field, not departmentID.
    private fun customDeptDialog(context: Context) {
        departmentDialog = Dialog(context, R.style.TransparentDilaog)
        departmentDialog?.setCancelable(false)
        departmentDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.9).toInt()
        departmentDialog?.window?.setLayout(width, height)
        val ib_close = departmentDialog?.findViewById<AppCompatImageButton>(R.id.ib_close) as AppCompatImageButton
        ib_close.setOnClickListener {
            departmentDialog?.dismiss()
        }
        deptList.forEach {
            if (it.department == mViewModel.selectedDepartmentId.value) {
                requireView().text_department_name.setTitleText(it.departmentName)
            }
        }
        // In asset-to-component mode, a known department loads its assets. When that mode is on,
        // selectedDepartmentId must be non-null.
        if (mViewModel.assetToComponent.value==true && mViewModel.selectedDepartmentId.value!!>0){
            getAssetListing(requireView().text_site_name,mViewModel.selectedDepartmentId.value.toString(),"Department")
        }
        // For a new component, the cached "deptID_com" department is reselected when it is
        // present, and its assets are requested. A non-numeric stored value throws at toInt.
        if (mViewModel.startedFromAsset.value==false && mViewModel.assetToComponent.value==false && mViewModel.componentId.value!=null && mViewModel.componentId.value== "0"){
            val id = cache.getString("deptID_com") ?:"0"
            deptList.forEach {
                if (it.department == id.toInt()) {
                    requireView().text_department_name.setTitleText(it.departmentName)
                    mViewModel.selectedDepartmentId.value = it.department
                    mViewModel.selectedDepartmentName.value = it.departmentName
                    getAssetListing(requireView().text_department_name,it.department.toString(),"Department")
                }
            }
        }


        // The department id and name change only when a different department is picked. The asset,
        // however, is reset and reloaded on every pick.
        val departmentListAdapter = DepartmentAdapter(deptList, object : DepartmentAdapter.ItemClick {
            override fun itemDeptClickListener(position: Int) {
                mViewModel.assetToComponent.value = false
                departmentDialog?.dismiss()
                if (deptList[position].department != mViewModel.selectedDepartmentId.value) {
                    requireView().text_department_name.setTitleText(deptList[position].departmentName)
                    mViewModel.selectedDepartmentId.value = deptList[position].department
                    mViewModel.selectedDepartmentName.value = deptList[position].departmentName
                }

                mViewModel.selectedAssetid.value = 0
                requireView().text_asset_name.setTitleText("")
                getAssetListing(requireView().text_department_name,deptList[position].department.toString(),"Department")
                cache.setString("deptID_com",deptList[position].department.toString())
                cache.setString("deptName_com",deptList[position].departmentName)
            }
        })
        val recycleView = departmentDialog?.findViewById<RecyclerView>(R.id.recycle_enterprise) as RecyclerView
        val dialog_title = departmentDialog?.findViewById<TextView>(R.id.text_dialog_title) as TextView
        departmentDialog?.setCanceledOnTouchOutside(true)
        dialog_title.text = getString(R.string.select_your_department)
        recycleView.adapter = departmentListAdapter
        recycleView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val emptyRecordslayout = departmentDialog?.findViewById<LinearLayout>(R.id.empty_list_error) as LinearLayout
        if (deptList.size==0){
            emptyRecordslayout.visibility = View.VISIBLE
        } else {
            emptyRecordslayout.visibility = View.GONE
        }
    }
    // The asset dialog is 90% of the screen wide and sized to its content. Unlike the other three
    // dialogs, it has no cache preselection, and a pick here starts no request.
    private fun customAssetDialog(context: Context) {
        assetDialog = Dialog(context, R.style.TransparentDilaog)
        assetDialog?.setCancelable(false)
        assetDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        assetDialog?.window?.setLayout(width, height)
        val ib_close = assetDialog?.findViewById<AppCompatImageButton>(R.id.ib_close) as AppCompatImageButton
        ib_close.setOnClickListener {
            assetDialog?.dismiss()
        }
        assetList.forEach {
            if (it.deviceID == mViewModel.selectedAssetid.value) {
                requireView().text_asset_name.setTitleText(it.deviceName)
            }
        }
        // A pick stores the device id and its name. selectedAssetType carries the name that is
        // later used to restore the asset label.
        val assetListAdapter = AssetDialogAdapter(assetList, object : AssetDialogAdapter.ItemClick {
            override fun itemAssetClickListener(position: Int) {
                mViewModel.assetToComponent.value = false
                assetDialog?.dismiss()
                requireView().text_asset_name.setTitleText(assetList[position].deviceName)
                mViewModel.selectedAssetid.value = assetList[position].deviceID
                mViewModel.selectedAssetType.value = assetList[position].deviceName
            }
        })
        val recycleView = assetDialog?.findViewById<RecyclerView>(R.id.recycle_enterprise) as RecyclerView
        val dialog_title = assetDialog?.findViewById<TextView>(R.id.text_dialog_title) as TextView
        assetDialog?.setCanceledOnTouchOutside(true)
        dialog_title.text = getString(R.string.select_your_asset)
        recycleView.adapter = assetListAdapter
        recycleView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val emptyRecordslayout = assetDialog?.findViewById<LinearLayout>(R.id.empty_list_error) as LinearLayout
        if (assetList.size == 0) {
            emptyRecordslayout.visibility = View.VISIBLE
        } else {
            emptyRecordslayout.visibility = View.GONE
        }
    }

    // Marks only the enterprise and asset labels as required.
    private fun mandatoryFields() {
        requireView().text_enterprise_label.markRequiredInRed()
        requireView().text_asset_label.markRequiredInRed()
    }

    // Needs the host to be an AppCompatActivity, because the cast throws otherwise. It does
    // nothing when the camera permission is already granted.
    private fun requestCameraPermission() {
        val activity = activity as AppCompatActivity
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after a permanent denial. The first request from this screen, and any request after
            // a previous plain denial, gets the system prompt with request code 102. Otherwise the
            // user reaches the dialog that opens this app's settings.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || !cameraPermissionRequested) {
                cameraPermissionRequested = true
                // ActivityCompat.requestPermissions is called on the activity. The result is
                // therefore delivered to the activity's onRequestPermissionsResult, not this
                // fragment's.
                ActivityCompat.requestPermissions(
                    activity as Activity, getCameraPermission(),
                    102
                )
            } else {
                // Reached after a permanent denial. No only closes the dialog, and Settings opens
                // this app's details page.
                val builder =
                    AlertDialog.Builder(activity)
                builder.setMessage(getString(R.string.rationale_permission))
                    .setCancelable(false)
                    .setNegativeButton(
                        getString(R.string.no)
                    ) { _, _ ->
                    }
                    .setPositiveButton(
                        getString(R.string.settings)
                    ) { _, _ ->
                        // open this app's settings page so the permission can be granted there
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.packageName, null)
                        )
                        activity.startActivity(intent)
                    }
                val alert = builder.create()
                alert.show()
            }
        }
    }

    // Asks before scanning again once a code has been captured. Yes dismisses the dialog and opens
    // the scanner, and No only closes it.
    fun showConfirmQrCodeReadDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.read_qr_code_message)).setCancelable(false)
            .setNegativeButton(
                getString(R.string.no)
            ) { _, _ ->
            }
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog, _ ->
                dialog.dismiss()
                openBarCodeReader()
            }
        val alert = builder.create()
        alert.show()
    }

    // Passes the codes collected so far to the scanner screen. The cast needs qrcodeList to hold
    // an ArrayList, which is what the QR observer assigns.
    private fun openBarCodeReader() {
        var list: ArrayList<String> = arrayListOf()
        if (mViewModel.qrcodeList.value != null && mViewModel.qrcodeList.value?.size != 0) {
            list = mViewModel.qrcodeList.value as ArrayList<String>
        }
        val status = context?.let {
            ActivityCompat.checkSelfPermission(
                it, Manifest.permission.CAMERA
            )
        }
        // A null status (no context available) is treated like a denial, so permission is
        // requested instead of navigating.
        if (status == null ||
            status != PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission()
        } else {
            // The argument keys and values must match what the scan destination reads. The current
            // code list travels under "QrCodeList".
            findNavController().navigate(
                R.id.actionComponent_step_2_to_ScanQrCode, bundleOf(
                    "ScanType" to "ScanAddComp",
                    "page" to "ComponentStep2",
                    "QrCodeList" to list
                )
            )

        }
    }

}
