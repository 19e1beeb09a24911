/*
 * Opens WebActivity for the shown country when the user taps the marker's info window. This
 * happens only while canOpenInfo returns true.
 */
package com.zaltero.capitalesdelmundo;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerClickListener implements GoogleMap.OnInfoWindowClickListener {
    final LocateCountryTask task;

    MarkerClickListener(LocateCountryTask task) {
        this.task = task;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        if (task.activity.canOpenInfo()) {
            Intent i = new Intent(task.activity, WebActivity.class);
            // String.valueOf turns a null country into the text "null" instead of passing null.
            i.putExtra("country_object_country", String.valueOf(task.activity.country));
            i.putExtra("country_object_flag", task.activity.flag);
            task.activity.startActivity(i);
        }
    }

}
