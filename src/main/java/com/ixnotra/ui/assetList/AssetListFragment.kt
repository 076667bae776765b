/*
 * Shows a three-level picker (enterprise, then site, then department) and lists the assets for the
 * most recent choice, with a search box that filters the list by device name. Each level's listing
 * arrives through a view-model LiveData; on success the list is sorted and a fresh selection
 * dialog is built, and tapping a dropdown only shows that prebuilt dialog. Picking an item stores
 * its id in a field, in the view model and in the cache, clears the lower levels, requests assets
 * for that level and, for the upper two levels, requests the next listing. When
 * MainActivity.assetListFlag is 1, the ids kept in the view model are restored and the dialogs and
 * titles are rebuilt; otherwise every selection starts at 0. Asset taps open the details screen,
 * and the scan menu item opens the QR scanner once camera permission is granted.
 */
package com.ixnotra.ui.assetList

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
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
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.MainActivity
import com.ixnotra.ui.adapter.EnterpriseAdapter
import com.ixnotra.ui.adapter.SiteAdapter
import com.ixnotra.ui.addasset.DepartmentAdapter
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.AddAssetTable
import com.ixnotra.ui.assetList.requestData.AssetListRequestData
import com.ixnotra.ui.assetList.responseData.AssetTable
import com.ixnotra.ui.home.requestData.SiteRequestData
import com.ixnotra.ui.home.responseData.DepartmentTable
import com.ixnotra.ui.home.responseData.EnterpriseResult
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.gone
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.visible
import com.ixnotra.utils.views.TextDropDownView
import java.util.Locale
import javax.inject.Inject

