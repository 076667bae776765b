/*
 * Shows a confirmation dialog that either logs the user out or just closes. On logout it clears
 * the cached preferences, keeps the remembered email when rememberMe was set, marks the app as
 * first install and first launch, and restarts at SplashActivity in a fresh task.
 */
package com.ixnotra.ui.logout

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat

import com.ixnotra.R
import com.ixnotra.ui.SplashActivity
import com.ixnotra.utils.BaseFragmentDialog
import com.ixnotra.utils.IxnoTraCache

import javax.inject.Inject

class LogoutDialog : BaseFragmentDialog<LogoutViewModel>() {

    @Inject
    lateinit var cache: IxnoTraCache

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_logout_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection fills cache, which the logout click handler reads, and the lateinit field
        // would throw if it were read before this.
        appComponent.inject(this)
        initViewModel(LogoutViewModel::class.java)
        setupClickListeners(view)

    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        // The size is set in onStart because the dialog window exists by then; on a screen 1080 px
        // wide the width becomes 864 px.
        val width = (displayMetrics.widthPixels * 0.8).toInt() // 80% of screen width
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setupClickListeners(view: View) {
        val textLogout = view.findViewById<Button>(R.id.text_logout)
        textLogout.setOnClickListener {
            dialog?.dismiss()
            // The email and rememberMe are read before the clear so that they can be written back
            // after it.
            val emailPass = cache.getString("userEmail")
            val rememberMe = cache.getBoolean("rememberMe")
            cache.ClearAllPrefences()

            cache.setBoolean("isFirstinstall", true)

            cache.setBoolean("isFirstLaunch", true)
            if (rememberMe) {
                cache.setBoolean("rememberMe", true)
                if (emailPass != null)
                    cache.setString("userEmail", emailPass)
            }

            Intent(context, SplashActivity::class.java).also {
                // CLEAR_TASK takes effect only together with NEW_TASK, so the old activity stack
                // is dropped and the splash screen starts on its own.
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("loginType", true)
                ContextCompat.startActivity(view.context, it, null)
            }
            dismiss()
        }
        val textCancel = view.findViewById<Button>(R.id.text_cancel)
        textCancel.setOnClickListener {
            dialog?.dismiss()
            dismiss()
        }
    }

}
