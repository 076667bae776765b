/*
 * Runs the home dashboard: a map centred on cached coordinates, pickers for enterprise and site,
 * and shortcuts to the QR scanner, component scanning, adding assets, the maps screen and
 * analysis. onViewCreated injects dependencies, registers the LiveData observers and asks
 * HomeViewModel for the enterprise list and version info. The observers fill enterpriseList and
 * siteList and then build or show the matching dialogs. Choices are kept in IxnoTraCache: picking
 * an enterprise clears the cached site and department, and picking a site clears the department.
 * The site list is fetched on the first site click and then reused until the enterprise changes.
 */
package com.ixnotra.ui.home

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.MainActivity
import com.ixnotra.ui.adapter.EnterpriseAdapter
import com.ixnotra.ui.adapter.SiteAdapter
import com.ixnotra.ui.home.requestData.SiteRequestData
import com.ixnotra.ui.home.responseData.DepartmentTable
import com.ixnotra.ui.home.responseData.EnterpriseResult
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.bottomSheet.BottomSheetAssetComponent
import com.ixnotra.utils.views.TextDropDownView
import com.ixnotra.utils.cameraPermission
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.showSnack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

/**
 * Implements the map callback and both adapter click callbacks, so the map and the two list
 * dialogs report back to this fragment.
 */
