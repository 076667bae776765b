// Stand-in for ML Kit's ObjectDetector (no served ML Kit package runs here: the served one needs
// native models and ML Kit's start-up, which Robolectric lacks). With no model to run, process
// completes at once, successfully, having found no objects.
package com.google.mlkit.vision.objects;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public class ObjectDetector {

    ObjectDetector() {
    }

    /** A finished task whose result is an empty list. */
    public Task<List<DetectedObject>> process(InputImage image) {
        return Tasks.forResult(Collections.<DetectedObject>emptyList());
    }

    /** Holds no model, so there is nothing to release. */
    public void close() {
    }
}
