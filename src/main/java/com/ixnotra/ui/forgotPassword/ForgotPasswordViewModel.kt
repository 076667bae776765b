/*
 * Runs the forgot-password request in viewModelScope and posts each outcome as a Resource to
 * forgotPasswordLiveData, which the fragment observes. Success carries the repository response
 * with an empty message and code 0, while failures carry null data and the exception message.
 */
package com.ixnotra.ui.forgotPassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.login.responseData.LoginData
import com.ixnotra.utils.IxnoTraCache

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.HttpException

class ForgotPasswordViewModel @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository
) : ViewModel() {

    val forgotPasswordLiveData = SingleLiveEvent<Resource<LoginData>>()

    /**
     * Each call launches its own coroutine, so repeated taps can run overlapping requests.
     */
    fun forgotPassword(emailId : String): Job = viewModelScope.launch {
        try {
            val response = repository.forgotPassword(emailId)
            forgotPasswordLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: Exception) {

            when (e) {
                is HttpException -> {
                    // HTTP errors keep the server status, so a 404 response posts code 404.
                    forgotPasswordLiveData.postValue(Resource(Status.ERROR, null, e.message, e.code()))
                }
                is SocketTimeoutException -> {
                    // A timeout has no HTTP status, so code 0 is posted, as for any other failure.
                    forgotPasswordLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
                }
                else -> {
                    // Not an HTTP error, so there is no status code to report
                    forgotPasswordLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
                }
            }
        }
    }
}
