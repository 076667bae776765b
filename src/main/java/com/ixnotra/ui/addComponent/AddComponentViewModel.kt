/*
 * Sends six kinds of requests to the dashboard repository for the add-component screen and returns
 * each result to the UI. Each public method starts its own coroutine in viewModelScope. The
 * coroutine calls one repository function and wraps the outcome in a Resource. It posts that
 * Resource to the SingleLiveEvent that belongs to that method alone. The methods share only the
 * injected repository, so they can be called in any order or at the same time, and each event
 * stream reflects only its own call.
 */
package com.ixnotra.ui.addComponent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.addComponent.reponseData.AddComponentResponse
import com.ixnotra.ui.addComponent.reponseData.ComponentNameUniqueResponse
import com.ixnotra.ui.addComponent.requestData.AddComponentRequestData
import com.ixnotra.ui.addComponent.requestData.ComponentNameRequest
import com.ixnotra.ui.addComponent.requestData.MotorRequestData
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.DepartmentResponse
import com.ixnotra.ui.analysis.responeData.ComponentListAPIResponse
import com.ixnotra.ui.assetList.requestData.AssetListRequestData
import com.ixnotra.ui.assetList.responseData.AssetListResponse
import com.ixnotra.ui.componentDetail.responseData.AddDeleteComponentResponse
import com.ixnotra.utils.IxnoTraCache

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.HttpException

class AddComponentViewModel  @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository
) : ViewModel() {

    /**
     * Each event is written with postValue, which may be called off the main thread. The value is
     * set only by the method that fills the matching request below.
     */
    val deviceLiveData = SingleLiveEvent<Resource<AssetListResponse>>()
    val deptLiveData = SingleLiveEvent<Resource<DepartmentResponse>>()
    val addMotorLiveData = SingleLiveEvent<Resource<AddComponentResponse>>()
    val addCompLiveData = SingleLiveEvent<Resource<AddDeleteComponentResponse>>()
    val checkCompDescLiveData = SingleLiveEvent<Resource<ComponentNameUniqueResponse>>()
    val componentListLiveData= SingleLiveEvent<Resource<ComponentListAPIResponse>>()

    /**
     * Returns the launched Job, so a caller can cancel or join it. On success the Resource holds
     * the asset list with Status.SUCCESS, message "" and code 0.
     */
    fun getAssetListing(assetListRequestData: AssetListRequestData) = viewModelScope.launch {
        try {
            deviceLiveData.postValue(repository.getAssetListing(assetListRequestData)
                .let { Resource(Status.SUCCESS, it, "", 0) })
        } catch (e: Exception) {
            // A SocketTimeoutException is not an HttpException, so this branch posts the same
            // Resource the general branch would: Status.ERROR, null data, the exception message
            // and code 0.
            if (e is SocketTimeoutException) {
                deviceLiveData.postValue(
                    Resource(
                        Status.ERROR,
                        null,
                        e.message,
                        0
                    )
                )
            } else {
                // The code is the HTTP status only for HttpException. For example, a 404 reply
                // posts Resource(ERROR, null, message, 404), while any other failure, such as a
                // parsing error, posts code 0.
                deviceLiveData.postValue(Resource(Status.ERROR,
                    null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }

    /**
     * Same flow as getAssetListing, but the department list is delivered through deptLiveData.
     */
    fun getDepartmentListing(departmentRequestData: DepartmentRequestData) = viewModelScope.launch {
        try {
            deptLiveData.postValue(repository.getDepartmentListing(departmentRequestData)
                .let { Resource(Status.SUCCESS, it, "", 0) })
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                deptLiveData.postValue(
                    Resource(
                        Status.ERROR,
                        null,
                        e.message,
                        0
                    )
                )
            } else {
                deptLiveData.postValue(Resource(Status.ERROR,
                    null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }

    /**
     * Sends the motor data and posts the server's AddComponentResponse, or an error Resource, to
     * addMotorLiveData.
     */
    fun addMotorData(motorRequestData: MotorRequestData) = viewModelScope.launch {
        try {
            addMotorLiveData.postValue(repository.addMotorData(motorRequestData)
                .let { Resource(Status.SUCCESS, it, "", 0) })
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                addMotorLiveData.postValue(
                    Resource(
                        Status.ERROR,
                        null,
                        e.message,
                        0
                    )
                )
            } else {
                addMotorLiveData.postValue(Resource(Status.ERROR,
                    null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }

    /**
     * Posts to addCompLiveData, which is separate from addMotorLiveData, so observers of one never
     * receive results meant for the other.
     */
    fun addComponentData(addComponentRequestData: AddComponentRequestData)= viewModelScope.launch {
        try {
            addCompLiveData.postValue(repository.addComponentAPICall(addComponentRequestData)
                .let { Resource(Status.SUCCESS, it, "", 0) })
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                addCompLiveData.postValue(
                    Resource(
                        Status.ERROR,
                        null,
                        e.message,
                        0
                    )
                )
            } else {
                addCompLiveData.postValue(Resource(Status.ERROR,
                    null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }

    /**
     * Asks the repository whether the component name is unique. The answer is posted to
     * checkCompDescLiveData, and a failed check arrives there as a Status.ERROR Resource with null
     * data.
     */
    fun checkComponentName(componentNameRequest: ComponentNameRequest)= viewModelScope.launch {
        try {
            checkCompDescLiveData.postValue(repository.checkComponentNameUnique(componentNameRequest)
                .let { Resource(Status.SUCCESS, it, "", 0) })
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                checkCompDescLiveData.postValue(
                    Resource(
                        Status.ERROR,
                        null,
                        e.message,
                        0
                    )
                )
            } else {
                checkCompDescLiveData.postValue(Resource(Status.ERROR,
                    null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }

    /**
     * Needs no request object. Its Resource follows the same success and error rules as the
     * methods above, and it is posted to componentListLiveData.
     */
    fun getComponentList()= viewModelScope.launch{
        try {
            componentListLiveData.postValue(repository.getComponentListAPI()
                .let { Resource(Status.SUCCESS, it, "", 0) })
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                componentListLiveData.postValue(
                    Resource(
                        Status.ERROR,
                        null,
                        e.message,
                        0
                    )
                )
            } else {
                componentListLiveData.postValue(Resource(Status.ERROR,
                    null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }

}
