/*
 * Fetches trends, FFT and TWF data for one sensor from the dashboard repository and publishes each
 * as loading, success or error states. Each fetch method launches its own coroutine and reports
 * through its own event object, so the screen observes the three results separately.
 */
package com.ixnotra.ui.bannerMonitoring.trends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.ApiException
import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.trends.data.TrendsData
import com.ixnotra.utils.IxnoTraCache

import javax.inject.Inject

import kotlinx.coroutines.launch

class BannerTrendsViewModel @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository,

    ) : ViewModel() {


    val trendsDataDataLiveData = SingleLiveEvent<Resource<TrendsData?>>()

    /**
     * Returns the launched Job and passes all four strings to the repository unchanged;
     * overlapping calls run concurrently, so their states can arrive on this one event in any
     * order.
     */
    fun getTrendsDataData(sensorId: String, days: String, parameterType: String, parameter: String) = viewModelScope.launch {
        try {
            // LOADING is posted before the suspending request so observers can show progress while
            // it runs.
            trendsDataDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val dashboardData = repository.getTrendsData(sensorId,days, parameterType,parameter)
            trendsDataDataLiveData.postValue(Resource(Status.SUCCESS, dashboardData, "", 0))
        } catch (exception: ApiException) {
            // Only an ApiException becomes an ERROR state, with its message and null data; other
            // throwables are not caught here.
            trendsDataDataLiveData.postValue(Resource(Status.ERROR, null, exception.message, 0))
        }
    }

    val fFTsDataLiveData = SingleLiveEvent<Resource<TrendsData?>>()

    /**
     * Follows the same loading, success and error sequence, sending only the sensor id and
     * parameter.
     */
    fun getFFTsData(sensorId: String, parameter: String) = viewModelScope.launch {
        try {
            fFTsDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val dashboardData = repository.getFFTs(sensorId, parameter)
            fFTsDataLiveData.postValue(Resource(Status.SUCCESS, dashboardData, "", 0))
        } catch (exception: ApiException) {
            fFTsDataLiveData.postValue(Resource(Status.ERROR, null, exception.message, 0))
        }
    }

    val tWFDataLiveData = SingleLiveEvent<Resource<TrendsData?>>()

    fun getTWFData(sensorId: String, parameter: String) = viewModelScope.launch {
        try {
            tWFDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val dashboardData = repository.getTWF(sensorId, parameter)
            tWFDataLiveData.postValue(Resource(Status.SUCCESS, dashboardData, "", 0))
        } catch (exception: ApiException) {
            tWFDataLiveData.postValue(Resource(Status.ERROR, null, exception.message, 0))
        }
    }
}
