/*
 * Drives BluetoothViewModel's receiver under Robolectric by broadcasting the same
 * ACTION_DATA_AVAILABLE intents the BLE service sends, then reads the LiveData and lists the view
 * model fills. setUp builds the real network stack aimed at a dead local port, makes the view
 * model, gives it a MAC address and sensor id, and registers its receiver; tearDown undoes the
 * registration and the system property. Each notify call sends one frame and then drains the main
 * looper, so the receiver has already run when the next assertion reads the view model. Frames are
 * built from byte helpers, and multi-byte values go lowest byte first.
 */
package com.ixnotra

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.preference.PreferenceManager
import com.ixnotra.dependencies.modules.NetworkModule
import com.ixnotra.dependencies.modules.NetworkModule_ProvideDashboardServiceFactory
import com.ixnotra.dependencies.modules.NetworkModule_ProvideOkHttpClientFactory
import com.ixnotra.dependencies.modules.NetworkModule_ProvideRetrofitClientFactory
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.bluetooth.BluetoothViewModel
import com.ixnotra.ui.bluetooth.ble_services.BluetoothLeService
import com.ixnotra.ui.bluetooth.ble_services.SampleGattAttributes
import com.ixnotra.utils.IxnoTraCache
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * What BluetoothViewModel makes of the sensor's notifications, each frame broadcast as
 * BluetoothLeService broadcasts a characteristic value (ACTION_DATA_AVAILABLE with the bytes and the
 * UUID) to the receiver connectBle registers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BluetoothNotificationTest {

    /**
     * Rebuilt in every setUp, so no readings or lists carry over between tests.
     */
    private lateinit var viewModel: BluetoothViewModel
    /**
     * Read on every use, so it always refers to the application Robolectric made for the running
     * test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Nothing listens on this port, so the uploads the readings start fail quietly.
        System.setProperty("ixnotra.baseUrl", "http://127.0.0.1:9/")
        // The provider factories are called by hand, each feeding the next: OkHttp client, then
        // the Retrofit client on it, then the dashboard service on that.
        val module = NetworkModule()
        val service = NetworkModule_ProvideDashboardServiceFactory.provideDashboardService(module,
            NetworkModule_ProvideRetrofitClientFactory.provideRetrofitClient(module,
                NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(module)))
        // One cache instance is shared by the repository and the view model.
        val cache = IxnoTraCache(PreferenceManager.getDefaultSharedPreferences(context))
        viewModel = BluetoothViewModel(DashboardRepository(service, cache), cache)
        viewModel.BLEMacIdAddress.value = "C4:64:E3:10:00:01"
        viewModel.SensorId.value = "12"
        // Only ACTION_DATA_AVAILABLE reaches the receiver; tearDown unregisters it.
        context.registerReceiver(viewModel.mGattUpdateReceiver, IntentFilter(BluetoothLeService.ACTION_DATA_AVAILABLE))
    }

    @After
    fun tearDown() {
        // System properties last for the whole JVM, so clearing the base URL keeps it out of later
        // test classes.
        context.unregisterReceiver(viewModel.mGattUpdateReceiver)
        System.clearProperty("ixnotra.baseUrl")
    }

    @Test
    fun batteryTemperaturesAndRmsBecomeReadings_andAllSixAreUploaded() {
        // Every frame here starts with 1, and the second byte picks the reading: 4 battery, 2
        // surface, 3 probe, 6 RMS. For RMS a third byte picks the axis (0, 1, 2) before the float.
        notify(bytes(1, 4, 0x30, 0x75))                 // 0x7530 = 30000 -> 3.0 V
        notify(bytes(1, 2) + float(25.5f))              // surface temperature
        notify(bytes(1, 3) + float(30.25f))             // probe temperature
        notify(bytes(1, 6, 0) + float(0.5f))            // RMS horizontal
        notify(bytes(1, 6, 1) + float(0.25f))           // RMS radial
        notify(bytes(1, 6, 2) + float(1.0f))            // RMS axial

        // Exact float equality holds because every value sent is exactly representable. The final
        // status check accepts LOADING or ERROR because the upload to the dead port may not have
        // failed yet when it runs.
        assertEquals(3.0f, viewModel.batteryvalue.value)
        assertEquals(25.5f, viewModel.surfaceTempValue.value)
        assertEquals(30.25f, viewModel.probeTempValue.value)
        assertEquals(0.5f, viewModel.horizontalTempValue.value)
        assertEquals(0.25f, viewModel.radialTempValue.value)
        assertEquals(1.0f, viewModel.axialTempValue.value)
        // The sixth reading completes the set, which goes to PostMeters.
        assertTrue(viewModel.getMeterDataLiveData().value?.status in listOf(Status.LOADING, Status.ERROR))
    }

    @Test
    fun waveformFramesBecomeSamplesPerAxis_andTheZFinishRequestsTheFft() {
        // Each sample is divided by 4096 to give its value: 4096 gives 1.0, -2048 gives -0.5, 8192
        // gives 2.0, 1024 gives 0.25.
        val samples = shorts(4096, -2048, 8192, 0, 2048, -4096, 1024, -1024)
        val values = listOf(1.0f, -0.5f, 2.0f, 0.0f, 0.5f, -1.0f, 0.25f, -0.25f)

        // Waveform frames use second byte 1, third byte axis (0 x, 1 y, 2 z) and fourth byte phase
        // (0 start, 1 data with samples, 2 end).
        notify(bytes(1, 1, 0, 0))
        assertEquals("Started", viewModel.BLEDataDownload.value)
        notify(bytes(1, 1, 0, 1) + samples)
        notify(bytes(1, 1, 0, 2))
        notify(bytes(1, 1, 1, 0))
        notify(bytes(1, 1, 1, 1) + samples)
        notify(bytes(1, 1, 1, 2))
        notify(bytes(1, 1, 2, 0))
        notify(bytes(1, 1, 2, 1) + samples)
        notify(bytes(1, 1, 2, 2))

        // Each axis gets the same eight samples, so all three lists equal the same values.
        assertEquals(values, viewModel.timexYValues)
        assertEquals(values, viewModel.timeyYValues)
        assertEquals(values, viewModel.timezYValues)
        // 3.2 kHz: one sample every 0.3125 ms, counted from 0 for each axis.
        assertEquals(listOf("0.0", "3.125E-4", "6.25E-4"), viewModel.timexXValues.take(3))
        // Eight samples span seven steps: 7 × 0.0003125 = 0.0021875. The tolerance absorbs float
        // rounding in the time keys.
        assertEquals(0.0021875f, viewModel.timexXYValues.keys.last(), 1e-7f)
        // Only the z axis's end frame sets these three, which marks the waveform as complete.
        assertEquals("Z-Finished", viewModel.str_AxisType.value)
        assertEquals(true, viewModel.enableRefreshButton.value)
        assertEquals(true, viewModel.isFFTWrite.value)

        // After clearData, two x data frames with no end frame show that times keep counting
        // across frames. Index 8 is 8 × 0.0003125 = 0.0025, and the map ends with 16 entries
        // rather than 8.
        viewModel.clearData()
        notify(bytes(1, 1, 0, 0))
        notify(bytes(1, 1, 0, 1) + samples)
        notify(bytes(1, 1, 0, 1) + samples)
        assertEquals("0.0025", viewModel.timexXValues[8])
        assertEquals(16, viewModel.timexXYValues.size)
    }

    @Test
    fun fftFramesBecomeAmplitudesPerFrequency_andTheFirmwareIsText() {
        // FFT frames use second byte 5 with the same axis and phase bytes; data frames carry
        // little-endian floats, four per frame here.
        notify(bytes(1, 5, 0, 0))
        assertEquals("FFTX-Started", viewModel.str_AxisType.value)
        notify(bytes(1, 5, 0, 1) + float(0.1f) + float(0.2f) + float(0.3f) + float(0.4f))
        notify(bytes(1, 5, 0, 2))

        assertEquals(listOf(0.1f, 0.2f, 0.3f, 0.4f), viewModel.FFTtimexYValues)
        // 3200 Hz over 8192 bins: 0.390625 Hz apart.
        assertEquals(listOf("0.0", "0.390625", "0.78125", "1.171875"), viewModel.FFTtimexXValues)
        assertEquals("FFTX-Finished", viewModel.str_AxisType.value)

        // The y frame is sent twice, so bins run on from 4: 4 × 0.390625 = 1.5625 up to 7 ×
        // 0.390625 = 2.734375, giving 8 entries.
        val yFrame = bytes(1, 5, 1, 1) + float(1.1f) + float(1.2f) + float(1.3f) + float(1.4f)
        notify(bytes(1, 5, 1, 0))
        notify(yFrame)
        notify(yFrame)
        notify(bytes(1, 5, 1, 2))
        assertEquals(listOf("1.5625", "1.953125", "2.34375", "2.734375"), viewModel.FFTtimeyXValues.drop(4))
        assertEquals(8, viewModel.FFTtimeyXYValues.size)

        // Under the firmware-revision UUID the bytes are read as text, not as a frame.
        notify("0.9.2".toByteArray(), SampleGattAttributes.CHARACTERISTICS_FIRMWARE_REVISION)
        assertEquals("0.9.2", viewModel.firmwareRevision.value)
    }

    /**
     * Defaults to the UART RX UUID that every sensor frame uses. Idling the main looper delivers
     * the broadcast before notify returns.
     */
    private fun notify(frame: ByteArray, uuid: String = SampleGattAttributes.CHARACTERISTICS_UART_RX_SERVICE) {
        context.sendBroadcast(
            Intent(BluetoothLeService.ACTION_DATA_AVAILABLE)
                .putExtra(BluetoothLeService.EXTRA_DATA_BYTE, frame)
                .putExtra(BluetoothLeService.EXTRA_UUID, uuid)
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * toByte keeps the low 8 bits of each Int, so values from 128 to 255 become negative bytes
     * with the same bit pattern.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /** A float as the sensor sends it: 4 bytes, lowest first. */
    private fun float(value: Float): ByteArray =
        ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array()

    /** 16-bit samples as the sensor sends them: 2 bytes each, lowest first. */
    private fun shorts(vararg values: Int): ByteArray {
        // toShort keeps the low 16 bits; 4096 is written as 0x00, 0x10.
        val buffer = ByteBuffer.allocate(values.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        values.forEach { buffer.putShort(it.toShort()) }
        return buffer.array()
    }
}
