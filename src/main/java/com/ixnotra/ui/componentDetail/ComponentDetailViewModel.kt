/*
 * Runs the component detail screen's four network calls in coroutines bound to this ViewModel's
 * scope: gearbox detail, a component listing for a user and asset, gearbox deletion and product
 * interchange. Each method awaits one repository call and posts the outcome as a Resource to its
 * own SingleLiveEvent, so observers learn results only through those fields. A success carries the
 * repository result with an empty message and code 0. A failure carries a null payload, the
 * exception message and a code. The methods share no state beyond the repository and these event
 * fields, so calls may overlap in any order.
 */
package com.ixnotra.ui.componentDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.addComponent.reponseData.ComponentResponseData
import com.ixnotra.ui.componentDetail.requestData.ComponentDetailRequest
import com.ixnotra.ui.componentDetail.requestData.InterchangeProductRequest
import com.ixnotra.ui.componentDetail.responseData.AddDeleteComponentResponse
import com.ixnotra.ui.componentDetail.responseData.GearBoxResponse
import com.ixnotra.ui.componentDetail.responseData.InterchangeProductResponse
import com.ixnotra.utils.IxnoTraCache

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * The repository performs every request, and each method returns the launched Job for that one
 * request.
 */
class ComponentDetailViewModel @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository
) : ViewModel() {

    /**
     * Each getGearBoxDetail call leads to one SUCCESS or ERROR here, never LOADING.
     */
    val gearBoxLiveData = SingleLiveEvent<Resource<GearBoxResponse>>()
    /**
     * This is the only stream that receives LOADING, posted before the listing request starts and
     * then followed by SUCCESS or ERROR.
     */
    val componentLiveData = SingleLiveEvent<Resource<ComponentResponseData>>()
    val deleteGearboxLiveData = SingleLiveEvent<Resource<AddDeleteComponentResponse>>()
    val interchangeProductLiveData = SingleLiveEvent<Resource<InterchangeProductResponse>>()

    fun getGearBoxDetail(componentDetailRequest: ComponentDetailRequest) = viewModelScope.launch {
        try {
            val repResult =
                repository.getGearBoxDetail(componentDetailRequest)
            gearBoxLiveData.postValue(Resource(Status.SUCCESS, repResult, "", 0))

        } catch (e: Exception) {
            // A timeout has no HTTP status, so it reports code 0; for example, a 404 response
            // falls to the else branch and reports 404.
            if (e is SocketTimeoutException) {
                gearBoxLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                // Failures that are not HTTP errors report code 0
                gearBoxLiveData.postValue(
                    Resource(
                        Status.ERROR,
                        null,
                        e.message,
                        (e as? HttpException)?.code() ?: 0
                    )
                )
            }
        }
    }

    /**
     * The three ids are passed to getComponentByUser in the same order.
     */
    fun getComponentListing(userId: Int, component: Int, assetID: Int) =
        viewModelScope.launch {
            try {
                componentLiveData.postValue(Resource(Status.LOADING, null, "", 0))
                val repResult =
                    repository.getComponentByUser(userId, component, assetID)
                componentLiveData.postValue(Resource(Status.SUCCESS, repResult, "", 0))
            } catch (e: Exception) {
                // Both branches post the same ERROR with code 0, so the listing stream never
                // carries an HTTP status code.
                if (e is SocketTimeoutException) {
                    componentLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
                } else {
                    componentLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
                }
            }
        }

    /**
     * The outcome of deleting this gearbox id reaches the screen only through
     * deleteGearboxLiveData.
     */
    fun deleteDevice(gearBoxId: Int) =
        viewModelScope.launch {
            try {
                val repResult =
                    repository.deleteGearBox(gearBoxId)
                deleteGearboxLiveData.postValue(Resource(Status.SUCCESS, repResult, "", 0))
            } catch (e: Exception) {
                if (e is SocketTimeoutException) {
                    // A timeout reports code 0, while an HttpException in the else branch reports
                    // its status code.
                    deleteGearboxLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
                } else {
                    deleteGearboxLiveData.postValue(
                        Resource(
                            Status.ERROR,
                            null,
                            e.message,
                            (e as? HttpException)?.code() ?: 0
                        )
                    )
                }
            }
        }

    /**
     * The request object is forwarded unchanged, and the result is published only on
     * interchangeProductLiveData.
     */
    fun productInterchange(interchangeProductRequest: InterchangeProductRequest) =
        viewModelScope.launch {
            try {
                val repResult =
                    repository.productInterchangeData(interchangeProductRequest)
                interchangeProductLiveData.postValue(Resource(Status.SUCCESS, repResult, "", 0))
            } catch (e: Exception) {
                if (e is SocketTimeoutException) {
                    // A timeout reports code 0 here as well, before the HTTP status check runs.
                    interchangeProductLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
                } else {
                    interchangeProductLiveData.postValue(
                        Resource(
                            Status.ERROR,
                            null,
                            e.message,
                            (e as? HttpException)?.code() ?: 0
                        )
                    )
                }
            }
        }
}
