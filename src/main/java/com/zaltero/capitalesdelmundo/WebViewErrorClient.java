/*
 * Shows a dialog with the error description when a page fails to load, and keeps link navigation
 * inside the WebView.
 */
package com.zaltero.capitalesdelmundo;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewErrorClient extends WebViewClient {
    final WebActivity activity;

    WebViewErrorClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A null listener on the accept button just dismisses the dialog.
        builder.setMessage(description).setPositiveButton(activity.getString(R.string.accept), null)
                .setTitle("onReceivedError");
        builder.show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the link itself instead of passing it to another
        // app.
        return false;
    }
}
