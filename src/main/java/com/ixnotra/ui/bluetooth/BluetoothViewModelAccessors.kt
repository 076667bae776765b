/*
 * Extension functions and properties on BluetoothViewModel, each forwarding to one member or
 * getter function; they keep no state and need no call order. Kotlin allows a function and a
 * property to share a name, as isBleConnectionStatus does. Two properties carry JvmName because
 * their default JVM getters would share a name and signature with functions declared here.
 */
package com.ixnotra.ui.bluetooth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.ui.bluetooth.data.DeviceauthorizationResponse
import com.ixnotra.ui.trends.data.TrendsData

/*
 * The other spellings under which the screens reach BluetoothViewModel's members: getter calls from
 * MonitorFragment, and the name variants of TrendsFragment and ScanDevicesFragment. Each is the
 * member itself.
 */

fun BluetoothViewModel.getBLEName(): MutableLiveData<String> = BLEName
fun BluetoothViewModel.getComponentID(): MutableLiveData<String> = componentID
fun BluetoothViewModel.getDeviceID(): MutableLiveData<String> = deviceID
/**
 * Unlike the string ids beside it, the customer id is held as an Int.
 */
fun BluetoothViewModel.getCustomerID(): MutableLiveData<Int> = CustomerID
fun BluetoothViewModel.getComponentToMonitor(): MutableLiveData<Boolean> = componentToMonitor
fun BluetoothViewModel.getMLastCommunication(): MutableLiveData<String> = mLastCommunication
fun BluetoothViewModel.getFirmwareRevision(): MutableLiveData<String> = firmwareRevision
fun BluetoothViewModel.getBLEDataDownload(): MutableLiveData<String> = BLEDataDownload
fun BluetoothViewModel.getBatteryvalue(): MutableLiveData<Float> = batteryvalue
fun BluetoothViewModel.getRadialTempValue(): MutableLiveData<Float> = radialTempValue
fun BluetoothViewModel.getHorizontalTempValue(): MutableLiveData<Float> = horizontalTempValue
fun BluetoothViewModel.getAxialTempValue(): MutableLiveData<Float> = axialTempValue
fun BluetoothViewModel.getSurfaceTempValue(): MutableLiveData<Float> = surfaceTempValue
fun BluetoothViewModel.getProbeTempValue(): MutableLiveData<Float> = probeTempValue
/**
 * Called with parentheses, this name is the function; written without them, it resolves to the
 * property of the same name.
 */
fun BluetoothViewModel.isBleConnectionStatus(): MutableLiveData<Boolean> = isBleConnectionStatus

/**
 * True once connectBle's retry count has reached its limit of 6 without a connection.
 */
fun BluetoothViewModel.isBleConnectionClosed(): LiveData<Boolean> =
    Transformations.map(bleConnectTries) { it == 6 }

/**
 * Without the rename, this getter would compile to getCustomerID(BluetoothViewModel), the same JVM
 * signature as the getCustomerID function above.
 */
@get:JvmName("customerIDLiveData")
val BluetoothViewModel.customerID: MutableLiveData<Int> get() = CustomerID
val BluetoothViewModel.sensorId: MutableLiveData<String> get() = SensorId
val BluetoothViewModel.sensorTypeId: MutableLiveData<String> get() = SensorTypeId
/**
 * Calls getDeviceAuthorizationLiveData on every read, so it yields whatever that function returns
 * at that time.
 */
val BluetoothViewModel.deviceAuthorizationLiveData: SingleLiveEvent<Resource<DeviceauthorizationResponse>>
    get() = getDeviceAuthorizationLiveData()

/**
 * Renamed for the same reason, since the default getter would clash with getComponentToMonitor().
 */
@get:JvmName("componentToMonitorLiveData")
val BluetoothViewModel.ComponentToMonitor: MutableLiveData<Boolean> get() = componentToMonitor
/**
 * Only the case of the first letter separates these names from the members they return, and Kotlin
 * treats them as different names.
 */
val BluetoothViewModel.TimexXValues: MutableList<String> get() = timexXValues
val BluetoothViewModel.TimexYValues: MutableList<Float> get() = timexYValues
val BluetoothViewModel.TimeyXValues: MutableList<String> get() = timeyXValues
val BluetoothViewModel.TimeyYValues: MutableList<Float> get() = timeyYValues
val BluetoothViewModel.TimezXValues: MutableList<String> get() = timezXValues
val BluetoothViewModel.TimezYValues: MutableList<Float> get() = timezYValues
val BluetoothViewModel.TimezXYValues: MutableMap<Float, Float> get() = timezXYValues
/**
 * Like deviceAuthorizationLiveData, these three forward to getter functions on each access.
 */
val BluetoothViewModel.TrendsDataDataLiveData: SingleLiveEvent<Resource<TrendsData>>
    get() = getTrendsDataDataLiveData()
val BluetoothViewModel.FFTsDataLiveData: SingleLiveEvent<Resource<TrendsData>>
    get() = getFFTsDataLiveData()
val BluetoothViewModel.TWFDataLiveData: SingleLiveEvent<Resource<TrendsData>>
    get() = getTWFDataLiveData()
