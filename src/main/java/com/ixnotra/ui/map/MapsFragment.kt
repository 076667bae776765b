/*
 * Shows a Google map that drills down through three levels: enterprises, then the sites of a
 * chosen enterprise, then the departments of a chosen site. Once the map is ready, the callback
 * requests the enterprise listing and registers one LiveData observer per level. Each observer
 * refills its list and redraws markers coloured by status, and each marker's tag holds an
 * InfoWindowDataEnterprise. Tapping an info window stores the selection in the cache, clears the
 * map, moves `level` forward and requests the next listing. Back, from the system or the toolbar
 * home button, moves `level` back one step or leaves the screen at level 0.
 */
package com.ixnotra.ui.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory.HUE_GREEN
import com.google.android.gms.maps.model.BitmapDescriptorFactory.HUE_RED
import com.google.android.gms.maps.model.BitmapDescriptorFactory.HUE_YELLOW
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.AddAssetTable
import com.ixnotra.ui.home.requestData.SiteRequestData
import com.ixnotra.ui.home.responseData.DepartmentTable
import com.ixnotra.ui.home.responseData.EnterpriseResult
import com.ixnotra.ui.map.models.InfoWindowDataEnterprise
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.IxnoTraCache
import javax.inject.Inject

class MapsFragment : BaseFragment<MapViewModel>(), GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener {

    /**
     * Assigned only in the map-ready callback. The process methods, onInfoWindowClick and back
     * handling at levels 1 and 2 all use it, so they depend on that callback having run first.
     */
    private lateinit var mGoogleMap: GoogleMap
    /**
     * Current depth: 0 is enterprises, 1 is sites, 2 is departments. The shown code only ever sets
     * it to one of these three values, and it picks the branch in onInfoWindowClick and
     * backPressedWork.
     */
    private var level = 0
    /**
     * Holds only the marker added most recently. A non-null value is taken to mean the map has
     * markers, and then clear() removes all of them, not just this one.
     */
    private var marker: Marker? = null
    /**
     * The three lists are emptied and refilled whenever their observer fires. onInfoWindowClick
     * scans them to turn a clicked marker's ID back into an ID and a name.
     */
    private var enterpriseList: ArrayList<EnterpriseResult> = ArrayList()
    private var siteList: ArrayList<DepartmentTable> = ArrayList()
    private var departmentList: ArrayList<AddAssetTable> = ArrayList()

    /**
     * Filled by the inject call in onViewCreated, which must run before any listing request reads
     * tokens or IDs from it.
     */
    @Inject
    lateinit var cache: IxnoTraCache


    /**
     * Runs when the map is ready. If markers exist from an earlier map, they are removed from the
     * map still held before the new one replaces it. The observers are registered here, so no data
     * is drawn before a map exists.
     */
    private val callback = OnMapReadyCallback { googleMap ->
        if (marker != null) {
            marker?.remove()
            mGoogleMap.clear()
        }
        mGoogleMap = googleMap
        mGoogleMap.setOnInfoWindowClickListener(this)
        // Requesting before observing still works, because LiveData hands its latest value to an
        // observer once that observer is active.
        getEnterpriseListing()
        observerEnterPriseList()
        observerSiteList()
        observerDepartmentList()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_maps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before the view model setup and before the map callback, both of
        // which may use the cache.
        getAppComponent().inject(this)
        initViewModel(MapViewModel::class.java)
        recordScreenView("MapsFragment")

        // The map lives as a child fragment of fragment_maps. If it is not found, getMapAsync is
        // never called and nothing loads.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(callback)
        // Needed so that onOptionsItemSelected receives the toolbar home item.
        setHasOptionsMenu(true)
        onClickListener()
    }

