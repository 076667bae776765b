package com.ixnotra.ui.bluetooth

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.ixnotra.ui.bluetooth.ble_services.BluetoothLeService
import com.ixnotra.utils.customPrintln
import kotlinx.coroutines.launch

//ConnectBle
/**
 * Must be balanced by disconnectBle, which unbinds and unregisters the same objects. The service
 * connects once bound; the receiver is registered once, before the first try.
 */
fun BluetoothViewModel.connectBle(context: AppCompatActivity) {
    viewModelScope.launch {
        customPrintln(" connectBle called ")
        // A new connection replaces the earlier retry and counts its tries from 0.
        removeConnectionHandler()
        bleConnectTries.value = 0
        connectionHandler = Handler(Looper.getMainLooper())
        val gattServiceIntent = Intent(context, BluetoothLeService::class.java)
        // BIND_AUTO_CREATE starts the service if needed; while mBluetoothLeService.value is null
        // the safe call skips connect and result is null.
        context.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE)
        context.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter())
        connectionRunnable = object : Runnable {
            override fun run() {

                // Attempts only while status is null or false; once true, each run just logs and
                // reposts.
                if (_BleConnectionStatus.value == null || _BleConnectionStatus.value == false) {
                    if (!BLEAddress.value.isNullOrEmpty()) {
                        val result: Boolean? = mBluetoothLeService.value?.connect(BLEAddress.value!!)
                        customPrintln(" connectBle connect call : " + result.toString())
                        // The count grows while it is at most 5, so it stops at 6.
                        if (bleConnectTries.value!! <= 5) {
                            bleConnectTries.value = bleConnectTries.value?.plus(1)
                        }
                    }
                }
                customPrintln(" connectBle _BleConnectionStatus  " + _BleConnectionStatus.value)
                customPrintln(" connectBle bleConnectTries  " + bleConnectTries.value)
                // Keep retrying every 2 seconds
                connectionHandler!!.postDelayed(this, 2000)
            }
        }
        // First attempt after 1 s, then every 2 s until the handler's callbacks are removed.
        connectionHandler!!.postDelayed(connectionRunnable!!, 1000)
    }
}
