/*
 * Records the map type, camera, markers and listeners in public fields and draws nothing, whereas
 * the real GoogleMap renders a map and exposes no such fields.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' GoogleMap. It draws nothing; it keeps what it is told in
 * public fields so that it can be read back.
 */
public class GoogleMap {
    public static final int MAP_TYPE_TERRAIN = 3;

    public int mapType;
    public CameraPosition camera;
    public final List<Marker> markers = new ArrayList<>();
    public OnMapClickListener mapClickListener;
    public OnInfoWindowClickListener infoWindowClickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }
}
