// Stand-in for ML Kit's TextRecognition (no served ML Kit package runs here; the served one only
// has getClient(options)): hands out the stand-in TextRecognizer.
package com.google.mlkit.vision.text;

public final class TextRecognition {

    private TextRecognition() {
    }

    public static TextRecognizer getClient() {
        return new TextRecognizer();
    }
}
