/*
 * Robolectric tests of the home screen of Main against a stub backend. startHome launches Main and
 * waits until the prayer times, an ad title, at least one link row and the licence dialog have all
 * arrived. Expected values come from the stub's seed, or from the same prayer-time and Hijri
 * requests the app makes, so no test hard-codes a date. Timed behaviour, such as the date line
 * turning and the ads stepping, is driven by advancing the main looper's clock. The 12-hour time
 * conversion is also checked directly.
 */
package com.quaberel.mysg.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaberel.mysg.LinkViewer;
import com.quaberel.mysg.Main;
import com.quaberel.mysg.R;
import com.quaberel.mysg.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Read once for the class from the stub's licence answer; startHome and the refusal test both
     * find the licence dialog by comparing dialog messages with this text.
     */
    private static final String LICENCE = new Gson().fromJson(StubBackend.post("app/license.json"), JsonObject.class).get("message").getAsString();
    /**
     * JUnit creates a new instance for each test, so each test reads the seed afresh after the
     * class is loaded.
     */
    private final JsonObject seed = StubBackend.seed();

    @Before
    public void server() {
        // Runs before each test; startHome and every helper below talk to this stub.
        StubBackend.start();
    }

    private static Main startHome() {
        // setup() takes the activity through create, start and resume, so the home fragment begins
        // its requests here.
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // All four conditions must hold because the tests read these views and the licence dialog
        // straight away. Waiting for only one of them would leave the others still loading when
        // the assertions run.
        StubBackend.waitFor(() -> text(main, R.id.fajrTime).length() > 0 && text(main, R.id.adTitle).length() > 0
                && ((ViewGroup) main.findViewById(R.id.linkContainer)).getChildCount() > 0
                && StubBackend.dialogMessages().contains(LICENCE));
        return main;
    }

    /** The stub's prayer times for the day the app asks them for. */
    private static JsonObject timings() {
        // Asks with today's date in the JVM's default zone, formatted dd-MM-yyyy, and with the
        // same latitude, longitude and method parameters as the app. The stub therefore returns
        // the timings that the screen should show.
        return new Gson().fromJson(StubBackend.post("v1/timings/" + new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date()),
                "latitude", "1.3521", "longitude", "103.8198", "method", "11"), JsonObject.class).getAsJsonObject("data").getAsJsonObject("timings");
    }

    private static String text(Main main, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheHeadlineLinksAndPrayerTimesOfTheStub() {
        Main main = startHome();
        assertEquals(seed.get("headline").getAsString(), text(main, R.id.headline));
        assertEquals(View.VISIBLE, main.findViewById(R.id.headlineCard).getVisibility());
        // The greeting is expected to start with a first line of "Hello"; the rest of it depends
        // on the user and is not checked.
        assertTrue(text(main, R.id.helloUser).startsWith("Hello\n"));

        JsonObject timings = timings();
        // The expected value goes through the app's own converter, so this checks that the right
        // time reaches the right view; the conversion itself is tested in
        // prayerTimesAreShownInTwelveHours.
        assertEquals(HomeFragment.convertTo12HourFormat(timings.get("Fajr").getAsString()), text(main, R.id.fajrTime));
        assertEquals(HomeFragment.convertTo12HourFormat(timings.get("Isha").getAsString()), text(main, R.id.ishaTime));
        // The salat table is expected to be visible once the button is clicked.
        main.findViewById(R.id.salatButton).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.salatTable).getVisibility());

        // categories: header, then its collapsed list of links, then a gap before the next one
        ViewGroup links = main.findViewById(R.id.linkContainer);
        // Only the first category and its first link are checked; the seed must hold at least one
        // of each.
        JsonObject category = seed.getAsJsonArray("homeLinks").get(0).getAsJsonObject();
        JsonObject link = category.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(category.get("category").getAsString(), ((TextView) links.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // Child 1 of the container is the list that belongs to the header at child 0, and it
        // starts collapsed (GONE) until the header is clicked.
        ViewGroup list = (ViewGroup) links.getChildAt(1);
        assertEquals(View.GONE, list.getVisibility());
        links.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());

        // The first link of the category sits at index 1 of the expanded list, not at index 0.
        View linkView = list.getChildAt(1);
        TextView description = linkView.findViewById(R.id.description);
        assertEquals(link.get("name").getAsString(), ((TextView) linkView.findViewById(R.id.name)).getText().toString());
        // The first click shows the link's description, and the second click puts back the "Tap to
        // learn more" text.
        linkView.performClick();
        assertEquals(link.get("description").getAsString(), description.getText().toString());
        linkView.performClick();
        assertEquals("Tap to learn more", description.getText().toString());

        linkView.findViewById(R.id.buttonVisit).performClick();
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // read only once.
        Intent visit = shadowOf(main).getNextStartedActivity();
        assertEquals(LinkViewer.class.getName(), visit.getComponent().getClassName());
        assertEquals(link.get("link").getAsString(), visit.getStringExtra("link"));
    }

    @Test
    public void theHijriDateIsTodaysUntilSunsetAndTomorrowsFromIt() {
        Main main = startHome();
        // Outstanding requests must be answered before the clock is advanced, or the date line
        // could turn before it has a Hijri date to show.
        StubBackend.waitForRequests();
        // the second turn of the date line shows the Hijri date
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // The day is picked in Singapore time. Example: at 19:30 with a Sunset of "19:10",
        // isBefore is false, so tomorrow's Hijri date is expected; at 18:00 it is today's.
        // LocalTime.parse needs the stub's Sunset value to be in HH:mm form.
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Asia/Singapore"));
        LocalDate day = now.toLocalTime().isBefore(LocalTime.parse(timings().get("Sunset").getAsString()))
                ? now.toLocalDate() : now.toLocalDate().plusDays(1);
        JsonObject hijri = new Gson().fromJson(StubBackend.post("v1/gToH/" + day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))),
                JsonObject.class).getAsJsonObject("data").getAsJsonObject("hijri");
        // Expected form is year, English month name and day, each separated by one space.
        assertEquals(hijri.get("year").getAsString() + " " + hijri.getAsJsonObject("month").get("en").getAsString() + " "
                + hijri.get("day").getAsString(), text(main, R.id.arabicDate));
    }

    @Test
    public void theAdminNoticePopsUpOncePerNotice() {
        String notice = seed.get("adminNotice").getAsString();
        startHome();
        // A second launch of Main must not add a second dialog with the same notice text, so the
        // count stays at 1.
        assertEquals(1, Collections.frequency(StubBackend.dialogMessages(), notice));
        startHome();
        assertEquals(1, Collections.frequency(StubBackend.dialogMessages(), notice));

        JsonObject changed = new JsonObject();
        changed.addProperty("adminNotice", "Offices close early on Friday.");
        // Changing the notice on the stub makes it new, so a further launch is expected to show it
        // once.
        StubBackend.post("stub/admin", "content", changed.toString());
        // The finally block puts the seeded notice back on the stub even if the wait fails, so
        // later tests see the original text.
        try {
            startHome();
            StubBackend.waitFor(() -> StubBackend.dialogMessages().contains("Offices close early on Friday."));
        } finally {
            changed.addProperty("adminNotice", notice);
            StubBackend.post("stub/admin", "content", changed.toString());
        }
    }

    @Test
    public void adsStepForwardAndBackAndEveryTenSeconds() {
        Main main = startHome();
        // The seed needs at least two ads, or get(1) throws.
        JsonArray ads = seed.getAsJsonArray("ads");
        String first = ads.get(0).getAsJsonObject().get("title").getAsString();
        String second = ads.get(1).getAsJsonObject().get("title").getAsString();
        String last = ads.get(ads.size() - 1).getAsJsonObject().get("title").getAsString();
        assertEquals(View.VISIBLE, main.findViewById(R.id.addBody).getVisibility());
        assertEquals(first, text(main, R.id.adTitle));

        // The ad step is 10 seconds counted from the end of startHome: after 9 seconds the first
        // ad is still shown, and after one more second the second ad is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(first, text(main, R.id.adTitle));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(second, text(main, R.id.adTitle));

        // Previous from the second ad returns to the first, previous from the first wraps round to
        // the last, and next from the last wraps round to the first. idle() runs the work posted
        // by each click before the title is read.
        main.findViewById(R.id.adPrevious).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, text(main, R.id.adTitle));
        main.findViewById(R.id.adPrevious).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(last, text(main, R.id.adTitle));
        main.findViewById(R.id.adNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, text(main, R.id.adTitle));
    }

    @Test
    public void theLicenceRefusalClosesTheApp() {
        Main main = startHome();
        // The licence dialog is found by its message text; get() throws NoSuchElementException if
        // no such dialog was shown.
        AlertDialog licence = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> LICENCE.equals(StubBackend.message(d))).findFirst().get();
        assertTrue(licence.isShowing());
        // Pressing the positive button of the licence dialog is expected to finish Main once the
        // posted work has run.
        licence.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void prayerTimesAreShownInTwelveHours() {
        // Examples: "05:42" stays in the morning, "19:05" becomes "07:05 PM", "12:30" (noon) is
        // PM, and an input that is not a time, such as "soon", is returned unchanged.
        assertEquals("05:42 AM", HomeFragment.convertTo12HourFormat("05:42"));
        assertEquals("07:05 PM", HomeFragment.convertTo12HourFormat("19:05"));
        assertEquals("12:30 PM", HomeFragment.convertTo12HourFormat("12:30"));
        assertEquals("soon", HomeFragment.convertTo12HourFormat("soon"));
    }
}
