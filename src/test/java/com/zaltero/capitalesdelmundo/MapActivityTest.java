package com.zaltero.capitalesdelmundo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.sun.net.httpserver.HttpServer;

import geocoder.GeocodeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    HttpServer geocoder;
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startGeocoder() throws Exception {
        // Tasks run inline, so the geocoding request is made during setup without a background
        // thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Port 0 lets the system choose a free port, which is then read back through getAddress.
        geocoder = GeocodeServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("geocode_url",
                "http://127.0.0.1:" + geocoder.getAddress().getPort() + "/json?address=").commit();
    }

    @After
    public void stopGeocoder() {
        // A delay of 0 stops the server at once, freeing its port before the next test.
        geocoder.stop(0);
    }

    MapActivity open(String capital, String country) {
        Intent intent = new Intent(context, MapActivity.class)
                .putExtra("country_object_capital", capital)
                .putExtra("country_object_country", country)
                .putExtra("country_object_flag", "🇵🇪");
        // setup() takes the activity through create, start and resume, so the geocoding task has
        // already been started.
        return Robolectric.buildActivity(MapActivity.class, intent).setup().get();
    }

    @Test
    public void centresTheMapOnTheCapitalWithItsMarker() {
        MapActivity activity = open("Lima", "Perú");
        GoogleMap map = activity.map;
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.mapType);
        // The gazetteer coordinates for Lima, to within 0.001 degrees.
        assertEquals(-12.05, map.camera.target.latitude, 0.001);
        assertEquals(-77.04, map.camera.target.longitude, 0.001);
        assertEquals(6f, map.camera.zoom, 0f);
        assertEquals(1, map.markers.size());
        Marker marker = map.markers.get(0);
        // The marker's title is the country and its snippet is the capital.
        assertEquals("Perú", marker.title);
        assertEquals("Lima", marker.snippet);

        // With a network up, tapping the info window opens WebActivity for the marker's country.
        map.infoWindowClickListener.onInfoWindowClick(marker);
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Perú", info.getStringExtra("country_object_country"));
        assertEquals("🇵🇪", info.getStringExtra("country_object_flag"));
        // Removing the active network makes canOpenInfo false, so the same tap must start nothing.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        map.infoWindowClickListener.onInfoWindowClick(marker);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A tap on the map hides the action bar that lies over it.
        map.mapClickListener.onMapClick(new LatLng(0, 0));
        assertFalse(activity.getActionBar().isShowing());
    }

    @Test
    public void unknownPlaceLeavesTheCameraAtZero() {
        // The gazetteer has no such place, so the server answers with no results, and the camera
        // target is expected at 0, 0.
        GoogleMap map = open("Atlántida", "Atlántida").map;
        assertEquals(0, map.camera.target.latitude, 0);
        assertEquals(0, map.camera.target.longitude, 0);
    }
}
