package com.ixnotra.ui.bluetooth.ble_services

import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.ixnotra.utils.customPrintln
import java.util.UUID

/**
 * Bound service that holds the GATT connection to one sensor. It reports the link state and every
 * characteristic value it reads or is notified of as broadcasts, which BluetoothViewModel's
 * receiver handles. Android's GATT client runs one operation at a time, so reads, writes and the
 * notification setup are queued and each starts when the previous one has been answered.
 */
@SuppressLint("MissingPermission")
@Suppress("DEPRECATION")
class BluetoothLeService : Service() {

    private val binder = LocalBinder()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var bluetoothGatt: BluetoothGatt? = null
    private var bluetoothDeviceAddress: String? = null

    /** Each operation returns true when it was started and a GATT callback will follow. */
    private val operations = ArrayDeque<() -> Boolean>()
    private var operationRunning = false

    inner class LocalBinder : Binder() {
        val service: BluetoothLeService
            get() = this@BluetoothLeService
    }

    override fun onBind(intent: Intent): IBinder = binder

    /**
     * The last client unbinding (disconnectBle) also releases the GATT client.
     */
    override fun onUnbind(intent: Intent): Boolean {
        close()
        return super.onUnbind(intent)
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                customPrintln("GATT connected to ${gatt.device.address}")
                broadcastUpdate(ACTION_GATT_CONNECTED)
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                customPrintln("GATT disconnected, status $status")
                mainHandler.post {
                    operations.clear()
                    operationRunning = false
                }
                broadcastUpdate(ACTION_GATT_DISCONNECTED)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED)
            } else {
                customPrintln("onServicesDiscovered status $status")
            }
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(characteristic.uuid, characteristic.value)
            }
            operationDone()
        }

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic
        ) {
            broadcastUpdate(characteristic.uuid, characteristic.value)
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            operationDone()
        }

        override fun onDescriptorWrite(
            gatt: BluetoothGatt,
            descriptor: BluetoothGattDescriptor,
            status: Int
        ) {
            operationDone()
        }
    }

    private fun broadcastUpdate(action: String) {
        sendBroadcast(Intent(action).setPackage(packageName))
    }

    /**
     * The UUID goes out spelled as in SampleGattAttributes (custom UUIDs upper-case, the 16-bit
     * assigned ones lower-case), because the receiver compares the strings exactly.
     */
    private fun broadcastUpdate(uuid: UUID, value: ByteArray?) {
        if (value == null) return
        val intent = Intent(ACTION_DATA_AVAILABLE).setPackage(packageName)
        intent.putExtra(EXTRA_DATA_BYTE, value)
        intent.putExtra(EXTRA_UUID, uuidName(uuid))
        sendBroadcast(intent)
    }

    /**
     * Finds the Bluetooth adapter. False when the device has none.
     */
    fun initialize(): Boolean {
        if (bluetoothAdapter == null) {
            val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
            bluetoothAdapter = bluetoothManager?.adapter
        }
        return bluetoothAdapter != null
    }

    /**
     * Connects to the device with this radio address; the result arrives as ACTION_GATT_CONNECTED.
     * A repeated call for the same device reconnects the existing GATT client.
     */
    fun connect(address: String?): Boolean {
        val adapter = bluetoothAdapter
        if (adapter == null || address.isNullOrEmpty()) {
            customPrintln("BluetoothAdapter not initialized or unspecified address.")
            return false
        }
        return try {
            val gatt = bluetoothGatt
            if (gatt != null && address == bluetoothDeviceAddress) {
                gatt.connect()
            } else {
                gatt?.close()
                val device: BluetoothDevice = adapter.getRemoteDevice(address)
                bluetoothGatt = device.connectGatt(this, false, gattCallback)
                bluetoothDeviceAddress = address
                bluetoothGatt != null
            }
        } catch (e: RuntimeException) {
            // A malformed address or a missing BLUETOOTH_CONNECT permission.
            customPrintln("connect failed ${e.message}")
            false
        }
    }

    fun disconnect() {
        bluetoothGatt?.disconnect()
    }

    private fun close() {
        bluetoothGatt?.close()
        bluetoothGatt = null
        bluetoothDeviceAddress = null
    }

    /**
     * Run once the services are known: turns on notifications from the sensor's UART RX
     * characteristic, then reads the last-communication timestamp and the firmware revision.
     */
    fun readTimeVersion() {
        enqueue {
            val gatt = bluetoothGatt
            val rx = characteristic(
                SampleGattAttributes.CHARACTERISTICS_MAIN_SERVICE,
                SampleGattAttributes.CHARACTERISTICS_UART_RX_SERVICE
            )
            if (gatt == null || rx == null) return@enqueue false
            gatt.setCharacteristicNotification(rx, true)
            val descriptor = rx.getDescriptor(UUID.fromString(SampleGattAttributes.CHARACTERISTICS_DESCRIPER))
                ?: return@enqueue false
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
            gatt.writeDescriptor(descriptor)
        }
        writeValue(
            0, SampleGattAttributes.ADVERTISEMENT_SERVICE_UUID,
            SampleGattAttributes.CHARACTERISTICS_TIMESTAMP, SampleGattAttributes.BLE_READ,
            SampleGattAttributes.BLE_BYTE, byteArrayOf()
        )
        writeValue(
            0, SampleGattAttributes.DEVICE_INFO_SERVICE,
            SampleGattAttributes.CHARACTERISTICS_FIRMWARE_REVISION, SampleGattAttributes.BLE_READ,
            SampleGattAttributes.BLE_BYTE, byteArrayOf()
        )
    }

    /**
     * Queues one operation on a characteristic: mode "W" writes data, "R" reads the value, which
     * is then broadcast. The values are always raw bytes ("byte"); index is the connection,
     * and this service holds only one (0).
     */
    fun writeValue(
        index: Int,
        serviceUuid: String,
        characteristicUuid: String,
        mode: String,
        type: String,
        data: ByteArray
    ) {
        enqueue {
            val gatt = bluetoothGatt
            val characteristic = characteristic(serviceUuid, characteristicUuid)
            if (gatt == null || characteristic == null) {
                customPrintln("writeValue $mode $type: no characteristic $characteristicUuid on connection $index")
                return@enqueue false
            }
            if (mode == SampleGattAttributes.BLE_READ) {
                gatt.readCharacteristic(characteristic)
            } else {
                characteristic.setValue(data)
                gatt.writeCharacteristic(characteristic)
            }
        }
    }

    private fun characteristic(serviceUuid: String, characteristicUuid: String): BluetoothGattCharacteristic? =
        bluetoothGatt?.getService(UUID.fromString(serviceUuid))
            ?.getCharacteristic(UUID.fromString(characteristicUuid))

    private fun enqueue(operation: () -> Boolean) {
        mainHandler.post {
            operations.addLast(operation)
            if (!operationRunning) runNext()
        }
    }

    private fun operationDone() {
        mainHandler.post {
            operationRunning = false
            runNext()
        }
    }

    /** Starts queued operations until one is under way; those that cannot start are dropped. */
    private fun runNext() {
        while (operations.isNotEmpty()) {
            if (operations.removeFirst().invoke()) {
                operationRunning = true
                return
            }
        }
    }

    companion object {
        const val ACTION_GATT_CONNECTED = "com.ixnotra.bluetooth.le.ACTION_GATT_CONNECTED"
        const val ACTION_GATT_DISCONNECTED = "com.ixnotra.bluetooth.le.ACTION_GATT_DISCONNECTED"
        const val ACTION_GATT_SERVICES_DISCOVERED =
            "com.ixnotra.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
        const val ACTION_DATA_AVAILABLE = "com.ixnotra.bluetooth.le.ACTION_DATA_AVAILABLE"
        const val EXTRA_DATA_BYTE = "com.ixnotra.bluetooth.le.EXTRA_DATA_BYTE"
        const val EXTRA_UUID = "com.ixnotra.bluetooth.le.EXTRA_UUID"

        private val knownUuids = listOf(
            SampleGattAttributes.CHARACTERISTICS_UART_RX_SERVICE,
            SampleGattAttributes.CHARACTERISTICS_TIMESTAMP,
            SampleGattAttributes.CHARACTERISTICS_BLE_NAME,
            SampleGattAttributes.CHARACTERISTICS_FIRMWARE_REVISION
        )

        fun uuidName(uuid: UUID): String =
            knownUuids.firstOrNull { it.equals(uuid.toString(), ignoreCase = true) } ?: uuid.toString()
    }
}
