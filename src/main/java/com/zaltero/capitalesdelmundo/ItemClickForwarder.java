/*
 * Passes list item clicks from ItemClickListener to MainActivity.handleItemClick, keeping only the
 * position.
 */
package com.zaltero.capitalesdelmundo;

import android.view.View;

class ItemClickForwarder implements ItemClickListener {
    final MainActivity activity;

    ItemClickForwarder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.handleItemClick(position);
    }
}
