/*
 * Robolectric tests that the help and terms screens each load a page from the app's assets into
 * their WebView and finish when closed. Both go through showsPageAndCloses, which builds the
 * screen, compares the WebView's last loaded URL with the asset URL, reads one byte from the asset
 * to prove it exists and is not empty, then clicks close and checks the activity is finishing.
 */
package com.zallavan.cdmc18;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help and terms screens show their page from the app's assets, and their close button closes them. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndMentionTest {

    private static void showsPageAndCloses(Class<? extends Activity> screenClass, int webViewId, String page) throws Exception {
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        WebView webView = (WebView) screen.findViewById(webViewId);
        assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
        assertTrue(screen.getAssets().open(page).read() >= 0);

        screen.findViewById(R.id.btn_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void helpScreen() throws Exception {
        showsPageAndCloses(HelpViewController.class, R.id.webViewHelp, "help.html");
    }

    @Test
    public void termsScreen() throws Exception {
        showsPageAndCloses(MentionViewController.class, R.id.webViewCGU, "CGU.html");
    }
}
