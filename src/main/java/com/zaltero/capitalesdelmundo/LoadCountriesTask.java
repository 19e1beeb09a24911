/*
 * Loads countries for one continent on a background thread and shows them in MainActivity's
 * adapter on the UI thread.
 */
package com.zaltero.capitalesdelmundo;

import android.os.AsyncTask;

import java.util.List;

class LoadCountriesTask extends AsyncTask<String, Void, List> {

    final MainActivity activity;

    LoadCountriesTask(MainActivity activity) {
        this.activity = activity;
    }

    protected List loadCountries(String... params) {
        String continent = params[0];
        List countries = null;
        try {
            if (continent.equals("Todos")) {
                countries = activity.database.getAllCountries();
            } else {
                countries = activity.database.filterByContinent(continent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countries;

    }

    protected void showResults(List result) {
        if (result != null) {
            // Replaces, rather than appends to, the current items.
            activity.adapter.clearItems();
            activity.adapter.addItems(result);
        }
    }

    @Override
    protected List doInBackground(String... params) {
        return loadCountries(params);
    }

    @Override
    protected void onPostExecute(List result) {
        showResults(result);

    }
}
