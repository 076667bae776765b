/*
 * Sends a password reset request through the dashboard repository and exposes its progress as
 * Resource states on liveData. Each call posts LOADING, then either SUCCESS carrying the
 * repository's AddComponentResponse or ERROR with the exception message.
 */
package com.ixnotra.ui.resetPassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.ApiException
import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.addComponent.reponseData.AddComponentResponse
import com.ixnotra.ui.resetPassword.data.ResetPasswordRequest
import com.ixnotra.utils.IxnoTraCache

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResetPasswordViewModel @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository
) : ViewModel() {

    val liveData = SingleLiveEvent<Resource<AddComponentResponse>>()

    /**
     * The Job is cancelled with the view model scope when the model is cleared.
     */
    fun updateResetPassword(resetPasswordRequest: ResetPasswordRequest): Job =
        viewModelScope.launch {
            // Only ApiException becomes an ERROR state; other exceptions leave LOADING as the last
            // posted value.
            try {
                liveData.postValue(Resource(Status.LOADING, null, "", 0))
                val response = repository.resetPassword(resetPasswordRequest)
                liveData.postValue(Resource(Status.SUCCESS, response, "", 0))
            } catch (ex: ApiException) {
                liveData.postValue(
                    Resource(
                        Status.ERROR,
                        null,
                        ex.message,
                        0
                    )
                )
            }
        }
}
