/*
 * Handles the two choices of a country's action dialog. One starts WebActivity with the country
 * name and flag; the other starts MapActivity with the capital, country and flag. The values are
 * passed as extras under the "country_object_*" keys.
 */
package com.zaltero.capitalesdelmundo;

import android.content.DialogInterface;
import android.content.Intent;

class CountryActionListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final Country country;

    CountryActionListener(MainActivity activity, Country country) {
        this.activity = activity;
        this.country = country;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Intent i;
        // The click value is compared with the two menu item ids; any other value does nothing.
        switch (id) {
            case (R.id.action_view_info):
                i = new Intent(activity, WebActivity.class);
                i.putExtra("country_object_country", country.getCountry());
                i.putExtra("country_object_flag", country.getFlag());
                activity.startActivity(i);
                break;

            case (R.id.action_view_map):
                i = new Intent(activity, MapActivity.class);
                i.putExtra("country_object_capital", country.getCapital());
                i.putExtra("country_object_country", country.getCountry());
                i.putExtra("country_object_flag", country.getFlag());
                activity.startActivity(i);
                break;
        }
    }
}
