/*
 * Runs a name search on a background thread and shows the matches in MainActivity's adapter on the
 * UI thread.
 */
package com.zaltero.capitalesdelmundo;

import android.os.AsyncTask;

import java.util.List;

class SearchCountriesTask extends AsyncTask<String, Void, List> {
    final MainActivity activity;

    SearchCountriesTask(MainActivity activity) {
        this.activity = activity;
    }

    protected List searchCountries(String... strings) {
        String like = strings[0];
        List countries = null;
        try {
            // Substring match through CapitalsDatabase.searchByCountry, so an empty string matches
            // every country.
            countries = activity.database.searchByCountry(like);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countries;
    }

    protected void showResults(List result) {
        if (result != null) {
            // Clears the adapter first, so the list shows only this search's results.
            activity.adapter.clearItems();
            activity.adapter.addItems(result);
        }
    }

    @Override
    protected List doInBackground(String... params) {
        return searchCountries(params);
    }

    @Override
    protected void onPostExecute(List result) {
        showResults(result);
    }
}
