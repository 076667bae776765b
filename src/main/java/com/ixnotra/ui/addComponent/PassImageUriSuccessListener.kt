/*
 * Logs at verbose level each object an ML Kit object detector found: its tracking id and bounding
 * box, then every label's text, index and confidence, and finally the whole list, which is also
 * printed to standard output.
 */
package com.ixnotra.ui.addComponent

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.objects.DetectedObject

internal object PassImageUriSuccessListener : OnSuccessListener<List<DetectedObject>> {
    override fun onSuccess(detectedObjects: List<DetectedObject>) {
        // An empty list logs nothing per object; only the final summary lines run.
        detectedObjects.forEach {

            val boundingBox = it.boundingBox
            val trackingId = it.trackingId
            Log.v("objectDetector ", "trackingId  $trackingId")
            Log.v("objectDetector ", "boundingBox  $boundingBox")

            for (label in it.labels) {
                val text = label.text
                Log.v("objectDetector ", "Success  $text")
                val index = label.index
                Log.v("objectDetector ", "Success  $index")
                val confidence = label.confidence
                Log.v("objectDetector ", "Success  $confidence")
            }

        }
        print("Success :  $detectedObjects")
        Log.v("objectDetector ", "Success  Task completed successfully detectedObjects =  $detectedObjects")
    }
}
