/*
 * Lets the user drill down from enterprise to site to department through three list dialogs, then
 * draws that department's asset count per component type as a pie chart. Each request goes through
 * the view model, and each LiveData observer fills a sorted list on success and rebuilds that
 * level's dialog over it. A click in a dialog stores the chosen id, resets the levels below it and
 * requests the next level. A department click requests the asset count, whose observer fills the
 * chart. The selected ids and the lists held by the adapters are the state these steps share.
 */
package com.ixnotra.ui.analysis

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.adapter.EnterpriseAdapter
import com.ixnotra.ui.adapter.SiteAdapter
import com.ixnotra.ui.addasset.DepartmentAdapter
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.AddAssetTable
import com.ixnotra.ui.home.requestData.SiteRequestData
import com.ixnotra.ui.home.responseData.DepartmentTable
import com.ixnotra.ui.home.responseData.EnterpriseResult
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.views.TextDropDownView
import com.ixnotra.utils.gone
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.visible
import javax.inject.Inject

/**
 * Fragment that also serves as the department adapter's click target, so department picks arrive
 * in itemDeptClickListener.
 */
class AnalysisFragment : BaseFragment<AnalyticsViewModel>(),
    DepartmentAdapter.ItemClick {
    /**
     * Created in onViewCreated before the observers are registered, so every observer callback
     * finds it initialised.
     */
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Filled by getAppComponent().inject(this) in onViewCreated; it must not be read before that
     * call.
     */
    @Inject
    lateinit var cache: IxnoTraCache
    /**
     * Replaced on every call to setPieChartData or clearPieChart, and cleared when the enterprise
     * or site changes.
     */
    var pieDataSet: PieDataSet? = null
    var pieData: PieData? = null
    /**
     * The three dialogs stay null until their first successful listing, so taps on a dropdown
     * before then show nothing.
     */
    var enterprisedialog: Dialog? = null
    var dialog: Dialog? = null
    var siteDialog: Dialog? = null
    /**
     * Shared with the data set built in setPieChartData; clear and add on this list change what
     * that data set holds.
     */
    val pieEntriesList = ArrayList<PieEntry>()
    var departmentAdapter: DepartmentAdapter? = null
    /**
     * Zero means nothing is selected at that level; click handlers compare the clicked id with
     * these to decide whether to reset the levels below.
     */
    var selectedEnterpriseId = 0
    var selectedSiteId = 0
    var selectedDepartmentId = 0
    /**
     * Read once per view; if the cache returns null, toString turns it into the text "null".
     */
    var userId: String = ""

    /**
     * The lists below are cleared and refilled in place, so the adapters that were given them keep
     * the same instances.
     */
    var deptList: ArrayList<AddAssetTable> = ArrayList()
    private var enterpriseList: ArrayList<EnterpriseResult> = ArrayList()
    private var siteList: ArrayList<DepartmentTable> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_analysis, container, false)
    }

    /**
     * Order matters here: injection comes before the cache read, initViewModel before any
     * mViewModel use, and the loading dialog before the observers that toggle it. The observers
     * are registered after the enterprise request, and LiveData hands a newly registered observer
     * the latest value it holds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAppComponent().inject(this)
        initViewModel(AnalyticsViewModel::class.java)
        recordScreenView("AnalysisFragment")
        loadingDialog = LoadingDialog(view.context)
        userId = cache.getString("userID").toString()
        getEnterpriseListing(view)

        ObserveResponseLiveData()
        setClickListener()
        initView()
    }

    /**
     * Only the enterprise row is shown at first; site and department rows appear as earlier levels
     * are chosen.
     */
    private fun initView() {
        updateDepVisibility(false)
        updateSiteVisibility(false)
    }

    /**
     * Shows or hides the department label and its dropdown together.
     */
    private fun updateDepVisibility(isVisible: Boolean) {
        if (isVisible) {
            visible(requireView().findViewById(R.id.text_asset_dept_label))
            visible(requireView().findViewById(R.id.text_asset_dept))
        } else {
            gone(requireView().findViewById(R.id.text_asset_dept_label))
            gone(requireView().findViewById(R.id.text_asset_dept))
        }
    }

    private fun updateSiteVisibility(isVisible: Boolean) {
        if (isVisible) {
            visible(requireView().findViewById(R.id.text_home_site_label))
            visible(requireView().findViewById(R.id.text_home_site))
        } else {
            gone(requireView().findViewById(R.id.text_home_site_label))
            gone(requireView().findViewById(R.id.text_home_site))
        }
    }

    /**
     * A missing user id falls back to 0; when offline a network error is shown against the given
     * view.
     */
    private fun getEnterpriseListing(view: View) {

        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getEnterpriseListing(cache.getString("userID")?.toInt() ?: 0)
        } else {
            CheckNetworkConnection.showNetworkError(view)
        }
    }


    /**
     * Sends the cached user id and the selected enterprise id as the customer id; when offline
     * nothing happens.
     */
    private fun getSiteListing() {
        if (CheckNetworkConnection.isOnline(context)) {
            val userId = cache.getString("userID").toString()
            val customerId = selectedEnterpriseId.toString()
            mViewModel.getSiteListing(SiteRequestData(userId, customerId))
        }
    }

    /**
     * The matching observer only reacts to non-success results.
     */
    private fun getComponentList(view: View) {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getComponentList()
        } else {
            CheckNetworkConnection.showNetworkError(view)
        }
    }

    /**
     * Each dropdown only shows its dialog; the dialog's own item click carries the selection
     * logic.
     */
    private fun setClickListener() {
        requireView().findViewById<TextDropDownView>(R.id.text_home_enterprise)
            .setOnClickListener {
                enterprisedialog?.show()

            }
        requireView().findViewById<TextDropDownView>(R.id.text_home_site)
            .setOnClickListener {
                siteDialog?.show()

            }
        requireView().findViewById<TextDropDownView>(R.id.text_asset_dept).setOnClickListener {
            dialog?.show()
        }
    }

    /**
     * Requests departments for selectedSiteId, so a site must be chosen first; when offline
     * nothing happens.
     */
    private fun getDepartmentListing() {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getDepartmentListing(
                DepartmentRequestData(
                    userId, selectedSiteId.toString()
                )
            )

        }
    }


    /**
     * When offline, the network error is anchored on the department dropdown.
     */
    private fun getAssetCount(departmentId: Int) {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getAssetCount(userId, departmentId.toString())
        } else {
            CheckNetworkConnection.showNetworkError(requireView().findViewById(R.id.text_asset_dept))
        }
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun ObserveResponseLiveData() {
        mViewModel.enterpriseLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }

                Status.SUCCESS -> {
                    // A null result becomes an empty list, and the dialog is still built so it can
                    // show its no-data layout.
                    enterpriseList.clear()
                    enterpriseList.addAll(it.data?.result?.sortedBy { it.customerName }
                        ?: arrayListOf())
                    // context is null once the fragment is detached, in which case the dialog is
                    // not built.
                    context?.let { customEnterPriseDialog(it) }
                    loadingDialog.setLoading(false)
                }

                else -> {
                    loadingDialog.setLoading(false)


                    context?.let { it1 ->
                        handleErrorCode(
                            it1, it.code ?: 0, it.message ?: "", cache
                        )
                    }
                }
            }
        }
        mViewModel.siteLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }

                // The site dialog is rebuilt over the new siteList each time a listing arrives.
                Status.SUCCESS -> {
                    siteList.clear()
                    siteList.addAll(it.data?.result?.table?.sortedBy { it.siteName }
                        ?: arrayListOf())
                    context?.let { customSiteDialog(it) }
                    loadingDialog.setLoading(false)
                }

                else -> {
                    loadingDialog.setLoading(false)
                    context?.let { it1 -> handleErrorCode(it1, it.code ?: 0, it.message ?: "", cache) }

                }
            }
        }

        // No LOADING branch: any status other than SUCCESS goes to handleErrorCode, and the
        // loading dialog is not touched.
        mViewModel.deptLiveData.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                deptList.clear()
                deptList.addAll(it.data?.result?.table?.sortedBy { it.departmentName }
                    ?: arrayListOf())
                context?.let { customDeptDialog(it) }
            } else {
                context?.let { it1 -> handleErrorCode(it1, it.code ?: 0, it.message ?: "", cache) }
            }
        }

        // Success carries no handling; only error codes are reported.
        mViewModel.componentListLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {

                }

                else -> {
                    context?.let { it1 -> handleErrorCode(it1, it.code ?: 0, it.message ?: "", cache) }
                }
            }
        }

        mViewModel.assetCountLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Only the first element of the result is used.
                    if ((it.data?.result?.size ?: 0) > 0) {
                        var assetCount = it.data?.result?.get(0)
                        pieEntriesList.clear()
                        // The data set is created over pieEntriesList before the loop fills it.
                        // For example, distribution counts 3 and 5 become two slices of 3f and 5f,
                        // labelled by component type name. The centre text comes from assetscount,
                        // not from the sum of the slices.
                        setPieChartData(assetCount?.assetscount?.toFloat())
                        if ((assetCount?.componentDistribution?.size ?: 0) > 0) {
                            // The size check above means componentDistribution is non-null on this
                            // path.
                            for (i in assetCount?.componentDistribution?.indices!!) {
                                pieEntriesList.add(
                                    PieEntry(
                                        assetCount.componentDistribution[i].count.toFloat(),
                                        assetCount.componentDistribution[i].componentTypeName
                                    )
                                )
                            }

                            // The chart is redrawn only when the distribution is non-empty.
                            requireView().findViewById<PieChart>(R.id.pieChart)
                                .notifyDataSetChanged()
                            requireView().findViewById<PieChart>(R.id.pieChart).invalidate()
                        }


                    }
                }

                else -> {
                    context?.let { it1 ->
                        handleErrorCode(
                            it1, it.code ?: 0, it.message ?: "", cache
                        )
                    }
                }
            }
        }
    }


    /**
     * The centre text converts the float back to an integer, so 12.0f shows as "Asset 12"; a null
     * count shows as "Asset null".
     */
    private fun setPieChartData(assetCount: Float?) {
        pieDataSet = PieDataSet(pieEntriesList, "")
        pieData = PieData(pieDataSet)
        requireView().findViewById<PieChart>(R.id.pieChart)
            .setCenterText("Asset ${assetCount?.toInt()}")
        requireView().findViewById<PieChart>(R.id.pieChart).data = pieData
        pieDataSet!!.apply {
            setColors(*ColorTemplate.JOYFUL_COLORS)
            sliceSpace = 2f
            valueTextColor = Color.WHITE
            valueTextSize = 12f
            sliceSpace = 5f
        }
    }

    /**
     * Swaps in a new empty data set, so the chart no longer refers to pieEntriesList. It blanks
     * the centre text and redraws at once.
     */
    private fun clearPieChart(){
        pieDataSet = PieDataSet(arrayListOf(), "")
        pieData = PieData(pieDataSet)
        requireView().findViewById<PieChart>(R.id.pieChart)
            .setCenterText("")
        requireView().findViewById<PieChart>(R.id.pieChart).data = pieData
        pieDataSet!!.apply {
            setColors(*ColorTemplate.JOYFUL_COLORS)
            sliceSpace = 2f
            valueTextColor = Color.WHITE
            valueTextSize = 12f
            sliceSpace = 5f
        }
        requireView().findViewById<PieChart>(R.id.pieChart).invalidate()
    }

    /**
     * Builds a new dialog each time a department listing arrives. The width is 90% of the screen,
     * so 1080px gives 972px, and the height wraps the content.
     */
    private fun customDeptDialog(context: Context) {
        dialog = Dialog(context, R.style.TransparentDilaog)
        val screenWidth = resources.displayMetrics.widthPixels
        val dialogWidth = (screenWidth * 0.9).toInt()
        val screenHeight = resources.displayMetrics.heightPixels

        dialog?.apply {
            setCancelable(false)
            setContentView(R.layout.custom_dialog_enterprise_listing)
            window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            findViewById<AppCompatImageButton>(R.id.ib_close).setOnClickListener {
                dialog?.dismiss()
            }
            // Passing this fragment routes item taps to itemDeptClickListener.
            departmentAdapter = DepartmentAdapter(deptList, this@AnalysisFragment)
            val recyclerView = findViewById<RecyclerView>(R.id.recycle_enterprise)
            val anyView = findViewById<TextView>(R.id.text_dialog_title)
            setCanceledOnTouchOutside(true)
            anyView.text = getString(R.string.select_your_department)
            recyclerView.adapter = departmentAdapter
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            var noDataText = findViewById<LinearLayout>(R.id.noDataLayout)
            // An empty department list shows the no-data layout instead of rows.
            if (deptList.size == 0) {
                noDataText.visibility = View.VISIBLE
            } else {
                noDataText.visibility = View.GONE
            }
        }
    }

    /**
     * The title and id change only for a different department, but the count is requested even
     * when the same one is picked again. The chart is emptied after the request is issued, and the
     * assetCount observer refills it on success.
     */
    override fun itemDeptClickListener(position: Int) {
        dialog?.dismiss()
        if (deptList[position].department != selectedDepartmentId) {
            requireView().findViewById<TextDropDownView>(R.id.text_asset_dept)
                .setTitleText(deptList[position].departmentName)

            selectedDepartmentId = deptList[position].department
        }
        getAssetCount(selectedDepartmentId)
        clearPieChart()
    }

    /**
     * This dialog fixes both sizes at 90% of the screen, so a 1080x1920 screen gives 972x1728.
     */
    private fun customEnterPriseDialog(context: Context) {
        enterprisedialog = Dialog(context, R.style.TransparentDilaog)
        val screenWidth = resources.displayMetrics.widthPixels
        val dialogWidth = (screenWidth * 0.9).toInt()
        val screenHeight = resources.displayMetrics.heightPixels
        val dialogHeight = (screenHeight * 0.9).toInt()

        enterprisedialog?.apply {
            setCancelable(false)
            setContentView(R.layout.custom_dialog_enterprise_listing)
            window?.setLayout(dialogWidth, dialogHeight)
            findViewById<AppCompatImageButton>(R.id.ib_close).setOnClickListener {
                enterprisedialog?.dismiss()
            }
            val adapter = EnterpriseAdapter(enterpriseList,
                object : EnterpriseAdapter.ItemClick {
                    override fun enterpriseItemClickListener(position: Int) {
                        // Choosing a different enterprise resets the site and department titles,
                        // ids, lists and chart data. Re-choosing the same enterprise keeps them.
                        if (enterpriseList[position].customerID != selectedEnterpriseId) {

                            selectedEnterpriseId = enterpriseList[position].customerID
                            requireView().findViewById<TextDropDownView>(R.id.text_home_site)
                                .setTitleText("")
                            requireView().findViewById<TextDropDownView>(R.id.text_asset_dept)
                                .setTitleText("")
                            selectedDepartmentId = 0
                            selectedSiteId = 0
                            siteList.clear()
                            deptList.clear()
                            pieDataSet?.clear()
                        }

                        // Whatever was picked, the department row is hidden and the site row shown
                        // until a site is chosen.
                        updateDepVisibility(false)
                        updateSiteVisibility(true)
                        requireView().findViewById<TextDropDownView>(R.id.text_home_enterprise)
                            .setTitleText(enterpriseList[position].customerName)
                        enterprisedialog?.dismiss()

                        // Sites are fetched again on every pick. The asset count is re-requested
                        // only if a department is still selected, which can only happen when the
                        // same enterprise was chosen again.
                        getSiteListing()
                        if (selectedDepartmentId != 0) getAssetCount(selectedDepartmentId)
                    }
                })
            val recyclerView = findViewById<RecyclerView>(R.id.recycle_enterprise)
            val anyView = findViewById<TextView>(R.id.text_dialog_title)
            setCanceledOnTouchOutside(true)
            anyView.text = getString(R.string.select_enterprise)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            var noDataText = findViewById<LinearLayout>(R.id.noDataLayout)
            if (enterpriseList.size == 0) {
                noDataText.visibility = View.VISIBLE
            } else {
                noDataText.visibility = View.GONE
            }
        }
    }

    /**
     * Sized to 80% of the screen width, narrower than the other two dialogs.
     */
    private fun customSiteDialog(context: Context) {
        siteDialog = Dialog(context, R.style.TransparentDilaog)
        val screenWidth = resources.displayMetrics.widthPixels
        val dialogWidth = (screenWidth * 0.8).toInt()
        val screenHeight = resources.displayMetrics.heightPixels

        siteDialog?.apply {
            setCancelable(false)
            setContentView(R.layout.custom_dialog_enterprise_listing)
            window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            setCanceledOnTouchOutside(true)
            findViewById<AppCompatImageButton>(R.id.ib_close).setOnClickListener {
                siteDialog?.dismiss()
            }
            val anyView = findViewById<TextView>(R.id.text_dialog_title)
            anyView.text = getString(R.string.select_your_site)
            var noDataText = findViewById<LinearLayout>(R.id.noDataLayout)
            val adapter =
                SiteAdapter(siteList, object : SiteAdapter.ItemClick {
                    override fun siteItemClickListener(position: Int) {
                        // A different site resets the department title, id, list and chart data;
                        // the same site keeps the department id.
                        if (siteList[position].siteID != selectedSiteId) {
                            selectedSiteId = siteList[position].siteID
                            requireView().findViewById<TextDropDownView>(R.id.text_asset_dept)
                                .setTitleText("")
                            selectedDepartmentId = 0
                            deptList.clear()
                            pieDataSet?.clear()
                        }
                        // The chart is emptied on every site pick, even when the same site is
                        // chosen again.
                        clearPieChart()
                        updateDepVisibility(true)
                        requireView().findViewById<TextDropDownView>(R.id.text_home_site)
                            .setTitleText(siteList[position].siteName)
                        siteDialog?.dismiss()

                        // The departments for the newly stored selectedSiteId refill the
                        // department dialog through deptLiveData.
                        getDepartmentListing()
                    }
                })
            val recyclerView = findViewById<RecyclerView>(R.id.recycle_enterprise)

            // An empty site list shows the no-data layout.
            if (siteList.size > 0) {
                noDataText.visibility = View.GONE
            } else {
                noDataText.visibility = View.VISIBLE
            }
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
        }
    }
}
