/*
 * Fetches analysis-screen data (enterprises, sites, departments, asset count and components) from
 * DashboardRepository and publishes each result on its own SingleLiveEvent. Each fetch method
 * launches a coroutine in viewModelScope, so the work is cancelled with the ViewModel, and the
 * returned Job lets a caller cancel or wait for one request. A success is wrapped in Resource with
 * Status.SUCCESS, an empty message and code 0. A failure becomes Status.ERROR with null data, the
 * exception message and an HTTP status code where one exists. The methods share no state and may
 * be called in any order.
 */
package com.ixnotra.ui.analysis

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.DepartmentResponse
import com.ixnotra.ui.analysis.responeData.AssetCountResponse
import com.ixnotra.ui.analysis.responeData.ComponentListAPIResponse
import com.ixnotra.ui.home.requestData.SiteRequestData
import com.ixnotra.ui.home.responseData.EnterpriseResponse
import com.ixnotra.ui.home.responseData.SiteResponse
import com.ixnotra.utils.IxnoTraCache

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.HttpException

class AnalyticsViewModel @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository
) : ViewModel() {
    /* Enterprise */
    val enterpriseLiveData = SingleLiveEvent<Resource<EnterpriseResponse>>()

    /* Site */
    val siteLiveData = SingleLiveEvent<Resource<SiteResponse>>()

    /* Dept */
    val deptLiveData = SingleLiveEvent<Resource<DepartmentResponse>>()

    /* Asset Count */
    val assetCountLiveData = SingleLiveEvent<Resource<AssetCountResponse>>()

    /* Component List */
    val componentListLiveData = SingleLiveEvent<Resource<ComponentListAPIResponse>>()

    /**
     * For Analysis Screen
     * get enterprise listing
     */
    fun getEnterpriseListing(userId: Int): Job = viewModelScope.launch {
        // Any exception from the repository call is caught here, so a failed request does not
        // crash the coroutine and the observer sees it only as an ERROR resource.
        try {
            val enterpriseListing = repository.getEnterpriseList(userId)
            // postValue is used because it is safe off the main thread; if several posts arrive
            // before the main thread handles them, only the last value is delivered.
            enterpriseLiveData.postValue(Resource(Status.SUCCESS, enterpriseListing, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                // A timeout carries no HTTP response, so the code is reported as 0.
                enterpriseLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                // For example, a 404 response arrives as HttpException and posts code 404; any
                // other exception type falls back to 0.
                enterpriseLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }

    /**
     * For Analysis Screen
     * get site listing
     */
    fun getSiteListing(siteRequestData: SiteRequestData): Job = viewModelScope.launch {
        try {
            // The request object is passed to the repository unchanged.
            val siteListing = repository.getSiteListing(siteRequestData)
            siteLiveData.postValue(Resource(Status.SUCCESS, siteListing, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                siteLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                siteLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }

    /**
     * For Analysis Screen
     * get department listing
     */
    fun getDepartmentListing(departmentRequestData: DepartmentRequestData): Job =
        viewModelScope.launch {
            try {
                // The result lands on deptLiveData, separate from the site and enterprise streams,
                // so observers of one list are not triggered by another.
                val deptListing = repository.getDepartmentListing(departmentRequestData)
                deptLiveData.postValue(Resource(Status.SUCCESS, deptListing, "", 0))
            } catch (e: Exception) {
                if (e is SocketTimeoutException) {
                    deptLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
                } else {
                    deptLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
                }
            }
        }

    /**
     * For Analysis Screen
     * get Asset Count
     */
    fun getAssetCount(userId: String, deptId: String): Job = viewModelScope.launch {
        try {
            // Both ids are strings here, unlike the Int userId taken by getEnterpriseListing.
            val assetCount = repository.getAssetCount(userId, deptId)
            assetCountLiveData.postValue(Resource(Status.SUCCESS, assetCount, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                assetCountLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                assetCountLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }

    /**
     * For Analysis Screen
     * get Component List
     */
    fun getComponentList(): Job = viewModelScope.launch {
        try {
            // Takes no arguments, so each call issues the same request again and posts a new
            // resource.
            val componentListAPIResponse = repository.getComponentListAPI()
            componentListLiveData.postValue(Resource(Status.SUCCESS, componentListAPIResponse, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                componentListLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                // Uses the same error mapping as the other fetches: the HTTP code when available,
                // otherwise 0.
                componentListLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }
}
