/*
 * Checks scanned QR ids and loads sensor details through DashboardRepository, each call in its own
 * viewModelScope coroutine. Results reach observers as a Resource posted to one of two
 * SingleLiveEvent streams. Failures become ERROR resources carrying the exception message and,
 * where available, an HTTP code. Only the sensor lookup posts LOADING first.
 */
package com.ixnotra.ui.scanQrCode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.scanQrCode.responseData.ScanResponseData
import com.ixnotra.ui.scanQrCode.responseData.SensorDetailsResponse
import com.ixnotra.utils.IxnoTraCache
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ScanQRCodeViewModel @Inject constructor(cache: IxnoTraCache, val repository: DashboardRepository) : ViewModel() {
    val scanQRLiveData = SingleLiveEvent<Resource<ScanResponseData>>()
    val sensorLiveData = SingleLiveEvent<Resource<SensorDetailsResponse>>()

    /**
     * Checks the scanned QR code id and posts the result to [scanQRLiveData].
     */
    fun checkScanQRCodeId(qrId: String) = viewModelScope.launch {
        try {
            val response = repository.checkQRCode(qrId)
            scanQRLiveData.postValue(Resource(status = Status.SUCCESS, data = response))

        } catch (e: Exception) {
            // Timeouts carry no code. Other failures get the HTTP status if they are an
            // HttpException and 0 otherwise.
            if (e is SocketTimeoutException) scanQRLiveData.postValue(Resource(status = Status.ERROR, message = e.message))
            else scanQRLiveData.postValue(Resource(status = Status.ERROR, message = e.message, code = (e as? HttpException)?.code() ?: 0))

        }
    }

    /**
     * Loads the sensor details and posts the result to [sensorLiveData].
     */
    fun getSensorDetails(sensorID: String) = viewModelScope.launch {
        try {
            sensorLiveData.postValue(Resource(status = Status.LOADING))
            // A non-numeric sensorID such as "12a" makes parseInt throw NumberFormatException,
            // which is not an HttpException, so observers get ERROR with code 0 right after the
            // LOADING state.
            val response = repository.getSensorDetails(Integer.parseInt(sensorID))
            sensorLiveData.postValue(Resource(status = Status.SUCCESS, data = response))

        } catch (e: Exception) {
            // Same error mapping as checkScanQRCodeId, applied to the sensor stream.
            if (e is SocketTimeoutException) sensorLiveData.postValue(Resource(status = Status.ERROR, message = e.message))
            else sensorLiveData.postValue(Resource(status = Status.ERROR, message = e.message, code = (e as? HttpException)?.code() ?: 0))

        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the scan stream receives this ERROR marker with message "clear"; sensorLiveData
        // gets no such post.
        scanQRLiveData.postValue(Resource(status = Status.ERROR, message = "clear"))
    }
}
