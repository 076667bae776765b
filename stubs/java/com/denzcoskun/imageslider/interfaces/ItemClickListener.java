// Stand-in for ImageSlideshow's ItemClickListener (com.denzcoskun ImageSlideshow is not served by
// any registry here): told which slide the user tapped.
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {

    void onItemSelected(int position);
}
