/*
 * Callback for a click on a list item, reporting its view and position.
 */
package com.zaltero.capitalesdelmundo;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
