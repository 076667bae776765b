/*
 * Robolectric tests drive the logged-in dashboard through the AppDriver rule and check the
 * screens, dialogs, started intents and cached preferences that result. Each test logs in, taps
 * views, and runs the looper with app.idle or app.until until the asynchronous server answers have
 * arrived. Some tests add rows to the fake server's lists before logging in or mid-test, so the
 * screens load that data. The helpers share two pieces of Robolectric state: the latest shown
 * dialog and the activity's queue of started intents. They reset or drain that state before each
 * action, so a check reads only what the action itself produced.
 */
package com.ixnotra

import android.Manifest
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonParser
import com.ixnotra.ui.MainActivity
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.assetList.requestData.AssetListRequestData
import com.ixnotra.ui.home.HomeFragment
import com.ixnotra.ui.home.requestData.SiteRequestData
import kotlinx.coroutines.runBlocking
import com.ixnotra.utils.views.TextDropDownView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException

/** The dashboard's jobs: update check, enterprise and site pickers, cards, map, analysis, help, tutorial. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DashboardJobsTest {

    /**
     * Every test uses this driver to log in, to reach the fake server's lists and the preferences,
     * and to run the looper.
     */
    @get:Rule
    val app = AppDriver()

    /**
     * ShadowDialog still reports a dialog after it is dismissed. The isShowing filter makes a
     * dismissed dialog count as none, so a closed picker is never taken for a new one.
     */
    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The names a picker dialog lists, in order. */
    private fun rows(dialog: Dialog): List<String> {
        // Only the RecyclerView's attached children are read, so rows outside the laid-out window
        // would be missed. The lists here hold at most two rows, and all of them fit.
        val list = dialog.findViewById<RecyclerView>(R.id.recycle_enterprise)
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.text_home_enterprise_name).text.toString()
        }
    }

    /**
     * If no row carries the name, first throws NoSuchElementException. The idle afterwards lets
     * the click's dialog dismissal and any follow-up load run before the caller checks anything.
     */
    private fun pick(dialog: Dialog, name: String) {
        val list = dialog.findViewById<RecyclerView>(R.id.recycle_enterprise)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text_home_enterprise_name) }
            .first { it.text == name }.performClick()
        app.idle()
    }

    /** Taps a picker and waits for its dialog, which shows once its list has loaded. */
    private fun openPicker(main: MainActivity, id: Int): Dialog {
        // Answers to earlier taps arrive first: a late site list would show its dialog over this one.
        repeat(20) { app.idle(50); Thread.sleep(25) }
        // Clearing the latest dialog keeps the previous picker's dialog from satisfying the wait
        // below.
        ShadowDialog.reset()
        // The resource entry name only labels the wait, so a timeout says which picker never
        // opened.
        app.until("the picker of ${main.resources.getResourceEntryName(id)}") {
            // The tap is repeated on each round while no dialog shows and stops once one does, so
            // a slow list load gets retried but only one dialog ends up open.
            if (latestDialog() == null) main.findViewById<View>(id).performClick()
            app.idle()
            latestDialog() != null
        }
        // The wait ended only once a showing dialog was found, so the non-null assertion holds
        // here.
        return latestDialog()!!
    }

    private fun title(main: MainActivity, id: Int) = main.findViewById<TextDropDownView>(id).titleText

    /**
     * A missing key reads as null. Assertions that expect "" therefore confirm a value was written
     * empty, not merely never set.
     */
    private fun cached(key: String) = app.prefs.getString(key, null)

    /** The activity [action] starts (what the app started before is passed over). */
    private fun startedBy(main: MainActivity, action: () -> Unit): Intent? {
        // Draining the queue first means the returned intent is the one the action started, not
        // one left over from earlier screens. The result is null if the action started nothing.
        while (shadowOf(main).nextStartedActivity != null) continue
        action()
        app.idle()
        return shadowOf(main).nextStartedActivity
    }

    private fun dialogButton(which: Int) = (latestDialog() as AlertDialog).getButton(which).performClick()

    /**
     * Identifies the update offer by its message text. A non-alert dialog, or no dialog at all,
     * reads as false.
     */
    private fun updateDialogShown(): Boolean =
        (latestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text ==
            app.context.getString(R.string.new_version)

    @Test
    fun updateCheckOffersTheUpdateOnlyForAnotherVersion() {
        val main = app.logIn()
        val home = app.screen(main) as HomeFragment
        // Wait until the version answer has arrived, so the negative check below is not just
        // early.
        app.until("the version") { home.mViewModel.getVersionUpdateLiveData().value != null }
        // The server's seeded version matches the app's own, so no offer appears.
        assertTrue(!updateDialogShown())

        // A newer version on the server: the next dashboard shows the offer, and its button opens the store.
        app.server.list("appVersions").add(JsonParser.parseString(
            """{"AppVersion":"1.4","ID":2,"VersionDate":"2026-12-10T00:00:00","assetTypeId":2,"productType":"Android"}"""))
        // Going to analysis and back builds the dashboard again, which repeats the version check
        // against the new server row.
        app.click(main, R.id.card_set_preference)
        main.onBackPressedDispatcher.onBackPressed()
        app.until("the update offer") { updateDialogShown() }
        // The positive button opens the store listing for the app's package through an ACTION_VIEW
        // intent.
        val store = startedBy(main) { dialogButton(DialogInterface.BUTTON_POSITIVE) }!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.ixnotra", store.dataString)
    }

    @Test
    fun enterpriseAndSitePickersListTheServersDataAndWriteTheCache() {
        val main = app.logIn()
        // Lets the dashboard's first loads finish before the site picker is tapped.
        app.idle(500)
        // No enterprise yet: the site picker says so.
        main.findViewById<View>(R.id.text_home_site).performClick()
        app.idle()
        val snack = main.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(main.getString(R.string.please_select_the_enterprise_before_selecting_site), snack.text)

        val enterprises = openPicker(main, R.id.text_home_enterprise)
        assertEquals(listOf("Harbor Paper Mills", "Northwind Foods"), rows(enterprises))
        pick(enterprises, "Northwind Foods")
        assertEquals("Northwind Foods", title(main, R.id.text_home_enterprise))
        // Picking an enterprise caches its id and its name.
        assertEquals(listOf("101", "Northwind Foods"), listOf(cached("enterpriseID"), cached("enterpriseName")))

        // A department is seeded so the check below can show that picking a site clears it.
        app.prefs.edit().putString("deptID", "301").putString("deptName", "Packaging").commit()
        val sites = openPicker(main, R.id.text_home_site)
        assertEquals(listOf("Cicero Warehouse", "West Loop Plant"), rows(sites))
        pick(sites, "West Loop Plant")
        assertEquals("West Loop Plant", title(main, R.id.text_home_site))
        // The chosen site is cached, and the department fields are written empty, not left as 301
        // and Packaging.
        assertEquals(listOf("201", "West Loop Plant", "", ""),
            listOf(cached("siteID"), cached("siteName"), cached("deptID"), cached("deptName")))

        // Another enterprise drops the site; its sites are fetched afresh.
        pick(openPicker(main, R.id.text_home_enterprise), "Harbor Paper Mills")
        // Switching the enterprise to 102 empties the cached site and the site picker's title.
        assertEquals(listOf("102", "", ""), listOf(cached("enterpriseID"), cached("siteID"), title(main, R.id.text_home_site)))
        // The site list for the new enterprise may arrive after the first open. Each retry reopens
        // the picker and resets the dialog until it lists only that enterprise's site.
        app.until("the new enterprise's sites") { rows(openPicker(main, R.id.text_home_site)) == listOf("Menomonee Mill") }
    }

    @Test
    fun dashboardCardsOpenAnalysisTheAddSheetTheBleScanAndTheQrScan() {
        val main = app.logIn()
        app.click(main, R.id.card_set_preference)
        assertEquals("AnalysisFragment", app.screenName(main))
        main.onBackPressedDispatcher.onBackPressed()
        app.idle()

        app.click(main, R.id.card_add_asset)
        // The add sheet is found by the tag it is shown under. The radio button proves its own
        // layout was inflated.
        val sheet = main.supportFragmentManager.findFragmentByTag("TAG") as DialogFragment
        assertNotNull(sheet.requireDialog().findViewById(R.id.radio_btn_asset))
        main.onBackPressedDispatcher.onBackPressed()
        app.idle()

        // A stale BLE name is seeded so the check can show the component card resets it to "".
        app.prefs.edit().putString("BLEName", "old").commit()
        app.click(main, R.id.card_add_component)
        assertEquals("ScanDevicesFragment", app.screenName(main))
        assertEquals("", cached("BLEName"))
        main.onBackPressedDispatcher.onBackPressed()
        app.idle()

        // The camera permission is granted up front, so the fab goes straight to the QR scan
        // screen.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        app.click(main, R.id.fab)
        assertEquals("ScanQrCodeFragment", app.screenName(main))
    }

    @Test
    fun mapBrowsesEnterprisesSitesAndDepartmentsAndBackUp() {
        val main = app.logIn()
        app.pick(main, R.id.text_home_enterprise, "Harbor Paper Mills")
        app.pick(main, R.id.text_home_site, "Menomonee Mill")
        // This department belongs to the enterprise picked here. Drilling into the other
        // enterprise on the map should clear it, as the cache check below shows.
        app.prefs.edit().putString("deptID", "304").putString("deptName", "Pulping").commit()
        app.click(main, R.id.image_overlay)
        val maps = app.screen(main)!!
        assertEquals("MapsFragment", maps.javaClass.simpleName)
        val map = mapOf(maps)
        // Each marker renders as "title lat,lng", so the map's state can be compared as a list of
        // strings.
        fun markers() = map.markers.map { "${it.title} ${it.position.latitude},${it.position.longitude}" }
        app.until("the enterprise markers") { map.markers.size == 2 }
        assertEquals(listOf("Northwind Foods 41.8781,-87.6298", "Harbor Paper Mills 43.0389,-87.9065"), markers())

        // The info window: contact, sites and devices.
        map.clickMarker(map.markers[0])
        // The last two values are the enterprise's site and device counts. The middle label,
        // value2, is hidden at this level.
        assertEquals(listOf("Northwind Foods", "Dan Ortiz", "dan.ortiz@northwind.example", "5550111", "2", "1"),
            infoTexts(maps, R.id.name, R.id.contact_person, R.id.email_contactperson, R.id.contactnumber,
                R.id.label_name_value1, R.id.label_name_value3))
        assertEquals(View.GONE, maps.requireView().findViewById<View>(R.id.label_name_value2).visibility)

        // Tapping the info window drills into the tapped enterprise's sites and caches that
        // enterprise.
        map.clickInfoWindow()
        app.until("the site markers") { markers().firstOrNull()?.startsWith("West Loop Plant") == true }
        assertEquals(listOf("West Loop Plant 41.8867,-87.66", "Cicero Warehouse 41.83,-87.754"), markers())
        // The enterprise is cached with its name; the other enterprise's site and department are dropped.
        assertEquals(listOf("101", "Northwind Foods", "", "", "", ""),
            listOf("enterpriseID", "enterpriseName", "siteID", "siteName", "deptID", "deptName").map { cached(it) })
        // The action bar title follows the level the map shows.
        assertEquals(main.getString(R.string.site), main.supportActionBar!!.title)
        map.clickMarker(map.markers[0])
        // At site level the middle label shows, so the site's values run through value2 and
        // value3.
        assertEquals(listOf("Ivy Chen", "2", "1"), infoTexts(maps, R.id.contact_person, R.id.label_name_value2, R.id.label_name_value3))

        // A department another screen left: the site picked on the map drops it.
        app.prefs.edit().putString("deptID", "303").putString("deptName", "Shipping").commit()
        // Drilling into a site replaces the cached site and clears the stale department 303.
        map.clickInfoWindow()
        app.until("the department markers") { markers().firstOrNull()?.startsWith("Packaging") == true }
        assertEquals(listOf("Packaging 41.8869,-87.6604", "Baking 41.8863,-87.6595"), markers())
        assertEquals(listOf("201", "West Loop Plant", "", ""), listOf("siteID", "siteName", "deptID", "deptName").map { cached(it) })

        // Each back press climbs one level (departments, sites, enterprises), and the last one
        // leaves the map.
        main.onBackPressedDispatcher.onBackPressed()
        app.until("the sites again") { markers().firstOrNull()?.startsWith("West Loop Plant") == true }
        main.onBackPressedDispatcher.onBackPressed()
        app.until("the enterprises again") { markers().firstOrNull()?.startsWith("Northwind Foods") == true }
        main.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertEquals("HomeFragment", app.screenName(main))
        // The dashboard's pickers show the enterprise and site chosen on the map.
        assertEquals(listOf("Northwind Foods", "West Loop Plant"), listOf(title(main, R.id.text_home_enterprise), title(main, R.id.text_home_site)))
    }

    /**
     * getMapAsync delivers the map through a callback. The idle lets it run, and the non-null
     * assertion fails if it never did.
     */
    private fun mapOf(fragment: Fragment): GoogleMap {
        var map: GoogleMap? = null
        (fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        app.idle()
        return map!!
    }

    /**
     * Texts come back in the order the ids are given.
     */
    private fun infoTexts(fragment: Fragment, vararg ids: Int) =
        ids.map { fragment.requireView().findViewById<TextView>(it).text.toString() }

    @Test
    fun analysisChartsTheDepartmentsAssetsAndComponentTypes() {
        // A second asset in Packaging with a bearing and a gear motor, besides asset 501's bearing.
        app.server.list("assets").add(JsonParser.parseString(
            """{"DeviceID":502,"AssetID":502,"CustomerID":101,"SiteID":201,"DepartmentID":301,"AssetTypeId":2,"AssetDesc":"Mixer gearbox"}"""))
        // Asset 502 gets two components of different types. Together with asset 501's bearing,
        // Packaging then holds two bearings and one gear motor.
        for ((id, type) in listOf(602 to 6, 603 to 29)) app.server.list("components").add(JsonParser.parseString(
            """{"ComponentID":$id,"DeviceID":502,"ComponentName":"Part $id","ComponentTypeId":$type}"""))
        val main = app.logIn()
        app.click(main, R.id.card_set_preference)
        // On the analysis screen the site picker stays hidden until an enterprise is chosen.
        assertEquals(View.GONE, main.findViewById<View>(R.id.text_home_site).visibility)

        pick(openPicker(main, R.id.text_home_enterprise), "Northwind Foods")
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.text_home_site).visibility)
        pick(openPicker(main, R.id.text_home_site), "West Loop Plant")
        val departments = openPicker(main, R.id.text_asset_dept)
        assertEquals(listOf("Baking", "Packaging"), rows(departments))
        pick(departments, "Packaging")

        val chart = main.findViewById<PieChart>(R.id.pieChart)
        // The centre text counts the department's assets: 501 and 502 give "Asset 2".
        app.until("the chart") { chart.centerText == "Asset 2" }
        // One slice per component type, valued by its count: Bearing 2.0 (one from each asset) and
        // Gear motor 1.0.
        assertEquals(listOf("Bearing 2.0", "Gear motor 1.0"), chart.data.dataSet.entries.map { "${it.label} ${it.value}" })
        app.picture(main, "analysis")

        // Baking holds no assets: the chart says so.
        pick(openPicker(main, R.id.text_asset_dept), "Baking")
        // Baking has no assets, so the count drops to 0 and the chart has no slices.
        app.until("the empty chart") { chart.centerText == "Asset 0" }
        assertTrue(chart.data.dataSet.entries.isEmpty())
    }

    @Test
    fun mapDataServesEachLevelOfItsSourceToItsUserOnly() {
        val main = app.logIn()
        val repository = (app.screen(main) as HomeFragment).mViewModel.repository
        // Every call goes through the repository as "7". The destination defaults to "Device" and
        // is passed as null for the department lookup.
        fun devices(source: String, entity: String, destination: String? = "Device") = runBlocking {
            repository.getAssetListing(AssetListRequestData("7", source, destination, entity)).result.table.map { it.deviceName }
        }
        val conveyor = listOf("Line 3 infeed conveyor")
        // The conveyor is listed under its enterprise 101, its site 201 and its department 301.
        // Site 202 returns nothing.
        assertEquals(listOf(conveyor, conveyor, emptyList(), conveyor),
            listOf(devices("101", "Customer"), devices("201", "Site"), devices("202", "Site"), devices("301", "Department", null)))
        val departments = runBlocking { repository.getDepartmentListing(DepartmentRequestData("7", "201")) }.result.table
        // Each row renders as name, department, department id and device count: Packaging holds
        // one device and Baking none.
        assertEquals(listOf("Packaging 301 301 1", "Baking 302 302 0"),
            departments.map { "${it.departmentName} ${it.department} ${it.departmentID} ${it.totalDevices}" })
        // An enterprise id is no department id: its count is empty.
        assertTrue(runBlocking { repository.getAssetCount("7", "101") }.result.isEmpty())
        // The same kind of site lookup made as "8" fails with HTTP 403. The cast throws if any
        // other exception is raised instead.
        val refused = runCatching { runBlocking { repository.getSiteListing(SiteRequestData("8", "101")) } }
        assertEquals(403, (refused.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun helpEmailsOrCallsSupport() {
        val main = app.logIn()
        // The help screen is opened the way the drawer menu opens it, by its item id.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_help, 0)
        app.idle()
        assertEquals("HelpFragment", app.screenName(main))

        app.click(main, R.id.text_support)
        // On the support dialog the positive button sends an email and the negative button places
        // a call.
        val email = startedBy(main) { dialogButton(DialogInterface.BUTTON_POSITIVE) }!!
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals(listOf(main.getString(R.string.label_email_support)), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        // The call opens the dialer on the number at once: dialing needs no permission.
        app.click(main, R.id.image_support)
        val call = startedBy(main) { dialogButton(DialogInterface.BUTTON_NEGATIVE) }!!
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:" + main.getString(R.string.label_call_support), call.dataString)
    }

    @Test
    fun tutorialShowsOnceAfterLoginAndFinishingClosesIt() {
        // With the tutorial marked unseen, login lands on the tutorial instead of the dashboard.
        val main = app.logIn(tutorialSeen = false)
        assertEquals("TutorialFragment", app.screenName(main))
        // MotionLayout moves as it is drawn: the screen's frames are drawn while the looper runs.
        val motion = main.findViewById<MotionLayout>(R.id.motion_tutorial)
        // The bitmap takes the laid-out size of the MotionLayout, and Bitmap.createBitmap rejects
        // a zero width or height.
        val frame = Canvas(Bitmap.createBitmap(motion.width, motion.height, Bitmap.Config.ARGB_8888))
        for (page in listOf(R.id.addAsset, R.id.analytics)) {
            // The first-launch flag stays false until the last page has been reached.
            assertTrue(!app.prefs.getBoolean("isFirstLaunch", false))
            app.click(main, R.id.image_hand)
            // The state reads as the page as soon as the tap starts the move, which ends at progress 1.
            app.until("the next page") { motion.draw(frame); motion.currentState == page && motion.progress == 1f }
        }
        // The finish button shows once the analytics page is reached, and by then the flag has
        // been set.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.image_button).visibility)
        assertTrue(app.prefs.getBoolean("isFirstLaunch", false))
        app.click(main, R.id.image_button)
        assertEquals("HomeFragment", app.screenName(main))
    }
}
