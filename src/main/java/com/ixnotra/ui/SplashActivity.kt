package com.ixnotra.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixnotra.R
import com.ixnotra.utils.Constants

/**
 * The launcher: splash, onboarding, login and forgot password. Coming back from a log-out or an
 * expired session (extra "loginType"), it opens on the login screen.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_splash) as NavHostFragment
        val graph = host.navController.navInflater.inflate(R.navigation.nav_splash)
        if (intent.getBooleanExtra(Constants.ARG_TOKEN_EXPIRE, false)) {
            graph.startDestination = R.id.loginFragment
        }
        host.navController.graph = graph
    }
}
