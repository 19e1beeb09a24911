/*
 * Forwards the Mobile Ads "ad closed" callback to MainActivity.handleAdClosed.
 */
package com.zaltero.capitalesdelmundo;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final MainActivity activity;

    AdCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.handleAdClosed();
    }
}
