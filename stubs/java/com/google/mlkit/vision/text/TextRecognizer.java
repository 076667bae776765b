// Stand-in for ML Kit's TextRecognizer (no served ML Kit package runs here: the served ones need
// native models and ML Kit's start-up, which Robolectric lacks). With no model to run, process
// completes at once, successfully, having found no text.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;

public class TextRecognizer {

    TextRecognizer() {
    }

    /** A finished task whose result is an empty Text: "" with no blocks. */
    public Task<Text> process(InputImage image) {
        return Tasks.forResult(new Text("", Collections.<Text.TextBlock>emptyList()));
    }

    /** Holds no model, so there is nothing to release. */
    public void close() {
    }
}
