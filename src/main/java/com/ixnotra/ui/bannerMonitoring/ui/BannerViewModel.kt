/*
 * Loads meter data for one sensor component from the dashboard repository and publishes it as
 * loading, success or error states through one event object.
 */
package com.ixnotra.ui.bannerMonitoring.ui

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

class BannerViewModel @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository,

    ) : ViewModel() {

    val monitorMeterDataLiveData = SingleLiveEvent<Resource<MonitorMeterData?>>()

    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared; the
     * returned Job lets a caller wait for it or cancel it.
     */
    fun getMonitorMeterData(sensorId: String, componentID: String) = viewModelScope.launch {
        try {
            monitorMeterDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val dashboardData = repository.getMonitorMeterData(sensorId, componentID)
            monitorMeterDataLiveData.postValue(Resource(Status.SUCCESS, dashboardData, "", 0))
        } catch (exception: ApiException) {
            // Only an ApiException posts ERROR, with the exception message and null data.
            monitorMeterDataLiveData.postValue(Resource(Status.ERROR, null, exception.message, 0))
        }
    }



}
