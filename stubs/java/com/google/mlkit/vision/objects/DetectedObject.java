// Stand-in for ML Kit's DetectedObject (no served ML Kit package runs here): a found object,
// its box, tracking id and labels.
package com.google.mlkit.vision.objects;

import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

public class DetectedObject {

    private final Rect boundingBox;
    private final Integer trackingId;
    private final List<Label> labels;

    public DetectedObject(Rect boundingBox, Integer trackingId, List<Label> labels) {
        this.boundingBox = boundingBox;
        this.trackingId = trackingId;
        this.labels = Collections.unmodifiableList(labels);
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    /** Null when the object is not tracked. */
    public Integer getTrackingId() {
        return trackingId;
    }

    public List<Label> getLabels() {
        return labels;
    }

    /** A class the object may belong to. */
    public static class Label {

        private final String text;
        private final float confidence;
        private final int index;

        public Label(String text, float confidence, int index) {
            this.text = text;
            this.confidence = confidence;
            this.index = index;
        }

        public String getText() {
            return text;
        }

        public float getConfidence() {
            return confidence;
        }

        public int getIndex() {
            return index;
        }
    }
}
