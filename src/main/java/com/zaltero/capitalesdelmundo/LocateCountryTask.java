/*
 * Geocodes a country in the background and then shows it on the map fragment of MapActivity.
 * doInBackground fetches the map object and the geocoding JSON for the URL given as the first
 * parameter, and returns both in a MapResult. onPostExecute stores the map in the activity and
 * shows the location there. This only happens when the map is available.
 */
package com.zaltero.capitalesdelmundo;

import android.os.AsyncTask;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

class LocateCountryTask extends AsyncTask<String, Void, MapResult> {

    final MapActivity activity;

    LocateCountryTask(MapActivity activity) {
        this.activity = activity;
    }

    protected MapResult geocodeCountry(String... url) {
        // Get the map from the layout's map fragment
        GoogleMap map = ((SupportMapFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();

        // A failed request or parse still yields a GeoLocation, with whatever values parseLocation
        // could read.
        GeoLocation location = GeocodeHelper.parseLocation(GeocodeHelper.fetchJson(url[0]));
        return new MapResult(map, location);
    }

    protected void showOnMap(MapResult result) {
        // Stored on the activity because addMarker and the listeners below work through
        // activity.map.
        activity.map = result.getMap();

        if (activity.map != null) {
            // Example: a failed lookup keeps latitude and longitude at 0, so the camera moves to
            // LatLng(0, 0).
            LatLng latLong = new LatLng(result.getLocation().getLatitude(),
                    result
                            .getLocation().getLongitude());

            // Move the camera instantly to the location with a zoom of 6.
            CameraUpdate upd =
                    CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(
                            latLong).zoom(6.0f)
                            .build());

            activity.map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            activity.map.moveCamera(upd);

            // The marker uses the country and capital held by the activity, not the geocoded
            // address.
            activity.addMarker(latLong, activity.country, activity.capital);

            // Both listeners receive this task and reach the activity through its activity field.
            activity.map.setOnMapClickListener(new MapClickListener(this));

            activity.map.setOnInfoWindowClickListener(new MarkerClickListener(this));

        }

        // Hides the progress indicator even when no map was available.
        activity.setProgressBarIndeterminateVisibility(false);
    }

    @Override
    protected MapResult doInBackground(String... params) {
        return geocodeCountry(params);
    }

    @Override
    protected void onPostExecute(MapResult result) {
        showOnMap(result);
    }
}
