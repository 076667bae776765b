/*
 * Loads enterprise lists, site lists and app version data from the dashboard repository in
 * viewModelScope, and publishes each result as a Resource on its own SingleLiveEvent. A caller
 * observes the object returned by a getter, then calls the matching loader. Each loader posts one
 * SUCCESS resource with the repository data, or one ERROR resource with null data and the
 * exception's message. Results are delivered with postValue, and any launched job is cancelled
 * when the view model is cleared.
 */
package com.ixnotra.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.ApiException
import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.home.requestData.AppVersionResponse
import com.ixnotra.ui.home.requestData.SiteRequestData
import com.ixnotra.ui.home.responseData.EnterpriseResponse
import com.ixnotra.ui.home.responseData.SiteResponse
import com.ixnotra.utils.IxnoTraCache

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository
) : ViewModel() {

    /**
     * There is one stream per request type, so enterprise, site and version results never mix.
     */
    private val enterpriseLiveData = SingleLiveEvent<Resource<EnterpriseResponse>>()
    private val siteLiveData = SingleLiveEvent<Resource<SiteResponse>>()
    private val versionUpdateLiveData = SingleLiveEvent<Resource<AppVersionResponse>>()

    fun getEnterpriseLiveData(): SingleLiveEvent<Resource<EnterpriseResponse>> {
        return enterpriseLiveData
    }

    /**
     * The repository call runs while the Resource argument is being built. If it throws, no
     * SUCCESS is posted and control goes straight to the catch. The returned Job lets the caller
     * cancel the load or wait for it.
     */
    fun getEnterpriseListing(userId: Int): Job = viewModelScope.launch {
        try {
            enterpriseLiveData.postValue(
                Resource(
                    status = Status.SUCCESS,
                    data = repository.getEnterpriseList(userId),
                    message = "",
                    0,
                )
            )
        } catch (exception: Exception) {
            // Both branches post the same ERROR resource, so a timeout and any other Exception
            // look alike to observers. The message may be null if the exception had none.
            when (exception) {
                is SocketTimeoutException -> {
                    enterpriseLiveData.postValue(
                        Resource(
                            status = Status.ERROR,
                            data = null,
                            message = exception.message,
                            0,
                        )
                    )
                }
                else -> {
                    enterpriseLiveData.postValue(
                        Resource(
                            status = Status.ERROR,
                            data = null,
                            message = exception.message,
                            0,
                        )
                    )
                }
            }
        }
    }

    fun getSiteLiveData(): SingleLiveEvent<Resource<SiteResponse>> {
        return siteLiveData
    }

    /**
     * This follows the same pattern as getEnterpriseListing. The request object is passed to the
     * repository unchanged.
     */
    fun getSiteListing(siteRequestData: SiteRequestData): Job = viewModelScope.launch {
        try {
            siteLiveData.postValue(
                Resource(
                    status = Status.SUCCESS,
                    data = repository.getSiteListing(siteRequestData),
                    message = "",
                    0,
                )
            )
        } catch (exception: Exception) {
            when (exception) {
                is SocketTimeoutException -> {
                    siteLiveData.postValue(
                        Resource(
                            status = Status.ERROR,
                            data = null,
                            message = exception.message,
                            0,
                        )
                    )
                }
                else -> {
                    siteLiveData.postValue(
                        Resource(
                            status = Status.ERROR,
                            data = null,
                            message = exception.message,
                            0,
                        )
                    )
                }
            }
        }
    }

    fun getVersionUpdateLiveData(): SingleLiveEvent<Resource<AppVersionResponse>> {
        return versionUpdateLiveData
    }

    /**
     * Fixed arguments go to the repository, so every call asks for the same version data.
     */
    fun getVersionUpdate(): Job = viewModelScope.launch {
        try {
            versionUpdateLiveData.postValue(
                Resource(
                    status = Status.SUCCESS,
                    data = repository.getVersion("2","Android"),
                    message = "",
                    0,
                )
            )
        } catch (exception: ApiException) {
            // Only ApiException is turned into an ERROR resource here. Any other exception leaves
            // the coroutine, and nothing is posted for that call.
            versionUpdateLiveData.postValue(
                Resource(
                    status = Status.ERROR,
                    data = null,
                    message = exception.message,
                    0,
                )
            )
        }
    }

}
