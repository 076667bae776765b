/*
 * Runs a MotionLayout tutorial and lets the user leave it only after the analytics state has been
 * reached. Reaching that state writes isFirstLaunch to the cache, sets flag, hides the hand
 * animation and shows the exit button. Any other completed transition hides the button. The
 * button's listener reads flag, so it pops the back stack only once that state has been reached.
 */
package com.ixnotra.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.gone
import com.ixnotra.utils.visible
import javax.inject.Inject

class TutorialFragment : BaseFragment<TutorialViewModel>() {

    @Inject
    lateinit var cache: IxnoTraCache
    /**
     * Becomes true when the analytics state is reached and is never reset for this fragment
     * instance; it gates the exit button.
     */
    var flag=false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before clickListener, because the transition callback writes to
        // cache.
        appComponent.inject(this)
        initViewModel(TutorialViewModel::class.java)

        recordScreenView(
            "TutorialFragment"
        )
        clickListener()
    }

    private fun clickListener() {
        // Taps while flag is still false are ignored.
        requireView().findViewById<LottieAnimationView>(R.id.image_button).setOnClickListener {
if (flag) {
    findNavController().popBackStack()
}
        }
        // Get the motion layout by id
        requireView().findViewById<MotionLayout>(R.id.motion_tutorial).addTransitionListener(object:MotionLayout.TransitionListener{
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {

            }

            override fun onTransitionChange(motionLayout: MotionLayout?,  startId: Int, endId: Int, progress: Float) {


            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Checks the layout's currentState rather than currentId; a null layout falls into
                // the else branch and hides the button.
                if (motionLayout != null && motionLayout.currentState == R.id.analytics) {
                     cache.setBoolean("isFirstLaunch",true)
                        flag=true
                        requireView().findViewById<LottieAnimationView>(R.id.image_hand).gone()
                        requireView().findViewById<LottieAnimationView>(R.id.image_button).visible()
                    }
                    else{
                        // Moving away from analytics hides the button again, but flag stays true,
                        // so a later tap would still pop.
                        requireView().findViewById<LottieAnimationView>(R.id.image_button).gone()
                    }

            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
                if (motionLayout != null) {
                    if (motionLayout.currentState == R.id.addAsset) {
                        Toast.makeText(context,"hjh",Toast.LENGTH_SHORT).show()
                    }
                }
            }

        })

    }

}
