/*
 * Covers the screens reached from the launcher: onboarding on a first run, splash routing, login
 * with its field checks and server refusals, forgot password, change password from the drawer, and
 * log out. Each step runs through the AppDriver rule. The app's state lives in the shared
 * preferences that app.prefs exposes. Tests seed keys such as isFirstinstall, accessToken and
 * userID before launching and read them back afterwards, so these key names must match the app's.
 * Effects on the server are read back from the replacement server's data lists, such as
 * passwordResets and users.
 */
package com.ixnotra

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.ixnotra.ui.MainActivity
import com.ixnotra.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The first jobs, from the launcher: first run, log in, forgot and change password, log out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartJobsTest {

    @get:Rule
    val app = AppDriver()

    @Test
    fun firstRunGoesFromSplashThroughOnboardingToLogin() {
        val splash = app.launch()
        // The splash shows the version name and version code in this exact format.
        assertEquals("Version : 1.3 (35)", app.text(splash, R.id.version_text))
        app.until("onboarding") { app.screen(splash)?.javaClass?.simpleName == "OnBoardingFragment" }
        app.picture(splash, "onboarding")
        val previous = splash.findViewById<View>(R.id.previous)
        // On the first onboarding page the previous button is hidden but still takes its space:
        // INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, previous.visibility)
        app.click(splash, R.id.next)
        assertEquals(View.VISIBLE, previous.visibility)
        app.click(splash, R.id.previous)
        assertEquals(View.INVISIBLE, previous.visibility)
        // From the first page, three presses of next leave onboarding for the login screen.
        repeat(3) { app.click(splash, R.id.next) }
        assertEquals("LoginFragment", app.screen(splash)!!.javaClass.simpleName)
        // Finishing onboarding sets isFirstinstall to true; the next test shows the splash sending
        // a run with this flag false to onboarding.
        assertTrue(app.prefs.getBoolean("isFirstinstall", false))
    }

    @Test
    fun splashRoutesOnTheFirstRunFlagTokenAndUser() {
        // Clears every preference, seeds the three inputs with commit so they are written before
        // launch, and idles 1.6 s of looper time so delayed routing runs. Returns the started
        // activity's short class name, or the splash's own fragment when no activity was started.
        fun routeOf(firstInstallSeen: Boolean, token: String?, user: String?): String {
            app.prefs.edit().clear().putBoolean("isFirstinstall", firstInstallSeen)
                .putString("accessToken", token).putString("userID", user).commit()
            val splash = app.launch()
            app.idle(1600)
            return shadowOf(splash).nextStartedActivity?.component?.shortClassName
                ?: app.screen(splash)!!.javaClass.simpleName
        }
        // Onboarding wins while the first-run flag is false, even with a token and a user.
        // MainActivity needs the flag, a token and a user. A missing token or a missing user sends
        // the app to login.
        assertEquals("OnBoardingFragment", routeOf(false, "bearer x", "7"))
        assertEquals(".ui.MainActivity", routeOf(true, "bearer x", "7"))
        assertEquals("LoginFragment", routeOf(true, "bearer x", null))
        assertEquals("LoginFragment", routeOf(true, null, "7"))

        app.prefs.edit().clear().putBoolean("isFirstinstall", true).commit()
        // Recreating the splash 1 s into its wait, with no token or user stored, still ends on the
        // login screen.
        val recreated = Robolectric.buildActivity(SplashActivity::class.java).setup()
        app.idle(1000)
        recreated.recreate()
        app.idle(1600)
        assertEquals("LoginFragment", app.screenName(recreated.get()))
    }

    @Test
    fun logInStoresTheUserAndOpensTheDashboard() {
        app.prefs.edit().putBoolean("isFirstinstall", true).putBoolean("isFirstLaunch", true).commit()
        val splash = app.launch()
        app.until("the login screen") { app.screen(splash)?.javaClass?.simpleName == "LoginFragment" }
        app.type(splash, R.id.text_username, AppDriver.EMAIL)
        app.type(splash, R.id.text_password, "wrong-password")
        app.click(splash, R.id.button_login)
        // The refusal arrives as a toast carrying the server's message.
        app.until("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The user name or password is incorrect.", ShadowToast.getTextOfLatestToast())
        // A refused login starts no activity.
        assertNull(shadowOf(splash).peekNextStartedActivity())

        splash.findViewById<View>(R.id.checkbox_remember_password).performClick()
        // The trailing space checks trimming: userEmail is later stored without it.
        app.type(splash, R.id.text_username, AppDriver.EMAIL + " ")
        app.type(splash, R.id.text_password, AppDriver.PASSWORD)
        app.click(splash, R.id.button_login)
        // peek, unlike getNext, leaves the recorded intent queued.
        app.until("MainActivity to start") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = app.start(MainActivity::class.java, splash)
        assertEquals("HomeFragment", app.screen(main)!!.javaClass.simpleName)
        assertEquals("7", app.prefs.getString("userID", null))
        assertEquals("3", app.prefs.getString("userRoleId", null))
        assertEquals(AppDriver.EMAIL, app.prefs.getString("userEmail", null))
        // The token is stored with its type in front, as "bearer " followed by the token.
        assertTrue(app.prefs.getString("accessToken", "")!!.startsWith("bearer "))
        app.picture(main, "dashboard")
    }

    @Test
    fun loginChecksItsFieldsInOrder() {
        app.prefs.edit().putBoolean("isFirstinstall", true).commit()
        val splash = app.launch()
        app.until("the login screen") { app.screen(splash)?.javaClass?.simpleName == "LoginFragment" }
        // Types both fields, presses login and returns the errors of the email and password
        // layouts; null means no error is shown.
        fun errorsAfter(email: String, password: String): List<CharSequence?> {
            app.type(splash, R.id.text_username, email)
            app.type(splash, R.id.text_password, password)
            app.click(splash, R.id.button_login)
            return listOf(R.id.text_username_label, R.id.text_password_label)
                .map { splash.findViewById<TextInputLayout>(it).error }
        }
        val context = splash
        // A blank email is flagged as empty, and the empty password gets no error while the email
        // has one. A name without a domain is invalid. With a valid email, a password of two
        // spaces counts as empty and "12345" as invalid.
        assertEquals(listOf(context.getString(R.string.error_empty_email), null), errorsAfter(" ", ""))
        assertEquals(listOf(context.getString(R.string.error_invalid_email), null), errorsAfter("maria.keller", ""))
        assertEquals(listOf(null, context.getString(R.string.error_password_empty)), errorsAfter(AppDriver.EMAIL, "  "))
        assertEquals(listOf(null, context.getString(R.string.error_invalid_password)), errorsAfter(AppDriver.EMAIL, "12345"))
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    fun forgotPasswordSendsTheEmailAndGoesBack() {
        app.prefs.edit().putBoolean("isFirstinstall", true).commit()
        val splash = app.launch()
        app.until("the login screen") { app.screen(splash)?.javaClass?.simpleName == "LoginFragment" }
        app.click(splash, R.id.text_forgot_password)
        val label = splash.findViewById<TextInputLayout>(R.id.text_forgot_email_label)
        app.click(splash, R.id.button_forgot_pass)
        // Pressing send with the field untouched shows the empty-email error.
        assertEquals(splash.getString(R.string.error_empty_email), label.error)
        app.type(splash, R.id.text_forgot_email, "maria.keller@")
        app.click(splash, R.id.button_forgot_pass)
        assertEquals(splash.getString(R.string.error_invalid_email), label.error)

        app.type(splash, R.id.text_forgot_email, AppDriver.EMAIL)
        app.click(splash, R.id.button_forgot_pass)
        app.until("the answer") { app.screen(splash)?.javaClass?.simpleName == "LoginFragment" }
        assertEquals("Temporary Password sent successfully !!", ShadowToast.getTextOfLatestToast())
        // The server records each requested reset email in passwordResets; this request's is the
        // first entry.
        assertEquals(AppDriver.EMAIL, app.server.list("passwordResets")[0].asString)
    }

    @Test
    fun changePasswordFromTheDrawerStoresTheNewOne() {
        val main = app.logIn()
        // performIdentifierAction runs the drawer item as a tap would, without opening the drawer.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_reset_password, 0)
        app.idle()
        assertEquals("ResetPasswordFragment", app.screen(main)!!.javaClass.simpleName)
        app.type(main, R.id.text_old_password, AppDriver.PASSWORD)
        app.type(main, R.id.text_new_password, "Conveyor#2027")
        app.type(main, R.id.text_confirm_password, "Conveyor#2028")
        app.click(main, R.id.button_reset_password)
        // A confirmation that differs from the new password is flagged on the confirm field.
        assertTrue(main.findViewById<TextInputLayout>(R.id.text_confirm_password_label).error != null)

        app.type(main, R.id.text_confirm_password, "Conveyor#2027")
        app.click(main, R.id.button_reset_password)
        app.until("the change") { app.screen(main)?.javaClass?.simpleName == "HomeFragment" }
        // The server's first user now holds the new password, and the app has returned to the
        // dashboard.
        assertEquals("Conveyor#2027", app.server.list("users")[0].asJsonObject["Password"].asString)
    }

    @Test
    fun logOutClearsTheSessionAndReturnsToLogin() {
        val main = app.logIn()
        // Seeded so the test can show what logging out keeps.
        app.prefs.edit().putBoolean("rememberMe", true).putString("userEmail", AppDriver.EMAIL).commit()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)
        app.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The logout confirmation is a DialogFragment in the navigation host's child fragment
        // manager, so it is looked up there rather than in the activity's.
        val dialog = host.childFragmentManager.fragments.first { it is DialogFragment }
        dialog.requireView().findViewById<View>(R.id.text_logout).performClick()
        app.idle()

        // Logging out removes userID and accessToken. It keeps isFirstinstall, so the splash goes
        // to login rather than onboarding, and keeps the remembered email, which prefills the
        // login field.
        assertNull(app.prefs.getString("userID", null))
        assertNull(app.prefs.getString("accessToken", null))
        assertTrue(app.prefs.getBoolean("isFirstinstall", false))
        assertEquals(AppDriver.EMAIL, app.prefs.getString("userEmail", null))
        val splash = app.start(SplashActivity::class.java, main)
        assertEquals("LoginFragment", app.screen(splash)!!.javaClass.simpleName)
        assertEquals(AppDriver.EMAIL, app.text(splash, R.id.text_username))
        assertTrue(app.prefs.getBoolean("isFirstLaunch", false))
    }
}
