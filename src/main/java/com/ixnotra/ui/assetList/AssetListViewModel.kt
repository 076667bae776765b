/*
 * Loads asset, department, enterprise and site listings from DashboardRepository inside
 * viewModelScope, and posts each outcome as a Resource on its own SingleLiveEvent. Asset and
 * department loads post LOADING first, then SUCCESS with the response or ERROR with the exception
 * message. Enterprise and site loads post only SUCCESS or ERROR, and an HttpException also passes
 * on its HTTP status code. Each method returns the launched Job so a caller can cancel or wait on
 * it, and viewModelScope cancels any load still running when the ViewModel is cleared. The three
 * selected-ID fields hold the current picks and each starts at 0.
 */
package com.ixnotra.ui.assetList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.DepartmentResponse
import com.ixnotra.ui.assetList.requestData.AssetListRequestData
import com.ixnotra.ui.assetList.responseData.AssetListResponse
import com.ixnotra.ui.home.requestData.SiteRequestData
import com.ixnotra.ui.home.responseData.EnterpriseResponse
import com.ixnotra.ui.home.responseData.SiteResponse
import com.ixnotra.utils.IxnoTraCache

import java.net.SocketTimeoutException
import retrofit2.HttpException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AssetListViewModel @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository,
) : ViewModel() {
    val selectedEnterpriseId = MutableLiveData<Int>(0)
    val selectedSiteId = MutableLiveData<Int>(0)
    val selectedDepartmentId = MutableLiveData<Int>(0)

    /**
     * Each request type has its own stream, so results from loads running at the same time never
     * overwrite each other.
     */
    val deviceLiveData = SingleLiveEvent<Resource<AssetListResponse>>()
    val deptLiveData = SingleLiveEvent<Resource<DepartmentResponse>>()
    val enterpriseLiveData = SingleLiveEvent<Resource<EnterpriseResponse>>()
    val siteLiveData = SingleLiveEvent<Resource<SiteResponse>>()

   
    fun getAssetListing(assetListRequestData: AssetListRequestData): Job =
        viewModelScope.launch {
            try {
                // postValue hands the value to the main thread, so these updates work whichever
                // thread the coroutine resumes on.
                deviceLiveData.postValue(Resource(Status.LOADING, null, "", 0))
                val response = repository.getAssetListing(assetListRequestData)
                deviceLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
            } catch (e: Exception) {
                // Every failure, whether a timeout, an HTTP error or something else, becomes ERROR
                // with the exception's message, which can be null, and the code field is always 0
                // here.
                deviceLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            }

        }

    fun getDepartmentListing(departmentRequestData: DepartmentRequestData): Job =
        viewModelScope.launch {
            try {
                deptLiveData.postValue(Resource(Status.LOADING, null, "", 0))
                val response = repository.getDepartmentListing(departmentRequestData)
                deptLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
            } catch (e: Exception) {
                if (e is SocketTimeoutException) {
                    deptLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
                } else {
                    deptLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
                }
            }

        }
    fun getEnterpriseListing(userId: Int): Job =
        viewModelScope.launch {
            try {
                // No LOADING state is posted for this call, so observers see only the final
                // SUCCESS or ERROR.
                val response = repository.getEnterpriseList(userId)
                enterpriseLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
            } catch (e: Exception) {
                if (e is SocketTimeoutException) {
                    enterpriseLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
                } else {
                    // The safe cast keeps the code at 0 for anything that isn't an HttpException;
                    // an HTTP 401 reply, for example, arrives in the Resource as 401.
                    enterpriseLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
                }
            }

        }
    fun getSiteListing(siteRequestData: SiteRequestData): Job =
        viewModelScope.launch {
            try {
                val response = repository.getSiteListing(siteRequestData)
                siteLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
            } catch (e: Exception) {
                if (e is SocketTimeoutException) {
                    siteLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
                } else {
                    // Same rule as the enterprise load: an HttpException passes on its status
                    // code, and timeouts and any other failures give 0.
                    siteLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
                }
            }

        }
}
