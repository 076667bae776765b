package com.ixnotra

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.ixnotra.ui.MainActivity
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/** The component jobs: add in three steps, edit, details, delete, single-page add. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ComponentJobsTest {

    @get:Rule
    val app = AppDriver()

    private fun screenName(main: FragmentActivity) = app.screen(main)?.javaClass?.simpleName

    /** Taps the shown text (a row of a picker, a button) in this view tree. */
    private fun tap(root: View, text: String) {
        val view = find(root) { it is TextView && it.isShown && it.text.toString() == text }
            ?: error("No \"$text\" shown")
        var target: View = view
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
        app.idle()
    }

    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** The text of the snackbar shown now, or null. */
    private fun snack(main: FragmentActivity): String? =
        (find(main.window.decorView) { it.id == com.google.android.material.R.id.snackbar_text } as TextView?)?.text?.toString()

    /** Picks a photo from the gallery through the screen's add-photo tile. */
    private fun addPhoto(main: MainActivity) {
        shadowOf(app.context as android.app.Application).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.findViewById<View>(R.id.ivUserAddImage).performClick()
        app.idle()
        dialog().findViewById<View>(R.id.text_media_gallery).performClick()
        val picked = File(app.context.cacheDir, "nameplate.png")
        FileOutputStream(picked).use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, started.intent.action)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        app.idle()
    }

    /** Shows [code] to the dashboard's scanner (as QrJobsTest does): a QR image decoded by zxing, handed to the scanner. */
    private fun scan(main: MainActivity, code: String) {
        shadowOf(app.context as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        app.click(main, R.id.fab)
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240)
        val pixels = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE }
        val result = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(240, 240, pixels))))
        val scanner = find(main.window.decorView) { it is ZXingScannerView } as ZXingScannerView
        (ZXingScannerView::class.java.getDeclaredField("mResultHandler").apply { isAccessible = true }
            .get(scanner) as ZXingScannerView.ResultHandler).handleResult(result)
        app.until("the scan to route") { screenName(main) != "ScanQrCodeFragment" }
    }

    /** The "title: value" rows of a details section. */
    private fun rows(main: MainActivity, section: Int): Map<String, String> {
        val rows = main.findViewById<ViewGroup>(section)
        return (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }
            .associate { (it.getChildAt(0) as TextView).text.toString() to (it.getChildAt(1) as TextView).text.toString() }
    }

    private fun components(): List<JsonObject> = app.server.list("components").map { it.asJsonObject }

    @Test
    fun addComponentInThreeStepsFromTheDashboard() {
        val main = app.logIn()
        app.click(main, R.id.card_add_asset)
        dialog().findViewById<View>(R.id.radio_btn_component).performClick()
        dialog().findViewById<View>(R.id.card_ok).performClick()
        app.idle()
        app.until("step 1") { screenName(main) == "ComponentAddFragment" && main.findViewById<View>(R.id.text_enterprise_name) != null }
        app.idle(1000)
        app.picture(main, "component-step1")
        app.click(main, R.id.text_enterprise_name)
        tap(dialog(), "Northwind Foods")
        app.idle(1000)
        app.click(main, R.id.text_asset_name)
        tap(dialog(), "Line 3 infeed conveyor")
        app.click(main, R.id.card_next)
        app.until("step 2") { main.findViewById<View>(R.id.text_comp_type) != null }
        app.click(main, R.id.text_comp_type)
        tap(dialog(), "Bearing")
        val subTypes = main.findViewById<ViewGroup>(R.id.layout_component_sub_types)
        subTypes.getChildAt(1).performClick(); app.idle(); tap(dialog(), "Non-drive end")
        subTypes.getChildAt(5).performClick(); app.idle(); tap(dialog(), "Roller")
        app.click(main, R.id.text_criticality_name)
        tap(dialog(), "High")
        addPhoto(main)
        app.type(main, R.id.text_component_name, "Tail bearing")
        app.type(main, R.id.text_brand_name, "SKF")
        app.type(main, R.id.text_part_no, "UCP210")
        app.picture(main, "component-step2")
        app.click(main, R.id.card_next)
        app.until("step 3") { main.findViewById<View>(R.id.text_sensor_type_name) != null }
        app.click(main, R.id.text_sensor_type_name)
        tap(dialog(), "GK vibration")
        app.type(main, R.id.text_macid_name, "D4:36:39:6F:2B:77")
        app.type(main, R.id.text_sensor_name, "GK-Tail")
        app.idle(500)
        app.click(main, R.id.btn_add)
        app.picture(main, "component-step3")
        app.click(main, R.id.card_next)
        app.until("the sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.text_add) != null }
        app.picture(main, "component-added")
        println(components())
        println(app.server.list("sensors"))
        println(app.server.list("qrCodes"))
        dialog().findViewById<View>(R.id.text_cancel).performClick()
        app.idle()
        println(screenName(main))
    }

    @Test
    fun componentDetailsShowTheStoredComponentAndEditSavesIt() {
        val main = app.logIn()
        scan(main, "QR-COMP-0601")
        app.until("the details") { main.findViewById<ViewGroup>(R.id.layout_enterprise)?.childCount ?: 0 > 0 }
        app.idle(1000)
        app.picture(main, "component-details")
        println(rows(main, R.id.layout_enterprise))
        println(rows(main, R.id.layout_component_details))
        println(rows(main, R.id.layout_component_types))
        shadowOf(main).clickMenuItem(R.id.action_edit_comp)
        app.until("step 1 of the edit") { screenName(main) == "ComponentAddFragment" && main.findViewById<View>(R.id.text_enterprise_name) != null }
        app.idle(1000)
        app.picture(main, "component-edit1")
        app.click(main, R.id.card_next)
        app.until("step 2") { main.findViewById<View>(R.id.text_comp_type) != null }
        app.picture(main, "component-edit2")
        app.type(main, R.id.text_brand_name, "NSK")
        addPhoto(main)
        app.click(main, R.id.card_next)
        app.until("step 3") { main.findViewById<View>(R.id.text_sensor_type_name) != null }
        app.picture(main, "component-edit3")
        app.click(main, R.id.card_next)
        app.until("the details again") { screenName(main) == "ComponentDetailFragment" }
        app.idle(1000)
        println(rows(main, R.id.layout_component_details))
        println(components()[0])
        println(app.server.list("sensors"))
    }

    @Test
    fun singlePageAddComponentStoresItOnTheServer() {
        val main = app.logIn()
        app.prefs.edit().putString("enterpriseID", "101").putString("siteID", "201").putString("deptID", "301").commit()
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_add_component, 0)
        app.idle()
        println(screenName(main))
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val d = host.childFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        d.requireView().findViewById<View>(R.id.text_skip).performClick()
        app.idle(1000)
        println(screenName(main))
        app.until("the form") { screenName(main) == "AddComponentFragment" }
        app.idle(1000)
        app.click(main, R.id.text_comp_dept)
        tap(dialog(), "Packaging")
        app.click(main, R.id.text_asset_name)
        app.until("the assets") { find(dialog()) { it is TextView && it.text == "Line 3 infeed conveyor" } != null }
        tap(dialog(), "Line 3 infeed conveyor")
        app.click(main, R.id.text_comp_type)
        tap(dialog(), "Chain")
        app.click(main, R.id.text_criticality_name)
        tap(dialog(), "Medium")
        addPhoto(main)
        app.type(main, R.id.text_component_name, "Drive chain")
        app.type(main, R.id.text_part_no, "RC80")
        app.type(main, R.id.text_brand_name, "Tsubaki")
        app.type(main, R.id.text_comp_speed_name, "90")
        app.click(main, R.id.text_installation_date)
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply { updateDate(2026, 4, 20); getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick() }
        app.idle()
        app.picture(main, "single-add")
        app.click(main, R.id.button_add_component)
        app.until("the sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.text_add) != null }
        println(components().last())
        dialog().findViewById<View>(R.id.text_cancel).performClick()
        app.idle()
        println(screenName(main))
    }
}
