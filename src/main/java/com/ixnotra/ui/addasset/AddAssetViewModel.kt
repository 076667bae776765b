/*
 * Wraps four repository calls for the add-asset screens: department listing, asset description
 * check, asset creation and product type lookup. Each call launches a coroutine in viewModelScope,
 * awaits the repository, and posts a Resource to that call's own event. A success carries the
 * data, an empty message and code 0. A failure carries null data, the exception message, and the
 * HTTP status when the exception is an HttpException, or 0 otherwise. Because postValue is used,
 * results can be posted from whichever thread the coroutine resumes on.
 */
package com.ixnotra.ui.addasset

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.addasset.requestData.AddAssetRequestData
import com.ixnotra.ui.addasset.requestData.AssetInfoCheckRequest
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.AddAssetResponse
import com.ixnotra.ui.addasset.responseData.AssetInfoCheckResponse
import com.ixnotra.ui.addasset.responseData.AssetProductTypeResponseData
import com.ixnotra.ui.addasset.responseData.DepartmentResponse
import com.ixnotra.utils.IxnoTraCache

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.HttpException

class AddAssetViewModel @Inject constructor(cache: IxnoTraCache, val repository: DashboardRepository) : ViewModel() {
    /**
     * Each of these four events receives results from exactly one of the methods below, so screens
     * observe only the call they care about.
     */
    val deptLiveData = SingleLiveEvent<Resource<DepartmentResponse?>>()
    val checkAssetDescLiveData = SingleLiveEvent<Resource<AssetInfoCheckResponse?>>()
    val addAssetLiveData = SingleLiveEvent<Resource<AddAssetResponse?>>()
    val assetProductTypeLiveData = SingleLiveEvent<Resource<AssetProductTypeResponseData?>>()


    /**
     * The launched Job is returned, so a caller may cancel it or wait for it.
     */
    fun getDepartmentListing(departmentRequestData: DepartmentRequestData) = viewModelScope.launch {
        try {
            val data = repository.getDepartmentListing(departmentRequestData)
            deptLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: Exception) {
            // Timeouts report code 0. So do any other non-HTTP failures, so a 0 code alone does
            // not tell them apart, while a 404 response posts 404.
            if (e is SocketTimeoutException) {
                deptLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                deptLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }


    fun checkAssetDesc(assetDesc: String, deptId: String) = viewModelScope.launch {
        try {
            // The toInt conversion runs inside the try. "12" becomes 12, while "abc" throws
            // NumberFormatException and is posted as an error with code 0.
            val data = repository.checkAssetDesc(AssetInfoCheckRequest(assetDesc, deptId.toInt()))
            checkAssetDescLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                checkAssetDescLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                checkAssetDescLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }


    fun addAssetApiCall(addAssetRequestData: AddAssetRequestData) = viewModelScope.launch {
        try {
            // Same success and error mapping as the department listing, but the result goes to
            // addAssetLiveData.
            val data = repository.addAssetAPI(addAssetRequestData)
            addAssetLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                addAssetLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                addAssetLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }

    /**
     * Takes no request body. The repository supplies the product type list, and the result goes to
     * assetProductTypeLiveData.
     */
    fun assetProductTypeApiCall() = viewModelScope.launch {
        try {
            val data = repository.getAssetProductType()
            assetProductTypeLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                assetProductTypeLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                assetProductTypeLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }
}
