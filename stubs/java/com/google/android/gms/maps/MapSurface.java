// Part of the Google Maps stand-in (the served play-services-maps needs the Google Play services
// app, which these machines lack): the view of a stand-in GoogleMap. It draws each marker as a dot
// (with its title) at a simple projection around the camera, shows the open info window above its
// marker, and turns taps into marker, info-window and map clicks.
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

@SuppressLint("ViewConstructor")
final class MapSurface extends FrameLayout {

    private GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private View infoWindow;
    private Marker infoWindowMarker;
    private float downX;
    private float downY;

    MapSurface(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        // No map tiles are drawn here, unlike Google Maps: this flat colour is the whole base map.
        setBackgroundColor(Color.rgb(229, 232, 223));
    }

    void setMap(GoogleMap map) {
        this.map = map;
    }

    void redraw() {
        requestLayout();
        invalidate();
    }

    /** Shows view (null: nothing) as the info window of marker. A tap anywhere on it is an info-window click. */
    void showInfoWindow(View view, Marker marker) {
        if (infoWindow != null) {
            removeView(infoWindow);
            infoWindow = null;
        }
        infoWindowMarker = marker;
        if (view != null) {
            // The view stays live here, so later changes to it show on screen, unlike Google Maps,
            // which draws an info window once as an image.
            FrameLayout window = new FrameLayout(getContext()) {
                @Override
                public boolean onInterceptTouchEvent(MotionEvent ev) {
                    return true;
                }
            };
            window.addView(view);
            window.setOnClickListener(v -> map.clickInfoWindow());
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            infoWindow = window;
        }
        redraw();
    }

    /** Screen position of point: degrees scaled by 256 * 2^zoom / 360 dp, centred on the camera target. */
    private float[] toScreen(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        // Latitude scales linearly here, unlike the Web Mercator projection of Google Maps, so
        // positions away from the equator land elsewhere on screen.
        double scale = 256 * Math.pow(2, camera.zoom) / 360 * density;
        return new float[]{
                (float) (getWidth() / 2f + (point.longitude - camera.target.longitude) * scale),
                (float) (getHeight() / 2f - (point.latitude - camera.target.latitude) * scale)};
    }

    private LatLng fromScreen(float x, float y) {
        CameraPosition camera = map.getCameraPosition();
        double scale = 256 * Math.pow(2, camera.zoom) / 360 * density;
        return new LatLng(camera.target.latitude - (y - getHeight() / 2f) / scale,
                camera.target.longitude + (x - getWidth() / 2f) / scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(11 * density);
        for (Marker marker : map.markers()) {
            float[] p = toScreen(marker.getPosition());
            paint.setStyle(Paint.Style.FILL);
            // Only the hue is drawn, so a BitmapDescriptorFactory.fromResource icon shows as a red
            // dot rather than its drawable.
            paint.setColor(Color.HSVToColor(new float[]{marker.getIcon().getHue(), 0.85f, 0.9f}));
            canvas.drawCircle(p[0], p[1], 7 * density, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p[0], p[1], 7 * density, paint);
            if (marker.getTitle() != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.DKGRAY);
                // Google Maps shows no title on the map itself, only in the marker's info window.
                canvas.drawText(marker.getTitle(), p[0] + 10 * density, p[1] + 4 * density, paint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null && infoWindowMarker != null) {
            float[] p = toScreen(infoWindowMarker.getPosition());
            int w = infoWindow.getMeasuredWidth();
            int h = infoWindow.getMeasuredHeight();
            int x = Math.max(0, Math.min(getWidth() - w, Math.round(p[0] - w / 2f)));
            int y = Math.max(0, Math.min(getHeight() - h, Math.round(p[1] - h - 10 * density)));
            infoWindow.layout(x, y, x + w, y + h);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
            tap(event.getX(), event.getY());
        }
        return true;
    }

    /** The topmost marker within 16 dp of the tap is clicked; otherwise the map is. */
    private void tap(float x, float y) {
        List<Marker> markers = map.markers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            float[] p = toScreen(markers.get(i).getPosition());
            if (Math.hypot(p[0] - x, p[1] - y) <= 16 * density) {
                map.clickMarker(markers.get(i));
                return;
            }
        }
        map.clickMap(fromScreen(x, y));
    }
}
