/*
 * Carries the map handle and the geocoded location from LocateCountryTask's background step to the
 * UI step.
 */
package com.zaltero.capitalesdelmundo;

import com.google.android.gms.maps.GoogleMap;

public class MapResult {
    private GoogleMap map;
    private GeoLocation location;

    public MapResult(GoogleMap map, GeoLocation location) {
        this.map = map;
        this.location = location;
    }

    public GoogleMap getMap() {
        return map;
    }

    public GeoLocation getLocation() {
        return location;
    }
}
