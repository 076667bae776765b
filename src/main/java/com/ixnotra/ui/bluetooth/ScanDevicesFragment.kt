/*
 * Scans for Bluetooth LE devices, lists those whose manufacturer data carries product code 3, and
 * lets the user pick one. onResume builds a fresh ScanCallback and starts a low-latency scan. Each
 * result is decoded on the main dispatcher, its MAC is taken from the manufacturer bytes, and a
 * matching device is added to the inner list adapter, which also stops the scan. Tapping a row
 * stores the address and name in the preferences cache and the view model. It then either asks the
 * view model to authorize and connect the device, or hands the address back to the previous
 * screen. The observers in callBackStackLivaData react to the authorization and connection results
 * and move on to the monitor screen.
 */
package com.ixnotra.ui.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.ParcelUuid
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.bluetooth.ble_services.BluetoothModel
import com.ixnotra.ui.bluetooth.ble_services.SampleGattAttributes
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.PermissionUtils
import com.ixnotra.utils.bottomSheet.BottomSheetScanAddAssetComponent
import com.ixnotra.utils.getLastCommunicationTime
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.toHexColonSeparatorString

import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the scan state shared by the lifecycle methods, the scan callback and the list adapter;
 * the view model carries the selected device and connection results between them.
 */
class ScanDevicesFragment : BaseFragment<BluetoothViewModel>() {

    private var mBluetoothAdapter: BluetoothAdapter? = null
    /**
     * Becomes true only after the start branch of scanLeDevice finishes without throwing; the
     * refresh button and the reload menu read it to choose between starting and stopping.
     */
    private var mScanning = false
    private lateinit var loadingDialog: LoadingDialog

    private var mLeDeviceListAdapter: LeDeviceListAdapter? = null

    private var mScanCallback: ScanCallback? = null
    private var mLeScanner: BluetoothLeScanner? = null
    private var settings: ScanSettings? = null
    private var isFromHomeScreen = false
    private var isFromstepScreen = false
    /**
     * False only while a tap has started authorization and connection; the connection observer
     * navigates only in that state and then sets it back to true, so a repeated true value does
     * not navigate twice.
     */
    private var isConn = true
    private var filters: ArrayList<ScanFilter> = arrayListOf()
    /**
     * Passed with the fine-location request made in onStart.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 999
    /**
     * Lookup table for bytesToHex, where index 0 to 15 gives the matching uppercase hex digit.
     */
    private val HEX_ARRAY = "0123456789ABCDEF".toCharArray()

    @Inject
    lateinit var preferences: IxnoTraCache

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_scan_bluetooth_devices, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before anything reads preferences, including the observers
        // registered below.
        appComponent.inject(this)
        initViewModel(BluetoothViewModel::class.java)
        recordScreenView("ScanDevicesFragment")
        mViewModel.clearData()
        // Resetting to null means the observer added in callBackStackLivaData starts from null
        // rather than from an earlier connection result.
        mViewModel.isBleConnectionStatus.value = null

        setHasOptionsMenu(true)

        SampleGattAttributes.writeDateTime()

        loadingDialog = LoadingDialog(view.context)
        // Cancelable, so the user can dismiss the dialog while authorization or connection is
        // still pending.
        loadingDialog.setCancelable(true)


        // Initializes Bluetooth adapter.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        // Bluetooth is not available on this device: notify the user and go back.
        if (mBluetoothAdapter == null) {
            Toast.makeText(
                requireContext(),
                R.string.error_bluetooth_not_supported,
                Toast.LENGTH_SHORT
            ).show()
            // The method goes on after popping, so the later steps still run with a null adapter;
            // onResume and onPause check the adapter for null before using it.
            findNavController().popBackStack()
        }

        // A missing bundle gives null, and comparing with true turns that into false.
        isFromHomeScreen = arguments?.getBoolean("isFromHomeScreen") == true
        isFromstepScreen = arguments?.getBoolean("step") ?: false


