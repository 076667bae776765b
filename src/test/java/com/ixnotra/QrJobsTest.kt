package com.ixnotra

import android.Manifest
import android.app.Application
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.ixnotra.ui.MainActivity
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** QR scanning (from the dashboard and for form fields) and sensor details. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QrJobsTest {

    @get:Rule
    val app = AppDriver()

    @Before
    fun grantCamera() {
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.CAMERA)
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** Shows [code] to the camera: a QR image made now, decoded by zxing, given to the scanner view's handler. */
    private fun scan(main: MainActivity, code: String) {
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240)
        val pixels = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE }
        val result = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(240, 240, pixels))))
        val scanner = find(main.window.decorView, ZXingScannerView::class.java)!!
        val handler = ZXingScannerView::class.java.getDeclaredField("mResultHandler")
            .apply { isAccessible = true }.get(scanner) as ZXingScannerView.ResultHandler
        handler.handleResult(result)
    }

    private fun screenName(main: MainActivity) = app.screen(main)?.javaClass?.simpleName

    private fun openScanner(main: MainActivity) {
        app.click(main, R.id.fab)
        assertEquals("ScanQrCodeFragment", screenName(main))
    }

    private fun snackText(main: MainActivity): String? = find(main.window.decorView, Snackbar.SnackbarLayout::class.java)
        ?.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun aFreeCodeScannedFromTheDashboardOffersToAddAnAssetOrAComponentWithIt() {
        val main = app.logIn()
        openScanner(main)
        scan(main, "QR-FREE-0003")
        val card = main.findViewById<View>(R.id.cardBottomsheetAdd)
        app.until("the add card") { card.visibility == View.VISIBLE }
        app.picture(main, "qr-free-code")
        app.click(main, R.id.textAddAsset)
        assertEquals("AssetAddFragment", screenName(main))
        assertEquals("QR-FREE-0003", app.screen(main)!!.requireArguments().getString("QrCodeGuiD"))

        app.screen(main)!!.findNavController().popBackStack()
        app.idle()
        scan(main, "QR-FREE-0004")
        app.until("the add card") { main.findViewById<View>(R.id.cardBottomsheetAdd).visibility == View.VISIBLE }
        app.click(main, R.id.textAddComp)
        assertEquals("ComponentAddFragment", screenName(main))
        assertEquals("QR-FREE-0004", app.screen(main)!!.requireArguments().getString("QrCodeGuiD"))
    }

    @Test
    fun anAssignedCodeOpensWhatItBelongsToByDeviceType() {
        val main = app.logIn()
        openScanner(main)
        fun scanned(code: String, screen: String): android.os.Bundle {
            scan(main, code)
            app.until("the scan of $code to route") { screenName(main) != "ScanQrCodeFragment" }
            assertEquals(screen, screenName(main))
            val args = app.screen(main)!!.requireArguments()
            app.screen(main)!!.findNavController().popBackStack()
            app.idle()
            return args
        }
        assertEquals(501, scanned("QR-ASSET-0501", "AssetDetailsFragment").getInt("deviceID"))
        val component = scanned("qr-comp-0601", "ComponentDetailFragment")
        assertEquals(listOf("501", "601"), listOf(component.getString("assetId"), component.getString("componentId")))
        val sensor = scanned("QR-SENS-0702", "SensorDetailsFragment")
        assertEquals(listOf("501", "0", "702"), listOf("assetId", "componentId", "sensorID").map { sensor.getString(it) })
        // A code the registry never gave is free too.
        scan(main, "NOT-A-KNOWN-CODE")
        app.until("the add card") { main.findViewById<View>(R.id.cardBottomsheetAdd).visibility == View.VISIBLE }
        assertEquals("ScanQrCodeFragment", screenName(main))
    }
}
