/*
 * Shows the splash layout, then routes the user after a 1.5 second delay posted on the main
 * looper. Dependencies are injected in onViewCreated before the view model is set up and the
 * delayed routing is posted. The cached flag, access token and user ID decide whether the callback
 * opens MainActivity, the login screen or onboarding. The pending post is dropped in
 * onDestroyView, so the routing does not run once the view is gone.
 */
package com.ixnotra.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController

import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.ui.MainActivity
import com.ixnotra.utils.IxnoTraCache

import javax.inject.Inject

class SplashFragment : BaseFragment<SplashViewModel>() {

    @Inject
    lateinit var cache: IxnoTraCache

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before connectToScreen, because its delayed callback reads the injected
        // cache.
        getAppComponent().inject(this)
        recordScreenView("SplashFragment")
        recordOpenTimeView()
        initViewModel(SplashViewModel::class.java)
        connectToScreen()
        version()
    }

    private fun connectToScreen() {
        handler.postDelayed({
            // The else branch below stores true, so later launches take this branch. Both the
            // token and the user ID must be non-empty to skip login.
            val isFirstInstall = cache.getBoolean("isFirstinstall")
            if (isFirstInstall) {
                val accessToken = cache.getString("accessToken")
                if (!accessToken.isNullOrEmpty()) {
                    val userId = cache.getString("userID")
                    if (!userId.isNullOrEmpty()) {
                        startActivity(Intent(activity, MainActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP))
                        activity?.finish()
                        return@postDelayed
                    }
                }
                findNavController().navigate(R.id.action_splashFragment_to_loginFragment)
            } else {
                // This is stored before navigating, so the next launch skips onboarding.
                cache.setBoolean("isFirstinstall", true)
                findNavController().navigate(R.id.action_splashFragment_to_onBoardingFragment)
            }
        }, 1500)
    }

    override fun onDestroyView() {
        // This removes every pending post from this handler, so the callback cannot call
        // findNavController after the view is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun version() {
        val text = "Version : 1.3 (35)"
        val version = requireView().findViewById<AppCompatTextView>(R.id.version_text)
        version.text = text
    }
}
