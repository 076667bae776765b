/*
 * Connects the app to a BLE vibration and temperature sensor, turns its notification packets into
 * LiveData readings and sample buffers, and uploads the results through the repository. The bound
 * service arrives through mServiceConnection. GATT broadcasts reach mGattUpdateReceiver, which
 * sends each data packet to displayData. displayData picks a parser by characteristic UUID and
 * instruction byte. Once all six scalar readings are non-negative, updateDataToCloudMeters posts
 * them. A finished Z accelerometer capture triggers the time-domain upload and a one-time FFT
 * command, and each finished FFT axis triggers its own upload. Every repository call reports
 * LOADING, SUCCESS or ERROR through its own SingleLiveEvent.
 */
package com.ixnotra.ui.bluetooth

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.ixnotra.R
import com.ixnotra.network.ApiException
import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.bluetooth.ble_services.BluetoothLeService
import com.ixnotra.ui.bluetooth.ble_services.BluetoothLeService.Companion.ACTION_DATA_AVAILABLE
import com.ixnotra.ui.bluetooth.ble_services.BluetoothLeService.Companion.ACTION_GATT_CONNECTED
import com.ixnotra.ui.bluetooth.ble_services.BluetoothLeService.Companion.ACTION_GATT_DISCONNECTED
import com.ixnotra.ui.bluetooth.ble_services.BluetoothLeService.Companion.ACTION_GATT_SERVICES_DISCOVERED
import com.ixnotra.ui.bluetooth.ble_services.BluetoothLeService.Companion.EXTRA_DATA_BYTE
import com.ixnotra.ui.bluetooth.ble_services.BluetoothLeService.Companion.EXTRA_UUID
import com.ixnotra.ui.bluetooth.ble_services.SampleGattAttributes
import com.ixnotra.ui.bluetooth.data.DeviceAuthorization
import com.ixnotra.ui.bluetooth.data.DeviceauthorizationResponse
import com.ixnotra.ui.monitoring.data.FFTRequest
import com.ixnotra.ui.monitoring.data.MetersRequest
import com.ixnotra.ui.monitoring.data.MonitorMeterData
import com.ixnotra.ui.monitoring.data.PostMetersRequest
import com.ixnotra.ui.monitoring.data.PostMetersResponse
import com.ixnotra.ui.monitoring.data.TimedomainRequest
import com.ixnotra.ui.trends.data.TrendsData
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.bytesToHex
import com.ixnotra.utils.customPrintln
import com.ixnotra.utils.getCurrentDateFormat
import com.ixnotra.utils.getCurrentDateFormat2
import com.ixnotra.utils.getLastCommunicationTime
import com.ixnotra.utils.byteArrayToBigEndianFloat
import com.ixnotra.utils.byteArrayTolittleEndianFloat
import com.ixnotra.utils.checksumInt16
import com.ixnotra.utils.hexToStringFloat
import com.ixnotra.utils.toHexSeparatorString
import com.ixnotra.utils.toHexString
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The repository serves every network call here, and the cache stores the connection flag, the
 * time of the last BLE packet, and the name and address cleared on disconnect.
 */
