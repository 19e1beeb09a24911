package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' Marker: what its options gave, to be read back.
 */
public class Marker {
    public final LatLng position;
    public final String title;
    public final String snippet;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
    }
}
