/*
 * Runs the component-editing screen's server calls on viewModelScope and reports each outcome on
 * its own SingleLiveEvent field. Each of the six public methods calls one DashboardRepository
 * function and posts a Resource to its field. On success the Resource holds the response, an empty
 * message and code 0. On failure it holds null data, the exception message and an HTTP status
 * code, or 0 when none applies. The methods share no state, so they can be called in any order,
 * and the screen must observe the matching field to get each result.
 */
package com.ixnotra.ui.editComponent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.addComponent.reponseData.AddComponentResponse
import com.ixnotra.ui.addComponent.reponseData.ComponentNameUniqueResponse
import com.ixnotra.ui.addComponent.requestData.ComponentNameRequest
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.responseData.DepartmentResponse
import com.ixnotra.ui.analysis.responeData.ComponentListAPIResponse
import com.ixnotra.ui.assetList.requestData.AssetListRequestData
import com.ixnotra.ui.assetList.responseData.AssetListResponse
import com.ixnotra.ui.editComponent.requestData.UpdateGearBoxRequest
import com.ixnotra.ui.editComponent.requestData.UpdateMotorRequest
import com.ixnotra.utils.IxnoTraCache

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * Built through constructor injection, but only repository is stored as a property; cache is a
 * plain constructor parameter and is not read in this class.
 */
class EditComponentViewModel @Inject constructor(
        cache: IxnoTraCache,
        val repository: DashboardRepository
) : ViewModel() {

    /**
     * Receives the outcome of getAssetListing; each field below is written by exactly one method.
     */
    val deviceLiveData = SingleLiveEvent<Resource<AssetListResponse>>()
    val deptLiveData = SingleLiveEvent<Resource<DepartmentResponse>>()
    /**
     * Written by updateMotorData, not by an add operation, so observers of motor updates must
     * watch this field.
     */
    val addMotorLiveData = SingleLiveEvent<Resource<AddComponentResponse>>()
    val addGearBoxLiveData = SingleLiveEvent<Resource<AddComponentResponse>>()
    val checkCompDescLiveData = SingleLiveEvent<Resource<ComponentNameUniqueResponse>>()
    val componentListLiveData = SingleLiveEvent<Resource<ComponentListAPIResponse>>()



    /**
     * Returns the Job from launch, so a caller can wait for or cancel the request; the repository
     * call suspends inside the coroutine and does not block the caller.
     */
    fun getAssetListing(assetListRequestData: AssetListRequestData) = viewModelScope.launch {
        try {
            val response = repository.getAssetListing(assetListRequestData)
            // A success always carries an empty message and code 0, so observers must tell it
            // apart from an error by Status, not by code.
            deviceLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: Exception) {
            // A timeout carries no HTTP status, so its code is fixed at 0 while the raw exception
            // message is kept.
            if (e is SocketTimeoutException) {
                deviceLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                // Only HttpException yields a real status code: for example, a 404 reply posts
                // code 404, and any other exception falls back to 0 through the elvis operator.
                deviceLiveData.postValue(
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
     * Same flow as getAssetListing, applied to departments and posted to deptLiveData.
     */
    fun getDepartmentListing(departmentRequestData: DepartmentRequestData) = viewModelScope.launch {
        try {
            val response = repository.getDepartmentListing(departmentRequestData)
            deptLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                deptLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                deptLiveData.postValue(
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
     * Sends the motor update and posts the server's AddComponentResponse, or the error, to
     * addMotorLiveData.
     */
    fun updateMotorData(motorRequestData: UpdateMotorRequest) = viewModelScope.launch {
        try {
            val response = repository.updateMotorData(motorRequestData)
            addMotorLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                addMotorLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                addMotorLiveData.postValue(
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
     * Gearbox counterpart of updateMotorData; its results go to addGearBoxLiveData, kept separate
     * from motor results.
     */
    fun updateGearBoxData(gearBoxRequestData: UpdateGearBoxRequest) = viewModelScope.launch {
        try {
            val response = repository.updateGearBoxData(gearBoxRequestData)
            addGearBoxLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                addGearBoxLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                addGearBoxLiveData.postValue(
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
     * Asks the server whether a component name is unique; the answer is read from the posted
     * ComponentNameUniqueResponse, and a failed call gives no answer at all.
     */
    fun checkComponentName(componentNameRequest: ComponentNameRequest) = viewModelScope.launch {
        try {
            val response = repository.checkComponentNameUnique(componentNameRequest)
            checkCompDescLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                checkCompDescLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                checkCompDescLiveData.postValue(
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
     * Takes no request object; the repository fetches the full component list and the result goes
     * to componentListLiveData.
     */
    fun getComponentList() = viewModelScope.launch {
        try {
            val response = repository.getComponentListAPI()
            componentListLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: Exception) {
            // Same error mapping as the other methods: a timeout gives code 0, an HttpException
            // gives its status code, and anything else gives 0.
            if (e is SocketTimeoutException) {
                componentListLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                componentListLiveData.postValue(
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
