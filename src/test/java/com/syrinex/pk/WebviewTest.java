/*
 * Taps news's r4 row, then opens webview with the intent that tap started. It checks the URL the
 * page loaded and that a WebViewClient is set, which keeps followed links inside the view.
 */
package com.syrinex.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A link row, tapped, ends in webview loading that row's address, and keeps what follows inside. */
@RunWith(RobolectricTestRunner.class)
public class WebviewTest {

    @Test
    public void tappedRowLoadsItsAddressInWebview() {
        news screen = Robolectric.setupActivity(news.class);
        screen.findViewById(R.id.r4).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();

        webview page = Robolectric.buildActivity(webview.class, started).setup().get();
        WebView web = page.findViewById(R.id.web);
        // The shadow records the last URL passed to loadUrl, which here is the "link" extra
        // webview read from the intent.
        assertEquals("https://epaper.dawn.com/", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getWebViewClient());
    }
}
