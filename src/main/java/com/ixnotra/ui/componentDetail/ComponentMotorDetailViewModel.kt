/*
 * Deletes a motor through the repository in a coroutine bound to this ViewModel's scope and
 * reports the outcome as one Resource on deleteMotorLiveData. A success carries the repository
 * result with an empty message and code 0, a timeout carries code 0, and an HttpException carries
 * its status code.
 */
package com.ixnotra.ui.componentDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.componentDetail.responseData.MotorResponse
import com.ixnotra.utils.IxnoTraCache

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.HttpException

class ComponentMotorDetailViewModel @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository
) : ViewModel() {

    /**
     * The type allows a null Resource, but deleteMotor only ever posts non-null values.
     */
    val deleteMotorLiveData = SingleLiveEvent<Resource<MotorResponse>?>()

    fun deleteMotor(motorId: Int) = viewModelScope.launch {
        try {
            val repResult =
                repository.deleteMotor(motorId)
            deleteMotorLiveData.postValue(Resource(Status.SUCCESS, repResult, "", 0))

        } catch (e: Exception) {
            // Timeouts are checked first, so they always report code 0 whatever else they might
            // be.
            if (e is SocketTimeoutException) {
                deleteMotorLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                // Failures that are not HTTP errors report code 0
                deleteMotorLiveData.postValue(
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
