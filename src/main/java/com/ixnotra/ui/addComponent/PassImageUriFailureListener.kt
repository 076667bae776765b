/*
 * Logs a failed task's exception at verbose level and also prints it to standard output.
 */
package com.ixnotra.ui.addComponent

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

internal object PassImageUriFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.v("objectDetector ", "Failure  $e")
        print("Failure :  $e")
    }
}