        // clickListener also creates mLeDeviceListAdapter, so it must run before onResume, onPause
        // and the scan callback use it with !!.
        clickListener()
        callBackStackLivaData()

    }

    /**
     * Registers three observers bound to viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    private fun callBackStackLivaData() {
        mViewModel.removeConnectionHandler()
        mViewModel.isBleConnectionStatus.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(isConnected: Boolean?) {
                if (isConnected != null && isConnected) {
                    if (!isConn) {
                        // componentID and deviceID are read with !!, which relies on the SUCCESS
                        // branch below having filled them before connectBle was called.
                        val monitorFragment =
                            ScanDevicesFragmentDirections.actionScanDevicesfragmentToMonitorFragment(
                                preferences.getString("BLEName") ?: "",
                                mViewModel.componentID.value!!,
                                mViewModel.deviceID.value!!,
                                preferences.getString("BLEAddress") ?: "",
                                mViewModel.customerID.value ?: 0,
                                false,
                                false
                            )
                        // Clearing the argument keeps a later tap from taking the home-screen path
                        // again if the fragment reads its arguments anew.
                        arguments?.putBoolean("isFromHomeScreen",false)
                        isFromHomeScreen =false
                        findNavController().navigate(monitorFragment)
                        loadingDialog.setLoading(false)
                        isConn = true
                        // Resets the attempt counter that the next observer watches.
                        mViewModel.bleConnectTries.value = 0
                    }
                }
            }
        })

        mViewModel.bleConnectTries.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(integer: Int?) {
                val mainScope = CoroutineScope(Dispatchers.Main)
                mainScope.runCatching {
                    // When the view model reports six connection attempts, the dialog is hidden
                    // and the counter is reset; the reset to 0 fires this observer again, but 0
                    // does not match.
                    if (integer != null && integer == 6) {
                        loadingDialog.setLoading(false)
                        mViewModel.bleConnectTries.value = 0
                    }
                }
            }

        })
        mViewModel.deviceAuthorizationLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.SUCCESS -> {
                    if (it?.data?.result != null) {
                        // Only the first entry of the result list is used, and its ids are copied
                        // into the view model as strings.
                        mViewModel.deviceAuthorization.value = it?.data!!.result!![0]
                        mViewModel.componentID.value =
                            mViewModel.deviceAuthorization.value?.componentId.toString()
                        mViewModel.deviceID.value =
                            mViewModel.deviceAuthorization.value?.assetId.toString()
                        mViewModel.sensorTypeId.value =
                            mViewModel.deviceAuthorization.value?.sensorTypeId.toString()
                        mViewModel.sensorId.value =
                            mViewModel.deviceAuthorization.value?.sensorId.toString()
                        mViewModel.customerID.value =
                            mViewModel.deviceAuthorization.value?.customerID

                        // The connection runs on its own, and its outcome comes back through
                        // isBleConnectionStatus, observed above.
                        mViewModel.connectBle(activity as AppCompatActivity)

                    } else if (it.data != null && it?.data?.result == null) {
                        loadingDialog.setLoading(false)
                        showAssetComponentBottomSheet()
                    }
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    // A missing code or message is passed as 0 or an empty string.
                    context?.let { it1 ->
                        handleErrorCode(it1, it?.code ?: 0, it?.message ?: "", preferences)
                    }
                }
            }
        })
    }

    /**
     * Shown on the activity's fragment manager; if no activity is attached, nothing is shown.
     */
    private fun showAssetComponentBottomSheet() {
        val bottomSheetScanAddAssetComponent = BottomSheetScanAddAssetComponent()
        activity?.supportFragmentManager?.let {
            bottomSheetScanAddAssetComponent.show(
                it, "TAG"
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Ensures Bluetooth is enabled on the device.  If Bluetooth is not currently enabled,
        // fire an intent to display a dialog asking the user to grant permission to enable it.
        if (mBluetoothAdapter != null) {
            // If Bluetooth is off, the system dialog is requested with request code 1, but the
            // scan below starts anyway; with the adapter off, bluetoothLeScanner is null and the
            // start call is skipped through the safe call.
            if (!(mBluetoothAdapter!!.isEnabled)) {
                if (!mBluetoothAdapter!!.isEnabled) {
                    val enableBtIntent =
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(enableBtIntent, 1)
                }
            }
            // A new callback is stored in mScanCallback on every resume; it must exist before
            // scanLeDevice, because startScan and stopScan both take it.
            initCallback()
            scanLeDevice(true)
        }
    }

    /**
     * Stops the scan while Bluetooth is on and empties the list, so every resume starts from an
     * empty list.
     */
    override fun onPause() {
        super.onPause()

        if (mBluetoothAdapter != null) {
            if (mBluetoothAdapter!!.isEnabled) {
                scanLeDevice(false)
                mLeScanner?.stopScan(mScanCallback)
            }
        }
        mLeDeviceListAdapter!!.clear()
    }

    /**
     * Does the same stop and clear as onPause.
     */
    override fun onStop() {
        super.onStop()
        if (mBluetoothAdapter != null) {
            if (mBluetoothAdapter!!.isEnabled) {
                scanLeDevice(false)
                mLeScanner?.stopScan(mScanCallback)
            }
        }
        mLeDeviceListAdapter!!.clear()
    }

    private fun clickListener() {
        requireView().findViewById<AppCompatImageView>(R.id.ic_refresh)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // The refresh icon toggles: when not scanning, it clears the list and starts a
                    // scan; otherwise it stops the scan.
                    if (!mScanning) {
                        mLeDeviceListAdapter!!.clear()
                        scanLeDevice(true)
                    } else {
                        scanLeDevice(false)
                    }
                    return
                }
            })
        mLeDeviceListAdapter = LeDeviceListAdapter()
        requireView().findViewById<ListView>(R.id.listView)!!.adapter = mLeDeviceListAdapter
        requireView().findViewById<ListView>(R.id.listView)!!
            .setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    p0: AdapterView<*>?,
                    p1: View?,
                    i: Int,
                    p3: Long
                ) {
                    // The row position indexes straight into the adapter's list.
                    val device = mLeDeviceListAdapter!!.getDevice(i)
                    if (device != null) {
                        recordActionView(
                            "connect",
                            "pair_device",
                            "click",
                            "ScanDevicesFragment"
                        )
                        // Drops the service binding and GATT receiver from any earlier connection
                        // before a new one starts; the exceptions thrown when nothing is bound or
                        // registered, or when the connection is null, are printed and ignored.
                        try {
                            activity?.unbindService(mViewModel.mServiceConnection!!)
                            activity?.unregisterReceiver(mViewModel.mGattUpdateReceiver)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                        val macId = device.address
                        val macAddress = device.macaddress
                        val name = device.name

                        // The address and name saved here are read back when the connection
                        // observer builds the monitor navigation.
                        preferences.setString("BLEAddress", macId)
                        preferences.setString("BLEName", name)
                        mViewModel.BLEAddress.value = macAddress
                        mViewModel.BLEMacIdAddress.value = macId
                        mViewModel.BLEName.value = name
                        mViewModel.loading.value = true

                         // Scanning stops before every branch below, including the ones that only
                         // pop back.
                         scanLeDevice(false)

                        // Coming from home, or after a disconnect, selecting a device authorizes
                        // it and then connects. A pick for a form field, or any other visit, just
                        // returns to the previous screen.
                        if (isFromHomeScreen) {
                            loadingDialog.setLoading(true)
                            isConn = false
                            scanLeDevice(false)
                            // The stored userID must parse as an Int, or this throws a
                            // NumberFormatException.
                            mViewModel.deviceAuthorization(preferences.getString("userID")!!.toInt(),macId)
                        } else {
                            // Not from home, but the view model reports a disconnect: the device
                            // is authorized and reconnected unless the pick was made for the step
                            // screen.
                            if (mViewModel.disConnectDevice.value == true && !isFromstepScreen) {
                                loadingDialog.setLoading(true)
                                isConn = false
                                scanLeDevice(false)
                                mViewModel.deviceAuthorization(preferences.getString("userID")!!.toInt(),macId)
                            } else {
                                if (isFromstepScreen) {
                                    // The address is returned under the key "ble" in the previous
                                    // back-stack entry's saved state, for that screen to read.
                                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                        "ble",
                                        macId
                                    )
                                    findNavController().popBackStack()
                                } else {
                                    findNavController().popBackStack()
                                }
                            }
                        }
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_scan, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Reload shows the loading dialog and starts a scan, or stops a running scan; either way
     * dismissLoading hides the dialog five seconds later.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_reload -> {
                if (!mScanning) {
                    mLeDeviceListAdapter!!.clear()
                    loadingDialog.setLoading(true)
                    scanLeDevice(true)
                } else {
                    scanLeDevice(false)
                }
                dismissLoading()
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Backs the ListView with BluetoothModel rows; rows are only appended by the scan callbacks
     * and emptied by clear.
     */
    private inner class LeDeviceListAdapter : BaseAdapter() {
        private val mLeDevices: ArrayList<BluetoothModel> = ArrayList()
        /**
         * activity!! is read when the adapter is built in clickListener during onViewCreated,
         * while the activity is attached.
         */
        private val mInflater: LayoutInflater = activity!!.layoutInflater
        private val mDevices = HashMap<String, String>()

        fun addDevice(device: BluetoothModel) {
            // Duplicates are judged by BluetoothModel.equals, so a device already in the list is
            // not added a second time.
            if (!mLeDevices.contains(device)) {
                mLeDevices.add(device)
            }
        }

        fun getDevice(position: Int): BluetoothModel {
            return mLeDevices[position]
        }

        /**
         * clear notifies the view itself, but addDevice does not, so callers call
         * notifyDataSetChanged after adding.
         */
        fun clear() {
            mLeDevices.clear()
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return mLeDevices.size
        }

        override fun getItem(i: Int): Any {
            return mLeDevices[i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        /**
         * Reuses a recycled row through the ViewHolder stored in its tag, and inflates and caches
         * the views only when no row is given.
         */
        override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
            var view = view
            val viewHolder: ViewHolder
            if (view == null) {
                view = mInflater.inflate(R.layout.list_item_device, null)
                viewHolder = ViewHolder()
                viewHolder.deviceAddress = view.findViewById(R.id.device_address)
                viewHolder.deviceName = view.findViewById(R.id.device_name)
                viewHolder.card_view = view.findViewById(R.id.card_view)
                view.tag = viewHolder
            } else {
                viewHolder = view.tag as ViewHolder
            }
            val device: BluetoothModel = mLeDevices[i]
            val deviceName = mLeDevices[i].name
            // Each row shows the model's name and address fields.
            viewHolder.deviceName!!.text = deviceName
            viewHolder.deviceAddress!!.text = device.address

            return view!!
        }

    }

    /**
     * Caches the row's views so that getView does not call findViewById again for recycled rows.
     */
    class ViewHolder {
        var deviceAddress: TextView? = null
        var deviceName: TextView? = null
        var card_view: CardView? = null
    }

    /**
     * Builds AdvertiseData holding a name-based UUID made from the raw record bytes, and prints a
     * hex dump of the record; a record shorter than 14 bytes throws at copyOfRange.
     */
    fun parseAdvertisementPacket(scanRecord: ByteArray) {
        val data = AdvertiseData.Builder()
            .addServiceUuid(ParcelUuid.fromString(UUID.nameUUIDFromBytes(scanRecord).toString()))
            .build()
        String(scanRecord.copyOfRange(8, 14), Charsets.UTF_8)
        val stringBuilder = StringBuilder(scanRecord.size)
        for (byte in scanRecord) {
            // Formatting a Byte with %02X prints negative bytes as their unsigned value; -1 prints
            // as FF.
            stringBuilder.append(String.format("%02X ", byte))
        }
        println("stringBuilder : $stringBuilder")
        println("parseAdvertisementPacket : $data")
    }

    //Scan settings method
    private fun scanLeDevice(enable: Boolean) {
        val mainScope = CoroutineScope(Dispatchers.Main)
        if (enable) {
            mainScope.runCatching {
                if (enable) {
                    requireView().findViewById<ProgressBar>(R.id.progressbar)!!.visibility =
                        View.VISIBLE
                    // Cleared here and set to true only in onSuccess, so a start that throws
                    // leaves the flag false.
                    mScanning = false
                    if (Build.VERSION.SDK_INT >= 21) {
                        mLeScanner = mBluetoothAdapter?.bluetoothLeScanner
                        settings =
                            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                .build()
                        // A ScanFilter built with no criteria matches every advertisement; devices
                        // are picked out later in the callback by product code.
                        filters = ArrayList()
                        val bluetoothDevices = ScanFilter.Builder()

                        filters.add(bluetoothDevices.build())

                        mLeScanner?.startScan(filters, settings, mScanCallback)

                    }
                    // startScan returns at once and results arrive through mScanCallback, so the
                    // progress bar is hidden as soon as the scan is requested.
                    requireView().findViewById<ProgressBar>(R.id.progressbar)!!.visibility =
                        View.GONE
                }
            }.onSuccess {
                // This is set only when the block above succeeded, so after a failure the refresh
                // button will call the start branch again.
                mScanning = true
            }.onFailure {
                Log.e("scan", "Starting the scan failed", it)
                view?.findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.GONE
                context?.let { c ->
                    Toast.makeText(c, it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            mScanning = false
            // The enabled check keeps stopScan from being called while the adapter is off.
            if (mBluetoothAdapter?.isEnabled == true) {
                mLeScanner?.stopScan(mScanCallback)
            }
            requireView().findViewById<ProgressBar>(R.id.progressbar)!!.visibility = View.GONE
        }
    }


    /**
     * Legacy scan callback that wraps each device's name (empty if null), address and RSSI as text
     * into a BluetoothModel and refreshes the list.
     */
    private val mLeScanCallback =
        BluetoothAdapter.LeScanCallback { device, rssi, scanRecord ->
            mLeDeviceListAdapter!!.addDevice(
                BluetoothModel(
                    device.name ?: "",
                    device.address,
                    rssi.toString()
                )
            )
            mLeDeviceListAdapter!!.notifyDataSetChanged()
        }

    /**
     * Defines the scan callback as a local class, stores one instance in mScanCallback and returns
     * it.
     */
    private fun initCallback(): ScanCallback? {
        class Callback : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult?) {
                super.onScanResult(callbackType, result)
                Log.e("scan result", "ScanCallback : " + result?.device)
                Log.e("scan result", "ScanCallback : " + result?.device?.name)
                // Results whose device has no name are dropped before any parsing.
                val result1 = result?.device?.name ?: return
                val mainScope = CoroutineScope(Dispatchers.Main)
                // macId starts empty; it is replaced by the radio address and then by the MAC
                // decoded from manufacturer data, if any.
                var macId: String? = ""
                var productID = 0
                var hexData = ""
                mainScope.runCatching {
                    println("## Address:" + result.device?.address)
                    val deviceName = result.device?.name
                    macId = result.device?.address ?: ""

                    val scanRecord = result.scanRecord
                    val manufacturerData = scanRecord!!.manufacturerSpecificData
                    println("## manufacturerData:$manufacturerData")
                    println("## byte :" + scanRecord.bytes)

                    // Walks the manufacturer id to payload map; with several entries, the last one
                    // sets hexData, productID and macId.
                    for (i in 0 until manufacturerData.size()) {
                        println("## manufacturerId:" + manufacturerData.keyAt(i))
                        val data = manufacturerData.valueAt(i)
                        println("## manufacturerData:$data")
                        if (data == null) continue
                        // Two hex characters per byte; the bytes 0x01 0xAB give "01AB".
                        hexData = bytesToHex(data)
                        // Bytes from index 6 to the end are formatted with colon separators, and
                        // the last character of that string is cut off.
                        val hexColon = data.copyOfRange(6, data.size).toHexColonSeparatorString()
                        // Hex characters 10 and 11, that is payload byte 5, are read as a decimal
                        // number. The byte 0x03 gives "03", which is 3, but 0x0A gives "0A", which
                        // throws. That throw ends this runCatching block, and its failure is
                        // discarded. A payload shorter than six bytes also throws here.
                        productID = hexData.substring(10, 12).toInt()
                        macId = hexColon.substring(0, (hexColon.length - 1))

                        println("## MAC ID:$macId")
                        println("## productID :$productID")
                    }

                    try {
                        // The first two bytes become ints, while bytes 2 to 4 stay as hex text
                        // unless they equal FF, which becomes 255; the payload 0A 14 FF 03 1E
                        // gives the string "10 20 255 03 1E".
                        val byte1: Int = hexData.substring(0, 2).toInt(16)
                        val byte2: Int = hexData.substring(2, 4).toInt(16)
                        val byte3: Any =
                            if (hexData.substring(4, 6) == "FF") hexData.substring(
                                4,
                                6
                            ).toInt(
                                16
                            ) else hexData.substring(
                                4, 6
                            )
                        val byte4: Any =
                            if (hexData.substring(6, 8) == "FF") hexData.substring(
                                6,
                                8
                            ).toInt(
                                16
                            ) else hexData.substring(
                                6, 8
                            )
                        val byte5: Any =
                            if (hexData.substring(8, 10) == "FF") hexData.substring(
                                8,
                                10
                            ).toInt(
                                16
                            ) else hexData.substring(
                                8, 10
                            )
                        val communication = getLastCommunicationTime("$byte1 $byte2 $byte3 $byte4 $byte5")

                        // The result of getLastCommunicationTime is published to the view model; a
                        // short or empty hexData throws inside this try, and the value is then
                        // left unchanged.
                        mViewModel.mLastCommunication.value = communication
                        println("Communication ::$communication")

                    } catch (e: Exception) {
                        e.printStackTrace()
                        println("Communication error ::${Unit}")
                    }

                    // The manufacturer fields of "GK" devices are parsed here but not kept.
                    if (deviceName != null && deviceName.length > 0) {
                        if (deviceName.contains("GK")) {
                            try {
                                hexData.substring(0, 2).toInt(16)
                            } catch (e: Exception) {
                                (0..100).random()
                            }
                            try {
                                hexData.substring(2, 4).toInt(16)
                            } catch (e: Exception) {
                                (0..2).random()
                            }
                            try {
                                hexData.substring(4, 6).toInt(16)
                                hexData.substring(6, 8).toInt(16)
                                hexData.substring(8, 10).toInt(16)
                                hexData.substring(10, 12).toInt(16)
                                hexData.substring(12, 14).toInt(16)
                                hexData.subSequence(4, 14).equals("0000000000")
                            } catch (e: Exception) {
                            }
                            try {
                                hexData.substring(14, 16).toInt(16)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

                // This block runs even when the parsing block failed, using whatever productID and
                // macId were set before the failure.
                mainScope.runCatching {
                    if (null != mScanCallback) {

                        // Only devices whose manufacturer data gave product code 3 are listed.
                        if (result.device?.name != null && (productID == 3)) {

                            // The row gets the device name, the MAC decoded from manufacturer data
                            // and the radio address.
                            mLeDeviceListAdapter!!.addDevice(
                                BluetoothModel(
                                    result.device?.name!!,
                                    macId!!,
                                    result.device.address
                                )
                            )

                            mLeDeviceListAdapter!!.notifyDataSetChanged()
                            // Scanning stops after the first product-3 device is added, so the
                            // list normally holds that one device until the next refresh.
                            mLeScanner?.stopScan(mScanCallback)
                            mScanning = false
                        }


                    }
                    // Once the list holds any device, the "no device" text is hidden and the
                    // loading dialog is dismissed; otherwise the text stays visible.
                    if (mLeDeviceListAdapter!!.count > 0) {
                        requireView().findViewById<AppCompatTextView>(R.id.txtDevice)!!.visibility =
                            View.GONE
                        loadingDialog.setLoading(false)
                    } else

                        requireView().findViewById<AppCompatTextView>(R.id.txtDevice)!!.visibility =
                            View.VISIBLE

                    if (result?.device == null || TextUtils.isEmpty(result.device.name)) return
                    val data = result.scanRecord
                    Log.e("scan result", "result : " + data?.manufacturerSpecificData)

                }.onFailure {
                    it.printStackTrace()
                }
            }

            /**
             * Batch results and scan failures are only passed to the base class; they do not
             * update the list or tell the user.
             */
            override fun onBatchScanResults(results: List<ScanResult?>?) {
                super.onBatchScanResults(results)
            }

            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
            }
        }
        mScanCallback = Callback()
        return mScanCallback
    }

    /**
     * Masking with 0xFF turns a signed byte into 0 to 255, so -1 becomes 255 and gives "FF"; an
     * empty array gives an empty string.
     */
    fun bytesToHex(bytes: ByteArray): String {
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            val v: Int = bytes[j].toInt() and 0xFF
            hexChars[j * 2] = HEX_ARRAY[v ushr 4]
            hexChars[j * 2 + 1] = HEX_ARRAY[v and 0x0F]
        }
        return String(hexChars)
    }

    /**
     * Turns each pair of hex digits into one character, so "4142" gives "AB"; an odd-length string
     * throws at the last substring.
     */
    private fun hexToAscii(hexStr: String): String {
        val output = StringBuilder("")
        var i = 0
        while (i < hexStr.length) {
            val str: String = hexStr.substring(i, i + 2)
            output.append(str.toInt(16).toChar())
            i += 2
        }
        return output.toString()
    }

    /**
     * Runs before onResume. If fine location is granted but location services are off, the GPS
     * dialog is shown; if it is not granted, the permission is requested. The scan in onResume
     * does not wait for either result.
     */
    override fun onStart() {
        super.onStart()
        if (PermissionUtils.isAccessFineLocationGranted(requireActivity())) {
            when {
                PermissionUtils.isLocationEnabled(requireActivity()) -> {
                }
                else -> {
                    PermissionUtils.showGPSNotEnabledDialog(requireActivity())
                }
            }
        } else {
            PermissionUtils.requestAccessFineLocationPermission(
                activity as AppCompatActivity,
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }


    /**
     * Hides the loading dialog after 5000 ms, on a coroutine launched in its own main-dispatcher
     * scope.
     */
    private fun dismissLoading() {
        val mainScope = CoroutineScope(Dispatchers.Main)
        mainScope.launch {
            delay(5000)
            loadingDialog.setLoading(false)
        }
    }


}
