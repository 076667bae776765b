/*
 * Exercises the login and password-reset view models over real HTTP against the replacement
 * server, with no UI. setUp starts the server and points ixnotra.baseUrl at it. It then wires the
 * network chain by hand through NetworkModule's generated provider factories, OkHttp client into
 * Retrofit into the dashboard service, and builds a repository over a preferences-backed cache.
 * Each step drives one view model call through await, which observes the view model's LiveData and
 * pumps the main looper until a matching value arrives. The cache is shared by every view model in
 * a test, so a token stored in it is what later requests run with.
 */
package com.ixnotra

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import com.ixnotra.dependencies.modules.NetworkModule
import com.ixnotra.dependencies.modules.NetworkModule_ProvideDashboardServiceFactory
import com.ixnotra.dependencies.modules.NetworkModule_ProvideOkHttpClientFactory
import com.ixnotra.dependencies.modules.NetworkModule_ProvideRetrofitClientFactory
import com.ixnotra.network.Resource
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.server.ReplacementServer
import com.ixnotra.ui.addComponent.reponseData.AddComponentResponse
import com.ixnotra.ui.login.ui.login.LoginViewModel
import com.ixnotra.ui.resetPassword.ResetPasswordViewModel
import com.ixnotra.ui.resetPassword.data.ResetPasswordRequest
import com.ixnotra.utils.IxnoTraCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The data and network layer as NetworkModule builds it, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginApiTest {

    private lateinit var server: ReplacementServer
    private lateinit var cache: IxnoTraCache
    private lateinit var repository: DashboardRepository

    @Before
    fun setUp() {
        server = ReplacementServer.start()
        // Set before any of the NetworkModule providers below is called.
        System.setProperty("ixnotra.baseUrl", server.baseUrl())
        val module = NetworkModule()
        // Calling the generated factories' static provide methods builds the same graph without a
        // dependency injection container; the calls nest because each provider takes the previous
        // one's output.
        val service = NetworkModule_ProvideDashboardServiceFactory.provideDashboardService(module,
            NetworkModule_ProvideRetrofitClientFactory.provideRetrofitClient(module,
                NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(module)))
        // The cache sits on the application's default SharedPreferences, which Robolectric gives
        // each test fresh.
        cache = IxnoTraCache(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
        repository = DashboardRepository(service, cache)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun rightPasswordGivesTokenThenProfile_wrongPasswordGivesServerMessage() {
        val login = LoginViewModel(cache, repository)
        // A successful login carries the token type "bearer" in its data.
        val token = await(login.loginLiveData) { login.getLoginData("maria.keller@northwind.example", "Gearbox#2026", "password") }
        assertEquals(Status.SUCCESS, token.status)
        assertEquals("bearer", token.data!!.token_type)

        // The profile request runs with the cached session, stored as token type and token joined
        // by a space; the second test shows a request made with no stored token ending in "Invalid
        // token".
        cache.setString("accessToken", token.data!!.token_type + " " + token.data!!.access_token)
        val profile = await(login.userLoginLiveData) {
            login.getUserLoginData("maria.keller@northwind.example", "Gearbox#2026", "password")
        }.data!!.result
        assertEquals(7, profile.userId)
        assertEquals(3, profile.objUserRole.userRoleId)

        // A wrong password comes back as ERROR, carrying the server's own message text.
        val refused = await(login.loginLiveData) { login.getLoginData("maria.keller@northwind.example", "wrong", "password") }
        assertEquals(Status.ERROR, refused.status)
        assertEquals("The user name or password is incorrect.", refused.message)
    }

    @Test
    fun errorRepliesBecomeInvalidTokenOrTheBodyMessage() {
        val reset = ResetPasswordViewModel(cache, repository)
        val request = ResetPasswordRequest("7", "maria.keller", "not-it", "New#2027", "New#2027")

        // Only the reset waits skip LOADING values; the login waits take the first new value.
        val loaded: (Resource<AddComponentResponse>) -> Boolean = { it.status != Status.LOADING }
        // No token is cached yet, so this error reply becomes "Invalid token".
        assertEquals("Invalid token", await(reset.liveData, loaded) { reset.updateResetPassword(request) }.message)

        val login = LoginViewModel(cache, repository)
        val token = await(login.loginLiveData) { login.getLoginData("maria.keller@northwind.example", "Gearbox#2026", "password") }
        // With the token stored, the same request gets past the session and fails on its wrong old
        // password instead.
        cache.setString("accessToken", "bearer " + token.data!!.access_token)
        assertEquals("The old password is incorrect.", await(reset.liveData, loaded) { reset.updateResetPassword(request) }.message)
    }

    /** Starts [call] and runs the main looper until the live data gets a new value that [done] accepts. */
    private fun <T> await(data: LiveData<Resource<T>>, done: (Resource<T>) -> Boolean = { true }, call: () -> Unit): Resource<T> {
        // Every value is recorded, including one LiveData replays to a new observer when it
        // already holds a value. The count taken before the call lets the wait skip such a stale
        // value from an earlier call.
        val seen = ArrayList<Resource<T>?>()
        // The observer is never removed, so it keeps collecting for the rest of the test.
        data.observeForever { seen.add(it) }
        val before = seen.size
        call()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds of wall time. Results posted to the main looper are only
        // delivered when it is idled, and the short sleep lets work on other threads proceed.
        while (seen.drop(before).none { it != null && done(it) } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // After a timeout no value matches, so first throws NoSuchElementException and fails the
        // test.
        return seen.drop(before).first { it != null && done(it) }!!
    }
}
