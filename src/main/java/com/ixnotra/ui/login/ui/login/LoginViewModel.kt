/*
 * Runs two login requests through DashboardRepository inside viewModelScope and reports each
 * outcome to the UI by posting a Resource to a matching SingleLiveEvent. Callers observe
 * loginLiveData or userLoginLiveData, then call getLoginData or getUserLoginData, and a success
 * posts the repository result with an empty message and code 0.
 */
package com.ixnotra.ui.login.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.ApiException
import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.login.responseData.ClaimResponse
import com.ixnotra.ui.login.responseData.LoginData
import com.ixnotra.utils.IxnoTraCache

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.HttpException

class LoginViewModel @Inject constructor(cache: IxnoTraCache, val repository: DashboardRepository) :
    ViewModel() {

    val loginLiveData = SingleLiveEvent<Resource<LoginData>>()
    val userLoginLiveData = SingleLiveEvent<Resource<ClaimResponse>>()

    /**
     * Only an ApiException is turned into an ERROR resource here; postValue hands the result to
     * the main thread, so it can be called from a coroutine thread.
     */
    fun getLoginData(userName: String, password: String, grantType: String) = viewModelScope.launch {

        try {
            val ressult = repository.getAccessToken(userName, password, grantType)
            loginLiveData.postValue(Resource(Status.SUCCESS, ressult, "", 0))
        } catch (e: ApiException) {
            loginLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
        }
    }

    fun getUserLoginData(userName: String, password: String, grantType: String) = viewModelScope.launch {

        try {
            val ressult = repository.getUserLoginData(userName, password, grantType)
            userLoginLiveData.postValue(Resource(Status.SUCCESS, ressult, "", 0))
        } catch (e: Exception) {
            // The error code is the HTTP status for an HttpException, so a 401 response posts code
            // 401; a timeout or any other failure posts 0.
            if (e is SocketTimeoutException)
                userLoginLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            else
                userLoginLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
        }
    }


}
