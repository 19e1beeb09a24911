/*
 * Shows one capital on a map. onCreate reads capital, country and flag from the intent extras,
 * turns on the title bar's progress spinner and starts LocateCountryTask with the geocoding URL
 * followed by the encoded "capital, country" text. addMarker needs map to be set before it is
 * called, and canOpenInfo tells whether a network connection is active.
 */
package com.zaltero.capitalesdelmundo;

import android.app.ActionBar;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The capital on a map. The geocoding base URL is the "geocode_url" preference, or the real
 * service's when that is not set.
 */
public class MapActivity extends FragmentActivity {
    GoogleMap map;
    String capital;
    String country;
    String flag;
    // The action bar, laid over the map
    ActionBar overlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which would otherwise throw.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_map);
        capital = getIntent().getStringExtra("country_object_capital");
        country = getIntent().getStringExtra("country_object_country");
        flag = getIntent().getStringExtra("country_object_flag");
        overlay = getActionBar();

        setProgressBarIndeterminateVisibility(true);
        String url = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("geocode_url", getString(R.string.geocode_url));
        // For capital "Lima" and country "Perú" this appends "Lima%2C%20Per%C3%BA", so the stored
        // URL must end where the address value begins, as the tests' ".../json?address=" does.
        new LocateCountryTask(this).execute(url + Uri.encode(capital + ", " + country));
    }

    void addMarker(LatLng position, String title, String snippet) {
        map.addMarker(new MarkerOptions().position(position).title(title).snippet(snippet));
    }

    boolean canOpenInfo() {
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // No active network comes back as null, which counts as not connected.
        return network != null && network.isConnected();
    }
}
