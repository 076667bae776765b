/*
 * Runs the network requests behind an asset detail screen and reports each outcome through its own
 * event field. Every public method starts a coroutine in viewModelScope, which is cancelled when
 * the ViewModel is cleared, and returns that Job so the caller can cancel or join it. Inside, most
 * methods call one DashboardRepository method and post a SUCCESS Resource holding the reply. On
 * any Exception they post an ERROR Resource with null data, the exception message and a status
 * code. The methods share no state of their own, so the screen may call them in any order and
 * observes only the fields it needs.
 */
package com.ixnotra.ui.assetDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.AddAssetResponse
import com.ixnotra.ui.addasset.responseData.AssetDefaultResponse
import com.ixnotra.ui.addasset.responseData.AssetInfoCheckResponse
import com.ixnotra.ui.addasset.responseData.AssetProductTypeResponseData
import com.ixnotra.ui.addasset.responseData.DepartmentResponse
import com.ixnotra.ui.assetDetails.responseData.AssetDetailModelResponse
import com.ixnotra.ui.assetDetails.responseData.AssetDetailsResponse
import com.ixnotra.ui.componentDetail.requestData.InterchangeProductRequest
import com.ixnotra.ui.componentDetail.responseData.InterchangeProductResponse
import com.ixnotra.ui.editAsset.requestData.EditAssetRequestData
import com.ixnotra.utils.IxnoTraCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * The repository is a public val, so code holding this ViewModel can also reach it directly; the
 * other constructor argument is not stored as a property.
 */
