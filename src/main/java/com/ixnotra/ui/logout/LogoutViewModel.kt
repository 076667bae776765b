/*
 * Requests the user login claims from the repository and exposes the result as LiveData.
 */
package com.ixnotra.ui.logout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.login.responseData.ClaimResponse
import com.ixnotra.utils.IxnoTraCache

import javax.inject.Inject

import kotlinx.coroutines.launch

class LogoutViewModel @Inject constructor(cache: IxnoTraCache, val repository: DashboardRepository) :
    ViewModel() {

    /**
     * This is posted only when the call succeeds; a failed request leaves the last value in place,
     * so observers get no callback.
     */
    val userLoginLiveData = MutableLiveData<ClaimResponse>()

    fun getUserLoginData(userName: String, password: String, grantType: String) = viewModelScope.launch {

        try {
            val result = repository.getUserLoginData(userName, password, grantType)
            userLoginLiveData.postValue(result)
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
