/*
 * Drives the monitor, trend and alert-settings screens of three sensors of asset 501, GK, PTS
 * wireless and Banner, through the AppDriver rule, checking what is plotted against what the
 * replacement server holds. storeGkReadings seeds the server with GK readings, waveforms and
 * spectra timestamped relative to now, so each trend window selects them by age. openSensor
 * reaches a sensor's monitor by navigating to the sensor list as the details screens do, then
 * tapping the sensor's row. Saved alert settings are read back from the server's alertConfigs
 * list. The monitor's health is read from the drawable resource its icon was created from, and
 * chart values through points, xs and ys, which flatten each data set of a LineChart.
 */
package com.ixnotra

import android.Manifest
import android.app.Application
import android.app.DatePickerDialog
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.highlight.Highlight
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.ixnotra.ble.GkSensor
import com.ixnotra.ui.MainActivity
import com.ixnotra.ui.addComponent.requestData.ComponentSensor
import com.ixnotra.ui.assetDetails.AssetDetailsFragmentDirections
import com.ixnotra.ui.componentDetail.ComponentDetailFragmentDirections
import com.ixnotra.ui.configurealert.ConfigureAlertFragment
import com.ixnotra.ui.ptsWireless.alertConfig.ui.PTSConfigureAlertFragment
import com.ixnotra.ui.speedguage.SpeedView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Trends and alert settings of GK, PTS wireless and Banner sensors, from the sensor list of asset 501. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TrendsJobsTest {

    @get:Rule
    val app = AppDriver()

    @Test
    fun gkTrendsPlotTheStoredReadingsPerWindowAxisAndTab() {
        // Seeded before logging in, so the first requests of the monitor already find the
        // readings.
        storeGkReadings()
        val main = app.logIn()
        openSensor(main, "GK-Drive-End")
        app.until("the monitor") { app.screenName(main) == "MonitorFragment" }
        app.choose(main, R.id.action_trend)
        // The default trend is 7 days of axis X. Of the seeded readings, only those 100, 30 and 3
        // hours old fall within 168 hours, giving the Axial values 0.35, 0.38 and 0.42.
        app.until("the 7-day X trend") { ys(main, R.id.chartview).isNotEmpty() }
        assertEquals(listOf(0.35f, 0.38f, 0.42f), ys(main, R.id.chartview))
        app.picture(main, "gk-trends")
        // The newest point's marker shows the time of its reading, to the second.
        val marker = main.findViewById<LineChart>(R.id.chartview).marker
        val newest = points(main, R.id.chartview).last()
        // No touch selects a point here, so the marker is refreshed by hand for the newest entry.
        marker.refreshContent(newest, Highlight(newest.x, newest.y, 0))
        // The newest meter row is the 3-hour-old one, stored last; its Time uses the pattern
        // storeGkReadings writes, in the default time zone.
        val read = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(app.server.list("meters").last().asJsonObject["Time"].asString)
        assertEquals(" on " + SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.getDefault()).format(read),
            (marker as View).findViewById<TextView>(R.id.tvContentTime).text)

        app.click(main, R.id.txt_1m)
        // 30 days are 720 hours, which takes in the readings 500, 250, 100, 30 and 3 hours old,
        // five points.
        app.until("the 30-day trend") { ys(main, R.id.chartview).size == 5 }
        app.click(main, R.id.rb_vibrant_z)
        // Z keeps the 30-day window and plots the Horizontal column; waiting on its last value,
        // 0.27, confirms the new series has replaced the X one.
        app.until("the Z trend") { ys(main, R.id.chartview).last() == 0.27f }
        assertEquals(listOf(0.18f, 0.2f, 0.22f, 0.25f, 0.27f), ys(main, R.id.chartview))
        // The probe button plots the ProbeTemp column of the same five readings.
        app.click(main, R.id.rb_probe_temp)
        app.until("the probe temperatures") { ys(main, R.id.chartview).last() == 98.2f }
        assertEquals(listOf(90.0f, 91.8f, 93.1f, 95.4f, 98.2f), ys(main, R.id.chartview))

        // The spectrum comes from the 3-hour-old X row, not the 50-hour-old one with frequencies
        // 10, 20 and 30. Frequencies become x and Value_Velocity y, and the x axis ends at the
        // highest frequency, 117.2.
        app.click(main, R.id.txt_fft)
        app.until("the X spectrum") { ys(main, R.id.chartview_fft_twf).isNotEmpty() }
        assertEquals(listOf(29.3f, 58.6f, 87.9f, 117.2f), xs(main, R.id.chartview_fft_twf))
        assertEquals(listOf(0.05f, 0.31f, 0.08f, 0.02f), ys(main, R.id.chartview_fft_twf))
        assertEquals(117.2f, main.findViewById<LineChart>(R.id.chartview_fft_twf).xAxis.axisMaximum, 0f)
        // The radial button switches to the Y row's spectrum, recognised by its second velocity,
        // 0.22.
        app.click(main, R.id.txt_fft_Radial)
        app.until("the Y spectrum") { ys(main, R.id.chartview_fft_twf).getOrNull(1) == 0.22f }

        // The waveform comes from the 3-hour-old row with five samples, not the 50-hour-old one
        // with four. SampleTime gives x and Value_X_Axis y, and the axis ends at the last sample
        // time, 1.56.
        app.click(main, R.id.txt_twf)
        app.until("the X waveform") { ys(main, R.id.chartview_fft_twf).size == 5 }
        assertEquals(listOf(0f, 0.39f, 0.78f, 1.17f, 1.56f), xs(main, R.id.chartview_fft_twf))
        assertEquals(listOf(0.12f, 0.48f, -0.05f, -0.41f, 0.09f), ys(main, R.id.chartview_fft_twf))
        assertEquals(1.56f, main.findViewById<LineChart>(R.id.chartview_fft_twf).xAxis.axisMaximum, 0f)

        // A sensor that has sent no waveform: the chart empties and says so.
        app.server.data.add("timeDomains", JsonArray())
        app.click(main, R.id.txt_fft_Horizontal)
        app.until("the no-data message") { ShadowToast.getTextOfLatestToast() == "Oops, no data found" }
        assertEquals(emptyList<Float>(), ys(main, R.id.chartview_fft_twf))
    }

    @Test
    fun gkTrendsInBleModeDrawTheSpectrumAndWaveformJustDownloaded() {
        // Bluetooth is switched on and the location and Bluetooth permissions are granted so the
        // app's device scan can run.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val waveform = floatArrayOf(0.5f, -0.25f, 1f, 0f, 0.75f, -1f, 0.125f, 0.25f)
        // Configures a GkSensor with this name and MAC and the given readings, clock, waveforms
        // and spectra, then advertises it; the test waits for it to appear as the scan list's
        // single entry.
        GkSensor("GK-Drive-End", "D4:36:39:6F:2A:10").rms(0.42f, 0.61f, 1.25f).temperatures(31.5f, 44.25f)
            .battery(3.1f).clock(14, 9, 30, 5).waveform(waveform, waveform, waveform)
            .spectrum(floatArrayOf(0.4f, 0.1f, 0.3f, 0.2f), floatArrayOf(1f, 2f, 3f, 4f), floatArrayOf(5f, 6f, 7f, 8f))
            .advertise()
        val main = app.logIn()
        app.click(main, R.id.card_add_component)
        val list = main.findViewById<ListView>(R.id.listView)
        app.until("the scan") { list.adapter.count == 1 }
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        // The download is done once three spectrum rows have reached the server; this test seeds
        // none, so all three come from the sensor.
        app.until("the download") { app.server.list("ffts").size() == 3 }
        app.server.data.add("ffts", JsonArray()) // what the charts show comes from the sensor, not the server
        app.server.data.add("timeDomains", JsonArray())
        app.choose(main, R.id.action_trend)
        app.click(main, R.id.txt_fft)
        assertEquals(listOf(0f, 0.39f, 0.78f, 1.17f), xs(main, R.id.chartview_fft_twf))
        // The y values are the first array given to spectrum().
        assertEquals(listOf(0.4f, 0.1f, 0.3f, 0.2f), ys(main, R.id.chartview_fft_twf))
        app.click(main, R.id.txt_twf)
        // 0.125 is plotted as 0.13, so waveform values are rounded to two decimals.
        assertEquals(listOf(0.5f, -0.25f, 1f, 0f, 0.75f, -1f, 0.13f, 0.25f), ys(main, R.id.chartview_fft_twf))
    }

    @Test
    fun gkAlertSettingsSaveTheFiveRowsAndLoadThemAgain() {
        storeGkReadings()
        val main = app.logIn()
        openSensor(main, "GK-Drive-End")
        // The health is read before any limits are set, so the later change shows the new limits
        // at work.
        app.until("the health of the latest reading") { healthIcon(main) == R.drawable.ic_healthy }
        openAlertSettings(main)
        val limits = listOf(
            R.id.edt_vibration_x_warning to "0.4", R.id.edt_vibration_x_alarm to "0.8", R.id.edt_vibration_x_minutes to "5",
            R.id.edt_vibration_y_warning to "0.4", R.id.edt_vibration_y_alarm to "0.7",
            R.id.edt_vibration_z_warning to "0.3", R.id.edt_vibration_z_alarm to "0.6",
            R.id.edt_chip_warning to "150", R.id.edt_chip_alarm to "180", R.id.edt_chip_minutes to "15"
        )
        limits.forEach { (id, value) -> app.type(main, id, value) }
        // Select-all ticks every row's enable box; clicking the probe box afterwards unticks that
        // row alone.
        app.click(main, R.id.chk_select_all)
        app.click(main, R.id.chk_probe)
        app.click(main, R.id.update_config_button)
        app.until("the save") { ShadowToast.getTextOfLatestToast() == "Data updated" }

        val rows = app.server.list("alertConfigs").map { it.asJsonObject }.filter { it["DeviceId"].asString == "701" }
        // Each row reads ParamType, Max, Min, Duration, Enabled, with the alarm saved as Max and
        // the warning as Min. X is 1 with 5 minutes, and Y is 3 and Z is 5 with no minutes typed,
        // saved as 0. Chip temperature is 7, and the unticked probe row, 8, is saved as zeros and
        // disabled.
        assertEquals(
            listOf("1 0.8 0.4 5 true", "3 0.7 0.4 0 true", "5 0.6 0.3 0 true", "7 180.0 150.0 15 true", "8 0.0 0.0 0 false"),
            rows.map { "${it["ParamType"]} ${it["Max"]} ${it["Min"]} ${it["Duration"]} ${it["Enabled"]}" }
        )
        // Every row of this save has AlertTypeID 1.
        assertEquals(listOf(1), rows.map { it["AlertTypeID"].asInt }.distinct())

        main.onBackPressed()
        app.idle()
        openAlertSettings(main)
        assertEquals("0.8", app.text(main, R.id.edt_vibration_x_alarm))
        // Reopening loads the values back from the server; the chip warning typed as 150 returns
        // as 150.0, a decimal.
        assertEquals("150.0", app.text(main, R.id.edt_chip_warning))
        assertEquals("15", app.text(main, R.id.edt_chip_minutes))
        assertFalse(main.findViewById<CheckBox>(R.id.chk_probe).isChecked)
        // GetMeters judges the latest reading by them: X 0.42 is past its 0.4 warning.
        main.onBackPressed()
        app.idle()
        app.until("the new health") { healthIcon(main) == R.drawable.ic_needs_attention }
    }

    @Test
    fun alertLimitChecksRefuseBadLimitsWithTheirToasts() {
        val main = app.logIn()
        // Northwind Foods, chosen in the dashboard's enterprise picker (the PTS settings read it).
        app.pick(main, R.id.text_home_enterprise, "Northwind Foods")
        openSensor(main, "GK-Drive-End")
        app.until("the monitor") { app.screenName(main) == "MonitorFragment" }
        openAlertSettings(main)
        // While typing: an alarm typed before its warning, or not above it, is cleared.
        app.type(main, R.id.edt_vibration_y_alarm, "0.6")
        // Y has no warning yet, so its alarm is cleared with a prompt for the warning.
        assertEquals("" to "Please enter a warning value", app.text(main, R.id.edt_vibration_y_alarm) to ShadowToast.getTextOfLatestToast())
        app.type(main, R.id.edt_vibration_x_warning, "0.5")
        // An alarm equal to the warning, 0.5, and one below it, 0.4, are both cleared with the
        // same toast.
        for (alarm in listOf("0.5", "0.4")) {
            app.type(main, R.id.edt_vibration_x_alarm, alarm)
            assertEquals("", app.text(main, R.id.edt_vibration_x_alarm))
            assertEquals("The alarm value must be greater than the warning value", ShadowToast.getTextOfLatestToast())
        }
        // A partial number is left alone; an alarm is judged once its field loses focus.
        app.type(main, R.id.edt_vibration_x_alarm, ".")
        assertEquals(".", app.text(main, R.id.edt_vibration_x_alarm))
        app.type(main, R.id.edt_probe_warning, "5")
        val probeAlarm = main.findViewById<EditText>(R.id.edt_probe_alarm)
        // The probe alarm has focus, so the lone 1, below the warning of 5, is kept while typing;
        // 12 is then judged when focus moves to the warning and stays because it is above 5.
        probeAlarm.requestFocus()
        app.type(main, R.id.edt_probe_alarm, "1")
        probeAlarm.append("2")
        main.findViewById<View>(R.id.edt_probe_warning).requestFocus()
        assertEquals("12", probeAlarm.text.toString())
        // On save: a warning raised above its alarm afterwards stops the save; 0 and 0 passes.
        app.type(main, R.id.edt_vibration_x_alarm, "0.9")
        app.type(main, R.id.edt_chip_alarm, "0")
        app.type(main, R.id.edt_chip_warning, "0")
        app.type(main, R.id.edt_vibration_x_warning, "1.2")
        app.click(main, R.id.update_config_button)
        // The save's toast names the row, here "Vibration X", before the shared message, and no
        // row for device 701 reaches the server.
        assertEquals("Vibration X The alarm value must be greater than the warning value", ShadowToast.getTextOfLatestToast())
        assertEquals(0, app.server.list("alertConfigs").count { it.asJsonObject["DeviceId"].asString == "701" })

        // The PTS settings check the same on save.
        main.onBackPressed()
        main.onBackPressed()
        app.idle()
        openSensor(main, "PTS-Infeed")
        app.until("the PTS monitor") { app.screenName(main) == "PTS_Wireless_Fragment" }
        app.choose(main, R.id.action_config_alert)
        app.until("the PTS settings") { (app.screen(main) as? PTSConfigureAlertFragment)?.isDataSet == true }
        app.type(main, R.id.edt_chip_warning, "190")
        // Waits 1.6 s of looper time after typing before saving.
        app.idle(1600)
        app.click(main, R.id.update_config_button)
        assertEquals("Temperature The alarm value must be greater than the warning value", ShadowToast.getTextOfLatestToast())
        // The stored ParamType 13 warning row, AlertTypeID 3, still holds Max 150, so the refused
        // save changed nothing.
        assertEquals(150.0, app.server.list("alertConfigs").map { it.asJsonObject }
            .first { it["DeviceId"].asString == "702" && it["ParamType"].asInt == 13 && it["AlertTypeID"].asInt == 3 }["Max"].asDouble, 0.0)

        // Only roles 1 and 3 see the alert settings.
        app.prefs.edit().putString("userRoleId", "2").commit()
        main.onBackPressed()
        app.idle()
        // Back on the monitor under role 2, the alert settings item is hidden.
        assertFalse(app.menu(main).findItem(R.id.action_config_alert).isVisible)
    }

    @Test
    fun ptsSensorDashboardTrendsAlertSettingsAndMenu() {
        val main = app.logIn()
        app.pick(main, R.id.text_home_enterprise, "Northwind Foods")
        openSensor(main, "PTS-Infeed")
        app.until("the reading") { healthIcon(main) == R.drawable.ic_needs_attention }
        app.idle(4500)
        // The gauges are read after 4.5 s of looper time have passed since the reading arrived.
        assertEquals(
            listOf(0.21f, 0.35f, 0.18f, 96.5f),
            listOf(R.id.vert_speed_view, R.id.axial_speed_view, R.id.horizontal_speed_view, R.id.temperature_speed_view)
                .map { main.findViewById<SpeedView>(it).speed }
        )
        // Axial 0.35 is past its 0.3 warning, as the health icon says.
        assertTrue(app.text(main, R.id.text_last_recorded_time).isNotEmpty())
        app.picture(main, "pts-monitor")
        val menu = app.menu(main)
        // The sensor was opened from the asset with component id "0", and the component item is
        // the only hidden one.
        assertEquals(
            listOf(true, true, true, false, true),
            listOf(R.id.action_trend, R.id.action_config_alert, R.id.action_sensor_details, R.id.action_comp, R.id.action_asset)
                .map { menu.findItem(it).isVisible }
        )

        app.choose(main, R.id.action_trend)
        app.until("the 7-day axial trend") { ys(main, R.id.chartview).isNotEmpty() }
        assertEquals(listOf(0.33f, 0.35f), ys(main, R.id.chartview))
        app.click(main, R.id.rb_probe_temp)
        app.until("the temperatures") { ys(main, R.id.chartview) == listOf(95.0f, 96.5f) }
        main.onBackPressed()
        app.idle()

        app.choose(main, R.id.action_config_alert)
        app.until("the PTS settings") { (app.screen(main) as? PTSConfigureAlertFragment)?.isDataSet == true }
        // The loaded settings show X alarm 0.6, X warning 0.4 and Y warning 0.3.
        assertEquals(listOf("0.6", "0.4", "0.3"), listOf(R.id.edt_vibration_x_alarm, R.id.edt_vibration_x_warning,
            R.id.edt_vibration_y_warning).map { app.text(main, it) })
        assertFalse(main.findViewById<CheckBox>(R.id.chk_chip).isChecked)
        app.type(main, R.id.edt_vibration_y_warning, "0.5")
        app.click(main, R.id.chk_chip)
        app.idle(1600)
        app.click(main, R.id.update_config_button)
        app.until("the save") { ShadowToast.getTextOfLatestToast() == "Alert settings saved" }
        val rows = app.server.list("alertConfigs").map { it.asJsonObject }.filter { it["DeviceId"].asString == "702" }
        assertEquals(8, rows.size)
        // The PTS settings store a warning and an alarm as separate rows of one ParamType, told
        // apart by AlertTypeID. The new warning 0.5 is ParamType 11 with type 3, its alarm 0.7 is
        // type 4, and the chip temperature warning 150 is ParamType 13 type 3, enabled by the
        // ticked box. Rows with Max 180 are left out of the comparison.
        assertEquals(
            listOf("11 3 0.5 5 true", "11 4 0.7 10 true", "13 3 150.0 5 true"),
            rows.filter { it["ParamType"].asInt in listOf(11, 13) && it["Max"].asDouble != 180.0 }
                .map { "${it["ParamType"]} ${it["AlertTypeID"]} ${it["Max"]} ${it["Duration"]} ${it["Enabled"]}" }.sorted()
        )

        main.onBackPressed()
        app.idle()
        // Under the new limits the same reading counts as healthy.
        app.until("the new health") { healthIcon(main) == R.drawable.ic_healthy }
        app.choose(main, R.id.action_sensor_details)
        assertEquals("SensorDetailsFragment", app.screenName(main))
        main.onBackPressed()
        app.idle()
        app.choose(main, R.id.action_asset)
        assertEquals("AssetDetailsFragment", app.screenName(main))
    }

    @Test
    fun bannerSensorTrendsAlertSettingsAndMenu() {
        val main = app.logIn()
        app.pick(main, R.id.text_home_enterprise, "Northwind Foods")
        openSensor(main, "Banner-Head", component = true)
        app.until("the Banner reading") { healthIcon(main) == R.drawable.ic_healthy }
        app.idle(4500)
        assertEquals(listOf(0.47f, 0.39f, 0.55f, 110.2f, 106.8f), listOf(R.id.radial_speed_view, R.id.horizontal_speed_view,
            R.id.axial_speed_view, R.id.surface_temp_speed_view, R.id.probe_temp_speed_view).map { main.findViewById<SpeedView>(it).speed })
        // A full battery shows the ic_battery_100 icon.
        assertEquals(R.drawable.ic_battery_100, shadowOf(main.findViewById<ImageView>(R.id.text_batery).drawable).createdFromResId)
        val menu = app.menu(main)
        // For this sensor, opened from component 601, sensor details is the only hidden item, and
        // the component item is shown.
        assertEquals(listOf(true, true, false, true, true), listOf(R.id.action_trend, R.id.action_config_alert,
            R.id.action_sensor_details, R.id.action_comp, R.id.action_asset).map { menu.findItem(it).isVisible })

        app.choose(main, R.id.action_trend)
        app.until("the 7-day trend") { ys(main, R.id.chartview).isNotEmpty() }
        assertEquals(listOf(0.51f, 0.55f), ys(main, R.id.chartview))
        app.click(main, R.id.txt_1m)
        // The 30-day window adds one older reading, 0.46, to the two of the 7-day one.
        app.until("the 30-day trend") { ys(main, R.id.chartview).size == 3 }
        assertEquals(listOf(0.46f, 0.51f, 0.55f), ys(main, R.id.chartview))
        app.click(main, R.id.rb_probe_temp)
        app.until("the probe temperatures") { ys(main, R.id.chartview) == listOf(102.0f, 104.9f, 106.8f) }
        main.onBackPressed()
        app.idle()

        openAlertSettings(main)
        app.type(main, R.id.edt_vibration_x_warning, "0.5")
        app.type(main, R.id.edt_vibration_x_alarm, "0.9")
        app.click(main, R.id.chk_vibration_x)
        app.click(main, R.id.update_config_button)
        app.until("the save") { ShadowToast.getTextOfLatestToast() == "Data updated" }
        val x = app.server.list("alertConfigs").map { it.asJsonObject }.first { it["DeviceId"].asString == "703" }
        // The Banner X row is ParamType 1 with AlertTypeID 1, with the alarm as Max and the
        // warning as Min, as the GK rows store them.
        assertEquals("1 1 0.9 0.5", "${x["ParamType"]} ${x["AlertTypeID"]} ${x["Max"]} ${x["Min"]}")
        main.onBackPressed()
        app.idle()
        app.until("the new health") { healthIcon(main) == R.drawable.ic_needs_attention } // X 0.55 past 0.5
        app.choose(main, R.id.action_comp)
        assertEquals("ComponentDetailFragment", app.screenName(main))
    }

    @Test
    fun trendWindowsSelectTheReadingsOfTheirRange() {
        storeGkReadings()
        val main = app.logIn()
        openSensor(main, "GK-Drive-End")
        app.until("the monitor") { app.screenName(main) == "MonitorFragment" }
        app.choose(main, R.id.action_trend)
        app.until("the 7-day trend") { ys(main, R.id.chartview).size == 3 }
        // GK windows by hours: 15 days, 360 hours, take the readings 250, 100, 30 and 3 hours old,
        // four. Two months take all but the 2000-hour one, six. One month, 720 hours, takes five,
        // and 7 days take three again.
        for ((button, count) in listOf(R.id.txt_15d to 4, R.id.txt_2m to 6, R.id.txt_1m to 5, R.id.txt_7d to 3)) {
            app.click(main, button)
            app.until("$count readings") { ys(main, R.id.chartview).size == count }
        }
        // A custom range, whole days from the first to the second date: 12 to 3 days ago.
        app.click(main, R.id.txt_custom)
        pickDate(main, R.id.edit_from, -12)
        pickDate(main, R.id.edit_to, -3)
        // 12 days are 288 hours and 3 days 72 hours, so only the readings 250 and 100 hours old,
        // 0.30 and 0.35, fall in; the 30- and 3-hour ones are too new.
        app.until("the custom range") { ys(main, R.id.chartview) == listOf(0.30f, 0.35f) }
        pickDate(main, R.id.edit_from, -2) // after the end: nothing is asked
        // The chart keeps the previous range.
        assertEquals(listOf(0.30f, 0.35f), ys(main, R.id.chartview))

        main.onBackPressed()
        main.onBackPressed()
        main.onBackPressed()
        app.idle()
        openSensor(main, "PTS-Infeed")
        app.until("the PTS monitor") { app.screenName(main) == "PTS_Wireless_Fragment" }
        app.choose(main, R.id.action_trend)
        app.until("the last 168 hours") { ys(main, R.id.chartview).size == 2 }
        for ((button, count) in listOf(R.id.txt_15d to 3, R.id.txt_1m to 4, R.id.txt_2m to 5, R.id.txt_7d to 2)) {
            app.click(main, button)
            app.until("$count readings") { ys(main, R.id.chartview).size == count }
        }
        // The PTS custom range asks 5 s after the dates are picked: 10 to 3 days ago.
        app.click(main, R.id.txt_custom)
        pickDate(main, R.id.edit_from, -10)
        pickDate(main, R.id.edit_to, -3)
        app.idle(5000)
        app.until("the custom range") { ys(main, R.id.chartview) == listOf(0.31f) }
    }

    /**
     * The sensor list of asset 501 (or of its component 601) as the details screen opens it, then
     * a tap on the sensor's row.
     */
    private fun openSensor(main: MainActivity, name: String, component: Boolean = false) {
        // The list passed in the navigation arguments is the server's own sensors data; for a
        // component only the sensors with componentId 601 are kept.
        val sensors = Gson().fromJson(app.server.data.get("sensors"), Array<ComponentSensor>::class.java)
            .filter { !component || it.componentId == 601 }
        main.findNavController(R.id.nav_host_fragment).navigate(
            if (component) ComponentDetailFragmentDirections.actionComponentDetailToSensorMonitor(
                "601", "1", 501, 101, ArrayList(sensors), ArrayList<Any>()
            ) else AssetDetailsFragmentDirections.actionAssetDetailToSensorMonitor(
                "0", "501", 501, 101, ArrayList(sensors), ArrayList<Any>()
            )
        )
        app.until("the sensor list") { app.screenName(main) == "SensorFragment" }
        val list = main.findViewById<RecyclerView>(R.id.recycle_component_list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_sensor_type).text == name }.performClick()
        app.idle()
    }

    /**
     * What GK sensor 701 uploaded before, stored as PostMeters, PostTimedomain and PostFFTs store
     * it (oldest first), by age in hours: readings over 83 days, two waveforms, four spectra.
     */
    private fun storeGkReadings() {
        // Builds one upload row for sensor 701 whose Time lies hoursAgo hours before now, in the
        // default time zone. The extra fields are appended to the map, where a repeated key keeps
        // the later value, and Gson turns it into a JSON tree.
        fun row(hoursAgo: Int, vararg fields: Pair<String, Any>) = Gson().toJsonTree(mapOf("SensorId" to 701,
            "MacId" to "D4:36:39:6F:2A:10", "Time" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .format(Date(System.currentTimeMillis() - hoursAgo * 3_600_000L))) + fields)
        // Seven readings, oldest first, the oldest 2000 hours (about 83 days) back, each written
        // as Axial, Radial, Horizontal, SurfaceTemp and ProbeTemp.
        for ((hours, readings) in listOf(2000 to "0.20 0.17 0.15 92.0 87.0", 1000 to "0.22 0.19 0.16 93.8 88.6",
            500 to "0.26 0.21 0.18 95.2 90.0", 250 to "0.30 0.24 0.20 97.0 91.8", 100 to "0.35 0.28 0.22 99.5 93.1",
            30 to "0.38 0.29 0.25 101.0 95.4", 3 to "0.42 0.31 0.27 104.5 98.2")) {
            // Values are split on single spaces, so the strings above must keep exactly one
            // between them.
            val v = readings.split(" ").map { it.toDouble() }
            app.server.list("meters").add(row(hours, "Axial" to v[0], "Radial" to v[1], "Horizontal" to v[2],
                "SurfaceTemp" to v[3], "ProbeTemp" to v[4], "Battery" to 3.2))
        }
        // An older waveform with four samples, 50 hours old; the 3-hour-old one with five samples
        // is the one the trends expect to see.
        app.server.list("timeDomains").add(row(50, "SampleTime" to listOf(0, 0.5, 1, 1.5),
            "Value_X_Axis" to listOf(0.1, 0.2, 0.1, 0), "Value_Y_Axis" to listOf(0, 0, 0, 0), "Value_Z_Axis" to listOf(0, 0, 0, 0)))
        app.server.list("timeDomains").add(row(3, "SampleTime" to listOf(0, 0.39, 0.78, 1.17, 1.56),
            "Value_X_Axis" to listOf(0.12, 0.48, -0.05, -0.41, 0.09), "Value_Y_Axis" to listOf(0.08, 0.33, -0.02, -0.29, 0.06),
            "Value_Z_Axis" to listOf(0.05, 0.21, -0.01, -0.18, 0.04)))
        // An older X spectrum with other frequencies, which the newer X row below must win over.
        app.server.list("ffts").add(row(50, "Axis" to "X", "Frequency" to listOf(10, 20, 30),
            "Value_Velocity" to listOf(0.01, 0.02, 0.03)))
        // One newest spectrum per axis, all with the same four frequencies.
        for ((axis, velocities) in listOf("X" to listOf(0.05, 0.31, 0.08, 0.02), "Y" to listOf(0.04, 0.22, 0.06, 0.01),
            "Z" to listOf(0.03, 0.17, 0.05, 0.01))) {
            app.server.list("ffts").add(row(3, "Axis" to axis, "Frequency" to listOf(29.3, 58.6, 87.9, 117.2),
                "Value_Velocity" to velocities))
        }
    }

    /** The monitor menu's alert settings, once their load has filled the rows. */
    private fun openAlertSettings(main: MainActivity) {
        app.choose(main, R.id.action_config_alert)
        app.until("the alert settings") { (app.screen(main) as? ConfigureAlertFragment)?.isDataSet == true }
        app.idle(1600)
    }

    /** Picks the date [days] from today in the date field's picker. */
    private fun pickDate(main: MainActivity, field: Int, days: Int) {
        app.click(main, field)
        // Calendar.add carries over into the month and year, so a negative offset can land in an
        // earlier month.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
        // Clicking the date field opens a DatePickerDialog, reached as the latest dialog.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        // The positive button applies the date to the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
    }

    /**
     * Returns the resource id the right-hand compound drawable was created from (index 2 of left,
     * top, right, bottom). It is null while the view or the drawable is absent, so callers can
     * poll it.
     */
    private fun healthIcon(main: MainActivity) = main.findViewById<TextView?>(R.id.text_machine_health)
        ?.compoundDrawables?.get(2)?.let { shadowOf(it).createdFromResId }

    /**
     * Flattens every data set's entries in order; empty while the chart has no data, which is what
     * the waits poll for.
     */
    private fun points(main: MainActivity, id: Int) =
        main.findViewById<LineChart>(id).data?.dataSets.orEmpty()
            .flatMap { set -> (0 until set.entryCount).map { set.getEntryForIndex(it) } }

    private fun xs(main: MainActivity, id: Int) = points(main, id).map { it.x }

    private fun ys(main: MainActivity, id: Int) = points(main, id).map { it.y }
}
