/*
 * Drives QR scanning through the UI with the AppDriver rule, which supplies login, taps, waits,
 * scans, pictures and the replacement server's data. A scan from the dashboard's floating button
 * either routes to the details of the asset, component or sensor a code is assigned to, or shows a
 * bottom card offering to add an asset or a component with the free code. A scan started from a
 * form's QR field returns the code to that form, unless the code is taken, in which case a
 * snackbar shows the refusal. Camera permission is granted to the application before each test.
 */
package com.ixnotra

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.ixnotra.ui.MainActivity
import com.ixnotra.ui.addComponent.component.StepAddComponentViewModel
import com.ixnotra.ui.addasset.asset.StepAddAssetViewModel
import com.ixnotra.ui.sensor.SensorFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** QR scanning (from the dashboard and for form fields) and sensor details. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QrJobsTest {

    @get:Rule
    val app = AppDriver()

    @Before
    fun grantCamera() {
        // The cast is needed because grantPermissions belongs to Robolectric's shadow of an
        // Application.
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Opens the scanner from the dashboard's floating button and asserts it is on screen; the
     * caller must be on a screen that has R.id.fab.
     */
    private fun openScanner(main: MainActivity) {
        app.click(main, R.id.fab)
        assertEquals("ScanQrCodeFragment", app.screenName(main))
    }

    @Test
    fun aFreeCodeScannedFromTheDashboardOffersToAddAnAssetOrAComponentWithIt() {
        val main = app.logIn()
        openScanner(main)
        app.scan(main, "QR-FREE-0003")
        // Looked up once; the same card view is polled until it becomes visible.
        val card = main.findViewById<View>(R.id.cardBottomsheetAdd)
        app.until("the add card") { card.visibility == View.VISIBLE }
        app.picture(main, "qr-free-code")
        app.click(main, R.id.textAddAsset)
        assertEquals("AssetAddFragment", app.screenName(main))
        // ViewModelProvider on the activity returns the activity-scoped instance, so this reads
        // the same wizard state the form shows and proves the scanned code was handed over.
        assertEquals("QR-FREE-0003", ViewModelProvider(main).get(StepAddAssetViewModel::class.java).qrCode.value)

        // Popping the form leaves the scanner on top, ready for the next scan.
        app.screen(main)!!.findNavController().popBackStack()
        app.idle()
        app.scan(main, "QR-FREE-0004")
        app.until("the add card") { main.findViewById<View>(R.id.cardBottomsheetAdd).visibility == View.VISIBLE }
        app.click(main, R.id.textAddComp)
        assertEquals("ComponentAddFragment", app.screenName(main))
        val wizard = ViewModelProvider(main).get(StepAddComponentViewModel::class.java)
        assertEquals("QR-FREE-0004", wizard.qrCode.value)
        // Step 1 shows the code once its lists are in.
        app.until("step 1's lists") { wizard.enterpriseList.value?.isNotEmpty() == true }
        // qrText reads the code shown in the form's QR field, so the field displays it as well as
        // the view model holding it.
        assertEquals("QR-FREE-0004", app.qrText(main.findViewById(R.id.scan_qrcode)))
    }

    @Test
    fun anAssignedCodeOpensWhatItBelongsToByDeviceType() {
        val main = app.logIn()
        openScanner(main)
        // Scans a code, waits until the scanner has routed away, and checks the destination. It
        // keeps that screen's arguments before popping back, so each call starts from the scanner
        // again.
        fun scanned(code: String, screen: String): android.os.Bundle {
            app.scan(main, code)
            app.until("the scan of $code to route") { app.screenName(main) != "ScanQrCodeFragment" }
            assertEquals(screen, app.screenName(main))
            val args = app.screen(main)!!.requireArguments()
            app.screen(main)!!.findNavController().popBackStack()
            app.idle()
            return args
        }
        assertEquals(501, scanned("QR-ASSET-0501", "AssetDetailsFragment").getInt("deviceID"))
        // The code is in lower case and still routes to its component.
        val component = scanned("qr-comp-0601", "ComponentDetailFragment")
        assertEquals(listOf("501", "601"), listOf(component.getString("assetId"), component.getString("componentId")))
        val sensor = scanned("QR-SENS-0702", "SensorDetailsFragment")
        // The sensor belongs to asset 501 with no component, and its componentId argument is "0".
        assertEquals(listOf("501", "0", "702"), listOf("assetId", "componentId", "sensorID").map { sensor.getString(it) })
        // A code the registry never gave is free too.
        app.scan(main, "NOT-A-KNOWN-CODE")
        app.until("the add card") { main.findViewById<View>(R.id.cardBottomsheetAdd).visibility == View.VISIBLE }
        // Unlike an assigned code, this one leaves the scanner on screen with the add card
        // showing.
        assertEquals("ScanQrCodeFragment", app.screenName(main))
    }

    /** From a free code scanned on the dashboard into [add], then the form's QR image scans again for the field. */
    private fun rescanInForm(main: MainActivity, add: Int, code: String) {
        // Goes dashboard, scan, add card, then into the chosen form. Tapping the form's QR image
        // raises a dialog whose positive button reopens the scanner for that field.
        openScanner(main)
        app.scan(main, code)
        app.until("the add card") { main.findViewById<View>(R.id.cardBottomsheetAdd).visibility == View.VISIBLE }
        app.click(main, add)
        app.click(main, R.id.scan_qrcode)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
        assertEquals("ScanQrCodeFragment", app.screenName(main))
    }

    /** Scans [code] where the server finds it taken; returns the message shown. */
    private fun refused(main: MainActivity, code: String): String? {
        app.idle(4000) // earlier messages time out
        app.scan(main, code)
        // Earlier snackbars have been idled away first, so the text found here belongs to this
        // scan.
        app.until("the refusal") { app.snack(main)?.text?.toString() != null }
        return app.snack(main)?.text?.toString()
    }

    @Test
    fun aCodeScannedForAFormFieldReturnsToTheFieldUnlessItIsTaken() {
        val main = app.logIn()
        rescanInForm(main, R.id.textAddAsset, "QR-FREE-0001")
        // The code is assigned to an asset, so the scanner refuses it and stays open for another
        // try.
        assertEquals(TAKEN, refused(main, "QR-ASSET-0501"))
        app.scan(main, "QR-FREE-0002")
        app.until("the asset form") { app.screenName(main) == "AssetAddFragment" }
        assertEquals("QR-FREE-0002", ViewModelProvider(main).get(StepAddAssetViewModel::class.java).qrCode.value)
        app.picture(main, "qr-asset-field")

        // With inclusive false, this removes every screen above the dashboard and leaves the
        // dashboard itself on top.
        app.screen(main)!!.findNavController().popBackStack(R.id.nav_dashboard, false)
        app.idle()
        rescanInForm(main, R.id.textAddComp, "QR-FREE-0005")
        // A code assigned to a sensor is refused in the component form just as an asset's code is
        // in the asset form.
        assertEquals(TAKEN, refused(main, "QR-SENS-0703"))
        app.scan(main, "QR-FREE-0006")
        app.until("the component form") { app.screenName(main) == "ComponentAddFragment" }
        assertEquals("QR-FREE-0006", ViewModelProvider(main).get(StepAddComponentViewModel::class.java).qrCode.value)
        // The field's codes go back to the scanner, which refuses them itself: the server holds this one as free.
        app.click(main, R.id.scan_qrcode)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(TAKEN, refused(main, "qr-free-0006"))
        // After the refusal the scanner stays on screen rather than returning to the form.
        assertEquals("ScanQrCodeFragment", app.screenName(main))
    }

    /**
     * Reads the sensor details table as label-to-value pairs, expecting each row to be a ViewGroup
     * whose first two children are TextViews. It returns an empty map while the table is absent,
     * so callers can poll until the screen has loaded. associate keeps row order, and a repeated
     * label keeps its last value.
     */
    private fun details(main: MainActivity): Map<String, String> {
        val rows = main.findViewById<ViewGroup>(R.id.layout_sensor_details) ?: return emptyMap()
        return (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }
            .associate { (it.getChildAt(0) as TextView).text.toString() to (it.getChildAt(1) as TextView).text.toString() }
    }

    @Test
    fun sensorDetailsShowWhereTheSensorIsFromAScanAndFromTheMonitorMenu() {
        val main = app.logIn()
        openScanner(main)
        app.scan(main, "QR-SENS-0702")
        app.until("the sensor details") { details(main).isNotEmpty() }
        app.picture(main, "sensor-details")
        assertEquals("PTS-Infeed", app.text(main, R.id.text_sensor_name))
        // The first seven values in row order; the seventh shows a dash.
        assertEquals(listOf("00:1B:44:11:3A:B7", "PTS wireless", "Northwind Foods", "West Loop Plant", "Packaging",
            "Line 3 infeed conveyor", "-"), details(main).values.take(7))
        // The QR image is shown for this sensor, which was reached through its code.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.image_sensor_qr).visibility)

        app.screen(main)!!.findNavController().popBackStack(R.id.nav_dashboard, false)
        app.idle()
        // Renames the first stored component on the server, so the details can only show the new
        // name if they come from a fresh request.
        app.server.list("components")[0].asJsonObject.addProperty("ComponentName", "Head shaft bearing")
        // The monitor of a component's GK sensor, opened as the sensor list opens it.
        app.screen(main)!!.findNavController().navigate(SensorFragmentDirections.actionSensorMonitorToMonitoring(
            701, 2, "D4:36:39:6F:2A:10", "601", "501", "GK-Drive-End", 101, true, false))
        app.idle()
        assertEquals("MonitorFragment", app.screenName(main))
        // Robolectric's clickMenuItem passes the item to the activity's options-menu handling, as
        // a tap on the monitor's menu would.
        shadowOf(main).clickMenuItem(R.id.action_sensor_details)
        app.until("the sensor details") { details(main).isNotEmpty() }
        assertEquals("GK-Drive-End", app.text(main, R.id.text_sensor_name))
        assertEquals("Head shaft bearing", details(main)["Component name"])
        assertEquals("GK vibration", details(main)["Sensor type"])
    }

    companion object {
        /**
         * The refusal text expected in the snackbar for codes assigned to assets and to sensors
         * alike.
         */
        const val TAKEN = "Sorry, this QR code is already assigned"
    }
}