class BluetoothViewModel @Inject constructor(
        val repository: DashboardRepository,
        val cache: IxnoTraCache
) : ViewModel() {
    /**
     * Starts false. The receiver sets it true or false on GATT connect and disconnect, and
     * disconnectBle sets it to null; onServiceConnected treats anything other than true as not
     * connected.
     */
    internal val _BleConnectionStatus: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    /**
     * Returns the same mutable object as the internal field, so observers can also write the
     * status.
     */
    val isBleConnectionStatus: MutableLiveData<Boolean>
        get() = _BleConnectionStatus

    val componentToMonitor: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * This class only ever sets it to true, when the Z axis of an accelerometer capture finishes;
     * clearData leaves it unchanged.
     */
    val enableRefreshButton: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    val isBLEDownload: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * Download state text. It is "" when idle, becomes "Initial" on first connect, "Started" when
     * the X axis of a capture begins and "Finished" at the end of a capture. It is set back to ""
     * after the FFT command is written and after each FFT axis upload.
     */
    val BLEDataDownload: MutableLiveData<String> = MutableLiveData<String>("")

    /**
     * Reset to 0 on GATT connect and whenever the timestamp or firmware characteristic is read.
     */
    val bleConnectTries: MutableLiveData<Int> = MutableLiveData<Int>(0)

    /**
     * Makes updateTimeDomain write the FFT command only once. Only clearData sets it back to
     * false.
     */
    val isFFTWrite: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    val componentID: MutableLiveData<String> = MutableLiveData<String>("0")

    val CustomerID: MutableLiveData<Int> = MutableLiveData<Int>(0)

    /**
     * Runs on the main looper; connectionRunnable is posted to it and removed from it.
     */
    internal var connectionHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * The last meters request handed to updatePostMeters. updateDataToCloudMeters compares against
     * it so an identical reading set is not posted twice.
     */
    private var postMetersRequest: PostMetersRequest? = null
    /**
     * The last time-domain request uploaded, kept for the same duplicate check in
     * updateTimeDomain.
     */
    private var timedomainRequest: TimedomainRequest? = null
    /**
     * The last FFT request for each axis, compared by updateFFTXDomain, updateFFTYDomain and
     * updateFFTZDomain before uploading.
     */
    private var FFTXRequest: FFTRequest? = null
    private var FFTYRequest: FFTRequest? = null
    private var FFTZRequest: FFTRequest? = null


    private var timeDomainmap: HashMap<String, Any> = HashMap<String, Any>()
    private var fftxDomainmap: HashMap<String, Any> = HashMap<String, Any>()
    private var fftyDomainmap: HashMap<String, Any> = HashMap<String, Any>()
    private var fftzDomainmap: HashMap<String, Any> = HashMap<String, Any>()

    var deviceAuthorization: MutableLiveData<DeviceAuthorization> = MutableLiveData<DeviceAuthorization>()

    var deviceID: MutableLiveData<String> = MutableLiveData<String>("0")

    /**
     * Text produced by getLastCommunicationTime from the timestamp characteristic decoded in
     * displayData.
     */
    var mLastCommunication: MutableLiveData<String> = MutableLiveData<String>("0")

    /**
     * Holds the default text until a firmware read in displayData replaces it.
     */
    var firmwareRevision: MutableLiveData<String> = MutableLiveData<String>("0.8.10a")

    /**
     * Kept as text and converted with toInt when time-domain and FFT requests are built, so
     * non-numeric text throws NumberFormatException there.
     */
    var SensorId: MutableLiveData<String> = MutableLiveData<String>("0")

    var SensorTypeId: MutableLiveData<String> = MutableLiveData<String>("0")

    /**
     * onServiceConnected reads this to decide whether to connect. clearData sets it to "", which
     * stops that automatic connect.
     */
    private val _BLEAddress: MutableLiveData<String> = MutableLiveData<String>()
    val BLEAddress: MutableLiveData<String>
        get() = _BLEAddress

    /**
     * Has no initial value. Every request builder reads it with !!, so a null here throws when the
     * request is built.
     */
    val BLEMacIdAddress: MutableLiveData<String> = MutableLiveData<String>()

    private val _BLEName: MutableLiveData<String> = MutableLiveData<String>()

    val BLEName: MutableLiveData<String> = MutableLiveData<String>("")

    /**
     * The bound service. All device writes go through mBluetoothLeService?.value?, so they do
     * nothing while it is null, before binding or after disconnectBle.
     */
    private val _BluetoothLeService: MutableLiveData<BluetoothLeService> =
            MutableLiveData<BluetoothLeService>()
    val mBluetoothLeService: MutableLiveData<BluetoothLeService>
        get() = _BluetoothLeService

    private val _loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean>
        get() = _loading

    /**
     * Set to true by disconnectBle before it tears the connection down.
     */
    private val _DisConnectDevice: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val disConnectDevice: MutableLiveData<Boolean>
        get() = _DisConnectDevice


    /**
     * -1 means "not received since the last clearData". updateDataToCloudMeters needs this value
     * and the five below it to be non-negative before it posts anything.
     */
    val batteryvalue: MutableLiveData<Float> = MutableLiveData<Float>(-1.0f)

    val surfaceTempValue: MutableLiveData<Float> = MutableLiveData<Float>(-1.0f)

    val probeTempValue: MutableLiveData<Float> = MutableLiveData<Float>(-1.0f)

    val horizontalTempValue: MutableLiveData<Float> = MutableLiveData<Float>(-1.0f)

    val radialTempValue: MutableLiveData<Float> = MutableLiveData<Float>(-1.0f)

    val axialTempValue: MutableLiveData<Float> = MutableLiveData<Float>(-1.0f)

    /**
     * Capture state set by the 4-byte status packets, such as "X-Started" or "FFTY-Finished". The
     * decompress methods read it to choose which axis buffer a 20-byte data packet goes into.
     */
    val str_AxisType: MutableLiveData<String> = MutableLiveData<String>()

    val map: HashMap<String, Any> = HashMap()

    /**
     * Maps time position to acceleration per axis. LinkedHashMap keeps arrival order, and a
     * repeated position overwrites the earlier value.
     */
    val timexXYValues: MutableMap<Float, Float> = LinkedHashMap()
    val timeyXYValues: MutableMap<Float, Float> = LinkedHashMap()
    val timezXYValues: MutableMap<Float, Float> = LinkedHashMap()


    /**
     * Maps FFT frequency to amplitude per axis, filled the same way as the time maps.
     */
    val FFTtimexXYValues: MutableMap<Float, Float> = LinkedHashMap()
    val FFTtimeyXYValues: MutableMap<Float, Float> = LinkedHashMap()
    val FFTtimezXYValues: MutableMap<Float, Float> = LinkedHashMap()


    /**
     * The X lists hold positions as text and the Y lists hold values. The size of each Y list is
     * the starting counter for the next packet of that axis.
     */
    val timexXValues: MutableList<String> = ArrayList()
    val timexYValues: MutableList<Float> = ArrayList()
    val timeyXValues: MutableList<String> = ArrayList()
    val timeyYValues: MutableList<Float> = ArrayList()
    val timezXValues: MutableList<String> = ArrayList()
    val timezYValues: MutableList<Float> = ArrayList()
    /**
     * Receives one entry per X-axis sample only; Y and Z samples add nothing here.
     */
    val timeSampleValues: MutableList<Float> = ArrayList()

    val FFTtimexXValues: MutableList<String> = ArrayList()
    val FFTtimexYValues: MutableList<Float> = ArrayList()
    val FFTtimeyXValues: MutableList<String> = ArrayList()
    val FFTtimeyYValues: MutableList<Float> = ArrayList()
    val FFTtimezXValues: MutableList<String> = ArrayList()
    val FFTtimezYValues: MutableList<Float> = ArrayList()
    /**
     * Like timeSampleValues, filled only while the X axis of the FFT is streaming.
     */
    val FFTTimeSampleValues: MutableList<Float> = ArrayList()


    /**
     * Code to manage Service lifecycle.
     */
    val mServiceConnection: ServiceConnection = object : ServiceConnection {
        // Publishes the service before connecting, even if initialize fails, which is only logged.
        // It connects through the local result because postValue applies the value to the LiveData
        // only later, on the main thread.
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            val result = (service as BluetoothLeService.LocalBinder).service

            if (!result.initialize()) {
                customPrintln(" Unable to initialize Bluetooth")
            }

            _BluetoothLeService.postValue(result)

            // A null status left by disconnectBle also counts as not connected here.
            if (!_BLEAddress.value.isNullOrEmpty() && _BleConnectionStatus.value != true) {
                result.connect(_BLEAddress.value)
            }
        }

        // Only logs. The service LiveData keeps its old value until disconnectBle clears it.
        override fun onServiceDisconnected(componentName: ComponentName) {
            customPrintln(" onServiceDisconnected ")
        }


    }

    /**
     * Sets LiveData with .value, which LiveData allows only on the main thread.
     */
    val mGattUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast with a null action throws here. Any action not listed below is ignored.
            when (intent.action!!) {
                ACTION_GATT_CONNECTED -> {
                    _BleConnectionStatus.value = true
                    cache.setBoolean("BLEConnect", true)
                    bleConnectTries.value = 0

                    // Changes only the idle "" state to "Initial", so a reconnect during a
                    // download leaves "Started" as it is.
                    if (BLEDataDownload.value == "") {
                        BLEDataDownload.value = "Initial"
                    }
                }
                ACTION_GATT_DISCONNECTED -> {
                    _BleConnectionStatus.value = false
                    cache.setBoolean("BLEConnect", false)
                }
                ACTION_GATT_SERVICES_DISCOVERED -> {
                    // After service discovery, asks the service to read the device time and
                    // version.
                    mBluetoothLeService?.value?.readTimeVersion()
                }
                ACTION_DATA_AVAILABLE -> {
                    // Both extras go through !!, so a data broadcast missing either one throws
                    // inside onReceive, outside displayData's try.
                    displayData(
                            intent.getByteArrayExtra(EXTRA_DATA_BYTE)!!,
                            intent.getStringExtra(EXTRA_UUID)!!
                    )
                }
            }
        }
    }

    /**
     * Every network method posts its result to its own event. The getters return the same instance
     * each time, so an observer registered once sees all later posts.
     */
    private val monitorMeterDataLiveData = SingleLiveEvent<Resource<MonitorMeterData>>()
    private val trendsDataDataLiveData = SingleLiveEvent<Resource<TrendsData>>()
    private val fFTsDataLiveData = SingleLiveEvent<Resource<TrendsData>>()
    private val tWFDataLiveData = SingleLiveEvent<Resource<TrendsData>>()
    private val metersDataLiveData = SingleLiveEvent<Resource<TrendsData>>()
    private val meterDataLiveData = SingleLiveEvent<Resource<PostMetersResponse>>()
    /**
     * The time-domain and FFT uploads post only SUCCESS or ERROR, never LOADING.
     */
    private val TimeDomainDataLiveData = SingleLiveEvent<Resource<PostMetersResponse>>()
    private val FFTXDomainDataLiveData = SingleLiveEvent<Resource<PostMetersResponse>>()
    private val FFTYDomainDataLiveData = SingleLiveEvent<Resource<TrendsData>>()
    private val deviceAuthorizationLiveData =
            SingleLiveEvent<Resource<DeviceauthorizationResponse>>()

    /**
     * While this is null, addConnectionHandler and removeConnectionHandler do nothing.
     */
    internal var connectionRunnable: Runnable? = null

    /**
     * Must run before a new capture. The sample counters come from list sizes, so leftover samples
     * would shift the new positions, and the -1 sentinels make the next cloud post wait for a full
     * fresh set of readings. The duplicate-check requests and enableRefreshButton are not reset.
     * Uses .value, so call it on the main thread.
     */
    fun clearData() {
        timexXValues.clear()
        timexYValues.clear()
        timeyXValues.clear()
        timeyYValues.clear()
        timezXValues.clear()
        timezYValues.clear()
        timeSampleValues.clear()

        FFTtimexXValues.clear()
        FFTtimeyXValues.clear()
        FFTtimexYValues.clear()
        FFTtimeyYValues.clear()
        FFTtimezXValues.clear()
        FFTtimezYValues.clear()
        FFTTimeSampleValues.clear()

        timexXYValues.clear()
        timeyXYValues.clear()
        timezXYValues.clear()

        FFTtimexXYValues.clear()
        FFTtimeyXYValues.clear()
        FFTtimezXYValues.clear()

        batteryvalue.value = -1.0f
        surfaceTempValue.value = -1.0f
        probeTempValue.value = -1.0f
        horizontalTempValue.value = -1.0f
        radialTempValue.value = -1.0f
        axialTempValue.value = -1.0f
        str_AxisType.value = ""
        BLEDataDownload.value = ""
        // Lets the next finished time-domain capture write the FFT command again.
        isFFTWrite.value = false
        BLEAddress.value = ""
    }

    // connectBle, which binds, registers and retries, is in BluetoothViewModelConnectBle.kt.

    fun removeConnectionHandler() {
        // Cancels any pending post of the runnable that has not run yet.
        connectionRunnable?.let { connectionHandler?.removeCallbacks(it) }
    }

    fun addConnectionHandler() {
        // Queues the runnable to run once on the main looper.
        connectionRunnable?.let { connectionHandler?.post(it) }
    }

    /**
     * Runs in viewModelScope on the main dispatcher, so the parsers can set LiveData directly.
     * Every packet, whatever its UUID, refreshes the cached communication time. Any Throwable
     * thrown below, including from the cloud uploads the parsers start outside their own try
     * blocks, is caught and printed here.
     */
    fun displayData(rxByteArray: ByteArray, characteristicsUUID: String) = viewModelScope.launch {
        cache.setString("BleCommunication", getCurrentDateFormat())
        try {
            // Compared as exact, case-sensitive text, so the UUID string in the broadcast must
            // match these literals character for character.
            when (characteristicsUUID) {
                "713D0002-503E-4C75-BA94-3148F18D941E" -> {
                    // Byte 1 selects the parser. Byte.toString gives signed decimal text, so these
                    // cases match byte values 1 to 6. A packet shorter than three bytes throws on
                    // the index reads below, and the outer catch handles it.
                    val INSTRUCTION = rxByteArray[1].toString()
                    when (INSTRUCTION) {
                        //accelerometer
                        "1" -> {
                            if (rxByteArray[1].toString() == "1" && rxByteArray[2].toString() == "255") {

                            } else {
                                accelerometer(rxByteArray)
                            }
                        }

                        //surface Temperature
                        "2" -> {
                            if (rxByteArray[1].toString() == "1" && rxByteArray[2].toString() == "255") {

                            } else {
                                surfaceTemperature(rxByteArray)
                            }
                        }

                        //probe Temperature
                        "3" -> {
                            if (rxByteArray[1].toString() == "1" && rxByteArray[2].toString() == "255") {

                            } else {
                                probeTemperature(rxByteArray)
                            }
                        }

                        //battery
                        "4" -> {
                            if (rxByteArray[1].toString() == "1" && rxByteArray[2].toString() == "255") {

                            } else {
                                battery(rxByteArray)
                            }
                        }

                        //Fft Data
                        "5" -> {
                            if (rxByteArray[1].toString() == "1" && rxByteArray[2].toString() == "255") {

                            } else {
                                fftData(rxByteArray)
                            }
                        }

                        //horizontal
                        "6" -> {
                            if (rxByteArray[1].toString() == "1" && rxByteArray[2].toString() == "255") {

                            } else {
                                horizontal(rxByteArray)
                            }
                        }
                    }
                }
                "00002029-1212-EFDE-1523-785FEABCA123" -> {

                    // The first two bytes become decimal text. Bytes 3 to 5 stay as hex text
                    // unless they equal uppercase "FF", which becomes "255". For example, hex
                    // "0C1F0510FF" gives "12 31 05 10 255". A packet shorter than five bytes makes
                    // substring throw, which the outer catch handles.
                    var hex: String? = bytesToHex(rxByteArray)

                    var part1 = hex!!.substring(0, 2)
                    part1 = part1.toString().toInt(16).toString()
                    var part2 = hex!!.substring(2, 4)
                    part2 = part2.toString().toInt(16).toString()
                    var part3: Any = hex!!.substring(4, 6)
                    if (part3 == "FF") {
                        part3 = part3.toString().toInt(16).toString()
                    }
                    var part4: Any = hex!!.substring(6, 8)
                    if (part4 == "FF") {
                        part4 = part4.toString().toInt(16).toString()
                    }
                    var part5: Any = hex!!.substring(8, 10)
                    if (part5 == "FF") {
                        part5 = part5.toString().toInt(16).toString()
                    }

                    mLastCommunication.value = getLastCommunicationTime("$part1 $part2 $part3 $part4 $part5")

                    customPrintln("## LastCommunication ::  ${mLastCommunication.value}")
                    bleConnectTries.value = 0
                }
                "00002a26-0000-1000-8000-00805f9b34fb" -> {
                    // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                    firmwareRevision.value = String(rxByteArray)
                    bleConnectTries.value = 0
                    customPrintln("## firmwareRevision ::  ${firmwareRevision.value}")
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * A 3-byte packet only logs. In a 7-byte packet, byte 2 selects horizontal (0), radial (1) or
     * axial (2), and bytes 3 to 6 hold the value. Any other size or selector changes nothing, but
     * the upload check at the end still runs. An exception returns before that check.
     */
    private fun horizontal(rxByteArray: ByteArray) {
        try {
            when (rxByteArray.size) {
                3 -> {
                    customPrintln("## temp Horizontal write")
                    customPrintln("## write command not available ")
                }
                7 -> {
                    when (rxByteArray[2].toString()) {
                        //Horizontal Temp
                        "0" -> {
                            // Builds hex text from byte 6 down to byte 3. With a Byte argument,
                            // %02X prints negative bytes as their unsigned two digits. For
                            // example, bytes 3 to 6 = 00 00 C8 41 give "41C80000".
                            val hexHorizontal = String.format(
                                    "%02X",
                                    rxByteArray[6]
                            ) + String.format(
                                    "%02X",
                                    rxByteArray[5]
                            ) + String.format(
                                    "%02X",
                                    rxByteArray[4]
                            ) + String.format(
                                    "%02X",
                                    rxByteArray[3]
                            )

                            val result = hexToStringFloat(hexHorizontal)

                            horizontalTempValue.value = result

                            customPrintln("## New Result Horizontal $result")
                        }
                        //Radial Temp
                        "1" -> {
                            val surfaceTemp = (String.format(
                                    "%02X",
                                    rxByteArray[6]
                            ) + String.format(
                                    "%02X",
                                    rxByteArray[5]
                            ) + String.format(
                                    "%02X",
                                    rxByteArray[4]
                            ) + String.format(
                                    "%02X",
                                    rxByteArray[3]
                            ))
                            val result = hexToStringFloat(surfaceTemp)
                            radialTempValue.value = result
                            customPrintln("## New Result radialTempValue ::  $result")
                        }
                        //Axial Temp
                        "2" -> {
                            val surfaceTemp = (String.format(
                                    "%02X",
                                    rxByteArray[6]
                            ) + String.format(
                                    "%02X",
                                    rxByteArray[5]
                            ) + String.format(
                                    "%02X",
                                    rxByteArray[4]
                            ) + String.format(
                                    "%02X",
                                    rxByteArray[3]
                            ))

                            val result = hexToStringFloat(surfaceTemp)

                            axialTempValue.value = result

                            customPrintln("## New Result axialTempValue ::  $result")
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }

        customPrintln("## CHARACTERISTICS_UART_RX_SERVICE horizontal ${rxByteArray.contentToString()} :: ${rxByteArray.toHexSeparatorString()} ")
        // Runs after every horizontal packet, but posts only once all six readings are
        // non-negative.
        updateDataToCloudMeters()
    }

    /**
     * A 3-byte packet makes the app send the surface-temperature command back to the device. A
     * 6-byte packet carries the value in bytes 2 to 5; other sizes change nothing.
     */
    private fun surfaceTemperature(rxByteArray: ByteArray) {
        try {
            when (rxByteArray.size) {
                3 -> {
                    customPrintln("## SurfaceTemp write")

                    // Every command in this class goes to the same write characteristic, 713D0003
                    // under service 713D0000, in "W" mode.
                    mBluetoothLeService?.value?.writeValue(
                            0,
                            "713D0000-503E-4C75-BA94-3148F18D941E",
                            "713D0003-503E-4C75-BA94-3148F18D941E",
                            "W",
                            "byte",
                            SampleGattAttributes.writeSurfaceTemp()
                    )
                }
                6 -> {
                    val byteOut = ByteArrayOutputStream()
                    // Skips the two header bytes. ByteArrayOutputStream.write keeps only the low 8
                    // bits of the int, so negative bytes come through unchanged.
                    for (i in 0 until rxByteArray.size) {

                        if (i > 1) {
                            byteOut.write(rxByteArray[i].toInt())
                        }
                    }

                    val arrayBytes = byteOut.toByteArray()
                    // Reversing lets the big-endian decoder see byte 5 first. For example, bytes 2
                    // to 5 = 00 00 C8 41 reach it as 41 C8 00 00.
                    val result = byteArrayToBigEndianFloat(arrayBytes.reversedArray())
                    surfaceTempValue.value = result
                    customPrintln("## New Result SurfaceTempValue ::  $result")
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }
        customPrintln("## CHARACTERISTICS_UART_RX_SERVICE surfaceTemperature ${rxByteArray.contentToString()} :: ${rxByteArray.toHexSeparatorString()} ")
        updateDataToCloudMeters()
    }

    /**
     * Public, unlike its sibling parsers. Otherwise it handles sizes 3 and 6 the same way as
     * surfaceTemperature.
     */
    fun probeTemperature(rxByteArray: ByteArray) {
        try {
            when (rxByteArray.size) {
                3 -> {
                    customPrintln("## ProbeTemp write")
                    mBluetoothLeService?.value?.writeValue(
                            0,
                            "713D0000-503E-4C75-BA94-3148F18D941E",
                            "713D0003-503E-4C75-BA94-3148F18D941E",
                            "W",
                            "byte",
                            SampleGattAttributes.writeProbeTemp()
                    )
                }
                6 -> {
                    val byteOut = ByteArrayOutputStream()
                    for (i in 0 until rxByteArray.size) {

                        if (i > 1) {
                            byteOut.write(rxByteArray[i].toInt())
                        }
                    }


                    val arrayBytes = byteOut.toByteArray()
                    // Bytes 2 to 5 are passed in arrival order, not reversed, to the little-endian
                    // decoder.
                    val result = byteArrayTolittleEndianFloat(arrayBytes)
                    probeTempValue.value = result
                    customPrintln("##Result probeTempValue ::  $result")
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }
        customPrintln("## CHARACTERISTICS_UART_RX_SERVICE probeTemperature ${rxByteArray.contentToString()} :: ${rxByteArray.toHexSeparatorString()} ")

        updateDataToCloudMeters()
    }

    /**
     * A 3-byte packet sends the battery command. A 4-byte packet holds the voltage in bytes 2 and
     * 3, least significant first.
     */
    private fun battery(rxByteArray: ByteArray) {
        try {
            when (rxByteArray.size) {
                3 -> {
                    customPrintln("## battery write")
                    mBluetoothLeService?.value?.writeValue(
                            0,
                            "713D0000-503E-4C75-BA94-3148F18D941E",
                            "713D0003-503E-4C75-BA94-3148F18D941E",
                            "W",
                            "byte",
                            SampleGattAttributes.writeBattery()
                    )
                }
                4 -> {
                    val byteOut = ByteArrayOutputStream()
                    for (i in 0 until rxByteArray.size) {

                        if (i > 1) {
                            byteOut.write(rxByteArray[i].toInt())
                        }
                    }

                    val arrayBytes = byteOut.toByteArray()
                    // BigInteger reads the reversed bytes as a signed big-endian integer. For
                    // example, bytes 2,3 = 10 27 become 0x2710 = 10000 and then 1.0. If byte 3 is
                    // 0x80 or higher, the result is negative and blocks the cloud post.
                    val result = BigInteger(arrayBytes.reversedArray()).toFloat() / 10000
                    batteryvalue.value = result
                    customPrintln("##Result battery float $result")
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }

        customPrintln("## CHARACTERISTICS_UART_RX_SERVICE battery ${rxByteArray.contentToString()} :: ${rxByteArray.toHexSeparatorString()} ")

        updateDataToCloudMeters()
    }

    /**
     * Writes the current date and time to the timestamp characteristic that displayData decodes
     * when it is read. updateDataToCloudMeters calls this before every new post. With no service
     * bound the write does nothing, and the log lines print anyway.
     */
    fun writeCommunication() {
        try {
            mBluetoothLeService?.value?.writeValue(
                    0,
                    "00002020-1212-EFDE-1523-785FEABCA123",
                    "00002029-1212-EFDE-1523-785FEABCA123",
                    "W",
                    "byte",
                    SampleGattAttributes.writeDateTime()
            )

        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }

        customPrintln("CHARACTERISTICS_TIMESTAMP :: success ")
        customPrintln("CHARACTERISTICS_FIRMWARE_REVISION :: success ")
    }

    /**
     * Writes the caller's bytes unchanged to characteristic 2028 under the same service as the
     * timestamp.
     */
    fun writeBLENameCommunication(byteValue: ByteArray) {
        try {
            mBluetoothLeService?.value?.writeValue(
                    0,
                    "00002020-1212-EFDE-1523-785FEABCA123",
                    "00002028-1212-EFDE-1523-785FEABCA123",
                    "W",
                    "byte",
                    byteValue
            )

        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }

        customPrintln("CHARACTERISTICS_TIMESTAMP :: success ")
        customPrintln("CHARACTERISTICS_FIRMWARE_REVISION :: success ")
    }

    /**
     * Sends two "R" requests with empty payloads, one for the timestamp and one for the firmware
     * characteristic. The replies come back as ACTION_DATA_AVAILABLE broadcasts and are decoded by
     * the matching branches of displayData.
     */
    fun readCommunication() {
        try {
            mBluetoothLeService?.value?.writeValue(
                    0,
                    "00002020-1212-EFDE-1523-785FEABCA123",
                    "00002029-1212-EFDE-1523-785FEABCA123",
                    "R",
                    "byte",
                    byteArrayOf()
            )
            mBluetoothLeService?.value?.writeValue(
                    0,
                    "0000180a-0000-1000-8000-00805f9b34fb",
                    "00002a26-0000-1000-8000-00805f9b34fb",
                    "R",
                    "byte",
                    byteArrayOf()
            )

        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }

        customPrintln("CHARACTERISTICS_TIMESTAMP :: success ")
        customPrintln("CHARACTERISTICS_FIRMWARE_REVISION :: success ")
    }

    /**
     * A 4-byte status packet [1, 1, axis, status] marks axis 0, 1 or 2 (X, Y, Z) as started
     * (status 0) or finished (status 2); any other combination is ignored. A 20-byte packet
     * carries samples for the current axis, and other sizes are dropped.
     */
    private fun accelerometer(rxByteArray: ByteArray) {
        try {
            if (rxByteArray.size == 4) {

                val checkpositionHex = rxByteArray[0].toString()
                val checkpositionType = rxByteArray[1].toString()
                val checkpositionAxis = rxByteArray[2].toString()
                val checkpositionStatus = rxByteArray[3].toString()

                customPrintln(" TWF Position check ::  $checkpositionHex $checkpositionType $checkpositionAxis $checkpositionStatus")

                if (checkpositionHex == "1" && checkpositionType == "1" && checkpositionAxis == "0" && checkpositionStatus == "0") {
                    str_AxisType.value = "X-Started"
                    // Only the start of the X axis sets "Started"; the Y and Z starts leave the
                    // download text as it is.
                    BLEDataDownload.value = "Started"
                    customPrintln("Result X-Started")
                } else if (checkpositionHex == "1" && checkpositionType == "1" && checkpositionAxis == "0" && checkpositionStatus == "2") {
                    str_AxisType.value = "X-Finished"
                    customPrintln("Result X-Finished")
                } else if (checkpositionHex == "1" && checkpositionType == "1" && checkpositionAxis == "1" && checkpositionStatus == "0") {
                    str_AxisType.value = "Y-Started"
                    customPrintln("Result Y-Started")
                } else if (checkpositionHex == "1" && checkpositionType == "1" && checkpositionAxis == "1" && checkpositionStatus == "2") {
                    str_AxisType.value = "Y-Finished"
                    customPrintln("Result Y-Finished")
                } else if (checkpositionHex == "1" && checkpositionType == "1" && checkpositionAxis == "2" && checkpositionStatus == "0") {
                    str_AxisType.value = "Z-Started"
                    customPrintln("Result Z-Started")
                } else if (checkpositionHex == "1" && checkpositionType == "1" && checkpositionAxis == "2" && checkpositionStatus == "2") {
                    str_AxisType.value = "Z-Finished"
                    enableRefreshButton.value = true
                    BLEDataDownload.value = "Finished"
                    customPrintln("Result Z-Finished")

                    // Sends the finished three-axis capture. If BLEMacIdAddress is null, the !!
                    // inside throws and the catch below handles it, so neither the FFT command nor
                    // the upload happens.
                    updateTimeDomain()
                }
            } else if (rxByteArray.size == 20) {
                decompressAccelerometerData(rxByteArray)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Bytes 0 to 3 are a header and are not read. Bytes 4 to 19 hold eight 2-byte samples, least
     * significant byte first, so each pair is reversed before conversion.
     */
    fun decompressAccelerometerData(accelerometerData: ByteArray) {
        var startIndex = 4
        var endIndex = 6
        var xValue = timexYValues.size
        var yValue = timeyYValues.size
        var zValue = timezYValues.size

        if (accelerometerData.size == 20) {
            // The axis counters continue from the samples already stored, so the positions run
            // (n - 1) * 0.0003125 for the n-th sample of the axis: 0, 0.0003125, 0.000625, ...
            for (i in 1..8) {
                // Any state other than "X-Started" or "Y-Started", including a finished state or
                // null, sends the sample to the Z buffers.
                when (str_AxisType.value) {
                    "X-Started" -> xValue++
                    "Y-Started" -> yValue++
                    else -> zValue++
                }
                val sectionOfData = accelerometerData.copyOfRange(startIndex, endIndex)
                val twoBytesReversed = sectionOfData.reversedArray()
                val dataString = twoBytesReversed.toHexString()
                // Divides the integer from checksumInt16 by 4096, so 2048 becomes 0.5 and -4096
                // becomes -1.0.
                val dataValue = twoBytesReversed.checksumInt16() / 4096.0
                when (str_AxisType.value) {
                    "X-Started" -> {
                        // The Double position is narrowed to a Float key. Two positions that round
                        // to the same Float overwrite one map entry, while the lists keep both.
                        timexXYValues[((xValue - 1) * 0.0003125).toFloat()] =
                                (dataValue).toFloat()
                        timexXValues.add(((xValue - 1) * 0.0003125).toString())
                        timexYValues.add((dataValue).toFloat())
                        // Stores the counter minus 0.0003125, not a scaled position. For example,
                        // xValue 1 gives 0.9996875 and xValue 2 gives 1.9996875.
                        timeSampleValues.add((xValue - 0.0003125).toFloat())
                    }
                    "Y-Started" -> {
                        timeyXYValues[((yValue - 1) * 0.0003125).toFloat()] =
                                (dataValue).toFloat()
                        timeyXValues.add(((yValue - 1) * 0.0003125).toString())
                        timeyYValues.add((dataValue).toFloat())
                    }
                    else -> {
                        timezXYValues[((zValue - 1) * 0.0003125).toFloat()] =
                                (dataValue).toFloat()
                        timezXValues.add(((zValue - 1) * 0.0003125).toString())
                        timezYValues.add((dataValue).toFloat())
                    }
                }
                startIndex += 2
                endIndex += 2
            }
        }
    }


    /**
     * Bytes 4 to 19 hold four 4-byte values, each reversed before being read as hex. The counters
     * continue from the Y list sizes, so after clearData the first value of an axis sits at
     * frequency 0.
     */
    fun decompressFFTData(FFTData: ByteArray) {
        var startIndex = 4
        var endIndex = 8
        var xValue = FFTtimexYValues.size
        var yValue = FFTtimeyYValues.size
        var zValue = FFTtimezYValues.size

        if (FFTData.size == 20) {
            for (i in 1..4) {

                // Any state other than "FFTX-Started" or "FFTY-Started", including null, counts as
                // Z.
                when (str_AxisType.value) {
                    "FFTY-Started" -> yValue++
                    "FFTX-Started" -> xValue++
                    else -> zValue++
                }

                // Get a 4-byte section of data and reverse it
                val sectionOfData = FFTData.copyOfRange(startIndex, endIndex)
                val twoBytesReversed = sectionOfData.reversedArray()
                // Convert the bytes to a string containing the hex representation of their value
                val dataString = twoBytesReversed.toHexString()
                // hexToStringFloat receives the four bytes most significant first, the same input
                // format used in horizontal.
                val convertFloat = hexToStringFloat(dataString)
                // The bin spacing is 3200 / 8192 = 0.390625, so the n-th value of an axis sits at
                // 0.390625 * (n - 1).
                val dataValue = "3200".toDouble() / 8192
                when (str_AxisType.value) {
                    "FFTX-Started" -> {
                        FFTtimexXYValues[(dataValue * (xValue - 1)).toFloat()] =
                                (convertFloat).toFloat()
                        // For example, the third X value, with xValue 3, is keyed at 0.390625 × 2
                        // = 0.78125.
                        FFTtimexXValues.add((dataValue * (xValue - 1)).toFloat().toString())
                        FFTtimexYValues.add((convertFloat).toFloat())
                        // As with the time-domain samples, only the X axis adds an entry here,
                        // equal to the counter minus 0.0003125.
                        FFTTimeSampleValues.add((xValue - 0.0003125).toFloat())
                    }
                    "FFTY-Started" -> {
                        FFTtimeyXYValues[(dataValue * (yValue - 1)).toFloat()] =
                                (convertFloat).toFloat()
                        FFTtimeyXValues.add((dataValue * (yValue - 1)).toString())
                        FFTtimeyYValues.add((convertFloat).toFloat())
                    }
                    else -> {
                        FFTtimezXYValues[(dataValue * (zValue - 1)).toFloat()] =
                                (convertFloat).toFloat()
                        FFTtimezXValues.add((dataValue * (zValue - 1)).toString())
                        FFTtimezYValues.add((convertFloat).toFloat())
                    }
                }
                startIndex += 4
                endIndex += 4
            }
        }
    }

    /**
     * Uses the same status scheme as accelerometer, with type byte 5. Each finished axis starts
     * its own upload, so X, Y and Z are sent as three separate requests.
     */
    private fun fftData(rxByteArray: ByteArray) {
        try {
            if (rxByteArray.size == 4) {
                val checkpositionHex = rxByteArray[0].toString()
                val checkpositionType = rxByteArray[1].toString()
                val checkpositionAxis = rxByteArray[2].toString()
                val checkpositionStatus = rxByteArray[3].toString()
                customPrintln(" FFT Position check::  $checkpositionHex $checkpositionType $checkpositionAxis $checkpositionStatus")
                if (checkpositionHex == "1" && checkpositionType == "5" && checkpositionAxis == "0" && checkpositionStatus == "0") {
                    str_AxisType.value = "FFTX-Started"
                    BLEDataDownload.value = "Started"
                    customPrintln("Result FFTX-Started")
                } else if (checkpositionHex == "1" && checkpositionType == "5" && checkpositionAxis == "0" && checkpositionStatus == "2") {
                    str_AxisType.value = "FFTX-Finished"
                    // updateFFTXDomain resets the download text to "" whether or not it uploads.
                    updateFFTXDomain()
                    print("Result FFTX-Finished")
                } else if (checkpositionHex == "1" && checkpositionType == "5" && checkpositionAxis == "1" && checkpositionStatus == "0") {
                    str_AxisType.value = "FFTY-Started"
                    print("Result FFTY-Started")
                } else if (checkpositionHex == "1" && checkpositionType == "5" && checkpositionAxis == "1" && checkpositionStatus == "2") {
                    str_AxisType.value = "FFTY-Finished"
                    updateFFTYDomain()
                    print("Result FFTY-Finished")
                } else if (checkpositionHex == "1" && checkpositionType == "5" && checkpositionAxis == "2" && checkpositionStatus == "0") {
                    str_AxisType.value = "FFTZ-Started"
                    print("Result FFTZ-Started")
                } else if (checkpositionHex == "1" && checkpositionType == "5" && checkpositionAxis == "2" && checkpositionStatus == "2") {
                    str_AxisType.value = "FFTZ-Finished"
                    // updateFFTZDomain sets the text back to "" straight after, so observers see
                    // "Finished" and then "" in the same call.
                    BLEDataDownload.value = "Finished"
                    updateFFTZDomain()
                    print("Result FFTZ-Finished")
                }
            } else if (rxByteArray.size == 20) {
                decompressFFTData(rxByteArray)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun getMonitorMeterDataLiveData(): SingleLiveEvent<Resource<MonitorMeterData>> {
        return monitorMeterDataLiveData
    }

    /**
     * Only ApiException is caught. A NumberFormatException from toInt on either argument is not
     * handled here.
     */
    fun getMonitorMeterData(
            sensorId: String,
            sensorTypeId: String,
    ) = viewModelScope.launch {
        try {
            monitorMeterDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))

            val request = MetersRequest(
                    SensorId = sensorId.toInt(),
                    SensorTypeId = sensorTypeId.toInt()
            )

            val response = repository.getMeters(request)

            monitorMeterDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: ApiException) {
            monitorMeterDataLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
        }
    }


    fun getTrendsDataDataLiveData(): SingleLiveEvent<Resource<TrendsData>> {
        return trendsDataDataLiveData
    }

    /**
     * fromDate and toDate default to null and are passed to the repository unchanged.
     */
    fun getTrendsDataData(
            sensorId: String,
            days: String,
            parameterType: String,
            parameter: String,
            fromDate: String? = null,
            toDate: String? = null,
    ) = viewModelScope.launch {
        try {
            trendsDataDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val response = repository.getTrendsData(sensorId, days, parameterType, parameter, fromDate, toDate)
            trendsDataDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: ApiException) {
            trendsDataDataLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
        }
    }

    fun getFFTsDataLiveData(): SingleLiveEvent<Resource<TrendsData>> {
        return fFTsDataLiveData
    }

    /**
     * Loads FFT data for the sensor and parameter, with the same LOADING, SUCCESS and ERROR
     * sequence as the other loaders.
     */
    fun getFFTsData(
            sensorId: String,
            parameter: String,
    ) = viewModelScope.launch {
        try {
            fFTsDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val response = repository.getFFTs(sensorId, parameter)
            fFTsDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: ApiException) {
            fFTsDataLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
        }
    }

    fun getTWFDataLiveData(): SingleLiveEvent<Resource<TrendsData>> {
        return tWFDataLiveData
    }

    /**
     * Loads time-waveform data the same way, posting to tWFDataLiveData.
     */
    fun getTWFData(
            sensorId: String,
            parameter: String,
    ) = viewModelScope.launch {
        try {
            tWFDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val response = repository.getTWF(sensorId, parameter)
            tWFDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: ApiException) {
            tWFDataLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
        }
    }

    /**
     * Posts only when all six readings are non-null and not below zero. With the -1 sentinels,
     * that means each has arrived at least once since clearData. Double.compareTo orders -0.0
     * below 0.0 and NaN above everything, so a -0.0 reading blocks the post and a NaN passes.
     */
    fun updateDataToCloudMeters() {
        if (surfaceTempValue.value != null && surfaceTempValue.value!!.toDouble().compareTo(0.0) >= 0 && probeTempValue.value != null && probeTempValue.value!!.toDouble().compareTo(0.0) >= 0 && batteryvalue.value != null && batteryvalue.value!!.toDouble().compareTo(0.0) >= 0 && axialTempValue.value != null && axialTempValue.value!!.toDouble().compareTo(0.0) >= 0 && radialTempValue.value != null && radialTempValue.value!!.toDouble().compareTo(0.0) >= 0 && horizontalTempValue.value != null && horizontalTempValue.value!!.toDouble().compareTo(0.0) >= 0) {

            val request = PostMetersRequest(
                    AxialTemp = axialTempValue.value!!,
                    Battery_Voltage = batteryvalue.value!!,
                    sensorId = "${SensorId.value}",
                    HorizontalTemp = horizontalTempValue.value!!,
                    MacAddress = BLEMacIdAddress.value!!,
                    ProbeTemp = probeTempValue.value!!,
                    RadialTemp = radialTempValue.value!!,
                    SurfaceTemp = surfaceTempValue.value!!,
                    TimeStamp = getCurrentDateFormat2()
            )


            // Whether the request counts as a duplicate depends on PostMetersRequest's equals, and
            // the request includes a fresh TimeStamp. viewModelScope starts on
            // Dispatchers.Main.immediate, so when called on the main thread, updatePostMeters
            // records the request before it returns.
            if (postMetersRequest != null && request == postMetersRequest) {
                customPrintln("postRequest :: equal")
            } else {
                // The device time is written before the upload is launched.
                writeCommunication()
                updatePostMeters(request)
                isBLEDownload.value = false
                customPrintln("postRequest :: first")
            }
        }
    }

    /**
     * Called when the Z axis finishes. It builds one request from the current readings and the
     * three time-domain value lists, sends the FFT command once per session, then uploads unless
     * the request equals the last one sent.
     */
    fun updateTimeDomain() {
        val request = TimedomainRequest(
                BatteryVoltage = batteryvalue.value!!.toDouble(),
                SurfaceTemp = surfaceTempValue.value!!.toDouble(),
                MacAddress = BLEMacIdAddress.value!!,
                ProbeTemp = probeTempValue.value!!.toDouble(),
                SampleRate = timeSampleValues,
                SensorId = SensorId.value!!.toInt(),
                TimeStamp = getCurrentDateFormat2(),
                ValueX = timexYValues,
                ValueY = timeyYValues,
                ValueZ = timezYValues
        )

        // The FFT command is written before the upload starts. The FFT packets that follow are
        // handled by fftData.
        if (isFFTWrite.value == false) {
            mBluetoothLeService?.value?.writeValue(
                    0,
                    "713D0000-503E-4C75-BA94-3148F18D941E",
                    "713D0003-503E-4C75-BA94-3148F18D941E",
                    "W",
                    "byte",
                    SampleGattAttributes.writeFFT()
            )
            BLEDataDownload.value = ""
            isFFTWrite.value = true
            customPrintln("#### writeFFT ####")
        }
        if (timedomainRequest != null && request == timedomainRequest) {
            customPrintln("timedomainRequest :: equal")
        } else {
            timedomainRequest = request
            updateTimeDomain(request)
            customPrintln("timedomainRequest :: first")
        }
    }

    /**
     * X_Amplitude takes the frequency texts and Y_Amplitude the amplitudes of the X axis. The
     * shared sample list is the one filled only during X.
     */
    fun updateFFTXDomain() {
        val request = FFTRequest(
                Axis = "X",
                BatteryVoltage = batteryvalue.value!!.toDouble(),
                SurfaceTemp = surfaceTempValue.value!!.toDouble(),
                SampleRate = FFTTimeSampleValues,
                MacAddress = BLEMacIdAddress.value!!,
                ProbeTemp = probeTempValue.value!!.toDouble(),
                SensorId = SensorId.value!!.toInt(),
                TimeStamp = getCurrentDateFormat2(),
                X_Amplitude = FFTtimexXValues,
                Y_Amplitude = FFTtimexYValues
        )

        if (FFTXRequest != null && FFTXRequest == request) {
            customPrintln("FFTXRequest :: equal")
        } else {
            FFTXRequest = request
            updateFFTXDomain(request)
            customPrintln("FFTXRequest :: first")
        }
        BLEDataDownload.value = ""

    }

    /**
     * Builds the Y-axis request. It is uploaded through the FFTRequest overload of
     * updateFFTXDomain, so its result arrives in FFTXDomainDataLiveData.
     */
    fun updateFFTYDomain() {
        val request = FFTRequest(
                Axis = "Y",
                BatteryVoltage = batteryvalue.value!!.toDouble(),
                SurfaceTemp = surfaceTempValue.value!!.toDouble(),
                SampleRate = FFTTimeSampleValues,
                MacAddress = BLEMacIdAddress.value!!,
                ProbeTemp = probeTempValue.value!!.toDouble(),
                SensorId = SensorId.value!!.toInt(),
                TimeStamp = getCurrentDateFormat2(),
                X_Amplitude = FFTtimeyXValues,
                Y_Amplitude = FFTtimeyYValues
        )
        if (FFTYRequest != null && FFTYRequest == request) {
            customPrintln("FFTYRequest :: equal")
        } else {
            FFTYRequest = request
            updateFFTXDomain(request)
            customPrintln("FFTYRequest :: first")
        }
        BLEDataDownload.value = ""
    }

    /**
     * Builds the Z-axis request. Like the Y request, it uploads through
     * updateFFTXDomain(FFTRequest) and reports in FFTXDomainDataLiveData.
     */
    fun updateFFTZDomain() {

        val request = FFTRequest(
                Axis = "Z",
                BatteryVoltage = batteryvalue.value!!.toDouble(),
                SurfaceTemp = surfaceTempValue.value!!.toDouble(),
                SampleRate = FFTTimeSampleValues,
                MacAddress = BLEMacIdAddress.value!!,
                ProbeTemp = probeTempValue.value!!.toDouble(),
                SensorId = SensorId.value!!.toInt(),
                TimeStamp = getCurrentDateFormat2(),
                X_Amplitude = FFTtimezXValues,
                Y_Amplitude = FFTtimezYValues
        )

        if (FFTZRequest != null && FFTZRequest == request) {
            customPrintln("FFTZRequest :: equal")
        } else {
            FFTZRequest = request
            updateFFTXDomain(request)
            customPrintln("FFTZRequest :: first")
        }
        BLEDataDownload.value = ""
    }

    fun getMetersDataLiveData(): SingleLiveEvent<Resource<TrendsData>> {
        return metersDataLiveData
    }

    fun getMeterDataLiveData(): SingleLiveEvent<Resource<PostMetersResponse>> {
        return meterDataLiveData
    }

    /**
     * Chosen over the other overload when called with a HashMap. Its result goes to
     * metersDataLiveData, not meterDataLiveData.
     */
    fun updatePostMeters(
            map: HashMap<String, Any>,
    ) = viewModelScope.launch {
        try {
            metersDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val response = repository.updatePostMeters(map)
            metersDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: ApiException) {
            metersDataLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
        }
    }

    /**
     * Stores the request as the last one posted before the network call, so an identical reading
     * set is skipped later even if this call fails.
     */
    fun updatePostMeters(
            map: PostMetersRequest,
    ) = viewModelScope.launch {


        try {
            postMetersRequest = map

            meterDataLiveData.postValue(Resource(Status.LOADING, null, "", 0))

            val response = repository.updatePostMeters(map)

            meterDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: ApiException) {
            meterDataLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
        }
    }

    fun getTimeDomainDataLiveData(): SingleLiveEvent<Resource<PostMetersResponse>> {
        return TimeDomainDataLiveData
    }

    /**
     * Chosen over the no-argument updateTimeDomain when given a built request. It posts no LOADING
     * state.
     */
    fun updateTimeDomain(
            map: TimedomainRequest,
    ) = viewModelScope.launch {

        try {

            customPrintln("API  updateTimeDomain called")
            val response = repository.uploadTimeDomainData(map)

            TimeDomainDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: ApiException) {
            customPrintln("API  updateTimeDomain called ${e.message}")
            TimeDomainDataLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
        }
    }


    fun getFFTXDomainDataLiveData(): SingleLiveEvent<Resource<PostMetersResponse>> {
        return FFTXDomainDataLiveData
    }

    /**
     * Shared by all three FFT axes. Every result, whatever the axis, goes to
     * FFTXDomainDataLiveData.
     */
    fun updateFFTXDomain(
            map: FFTRequest,
    ) = viewModelScope.launch {

        try {
            customPrintln("API  updateFFTXDomain called")
            val response = repository.uploadFFTDomainData(map)

            FFTXDomainDataLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: ApiException) {
            customPrintln("API  updateFFTXDomain called ${e.message}")
            FFTXDomainDataLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
        }
    }

    fun getFFTYDomainDataLiveData(): SingleLiveEvent<Resource<TrendsData>> {
        return FFTYDomainDataLiveData
    }

    fun getDeviceAuthorizationLiveData(): SingleLiveEvent<Resource<DeviceauthorizationResponse>> {
        return deviceAuthorizationLiveData
    }

    /**
     * Sends the user id and MAC id to the repository and reports the authorization result through
     * its own event.
     */
    fun deviceAuthorization(
            userId: Int,
            macId: String,
    ) = viewModelScope.launch {
        try {
            deviceAuthorizationLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val response = repository.deviceAuthorization(userId, macId)
            deviceAuthorizationLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: ApiException) {
            deviceAuthorizationLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
        }
    }


    /**
     * Matches exactly the four actions that mGattUpdateReceiver handles.
     */
    internal fun makeGattUpdateIntentFilter(): IntentFilter {
        return IntentFilter().also {
            it.addAction(ACTION_GATT_CONNECTED)
            it.addAction(ACTION_GATT_DISCONNECTED)
            it.addAction(ACTION_GATT_SERVICES_DISCOVERED)
            it.addAction(ACTION_DATA_AVAILABLE)
        }
    }


    /**
     * Tears down in a fixed order: clear the cached connection data, mark the status null and set
     * the disconnect flag, cancel pending retries, disconnect GATT, unbind, drop the service,
     * unregister the receiver. If any step throws, for example unbinding a service that is not
     * bound, the rest is skipped and the screen stays where it is.
     */
    fun disconnectBle(activity: AppCompatActivity) = viewModelScope.launch {
        try {
            cache.setBoolean("BLEConnect", false)
            cache.setString("BLEName", "")
            cache.setString("BLEAddress", "")
            // null is different from false. onServiceConnected treats it as not connected.
            _BleConnectionStatus.value = null
            _DisConnectDevice.value = true

            connectionRunnable?.let { connectionHandler?.removeCallbacks(it) }
            _BluetoothLeService.value?.disconnect()

            activity.unbindService(mServiceConnection)


            // Cleared after unbinding, so any later write through mBluetoothLeService does
            // nothing.
            _BluetoothLeService.value = null

            activity.unregisterReceiver(mGattUpdateReceiver)
        } catch (e: Throwable) {
            customPrintln("disconnectBle error ${e.message} ")
            return@launch
        }
        customPrintln("disconnectBle Success ")
        // Runs only if the teardown above finished without throwing.
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
    }

    /**
     * Waits one second, then sends six commands 100 ms apart: stop streaming, battery, surface
     * temperature, probe temperature, dashboard refresh and RMS. Each write reads the service
     * again, so a disconnect partway through skips the remaining writes. The sequence stops if the
     * ViewModel is cleared.
     */
    fun writeRms() {
        viewModelScope.launch {
            delay(1000)

            mBluetoothLeService?.value?.writeValue(
                    0,
                    "713D0000-503E-4C75-BA94-3148F18D941E",
                    "713D0003-503E-4C75-BA94-3148F18D941E",
                    "W",
                    "byte",
                    SampleGattAttributes.writeStopStreaming()
            )


            delay(100)
            mBluetoothLeService?.value?.writeValue(
                    0,
                    "713D0000-503E-4C75-BA94-3148F18D941E",
                    "713D0003-503E-4C75-BA94-3148F18D941E",
                    "W",
                    "byte",
                    SampleGattAttributes.writeBattery()
            )

            delay(100)
            mBluetoothLeService?.value?.writeValue(
                    0,
                    "713D0000-503E-4C75-BA94-3148F18D941E",
                    "713D0003-503E-4C75-BA94-3148F18D941E",
                    "W",
                    "byte",
                    SampleGattAttributes.writeSurfaceTemp()
            )

            delay(100)
            mBluetoothLeService?.value?.writeValue(
                    0,
                    "713D0000-503E-4C75-BA94-3148F18D941E",
                    "713D0003-503E-4C75-BA94-3148F18D941E",
                    "W",
                    "byte",
                    SampleGattAttributes.writeProbeTemp()
            )

            delay(100)
            mBluetoothLeService?.value?.writeValue(
                    0,
                    "713D0000-503E-4C75-BA94-3148F18D941E",
                    "713D0003-503E-4C75-BA94-3148F18D941E",
                    "W",
                    "byte",
                    SampleGattAttributes.writeGetDashBoardRefresh()
            )

            delay(100)
            mBluetoothLeService?.value?.writeValue(
                    0,
                    "713D0000-503E-4C75-BA94-3148F18D941E",
                    "713D0003-503E-4C75-BA94-3148F18D941E",
                    "W",
                    "byte",
                    SampleGattAttributes.writeRMS()
            )
            delay(100)


        }
    }
}
