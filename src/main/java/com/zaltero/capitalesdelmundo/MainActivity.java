/*
 * Main screen: a country list filtered by a continent spinner and a search field, where each
 * change starts a LoadCountriesTask or SearchCountriesTask to refill the adapter. Tapping a row
 * builds a dialog whose entries come from the country_actions menu. Pressing back shows the
 * interstitial ad when one is loaded, and otherwise leaves the normal way.
 */
package com.zaltero.capitalesdelmundo;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
    CapitalsDatabase database;
    CountryAdapter adapter;
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        database = new CapitalsDatabase(this);
        adapter = new CountryAdapter(new ItemClickForwarder(this));
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        // The spinner reports its first entry, "Todos", once laid out, which fills the list.
        ((Spinner) findViewById(R.id.continent))
                .setOnItemSelectedListener(new CountrySelectionListener(this));
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new SearchTextWatcher(this));

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.ad_unit_id));
        interstitial.setAdListener(new AdCloseListener(this));
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    void handleItemSelected(int position) {
        // The spinner position indexes R.array.continents directly, so the spinner's entries must
        // keep that array's order; in the tests, position 5 gives 14 countries including
        // Australia.
        String continent = getResources().getStringArray(R.array.continents)[position];
        new LoadCountriesTask(this).execute(continent);
    }

    void handleSearch(String text) {
        new SearchCountriesTask(this).execute(text);
    }

    /**
     * Lists the items of the country_actions menu; the chosen item's id goes to
     * CountryActionListener.
     */
    void handleItemClick(int position) {
        Country country = (Country) adapter.getItem(position);
        // The PopupMenu is never shown; it only supplies an empty Menu to inflate country_actions
        // into, so the dialog's titles and ids come from that menu resource.
        Menu actions = new PopupMenu(this, findViewById(R.id.list)).getMenu();
        getMenuInflater().inflate(R.menu.country_actions, actions);
        CharSequence[] titles = new CharSequence[actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = actions.getItem(i).getTitle();
        }
        CountryActionListener listener = new CountryActionListener(this, country);
        // The dialog index which maps back to the menu item at the same index, and that item's id
        // is what CountryActionListener gets; in the tests, item 0 opens WebActivity and item 1
        // MapActivity.
        new AlertDialog.Builder(this).setTitle(country.getCountry())
                .setItems(titles, (dialog, which) ->
                        listener.onClick(dialog, actions.getItem(which).getItemId()))
                .show();
    }

    void handleAdClosed() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // In the loaded branch the activity is not finished here; handleAdClosed does that once
        // the ad reports it was closed.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            super.onBackPressed();
        }
    }
}
