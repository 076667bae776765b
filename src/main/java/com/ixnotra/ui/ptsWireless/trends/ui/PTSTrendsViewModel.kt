/*
 * Runs four independent repository fetches in viewModelScope, and each one reports through its own
 * SingleLiveEvent as a Resource. Every fetch posts LOADING first, then SUCCESS with the
 * repository's result or ERROR with the ApiException message. The four streams share no state, so
 * their calls may overlap. A repeated call on one stream just posts a fresh sequence.
 */
package com.ixnotra.ui.ptsWireless.trends.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.ApiException
import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.ptsWireless.requestData.PTSWirelessTrendsRequestData
import com.ixnotra.ui.ptsWireless.responseData.PTSGraphResponse
import com.ixnotra.ui.trends.data.TrendsData
import com.ixnotra.utils.IxnoTraCache

import javax.inject.Inject

import kotlinx.coroutines.launch

class PTSTrendsViewModel @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository
) : ViewModel() {

    /**
     * Observers read each Resource's status first, then its data or its message.
     */
    val trendsPTSDataDataLiveData: SingleLiveEvent<Resource<PTSGraphResponse>> =
        SingleLiveEvent<Resource<PTSGraphResponse>>()

    val trendsDataDataLiveData: SingleLiveEvent<Resource<TrendsData>> =
        SingleLiveEvent<Resource<TrendsData>>()

    val fFTsDataLiveData: SingleLiveEvent<Resource<TrendsData>> =
        SingleLiveEvent<Resource<TrendsData>>()

    val tWFDataLiveData: SingleLiveEvent<Resource<TrendsData>> =
        SingleLiveEvent<Resource<TrendsData>>()

    /**
     * Returns the launched Job, so a caller can cancel or join the fetch, and nothing limits it to
     * one request at a time.
     */
    fun getPTSTrendsDataData(pTSWirelessTrendsRequestData: PTSWirelessTrendsRequestData) =
        viewModelScope.launch {
            try {
                // The empty message and the 0 only fill the Resource's other fields; only the
                // ERROR branch supplies a real message.
                trendsPTSDataDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
                val response =
                    repository.getPTSTrendsData(pTSWirelessTrendsRequestData)
                trendsPTSDataDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
            } catch (e: ApiException) {
                // Only ApiException is caught here. Any other exception from the repository leaves
                // the stream at LOADING and propagates out of the coroutine.
                trendsPTSDataDataLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            }
        }

    /**
     * Passes all four strings to the repository unchanged, so days must already be formatted by
     * the caller.
     */
    fun getTrendsDataData(sensorId: String, days: String, parameterType: String, parameter: String) =
        viewModelScope.launch {
            try {
                trendsDataDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
                val response =
                    repository.getTrendsData(sensorId, days, parameterType, parameter)
                trendsDataDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
            } catch (e: ApiException) {
                trendsDataDataLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            }
        }

    /**
     * Follows the same LOADING, then SUCCESS or ERROR sequence, published on fFTsDataLiveData.
     */
    fun getFFTsData(sensorId: String, parameter: String) =
        viewModelScope.launch {
            try {
                fFTsDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
                val response =
                    repository.getFFTs(sensorId, parameter)
                fFTsDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
            } catch (e: ApiException) {
                fFTsDataLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            }
        }

    /**
     * Follows the same sequence again, published on tWFDataLiveData.
     */
    fun getTWFData(sensorId: String, parameter: String) =
        viewModelScope.launch {
            try {
                tWFDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
                val response =
                    repository.getTWF(sensorId, parameter)
                tWFDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
            } catch (e: ApiException) {
                tWFDataLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            }
        }

}
