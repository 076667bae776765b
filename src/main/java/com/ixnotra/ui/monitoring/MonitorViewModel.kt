/*
 * Fetches meter data for one sensor and component and reports the request's progress through one
 * SingleLiveEvent: first LOADING, then SUCCESS with the data or ERROR with the message.
 */
package com.ixnotra.ui.monitoring

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotra.network.ApiException
import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.monitoring.data.MonitorMeterData
import com.ixnotra.utils.IxnoTraCache
import javax.inject.Inject
import kotlinx.coroutines.launch

class MonitorViewModel @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository) : ViewModel() {

    val monitorMeterDataLiveData = SingleLiveEvent<Resource<MonitorMeterData>>()

    fun getMonitorMeterData(sensorId: String, componentID: String) = viewModelScope.launch {
        try {
            monitorMeterDataLiveData.postValue(Resource(Status.LOADING,null,"", 0))
            val monitorMeterData = repository.getMonitorMeterData(sensorId, componentID)
            monitorMeterDataLiveData.postValue(Resource(Status.SUCCESS,monitorMeterData,"", 0))
        } catch (e: ApiException) {
            monitorMeterDataLiveData.postValue(Resource(Status.ERROR,null,e.message, 0))
        }
    }
}
