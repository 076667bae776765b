/*
 * Shows the help screen and turns a tap on the support text or the support image into a dialog
 * that offers to email support, call support or cancel. Setup runs in onViewCreated: injection,
 * then view-model creation, then screen-view recording, then click listeners. Both listeners route
 * to callOrMail. Email builds an ACTION_SEND intent and steers it to a Gmail-like app when one can
 * handle it. Call opens the dialer with the support number filled in.
 */
package com.ixnotra.ui.help

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.ui.tutorial.TutorialViewModel

import java.util.Locale

class HelpFragment : BaseFragment<TutorialViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appComponent.inject(this)
        initViewModel(TutorialViewModel::class.java)
        recordScreenView("HelpFragment")
        setClickListener()
    }

    private fun setClickListener() {
        // view!! is only non-null once the view exists, so this must stay called from
        // onViewCreated or later; calling it earlier would throw.
        view!!.findViewById<AppCompatTextView>(R.id.text_support).setOnClickListener {
            callOrMail()
        }
        view!!.findViewById<AppCompatImageView>(R.id.image_support).setOnClickListener {
            callOrMail()
        }
    }

    fun callOrMail() {
        val builder = AlertDialog.Builder(
            requireContext()
        )

        builder.setMessage(getString(R.string.label_regal_support))
        // Everything in this lambda runs only when the user taps the email button, not when the
        // dialog is built.
        builder.setPositiveButton(getString(R.string.label_email)) { _, _ ->
            val emailIntent =
                Intent(Intent.ACTION_SEND)
            try {
                // A generic text type matches any app that accepts shared text, so the match list
                // below can include non-mail apps.
                emailIntent.type = "text/*"
                emailIntent.putExtra(
                    Intent.EXTRA_EMAIL, arrayOf(
                        getString(R.string.label_email_support)
                    )
                )
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support ")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            val activity = activity
            val pm = activity?.packageManager
            val matches: List<ResolveInfo>? = pm?.queryIntentActivities(emailIntent, 0)
            // Prefer a Gmail client when one can handle the intent
            var best: ResolveInfo? = null
            if (matches != null) {
                // Every match is checked and the last one that fits wins. For example, with
                // matches [com.a/Share, com.x.gm/Compose], the second is kept. If none fits, best
                // stays null and the intent is left implicit.
                for (info in matches) if (info.activityInfo.packageName.endsWith(".gm") ||
                    info.activityInfo.name.lowercase(Locale.getDefault()).contains("gmail")
                ) best = info
            }
            // Naming the package and class makes the intent explicit, so it goes straight to the
            // chosen app instead of being resolved by the system.
            if (best != null) emailIntent.setClassName(
                best.activityInfo.packageName,
                best.activityInfo.name
            )
            // If no app accepts the intent, the exception is only logged and the user sees
            // nothing.
            try {
                activity?.startActivity(emailIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        // ACTION_DIAL only fills the dialer with the number; the user still has to place the call.
        builder.setNegativeButton(getString(R.string.label_call)) { _, _ ->
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + getString(R.string.label_call_support))
            activity?.startActivity(intent)
        }
        builder.setNeutralButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }
}
