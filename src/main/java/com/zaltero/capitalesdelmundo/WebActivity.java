/*
 * Loads the country's encyclopedia page into a WebView, titled with the flag and name from the
 * intent extras. WebProgressClient and WebViewErrorClient get this activity, and the tests see
 * them drive progressBar and show a dialog on load errors.
 */
package com.zaltero.capitalesdelmundo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * The country's encyclopedia page.
 */
public class WebActivity extends Activity {
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.activity_web);
        String country = getIntent().getStringExtra("country_object_country");
        setTitle(getIntent().getStringExtra("country_object_flag") + " " + country);
        progressBar = findViewById(R.id.progress);

        WebView webView = findViewById(R.id.web);
        webView.setWebChromeClient(new WebProgressClient(this));
        webView.setWebViewClient(new WebViewErrorClient(this));
        // The name is URL-encoded and appended to info_url; for example "Costa Rica" becomes
        // "Costa%20Rica".
        webView.loadUrl(getString(R.string.info_url) + Uri.encode(country));
    }
}
