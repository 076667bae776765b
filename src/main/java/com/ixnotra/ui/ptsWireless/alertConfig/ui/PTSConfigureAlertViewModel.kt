/*
 * Loads and saves the PTS alert settings through DashboardRepository, and reports each request to
 * the screen as a Resource on its own SingleLiveEvent. Each request first posts a LOADING state,
 * then SUCCESS with the repository result, or ERROR if the repository throws an ApiException. Both
 * requests run in viewModelScope, so they are cancelled when the ViewModel is cleared. The screen
 * should observe the event before it starts a request, or it can miss the LOADING state.
 */
package com.ixnotra.ui.ptsWireless.alertConfig.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotra.network.ApiException
import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.configurealert.data.ConfigResponse
import com.ixnotra.ui.ptsWireless.alertConfig.data.AlertConfigAlertData
import com.ixnotra.ui.ptsWireless.alertConfig.data.PTSAlertRequest
import com.ixnotra.ui.ptsWireless.alertConfig.data.PTSWarningConfig
import com.ixnotra.utils.IxnoTraCache
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PTSConfigureAlertViewModel @Inject constructor(cache: IxnoTraCache,
                                                     val repository: DashboardRepository
):ViewModel(){

    /**
     * Only getPTSConfigAlert posts here, so saving never shows up on this stream.
     */
    val configAlertLiveData = SingleLiveEvent<Resource<AlertConfigAlertData>>()
    val configAlertUpdateLiveData = SingleLiveEvent<Resource<ConfigResponse>>()

    /**
     * Returns the launched Job, and each call starts its own request, so two quick calls post two
     * overlapping state sequences.
     */
    fun getPTSConfigAlert(sensorId:PTSAlertRequest)= viewModelScope.launch {
           try {
               // LOADING goes out before the suspend call, so the screen can show progress while
               // it waits; the message is empty and the code is 0.
               configAlertLiveData.postValue(Resource(Status.LOADING,null,"",0))
               val configAlertResponse = repository.getPTSConfigAlertData(sensorId)
               configAlertLiveData.postValue(Resource(Status.SUCCESS,configAlertResponse,"",0))

           }catch (ex: ApiException){
               // The error state has no data and carries the exception's message for display.
               configAlertLiveData.postValue(Resource(Status.ERROR,null,ex.message,0))
           }

    }

    /**
     * Sends the whole edited list in one request; the reply goes to configAlertUpdateLiveData and
     * never to the fetch stream.
     */
    fun updateConfigAlert(jsonObject: ArrayList<PTSWarningConfig>) = viewModelScope.launch {
        try {
            configAlertUpdateLiveData.postValue(Resource(Status.LOADING,null,"",0))
            val configAlertUpdateResponse = repository.updatePTSConfigAlertData(jsonObject)
            configAlertUpdateLiveData.postValue(Resource(Status.SUCCESS,configAlertUpdateResponse,"",0))
        }catch (ex:ApiException){
            configAlertUpdateLiveData.postValue(Resource(Status.ERROR,null,ex.message,0))
        }
    }
}
