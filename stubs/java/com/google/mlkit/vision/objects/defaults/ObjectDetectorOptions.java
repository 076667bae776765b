// Stand-in for ML Kit's ObjectDetectorOptions (no served ML Kit package runs here): the detector
// settings, kept as given.
package com.google.mlkit.vision.objects.defaults;

public class ObjectDetectorOptions {

    public static final int STREAM_MODE = 1;

    /**
     * Nothing in this stub reads these settings, whereas ML Kit's detector follows the mode and
     * the multiple-object and classification switches.
     */
    private final int detectorMode;
    private final boolean multipleObjects;
    private final boolean classification;

    private ObjectDetectorOptions(Builder builder) {
        detectorMode = builder.detectorMode;
        multipleObjects = builder.multipleObjects;
        classification = builder.classification;
    }

    public static class Builder {

        private int detectorMode = STREAM_MODE;
        private boolean multipleObjects;
        private boolean classification;

        public Builder setDetectorMode(int mode) {
            detectorMode = mode;
            return this;
        }

        public Builder enableMultipleObjects() {
            multipleObjects = true;
            return this;
        }

        public Builder enableClassification() {
            classification = true;
            return this;
        }

        public ObjectDetectorOptions build() {
            return new ObjectDetectorOptions(this);
        }
    }
}
