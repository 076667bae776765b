/*
 * Fetches enterprise, site and department lists from DashboardRepository on viewModelScope and
 * publishes each one through its own LiveData. Enterprise and site results are wrapped in
 * Resource, either with Status.SUCCESS or with Status.ERROR carrying the exception message and,
 * for a Retrofit HttpException, the HTTP code. Department results are posted unwrapped. postValue
 * lets the coroutine hand results to observers on the main thread.
 */
package com.ixnotra.ui.assetList.assetFilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotra.network.Resource
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.DepartmentResponse
import com.ixnotra.ui.home.requestData.SiteRequestData
import com.ixnotra.ui.home.responseData.EnterpriseResponse
import com.ixnotra.ui.home.responseData.SiteResponse
import com.ixnotra.utils.IxnoTraCache
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException

class AssetFilterViewModel @Inject constructor(cache: IxnoTraCache, val repository: DashboardRepository): ViewModel() {

    /**
     * Observed by AssetFilterFragment to build the enterprise dialog.
     */
    val enterpriseLiveData = MutableLiveData<Resource<EnterpriseResponse>>()
    val siteLiveData = MutableLiveData<Resource<SiteResponse>>()
    val deptLiveData = MutableLiveData<DepartmentResponse>()


    /**
     * Returns the launched Job, but callers can ignore it because the outcome arrives through
     * enterpriseLiveData.
     */
    fun getEnterpriseListing(userId: Int) = viewModelScope.launch {

        try {
            val response = repository.getEnterpriseList(
                userId
            )
            enterpriseLiveData.postValue(
                Resource(
                    Status.SUCCESS,
                    response,
                    "",
                    0
                )
            )

        } catch (e: Exception) {
            enterpriseLiveData.postValue(
                Resource(
                    Status.ERROR,
                    null,
                    e.message,
                    (e as? HttpException)?.code() ?: 0
                )
            )
        }
    }

    /**
     * Uses the same success and error shape as getEnterpriseListing, posted to siteLiveData.
     */
    fun getSiteListing(siteRequestData: SiteRequestData) = viewModelScope.launch {

        try {
            val response = repository.getSiteListing(
                siteRequestData
            )
            siteLiveData.postValue(
                Resource(
                    Status.SUCCESS,
                    response,
                    "",
                    0
                )
            )

        } catch (e: Exception) {
            siteLiveData.postValue(
                Resource(
                    Status.ERROR,
                    null,
                    e.message,
                    (e as? HttpException)?.code() ?: 0
                )
            )
        }



    }

    /**
     * Only successful responses reach deptLiveData, so observers see no change when the call
     * fails.
     */
    fun getDepartmentListing(departmentRequestData: DepartmentRequestData) = viewModelScope.launch {

        try {
            val response = repository.getDepartmentListing(
                departmentRequestData
            )
            deptLiveData.postValue(
               response
            )

        } catch (e: Exception) {
            // Failures are ignored; no error state is posted.
        }

    }

}
