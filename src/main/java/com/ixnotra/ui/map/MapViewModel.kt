/*
 * Loads enterprise, site and department listings through the repository, each request in its own
 * coroutine in viewModelScope. Each method posts its outcome to its own SingleLiveEvent as a
 * Resource: SUCCESS with the response and code 0, or ERROR with no data, the exception message and
 * a code. The methods share no state and can be called in any order. Each call returns the
 * launched Job, so a caller can cancel one request without affecting the others.
 */
package com.ixnotra.ui.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.DepartmentResponse
import com.ixnotra.ui.home.requestData.SiteRequestData
import com.ixnotra.ui.home.responseData.EnterpriseResponse
import com.ixnotra.ui.home.responseData.SiteResponse
import com.ixnotra.utils.IxnoTraCache
import java.net.SocketTimeoutException
import retrofit2.HttpException
import javax.inject.Inject
import kotlinx.coroutines.launch

class MapViewModel @Inject constructor(cache: IxnoTraCache, val repository: DashboardRepository) : ViewModel() {

    /**
     * Each stream gets one result per call, and no LOADING state is posted before a request
     * starts.
     */
    val enterpriseLiveData = SingleLiveEvent<Resource<EnterpriseResponse>>()
    val siteLiveData = SingleLiveEvent<Resource<SiteResponse>>()
    val departmentLiveData = SingleLiveEvent<Resource<DepartmentResponse>>()

    fun getEnterpriseListing(accessToken: String, userId: Int) = viewModelScope.launch{
        try {
            val enterpriseResponse = repository.getEnterpriseList(userId)
            enterpriseLiveData.postValue(Resource(Status.SUCCESS, enterpriseResponse,"", 0))
        }catch(e : Exception){
            // A timeout posts code 0, any other failure the HTTP status. e.message may be null, so
            // observers must accept a null message.
            if (e is SocketTimeoutException) {
                enterpriseLiveData.postValue(Resource(Status.ERROR, null,e.message, 0))
            } else {
                // The safe cast supplies the HTTP status, so an HttpException with 404 posts 404,
                // while any other exception, such as an IOException, posts 0.
                enterpriseLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }

    fun getSiteListing(accessToken:String, siteRequestData:SiteRequestData) =viewModelScope.launch {

        try {

            val siteResponse = repository.getSiteListing(siteRequestData)

            siteLiveData.postValue(Resource(Status.SUCCESS, siteResponse, "", 0))

        }catch(e : Exception){
            // Errors are mapped the same way as in getEnterpriseListing.
            if (e is SocketTimeoutException) {
                siteLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                siteLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }

    }

    fun getDepartmentListing(accessToken:String,departmentRequestData: DepartmentRequestData) =viewModelScope.launch {

        try {

            val siteResponse = repository.getDepartmentListing(departmentRequestData)

            departmentLiveData.postValue(Resource(Status.SUCCESS, siteResponse, "", 0))

        }catch(e : Exception){
            // Both branches post code 0, so department observers get no HTTP status and cannot
            // tell a timeout from any other failure by its code.
            if (e is SocketTimeoutException) {
                departmentLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                departmentLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            }
        }

    }
}
