/*
 * Runs two repository calls for sensor alert configuration: one fetches the current settings and
 * one sends updated warning thresholds. Each call runs in viewModelScope, so it is cancelled when
 * the view model is cleared. Each reports progress as a Resource posted to its own event holder,
 * first LOADING, then SUCCESS with the result or ERROR with a message.
 */
package com.ixnotra.ui.configurealert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.ApiException
import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.configurealert.data.ConfigResponse
import com.ixnotra.ui.configurealert.data.WarningConfig
import com.ixnotra.ui.ptsWireless.alertConfig.data.AlertConfigAlertData
import com.ixnotra.ui.ptsWireless.alertConfig.data.PTSAlertRequest
import com.ixnotra.utils.IxnoTraCache

import javax.inject.Inject

import kotlinx.coroutines.launch

class ConfigureAlertViewModel @Inject constructor(cache: IxnoTraCache, val repository: DashboardRepository) : ViewModel() {
    val configAlertLiveData = SingleLiveEvent<Resource<AlertConfigAlertData>>()
    val configAlertUpdateLiveData = SingleLiveEvent<Resource<ConfigResponse>>()
    fun getConfigAlert(sensorId: PTSAlertRequest) = viewModelScope.launch {
        try {
            configAlertLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val data = repository.getPTSConfigAlertData(sensorId)
            configAlertLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: ApiException) {
            // On ApiException the data is null and the exception's message becomes the Resource
            // message, so observers read the failure text from there.
            configAlertLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
        }
    }

    /**
     * The whole edited list goes to the repository in one call, and on success observers receive
     * the repository's response rather than the list.
     */
    fun updateConfigAlert(jsonObject :  ArrayList<WarningConfig>) = viewModelScope.launch {
        try {
            configAlertUpdateLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val data = repository.updateConfigAlertData(jsonObject)
            configAlertUpdateLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: ApiException) {
            configAlertUpdateLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
        }
    }

}
