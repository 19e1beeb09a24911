/*
 * Only afterTextChanged acts; when the field is emptied it sends the empty string, so handleSearch
 * must cope with that too.
 */
package com.zaltero.capitalesdelmundo;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes the search field's text to MainActivity.handleSearch after every change.
 */
class SearchTextWatcher implements TextWatcher {
    final MainActivity activity;

    SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.handleSearch(s.toString());
    }
}