    private fun onClickListener() {
        // This callback is tied to the view lifecycle, so it is removed with the view. Because it
        // is created enabled, it takes every back press, and level 0 therefore has to pop the
        // navigation stack itself.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressedWork()
                }
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) button takes the same level-aware path as system back. Other items go to
        // the default handling.
        return when (item.itemId) {
            android.R.id.home -> {
                backPressedWork()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun getEnterpriseListing() {
        // When offline, nothing is requested and the map keeps what it shows. A missing token
        // becomes "" and a missing userID becomes 0. A userID that is not numeric makes toInt
        // throw NumberFormatException.
        if (CheckNetworkConnection.isOnline(context)) {
            val authToken = cache.getString("accessToken") ?: ""
            val userID = cache.getString("userID")?.toInt() ?: 0
            mViewModel.getEnterpriseListing(authToken, userID)
        }
    }

    private fun getSiteListing(siteRequestModel: SiteRequestData) {
        // Uses the same online check as the enterprise request, and a missing token is sent as "".
        if (CheckNetworkConnection.isOnline(context)) {
            val authToken = cache.getString("accessToken")
            mViewModel.getSiteListing(authToken ?: "", siteRequestModel)

        }
    }

    private fun getDepartmentListing(departmentRequestData: DepartmentRequestData) {
        if (CheckNetworkConnection.isOnline(context)) {
            val authToken = cache.getString("accessToken")
            mViewModel.getDepartmentListing(authToken ?: "", departmentRequestData)
        }
    }


    /**
     * A null emission is ignored. A response whose data or result is null leaves the list empty,
     * but processOnData still runs, so only the camera moves.
     */
    private fun observerEnterPriseList() {
        mViewModel.enterpriseLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                enterpriseList.clear()
                it.data?.result?.let { result -> enterpriseList.addAll(result) }
                processOnData()
            }
        })
    }

    private fun observerSiteList() {
        // Reads sites from result.table, not directly from result as the enterprise observer does.
        mViewModel.siteLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                siteList.clear()
                it.data?.result?.table?.let { table -> siteList.addAll(table) }
                processOnSiteData()
            }
        })
    }

    private fun observerDepartmentList() {
        // Reads departments from result.table, like the site observer.
        mViewModel.departmentLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                departmentList.clear()
                it.data?.result?.table?.let { table -> departmentList.addAll(table) }
                processOnDepartmentData()
            }
        })
    }


    /**
     * Draws one marker per department. Status "Y" gives yellow, "G" gives green, and "R" or any
     * other value keeps the red default. Each marker's tag carries the info window data, with
     * totalSites and totalDepartments left blank.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private fun processOnDepartmentData() {
        for (i in departmentList.indices) {
            val lat = departmentList[i].latitude
            val long = departmentList[i].longitude
            val latLng = LatLng(lat, long)
            var markerColor = BitmapDescriptorFactory.defaultMarker(HUE_RED)
            when (departmentList[i].status) {
                "Y" -> {
                    markerColor = BitmapDescriptorFactory.defaultMarker(HUE_YELLOW)
                }
                "G" -> {
                    markerColor = BitmapDescriptorFactory.defaultMarker(HUE_GREEN)
                }
                "R" -> {
                    markerColor = BitmapDescriptorFactory.defaultMarker(HUE_RED)
                }
            }
            val infoData = InfoWindowDataEnterprise()
            // The customerID field carries the department's siteID, not a department ID.
            infoData.customerID = departmentList[i].siteID.toString()
            infoData.customerName = departmentList[i].departmentName
            infoData.location = departmentList[i].address
            infoData.contactPersonName = departmentList[i].contactPersonName
            infoData.contactEmail = departmentList[i].contactPersonEmail
            infoData.contactNumber = departmentList[i].contactPersonPhone
            infoData.totalSites = ""
            infoData.totalDepartments = ""
            infoData.totalDevices = departmentList[i].totalDevices.toString()
            infoData.nextLevelName = getString(R.string.goto_asset)

            // A new adapter is built and set on every pass, so the one from the last pass is the
            // one in use.
            val customInfoWindow = CustomInfoWindowGoogleMapEnterprise(context)
            mGoogleMap.setInfoWindowAdapter(customInfoWindow)
            // The field is overwritten on every pass, so after the loop it holds only the last
            // department's marker.
            marker = mGoogleMap.addMarker(
                MarkerOptions().title(departmentList[i].departmentName).icon(markerColor)
                    .position(latLng)
            )
            marker?.tag = infoData
        }

        val lat = cache.getString("latitude")?.toDouble() ?: 0.0
        val long = cache.getString("longitude")?.toDouble() ?: 0.0

        val cameraPosition = LatLng(lat, long)
        mGoogleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cameraPosition, 4.0f))

    }

    /**
     * Uses the same marker and camera steps as the department version, with site fields.
     * totalDepartments is filled, totalSites is blank, and customerID holds the siteID that the
     * level-1 click matches on.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private fun processOnSiteData() {
        for (i in siteList.indices) {
            val lat = siteList[i].latitude
            val long = siteList[i].longitude
            val latLng = LatLng(lat, long)
            var markerColor = BitmapDescriptorFactory.defaultMarker(HUE_RED)
            when (siteList[i].status) {
                "Y" -> {
                    markerColor = BitmapDescriptorFactory.defaultMarker(HUE_YELLOW)
                }
                "G" -> {
                    markerColor = BitmapDescriptorFactory.defaultMarker(HUE_GREEN)
                }
                "R" -> {
                    markerColor = BitmapDescriptorFactory.defaultMarker(HUE_RED)
                }
            }
            val infoData = InfoWindowDataEnterprise()
            infoData.customerID = siteList[i].siteID.toString()
            infoData.customerName = siteList[i].siteName
            infoData.location = siteList[i].address
            infoData.contactPersonName = siteList[i].contactPersonName
            infoData.contactEmail = siteList[i].contactPersonEmail
            infoData.contactNumber = siteList[i].contactPersonPhone
            infoData.totalSites = ""
            infoData.totalDepartments = siteList[i].totalDepartments.toString()
            infoData.totalDevices = siteList[i].totalDevices.toString()
            infoData.nextLevelName = getString(R.string.goto_department)

            val customInfoWindow = CustomInfoWindowGoogleMapEnterprise(context)
            mGoogleMap.setInfoWindowAdapter(customInfoWindow)
            marker = mGoogleMap.addMarker(
                MarkerOptions().title(siteList[i].siteName).icon(markerColor)
                    .position(latLng)
            )
            marker?.tag = infoData
        }

        val lat = cache.getString("latitude")?.toDouble() ?: 0.0
        val long = cache.getString("longitude")?.toDouble() ?: 0.0

        val cameraPosition = LatLng(lat, long)
        mGoogleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cameraPosition, 4.0f))

    }

    /**
     * Enterprise version of the same drawing. totalSites is filled, totalDepartments is blank, and
     * customerID holds the enterprise's customerID that the level-0 click matches on.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private fun processOnData() {
        for (i in enterpriseList.indices) {
            val lat = enterpriseList[i].latitude
            val long = enterpriseList[i].longitude
            val latLng = LatLng(lat, long)
            var markerColor = BitmapDescriptorFactory.defaultMarker(HUE_RED)
            when (enterpriseList[i].status) {
                "Y" -> {
                    markerColor = BitmapDescriptorFactory.defaultMarker(HUE_YELLOW)
                }
                "G" -> {
                    markerColor = BitmapDescriptorFactory.defaultMarker(HUE_GREEN)
                }
                "R" -> {
                    markerColor = BitmapDescriptorFactory.defaultMarker(HUE_RED)
                }
            }
            val infoData = InfoWindowDataEnterprise()
            infoData.customerID = enterpriseList[i].customerID.toString()
            infoData.customerName = enterpriseList[i].customerName
            infoData.location = enterpriseList[i].customerAddress
            infoData.contactPersonName = enterpriseList[i].contactPersonName
            infoData.contactEmail = enterpriseList[i].contactPersonEmail
            infoData.contactNumber = enterpriseList[i].contactPersonPhone
            infoData.totalSites = enterpriseList[i].totalSites.toString()
            infoData.totalDepartments = ""
            infoData.totalDevices = enterpriseList[i].totalDevices.toString()
            infoData.nextLevelName = getString(R.string.goto_site)


            val customInfoWindow = CustomInfoWindowGoogleMapEnterprise(context)
            mGoogleMap.setInfoWindowAdapter(customInfoWindow)
            marker = mGoogleMap.addMarker(
                MarkerOptions().title(enterpriseList[i].customerName).icon(markerColor)
                    .position(latLng)
            )
            marker?.tag = infoData
        }
        //Setting the zooming
        if (this::mGoogleMap.isInitialized) {
            val lat = cache.getString("latitude")?.toDouble() ?: 0.0
            val long = cache.getString("longitude")?.toDouble() ?: 0.0
            val cameraPosition = LatLng(lat, long)
            mGoogleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cameraPosition, 4.0f))

        }
    }

    override fun onMarkerClick(p0: Marker): Boolean {
        TODO("Not yet implemented")
    }

    override fun onInfoWindowClick(clickedMarker: Marker) {
        // The tags set in this class are always InfoWindowDataEnterprise. If the tag is null,
        // infoData is null, no ID matches, and the defaults "0" and "" are stored.
        val infoData = clickedMarker.tag as InfoWindowDataEnterprise?

        when (level) {
            0 -> {
                var enterpriseId = "0"
                var enterpriseName = ""
                // A linear scan that compares IDs as strings, case-sensitively. If several entries
                // match, the last one wins. For example, a clicked customerID of "12" matches the
                // enterprise whose customerID is 12, so enterpriseId becomes "12".
                for (i in 0 until enterpriseList.size) {
                    if (enterpriseList[i].customerID.toString()
                            .equals(infoData?.customerID, false)
                    ) {
                        enterpriseId = enterpriseList[i].customerID.toString()
                        enterpriseName = enterpriseList[i].customerName
                    }
                }
                // A new enterprise blanks the site and department, as the dashboard's picker does.
                if (enterpriseId != cache.getString("enterpriseID")) {
                    cache.setString("siteID", "")
                    cache.setString("siteName", "")
                    cache.setString("deptID", "")
                    cache.setString("deptName", "")
                }
                cache.setString("enterpriseID", enterpriseId)
                cache.setString("enterpriseName", enterpriseName)
                // If userID is missing, the safe call yields null, and toString() turns that into
                // the text "null".
                val userId = cache.getString("userID")?.toInt().toString()
                val siteRequestModel = SiteRequestData(userId, enterpriseId)

                // Clearing the map before the request keeps enterprise markers from mixing with
                // the site markers the observer will draw.
                if (marker != null) {
                    marker?.remove()
                    mGoogleMap.clear()
                }

                mGoogleMap.setOnInfoWindowClickListener(this)
                // The level moves before the request, so the next back press or click treats the
                // new markers as sites.
                level = 1
                setTitle(this, getString(R.string.site))
                getSiteListing(siteRequestModel)
            }
            // Level 1 resolves the clicked site the same way, then requests that site's
            // departments. Level 2 has no branch, so a click on a department's info window changes
            // nothing here.
            1 -> {
                var siteId = "0"
                var siteName = ""
                for (i in 0 until siteList.size) {
                    if (siteList[i].siteID.toString().equals(infoData?.customerID, false)) {
                        siteId = siteList[i].siteID.toString()
                        siteName = siteList[i].siteName
                    }
                }
                // Stored for later screens, with its name, and the department is blanked. Its
                // customerID came from the department's siteID.
                cache.setString("siteID", siteId)
                cache.setString("siteName", siteName)
                cache.setString("deptID", "")
                cache.setString("deptName", "")
                val userId = cache.getString("userID")?.toInt().toString()
                // Despite its name, this builds a department request keyed by userId and the
                // chosen siteId.
                val siteRequestModel = DepartmentRequestData(userId, siteId)
                if (marker != null) {
                    marker?.remove()
                    mGoogleMap.clear()
                }

                // From here on, back returns to sites.
                level = 2
                mGoogleMap.setOnInfoWindowClickListener(this)
                setTitle(this, getString(R.string.department))
                getDepartmentListing(siteRequestModel)
            }
        }


    }

    /**
     * Sets the title only when the host is an AppCompatActivity with a support action bar.
     * Otherwise the call does nothing.
     */
    private fun setTitle(fragment: Fragment, title: String) {
        val activity = fragment.activity
        if (activity is AppCompatActivity) {
            val ab: ActionBar? = activity.supportActionBar
            ab?.title = title
        }
    }

    /**
     * Undoes one drill-down step according to `level`. It is shared by system back and the toolbar
     * home item.
     */
    fun backPressedWork() {
        when (level) {
            0 -> {
                // At the top level, back leaves this screen through the navigation back stack.
                findNavController().popBackStack()

            }
            1 -> {
                // Going back to enterprises reloads the whole enterprise listing instead of
                // reusing enterpriseList.
                level = 0
                if (marker != null) {
                    marker?.remove()
                    mGoogleMap.clear()
                }
                setTitle(this, getString(R.string.enterprise))
                mGoogleMap.setOnInfoWindowClickListener(this)
                getEnterpriseListing()
            }
            2 -> {
                level = 1
                // The site request is rebuilt from the cache, because the level-0 click stored
                // enterpriseID. If that key is missing, toString() gives "null".
                val userId = cache.getString("userID")?.toInt().toString()
                val enterpriseId = cache.getString("enterpriseID").toString()

                val siteRequestModel = SiteRequestData(userId, enterpriseId)

                if (marker != null) {
                    marker?.remove()
                    mGoogleMap.clear()
                }
                mGoogleMap.setOnInfoWindowClickListener(this)
                level = 1
                setTitle(this, getString(R.string.site))
                getSiteListing(siteRequestModel)
            }
        }

    }


}