class HomeFragment : BaseFragment<HomeViewModel>(),
    OnMapReadyCallback, EnterpriseAdapter.ItemClick, SiteAdapter.ItemClick {

    private val TAG = "HomeFragment"

    @Inject
    lateinit var cache: IxnoTraCache
    /**
     * Assigned only in onMapReady, so it must not be read before the map has loaded.
     */
    private lateinit var googleMap: GoogleMap
    var mapFragment: SupportMapFragment? = null
    /**
     * Rebuilt from each successful enterprise response, sorted by customer name;
     * enterpriseItemClickListener indexes into it by adapter position.
     */
    var enterpriseList: ArrayList<EnterpriseResult> = ArrayList()
    var enterpriseAdapter: EnterpriseAdapter? = null
    /**
     * Emptied whenever the enterprise changes, so an empty list is what makes the next site click
     * fetch again.
     */
    var siteList: ArrayList<DepartmentTable> = ArrayList()
    var siteAdapter: SiteAdapter? = null
    /**
     * Stays null until the first enterprise response succeeds, so tapping the enterprise field
     * before then shows nothing.
     */
    var dialog: Dialog? = null
    var siteDialog: Dialog? = null
    /**
     * Zero means no enterprise chosen yet; it is compared with the cached id and with clicked
     * customer ids to detect a real change.
     */
    var selectedEnterpriseId = 0
    /**
     * Points at the no-data panel inside siteDialog, so the site observer can toggle it after each
     * fetch.
     */
    var textSiteNoData : LinearLayout? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.fragment_home, container, false)
        return root
    }


    /**
     * The order matters: injection must come before anything reads cache or mViewModel. Observers
     * are registered before the enterprise request is sent. The site dialog is built before any
     * site tap can show it.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        getAppComponent().inject(this)
        initViewModel(HomeViewModel::class.java)
        recordScreenView("HomeFragment")
        MainActivity.setAssetListFlag(0)

        // The map is a child fragment of this layout, so it is looked up through
        // childFragmentManager; if it is absent, onMapReady is never called.
        val fragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?

        fragment?.getMapAsync(this)
        setClickListener()
        // Sent before its observer exists; LiveData keeps the latest value and delivers it once
        // the observer is attached and active.
        mViewModel.getVersionUpdate()
        observerEnterPriseList()
        getEnterpriseListing(view)
        customSiteDialog(view.context)
    }

    override fun onStart() {
        super.onStart()
    }
    /**
     * Restores the cached enterprise and site titles, syncs selectedEnterpriseId with the cache,
     * and wires every tap target on the screen.
     */
    private fun setClickListener() {
        //set enterprise name
        if (!cache.getString("enterpriseID").isNullOrEmpty()) {
            requireView()
                .findViewById<TextDropDownView>(R.id.text_home_enterprise)
                .setTitleText(cache.getString("enterpriseName"))
            // Cached ids must be decimal integers; toInt throws on anything else. The empty case
            // is excluded by the check above. Sites fetched for another enterprise are dropped.
            if (cache.getString("enterpriseID")?.toInt() != selectedEnterpriseId) siteList.clear()
            selectedEnterpriseId =
                cache.getString("enterpriseID")?.toInt() ?: 0
        }
        // Only the title is restored here; siteList itself is filled later by a fetch on the first
        // site tap.
        if (!cache.getString("siteID").isNullOrEmpty()) {
            requireView()
                .findViewById<TextDropDownView>(R.id.text_home_site)
                .setTitleText(cache.getString("siteName"))

        }
        //Barcode scanner clicked
        requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            openBarCodeReader()
        }
        requireView().findViewById<AppCompatImageView>(R.id.image_overlay).setOnClickListener {
            findNavController().navigate(R.id.action_nav_dashboard_to_mapsFragment)
        }
        requireView().findViewById<CardView>(R.id.card_set_preference).setOnClickListener {
            findNavController().navigate(R.id.action_nav_dashboard_to_analysisFragment)

        }
        //Add asset clicked
        requireView().findViewById<CardView>(R.id.card_add_asset).setOnClickListener {

            addAssetComponentNavigation()
         }
        //Enterprise Listing clicked
        requireView().findViewById<TextDropDownView>(R.id.text_home_enterprise).setOnClickListener {
            // Shows whatever dialog the last successful enterprise response built, or nothing if
            // none has arrived yet.
            dialog?.show()
        }
        //Add Component Clicked
        requireView().findViewById<CardView>(R.id.card_add_component).setOnClickListener {
            // Clears any previously chosen BLE device before the scan flow starts, so the cache
            // does not hold a stale device.
            cache.setString("BLEName", "")
            cache.setString("BLEAddress", "")
            val qrCodeList = ArrayList<Any>()
            // Passes an empty code list and flags that the scan was started from the home screen.
            val args = bundleOf(
                "isFromHomeScreen" to true,
                "QrCodeList" to qrCodeList)
            findNavController().navigate(R.id.action_ScanDevicesFragment, args)
            val deviceDirectionsAction = HomeFragmentDirections.actionNavDashboardToMonitorFragment(
                cache.getString("BLEName") ?: "3c:24:8f:c5:8b:c4",
                "1082",
                "957",
                cache.getString("BLEAddress") ?: "3c:24:8f:c5:8b:c4",
                85,
                false,
                false)
        }

        //Site clicked
        requireView().findViewById<TextDropDownView>(R.id.text_home_site).setOnClickListener {
            // A site can only be chosen after an enterprise, because the site request is keyed by
            // selectedEnterpriseId.
            if (!cache.getString("enterpriseID").isNullOrEmpty()) {
                // An empty list triggers a fetch, and the site observer then opens the dialog. For
                // an enterprise with zero sites, each tap fetches again and shows the no-data
                // panel.
                if (siteList.size == 0)
                    getSiteListing(it)
                else {
                    siteDialog?.show()
                }
            } else {
                showSnack(requireView().findViewById(R.id.text_home_site), getString(R.string.please_select_the_enterprise_before_selecting_site))
            }

        }


    }

    private fun addAssetComponentNavigation() {
        showAssetComponentBottomSheet()
    }

    /*
     *function to process api call for Enterprise list
     */
    private fun getEnterpriseListing(view: View) {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getEnterpriseListing(
                cache.getString("userID")?.toInt() ?: 0
            )
        } else
            CheckNetworkConnection.showNetworkError(view)
    }
    /*
    *function to process api call for Site list
    */
    private fun getSiteListing(view: View) {
        if (CheckNetworkConnection.isOnline(context)) {
            val siteRequestData = SiteRequestData(
                cache.getString("userID").toString(),
                selectedEnterpriseId.toString()
            )
            mViewModel.getSiteListing(siteRequestData)
        } else
            CheckNetworkConnection.showNetworkError(view)
    }

    /*
    *function to process api response and set list to adapter
    */
    private fun observerEnterPriseList() {
        mViewModel.getEnterpriseLiveData().observe(viewLifecycleOwner) {
            val response = it
            when (response.status) {
                Status.SUCCESS -> {
                    // The list is cleared even if the result is null, so a success with no data
                    // leaves the dialog showing its no-data panel.
                    enterpriseList.clear()
                    val sortedEnterprises = response.data?.result?.sortedBy { result -> result.customerName }
                    if (sortedEnterprises != null)
                        enterpriseList.addAll(sortedEnterprises)
                    // The enterprise dialog is rebuilt from scratch on each success, which also
                    // creates a new adapter over the refreshed list.
                    context?.let { it1 -> customEnterPriseDialog(it1) }
                }
                else -> {
                    // Error handling needs a context, so it is skipped when the fragment is
                    // detached.
                    if (context != null)
                        handleErrorCode(requireContext(), response.code ?: 0, response.message?: "", cache)
                }
            }
        }

        mViewModel.getSiteLiveData().observe(viewLifecycleOwner) {
            val response = it
            when (response.status) {
                Status.SUCCESS -> {
                    siteList.clear()
                    // The site tables are sorted by site name before they are copied in, so
                    // positions in siteList match the order the dialog shows.
                    val tablles = response.data?.result?.table?.sortedBy { table -> table.siteName }
                    if (tablles != null)
                        siteList.addAll(tablles)
                    // Null-safe because siteAdapter only exists once customSiteDialog has run.
                    siteAdapter?.notifyDataSetChanged()
                    if (siteList.size == 0)
                        textSiteNoData?.visibility = View.VISIBLE
                    else
                        textSiteNoData?.visibility = View.GONE
                    // The dialog opens after every successful fetch, which is how the first site
                    // tap ends up showing it.
                    siteDialog?.show()
                }
                else -> {
                    if (context != null)
                        handleErrorCode(requireContext(), response.code ?: 0, response.message?: "", cache)
                }
            }
        }

        mViewModel.getVersionUpdateLiveData().observe(viewLifecycleOwner) { appUpdateResponse ->
            val response = appUpdateResponse
            when (response.status) {
                Status.SUCCESS -> {
                    // runCatching here is the plain stdlib extension with the scope as receiver;
                    // it runs at once on this thread and swallows any exception, including one
                    // from the non-null assertions or an empty result list.
                    CoroutineScope(Dispatchers.Main).runCatching {
                        // Returns early unless both message fields equal the success string. A
                        // null version falls back to the built-in version string, so no prompt
                        // appears. For example, a server version of "1.4" shows the prompt, while
                        // "1.3" or null does not.
                        var appVersion =
                            if (response.data?.message == getString(R.string.success) && response.data?.userMessage == getString(
                                    R.string.success
                                )
                            ) {
                                response.data!!.result!!.get(0)
                            } else {
                                return@runCatching
                            }?.appVersion ?: "1.3"
                        if ("1.3" != appVersion) {
                            showVersionUpdate("1.3")
                        }
                    }


                }
                else -> {

                }
            }
        }
    }
    /**
     * Offers two choices: open the store listing or dismiss. The versionName argument is not used
     * in the dialog text.
     */
    fun showVersionUpdate(versionName: String){
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.new_version))

        builder.setPositiveButton(getString(R.string.update_now)) { dialog, which ->
            try {
                // Tries the store app's URI scheme first. If no activity can handle it,
                // ActivityNotFoundException is caught and the store's web page is opened instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixnotra")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixnotra")))
            }
            dialog.dismiss()
        }

        builder.setNegativeButton(getString(R.string.update_later)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /*
     *function to open QR code scanner
     */
    private fun openBarCodeReader() {
        //check the camera permission
        if (context?.let { ActivityCompat.checkSelfPermission(it, Manifest.permission.CAMERA) } != PackageManager.PERMISSION_GRANTED)
            requestCameraPermission()
        else {
            val qrCodeList = ArrayList<Any>()
            var scanType = "ScanQrCode"
            // The scanner is told which scan mode to use and gets an empty list of codes.
            val args = bundleOf("ScanType" to scanType, "QrCodeList" to qrCodeList)
            findNavController().navigate(
                R.id.action_nav_dashboard_to_nav_qr_code,
                args
            )
        }
    }

    /*
    *function to ask user for camera permission
     */
    private fun requestCameraPermission() {
        val appContext = activity as AppCompatActivity
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // This returns false both before the first request and after a permanent denial. A
            // cached flag tells the two apart, so only the latter gets the settings dialog.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                cache.getString("cameraPermissionAsked").isNullOrEmpty()
            ) {
                // Set before the first request, so any later call that finds no rationale is
                // treated as a permanent denial.
                cache.setString("cameraPermissionAsked", "true")
                ActivityCompat.requestPermissions(
                    appContext,
                    cameraPermission,
                    102
                )
            } else {
                // Cannot be cancelled by tapping outside, so the user must pick either No or
                // Settings.
                val builder = AlertDialog.Builder(appContext)
                builder.setMessage(getString(R.string.rationale_permission))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(
                        getString(R.string.settings)
                    ) { _, _ ->
                        //open the app settings so the user can grant the permission
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", appContext.packageName, null)
                        appContext.startActivity(intent)
                    }
                val alert = builder.create()
                alert.show()
            }
        }
    }
    //user result from permission callback function
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 102) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                // On grant, this re-enters openBarCodeReader, which now passes its permission
                // check and navigates to the scanner.
                openBarCodeReader()
            else {
                // On denial, pressing OK finishes the host activity, not just this screen.
                val dialogClickListener =
                    DialogInterface.OnClickListener { _, _ ->
                        activity?.finish()
                    }
                android.app.AlertDialog.Builder(context)
                    .setTitle(getString(R.string.app_name))
                    .setMessage(R.string.no_camera_permission)
                    .setPositiveButton(R.string.ok, dialogClickListener)
                    .show()
            }
        }
    }

    //callback invoked when map is ready to user
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        val cachedLocation =
            LatLng(cache.getString("latitude")?.toDouble() ?: 0.0, cache.getString("longitude")?.toDouble() ?: 0.0)
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.addMarker(MarkerOptions().position(cachedLocation))
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cachedLocation, 10f))
    }

    /**
     * Builds a new enterprise dialog each time it is called and replaces the dialog field. It is
     * sized to 90% of the screen; for example, a 1080×2340 px display gives 972×2106.
     */
    private fun customEnterPriseDialog(context: Context) {
        dialog = Dialog(context, R.style.TransparentDilaog)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        // Set the custom layout as the dialog's UI component
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.9).toInt()
        dialog?.window?.setLayout(width, height)
        // The adapter gets this fragment as its click target, so a row tap calls
        // enterpriseItemClickListener with the row position.
        enterpriseAdapter = EnterpriseAdapter(this.enterpriseList, this)
        val recyclerView = dialog?.findViewById<RecyclerView>(R.id.recycle_enterprise) as RecyclerView
        val dialogTitle = dialog?.findViewById<TextView>(R.id.text_dialog_title) as TextView
        dialog?.setCanceledOnTouchOutside(true)

        dialogTitle.text = getString(R.string.select_enterprise)
        recyclerView.adapter = enterpriseAdapter

        recyclerView?.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false,
        )

        // This local hides the field of the same name and refers to the enterprise dialog's own
        // no-data panel; the field keeps pointing at the site dialog's panel.
        val textSiteNoData = dialog?.findViewById<LinearLayout>(R.id.linear_no_data_site_list) as LinearLayout
        if (enterpriseList.size == 0)
        textSiteNoData.visibility = View.VISIBLE
        else textSiteNoData.visibility = View.GONE
    }



    /*
    *Dialog for showing site list
     */
    private fun customSiteDialog(context: Context) {
        siteDialog = Dialog(context, R.style.TransparentDilaog)
        siteDialog?.setCancelable(false)
        siteDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
        // Set the custom layout as the dialog's UI component
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        val height = (resources.displayMetrics.heightPixels )
        siteDialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        siteDialog?.setCanceledOnTouchOutside(true)
        val dialogTitle = siteDialog?.findViewById<TextView>(R.id.text_dialog_title) as TextView
        dialogTitle.text = getString(R.string.select_your_site)
        // Saved in the field so the site observer can update this panel later without rebuilding
        // the dialog.
        textSiteNoData = siteDialog?.findViewById<LinearLayout>(R.id.linear_no_data_site_list) as LinearLayout
        siteAdapter = SiteAdapter(this.siteList, this)
        val recyclerView = siteDialog?.findViewById<RecyclerView>(R.id.recycle_enterprise) as RecyclerView
        // At creation siteList is normally still empty, so the no-data panel starts out visible
        // until a fetch fills the list.
        if (siteList.size > 0)
            textSiteNoData?.visibility = View.GONE
        else
            textSiteNoData?.visibility = View.VISIBLE
        recyclerView?.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false,
        )
        recyclerView?.adapter = siteAdapter
    }

     /**
      * Always closes the dialog. Choosing the enterprise that is already selected changes nothing
      * else.
      */
     override fun enterpriseItemClickListener(position: Int) {
        dialog?.dismiss()

        if (enterpriseList[position].customerID != selectedEnterpriseId) {
            requireView()
                .findViewById<TextDropDownView>(R.id.text_home_enterprise)
                .setTitleText(enterpriseList[position].customerName)
            // The new id and name are saved to the cache, so setClickListener restores them when
            // the view is created again.
            selectedEnterpriseId = enterpriseList[position].customerID
            cache.setString(
                "enterpriseID",
                enterpriseList[position].customerID.toString()
            )
            cache.setString(
                "enterpriseName",
                enterpriseList[position].customerName
            )
            //clear list of site
            siteList.clear()
            cache.setString("siteID", "")
            cache.setString("siteName", "")
            cache.setString("deptName", "")
            cache.setString("deptID", "")
            requireView().findViewById<TextDropDownView>(R.id.text_home_site)
                .setTitleText("")
        }
    }

     /**
      * Saves the chosen site and clears the cached department, because a department chosen earlier
      * may belong to a different site.
      */
     override fun siteItemClickListener(position: Int) {
         siteDialog?.dismiss()
        requireView()
            .findViewById<TextDropDownView>(R.id.text_home_site)
            .setTitleText(siteList[position].siteName)
        cache.setString(
            "siteID",
            siteList[position].siteID.toString()
        )
        cache.setString(
            "siteName",
            siteList[position].siteName
        )
         //reset department selection
         cache.setString("deptID", "")
         cache.setString("deptName", "")
    }

    /**
     * Shown on the activity's fragment manager rather than childFragmentManager, under the tag
     * "TAG".
     */
    private fun showAssetComponentBottomSheet() {
        val modalBottomSheet =
            BottomSheetAssetComponent()
        val manager = activity?.supportFragmentManager
        manager?.let { it1 -> modalBottomSheet.show(it1, "TAG") }
    }
}
