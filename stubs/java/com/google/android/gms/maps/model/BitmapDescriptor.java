// Stand-in for Google Maps' BitmapDescriptor (the served play-services-maps needs the Google Play
// services app, which these machines lack): a marker's look, a default pin of a hue or a drawable.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final float hue;
    private final int resourceId;

    BitmapDescriptor(float hue, int resourceId) {
        this.hue = hue;
        this.resourceId = resourceId;
    }

    /** Hue of a default pin, 0..360 (BitmapDescriptorFactory.HUE_*). */
    public float getHue() {
        return hue;
    }

    /** The drawable resource, or 0 for a default pin. */
    public int getResourceId() {
        return resourceId;
    }
}
