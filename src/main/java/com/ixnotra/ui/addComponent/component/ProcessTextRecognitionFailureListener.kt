/*
 * A failure listener for text recognition that drops the exception without any action or report.
 */
package com.ixnotra.ui.addComponent.component

import com.google.android.gms.tasks.OnFailureListener

internal object ProcessTextRecognitionFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Recognition failures are ignored.
    }
}
