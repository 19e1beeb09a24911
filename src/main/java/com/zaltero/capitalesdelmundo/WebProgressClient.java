/*
 * Mirrors a WebView's loading progress in WebActivity's progress bar and in the window's progress
 * indicator.
 */
package com.zaltero.capitalesdelmundo;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class WebProgressClient extends WebChromeClient {
    final WebActivity activity;

    WebProgressClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        ProgressBar progressBar = activity.progressBar;
        // Resets to 0 and then increments by the new value, so the bar shows exactly progress
        // rather than a running total.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        // The window's progress range is 0 to 10000, so a value of 40 becomes 4000.
        activity.setProgress(progress * 100);
        progressBar.incrementProgressBy(progress);
        if (progress == 100) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
