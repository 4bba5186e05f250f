/*
 * Fetches the stub's page content once per test as the expected value, then opens About or Contact
 * through Main and compares the shown texts with it. The cache test seeds the pageContent setting
 * with an altered copy, so the cached draw can be told apart from the stub's answer, and checks
 * that the answer is written back. The leave tests go back before pageData.php answers and rely on
 * the crash check in waitFor to fail. The Contact test checks the mail intent for the first
 * address.
 */
package com.quaberel.mysg.ui.about;

import static com.quaberel.mysg.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quaberel.mysg.Core.DBHandler;
import com.quaberel.mysg.Main;
import com.quaberel.mysg.R;
import com.quaberel.mysg.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About and Contact, which share the page content and its cache. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private Main main;
    /**
     * The stub's current pageData.php answer, which every assertion compares against.
     */
    private JsonObject page;

    @Before
    public void server() {
        StubBackend.start();
        page = new Gson().fromJson(StubBackend.post("api/pageData.php"), JsonObject.class);
    }

    private String text(int id) {
        TextView view = main.findViewById(id);
        // A view not yet inflated reads as an empty string instead of throwing, so polling loops
        // can call this early.
        return view == null ? "" : view.getText().toString();
    }

    /** Caches an older copy of the page, so that the stub's answer is new to the screen. */
    private DBHandler cacheAnOlderPage() {
        // deepCopy keeps page unchanged, so the title edited here differs from the stub's answer.
        JsonObject cached = page.deepCopy();
        cached.getAsJsonObject("about_us").addProperty("paragraph_title", "An older title");
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        db.addSetting("pageContent", cached.toString());
        return db;
    }

    @Test
    public void aboutShowsTheCachedPageThenTheStubsAndCachesIt() {
        DBHandler db = cacheAnOlderPage();

        main = StubBackend.open(R.id.nav_about);
        // the cached page is drawn first, before any answer of the stub
        while (text(R.id.aboutTitle).isEmpty()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("An older title", text(R.id.aboutTitle));

        String title = page.getAsJsonObject("about_us").get("paragraph_title").getAsString();
        waitFor(() -> text(R.id.aboutTitle).equals(title));
        assertEquals(page.getAsJsonObject("about_us").get("paragraph_body").getAsString(), text(R.id.aboutParagraph));
        // Compared as parsed JSON objects, so the key order and spacing of the cached string do
        // not matter.
        assertEquals(page, new Gson().fromJson(db.getSettings("pageContent"), JsonObject.class));
    }

    @Test
    public void aboutLeftBeforeItsAnswerIsQuiet() {
        // The cache gives the screen content to draw while its own request is held.
        cacheAnOlderPage();
        StubBackend.leaveBeforeTheAnswer("pageData.php", () -> StubBackend.open(R.id.nav_about));
    }

    @Test
    public void contactLeftBeforeItsAnswerIsQuiet() {
        cacheAnOlderPage();
        StubBackend.leaveBeforeTheAnswer("pageData.php", () -> StubBackend.open(R.id.nav_contact));
    }

    @Test
    public void contactShowsTheStubsPageAndMailsTheFirstAddress() {
        JsonObject contact = page.getAsJsonObject("contact_us");
        main = StubBackend.open(R.id.nav_contact);
        waitFor(() -> text(R.id.emails).equals(contact.get("emails").getAsString()));
        assertEquals(contact.get("address").getAsString(), text(R.id.address));
        assertEquals(contact.get("greeting").getAsString(), text(R.id.greeting));

        main.findViewById(R.id.emails).performClick();
        // The click starts a chooser, and the mail intent it wraps is read from EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the first comma-separated address is used, trimmed: a list "one, two" gives
        // "mailto:one".
        assertEquals("mailto:" + contact.get("emails").getAsString().split(",")[0].trim(), mail.getDataString());
    }
}
