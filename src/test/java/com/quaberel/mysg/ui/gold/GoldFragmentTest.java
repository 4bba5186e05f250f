/*
 * Opens the rates destination against the stub and checks four cases. The first compares each card
 * with the seed's goldUpdates. The second checks that the refresh loader stops after a 500 answer.
 * The third leaves the screen before the answer without a crash. The fourth shows the empty state
 * after the stub's content is replaced through its admin path, then restores that content.
 */
package com.quaberel.mysg.ui.gold;

import static com.quaberel.mysg.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaberel.mysg.Main;
import com.quaberel.mysg.R;
import com.quaberel.mysg.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoldFragmentTest {
    private Main main;

    @Before
    public void server() {
        StubBackend.start();
    }

    /**
     * A hidden loading view marks the load as finished, whether it succeeded or failed; it is
     * null-checked because the fragment may not be inflated yet.
     */
    private ViewGroup openRates() {
        main = StubBackend.open(R.id.nav_rates);
        waitFor(() -> main.findViewById(R.id.loading) != null && main.findViewById(R.id.loading).getVisibility() == View.GONE);
        return main.findViewById(R.id.list);
    }

    private static int icon(View card) {
        // The shadow gives the resource id the icon's drawable was created from, so it can be
        // compared with R.drawable.dollar.
        return shadowOf(((ImageView) card.findViewById(R.id.rateIcon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ratesShowAsCardsWithTheDollarIconForDollarRates() {
        JsonArray rates = StubBackend.seed().getAsJsonArray("goldUpdates");
        ViewGroup list = openRates();
        // Cards are matched to rates by index, so they must appear in the seed's order.
        waitFor(() -> list.getChildCount() == rates.size());
        for (int i = 0; i < rates.size(); i++) {
            JsonObject rate = rates.get(i).getAsJsonObject();
            View card = list.getChildAt(i);
            assertEquals(rate.get("rate").getAsString(), ((TextView) card.findViewById(R.id.rate)).getText().toString());
            assertEquals("Last updated: " + rate.get("update_time").getAsString(), ((TextView) card.findViewById(R.id.rateTime)).getText().toString());
            if (rate.get("type").getAsString().equals("DOLLAR")) {
                assertEquals(R.drawable.dollar, icon(card));
            } else {
                assertNotEquals(R.drawable.dollar, icon(card));
            }
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.scroll).getVisibility());
    }

    @Test
    public void aFailedLoadStopsTheLoader() {
        // The next goldUpdates.php request is sent through a proxy that replies 500 with an empty
        // body.
        StubBackend.answer("goldUpdates.php", 500, "");
        openRates();
        // The SwipeRefreshLayout sits two levels above the scroll view, and it must not be left
        // spinning.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.scroll).getParent().getParent()).isRefreshing());
    }

    @Test
    public void ratesLeftBeforeTheirAnswerAreQuiet() {
        StubBackend.leaveBeforeTheAnswer("goldUpdates.php", () -> StubBackend.open(R.id.nav_rates));
    }

    @Test
    public void noRatesShowTheEmptyState() {
        // Keeps the stub's current rates before replacing them, because one stub serves the whole
        // run and later tests expect the seed.
        String seed = StubBackend.post("api/goldUpdates.php");
        // The admin path replaces goldUpdates with an empty array, so the screen gets no rates.
        StubBackend.post("stub/admin", "content", "{\"goldUpdates\": []}");
        try {
            ViewGroup list = openRates();
            waitFor(() -> main.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, list.getVisibility());
        } finally {
            JsonObject restore = new JsonObject();
            // goldUpdates.php lists the rates under "updates", while the admin content takes them
            // under "goldUpdates", so the array is moved to that key.
            restore.add("goldUpdates", new Gson().fromJson(seed, JsonObject.class).get("updates"));
            StubBackend.post("stub/admin", "content", restore.toString());
        }
    }
}
