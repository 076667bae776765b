package com.ixnotra

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.ixnotra.server.ReplacementServer
import com.ixnotra.ui.MainActivity
import com.ixnotra.ui.SplashActivity
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Runs the app as a user does, against the replacement server: the launcher, the login screen and
 * the screens after it. Used as a JUnit rule: each test gets a fresh server with the seed data.
 */
class AppDriver : ExternalResource() {

    lateinit var server: ReplacementServer

    override fun before() {
        server = ReplacementServer.start()
        System.setProperty("ixnotra.baseUrl", server.baseUrl())
        // Bound services as Android runs them: bindService starts the app's own (manifest) service
        // and hands over its binder; unbindService doesn't call onServiceDisconnected.
        System.setProperty("robolectric.bindRealServices", "true")
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
    }

    override fun after() {
        server.stop()
        System.clearProperty("robolectric.bindRealServices")
    }

    val context: Context
        get() = RuntimeEnvironment.getApplication()

    /** The app's cache (default shared preferences). */
    val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    /** Runs the main looper for this long. */
    fun idle(millis: Long = 200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Runs the main looper, leaving the network time to answer, until [done] holds. */
    fun until(what: String = "the screen to settle", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            idle(50)
            Thread.sleep(10)
        }
        idle()
    }

    fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * From the launcher through the login screen to the dashboard, with the onboarding (and, unless
     * asked, the tutorial) already seen.
     */
    fun logIn(email: String = EMAIL, password: String = PASSWORD, tutorialSeen: Boolean = true): MainActivity {
        prefs.edit().putBoolean("isFirstinstall", true).putBoolean("isFirstLaunch", tutorialSeen).commit()
        val splash = launch()
        until("the login screen") { screen(splash)?.javaClass?.simpleName == "LoginFragment" }
        type(splash, R.id.text_username, email)
        type(splash, R.id.text_password, password)
        splash.findViewById<View>(R.id.button_login).performClick()
        until("MainActivity to start") { shadowOf(splash).peekNextStartedActivity() != null }
        return start(MainActivity::class.java, splash)
    }

    /** Creates the activity that [from] started, as Android would. */
    fun <T : FragmentActivity> start(type: Class<T>, from: FragmentActivity): T {
        val intent = shadowOf(from).nextStartedActivity
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    fun type(activity: FragmentActivity, id: Int, text: String) {
        activity.findViewById<TextView>(id).text = text
    }

    fun click(activity: FragmentActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** The options menu of the screen shown, as the action bar builds it. */
    fun menu(activity: FragmentActivity): Menu {
        val menu = PopupMenu(activity, activity.window.decorView).menu
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
        return menu
    }

    /** Taps a visible item of the screen's options menu. */
    fun choose(activity: FragmentActivity, id: Int) {
        val item = menu(activity).findItem(id)
        check(item?.isVisible == true) { "No menu item ${activity.resources.getResourceEntryName(id)} shows" }
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
        idle()
    }

    /** The screen the activity's navigation host shows. */
    fun screen(activity: FragmentActivity): Fragment? {
        val host = activity.supportFragmentManager.fragments.firstOrNull { it is NavHostFragment } ?: return null
        return host.childFragmentManager.primaryNavigationFragment
    }

    fun screenName(activity: FragmentActivity): String? = screen(activity)?.javaClass?.simpleName

    fun text(activity: FragmentActivity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** The view and every view below it. */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The text view of the snackbar shown last, or null. */
    fun snack(activity: FragmentActivity): TextView? = views(activity.window.decorView).filterIsInstance<TextView>()
        .lastOrNull { it.id == com.google.android.material.R.id.snackbar_text }

    /** Taps the shown text (the nearest clickable view holding it). */
    fun tap(root: View, text: String) {
        var view = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?: error("No \"$text\" shown")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Opens a picker field and taps [entry] in its dialog; tapped again until listed, as the list may still load. */
    fun pick(activity: FragmentActivity, field: Int, entry: String) {
        fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        fun listed() = dialog()?.let { shown -> views(shown).any { it is TextView && it.isShown && it.text.toString() == entry } } == true
        // Each tap has half a second to load its list, as a user waits: a second fetch could answer on a later screen.
        until("\"$entry\" to be listed") { listed() || click(activity, field).let { (1..20).any { idle(50); Thread.sleep(25); listed() } } }
        tap(dialog()!!, entry)
    }

    /** Shows [code] to the camera: a QR image made now, decoded by zxing, handed to the scanner view's handler. */
    fun scan(activity: FragmentActivity, code: String) {
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240)
        val pixels = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE }
        val result = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(240, 240, pixels))))
        val scanner = views(activity.window.decorView).filterIsInstance<ZXingScannerView>().first()
        (ZXingScannerView::class.java.getDeclaredField("mResultHandler").apply { isAccessible = true }
            .get(scanner) as ZXingScannerView.ResultHandler).handleResult(result)
    }

    /** The text of the QR code that [image] shows. */
    fun qrText(image: ImageView): String {
        val qr = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
    }

    /** Writes what the activity shows to target/screens/<name>.png, for a look by eye. */
    fun picture(activity: FragmentActivity, name: String) {
        idle(1000)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        const val EMAIL = "maria.keller@northwind.example"
        const val PASSWORD = "Gearbox#2026"
    }
}
