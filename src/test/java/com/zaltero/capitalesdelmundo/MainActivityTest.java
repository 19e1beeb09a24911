package com.zaltero.capitalesdelmundo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() {
        // Runs each task's background work inline, so the work is done as soon as execute returns;
        // delivery of the result still goes through the paused main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    List<String> shownCountries() {
        // Without this idle, results posted to the main looper would not be in the adapter yet.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            names.add(((Country) activity.adapter.getItem(i)).getCountry());
        }
        return names;
    }

    @Test
    public void listsEveryCountrySortedByName() {
        List<String> names = shownCountries();
        // 193 is the full row count; setup already reported the spinner's first entry, so every
        // country is listed.
        assertEquals(193, names.size());
        List<String> sorted = new ArrayList<>(names);
        // sort(null) uses String.compareTo, so the list must already be in that code-point order,
        // which puts "Afganistán" first.
        sorted.sort(null);
        assertEquals(sorted, names);
        ListView list = activity.findViewById(R.id.list);
        // Lays out the ListView so that getChildAt returns real rows built by getView.
        shadowOf(list).populateItems();
        assertEquals("🇦🇫", ((TextView) list.getChildAt(0).findViewById(R.id.flag)).getText().toString());
        assertEquals("Afganistán", ((TextView) list.getChildAt(0).findViewById(R.id.country)).getText().toString());
        assertEquals("Kabul", ((TextView) list.getChildAt(0).findViewById(R.id.capital)).getText().toString());
    }

    @Test
    public void continentFilterShowsOnlyThatContinent() {
        Spinner spinner = activity.findViewById(R.id.continent);
        // Entry 5 of the continents array should give 14 countries, among them Australia but not
        // Spain.
        spinner.setSelection(5);
        List<String> names = shownCountries();
        assertEquals(14, names.size());
        assertTrue(names.contains("Australia"));
        assertFalse(names.contains("España"));
        spinner.setSelection(0);
        assertEquals(193, shownCountries().size());
    }

    @Test
    public void searchShowsSubstringMatches() {
        EditText search = activity.findViewById(R.id.search);
        // setText fires SearchTextWatcher, which starts a search task; every result must contain
        // "ana" ignoring case, as "Ghana" and "Botsuana" do.
        search.setText("ana");
        List<String> names = shownCountries();
        assertTrue(names.contains("Ghana"));
        assertTrue(names.contains("Botsuana"));
        for (String name : names) {
            assertTrue(name, name.toLowerCase().contains("ana"));
        }
        // Text that matches no name leaves the adapter empty rather than showing the full list.
        search.setText("xyz");
        assertTrue(shownCountries().isEmpty());
    }

    @Test
    public void copiedFileIsReusedUntilItsVersionIsStale() {
        Context context = RuntimeEnvironment.getApplication();
        // Closed first so that the copied file can be opened and changed directly underneath the
        // helper.
        activity.database.close();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath("capitales.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // With the table emptied, an empty result from the next CapitalsDatabase shows that it
        // reopened this same file instead of copying it again.
        db.execSQL("DELETE FROM CAPITALS");
        db.close();
        CapitalsDatabase reused = new CapitalsDatabase(context);
        assertTrue(reused.getAllCountries().isEmpty());
        reused.close();

        // Setting db_ver to 5 makes the next CapitalsDatabase copy the bundled file again, as the
        // 193 rows it returns show.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("db_ver", 5).commit();
        assertEquals(193, new CapitalsDatabase(context).getAllCountries().size());
    }

    @Test
    public void tappedCountryOffersItsInfoAndItsMap() {
        shownCountries();
        ListView list = activity.findViewById(R.id.list);
        shadowOf(list).populateItems();
        // The click goes through the listener set in getView to handleItemClick(0), which shows
        // the action dialog.
        list.getChildAt(0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Afganistán", shadowOf(dialog).getTitle().toString());
        // Item 0 starts WebActivity with the country and flag extras.
        shadowOf(dialog).clickOnItem(0);
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Afganistán", info.getStringExtra("country_object_country"));
        assertEquals("🇦🇫", info.getStringExtra("country_object_flag"));

        // Each tap builds a new dialog, so the row is clicked again before picking item 1, the
        // map.
        list.getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Kabul", map.getStringExtra("country_object_capital"));
        assertEquals("Afganistán", map.getStringExtra("country_object_country"));
        assertEquals("🇦🇫", map.getStringExtra("country_object_flag"));
    }

    @Test
    public void backGoesThroughTheInterstitial() {
        assertTrue(activity.interstitial.isLoaded());
        activity.onBackPressed();
        assertFalse(activity.interstitial.isLoaded());
        assertTrue(activity.isFinishing());
    }
}
