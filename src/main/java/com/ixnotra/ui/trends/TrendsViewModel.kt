/*
 * Loads trend, FFT and time-waveform data for a sensor from the repository and publishes each
 * result through its own event field. Each load runs in one viewModelScope coroutine and posts
 * LOADING first, then SUCCESS with the response or ERROR with the ApiException message. The three
 * loads share no state.
 */
package com.ixnotra.ui.trends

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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TrendsViewModel @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository
) : ViewModel() {
    /**
     * Receives getTrendsDataData results. The other two fields receive getFFTsData and getTWFData
     * results, all typed as TrendsData.
     */
    val trendsDataDataLiveData = SingleLiveEvent<Resource<TrendsData>>()
    val fFTsDataLiveData = SingleLiveEvent<Resource<TrendsData>>()
    val tWFDataLiveData = SingleLiveEvent<Resource<TrendsData>>()

    /**
     * Returns the launched Job. A second call does not cancel the first, so overlapping calls may
     * post their results in either order.
     */
    fun getTrendsDataData(
        sensorId: String,
        days: String,
        parameterType: String,
        parameter: String
    ): Job = viewModelScope.launch {
        try {
            trendsDataDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            // Suspends on the repository. Only ApiException reaches the catch; any other exception
            // ends the coroutine with LOADING as the last posted state.
            repository.getTrendsData(sensorId, days, parameterType, parameter)
                .let { response ->
                    trendsDataDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
                }
        } catch (error: ApiException) {
            trendsDataDataLiveData.postValue(Resource(Status.ERROR, null, error.message, 0))
        }
    }

    fun getFFTsData(sensorId: String, parameter: String): Job = viewModelScope.launch {
        try {
            fFTsDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            repository.getFFTs(sensorId, parameter)
                .let { response ->
                    fFTsDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
                }
        } catch (error: ApiException) {
            fFTsDataLiveData.postValue(Resource(Status.ERROR, null, error.message, 0))
        }
    }

    fun getTWFData(sensorId: String, parameter: String): Job = viewModelScope.launch {
        try {
            tWFDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            repository.getTWF(sensorId, parameter)
                .let { response ->
                    tWFDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
                }
        } catch (error: ApiException) {
            tWFDataLiveData.postValue(Resource(Status.ERROR, null, error.message, 0))
        }
    }
}