class AssetDetailViewModel @Inject constructor(cache: IxnoTraCache, val repository: DashboardRepository) :
    ViewModel() {
    /**
     * There is one event field per request. Each carries a Resource whose data is the reply on
     * SUCCESS and null on ERROR, with an empty message and code 0 on success.
     */
    val deviceLiveData = SingleLiveEvent<Resource<AssetDetailModelResponse?>>()
    val assetAllDropdownLiveData = SingleLiveEvent<Resource<AssetDefaultResponse?>>()
    val deleteDeviceLiveData = SingleLiveEvent<Resource<AssetDetailsResponse?>>()
    val editAssetLiveData = SingleLiveEvent<Resource<AddAssetResponse?>>()
    val checkAssetDescLiveData = SingleLiveEvent<Resource<AssetInfoCheckResponse?>>()
    val deptLiveData = SingleLiveEvent<Resource<DepartmentResponse?>>()
    val assetProductTypeLiveData = SingleLiveEvent<Resource<AssetProductTypeResponseData?>>()
    val interchangeProductLiveData = SingleLiveEvent<Resource<InterchangeProductResponse?>>()

    /**
     * Fetches one asset for the given device and user. No LOADING value is posted first, so an
     * observer of deviceLiveData only ever receives SUCCESS or ERROR.
     */
    fun getAssetDetails(deviceId: Int, userId: Int): Job {
        return viewModelScope.launch {
            try {
                val response = repository.getAssetDetails(deviceId, userId)
                deviceLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
            } catch (exception: Exception) {
                // A timeout carries no HTTP status, so the code is fixed at 0 and only the
                // exception message tells the observer what happened.
                if (exception is SocketTimeoutException) {
                    deviceLiveData.postValue(
                        Resource(Status.ERROR, null, exception.message, 0)
                    )
                } else {
                    // For any other failure, an HttpException supplies its status code: a 404
                    // reply gives code 404, while any non-HTTP exception falls back to 0 through
                    // the elvis operator. Because success also uses 0, observers must check Status
                    // rather than the code to tell the cases apart.
                    deviceLiveData.postValue(
                        Resource(
                            Status.ERROR,
                            null,
                            exception.message,
                            (exception as? HttpException)?.code() ?: 0
                        )
                    )
                }
            }
        }
    }

    /**
     * Loads the dropdown data for an asset for this user. It is the only method here that posts
     * LOADING before the request, so the screen can show progress while it waits.
     */
    fun assetAllDropdownApiCall(userId: Int, assetID: Int): Job {
        return viewModelScope.launch {
            try {
                // This is posted inside the try before the repository call, so LOADING always
                // comes first and is then followed by exactly one SUCCESS or ERROR on the same
                // field.
                assetAllDropdownLiveData.postValue(Resource(Status.LOADING, null, "", 0))
                val response = repository.getAssetAllDropDown(userId, assetID)
                assetAllDropdownLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
            } catch (exception: Exception) {
                if (exception is SocketTimeoutException) {
                    assetAllDropdownLiveData.postValue(
                        Resource(Status.ERROR, null, exception.message, 0)
                    )
                } else {
                    assetAllDropdownLiveData.postValue(
                        Resource(
                            Status.ERROR,
                            null,
                            exception.message,
                            (exception as? HttpException)?.code() ?: 0
                        )
                    )
                }
            }
        }
    }

    /**
     * Deletes the asset with this id. The screen learns of success only through
     * deleteDeviceLiveData, and the reply is typed as AssetDetailsResponse.
     */
    fun deleteDevice(deviceId: Int): Job {
        return viewModelScope.launch {
            try {
                val response = repository.deleteAsset(deviceId)
                deleteDeviceLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
            } catch (exception: Exception) {
                // Uses the same error mapping as the other calls: a timeout gives code 0, an HTTP
                // failure gives its status, and anything else gives 0.
                if (exception is SocketTimeoutException) {
                    deleteDeviceLiveData.postValue(
                        Resource(Status.ERROR, null, exception.message, 0)
                    )
                } else {
                    deleteDeviceLiveData.postValue(
                        Resource(
                            Status.ERROR,
                            null,
                            exception.message,
                            (exception as? HttpException)?.code() ?: 0
                        )
                    )
                }
            }
        }
    }

    /**
     * Submits the edited asset data and posts the server reply, typed AddAssetResponse, on
     * editAssetLiveData.
     */
    fun editAssetApiCall(addAssetRequestData: EditAssetRequestData): Job {
        return viewModelScope.launch {
            try {
                val response = repository.editAssetAPI(addAssetRequestData)
                editAssetLiveData.postValue(
                    Resource(Status.SUCCESS, response, "", 0)
                )
            } catch (exception: Exception) {
                // Failure handling here is identical to the other requests, so a timeout during
                // the save reports code 0 with the timeout message.
                if (exception is SocketTimeoutException) {
                    editAssetLiveData.postValue(
                        Resource(Status.ERROR, null, exception.message, 0)
                    )
                } else {
                    editAssetLiveData.postValue(
                        Resource(
                            Status.ERROR,
                            null,
                            exception.message,
                            (exception as? HttpException)?.code() ?: 0
                        )
                    )
                }
            }
        }
    }

    /**
     * The observer receives SUCCESS with null data from this method, so it must not expect a
     * response body from this event.
     */
    fun checkAssetDesc(assetDesc: String, deptId: String, assetID: String): Job {
        return viewModelScope.launch {
            try {
                // No server check is made; success is reported straight away
                checkAssetDescLiveData.postValue(
                    Resource(Status.SUCCESS, null, "", 0)
                )
            } catch (exception: Exception) {
                if (exception is SocketTimeoutException) {
                    checkAssetDescLiveData.postValue(
                        Resource(Status.ERROR, null, exception.message, 0)
                    )
                } else {
                    checkAssetDescLiveData.postValue(
                        Resource(
                            Status.ERROR,
                            null,
                            exception.message,
                            (exception as? HttpException)?.code() ?: 0
                        )
                    )
                }
            }
        }
    }

    /**
     * Requests the departments described by the request object and posts the listing on
     * deptLiveData.
     */
    fun getDepartmentListing(departmentRequestData: DepartmentRequestData): Job {
        return viewModelScope.launch {
            try {
                val response = repository.getDepartmentListing(departmentRequestData)
                deptLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
            } catch (exception: Exception) {
                // Timeouts and other failures are mapped to codes exactly as in getAssetDetails.
                if (exception is SocketTimeoutException) {
                    deptLiveData.postValue(
                        Resource(Status.ERROR, null, exception.message, 0)
                    )
                } else {
                    deptLiveData.postValue(
                        Resource(
                            Status.ERROR,
                            null,
                            exception.message,
                            (exception as? HttpException)?.code() ?: 0
                        )
                    )
                }
            }
        }
    }

    /**
     * Takes no arguments; it fetches the asset product types and posts them on
     * assetProductTypeLiveData.
     */
    fun assetProductTypeApiCall(): Job {
        return viewModelScope.launch {
            try {
                val data = repository.getAssetProductType()
                assetProductTypeLiveData.postValue(
                    Resource(Status.SUCCESS, data, "", 0)
                )
            } catch (exception: Exception) {
                // A timeout here leaves the observer with null data and code 0, just as for every
                // other request.
                if (exception is SocketTimeoutException) {
                    assetProductTypeLiveData.postValue(
                        Resource(Status.ERROR, null, exception.message, 0)
                    )
                } else {
                    assetProductTypeLiveData.postValue(
                        Resource(
                            Status.ERROR,
                            null,
                            exception.message,
                            (exception as? HttpException)?.code() ?: 0
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends an interchange request for a product and posts the reply on
     * interchangeProductLiveData.
     */
    fun productInterchange(interchangeProductRequest: InterchangeProductRequest): Job {
        return viewModelScope.launch {
            try {
                val response = repository.productInterchangeData(interchangeProductRequest)
                interchangeProductLiveData.postValue(
                    Resource(Status.SUCCESS, response, "", 0)
                )
            } catch (exception: Exception) {
                // The error path matches every other request in this class, so one observer
                // pattern handles all the fields.
                if (exception is SocketTimeoutException) {
                    interchangeProductLiveData.postValue(
                        Resource(Status.ERROR, null, exception.message, 0)
                    )
                } else {
                    interchangeProductLiveData.postValue(
                        Resource(
                            Status.ERROR,
                            null,
                            exception.message,
                            (exception as? HttpException)?.code() ?: 0
                        )
                    )
                }
            }
        }
    }
}
