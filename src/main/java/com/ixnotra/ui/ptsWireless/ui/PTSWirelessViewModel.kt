/*
 * Fetches PTS meter monitoring data from the dashboard repository and reports progress to
 * observers through one live event. Each call launches a coroutine in the view model scope. The
 * coroutine posts LOADING, then either SUCCESS with the repository response or ERROR with the
 * exception message.
 */
package com.ixnotra.ui.ptsWireless.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.ApiException
import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.ptsWireless.requestData.PTSWirelessDashboardRequestData
import com.ixnotra.ui.ptsWireless.responseData.MonitorPTSMeterData
import com.ixnotra.utils.IxnoTraCache

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PTSWirelessViewModel @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository
) : ViewModel() {

    val monitorMeterDataLiveData = SingleLiveEvent<Resource<MonitorPTSMeterData>>()

    /**
     * The caller can cancel or join the returned Job, and it is cancelled with the view model
     * scope when the model is cleared.
     */
    fun getMonitorMeterData(pPTSWirelessDashboardRequestData:PTSWirelessDashboardRequestData): Job =
        viewModelScope.launch {
            // Only ApiException produces an ERROR state; any other exception leaves LOADING as the
            // last posted state.
            try {
                monitorMeterDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
                val response = repository.getMonitorPTSMeterData(pPTSWirelessDashboardRequestData)
                monitorMeterDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
            } catch (ex: ApiException) {
                monitorMeterDataLiveData.postValue(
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
