/*
 * Lists nearby Bluetooth LE devices whose advertised name starts with "GK" and returns the chosen
 * one to the previous screen. onResume builds the ScanCallback and starts a low-latency scan with
 * a match-all filter. Each result is filtered by name in the callback, given an identifier taken
 * from manufacturer data when present, and added to LeDeviceListAdapter, after which the scan is
 * stopped. The refresh icon and the reload menu item toggle scanning, while onPause and onStop
 * stop it and empty the list. Tapping a row stores the device in preferences and
 * BluetoothViewModel, sets "ble" on the previous back-stack entry and pops back.
 */
package com.ixnotra.ui.sensor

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
import android.util.SparseArray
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
import androidx.navigation.fragment.findNavController

import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.ui.bluetooth.BluetoothViewModel
import com.ixnotra.ui.bluetooth.ble_services.BluetoothModel
import com.ixnotra.utils.Coroutines.runOnUiThread
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.PermissionUtils
import com.ixnotra.utils.bottomSheet.BottomSheetScanAddAssetComponent
import com.ixnotra.utils.toHexColonSeparatorString

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.internal.and

class BleSensorListFragment : BaseFragment<BluetoothViewModel>() {
    private var mBluetoothAdapter: BluetoothAdapter? = null
    private val mLeScanCallback =
        BluetoothAdapter.LeScanCallback { device, rssi, scanRecord ->
            runOnUiThread {
                try {
                    if (device.name != null && device.name.isNotEmpty()) {
                        // parse ad packet
                        parseAdvertisementPacket(scanRecord)
                    }
                } catch (ex: Exception) {

                }
            }
        }
    private var mLeScanner: BluetoothLeScanner? = null

    private var settings: ScanSettings? = null
    private var isFromstepScreen = false
    private var isConn = true
    /**
     * Rebuilt on every scan start, so filters never accumulate across restarts.
     */
    private var filters: java.util.ArrayList<ScanFilter> = java.util.ArrayList()

    private var mLeDeviceListAdapter: LeDeviceListAdapter? = null
    /**
     * Becomes true only in onSuccess after a start block that did not throw. It is cleared on stop
     * and when a device is listed, and it decides whether the refresh icon and reload item start
     * or stop a scan.
     */
    private var mScanning = false
    /**
     * Request code passed with the fine-location permission request in onStart.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 999

    /**
     * Filled by getAppComponent().inject in onViewCreated, so it cannot be read before that call.
     */
    @Inject
    lateinit var preferences: IxnoTraCache
    /**
     * Built by initCallback from onResume. startScan and stopScan must receive this same instance,
     * because Android matches a stop request to the callback the scan was started with.
     */
    private var mScanCallback: ScanCallback? = null
    private var isFromHomeScreen: Boolean = false
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_scan_bluetooth_devices, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAppComponent().inject(this)
        initViewModel(BluetoothViewModel::class.java)
        recordScreenView("ScanQrCodeFragment")
        // Resets the shared view model so this screen starts without a previous selection or
        // connection status.
        mViewModel.clearData()
        mViewModel.isBleConnectionStatus.value = null
        setHasOptionsMenu(true)

