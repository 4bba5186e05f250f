/*
 * Launches LinkViewer with a "link" extra and checks both outcomes: a given address is loaded into
 * the WebView and shown in the address bar, while an empty one finishes the screen with a toast.
 */
package com.quaberel.mysg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinkViewerTest {
    /**
     * setup() runs the activity through create, start and resume, so the extra has already been
     * handled when the test reads the views.
     */
    private LinkViewer open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkViewer.class).putExtra("link", link);
        return Robolectric.buildActivity(LinkViewer.class, intent).setup().get();
    }

    @Test
    public void loadsTheLinkAndShowsItsAddress() {
        LinkViewer viewer = open("https://www.mom.gov.sg");
        WebView webView = viewer.findViewById(R.id.webView);
        // The WebView's shadow records the last URL passed to it, so this needs no page to
        // actually load.
        assertEquals("https://www.mom.gov.sg", shadowOf(webView).getLastLoadedUrl());
        assertEquals("https://www.mom.gov.sg", ((TextView) viewer.findViewById(R.id.addressBar)).getText().toString());
    }

    @Test
    public void refusesAnEmptyLink() {
        LinkViewer viewer = open("");
        assertTrue(viewer.isFinishing());
        assertEquals("No link provided!", ShadowToast.getTextOfLatestToast());
    }
}