class AssetListFragment : BaseFragment<AssetListViewModel>(), AssetListAdapter.ItemClick,
    SearchView.OnQueryTextListener {
    /**
     * Selected ids, where 0 means nothing chosen; updateData tests them with > 0, and the dialog
     * builders match them against list ids to restore dropdown titles.
     */
    var selectedEnterpriseId: Int = 0
    var selectedSiteId: Int = 0
    var selectedDepartmentId: Int = 0

    /**
     * The three dialogs stay null until their listing first succeeds, and the click listeners call
     * show through ?. so a tap before then does nothing.
     */
    var enterprisedialog: Dialog? = null
    var dialog: Dialog? = null
    var deptList = ArrayList<AddAssetTable>()
    var siteDialog: Dialog? = null
    private lateinit var assetListAdapter: AssetListAdapter
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Holds the full sorted result of the last asset request; search filtering builds separate
     * lists from it and leaves it unchanged.
     */
    private var assetList = ArrayList<AssetTable>()
    private var enterpriseList = ArrayList<EnterpriseResult>()
    private var siteList = ArrayList<DepartmentTable>()

    @Inject
    lateinit var cache: IxnoTraCache

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_asset_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection and view-model setup must run first, because cache and mViewModel are read by
        // everything below.
        appComponent.inject(this)
        initViewModel(AssetListViewModel::class.java)
        recordScreenView("AssetListFragment")
        loadingDialog = LoadingDialog(view.context)
        // Restores the selections kept in the view model; the !! reads depend on those LiveData
        // values having been set, which the reset branch below and onDestroy do with 0.
        if (MainActivity.assetListFlag == 1) {
            selectedEnterpriseId = mViewModel.selectedEnterpriseId.value!!
            selectedSiteId = mViewModel.selectedSiteId.value!!
            selectedDepartmentId = mViewModel.selectedDepartmentId.value!!
        }

        initView()
        setAssetListAdapter()
        // enterpriseList is a field, so if this fragment instance gets a new view the enterprises
        // already loaded are reused and no request is sent.
        if (enterpriseList.size == 0) {
            getEnterpriseListing(view)
        }
        // The flag is cleared at once so a later fresh entry takes the reset branch instead of
        // restoring again.
        if (MainActivity.assetListFlag == 1) {
            MainActivity.assetListFlag = 0
            updateData()

        } else {
            // Fresh entry: zeroes the stored selections, drops any site and department lists, and
            // hides the asset list until something is chosen.
            mViewModel.selectedEnterpriseId.value = 0
            mViewModel.selectedDepartmentId.value = 0
            mViewModel.selectedSiteId.value = 0
            siteList = ArrayList()
            deptList = ArrayList()
            requireView().findViewById<RecyclerView>(R.id.recycle_asset_list).gone()

        }
        // Observers are attached after the restore path; LiveData hands its latest value to a new
        // observer, so a listing already loaded rebuilds its dialog and title here too.
        observerDepartmentList()
        setClickListener()
        observerAssetList()
        setHasOptionsMenu(true)
    }

    /**
     * Rebuilds only the dialogs whose level has a positive id, and each builder also sets its
     * dropdown title by matching that id. Example: enterprise 5, site 0, department 0 builds only
     * the enterprise dialog and shows the site row, while the department row stays hidden.
     */
    private fun updateData() {
        if (selectedEnterpriseId > 0) {
            // The site label is used only as a source of a Context for the dialog.
            customEnterPriseDialog(requireView().findViewById<MaterialTextView>(R.id.text_home_site_label).context)
            updateSiteVisibility(true)
        }
        if (selectedSiteId > 0) {
            customSiteDialog(requireView().findViewById<MaterialTextView>(R.id.text_home_site_label).context)
            updateDepVisibility(true)
        }
        if (selectedDepartmentId > 0) {
            customDeptDialog(requireView().findViewById<MaterialTextView>(R.id.text_home_site_label).context)
        }
    }

    /**
     * Starts with only the enterprise row visible; the site and department rows appear as upper
     * levels get chosen.
     */
    private fun initView() {
        updateDepVisibility(false)
        updateSiteVisibility(false)
    }

    private fun updateDepVisibility(show: Boolean) {
        if (show) {
            requireView().findViewById<MaterialTextView>(R.id.text_asset_dept_label).visible()
            requireView().findViewById<TextDropDownView>(R.id.text_asset_dept).visible()
        } else {
            requireView().findViewById<MaterialTextView>(R.id.text_asset_dept_label).gone()
            requireView().findViewById<TextDropDownView>(R.id.text_asset_dept).gone()
        }
    }

    private fun updateSiteVisibility(show: Boolean) {
        if (show) {
            requireView().findViewById<MaterialTextView>(R.id.text_home_site_label).visible()
            requireView().findViewById<TextDropDownView>(R.id.text_home_site).visible()
        } else {
            requireView().findViewById<MaterialTextView>(R.id.text_home_site_label).gone()
            requireView().findViewById<TextDropDownView>(R.id.text_home_site).gone()
        }
    }

    /**
     * Each dropdown tap shows the dialog most recently built by its custom*Dialog method, so what
     * a tap shows is always the latest listing received.
     */
    private fun setClickListener() {

        requireView().findViewById<TextDropDownView>(R.id.text_home_enterprise).let {
            it.setOnClickListener {
                enterprisedialog?.show()
            }
        }
        requireView().findViewById<TextDropDownView>(R.id.text_home_site).let {
            it.setOnClickListener {
                siteDialog?.show()
            }
        }

        requireView().findViewById<TextDropDownView>(R.id.text_asset_dept).let { text_dept ->
            text_dept.setOnClickListener {
                dialog?.show()
            }

        }
        requireView().findViewById<ImageView>(R.id.add_details).let {
            it.setOnClickListener { }
        }
    }

    /**
     * The user id is read from the cache as a string and parsed; when it is missing the request is
     * sent with 0. Offline, a network error is shown on the given view.
     */
    private fun getEnterpriseListing(view: View) {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getEnterpriseListing(cache.getString("userID")?.toInt() ?: 0)
        } else {
            CheckNetworkConnection.showNetworkError(view)
        }
    }

    /**
     * Sends the user id with the currently selected enterprise, so selectedEnterpriseId must be
     * set before the call; offline it returns without any message.
     */
    private fun getSiteListing() {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getSiteListing(
                SiteRequestData(
                    cache.getString("userID").toString(),
                    selectedEnterpriseId.toString()
                )
            )
        }
    }

    /**
     * Same pattern as the site request, keyed by selectedSiteId, which the site click handler sets
     * before calling this.
     */
    private fun getDepartmentListing() {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getDepartmentListing(
                DepartmentRequestData(
                    cache.getString("userID").toString(),
                    selectedSiteId.toString()
                )
            )
        }
    }

    /**
     * All three listing observers follow one pattern: LOADING shows the loader, SUCCESS replaces
     * the list with a name-sorted copy and rebuilds the dialog, and any other status hides the
     * loader and passes the code and message, defaulting to 0 and an empty string, to
     * handleErrorCode.
     */
    private fun observerDepartmentList() {
        mViewModel.enterpriseLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.SUCCESS -> {
                    enterpriseList.clear()
                    // sortedBy returns a new list; a null result leaves enterpriseList empty after
                    // the clear, and the rebuilt dialog then shows its no-data panel.
                    it.data?.result?.sortedBy { result -> result.customerName }
                        ?.let { list -> enterpriseList.addAll(list) }
                    context?.let { ctx -> customEnterPriseDialog(ctx) }
                    // This refreshes the asset no-data panel, which depends only on assetList and
                    // not on the listing just received.
                    noDataFoundTextVisible()
                    loadingDialog.setLoading(false)
                }
                else -> {
                    loadingDialog.setLoading(false)
                    context?.let { ctx -> handleErrorCode(ctx, it.code ?: 0, it.message ?: "", cache) }
                }
            }
        }
        mViewModel.siteLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.SUCCESS -> {
                    siteList.clear()
                    // Sites are sorted by siteName before being stored, so dialog positions refer
                    // to this sorted order.
                    it.data?.result?.table?.sortedBy { site -> site.siteName }
                        ?.let { list -> siteList.addAll(list) }
                    context?.let { ctx -> customSiteDialog(ctx) }
                    noDataFoundTextVisible()
                    loadingDialog.setLoading(false)
                }
                else -> {
                    loadingDialog.setLoading(false)
                    context?.let { ctx -> handleErrorCode(ctx, it.code ?: 0, it.message ?: "", cache) }
                }
            }
        }
        mViewModel.deptLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.SUCCESS -> {

                    deptList.clear()
                    // Departments are sorted by departmentName; click positions in the department
                    // dialog index into this sorted list.
                    it.data?.result?.table?.sortedBy { dept -> dept.departmentName }
                        ?.let { list -> deptList.addAll(list) }
                    context?.let { ctx -> customDeptDialog(ctx) }
                    noDataFoundTextVisible()
                    loadingDialog.setLoading(false)
                }
                else -> {
                    loadingDialog.setLoading(false)
                    context?.let { ctx -> handleErrorCode(ctx, it.code ?: 0, it.message ?: "", cache) }
                }
            }
        }
    }

    /**
     * Inflates the menu and expands the search view at once (isIconified false), so typing filters
     * immediately through onQueryTextChange.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_asset_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.queryHint = "Search Assets"
        searchView.setOnQueryTextListener(this)
        searchView.run { isIconified = false }
    }

    /**
     * Both branches of the scan item return true to consume the event; other items fall back to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_scan -> {
                // check permission
                val result = context?.let {
                    ActivityCompat.checkSelfPermission(
                        it,
                        Manifest.permission.CAMERA
                    )
                }
                if (result != PackageManager.PERMISSION_GRANTED) {
                    requestCameraPermission()
                    true
                } else {
                    // Permission has been granted
                    val qrCodeList = ArrayList<Any>()
                    val bundle = bundleOf(
                        "ScanType" to "ScanQrCode",
                        "QrCodeList" to qrCodeList
                    )
                    findNavController().navigate(R.id.action_assetListFragment_to_nav_qr_code, bundle)
                    true
                }
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * When Android says a rationale should be shown, an indefinite Snackbar anchored on the
     * department dropdown asks first; otherwise the system prompt appears at once. Since the
     * request goes through the activity, the result is delivered to the activity's callback and
     * not to this fragment.
     */
    private fun requestCameraPermission() {
        val activity = activity as AppCompatActivity
        // Display a SnackBar with a button to request the missing permission.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.CAMERA
            )
        ) {
            Snackbar.make(
                requireView().findViewById(R.id.text_asset_dept),
                R.string.permission_camera_rationale,
                Snackbar.LENGTH_INDEFINITE
            )
                .setActionTextColor(ContextCompat.getColor(activity, R.color.white))
                .setAction(R.string.ok) {
                    // Request Camera permission
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.CAMERA),
                        102
                    )
                }.show()
        } else {
            // Request Camera permission directly
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CAMERA),
                102
            )
        }

    }

    /**
     * Builds a new enterprise dialog each time, replacing the previous one, sized to 90% of screen
     * width and height, e.g. 1080x2400 pixels gives 972x2160.
     */
    private fun customEnterPriseDialog(context: Context) {
        enterprisedialog = Dialog(context, R.style.TransparentDilaog)
        enterprisedialog!!.setCancelable(false)
        enterprisedialog!!.setContentView(R.layout.custom_dialog_enterprise_listing)
        val screenSizeWidth = (resources.displayMetrics.widthPixels * 0.9).toInt()
        val screenSizeHeight = (resources.displayMetrics.heightPixels * 0.9).toInt()
        //responsive
        enterprisedialog!!.window?.setLayout(screenSizeWidth, screenSizeHeight)

        enterprisedialog!!.findViewById<AppCompatImageButton>(R.id.ib_close).setOnClickListener {
            enterprisedialog?.dismiss()
        }
        // Sets the dropdown title from the enterprise whose id matches the stored selection; with
        // duplicate ids the last match wins.
        enterpriseList.forEach {
            if (it.customerID == selectedEnterpriseId) {
                requireView().findViewById<TextDropDownView>(R.id.text_home_enterprise)
                    .setTitleText(it.customerName)
            }

        }
        val adapter = EnterpriseAdapter(enterpriseList,
            object : EnterpriseAdapter.ItemClick {
                // Choosing an enterprise invalidates any site and department, so their cache
                // entries, titles and ids are cleared, the site row is shown and the department
                // row is hidden.
                override fun enterpriseItemClickListener(position: Int) {
                    selectedEnterpriseId = enterpriseList[position].customerID
                    cache.setString("enterpriseID", selectedEnterpriseId.toString())
                    cache.setString("siteID", "")
                    cache.setString("siteName", "")
                    cache.setString("deptID", "")
                    cache.setString("deptName", "")
                    requireView().findViewById<TextDropDownView>(R.id.text_home_site).clearText()
                    requireView().findViewById<TextDropDownView>(R.id.text_asset_dept).clearText()
                    selectedDepartmentId = 0
                    selectedSiteId = 0
                    updateSiteVisibility(true)
                    updateDepVisibility(false)
                    mViewModel.selectedEnterpriseId.value = selectedEnterpriseId
                    // The old assets are cleared at once so they are not shown under the new
                    // enterprise while the request runs.
                    assetList.clear()
                    assetListAdapter.notifyDataSetChanged()
                    // Assets for an enterprise are requested with the entity name "Customer".
                    callGetAssetListApi(selectedEnterpriseId.toString(), "Customer")
                    requireView().findViewById<TextDropDownView>(R.id.text_home_enterprise)
                        .setTitleText(enterpriseList[position].customerName)
                    cache.setString(
                        "enterpriseName",
                        enterpriseList[position].customerName
                    )
                    cache.setString("enterpriseID", enterpriseList[position].customerID.toString())
                    enterprisedialog?.dismiss()

                    // The site listing is requested last; its success rebuilds siteDialog with the
                    // new enterprise's sites.
                    getSiteListing()
                }
            })

        val recycle = enterprisedialog!!.findViewById<View>(
            R.id.recycle_enterprise
        ) as RecyclerView
        val dialogTitle = enterprisedialog!!.findViewById<View>(
            R.id.text_dialog_title
        ) as TextView
        enterprisedialog!!.setCanceledOnTouchOutside(true)
        dialogTitle.text = getString(R.string.select_enterprise)
        recycle.adapter = adapter
        val layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL, false)
        recycle.layoutManager = layoutManager
        val layout_no_data = enterprisedialog!!.findViewById<View>(
            R.id.layout_no_data
        ) as LinearLayout

        // The no-data panel inside the dialog appears only when there are no enterprises to pick.
        if (enterpriseList.size == 0) {
            layout_no_data.visibility = View.VISIBLE
        } else {
            layout_no_data.visibility = View.GONE
        }
    }

    /**
     * Builds a new site dialog at 80% of screen width with content height, e.g. 1080 pixels gives
     * 864; choosing a site clears the department, shows the department row, loads the site's
     * assets and then the department listing.
     */
    private fun customSiteDialog(context: Context) {
        siteDialog = Dialog(context, R.style.TransparentDilaog)
        siteDialog!!.setCancelable(false)
        siteDialog!!.setContentView(R.layout.custom_dialog_enterprise_listing)
        val screenSizeWidth = (resources.displayMetrics.widthPixels * 0.8).toInt()
        val screenSizeHeight = (resources.displayMetrics.heightPixels)
        //responsive
        siteDialog!!.window
            ?.setLayout(screenSizeWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        siteDialog!!.setCanceledOnTouchOutside(true)
        siteDialog!!.findViewById<AppCompatImageButton>(R.id.ib_close).setOnClickListener {
            siteDialog?.dismiss()
        }
        val dialogTitle = siteDialog!!.findViewById<View>(
            R.id.text_dialog_title
        ) as TextView
        dialogTitle.text = getString(R.string.select_your_site)
        val layout_no_data = siteDialog!!.findViewById<View>(
            R.id.layout_no_data
        ) as LinearLayout

        siteList.forEach {

            // The stored site's name is re-shown here, and the department row is shown, since a
            // site is set.
            if (it.siteID == selectedSiteId) {
                requireView().findViewById<TextDropDownView>(R.id.text_home_site).setTitleText(it.siteName)
                updateSiteVisibility(true)
                updateDepVisibility(true)
            }
        }
        val adapter = SiteAdapter(siteList, object : SiteAdapter.ItemClick {
            override fun siteItemClickListener(position: Int) {
                // selectedSiteId is set before getDepartmentListing runs, since that request reads
                // it.
                selectedSiteId = siteList[position].siteID
                requireView().findViewById<TextDropDownView>(R.id.text_asset_dept).clearText()
                selectedDepartmentId = 0
                cache.setString("siteID", siteList[position].siteID.toString())
                cache.setString("siteName", siteList[position].siteName)
                cache.setString("deptID", "")
                cache.setString("deptName", "")
                updateDepVisibility(true)
                mViewModel.selectedSiteId.value = selectedSiteId
                assetList.clear()
                assetListAdapter.notifyDataSetChanged()
                // Assets for a site are requested with the entity name "Site".
                callGetAssetListApi(selectedSiteId.toString(), "Site")
                requireView().findViewById<TextDropDownView>(R.id.text_home_site)
                    .setTitleText(siteList[position].siteName)
                siteDialog?.dismiss()
                getDepartmentListing()

            }
        })
        val recycle = siteDialog!!.findViewById<View>(
            R.id.recycle_enterprise
        ) as RecyclerView
        if (siteList.size > 0) {
            layout_no_data.visibility = View.GONE
        } else {
            layout_no_data.visibility = View.VISIBLE
        }
        val layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL, false)
        recycle.layoutManager = layoutManager
        recycle.adapter = adapter
    }

    /**
     * Builds a new department dialog at 90% of screen width with content height.
     */
    private fun customDeptDialog(context: Context) {
        dialog = Dialog(context, R.style.TransparentDilaog)
        dialog?.let { dialog ->
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.custom_dialog_enterprise_listing)
            val screenSizeWidth = (resources.displayMetrics.widthPixels * 0.9).toInt()
            val screenSizeHeight = (resources.displayMetrics.heightPixels)
            //responsive
            dialog.window
                ?.setLayout(screenSizeWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.findViewById<AppCompatImageButton>(R.id.ib_close).setOnClickListener {
                // The lambda parameter named dialog hides the field, so the qualified reference
                // reaches the field.
                this@AssetListFragment.dialog?.dismiss()
            }
            // Restores the department title by matching the stored id and makes sure the
            // department row is visible.
            deptList.forEach {
                if (it.department == selectedDepartmentId) {
                    requireView().findViewById<TextDropDownView>(R.id.text_asset_dept)
                        .setTitleText(it.departmentName)
                    updateDepVisibility(true)
                }

            }
            val adapter = DepartmentAdapter(deptList,
                object : DepartmentAdapter.ItemClick {
                    override fun itemDeptClickListener(position: Int) {
                        // Choosing the department that is already selected only closes the dialog,
                        // with no new request. Example: with 7 selected, tapping 7 skips the
                        // block; tapping 9 stores 9 and loads its assets.
                        if (deptList[position].department != selectedDepartmentId) {
                            requireView().findViewById<TextDropDownView>(R.id.text_asset_dept)
                                .setTitleText(deptList[position].departmentName)
                            selectedDepartmentId = deptList[position].department
                            cache.setString(
                                "deptID",
                                deptList[position].department.toString()
                            )
                            cache.setString(
                                "deptName",
                                deptList[position].departmentName
                            )
                            mViewModel.selectedDepartmentId.value = selectedDepartmentId
                            assetList.clear()
                            assetListAdapter.notifyDataSetChanged()
                            // Assets for a department are requested with the entity name
                            // "Department".
                            callGetAssetListApi(selectedDepartmentId.toString(), "Department")
                        }


                        this@AssetListFragment.dialog?.dismiss()

                    }
                })

            val recycle = dialog.findViewById<View>(
                R.id.recycle_enterprise
            ) as RecyclerView
            val dialogTitle = dialog.findViewById<View>(
                R.id.text_dialog_title
            ) as TextView
            dialog.setCanceledOnTouchOutside(true)
            dialogTitle.text = getString(R.string.select_your_department)
            recycle.adapter = adapter
            val layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL, false)
            recycle.layoutManager = layoutManager
            val layout_no_data = dialog.findViewById<View>(
                R.id.layout_no_data
            ) as LinearLayout

            if (deptList.size == 0) {
                layout_no_data.visibility = View.VISIBLE
            } else {
                layout_no_data.visibility = View.GONE
            }
        }
    }

    /**
     * sourceId is the id of the chosen level and sourceEntity names that level, as passed by the
     * three dialogs; offline, the error is shown on the asset list view.
     */
    private fun callGetAssetListApi(sourceId: String, sourceEntity: String) {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getAssetListing(
                AssetListRequestData(
                    cache.getString("userID").toString(),
                    sourceId,
                    sourceEntity = sourceEntity
                )
            )
        } else {
            CheckNetworkConnection.showNetworkError(requireView().findViewById(R.id.recycle_asset_list))
        }
    }

    /**
     * LOADING hides the asset list behind the loader; SUCCESS shows it, stores the assets sorted
     * by deviceName and hands them to the adapter; ERROR hides the loader and reports the failure.
     */
    private fun observerAssetList() {
        mViewModel.deviceLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    requireView().findViewById<RecyclerView>(R.id.recycle_asset_list).gone()
                    loadingDialog.setLoading(true)
                }

                Status.SUCCESS -> {
                    requireView().findViewById<RecyclerView>(R.id.recycle_asset_list).visible()
                    assetList.clear()
                    it.data?.result?.table?.sortedBy { asset -> asset.deviceName }
                        ?.let { list -> assetList.addAll(list) }
                    noDataFoundTextVisible()
                    // The full new list is shown even if the search box holds text; filtering
                    // applies again only on the next text change.
                    assetListAdapter.updateList(assetList)
                    loadingDialog.setLoading(false)
                }

                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    context?.let { ctx -> handleErrorCode(ctx, it.code ?: 0, it.message ?: "", cache) }
                }
            }
        }
    }

    /**
     * Must run before any selection handler, because those call notifyDataSetChanged on
     * assetListAdapter.
     */
    private fun setAssetListAdapter() {
        assetListAdapter = AssetListAdapter(assetList, this)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycle_asset_list)

        recyclerView.run {
            setHasFixedSize(true)
            adapter = assetListAdapter
            layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    /**
     * Stores the asset in the cache and passes its id to the details screen; only the department
     * field is reset here, not the view model.
     */
    override fun deviceItemClickListener(deviceId: Int, deviceName: String) {
        cache.setString("assetId", deviceId.toString())
        cache.setString("assetName", deviceName)
        selectedDepartmentId = 0
        val bundle = bundleOf(
            "deviceID" to deviceId
        )
        findNavController().navigate(R.id.action_assetList_to_nav_aassetDetails, bundle)
    }

    /**
     * Returning false leaves submit handling to the SearchView default; filtering happens on each
     * text change instead.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        filterAssetList(newText)
        return false
    }

    /**
     * Keeps assets whose name contains the query, ignoring case under the English locale; an empty
     * query matches every name and restores the full list. Example: "pump" matches "Water Pump 2".
     */
    private fun filterAssetList(text: String?) {
        val filteredList: ArrayList<AssetTable> = ArrayList()
        for (i in assetList.indices) {

            if (assetList[i].deviceName.toLowerCase(Locale.ENGLISH).contains(
                    text.toString()
                        .lowercase(Locale.ENGLISH)
                )
            ) {
                filteredList.add(assetList[i])
            }
        }
        // Only the adapter gets the filtered list, so assetList keeps every asset for the next
        // query.
        assetListAdapter.updateList(filteredList)
    }


    /**
     * Shows the no-data panel when assetList is empty; the listing observers call it too, so it
     * reflects the asset list at that moment.
     */
    private fun noDataFoundTextVisible() {
        if (assetList.size == 0) {
            requireView().findViewById<LinearLayoutCompat>(R.id.text_no_data).visible()
        } else {
            requireView().findViewById<LinearLayoutCompat>(R.id.text_no_data).gone()
        }


    }

    /**
     * Zeroes the selections held in the view model when the fragment is destroyed, so a later
     * restore reads 0 for each level.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.selectedEnterpriseId.value = 0
        mViewModel.selectedDepartmentId.value = 0
        mViewModel.selectedSiteId.value = 0
    }

    override fun onDetach() {
        super.onDetach()
        print("abc")
        // Copies the view model's enterprise id back into the field; the !! requires that value to
        // be non-null.
        selectedEnterpriseId = mViewModel.selectedEnterpriseId.value!!

    }

    override fun onResume() {
        super.onResume()
        print("abc")
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
    }
}
