/*
 * End-to-end tests of adding, viewing, editing and deleting components, driven through the real
 * screens under Robolectric by the AppDriver rule and checked against the JSON lists its server
 * stores (components, sensors, qrCodes). Each test signs in with app.logIn, moves between screens
 * with the driver's click, pick, type, tap and until calls, and waits for asynchronous loads with
 * until instead of fixed sleeps, except where a snackbar or tap throttle needs time to pass.
 * Private helpers find dialogs, snackbar text, field errors and details rows. The wizard helpers
 * treat a step as reached only when both its label and its first field are present. Before each
 * test the wizard's static step counter is reset and camera and storage permissions are granted.
 */
package com.ixnotra

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.ixnotra.ui.MainActivity
import com.ixnotra.ui.addComponent.ComponentAddFragment
import com.ixnotra.utils.views.TextDropDownView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/** The component jobs: add in three steps, details, edit, delete, single-page add. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ComponentJobsTest {

    /**
     * JUnit creates a new test instance per method, so every test gets a fresh driver and its
     * server data.
     */
    @get:Rule
    val app = AppDriver()

    @Before
    fun freshAppWithCameraAndStorage() {
        // The wizard keeps its step in a static field, which outlives a test as it outlives a screen.
        ComponentAddFragment.mCurrentCount = 1
        // Granted on the shadow application up front for the camera, gallery and scanner paths
        // these tests use.
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Matches only a TextView that is shown (it and its ancestors visible) and whose whole text
     * equals text exactly; substrings and case variants do not match.
     */
    private fun shows(root: View, text: String) = app.views(root).any { it is TextView && it.isShown && it.text.toString() == text }

    /**
     * Throws if no dialog has been shown yet, because getLatestDialog then returns null.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun title(main: MainActivity, id: Int) = main.findViewById<TextDropDownView>(id).titleText

    /** The snackbar's text shown now (then waits for it to go), or null. */
    private fun refusal(main: MainActivity): String? = app.snack(main)?.text?.toString().also { app.idle(4000) }

    /**
     * Null when the field has no error set.
     */
    private fun error(main: MainActivity, id: Int) = main.findViewById<TextView>(id).error?.toString()

    /**
     * Takes the most recent AlertDialog still showing; throws if there is none.
     */
    private fun alert() = ShadowDialog.getShownDialogs().last { it is AlertDialog && it.isShowing } as AlertDialog

    /** Picks a photo from the gallery through the screen's add-photo tile. */
    private fun addPhoto(main: MainActivity) {
        // The tile opens a chooser dialog, and its gallery entry starts the pick.
        main.findViewById<View>(R.id.ivUserAddImage).performClick()
        app.idle()
        dialog().findViewById<View>(R.id.text_media_gallery).performClick()
        // A small blue PNG is written to the cache before the result is delivered, since the
        // result hands the screen this file's Uri.
        val picked = File(app.context.cacheDir, "nameplate.png")
        FileOutputStream(picked).use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Takes the next activity the screen started for a result; checking ACTION_PICK makes a
        // wrong launch fail here rather than later.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, started.action)
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        app.idle()
    }

    /** Shows [code] to the dashboard's scanner (as QrJobsTest does): a QR image decoded by zxing, handed to the scanner. */
    private fun scan(main: MainActivity, code: String) {
        // The dashboard's fab opens the scanner.
        app.click(main, R.id.fab)
        app.scan(main, code)
        // Only waits until the scanner screen is left; the caller checks where the scan led.
        app.until("the scan to route") { app.screenName(main) != "ScanQrCodeFragment" }
    }

    /** The "title: value" rows of a details section. */
    private fun rows(main: MainActivity, section: Int): Map<String, String> {
        // Each row is a ViewGroup with the title at child 0 and the value at child 1; any other
        // shape fails the cast.
        val rows = main.findViewById<ViewGroup>(section)
        // associate keeps the last value when two rows share a title.
        return (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }
            .associate { (it.getChildAt(0) as TextView).text.toString() to (it.getChildAt(1) as TextView).text.toString() }
    }

    /** The drawer's asset list, the user's enterprise, the asset's row: its details. */
    private fun openAsset(main: MainActivity, name: String) {
        // Runs the drawer item's action directly, without opening the drawer.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_asset_list, 0)
        app.idle()
        app.pick(main, R.id.text_home_enterprise, "Northwind Foods")
        app.until("the asset's row") { shows(main.findViewById(R.id.recycle_asset_list), name) }
        app.tap(main.findViewById(R.id.recycle_asset_list), name)
        // The enterprise section appearing marks the details screen as loaded.
        app.until("the asset's details") { main.findViewById<View>(R.id.layout_enterprise)?.isShown == true }
    }

    /**
     * Exact, case-sensitive match on ComponentName; null when nothing matches.
     */
    private fun component(name: String): JsonObject? =
        app.server.list("components").map { it.asJsonObject }.firstOrNull { it["ComponentName"].asString == name }

    /**
     * Keeps the server's stored order, which later checks rely on when they index the list.
     */
    private fun sensorsOf(componentId: Int) =
        app.server.list("sensors").map { it.asJsonObject }.filter { it["ComponentId"].asInt == componentId }

    /**
     * Throws if no code has that Id.
     */
    private fun qrCode(id: String) = app.server.list("qrCodes").map { it.asJsonObject }.first { it["Id"].asString == id }

    /** The dashboard's add sheet, "component": the wizard's step 1 with its masters loaded. */
    private fun openWizard(main: MainActivity) {
        // Add sheet, the component option, then OK.
        app.click(main, R.id.card_add_asset)
        dialog().findViewById<View>(R.id.radio_btn_component).performClick()
        dialog().findViewById<View>(R.id.card_ok).performClick()
        // The step-1 field is checked too, since the screen name can match before its views exist.
        app.until("step 1") { app.screenName(main) == "ComponentAddFragment" && main.findViewById<View>(R.id.text_enterprise_name) != null }
    }

    private fun next(main: MainActivity) = app.click(main, R.id.card_next)

    /**
     * Null until the stepper label exists.
     */
    private fun stepLabel(main: MainActivity) = main.findViewById<TextView>(R.id.text_stepper_item_label)?.text?.toString()

    /**
     * The step number picks the first field of that step: 1 is enterprise, 2 component type, 3
     * sensor type. Any other number throws an index error.
     */
    private fun untilStep(main: MainActivity, step: Int) =
        app.until("step $step") { stepLabel(main) == "Step $step of 3" && main.findViewById<View>(
            listOf(R.id.text_enterprise_name, R.id.text_comp_type, R.id.text_sensor_type_name)[step - 1]) != null }

    @Test
    fun addComponentInThreeStepsFromTheDashboard() {
        val main = app.logIn()
        openWizard(main)
        assertEquals("Add component", main.supportActionBar!!.title)
        app.pick(main, R.id.text_enterprise_name, "Northwind Foods")
        app.pick(main, R.id.text_site_name, "West Loop Plant")
        app.pick(main, R.id.text_asset_name, "Line 3 infeed conveyor")
        next(main)
        untilStep(main, 2)
        // A chain's pitch, then another type: the pitch goes with the chain.
        app.pick(main, R.id.text_comp_type, "Chain")
        app.type(main, R.id.text_pitch, "25.4")
        // The Pitch stored as "" further down shows the chain's pitch was dropped when the type
        // changed.
        app.pick(main, R.id.text_comp_type, "Bearing")
        // One picker per sub-type list of the type: location, housing, bearing.
        val subTypes = main.findViewById<ViewGroup>(R.id.layout_component_sub_types)
        // Labels and pickers alternate, so labels sit at even children (0, 2, 4) and pickers at
        // odd ones. Child 1 is the location picker and child 5 the bearing picker; housing is left
        // unset.
        assertEquals(listOf("Location", "Housing", "Bearing"), (0 until 3).map { (subTypes.getChildAt(it * 2) as TextView).text })
        subTypes.getChildAt(1).performClick(); app.idle(); app.tap(dialog(), "Non-drive end")
        subTypes.getChildAt(5).performClick(); app.idle(); app.tap(dialog(), "Roller")
        app.pick(main, R.id.text_criticality_name, "High")
        addPhoto(main)
        app.type(main, R.id.text_component_name, "Tail bearing")
        app.type(main, R.id.text_brand_name, "SKF")
        app.type(main, R.id.text_part_no, "UCP210")
        next(main)
        untilStep(main, 3)
        // Two sensors that differ only in the last byte of their MAC and in name.
        for ((mac, name) in listOf("D4:36:39:6F:2B:78" to "GK-Spare", "D4:36:39:6F:2B:77" to "GK-Tail")) {
            app.pick(main, R.id.text_sensor_type_name, "GK vibration")
            app.type(main, R.id.text_macid_name, mac)
            app.type(main, R.id.text_sensor_name, name)
            app.click(main, R.id.btn_add)
        }
        // The first one removed, the other one edited and updated in its place.
        val sensors = main.findViewById<ViewGroup>(R.id.sensor_layout)
        fun row(name: String) = (0 until sensors.childCount).map { sensors.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.sensor_name).text == name }
        // Deleting one row and editing the other puts the edited sensor's values back in the form,
        // and btn_add then stores it in place, leaving one row.
        row("GK-Spare").findViewById<View>(R.id.sensor_del_img).performClick()
        row("GK-Tail").findViewById<View>(R.id.sensor_edit_img).performClick()
        app.click(main, R.id.btn_add)
        assertEquals(listOf("GK-Tail"), (0 until sensors.childCount).map { sensors.getChildAt(it).findViewById<TextView>(R.id.sensor_name).text })
        // At the last step the next button reads submit.
        assertEquals(main.getString(R.string.submit), app.text(main, R.id.btn_next))
        next(main)
        app.until("the add-more sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.text_add) != null }
        assertTrue(shows(dialog(), main.getString(R.string.component_added_success_fully)))

        // The stored record is read back from the server, not from the screen.
        val stored = component("Tail bearing")!!
        assertEquals(listOf(501, 6, 3), listOf("DeviceID", "ComponentTypeId", "Criticality").map { stored[it].asInt })
        assertEquals(listOf("SKF", "UCP210", ""), listOf(stored["Brand"].asString, stored["PartNo"].asString, stored["Pitch"].asString))
        assertEquals("Non-drive end", stored["ComponentLocationType"].asJsonObject["LocationName"].asString)
        assertEquals(2, stored["ComponentBearingType"].asJsonObject["BearingTypeId"].asInt)
        // Downloads the first stored image; masking with 0xFF turns signed bytes into 0–255 for
        // the comparison.
        val photo = URL(stored["ComponentImages"].asJsonArray[0].asString).readBytes()
        assertEquals(listOf(0xFF, 0xD8), photo.take(2).map { it.toInt() and 0xFF }) // the photo, as JPEG
        // single() also proves the removed spare sensor was never stored.
        val sensor = sensorsOf(stored["ComponentID"].asInt).single()
        assertEquals(listOf("GK-Tail", "D4:36:39:6F:2B:77"), listOf(sensor["SensorName"].asString, sensor["MacId"].asString))
        // A component added without a scanned code gets a generated one, assigned to it.
        assertEquals(stored["ComponentID"].asInt, qrCode(stored["Qrcode"].asString)["ComponentID"].asInt)
        assertEquals(3, qrCode(sensor["Qrcode"].asString)["DeviceType"].asInt)

        // "Add more" starts over at step 1; the enterprise chosen last is chosen again.
        dialog().findViewById<View>(R.id.text_add).performClick()
        untilStep(main, 1)
        app.until("the enterprise") { title(main, R.id.text_enterprise_name) == "Northwind Foods" }
        // Only the enterprise is kept; the asset has to be picked again, which the refusal that
        // follows confirms.
        assertEquals("", title(main, R.id.text_asset_name))
        next(main)
        assertEquals(main.getString(R.string.please_select_your_asset), refusal(main))
        // Back asks before leaving; the dashboard's own back then leaves the app.
        main.onBackPressed()
        app.idle()
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
        assertEquals("HomeFragment", app.screenName(main))
        main.onBackPressed()
        app.idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun addComponentFromAnAssetsDetailsKeepsTheAssetForTheNextOne() {
        val main = app.logIn()
        openAsset(main, "Line 3 infeed conveyor")
        // The asset details' menu starts the wizard with the asset's place filled in.
        shadowOf(main).clickMenuItem(R.id.action_add_component)
        untilStep(main, 1)
        // Waits for the department, then checks the other three fields, which are filled from the
        // same asset.
        app.until("the asset's place") { title(main, R.id.text_department_name) == "Packaging" }
        assertEquals(listOf("Northwind Foods", "West Loop Plant", "Line 3 infeed conveyor"),
            listOf(R.id.text_enterprise_name, R.id.text_site_name, R.id.text_asset_name).map { title(main, it) })
        next(main)
        untilStep(main, 2)
        /** Step 2's chain and photo, then step 3 as it is: the add-more sheet. */
        fun addChain(name: String, partNo: String) {
            app.pick(main, R.id.text_comp_type, "Chain")
            addPhoto(main)
            app.type(main, R.id.text_component_name, name)
            app.type(main, R.id.text_brand_name, "Tsubaki")
            app.type(main, R.id.text_part_no, partNo)
            next(main)
            untilStep(main, 3)
            next(main)
            app.until("the add-more sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.text_add) != null }
        }
        addChain("Drive chain", "RC80")
        // Same DeviceID as the component added from the dashboard for this asset, so the id comes
        // from the asset and not from the route taken.
        assertEquals(501, component("Drive chain")!!["DeviceID"].asInt)

        // "Add more" keeps the asset; its picker still offers the department's assets.
        dialog().findViewById<View>(R.id.text_add).performClick()
        untilStep(main, 1)
        assertEquals("Line 3 infeed conveyor", title(main, R.id.text_asset_name))
        // Picking the same asset again passes only if the picker still lists it.
        app.pick(main, R.id.text_asset_name, "Line 3 infeed conveyor")
        next(main)
        untilStep(main, 2)
        // The next component starts with an empty type and name.
        assertEquals(listOf("", ""), listOf(title(main, R.id.text_comp_type), app.text(main, R.id.text_component_name)))
        // The next one added, its sheet outlives a rotation with its message.
        addChain("Spare chain", "RC60")
        // recreate simulates a configuration change; the sheet comes back with its success
        // message.
        main.recreate()
        app.idle()
        assertTrue(shows(dialog(), main.getString(R.string.component_added_success_fully)))
    }

    /**
     * Each refusal appears only after the earlier fields are valid, so the order of these steps is
     * the order the wizard checks in.
     */
    @Test
    fun wizardStepsRefuseBadInputInOrder() {
        val main = app.logIn()
        openWizard(main)
        next(main)
        assertEquals(main.getString(R.string.please_select_your_enterprise), refusal(main))
        app.pick(main, R.id.text_enterprise_name, "Northwind Foods")
        next(main)
        assertEquals(main.getString(R.string.please_select_your_asset), refusal(main))
        app.pick(main, R.id.text_asset_name, "Line 3 infeed conveyor")
        // Another enterprise drops the asset chosen under the first.
        app.pick(main, R.id.text_enterprise_name, "Harbor Paper Mills")
        next(main)
        assertEquals(main.getString(R.string.please_select_your_asset), refusal(main))
        app.pick(main, R.id.text_enterprise_name, "Northwind Foods")
        app.pick(main, R.id.text_asset_name, "Line 3 infeed conveyor")
        next(main)
        untilStep(main, 2)

        next(main)
        assertEquals(main.getString(R.string.select_component_type), refusal(main))
        app.pick(main, R.id.text_comp_type, "Chain")
        next(main)
        assertEquals(main.getString(R.string.image_validation_mes), refusal(main))
        addPhoto(main)
        next(main)
        // Name, part number and brand errors are set on the fields themselves and can be read at
        // once, without a snackbar.
        assertEquals(main.getString(R.string.empty_component_name), error(main, R.id.text_component_name))
        // The server's name check ignores case: this asset has a "Drive end bearing".
        app.type(main, R.id.text_component_name, "DRIVE END BEARING")
        next(main)
        assertEquals(main.getString(R.string.empty_part_number), error(main, R.id.text_part_no))
        app.type(main, R.id.text_part_no, "RC80")
        next(main)
        assertEquals(main.getString(R.string.empty_brand_name), error(main, R.id.text_brand_name))
        app.type(main, R.id.text_brand_name, "Tsubaki")
        next(main)
        // The duplicate-name check is asynchronous; its validation view appearing means the answer
        // has arrived.
        app.until("the name check") { main.findViewById<View>(R.id.text_component_name_validation).isShown }
        assertEquals(main.getString(R.string.component_name_already_exist), refusal(main))
        // A refused name keeps the wizard on step 2.
        assertEquals("Step 2 of 3", stepLabel(main))
        app.type(main, R.id.text_component_name, "Drive chain")
        next(main)
        untilStep(main, 3)

        app.click(main, R.id.btn_add)
        assertEquals(main.getString(R.string.select_your_sensor_type), refusal(main))
        app.pick(main, R.id.text_sensor_type_name, "GK vibration")
        app.click(main, R.id.btn_add)
        assertEquals(main.getString(R.string.empty_Macid), error(main, R.id.text_macid_name))
        app.type(main, R.id.text_macid_name, "D4:36:39:6F:2B:99")
        app.click(main, R.id.btn_add)
        assertEquals(main.getString(R.string.empty_sensor_name), error(main, R.id.text_sensor_name))
        // A sensor typed in but not added: submitting asks first; "no" stays here.
        next(main)
        assertEquals(main.getString(R.string.forgot_to_add_sensor), alert().findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app.idle()
        assertEquals("Step 3 of 3", stepLabel(main))
        // Answering no stores nothing.
        assertNull(component("Drive chain"))
    }

    @Test
    fun componentDetailsShowTheStoredComponentAndEditSavesIt() {
        val main = app.logIn()
        // The scanned code is the seed component's own code, so the scan opens its details.
        scan(main, "QR-COMP-0601")
        // Parses as (childCount ?: 0) > 0, so a layout that does not exist yet counts as not
        // loaded.
        app.until("the details") { main.findViewById<ViewGroup>(R.id.layout_enterprise)?.childCount ?: 0 > 0 }
        assertEquals(mapOf("Enterprise" to "Northwind Foods", "Site" to "West Loop Plant", "Department" to "Packaging",
            "Asset name" to "Line 3 infeed conveyor"), rows(main, R.id.layout_enterprise))
        val details = rows(main, R.id.layout_component_details)
        assertEquals(listOf("Bearing", "Drive end bearing", "SKF", "High"),
            listOf("Component", "Component name", "Brand", "Criticality").map { details[it] })
        val types = rows(main, R.id.layout_component_types)
        assertEquals(listOf("Drive end", "Pillow block", "Ball"),
            listOf("Bearing location", "Bearing housing type", "Bearing type").map { types[it] })
        // Similar products: those the server knows to replace SKF's UCP208.
        app.until("similar products") { shows(main.findViewById(R.id.recycle_interchange_product), "UCP208-24") }
        assertTrue(shows(main.findViewById(R.id.recycle_interchange_product), "P2B-SC-208"))

        // The share action opens the print screen labelled for a component; back returns to the
        // details, which load again.
        shadowOf(main).clickMenuItem(R.id.action_share_QR_code)
        app.idle()
        assertEquals(listOf("PrintQRCodeFragment", "Component"), listOf(app.screenName(main), app.text(main, R.id.text_qr_type_name)))
        main.onBackPressed()
        app.until("the details") { main.findViewById<ViewGroup>(R.id.layout_enterprise)?.childCount ?: 0 > 0 }

        // Edit: the stored values load into the wizard; the change is saved and shown.
        shadowOf(main).clickMenuItem(R.id.action_edit_comp)
        untilStep(main, 1)
        assertEquals("Edit component", main.supportActionBar!!.title)
        app.until("the asset") { title(main, R.id.text_asset_name) == "Line 3 infeed conveyor" }
        assertEquals("Northwind Foods", title(main, R.id.text_enterprise_name))
        next(main)
        untilStep(main, 2)
        assertEquals(listOf("Bearing", "Drive end bearing", "UCP208"),
            listOf(title(main, R.id.text_comp_type), app.text(main, R.id.text_component_name), app.text(main, R.id.text_part_no)))
        app.type(main, R.id.text_brand_name, "NSK")
        addPhoto(main) // the seed component has none, and one is required
        next(main)
        untilStep(main, 3)
        assertTrue(shows(main.findViewById(R.id.sensor_layout), "GK-Drive-End"))
        assertEquals(main.getString(R.string.update), app.text(main, R.id.btn_next))
        // A new sensor under a scanned code: the trip to the scanner keeps the component's own code.
        app.click(main, R.id.scan_image)
        app.scan(main, "QR-FREE-0002")
        untilStep(main, 3)
        app.pick(main, R.id.text_sensor_type_name, "GK vibration")
        app.type(main, R.id.text_macid_name, "D4:36:39:6F:2C:01")
        app.type(main, R.id.text_sensor_name, "GK-Non-Drive")
        app.click(main, R.id.btn_add)
        next(main)
        app.until("the details again") { app.screenName(main) == "ComponentDetailFragment" && rows(main, R.id.layout_component_details)["Brand"] == "NSK" }
        val stored = component("Drive end bearing")!!
        // The component keeps its own code even after the scan made for the sensor.
        assertEquals(listOf("NSK", "QR-COMP-0601"), listOf(stored["Brand"].asString, stored["Qrcode"].asString))
        assertEquals(1, stored["ComponentImages"].asJsonArray.size())
        // Existing sensors keep their order and the new one comes last, so index 2 is the new
        // sensor.
        assertEquals(listOf("GK-Drive-End", "Banner-Head", "GK-Non-Drive"), sensorsOf(601).map { it["SensorName"].asString })
        assertEquals(listOf(true, "QR-FREE-0002"), listOf(qrCode("QR-COMP-0601")["IsAssigned"].asBoolean, sensorsOf(601)[2]["Qrcode"].asString))
    }

    @Test
    fun anUpdateTheServerDoesNotCountLeavesTheWizardWithAMessage() {
        val main = app.logIn()
        scan(main, "QR-COMP-0601")
        app.until("the details") { main.findViewById<ViewGroup>(R.id.layout_enterprise)?.childCount ?: 0 > 0 }
        shadowOf(main).clickMenuItem(R.id.action_edit_comp)
        untilStep(main, 1)
        app.until("the stored values") { title(main, R.id.text_enterprise_name) == "Northwind Foods" }
        next(main)
        untilStep(main, 2)
        addPhoto(main)
        next(main)
        untilStep(main, 3)
        // Meanwhile the component is gone from the server, which then updates nothing (answers 0).
        app.server.list("components").remove(app.server.list("components")[0])
        next(main)
        // Waits for any toast, then checks its text.
        app.until("the answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        // The wizard stays on step 3 after the failed update.
        assertEquals(listOf("ComponentAddFragment", "Step 3 of 3"), listOf(app.screenName(main), stepLabel(main)))
    }

    @Test
    fun deleteFromAnAssetsComponentListDropsItsRowAndTheServerDropsItsSensorsAndCodes() {
        // A second component of the asset, so the list keeps a row.
        app.server.list("components").add(app.server.list("components")[0].deepCopy().asJsonObject.apply {
            addProperty("ComponentID", 602); addProperty("ComponentName", "Tail bearing"); addProperty("Qrcode", "QR-FREE-0008") })
        val main = app.logIn()
        openAsset(main, "Line 3 infeed conveyor")
        shadowOf(main).clickMenuItem(R.id.action_view_component)
        app.idle()
        // Looked up afresh on each use, since the list screen is left and returned to.
        val list = { main.findViewById<View>(R.id.recycle_component_list) }
        app.tap(list(), "Drive end bearing")
        app.until("the details") { main.findViewById<ViewGroup>(R.id.layout_enterprise)?.childCount ?: 0 > 0 }
        shadowOf(main).clickMenuItem(R.id.action_delete_comp)
        app.idle()
        assertEquals(main.getString(R.string.delete_comp_confirmation_message), alert().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Confirming the delete returns to the component list with a toast.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.until("the list") { app.screenName(main) == "ComponentListFragment" }
        assertEquals(main.getString(R.string.delete_comp_message), ShadowToast.getTextOfLatestToast())
        // The deleted row is gone and the other remains.
        assertEquals(listOf(false, true), listOf("Drive end bearing", "Tail bearing").map { shows(list(), it) })
        assertNull(component("Drive end bearing"))
        // The server also removed the component's sensors and freed its code.
        assertEquals(emptyList<JsonObject>(), sensorsOf(601))
        assertEquals(false, qrCode("QR-COMP-0601")["IsAssigned"].asBoolean)
        // Opening the other one and coming back without deleting keeps its row.
        app.tap(list(), "Tail bearing")
        app.until("the details") { main.findViewById<ViewGroup>(R.id.layout_enterprise)?.childCount ?: 0 > 0 }
        main.onBackPressed()
        app.until("the list") { app.screenName(main) == "ComponentListFragment" }
        assertTrue(shows(list(), "Tail bearing"))
    }

    @Test
    fun singlePageAddComponentChecksItsFieldsAndStoresIt() {
        val main = app.logIn()
        val drawer = main.findViewById<NavigationView>(R.id.nav_view).menu
        fun openDialogAndSkip() {
            drawer.performIdentifierAction(R.id.nav_add_component, 0)
            app.idle()
            // This dialog is a DialogFragment in the nav host's child fragment manager, so it is
            // found there rather than through ShadowDialog.
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            (host.childFragmentManager.fragments.first { it is DialogFragment } as DialogFragment)
                .requireView().findViewById<View>(R.id.text_skip).performClick()
            app.idle()
        }
        // It needs the enterprise, site and department chosen on the dashboard and the asset list.
        openDialogAndSkip()
        // Skipping with nothing chosen is refused with a toast, and the dashboard stays on screen.
        assertEquals(main.getString(R.string.please_select_your_enterprise), ShadowToast.getTextOfLatestToast())
        assertEquals("HomeFragment", app.screenName(main))
        drawer.performIdentifierAction(R.id.nav_asset_list, 0)
        app.idle()
        app.pick(main, R.id.text_home_enterprise, "Northwind Foods")
        app.pick(main, R.id.text_home_site, "West Loop Plant")
        // Enterprise, site and department chosen on the asset list are what the form needs.
        app.pick(main, R.id.text_asset_dept, "Packaging")
        drawer.performIdentifierAction(R.id.nav_add_component, 0)
        app.idle()
        // This time the dialog's QR option leads through the scanner to the form.
        dialog().findViewById<View>(R.id.image_dialog_qr).performClick()
        app.until("the scanner") { app.screenName(main) == "ScanQrCodeFragment" }
        app.scan(main, "QR-FREE-0007")
        app.until("the form") { app.screenName(main) == "AddComponentFragment" }

        // Collects each refusal in order; each submit below adds one more field, and the whole
        // list is compared at the end.
        val checks = mutableListOf<String?>()
        // The button takes one tap in 1.5 s.
        fun add() { app.idle(1500); app.click(main, R.id.button_add_component) }
        fun submit() { add(); checks.add(refusal(main)) }
        submit()
        app.pick(main, R.id.text_comp_dept, "Packaging")
        submit()
        app.pick(main, R.id.text_asset_name, "Line 3 infeed conveyor")
        submit()
        app.pick(main, R.id.text_comp_type, "Chain")
        submit()
        app.pick(main, R.id.text_criticality_name, "Medium")
        submit()
        assertEquals(listOf(R.string.select_your_department, R.string.select_your_asset, R.string.select_component_type,
            R.string.select_criticality, R.string.please_add_atleast_two_images).map { main.getString(it) }, checks)
        addPhoto(main)
        // Each empty field is refused with a field error before it is typed. The mixed-case name
        // is meant to collide later with the asset's existing "Drive end bearing".
        for ((field, text) in listOf(R.id.text_component_name to "drive END bearing", R.id.text_part_no to "RC80",
            R.id.text_brand_name to "Tsubaki", R.id.text_comp_speed_name to "90")) {
            add()
            assertTrue(error(main, field) != null)
            app.type(main, field, text)
        }
        add()
        assertEquals(main.getString(R.string.empty_installation_date), error(main, R.id.text_installation_date))
        app.click(main, R.id.text_installation_date)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2026, 4, 20); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // Lets any snackbar from the earlier taps go before the next check.
        app.idle(4000)
        // The name is taken under this asset (in any case).
        add()
        // The name check ignores case, so the mixed-case name is refused by snackbar.
        app.until("the name check") { app.snack(main)?.text?.toString() == main.getString(R.string.component_name_already_exist) }
        app.type(main, R.id.text_component_name, "Drive chain")
        add()
        app.until("the add-more sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.text_add) != null }

        val stored = component("Drive chain")!!
        assertEquals(listOf(501, 25, 2), listOf("DeviceID", "ComponentTypeId", "Criticality").map { stored[it].asInt })
        assertEquals(listOf("Tsubaki", "RC80", "90", "20 May 2026"),
            listOf("Brand", "PartNo", "Speed", "InstDate").map { stored[it].asString })
        assertEquals(1, stored["ComponentImages"].asJsonArray.size())
        // The scanned free code is stored on the component and is linked back to the new
        // component's id.
        assertEquals(listOf("QR-FREE-0007", stored["ComponentID"].asInt), listOf(stored["Qrcode"].asString,
            qrCode("QR-FREE-0007")["ComponentID"].asInt))
        // "Add more": the scan-or-skip dialog again, then a new empty form.
        dialog().findViewById<View>(R.id.text_add).performClick()
        app.idle()
        dialog().findViewById<View>(R.id.text_skip).performClick()
        app.until("a new form") { app.screenName(main) == "AddComponentFragment" && app.text(main, R.id.text_component_name).isEmpty() }
    }
}
