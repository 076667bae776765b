package com.ixnotra.utils

import android.os.SystemClock
import android.view.View

/**
 * Class to prevent multiple clicking on same view at same time
 */
class SafeClickListener(
    private var defaultInterval: Int = 1500,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        // Clicks less than defaultInterval ms after the last accepted click are ignored;
        // elapsedRealtime is monotonic, so wall-clock changes cannot affect it.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
