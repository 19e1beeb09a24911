package com.zaltero.capitalesdelmundo;

import android.os.AsyncTask;

import java.util.List;

class LoadCountriesTask extends AsyncTask {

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

    /**
     * A null result keeps the current items. Otherwise they are replaced wholesale.
     */
    protected void showResults(List result) {
        if (result != null) {
            activity.adapter.clearItems();
            activity.adapter.addItems(result);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadCountries((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showResults((List) o);

    }
}
