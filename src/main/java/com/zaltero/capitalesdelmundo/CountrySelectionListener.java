/*
 * Passes the position of a newly selected list item to MainActivity.handleItemSelected. A
 * selection that is cleared is ignored.
 */
package com.zaltero.capitalesdelmundo;

import android.view.View;
import android.widget.AdapterView;

class CountrySelectionListener implements AdapterView.OnItemSelectedListener {
    final MainActivity activity;

    CountrySelectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        activity.handleItemSelected(position);
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        // Do nothing
    }
}
