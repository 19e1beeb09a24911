/*
 * Backs the country ListView with an in-memory list; addItems appends rather than replaces, so a
 * caller wanting a fresh list calls clearItems first, and both call notifyDataSetChanged so the
 * list redraws. getView reuses a recycled row when one is passed in, fills its three text views
 * and hands a tap on the row to the listener with that row's position.
 */
package com.zaltero.capitalesdelmundo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of flag, country and capital; a tap on a row goes to the ItemClickListener.
 */
class CountryAdapter extends BaseAdapter {
    private final List<Country> items = new ArrayList<>();
    private final ItemClickListener listener;

    CountryAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    void addItems(List<Country> countries) {
        items.addAll(countries);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so a given country's id changes whenever the list is
        // refilled.
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_row, parent, false);
        }
        Country country = items.get(position);
        ((TextView) row.findViewById(R.id.flag)).setText(country.getFlag());
        ((TextView) row.findViewById(R.id.country)).setText(country.getCountry());
        ((TextView) row.findViewById(R.id.capital)).setText(country.getCapital());
        // Set again on every bind, because a recycled row would otherwise report the position it
        // was first bound to.
        row.setOnClickListener(view -> listener.onItemClick(view, position));
        return row;
    }
}
