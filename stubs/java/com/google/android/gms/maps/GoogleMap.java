// Stand-in for Google Maps' GoogleMap (the served play-services-maps needs the Google Play
// services app, which these machines lack: its map never becomes ready). A plain map: it keeps
// markers, camera, map type, info-window adapter and click listeners, and its view (made by
// SupportMapFragment) draws the markers as dots. Camera moves happen at once, without animation.
// For tests, driving it as a user would: getMarkers(), clickMarker(Marker), clickInfoWindow(),
// clickMap(LatLng); taps on the map's view do the same.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    /** Supplies the view of a marker's info window: the whole window, or only its contents. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        /** Returns true if it handled the click; otherwise the marker's info window opens. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private final MapSurface surface;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private int mapType = MAP_TYPE_NORMAL;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMapClickListener onMapClickListener;
    private Marker infoWindowMarker;

    GoogleMap(MapSurface surface) {
        this.surface = surface;
        surface.setMap(this);
    }

    /** Adds a marker; the options must give a position. */
    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("MarkerOptions has no position");
        }
        Marker marker = new Marker(this, options);
        markers.add(marker);
        surface.redraw();
        return marker;
    }

    /** Removes every marker (and the open info window). */
    public void clear() {
        markers.clear();
        setInfoWindowMarker(null);
    }

    /** The markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        surface.redraw();
    }

    /** Same as moveCamera: the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** A tap on the marker: the marker-click listener, then, unless it handled it, the info window opens. */
    public void clickMarker(Marker marker) {
        if (!markers.contains(marker)) {
            throw new IllegalArgumentException(marker + " is not on the map");
        }
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        marker.showInfoWindow();
    }

    /** A tap on the open info window: the info-window-click listener gets its marker. */
    public void clickInfoWindow() {
        if (infoWindowMarker == null) {
            throw new IllegalStateException("no info window is open");
        }
        if (onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(infoWindowMarker);
        }
    }

    /** A tap on the map away from markers: closes the info window, then the map-click listener. */
    public void clickMap(LatLng point) {
        setInfoWindowMarker(null);
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    /** Called by Marker.showInfoWindow. */
    public void showInfoWindow(Marker marker) {
        if (markers.contains(marker)) {
            setInfoWindowMarker(marker);
        }
    }

    /** Called by Marker.hideInfoWindow. */
    public void hideInfoWindow(Marker marker) {
        if (infoWindowMarker == marker) {
            setInfoWindowMarker(null);
        }
    }

    /** Called by Marker.isInfoWindowShown. */
    public boolean isInfoWindowShown(Marker marker) {
        return infoWindowMarker == marker;
    }

    /** Called by Marker.remove. */
    public void removeMarker(Marker marker) {
        if (markers.remove(marker)) {
            if (infoWindowMarker == marker) {
                setInfoWindowMarker(null);
            } else {
                surface.redraw();
            }
        }
    }

    private void setInfoWindowMarker(Marker marker) {
        infoWindowMarker = marker;
        surface.showInfoWindow(marker == null ? null : infoWindowView(surface.getContext(), marker), marker);
    }

    /**
     * The adapter's window; else its contents in a plain frame; else, for a marker with a title,
     * the title and snippet in a plain frame; else none.
     */
    private View infoWindowView(Context context, Marker marker) {
        if (infoWindowAdapter != null) {
            View window = infoWindowAdapter.getInfoWindow(marker);
            if (window != null) {
                return window;
            }
            View contents = infoWindowAdapter.getInfoContents(marker);
            if (contents != null) {
                return framed(context, contents);
            }
        }
        if (marker.getTitle() == null) {
            return null;
        }
        TextView text = new TextView(context);
        text.setTextColor(Color.BLACK);
        text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
        return framed(context, text);
    }

    private static View framed(Context context, View contents) {
        FrameLayout frame = new FrameLayout(context);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        frame.setPadding(pad, pad, pad, pad);
        frame.setBackgroundColor(Color.WHITE);
        frame.addView(contents);
        return frame;
    }

    List<Marker> markers() {
        return markers;
    }
}
