/*
 * Robolectric tests that drive the app end to end against a simulated GK sensor and the server
 * data held by AppDriver. They cover pairing from the dashboard scan, an unknown sensor's add
 * sheet, filling a component's MAC id from a scan, an unanswered connection's retries, live
 * monitoring, and cloud monitoring with alert limits. phoneReady runs first in every test. Each
 * test then logs in and walks the screens through helpers that poll a condition. The helpers must
 * be called in order: pair leaves the monitor open and connected, and disconnect expects that
 * monitor as the current screen. Uploads are checked by reading back JSON rows from the server
 * data, and storeReading and limit seed rows for the cloud tests.
 */
package com.ixnotra

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixnotra.ble.GkSensor
import com.ixnotra.ui.MainActivity
import com.ixnotra.ui.addComponent.ComponentAddFragment
import com.ixnotra.ui.addComponent.requestData.ComponentSensor
import com.ixnotra.ui.addasset.responseData.SensorType
import com.ixnotra.ui.assetDetails.AssetDetailsFragmentDirections
import com.ixnotra.ui.bluetooth.BluetoothViewModel
import com.ixnotra.ui.bluetooth.ScanDevicesFragment
import com.ixnotra.ui.monitoring.MonitorFragment
import com.ixnotra.ui.speedguage.SpeedView
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.bottomSheet.BottomSheetScanAddAssetComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * BLE pairing and sensor monitoring with the GK sensor stand-in (stubs/ble) in range of a
 * phone whose Bluetooth is on and whose location permission is granted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BleJobsTest {

    /**
     * As a JUnit rule it wraps every test and supplies the context, the server data and the UI
     * helpers (click, type, pick, until, idle, screen) used throughout.
     */
    @get:Rule
    val app = AppDriver()

    /**
     * The waveform holds ten samples on X and eight on Y and Z. The live monitor test expects X to
     * come back with six zeros appended, 10 + 6 = 16 values, while Y and Z come back unchanged.
     */
    private val x = floatArrayOf(0.5f, -0.25f, 1f, 0f, 0.75f, -1f, 0.125f, 0.25f, -0.5f, 0.5f)
    private val y = floatArrayOf(0.25f, 0.5f, -0.75f, 1.5f, 0f, -0.125f, 0.375f, -0.25f)
    private val z = floatArrayOf(-1f, 1f, -0.5f, 0.5f, 0.25f, 0f, -0.25f, 0.75f)

    /** Seeded as sensor 701 on component 601 of asset 501. */
    private val sensor = GkSensor("GK-Drive-End", "D4:36:39:6F:2A:10")
        .rms(0.42f, 0.61f, 1.25f).temperatures(31.5f, 44.25f).battery(3.1f).clock(14, 9, 30, 5)
        .waveform(x, y, z)
        .spectrum(floatArrayOf(0.1f, 0.2f, 0.3f, 0.4f), floatArrayOf(1.1f, 1.2f, 1.3f, 1.4f), floatArrayOf(2.1f, 2.2f, 2.3f, 2.4f))

    /**
     * Runs before each test, so every test starts with Bluetooth on and the scan, connect and
     * location permissions granted. Camera and storage are granted only inside the component form
     * test, which needs them.
     */
    @Before
    fun phoneReady() {
        ComponentAddFragment.mCurrentCount = 1 // the component wizard's step is static: it outlives a test
        // The scan screen needs the adapter enabled to start scanning.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }

    /** Dashboard BLE card -> the scan lists the one sensor in range; returns the list. */
    private fun scanFromDashboard(main: MainActivity): ListView {
        // The card opens the scan screen inside the same activity, so the list is looked up on
        // main afterwards.
        app.click(main, R.id.card_add_component)
        val list = main.findViewById<ListView>(R.id.listView)
        // The condition asks for exactly one row, so each test advertises a single sensor before
        // calling this.
        app.until("the scan to list the sensor") { list.adapter.count == 1 }
        return list
    }

    private fun choose(list: ListView) {
        // Builds the row view for position 0 and passes it to performItemClick, which calls the
        // list's item click listener the way a tap does.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
    }

    /**
     * advertise must come before logIn and the scan, so the sensor is already in range when
     * scanning starts. Returns the activity with the live monitor showing and the sensor
     * connected.
     */
    private fun pair(): MainActivity {
        sensor.advertise()
        val main = app.logIn()
        choose(scanFromDashboard(main))
        app.until("the live monitor") { app.screen(main) is MonitorFragment }
        return main
    }

    /** Back on the monitor asks whether to disconnect; yes: the scan screen again. */
    private fun disconnect(main: MainActivity) {
        main.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Checks the message before pressing yes, so a different dialog fails the test instead of
        // being confirmed blindly.
        assertEquals(main.getString(R.string.bluetooth_disconnect), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.until("the scan screen") { app.screen(main) is ScanDevicesFragment }
    }

    /**
     * Returns an empty list when the array is missing. Conditions like rows("meters").isNotEmpty()
     * can therefore be polled before the first upload without a null error.
     */
    private fun rows(name: String) = app.server.data.getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()

    private fun floats(row: JsonObject, name: String) = row.getAsJsonArray(name).map { it.asFloat }

    /**
     * speed is the needle's current value, which animates toward its target, so callers idle about
     * 4.5 s before reading it.
     */
    private fun gauge(main: MainActivity, id: Int) = main.findViewById<SpeedView>(id).speed

    /**
     * Gives the drawable resource id the view's image was created from, for comparison with
     * R.drawable ids.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun pairAKnownSensorFromTheDashboard_connectsAndOpensItsLiveMonitor() {
        sensor.advertise()
        val main = app.logIn()
        val list = scanFromDashboard(main)
        val row = list.adapter.getView(0, null, list)
        assertEquals("GK-Drive-End", row.findViewById<TextView>(R.id.device_name).text.toString())
        assertEquals("D4:36:39:6F:2A:10", row.findViewById<TextView>(R.id.device_address).text.toString())
        // The activity controller is read by reflection from the shadow's "controller" field, so
        // pause and resume act on this same activity instance and list.
        val activity = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(main), "controller")
        activity.pause()
        assertEquals(0, list.count) // cleared while paused
        activity.resume()
        // Resuming starts a new scan, which lists the same sensor again.
        app.until("the scan to list the sensor again") { list.count == 1 }

        choose(list)
        app.until("the live monitor") { app.screen(main) is MonitorFragment }
        assertTrue(sensor.connected())
        assertEquals("GK-Drive-End", app.text(main, R.id.text_bluetooth))
    }

    @Test
    fun anUnknownSensorOpensTheAddAssetOrComponentSheet_whichLeadsToTheNewComponentForm() {
        GkSensor("GK-New-Motor", "D4:36:39:6F:2B:77").advertise()
        val main = app.logIn()
        choose(scanFromDashboard(main))
        // The sheet is looked up by the fragment tag "TAG". The scan screen stays the current
        // navigation destination underneath it.
        app.until("the add sheet") { main.supportFragmentManager.findFragmentByTag("TAG") is BottomSheetScanAddAssetComponent }
        assertTrue(app.screen(main) is ScanDevicesFragment)
        val sheet = main.supportFragmentManager.findFragmentByTag("TAG") as BottomSheetScanAddAssetComponent
        // The sheet's views live in its dialog, so the "new component" option is found there.
        sheet.dialog!!.findViewById<TextView>(R.id.text_component_new).performClick()
        app.until("the new component form") { app.screen(main) is ComponentAddFragment }
    }

    @Test
    fun pickASensorForTheComponentForm_fillsItsMacId() {
        // After a live session that ended with a disconnect, as a pick must still fill the field.
        val main = pair()
        disconnect(main)
        // Leaves the scan screen for the dashboard. idle lets the navigation settle before the
        // next click.
        main.onBackPressed()
        app.idle()
        // The dashboard's add sheet, "component", steps 1 and 2 of the wizard, then step 3.
        app.click(main, R.id.card_add_asset)
        // Each step reads the latest dialog afresh, because the add sheet is the newest dialog
        // when the radio button and OK are tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.radio_btn_component).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.card_ok).performClick()
        app.until("step 1") { main.findViewById<View>(R.id.text_enterprise_name) != null }
        app.pick(main, R.id.text_enterprise_name, "Northwind Foods")
        app.pick(main, R.id.text_site_name, "West Loop Plant")
        app.pick(main, R.id.text_asset_name, "Line 3 infeed conveyor")
        app.click(main, R.id.card_next)
        app.until("step 2") { main.findViewById<View>(R.id.text_comp_type) != null }
        app.pick(main, R.id.text_comp_type, "Bearing")
        app.pick(main, R.id.text_criticality_name, "High")
        // Granted before tapping the image, so the image picker opens without a permission prompt.
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.click(main, R.id.ivUserAddImage)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.text_media_gallery).performClick()
        val photo = File(app.context.cacheDir, "nameplate.png")
        // Writes a small 40 by 30 PNG into the cache directory to act as the picked image.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the activity the app started for a result with RESULT_OK and the file's Uri, as
        // the gallery would.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        app.idle()
        app.type(main, R.id.text_component_name, "Tail bearing")
        app.type(main, R.id.text_brand_name, "SKF")
        app.type(main, R.id.text_part_no, "UCP210")
        app.click(main, R.id.card_next)
        app.until("step 3") { main.findViewById<View>(R.id.bluetooth_img) != null }

        app.click(main, R.id.bluetooth_img)
        val list = main.findViewById<ListView>(R.id.listView)
        app.until("the scan to list the sensor") { list.adapter.count == 1 }
        choose(list)
        // The MAC field is filled asynchronously after the pick, so the test waits for non-empty
        // text before asserting.
        app.until("the MAC id field") { main.findViewById<TextView>(R.id.text_macid_name)?.text?.isNotEmpty() == true }
        assertTrue(app.screen(main) is ComponentAddFragment)
        assertEquals("D4:36:39:6F:2A:10", app.text(main, R.id.text_macid_name))
        // Choosing a sensor here only fills the field: the sensor is not left connected.
        assertFalse(sensor.connected())
    }

    @Test
    fun aSensorThatNeverAcceptsTheConnectionEndsTheWaitAfterSixTries() {
        sensor.advertise()
        val radio = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(sensor.radioAddress))
        // Clearing the GATT callback on each connection means no connection state is ever reported
        // back, so every attempt goes unanswered.
        radio.setGattConnectionInterceptor { shadowOf(it).setGattCallback(null) } // in range, but it never answers
        val main = app.logIn()
        val list = scanFromDashboard(main)
        choose(list)
        // The first entry in bluetoothGatts marks the first attempt, and later timing is measured
        // from it.
        app.until("the first try") { radio.bluetoothGatts.isNotEmpty() }
        // True while any LoadingDialog is showing. That dialog covers the whole retry wait.
        fun waiting() = ShadowDialog.getShownDialogs().any { it is LoadingDialog && it.isShowing }
        fun waitsSixTries() {
            // Six tries take 1 + 5 × 2 = 11 s, so at 10 s the loading dialog must still be up, and
            // by 12 s it must be gone.
            app.idle(10_000) // tries 1 s after connecting, then every 2 s
            assertTrue(waiting())
            app.idle(2_000)
            assertFalse(waiting())
        }
        waitsSixTries()
        assertTrue(app.screen(main) is ScanDevicesFragment)
        // Tapped again once the first loop has counted to 5, it waits six tries of its own.
        val bluetooth = ViewModelProvider(main).get(BluetoothViewModel::class.java)
        app.until("five more tries") { bluetooth.bleConnectTries.value == 5 }
        choose(list)
        // The counter dropping back to 0 shows the second tap started a fresh count, which is what
        // gives it six tries of its own.
        app.until("the new connection") { bluetooth.bleConnectTries.value == 0 }
        waitsSixTries()
    }

    @Test
    fun liveMonitoringShowsUploadsRenamesReloadsAndDisconnects() {
        val main = pair()
        // The spectrum goes up as three rows, one per axis, and the waveform as one row, along
        // with at least one meter reading.
        app.until("the uploads") { rows("ffts").size == 3 && rows("timeDomains").size == 1 && rows("meters").isNotEmpty() }
        app.idle(4500) // the gauges' needles move over 4 s
        // rms(0.42, 0.61, 1.25) feeds the horizontal, radial and axial gauges in that order, as
        // these assertions show.
        assertEquals(0.61f, gauge(main, R.id.radial_speed_view))
        assertEquals(0.42f, gauge(main, R.id.horizontal_speed_view))
        assertEquals(1.25f, gauge(main, R.id.axial_speed_view))
        assertEquals(31.5f, gauge(main, R.id.surface_temp_speed_view))
        assertEquals(44.25f, gauge(main, R.id.probe_temp_speed_view))
        // A battery value of 3.1 is expected to show the full battery icon.
        assertEquals(R.drawable.ic_battery_100, icon(main.findViewById(R.id.text_batery)))
        assertTrue(app.text(main, R.id.text_firmwere_version).endsWith("0.9.2"))
        // The sensor's clock was set to (14, 9, 30, 5), and the displayed time ends with the last
        // three values, 09:30:05.
        assertTrue(app.text(main, R.id.text_last_recorded_time).endsWith("09:30:05"))

        val meters = rows("meters").last()
        // Values are rounded to two decimals before comparing, to remove float widening. For
        // example, 0.61f read as a double is about 0.6100000143, times 100 rounds to 61, giving
        // 0.61.
        assertEquals(listOf(701.0, 1.25, 0.61, 0.42, 31.5, 44.25, 3.1), listOf("SensorId", "Axial", "Radial", "Horizontal",
            "SurfaceTemp", "ProbeTemp", "Battery").map { Math.round(meters[it].asDouble * 100) / 100.0 })
        assertEquals("D4:36:39:6F:2A:10", meters["MacId"].asString)
        // The stored time has second precision and no zone suffix.
        assertTrue(meters["Time"].asString.matches(Regex("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d")))
        val waveform = rows("timeDomains").single()
        assertEquals(x.toList() + listOf(0f, 0f, 0f, 0f, 0f, 0f), floats(waveform, "Value_X_Axis"))
        assertEquals(y.toList(), floats(waveform, "Value_Y_Axis"))
        assertEquals(z.toList(), floats(waveform, "Value_Z_Axis"))
        // Each axis's spectrum goes up with its own amplitudes.
        assertEquals(mapOf("X" to listOf(0.1f, 0.2f, 0.3f, 0.4f), "Y" to listOf(1.1f, 1.2f, 1.3f, 1.4f),
            "Z" to listOf(2.1f, 2.2f, 2.3f, 2.4f)), rows("ffts").associate { it["Axis"].asString to floats(it, "Value_Velocity") })

        // Renaming: tap the name, type, Enter.
        app.click(main, R.id.text_bluetooth)
        app.type(main, R.id.edittext_macid_name, "GK-Line3-DE")
        // An Enter key down on the edit text commits the rename, and the test then waits for the
        // sensor itself to report the new name.
        main.findViewById<TextView>(R.id.edittext_macid_name).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        app.until("the new name on the sensor") { sensor.name() == "GK-Line3-DE" }

        // Reload repeats the refresh sequence and uploads the new readings.
        sensor.rms(0.5f, 0.75f, 1.5f)
        // Counts the commands already sent, so only the ones sent after the reload are compared
        // below.
        val sent = sensor.commands.size
        shadowOf(main).clickMenuItem(R.id.action_reload)
        app.until("the new readings stored") { rows("meters").any { it["Axial"].asDouble == 1.5 } }
        // The reload must send exactly these six commands in this order.
        assertEquals(listOf("04 00", "01 04", "01 02", "01 03", "00 01", "01 06"),
            sensor.commands.drop(sent).take(6))
        app.idle(4500)
        // The axial value from the new rms(0.5, 0.75, 1.5) reaches the gauge after the needle
        // settles.
        assertEquals(1.5f, gauge(main, R.id.axial_speed_view))

        disconnect(main)
        assertFalse(sensor.connected())
    }

    /** The asset screen's sensor list -> the GK sensor's monitor in component mode. */
    private fun monitorFromTheAssetsSensorList(main: MainActivity) {
        val gson = Gson()
        // Sensors and sensor types are parsed from the server data with Gson into the app's own
        // classes. The navigation arguments then carry them, as a tap from the asset screen would.
        val sensors = ArrayList(app.server.data.getAsJsonArray("sensors").map { gson.fromJson(it, ComponentSensor::class.java) })
        val types = ArrayList(app.server.data.getAsJsonArray("sensorTypes").map { gson.fromJson(it, SensorType::class.java) })
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(
            AssetDetailsFragmentDirections.actionAssetDetailToSensorMonitor("0", "501", 501, 101, sensors, types))
        app.idle()
        val list = main.findViewById<RecyclerView>(R.id.recycle_component_list)
        app.until("the sensor rows") { list.childCount > 0 }
        // The row's name field shows the sensor's MAC address.
        assertEquals("D4:36:39:6F:2A:10", list.getChildAt(0).findViewById<TextView>(R.id.text_sensor_name).text.toString())
        list.getChildAt(0).performClick()
        app.until("the monitor") { app.screen(main) is MonitorFragment }
    }

    private fun storeReading(axial: Double, probe: Double) {
        // Appends a meter row for sensor 701 with a fixed time ending 08:45. Only the axial and
        // probe values vary between calls, and the battery is always 2.8.
        app.server.list("meters").add(Gson().toJsonTree(mapOf("SensorId" to 701, "MacId" to "D4:36:39:6F:2A:10",
            "Time" to "2026-12-15T08:45:00", "Axial" to axial, "Radial" to 0.61, "Horizontal" to 0.42,
            "SurfaceTemp" to 31.5, "ProbeTemp" to probe, "Battery" to 2.8)))
    }

    @Test
    fun monitorASensorFromTheCloud_showsTheLatestReadingAndItsHealth() {
        // Two readings are stored and the gauge must show 1.25, the later one, not 0.9.
        storeReading(0.9, 44.25)
        storeReading(1.25, 44.25)
        val main = app.logIn()
        monitorFromTheAssetsSensorList(main)
        app.until("the reading") { app.text(main, R.id.text_last_recorded_time).endsWith("08:45") }
        app.idle(4500)
        assertEquals(1.25f, gauge(main, R.id.axial_speed_view))
        assertEquals(44.25f, gauge(main, R.id.probe_temp_speed_view))
        assertEquals(R.drawable.ic_battery_60_, icon(main.findViewById(R.id.text_batery))) // 2.8 V is 40 %
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the health icon on
        // the right.
        val health = main.findViewById<TextView>(R.id.text_machine_health).compoundDrawables[2]
        assertEquals(R.drawable.ic_healthy, shadowOf(health).createdFromResId) // no alert limits set
    }

    @Test
    fun healthFollowsTheAlertLimits_andASensorWithoutReadingsShowsTheServersMessage() {
        val main = app.logIn()
        monitorFromTheAssetsSensorList(main)
        // With no meter rows stored, the monitor shows the server's message in an alert dialog.
        app.until("the server's message") {
            ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() } == "No readings stored for this sensor yet."
        }

        // Appends an alert config for device 701. alarm is stored as Max and warning as Min, and
        // enabled = false stores a limit that is switched off.
        fun limit(paramType: Int, alarm: Double, warning: Double, enabled: Boolean = true) =
            app.server.list("alertConfigs").add(Gson().toJsonTree(mapOf("AlertTypeID" to 1, "DeviceId" to "701",
                "DeviceType" to 2, "Duration" to 5, "Enabled" to enabled, "Max" to alarm, "Message" to "",
                "Min" to warning, "ParamType" to paramType, "CustomerID" to 101, "SensorType" to 2)))
        // Goes back to the sensor list and reopens the monitor so the newly added limits are
        // loaded. It then returns the resource id of the health icon.
        fun health(): Int {
            main.onBackPressedDispatcher.onBackPressed()
            app.idle()
            // The sensor list screen is matched by its class simple name.
            app.until("the sensor list") { app.screen(main)?.javaClass?.simpleName == "SensorFragment" }
            main.findViewById<RecyclerView>(R.id.recycle_component_list).getChildAt(0).performClick()
            app.until("the monitor") { app.screen(main) is MonitorFragment }
            app.until("the reading") { app.text(main, R.id.text_last_recorded_time).endsWith("08:45") }
            val drawable = main.findViewById<TextView>(R.id.text_machine_health).compoundDrawables[2]
            return shadowOf(drawable).createdFromResId
        }
        storeReading(1.25, 44.25)
        limit(1, alarm = 0.0, warning = 1.0)                     // X RMS above its warning limit
        limit(8, alarm = 40.0, warning = 30.0, enabled = false)  // probe limits switched off
        // With one warning breach and the other limit switched off, the health icon is needs
        // attention.
        assertEquals(R.drawable.ic_needs_attention, health())
        limit(7, alarm = 30.0, warning = 20.0)                   // chip temperature above its alarm limit
        // Adding an alarm level breach raises the icon to faulty.
        assertEquals(R.drawable.ic_faulty, health())
    }
}
