package com.ixnotra

import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import com.ixnotra.ui.MainActivity
import com.ixnotra.ui.addComponent.requestData.ComponentSensor
import com.ixnotra.ui.assetDetails.AssetDetailsFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Trends and alert settings of GK, PTS wireless and Banner sensors, from the sensor list of asset 501. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TrendsJobsTest {

    @get:Rule
    val app = AppDriver()

    @Test
    fun gkTrendsPlotTheStoredReadingsPerWindowAxisAndTab() {
        val main = app.logIn()
        openSensor(main, "GK-Drive-End")
        app.until("the monitor") { screenName(main) == "MonitorFragment" }
        app.choose(main, R.id.action_trend)
        app.until("the 7-day X trend") { ys(main, R.id.chartview).isNotEmpty() }
        assertEquals(listOf(0.35f, 0.38f, 0.42f), ys(main, R.id.chartview))
        app.picture(main, "gk-trends")

        app.click(main, R.id.txt_1m)
        app.until("the 30-day trend") { ys(main, R.id.chartview).size == 5 }
        app.click(main, R.id.rb_vibrant_z)
        app.until("the Z trend") { ys(main, R.id.chartview).last() == 0.27f }
        assertEquals(listOf(0.18f, 0.2f, 0.22f, 0.25f, 0.27f), ys(main, R.id.chartview))
        app.click(main, R.id.rb_probe_temp)
        app.until("the probe temperatures") { ys(main, R.id.chartview).last() == 98.2f }
        assertEquals(listOf(90.0f, 91.8f, 93.1f, 95.4f, 98.2f), ys(main, R.id.chartview))

        app.click(main, R.id.txt_fft)
        app.until("the X spectrum") { ys(main, R.id.chartview_fft_twf).isNotEmpty() }
        assertEquals(listOf(29.3f, 58.6f, 87.9f, 117.2f), xs(main, R.id.chartview_fft_twf))
        assertEquals(listOf(0.05f, 0.31f, 0.08f, 0.02f), ys(main, R.id.chartview_fft_twf))
        app.click(main, R.id.txt_fft_Radial)
        app.until("the Y spectrum") { ys(main, R.id.chartview_fft_twf).getOrNull(1) == 0.22f }

        app.click(main, R.id.txt_twf)
        app.until("the X waveform") { ys(main, R.id.chartview_fft_twf).size == 5 }
        assertEquals(listOf(0f, 0.39f, 0.78f, 1.17f, 1.56f), xs(main, R.id.chartview_fft_twf))
        assertEquals(listOf(0.12f, 0.48f, -0.05f, -0.41f, 0.09f), ys(main, R.id.chartview_fft_twf))

        // A sensor that has sent no waveform: the chart empties and says so.
        app.server.data.add("timeDomains", com.google.gson.JsonArray())
        app.click(main, R.id.txt_fft_Horizontal)
        app.until("the no-data message") { ShadowToast.getTextOfLatestToast() == "Oops, no data found" }
        assertEquals(emptyList<Float>(), ys(main, R.id.chartview_fft_twf))
    }

    /** The asset's sensor list as the asset details screen opens it, then a tap on the sensor's row. */
    private fun openSensor(main: MainActivity, name: String) {
        val sensors = Gson().fromJson(app.server.data.get("sensors"), Array<ComponentSensor>::class.java)
        main.findNavController(R.id.nav_host_fragment).navigate(
            AssetDetailsFragmentDirections.actionAssetDetailToSensorMonitor(
                "0", "501", 501, 101, ArrayList(sensors.toList()), ArrayList<Any>()
            )
        )
        app.until("the sensor list") { screenName(main) == "SensorFragment" }
        val list = main.findViewById<RecyclerView>(R.id.recycle_component_list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_sensor_type).text == name }.performClick()
        app.idle()
    }

    private fun screenName(main: MainActivity) = app.screen(main)?.javaClass?.simpleName

    private fun points(main: MainActivity, id: Int) =
        main.findViewById<LineChart>(id).data?.dataSets.orEmpty()
            .flatMap { set -> (0 until set.entryCount).map { set.getEntryForIndex(it) } }

    private fun xs(main: MainActivity, id: Int) = points(main, id).map { it.x }

    private fun ys(main: MainActivity, id: Int) = points(main, id).map { it.y }
}
