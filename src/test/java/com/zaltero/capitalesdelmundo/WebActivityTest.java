/*
 * Builds WebActivity from extras for Costa Rica and checks the title, the encoded URL it loaded,
 * the progress bar as progress changes and the dialog shown on a load error. It calls the clients
 * that the activity installed on its WebView directly, through the shadow.
 */
package com.zaltero.capitalesdelmundo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void showsTheCountrysPageWithProgressAndErrors() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("country_object_country", "Costa Rica")
                .putExtra("country_object_flag", "🇨🇷");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("🇨🇷 Costa Rica", activity.getTitle().toString());
        WebView webView = activity.findViewById(R.id.web);
        // Uri.encode turns the space into %20 before the name is appended.
        assertEquals("https://es.wikipedia.org/wiki/Costa%20Rica", shadowOf(webView).getLastLoadedUrl());

        // At 40 the bar is visible and shows that value; at 100 it must be hidden.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(40, activity.progressBar.getProgress());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // The description passed with the error becomes the dialog's message, and the positive
        // button reads "Aceptar".
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "Sin conexión", "x");
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Sin conexión", dialog.getMessage().toString());
        assertEquals("Aceptar", ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
