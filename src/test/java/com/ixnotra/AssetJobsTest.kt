/*
 * Runs the asset screens end to end through AppDriver. Each test logs in for real against the
 * replacement server, taps and types as a user does, then checks both what the screens show and
 * what the server holds in its assets, sensors, components and qrCodes lists. Fixtures put raw
 * JSON straight into the server's asset list (storeAsset) or post through its API (postAsset).
 * takePhoto plays the camera, writing a JPEG where the app's capture intent asked. Because the
 * driver is a rule, its before and after wrap each test, so tests change server lists in place.
 */
package com.ixnotra

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.denzcoskun.imageslider.ImageSlider
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.ixnotra.ui.MainActivity
import com.ixnotra.utils.getFilepermission
import com.ixnotra.utils.getPermission
import com.ixnotra.utils.views.TextDropDownView
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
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
import org.robolectric.shadows.ShadowToast

/** The asset jobs, from a real login: list and search, details, add, edit, delete, share QR, components. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AssetJobsTest {

    @get:Rule
    val app = AppDriver()

    @Test
    fun assetListNarrowsByEnterpriseSiteAndDepartmentSearchesAndOpensAnAsset() {
        // Two assets beside the server's own; with it, enterprise 101 lists three. The
        // compressor's site 202 and department 303 keep it out of the later site and department
        // filters.
        storeAsset(1001, "Boiler feed pump", 201, 302)
        storeAsset(1002, "Air compressor", 202, 303)
        val main = app.logIn()
        // A dashboard selection made before the list opens, which the enterprise pick on the list
        // must then clear.
        app.pick(main, R.id.text_home_enterprise, "Harbor Paper Mills")
        app.pick(main, R.id.text_home_site, "Menomonee Mill")
        drawer(main, R.id.nav_asset_list)
        val list = main.findViewById<RecyclerView>(R.id.recycle_asset_list)
        app.pick(main, R.id.text_home_enterprise, "Northwind Foods")
        // An enterprise pick caches its id and blanks the site and department keys as empty
        // strings, not removed keys.
        assertEquals(listOf("101", "", "", "", ""), cached("enterpriseID", "siteID", "siteName", "deptID", "deptName"))
        // Waits on the row count, because the rows come from network answers after the pick
        // returns.
        app.until("the enterprise's assets") { rows(list).size == 3 }
        assertEquals(listOf("Air compressor", "Boiler feed pump", "Line 3 infeed conveyor"), rows(list))
        // The upper-case query still matches, so the list's filter ignores case.
        search(main, "PUMP")
        assertEquals(listOf("Boiler feed pump"), rows(list))
        // Clears the query so the following picks are checked against the unfiltered list.
        search(main, "")
        app.pick(main, R.id.text_home_site, "West Loop Plant")
        app.until("the site's assets") { rows(list) == listOf("Boiler feed pump", "Line 3 infeed conveyor") }
        app.pick(main, R.id.text_asset_dept, "Packaging")
        app.until("the department's assets") { rows(list) == listOf("Line 3 infeed conveyor") }
        // A site drops the cached department; an enterprise drops the site and the department.
        app.pick(main, R.id.text_home_site, "West Loop Plant")
        // Picking the same site again still blanks the department, so the reset doesn't need a
        // change of site.
        assertEquals(listOf("201", "", ""), cached("siteID", "deptID", "deptName"))
        app.until("the site's assets") { rows(list) == listOf("Boiler feed pump", "Line 3 infeed conveyor") }
        app.pick(main, R.id.text_asset_dept, "Packaging")
        app.until("the department's assets") { rows(list) == listOf("Line 3 infeed conveyor") }
        app.pick(main, R.id.text_home_enterprise, "Harbor Paper Mills")
        assertEquals(listOf("102", "", "", "", ""), cached("enterpriseID", "siteID", "siteName", "deptID", "deptName"))
        // Enterprise 102 has no assets: the list stays shown with the no-data text beside it and
        // no rows.
        app.until("an empty list") { list.isShown && main.findViewById<View>(R.id.text_no_data).isShown }
        assertEquals(emptyList<String>(), rows(list))

        app.pick(main, R.id.text_home_enterprise, "Northwind Foods")
        app.until("the enterprise's assets") { rows(list).size == 3 }
        app.tap(list, "Boiler feed pump")
        assertEquals("AssetDetailsFragment", app.screenName(main))
        // Opening a row caches the asset's id as a string under assetId.
        assertEquals("1001", app.prefs.getString("assetId", null))
        // Back returns to the list with the same enterprise title and its three rows, so the
        // selection survives the round trip.
        main.onBackPressed()
        app.idle()
        assertEquals("Northwind Foods", main.findViewById<TextDropDownView>(R.id.text_home_enterprise).getTitleText())
        assertEquals(3, rows(main.findViewById(R.id.recycle_asset_list)).size)

        // Back on the dashboard, the site picker offers the list's enterprise's sites.
        main.onBackPressed()
        app.idle()
        assertEquals("HomeFragment", app.screenName(main))
        assertEquals("Northwind Foods", main.findViewById<TextDropDownView>(R.id.text_home_enterprise).getTitleText())
        app.pick(main, R.id.text_home_site, "West Loop Plant")
        // The site is cached under 101, the enterprise last picked on the list, not 102 from the
        // dashboard's earlier pick.
        assertEquals(listOf("101", "201"), cached("enterpriseID", "siteID"))
    }

    @Test
    fun assetDetailsShowTheStoredAssetItsPhotosAndSimilarProducts() {
        val main = app.logIn()
        // Posted after logIn because post sends the access token that logIn cached; the result is
        // the stored photo's URL.
        val url = postAsset("Spiral freezer", Color.BLUE)
        openAsset(main, "Spiral freezer")
        // Both similar products must be bound before their rows can be read.
        app.until("the similar products") { main.findViewById<RecyclerView>(R.id.recycle_interchange_product).childCount == 2 }
        // texts keeps only shown views, so the details layout is read after this tap on the asset
        // image.
        app.click(main, R.id.image_asset_details)
        val shown = texts(main.findViewById(R.id.layout_enterprise)) + texts(main.findViewById(R.id.layout_asset_details))
        assertTrue(shown.toString(), shown.containsAll(listOf("Northwind Foods", "West Loop Plant", "Baking", "Spiral freezer",
            "Intralox", "S1100-FT", "900", "Defrost weekly", "Critical", "Extend equipment life", "Ten more years")))
        // Keeps the texts with a hyphen, which the two product codes have, and sorts them so row
        // order doesn't matter.
        assertEquals(listOf("HS-1100-FT", "SNB-1100-FT"), texts(main.findViewById(R.id.recycle_interchange_product))
            .filter { it.contains("-") }.sorted())
        val products = main.findViewById<RecyclerView>(R.id.recycle_interchange_product)
        (0 until products.childCount).map { products.getChildAt(it) }.single { texts(it).contains("HS-1100-FT") }
            .findViewById<View>(R.id.button_order_now).performClick()
        // The order button starts a view intent whose data is the product's web page.
        assertEquals("https://www.habasit.example/belts/hs-1100-ft", shadowOf(main).nextStartedActivity.dataString)

        val slider = main.findViewById<ImageSlider>(R.id.image_slider)
        // The slider holds exactly the posted photo's URL.
        assertEquals(listOf(url), slider.imageList.map { it.imageUrl })
        // The server serves back the posted JPEG; its width of 64 comes from jpeg.
        assertEquals(64, get(url).let { BitmapFactory.decodeByteArray(it, 0, it.size) }.width)
        // Taps the deepest last view under the slider, which opens the full-screen photo popup.
        app.views(slider).last().performClick()
        val popup = shadowOf(main.application).latestPopupWindow
        val full = popup.contentView.findViewById<ImageView>(R.id.image_full_photo)
        // The popup may load the photo after it opens, so the test waits for a drawable before
        // checking that it shows.
        app.until("the zoomed photo") { full.drawable != null }
        assertTrue(popup.isShowing)
        // Saves a screenshot to look at by eye; it asserts nothing.
        app.picture(main, "asset-details")
    }

    @Test
    fun addAnAssetInThreeStepsStoresItWithPhotoSensorAndQrCodes() {
        val main = app.logIn()
        // Picked on the dashboard first (which blanks the department): step 1 opens with them.
        app.pick(main, R.id.text_home_enterprise, "Northwind Foods")
        app.pick(main, R.id.text_home_site, "West Loop Plant")
        startStepper(main)
        // The action bar title shows the wizard opened in add mode.
        assertEquals("Add asset", main.supportActionBar!!.title)
        // The drawer doesn't open on the wizard, which is left by its own back only.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
            main.findViewById<DrawerLayout>(R.id.drawer_layout).getDrawerLockMode(GravityCompat.START))
        // Step 1 takes its site from the dashboard's pick, possibly after a fetch, hence the wait.
        app.until("the dashboard's site") { main.findViewById<TextDropDownView>(R.id.text_site_name).getTitleText() == "West Loop Plant" }
        assertEquals("Northwind Foods", main.findViewById<TextDropDownView>(R.id.text_enterprise_name).getTitleText())
        // Another enterprise drops the site and department from the cache; another site, the department.
        app.pick(main, R.id.text_enterprise_name, "Harbor Paper Mills")
        // An enterprise pick in the wizard clears the cache as it does on the dashboard.
        assertEquals(listOf("102", "", "", "", ""), cached("enterpriseID", "siteID", "siteName", "deptID", "deptName"))
        // Its sites are listed before the next pick, whose list could otherwise come first.
        app.pick(main, R.id.text_site_name, "Menomonee Mill")
        app.pick(main, R.id.text_enterprise_name, "Northwind Foods")
        app.pick(main, R.id.text_site_name, "Cicero Warehouse")
        app.pick(main, R.id.text_department_name, "Shipping")
        app.pick(main, R.id.text_site_name, "West Loop Plant")
        // Picking a site after a department blanks the department again but keeps the enterprise
        // and the site's name.
        assertEquals(listOf("101", "201", "West Loop Plant", "", ""), cached("enterpriseID", "siteID", "siteName", "deptID", "deptName"))
        app.pick(main, R.id.text_department_name, "Baking")
        app.click(main, R.id.card_next)

        addPhoto(main, Color.RED)
        app.type(main, R.id.text_asset_name, "Dough mixer")
        app.type(main, R.id.text_brand_name, "Hobart")
        app.type(main, R.id.text_part_number_name, "HL800")
        app.type(main, R.id.text_speed_rpm_name, "120")
        app.pick(main, R.id.text_criticality_name, "High")
        app.picture(main, "asset-add-step-2")
        app.click(main, R.id.card_next)

        app.pick(main, R.id.text_sensor_type_name, "GK vibration")
        app.type(main, R.id.text_macid_name, "D4:36:39:6F:2A:99")
        app.type(main, R.id.text_sensor_name, "GK-Mixer")
        // Lets any pending MAC or name checks answer before the add.
        app.idle()
        app.click(main, R.id.btn_add)
        // Only btn_add puts a sensor into the list; typed fields alone don't.
        assertEquals(listOf("GK-Mixer"), texts(main.findViewById(R.id.sensor_layout)))
        app.click(main, R.id.card_next)
        // The last Next saves the asset; the sheet tagged TAG, which offers to add a component,
        // signals success.
        app.until("the add-component sheet") { main.supportFragmentManager.findFragmentByTag("TAG")?.isAdded == true }

        // Finds the record by its name, since the server assigns DeviceID.
        val asset = app.server.list("assets").map { it.asJsonObject }.single { it["AssetDesc"].asString == "Dough mixer" }
        val id = asset["DeviceID"].asInt
        // The stored ids match the picks (enterprise 101, site 201, department 302), and the typed
        // speed 120 is stored as a number.
        assertEquals(listOf(101, 201, 302, 3, 120), listOf("CustomerID", "SiteID", "DepartmentID", "AssetCriticality", "Speed")
            .map { asset[it].asInt })
        assertEquals("Hobart HL800", asset["Brand"].asString + " " + asset["PartNo"].asString)
        // The photo was uploaded and can be fetched; its width of 64 marks it as the takePhoto
        // JPEG.
        val photo = get(asset["AssetImages"].asJsonArray.single().asString)
        assertEquals(64, BitmapFactory.decodeByteArray(photo, 0, photo.size).width)
        val sensor = app.server.list("sensors").map { it.asJsonObject }.single { it["SensorName"].asString == "GK-Mixer" }
        assertEquals(listOf(id, 2), listOf(sensor["AssetId"].asInt, sensor["SensorTypeID"].asInt))
        // The asset and its sensor each take a QR code: first the asset's with device type 1, then
        // the sensor's with 3. Both are assigned, and the sensor's is linked by SensorID.
        val codes = app.server.list("qrCodes").map { it.asJsonObject }.filter { it.has("DeviceId") && it["DeviceId"].asInt == id }
        assertEquals(listOf(asset["Qrcode"].asString to 1, sensor["Qrcode"].asString to 3), codes.map { it["Id"].asString to it["DeviceType"].asInt })
        assertTrue(codes.all { it["IsAssigned"].asBoolean } && codes[1]["Sensorid"].asInt == sensor["SensorID"].asInt)

        // Cancel on the sheet lands on the dashboard, and one more back finishes the activity, so
        // no wizard screen stays on the back stack.
        sheet(main, "TAG").findViewById<View>(R.id.text_cancel).performClick()
        app.idle()
        assertEquals("HomeFragment", app.screenName(main))
        main.onBackPressed()
        app.idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun threeStepFormRefusesBadInputStepByStepWithTheServersUniquenessChecks() {
        val main = app.logIn()
        startStepper(main)
        // Taps Next and returns the latest snackbar's text, or null if none shows.
        fun next(): CharSequence? {
            app.click(main, R.id.card_next)
            return app.snack(main)?.text
        }
        // Next with nothing picked is refused with the enterprise message.
        assertEquals(main.getString(R.string.please_select_your_enterprise), next())
        // Each picker is guarded by the one before it: site needs an enterprise, and department
        // needs a site.
        app.click(main, R.id.text_site_name)
        assertEquals(main.getString(R.string.please_select_the_enterprise_before_selecting_site), app.snack(main)?.text)
        app.pick(main, R.id.text_enterprise_name, "Northwind Foods")
        app.click(main, R.id.text_department_name)
        assertEquals(main.getString(R.string.please_select_the_site_before_selecting_dept), app.snack(main)?.text)
        app.pick(main, R.id.text_site_name, "West Loop Plant")
        app.pick(main, R.id.text_department_name, "Packaging")
        next()

        // Step 2 opens with the asset type preset to Other.
        assertEquals("Other", main.findViewById<TextDropDownView>(R.id.text_asset_type_name).getTitleText())
        // The photo is checked before the name.
        assertEquals(main.getString(R.string.image_validation_mes), next())
        addPhoto(main, Color.GRAY)
        next()
        assertEquals(main.getString(R.string.error_empty_asset_name), main.findViewById<TextView>(R.id.text_asset_name).error)
        // A name typed and cleared again is no name.
        app.type(main, R.id.text_asset_name, "Proofer")
        app.type(main, R.id.text_asset_name, "")
        next()
        // The cleared name kept the form on step 2.
        assertEquals("Step 2 of 3", app.text(main, R.id.text_stepper_item_label))
        val taken = main.findViewById<View>(R.id.text_assetName_validation)
        // This differs only in case from the server's asset name but still counts as taken; the
        // check answers later and shows a label.
        app.type(main, R.id.text_asset_name, "line 3 INFEED conveyor")
        app.until("the name check") { taken.isShown }
        // Next is refused while the name is taken.
        assertEquals(main.getString(R.string.asset_already_exist), next())
        app.type(main, R.id.text_asset_name, "Line 4 infeed conveyor")
        app.until("the name check") { !taken.isShown }
        // This goal needs notes, so Next marks the empty notes field.
        app.pick(main, R.id.text_improvement_goals_name, "Reduce downtime")
        next()
        assertEquals(main.getString(R.string.empty_improvement_goal_design),
            main.findViewById<TextInputLayout>(R.id.text_improvement_notes_view).error)
        app.pick(main, R.id.text_improvement_goals_name, "Other")
        // Other hides the notes field, so the next Next passes to step 3.
        assertTrue(!main.findViewById<View>(R.id.text_improvement_notes_view).isShown)
        next()

        val mac = main.findViewById<TextView>(R.id.text_macid_name)
        val name = main.findViewById<TextView>(R.id.text_sensor_name)
        // Adding a sensor without a type is refused first.
        app.click(main, R.id.btn_add)
        assertEquals(main.getString(R.string.select_your_sensor_type), app.snack(main)?.text)
        // A MAC typed before the type is checked once the type is picked.
        app.type(main, R.id.text_macid_name, "00:1b:44:11:3a:b7")
        app.pick(main, R.id.text_sensor_type_name, "GK vibration")
        app.until("the MAC check") { mac.error == main.getString(R.string.mac_id_error) }
        app.type(main, R.id.text_macid_name, "")
        app.click(main, R.id.btn_add)
        // An empty MAC gets its own message on add.
        assertEquals(main.getString(R.string.empty_Macid), mac.error)
        app.type(main, R.id.text_macid_name, "00:1b:44:11:3a:b7")
        app.until("the MAC check") { mac.error == main.getString(R.string.mac_id_error) }
        app.type(main, R.id.text_sensor_name, "pts-infeed")
        app.until("the name check") { name.error == main.getString(R.string.sensor_name_error) }
        // With both fields flagged, add makes no row.
        app.click(main, R.id.btn_add)
        val sensors = main.findViewById<ViewGroup>(R.id.sensor_layout)
        assertEquals(0, sensors.childCount)
        app.type(main, R.id.text_macid_name, "D4:36:39:6F:2A:77")
        app.type(main, R.id.text_sensor_name, "GK-Line-4")
        // The add is repeated inside the wait, because the checks of the new values answer later
        // and add makes no row while fields are flagged.
        app.until("the sensor's row") { app.click(main, R.id.btn_add); texts(sensors) == listOf("GK-Line-4") }
        app.pick(main, R.id.text_sensor_type_name, "GK vibration")
        // The same MAC in lower case is refused although no asset has been saved yet; the list
        // keeps its one row.
        app.type(main, R.id.text_macid_name, "d4:36:39:6f:2a:77")
        app.type(main, R.id.text_sensor_name, "GK-Line-4b")
        app.click(main, R.id.btn_add)
        assertEquals(main.getString(R.string.mac_id_error), mac.error)
        assertEquals(listOf("GK-Line-4"), texts(sensors))

        next()
        // Next after step 3 asks in an alert whether a sensor was forgotten. Its negative button
        // leaves the asset unsaved, as the server check shows.
        val forgot = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.forgot_to_add_sensor), forgot.findViewById<TextView>(android.R.id.message)!!.text)
        forgot.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app.idle()
        assertTrue(app.server.list("assets").none { it.asJsonObject["AssetDesc"].asString == "Line 4 infeed conveyor" })
    }

    @Test
    fun editAnAssetFromItsDetailsSavesTheChangesAndShowsThem() {
        val main = app.logIn()
        // kept is the first photo's URL, which must stay first after the edit.
        val kept = postAsset("Spiral freezer", Color.BLUE)
        openAsset(main, "Spiral freezer")
        // Clicks through Robolectric's shadow menu handling, unlike AppDriver.choose.
        menu(main, R.id.action_edit_asset)
        assertEquals("Edit asset", main.supportActionBar!!.title)
        // The form fills from the server, so the department title is awaited; the safe call covers
        // the view not yet being inflated.
        app.until("the stored asset") { main.findViewById<TextDropDownView>(R.id.text_department_name)
            ?.getTitleText() == "Baking" }
        assertEquals("West Loop Plant", main.findViewById<TextDropDownView>(R.id.text_site_name).getTitleText())
        app.click(main, R.id.card_next)
        assertEquals("Spiral freezer", app.text(main, R.id.text_asset_name))
        assertEquals("Intralox", app.text(main, R.id.text_brand_name))
        app.type(main, R.id.text_brand_name, "Habasit")
        // A second photo; the stored list then holds the old URL followed by the new one.
        addPhoto(main, Color.GREEN)
        app.click(main, R.id.card_next)
        val sensors = main.findViewById<ViewGroup>(R.id.sensor_layout)
        assertEquals(listOf("Freezer-GK"), texts(sensors))
        app.click(main, R.id.sensor_edit_img)
        assertEquals("AA:BB:CC:00:11:22", app.text(main, R.id.text_macid_name))
        app.type(main, R.id.text_sensor_name, "Freezer-GK-1")
        // Editing a sensor loads its MAC into the fields, and add then replaces the row instead of
        // adding one.
        app.until("the renamed sensor") { app.click(main, R.id.btn_add); texts(sensors) == listOf("Freezer-GK-1") }
        app.click(main, R.id.card_next)
        app.until("the details again") { app.screenName(main) == "AssetDetailsFragment" }
        assertEquals(main.getString(R.string.asset_updated), ShadowToast.getTextOfLatestToast())
        app.until("the stored asset") { texts(main.findViewById(R.id.layout_enterprise)).isNotEmpty() }
        app.click(main, R.id.image_asset_details)
        assertTrue(texts(main.findViewById(R.id.layout_asset_details)).contains("Habasit"))

        val asset = app.server.list("assets").map { it.asJsonObject }.single { it["AssetDesc"].asString == "Spiral freezer" }
        assertEquals("Habasit", asset["Brand"].asString)
        val photos = asset["AssetImages"].asJsonArray.map { it.asString }
        assertEquals(2, photos.size)
        assertEquals(kept, photos[0])
        assertEquals(64, get(photos[1]).let { BitmapFactory.decodeByteArray(it, 0, it.size) }.width)
        // AssetId is compared as Gson elements, not as ints.
        val sensor = app.server.list("sensors").map { it.asJsonObject }.single { it["AssetId"] == asset["DeviceID"] }
        // The rename kept the sensor's MAC.
        assertEquals(listOf("Freezer-GK-1", "AA:BB:CC:00:11:22"), listOf(sensor["SensorName"].asString, sensor["MacId"].asString))
    }

    @Test
    fun deleteAnAssetAfterConfirmationRemovesItFromTheList() {
        // A second asset, so the list isn't empty after the delete.
        storeAsset(1001, "Boiler feed pump", 201, 302)
        val main = app.logIn()
        // Deletes the server's asset 501, which has a sensor, a component and QR codes tied to it.
        openAsset(main, "Line 3 infeed conveyor")
        menu(main, R.id.action_delete_asset)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.until("the list") { app.screenName(main) == "AssetListFragment" }
        assertEquals(main.getString(R.string.delete_asset_message), ShadowToast.getTextOfLatestToast())
        val list = main.findViewById<RecyclerView>(R.id.recycle_asset_list)
        // Picking the enterprise again reloads the rows.
        app.pick(main, R.id.text_home_enterprise, "Northwind Foods")
        app.until("the assets") { rows(list).isNotEmpty() }
        assertEquals(listOf("Boiler feed pump"), rows(list))
        assertEquals(listOf(1001), app.server.list("assets").map { it.asJsonObject["DeviceID"].asInt })
        // The delete cascades: no sensor or component still refers to 501, and its QR codes
        // (matched by these id patterns) are all unassigned.
        assertTrue(app.server.list("sensors").none { it.asJsonObject["AssetId"].asInt == 501 })
        assertTrue(app.server.list("components").none { it.asJsonObject["DeviceID"].asInt == 501 })
        assertTrue(app.server.list("qrCodes").map { it.asJsonObject }.filter { it["Id"].asString.endsWith("-0501") || it["Id"].asString
            .startsWith("QR-SENS-07") }.none { it["IsAssigned"].asBoolean })
    }

    @Test
    fun shareTheAssetsQrCodeShowsItsCodeAndNamesAndSharesAPicture() {
        val name = "Refrigerated spiral freezer, north line 4"
        // Renames asset 501 in place before login, giving it a name long enough to wrap.
        app.server.list("assets").map { it.asJsonObject }.single { it["DeviceID"].asInt == 501 }.addProperty("AssetDesc", name)
        val main = app.logIn()
        openAsset(main, name)
        menu(main, R.id.action_share_QR_code)
        assertEquals("PrintQRCodeFragment", app.screenName(main))
        // The wrapped name pushes the next row down.
        val value = main.findViewById<TextView>(R.id.text_type_name)
        // The label below must start at or after the value's bottom, so the wrapped lines push it
        // down instead of overlapping it.
        assertTrue(value.lineCount > 1 && main.findViewById<View>(R.id.text_customer_name_label).top >= value.bottom)
        assertEquals(listOf("Asset", name, "Enterprise", "Northwind Foods", "Site", "West Loop Plant",
            "Department", "Packaging"), texts(main.findViewById(R.id.constraint_share_qr)))
        // Decodes the shown QR bitmap with zxing through AppDriver.qrText.
        assertEquals("QR-ASSET-0501", app.qrText(main.findViewById(R.id.image_qr_code)))
        app.picture(main, "asset-qr-code")

        // Grants the file permissions first, so the share asks for nothing.
        shadowOf(main.application).grantPermissions(*getFilepermission())
        app.click(main, R.id.button_email_qr_code)
        // The share starts a chooser, and the real send intent is its EXTRA_INTENT.
        val chooser = shadowOf(main).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "image/png"), listOf(send.action, send.type))
        // Reads the shared PNG back from the stream URI through the content resolver.
        val png = main.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.readBytes()
        val shared = BitmapFactory.decodeByteArray(png, 0, png.size)
        val card = main.findViewById<View>(R.id.constraint_share_qr)
        // The picture is the size of the card, so it renders the card alone.
        assertEquals(listOf(card.width, card.height), listOf(shared.width, shared.height))
    }

    @Test
    fun listAnAssetsComponentsAndOpenOne() {
        val main = app.logIn()
        openAsset(main, "Line 3 infeed conveyor")
        menu(main, R.id.action_view_component)
        assertEquals("ComponentListFragment", app.screenName(main))
        val list = main.findViewById<RecyclerView>(R.id.recycle_component_list)
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Drive end bearing", "SKF")))
        app.tap(list, "Drive end bearing")
        assertEquals("ComponentDetailFragment", app.screenName(main))
        val args = app.screen(main)!!.requireArguments()
        // Navigation carries both ids as strings.
        assertEquals(listOf("501", "601"), listOf(args.getString("assetId"), args.getString("componentId")))
    }

    @Test
    fun singlePageAddChecksItsFieldsInOrderThenStoresTheAsset() {
        storeAsset(1001, "Boiler feed pump", 201, 302)
        // Location is granted, so the camera is the one permission asked for.
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = app.logIn()
        // First try with no enterprise chosen: skip shows a toast that asks for one.
        drawer(main, R.id.nav_add_asset)
        dialogFragment(main).findViewById<View>(R.id.text_skip).performClick()
        assertEquals(main.getString(R.string.please_select_your_enterprise), ShadowToast.getTextOfLatestToast())
        app.pick(main, R.id.text_home_enterprise, "Northwind Foods")
        app.pick(main, R.id.text_home_site, "West Loop Plant")
        drawer(main, R.id.nav_add_asset)
        dialogFragment(main).findViewById<View>(R.id.image_dialog_qr).performClick()
        app.idle()
        // The scan asks for the camera; once it is granted, the dialog's scanner opens.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        // Hands the grant back to the activity, as Android does after the user allows it.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        app.until("the scanner") { app.screenName(main) == "ScanQrCodeFragment" }
        // This free code becomes the asset's code, as asserted below.
        app.scan(main, "QR-FREE-0007")
        app.until("the form") { app.screenName(main) == "AddAssetFragment" }

        // Idles 1.6 seconds before the tap. Then, unless told not to, it waits for a snackbar
        // other than the one shown before, so an old message isn't taken for the new answer.
        fun submit(awaitSnack: Boolean = true): CharSequence? {
            val before = app.snack(main)
            app.idle(1600)
            app.click(main, R.id.button_add_asset_submit)
            if (awaitSnack) app.until("the answer") { app.snack(main).let { it != null && it !== before } }
            return app.snack(main)?.text
        }
        // Department, product type and criticality are checked in that order, with one snackbar
        // each.
        assertEquals(main.getString(R.string.please_select_your_department), submit())
        app.pick(main, R.id.text_department_name, "Baking")
        assertEquals(main.getString(R.string.please_select_your_product_type), submit())
        app.pick(main, R.id.text_product_type_name, "Tag it only")
        assertEquals(main.getString(R.string.please_select_your_criticality), submit())
        app.pick(main, R.id.text_select_criticality_name, "Medium")
        // With those set, a missing name is marked on its field, not in a snackbar.
        submit(awaitSnack = false)
        val name = main.findViewById<TextView>(R.id.text_asset_description)
        assertEquals(main.getString(R.string.error_empty_asset_name), name.error)
        val nameField = main.findViewById<TextInputLayout>(R.id.text_input_asset_description)
        app.type(main, R.id.text_asset_description, "Boiler feed pump")
        // The field flags the taken name after a network answer, but submit asks for the goal
        // first.
        app.until("the name check") { nameField.error == main.getString(R.string.asset_already_exist) }
        assertEquals(main.getString(R.string.please_select_improvement_goals), submit())
        app.pick(main, R.id.text_improvement_goals_name, "Improve safety")
        submit(awaitSnack = false)
        assertEquals(main.getString(R.string.please_enter_what_is_your_desired_outcome),
            main.findViewById<TextView>(R.id.text_asset_improvement_goal_notes).error)
        app.type(main, R.id.text_asset_improvement_goal_notes, "Guard the coupling")
        // Only once the notes are filled is the taken name refused at submit.
        assertEquals(main.getString(R.string.asset_already_exist), submit())
        app.type(main, R.id.text_asset_description, "Proofer")
        app.until("the name check") { nameField.error.isNullOrEmpty() }
        // The photo is checked last.
        assertEquals(main.getString(R.string.image_validation_mes), submit())
        addPhoto(main, Color.YELLOW)
        submit(awaitSnack = false)
        app.until("the add-component sheet") { main.supportFragmentManager.findFragmentByTag("TAG")?.isAdded == true }

        val asset = app.server.list("assets").map { it.asJsonObject }.single { it["AssetDesc"].asString == "Proofer" }
        assertEquals(listOf(101, 201, 302, 2, 2, 4), listOf("CustomerID", "SiteID", "DepartmentID", "AssetTypeId",
            "AssetCriticality", "AssetImprovementGoal").map { asset[it].asInt })
        assertEquals("Guard the coupling", asset["AssetImpGoalNote"].asString)
        assertEquals(1, asset["AssetImages"].asJsonArray.size())
        assertEquals("QR-FREE-0007", asset["Qrcode"].asString)
        assertEquals(asset["Qrcode"].asString, app.server.list("qrCodes").map { it.asJsonObject }
            .single { it.has("DeviceId") && it["DeviceId"].asInt == asset["DeviceID"].asInt }["Id"].asString)
        // A component for it: the sheet's add, then the scan of its code.
        sheet(main, "TAG").findViewById<View>(R.id.text_add).performClick()
        // The add opens a dialog whose QR image starts the scan, as in the asset add.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.image_dialog_qr).performClick()
        app.until("the scanner") { app.screenName(main) == "ScanQrCodeFragment" }
        app.scan(main, "QR-FREE-0008")
        app.until("the component form") { app.screenName(main) == "AddComponentFragment" }
        val args = app.screen(main)!!.requireArguments()
        // The component form gets the scanned code and the new asset's DeviceID as arguments.
        assertEquals(listOf("QR-FREE-0008", asset["DeviceID"].asInt), listOf(args.getString("QrCodeGuiD"), args.getInt("Assetid")))
        // The scanner leaves the back stack, as after a skip.
        assertEquals(R.id.addAssetFragment, app.screen(main)!!.findNavController().previousBackStackEntry!!.destination.id)
    }

    // ---- helpers: the user's taps and what the screen shows ----

    private fun cached(vararg keys: String) = keys.map { app.prefs.getString(it, null) }

    private fun drawer(main: MainActivity, id: Int) {
        // Runs the drawer item's action directly, without opening the drawer.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        app.idle()
    }

    /** The dialog the screen shows (a dialog destination of the navigation graph). */
    private fun dialogFragment(main: MainActivity): View = app.screen(main)!!.parentFragmentManager.fragments
        .filterIsInstance<DialogFragment>().last().requireView()

    private fun menu(main: MainActivity, id: Int) {
        // Clicks through Robolectric's shadow menu handling, then lets the screen settle.
        shadowOf(main).clickMenuItem(id)
        app.idle()
    }

    /** The drawer's asset list, the user's enterprise, and the asset's row: its details. */
    private fun openAsset(main: MainActivity, name: String) {
        drawer(main, R.id.nav_asset_list)
        app.pick(main, R.id.text_home_enterprise, "Northwind Foods")
        val list = main.findViewById<RecyclerView>(R.id.recycle_asset_list)
        // Waits for the row, since the pick loads rows over the network.
        app.until("the asset's row") { rows(list).contains(name) }
        app.tap(list, name)
        app.until("the asset's details") { main.findViewById<View>(R.id.layout_enterprise)?.isShown == true }
    }

    /** The dialog view of a bottom sheet shown on the activity. */
    private fun sheet(main: MainActivity, tag: String): View =
        (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView

    /** The dashboard's add card, "Asset" in its sheet: the three-step form. */
    private fun startStepper(main: MainActivity) {
        app.click(main, R.id.card_add_asset)
        val sheet = sheet(main, "TAG")
        // Chooses Asset in the add sheet and confirms; step 1 is ready once its enterprise field
        // exists.
        sheet.findViewById<View>(R.id.radio_btn_asset).performClick()
        sheet.findViewById<View>(R.id.card_ok).performClick()
        app.until("step 1") { main.findViewById<View>(R.id.text_enterprise_name) != null }
    }

    /** The add-photo tile, "Camera" in its sheet, and the camera's photo. */
    private fun addPhoto(main: MainActivity, color: Int) {
        // FileProvider keeps the folders of the first test's app (a static cache); each test has new ones.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        // Grants the permissions getPermission lists, so the camera starts without a request.
        shadowOf(main.application).grantPermissions(*getPermission())
        app.click(main, R.id.ivUserAddImage)
        // The tile opens a sheet tagged camera; its camera item starts the capture that takePhoto
        // answers.
        sheet(main, "camera").findViewById<View>(R.id.text_media_camera).performClick()
        app.idle()
        takePhoto(main, color)
    }

    /** The first text of each shown row of a list. */
    private fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.isShown }.map { row -> app.views(row).filterIsInstance<TextView>().first().text.toString() }

    /**
     * Texts of every shown TextView under root, root included, in tree order.
     */
    private fun texts(root: View): List<String> =
        app.views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** Types into the toolbar's search field. */
    private fun search(main: MainActivity, text: String) {
        // Uses a SearchView that is already expanded; otherwise it expands the search item in the
        // toolbar's ActionMenuView and looks again.
        val search = app.views(main.window.decorView).filterIsInstance<SearchView>().firstOrNull()
            ?: run {
                app.views(main.window.decorView).filterIsInstance<ActionMenuView>()
                    .first().menu.findItem(R.id.action_search).expandActionView()
                app.idle()
                app.views(main.window.decorView).filterIsInstance<SearchView>().first()
            }
        // Sets the query without submitting it, so the list must react to the text change alone.
        search.setQuery(text, false)
        app.idle()
    }

    // ---- fixtures: what the server holds, and the camera ----

    private fun storeAsset(id: Int, name: String, site: Int, department: Int) {
        // Writes straight into the server's list, bypassing the API, so no sensor or QR record is
        // made. The name goes into the JSON unescaped and must hold no quote.
        app.server.list("assets").add(JsonParser.parseString(
            """{"DeviceID":$id,"AssetID":$id,"CustomerID":101,"SiteID":$site,"DepartmentID":$department,
            "AssetTypeId":3,"AssetDesc":"$name","Qrcode":"QR-ASSET-$id","AssetImages":[]}"""))
    }

    /** Stores an asset with a photo through the server's API, as test set-up; the photo's URL. */
    private fun postAsset(name: String, color: Int): String {
        // The photo goes base64 in AssetImages64, and the server keeps a URL for it in
        // AssetImages.
        post("api/AssetAPI/PostAssetDataAPI", """{"AssetDesc":"$name","AssetTypeId":"1","CreatedBy":"7",
            "CustomerID":"101","SiteID":"201","DepartmentID":"302","Qrcode":"QR-FREE-0002","Note":"Defrost weekly",
            "AssetCriticality":4,"AssetImprovementGoal":2,"AssetImpGoalNote":"Ten more years","Brand":"Intralox",
            "Speed":"900","PartNo":"S1100-FT","AssetImages64":["${Base64.getEncoder().encodeToString(jpeg(color))}"],
            "Sensors":[{"MacId":"AA:BB:CC:00:11:22","SensorName":"Freezer-GK","SensorTypeID":2,"Qrcode":"QR-FREE-0003"}]}""")
        // Takes the new asset to be the last one in the list.
        return app.server.list("assets").last().asJsonObject["AssetImages"].asJsonArray[0].asString
    }

    private fun jpeg(color: Int): ByteArray {
        // 64 by 48 pixels of one colour; tests check the width of 64 after a round trip through
        // the server.
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    /** The camera is a device: the app's camera request is answered with a photo file, as a camera app would. */
    private fun takePhoto(main: MainActivity, color: Int) {
        // The app's capture request is the next activity started for a result; its EXTRA_OUTPUT
        // URI names the file to fill.
        val request = shadowOf(main).nextStartedActivityForResult
        val uri = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Finds the file by the URI's last segment under the parent of the external files folder;
        // single needs exactly one match.
        main.getExternalFilesDir(null)!!.parentFile!!.walk().single { it.name == uri.lastPathSegment }.writeBytes(jpeg(color))
        // Answers RESULT_OK with an empty intent, as a camera app does after writing to
        // EXTRA_OUTPUT.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        app.idle()
    }

    /** A call to the server with the logged-in user's token, as test set-up. */
    private fun post(path: String, json: String): String {
        val connection = URL(app.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // Sends the token that logIn cached as the Authorization header.
        connection.setRequestProperty("Authorization", app.prefs.getString("accessToken", null))
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Reading the body throws on an error status, which fails the set-up.
        return connection.inputStream.readBytes().decodeToString()
    }

    /**
     * A plain GET with no token that reads the whole body.
     */
    private fun get(url: String): ByteArray = (URL(url).openConnection() as HttpURLConnection).inputStream.readBytes()
}
