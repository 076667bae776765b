// Stand-in for ImageSlideshow's SlideModel (com.denzcoskun ImageSlideshow is not served by any
// registry here): one slide, the URL of its image.
package com.denzcoskun.imageslider.models;

public class SlideModel {

    private final String imageUrl;

    public SlideModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
