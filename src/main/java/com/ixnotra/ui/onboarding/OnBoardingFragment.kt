/*
 * Runs a three-page onboarding carousel on one MotionLayout, ending with navigation to the login
 * screen. The next and previous click handlers change the background, then call navigate. navigate
 * moves currentPosition one step, sets the matching MotionLayout transition and plays it to its
 * end. It also refreshes the previous button's visibility and the row of dot indicators. All of
 * these read the shared currentPosition, which only navigate changes.
 */
package com.ixnotra.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.ui.tutorial.TutorialViewModel
import kotlinx.android.synthetic.main.fragment_on_boarding.view.*

class OnBoardingFragment : BaseFragment<TutorialViewModel>() {
    // Holds the three dots built in setIndicators; list index equals page position.
    private val indicators = mutableListOf<View>()
    // Current page index, starting at 0.
    private var currentPosition = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_on_boarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getAppComponent().inject(this)
        initViewModel(TutorialViewModel::class.java)
        // Dots must exist before updateIndicators marks page 0 as selected.
        setIndicators()
        recordScreenView("OnBoardingFragment")
        updateIndicators()
        attachNextButtonListener()
        attachPreviousButtonListener()
    }


    private fun attachNextButtonListener() {
        view?.next?.let {
            it.setOnClickListener {
                // Branches on the page before navigate increments it: 0 goes to 1, 1 goes to 2,
                // and the last page opens login with no position change.
                when (currentPosition) {
                    0 -> {
                        view?.motionLayout?.setBackgroundResource(R.drawable.image_onboarding)
                        navigate(
                            view?.next!!,
                            R.id.firstTransition, R.id.secondTransition
                        )
                    }
                    1 -> {
                        view?.motionLayout?.setBackgroundResource(R.drawable.onboarding_image3)

                        navigate(
                            view?.next!!,
                            R.id.secondTransition,
                            R.id.thirdTransition
                        )
                    }
                    else -> {
                        findNavController().navigate(R.id.action_onBoarding_to_login)
                    }
                }
            }
        }
    }

    private fun attachPreviousButtonListener() {
        view?.previous?.let {
            it.setOnClickListener {
                // Any page other than 2 reverses the first transition; page 2 reverses the second.
                if (currentPosition != 2) {
                    view?.motionLayout?.setBackgroundResource(R.drawable.onboarding_scan_qr_code)

                    navigate(
                        view?.previous!!,
                        R.id.secondTransition,
                        R.id.firstTransition
                    )
                } else {
                    view?.motionLayout?.setBackgroundResource(R.drawable.image_onboarding)

                    navigate(
                        view?.previous!!,
                        R.id.thirdTransition,
                        R.id.secondTransition
                    )
                }
            }
        }
    }

    // INVISIBLE still reserves the button's space on page 0.
    private fun updateNavState() {
        if (currentPosition > 0) {
            view?.previous?.visibility = View.VISIBLE
            return
        }
        view?.previous?.visibility = View.INVISIBLE
    }

    // The "next" button moves forward one page, any other button moves back one.
    private fun navigate(button: Button, from: Int, to: Int) {

        // The position changes first so that updateNavState and updateIndicators both see the new
        // page.
        currentPosition = if (button.id != R.id.next) {
            currentPosition - 1
        } else {
            currentPosition + 1
        }
        updateNavState()
        view?.motionLayout?.setTransition(from, to)
        view?.motionLayout?.transitionToEnd()

        updateIndicators()

    }

    private fun updateIndicators() {
        // Only the dot at currentPosition gets the selected drawable; a position outside 0..2
        // leaves all dots unselected.
        indicators.forEachIndexed { index, view ->
            val res = if (index == currentPosition) {
                R.drawable.selected_dot
            } else {
                R.drawable.un_selected_dot
            }
            view.background = context?.getDrawable(res)
        }


    }

    private fun setIndicators() {

        val normalMargin = convertDpToPixel(4f, context)

        // Clearing the list and the container stops dots from piling up when the view is created
        // again.
        indicators.clear()
        view?.indicatorsContainer?.removeAllViews()
        for (index in 0..2) {
            val v = View(context)
            v.id = View.generateViewId()
            // Each dot is 24dp square; at 480 dpi, 12dp is 36 px, doubled to 72 px.
            val lp = FrameLayout.LayoutParams(
                convertDpToPixel(12f, context) * 2,
                convertDpToPixel(12f, context) * 2
            )
            lp.setMargins(normalMargin, normalMargin, normalMargin, normalMargin)
            v.layoutParams = lp
            indicators.add(v)
            view?.indicatorsContainer?.addView(v)
        }
    }

    private fun convertDpToPixel(dp: Float, context: Context?): Int {
        if (context !== null) {
            val resources = context.resources
            val metrics = resources.displayMetrics
            // Scales by densityDpi over the 160 dpi baseline, and toInt drops the fraction: 4dp at
            // 420 dpi is 10.5, which gives 10. A null context returns 0, which gives zero-size
            // dots.
            val px = dp * (metrics.densityDpi / 160f)
            return px.toInt()
        }
        return 0
    }



}