        loadingDialog = LoadingDialog(view.context)
        loadingDialog.setCancelable(true)

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // Without an adapter the screen shows an error and pops back. clickListener still runs, so
        // the list adapter exists in either case, and onResume then skips scanning because the
        // adapter is null.
        if (mBluetoothAdapter == null) {
            Toast.makeText(requireContext(), R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT)
                .show()
            findNavController().popBackStack()
        }
        clickListener()
    }

    private fun showAssetComponentBottomSheet() {
        val bottomSheetScanAddAssetComponent = BottomSheetScanAddAssetComponent()
        activity?.supportFragmentManager?.let { fm ->
            bottomSheetScanAddAssetComponent.show(fm, "TAG");
        }
    }

    private fun clickListener() {
        // Toggles scanning. Starting first empties the list, and dismissLoading always queues a
        // hide of the loading dialog five seconds later.
        requireView().findViewById<AppCompatImageView>(R.id.ic_refresh)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                dismissLoading()

                if (!mScanning) {
                    mLeDeviceListAdapter!!.clear()
                    scanLeDevice(true)
                } else {
                    scanLeDevice(false)
                }
            }

        })
        // Created here from onViewCreated, before any lifecycle callback that dereferences it with
        // !!.
        mLeDeviceListAdapter = LeDeviceListAdapter()
        requireView().findViewById<ListView>(R.id.listView)!!.setAdapter(mLeDeviceListAdapter)
        requireView().findViewById<ListView>(R.id.listView)!!
            .setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val device = mLeDeviceListAdapter!!.getDevice(position)
                    device?.let {
                        try {
                            // Tears down the view model's service binding and GATT receiver before
                            // navigating. If either was never registered, the exception is caught
                            // and printed so selection still proceeds.
                            activity?.unbindService(mViewModel?.mServiceConnection!!)
                            activity?.unregisterReceiver(mViewModel?.mGattUpdateReceiver)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val macaddress = device.address
                        val ble = device.macaddress
                        val name = device.name
                        // The MAC address and name are persisted under "BLEAddress" and "BLEName"
                        // and also pushed into the view model's LiveData. The scan is then stopped
                        // before the address is handed back.
                        preferences.setString("BLEAddress", macaddress)
                        preferences.setString("BLEName", name)
                        mViewModel.BLEAddress?.value = ble
                        mViewModel.BLEMacIdAddress?.value = macaddress
                        mViewModel.BLEName?.value = name
                        mViewModel?.loading?.value = true

                        scanLeDevice(false)
                        // The previous destination reads the selected address from its
                        // SavedStateHandle under the key "ble" after popBackStack.
                        findNavController().previousBackStackEntry?.savedStateHandle?.set(
                            "ble",
                            macaddress
                        )
                        findNavController().popBackStack()
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        inflater.inflate(R.menu.menu_scan, menu);

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.action_reload -> {
                if (!mScanning) {
                    mLeDeviceListAdapter!!.clear()
                    // The dialog is shown only when a scan starts. dismissLoading below schedules
                    // its hide in both branches, and a listed device hides it sooner in
                    // onScanResult.
                    loadingDialog.setLoading(true)
                    scanLeDevice(true)
                } else {
                    scanLeDevice(false)
                }

                dismissLoading()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    private fun dismissLoading() {
        // Each call launches in a fresh Main scope not tied to the fragment lifecycle, so repeated
        // taps queue several independent five-second hides.
        work@CoroutineScope(Dispatchers.Main).launch {
            //Dispatchers.Main is the UI thread
            delay(5000)
            loadingDialog.setLoading(false)
        }
    }

    /**
     * Prints a hex dump of the raw record, with each byte written as two uppercase hex digits and
     * a space, so 0x0A becomes "0A ". copyOfRange(8, 14) throws on records shorter than 14 bytes.
     */
    fun parseAdvertisementPacket(scanRecord: ByteArray) {
        val data = AdvertiseData.Builder()
            .addServiceUuid(ParcelUuid.fromString(UUID.nameUUIDFromBytes(scanRecord).toString())).build()
        val mac = scanRecord.copyOfRange(8, 14)
        val macAddress = String(mac, Charsets.UTF_8)

        val resultStringBuilder = StringBuilder(scanRecord.size)

        for (byteChar in scanRecord)
            resultStringBuilder.append(String.format("%02X ", byteChar))
        println("stringBuilder : $resultStringBuilder")
        println("parseAdvertisementPacket : $data")
    }

    private fun scanLeDevice(enable: Boolean) {

        if (enable) {
            // runCatching runs this block at once on the calling thread and does not launch a
            // coroutine. Any exception inside it is captured, logged and shown below, and the scan
            // is then not marked as running.
            CoroutineScope(Dispatchers.Main).runCatching {
                if (enable) {

                    requireView().findViewById<ProgressBar>(R.id.progressbar)!!
                        .setVisibility(View.VISIBLE)

                    // Kept false while starting. onSuccess sets it true only if nothing in this
                    // block threw.
                    mScanning = false
                    // On SDK levels below Lollipop nothing is started, yet the block still
                    // succeeds and marks the scan as running.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mLeScanner = mBluetoothAdapter?.bluetoothLeScanner
                        settings = ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
                        filters = java.util.ArrayList()

                        val scanFilter = ScanFilter.Builder()
                            .setServiceUuid(
                                ParcelUuid(UUID.fromString("501df11a-9d0e-3631-b41c-afc7c14b98b1"))

                            )
                            .build()
                        // A single empty ScanFilter matches every advertisement, so all name
                        // filtering happens in onScanResult.
                        filters!!.add(ScanFilter.Builder().build())
                        mLeScanner?.startScan(filters, settings, mScanCallback)
                    }

                    // Both visibility changes run synchronously in the same block, so the progress
                    // bar is hidden again before this returns.
                    requireView().findViewById<ProgressBar>(R.id.progressbar)
                        .setVisibility(View.GONE)

                }
            }.onSuccess {
                mScanning = true
            }.onFailure {
                Log.e("scan result", "Scan could not start", it)
                requireView().findViewById<ProgressBar>(R.id.progressbar)
                    .setVisibility(View.GONE)
                Toast.makeText(requireContext(), it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
            }
        } else {
            // The flag is cleared even when the adapter is off. stopScan is called only while
            // Bluetooth is enabled.
            mScanning = false
            if (mBluetoothAdapter?.isEnabled == true) {
                mLeScanner?.stopScan(mScanCallback)
            }
            requireView().findViewById<ProgressBar>(R.id.progressbar)
                .setVisibility(View.GONE)

        }
    }


    private fun initCallback(): ScanCallback? {

        mScanCallback = object : ScanCallback() {

            // Filters each result by name, chooses the identifier to show, adds the device to the
            // list and stops the scan. The empty-state text and the loading dialog are updated to
            // match the list size.
            override fun onScanResult(callbackType: Int, result: ScanResult?) {
                super.onScanResult(callbackType, result)
                Log.e("scan result", "ScanCallback : " + result?.device)
                Log.e("scan result", "ScanCallback : " + result?.device?.name)

                // Results without a name are ignored entirely.
                if (result?.device?.name != null) {
                    // only devices whose name contains "GK" are handled
                    if (result.device?.name?.contains("GK") == false) {
                        return
                    }

                    val sb = StringBuilder()
                    sb.append("## Address:" + (result?.device?.address))
                    println(sb.toString())
                    var deviceName = result?.device?.name
                    var mac = result?.device?.address
                    val record = result?.scanRecord
                    val manufacturerSparseArray: SparseArray<ByteArray?> =
                        record!!.manufacturerSpecificData
                    println("## manufacturerData:$manufacturerSparseArray")
                    // Each manufacturer entry longer than 6 bytes replaces mac with its bytes from
                    // index 6 to the end, formatted by toHexColonSeparatorString with the last
                    // character removed. For a 10-byte entry, bytes 6 to 9 are formatted. The last
                    // qualifying entry wins, and with none, mac stays the device address.
                    for (i in 0 until manufacturerSparseArray.size()) {
                        val manufactureId = manufacturerSparseArray.keyAt(i)
                        val manufacturerData = manufacturerSparseArray.valueAt(i)
                        if (manufacturerData != null && manufacturerData.size > 6) {
                            val hexString = bytesToHex(manufacturerData)
                            mac = manufacturerData.copyOfRange(6,manufacturerData.size).toHexColonSeparatorString()
                            mac=mac?.substring(0,mac.length-1)
                        }
                    }
                    try {
                        if (mScanCallback != null) {
                            //filter the device
                            if (result?.device?.name != null && result.device?.name?.startsWith("GK") == true) {
                                // This check needs the name to begin with "GK", which is stricter
                                // than the contains check above. A name like "XGK1" passes that
                                // check but is never listed. The scan is stopped right after the
                                // first listed device.
                                mLeDeviceListAdapter!!.addDevice(
                                    BluetoothModel(result?.device?.name!!,mac!!,
                                        result.device.address
                                    )
                                )
                                mLeDeviceListAdapter!!.notifyDataSetChanged()
                                mLeScanner?.stopScan(mScanCallback)
                                mScanning = false
                            }
                        }
                        // A non-empty list hides the "no device" text and the loading dialog. An
                        // empty list shows the text.
                        if (mLeDeviceListAdapter!!.count > 0) {
                            requireView().findViewById<AppCompatTextView>(R.id.txtDevice).setVisibility(
                                View.GONE)
                            loadingDialog.setLoading(false)
                        } else {
                            requireView().findViewById<AppCompatTextView>(R.id.txtDevice).setVisibility(
                                View.VISIBLE)
                        }
                        result?.device?.let {
                            if (!TextUtils.isEmpty(it.name)) {
                                Log.e(
                                    "scan result",
                                    "result : " + result.scanRecord?.manufacturerSpecificData
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception while listing the result drops it and hides the loading
                        // dialog.
                        loadingDialog.setLoading(false)

                    }


                }
            }

            // Batch results and scan failures only reach the base class. Errors thrown while
            // starting are reported through runCatching in scanLeDevice.
            override fun onBatchScanResults(results: MutableList<ScanResult>?) {
                super.onBatchScanResults(results)
            }

            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
            }
        }
        return mScanCallback
    }

    private val HEX_ARRAY = "0123456789ABCDEF".toCharArray()
    /**
     * Writes two uppercase hex digits per byte with no separator. okhttp's Byte.and widens the
     * byte to an unsigned Int first. For 0xAB, v is 171, 171 ushr 4 is 10 giving 'A', and 171 and
     * 15 is 11 giving 'B', so the result is "AB".
     */
    fun bytesToHex(bytes: ByteArray): String {
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            val v = bytes[j] and 0xFF
            hexChars[j * 2] = HEX_ARRAY[v ushr 4]
            hexChars[j * 2 + 1] = HEX_ARRAY[v and 0x0F]
        }
        return String(hexChars)
    }

    private fun hexToAscii(hexStr: String): String {
        val output = StringBuilder("")
        var i = 0
        while (i < hexStr.length) {
            val str = hexStr.substring(i, i + 2)
            output.append(str.toInt(16).toChar())
            i += 2
        }
        return output.toString()
    }


    /**
     * Holds BluetoothModel rows in insertion order, and ListView positions index directly into
     * mLeDevices.
     */
    private inner class LeDeviceListAdapter : BaseAdapter() {

        private val mLeDevices: ArrayList<BluetoothModel>
        private val mDevices = HashMap<String,String>()
        private val mInflater: LayoutInflater

        init {
            mLeDevices = ArrayList()
            // activity!! requires the fragment to be attached, which holds because the adapter is
            // built from onViewCreated.
            mInflater = activity!!.layoutInflater
        }

        fun addDevice(device: BluetoothModel) {
            // Duplicate detection relies on BluetoothModel's equals. A device seen again is
            // skipped only if that comparison finds it equal.
            if (!mLeDevices.contains(device)) {
                mLeDevices.add(device)
            }
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside the list.
         */
        fun getDevice(position: Int): BluetoothModel {
            return mLeDevices[position]
        }

        /**
         * Notifies the ListView at once so cleared rows disappear without waiting for the next
         * addition.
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
         * Reuses a recycled row when one is given, reading its views from the ViewHolder stored in
         * the tag, and inflates a new row only when view is null.
         */
        override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View? {
            var view = view
            val viewHolder: ViewHolder
            // General ListView optimization code.
            if (view == null) {
                view = mInflater!!.inflate(R.layout.list_item_device, null)
                viewHolder = ViewHolder()
                viewHolder.deviceAddress = view!!.findViewById(R.id.device_address) as TextView
                viewHolder.deviceName = view.findViewById(R.id.device_name) as TextView
                viewHolder.card_view =
                    view.findViewById(R.id.card_view) as CardView
                view.setTag(viewHolder)
            } else {
                viewHolder = view.tag as ViewHolder
            }

            val device = mLeDevices[i]
            val deviceName: String? = mLeDevices[i].name


            viewHolder.deviceName!!.text = deviceName
            viewHolder.deviceAddress!!.setText(device.address)

            return view
        }
    }

    /**
     * Caches the row's child views and is stored as the row's tag, so findViewById runs only when
     * a row is first inflated.
     */
    class ViewHolder {
        var deviceName: TextView? = null
        var deviceAddress: TextView? = null
        var card_view: CardView? = null

    }

    override fun onResume() {
        super.onResume()

        // Asks the system to enable Bluetooth with request code 1 when it is off. initCallback and
        // scanLeDevice run right away without waiting for the user's answer, so a start may fail
        // and be shown as a toast.
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter!!.isEnabled) {
                if (!mBluetoothAdapter!!.isEnabled) {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(enableBtIntent, 1)
                }
            }
            // Must run before scanLeDevice(true), so startScan receives a non-null callback.
            initCallback();
            scanLeDevice(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops scanning only while Bluetooth is enabled. The list is emptied in every case, so
        // onResume rebuilds it from a fresh scan.
        if (mBluetoothAdapter != null && mBluetoothAdapter!!.isEnabled) {
            scanLeDevice(false)
            mLeScanner?.stopScan(mScanCallback)
        }
        mLeDeviceListAdapter!!.clear()
    }

    /**
     * Repeats the onPause cleanup, so stopping is requested again when the fragment leaves the
     * screen.
     */
    override fun onStop() {
        super.onStop()
        if (mBluetoothAdapter != null && mBluetoothAdapter!!.isEnabled) {
            scanLeDevice(false)
            mLeScanner?.stopScan(mScanCallback)
        }
        mLeDeviceListAdapter!!.clear()
    }

    override fun onStart() {
        super.onStart()
        // BLE scan results on Android depend on fine-location permission and, on many versions, on
        // location being switched on. onStart requests the first if it is missing and prompts for
        // the second if it is off.
        if (PermissionUtils.isAccessFineLocationGranted(activity = requireActivity())) {
            //Check if location layer is enabled
            if (!PermissionUtils.isLocationEnabled(activity = requireActivity())) {
                //Show location enable dialog asking user to turn on location
                PermissionUtils.showGPSNotEnabledDialog(requireActivity())
            }
        } else {
            //Request runtime permission for location
            PermissionUtils.requestAccessFineLocationPermission(
                activity as AppCompatActivity,
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

}
