/*
 * Hides the activity's overlay when the user taps anywhere on the map, reaching the activity
 * through the task that set up the listener.
 */
package com.zaltero.capitalesdelmundo;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

class MapClickListener implements GoogleMap.OnMapClickListener {
    final LocateCountryTask task;

    MapClickListener(LocateCountryTask task) {
        this.task = task;
    }

    @Override
    public void onMapClick(LatLng point) {
        task.activity.overlay.hide();
    }
}
