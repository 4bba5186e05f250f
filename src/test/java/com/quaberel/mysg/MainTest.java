/*
 * Starts Main against the stub backend and checks its first screen. The drawer must list its seven
 * destinations in order, Home must be the current destination and title, and the toolbar menu must
 * be in its logged-out state.
 */
package com.quaberel.mysg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void server() {
        // start clears the crashes and snackbar queue left by earlier tests and makes sure the app
        // points at the stub.
        StubBackend.start();
    }

    @Test
    public void startsOnHomeWithTheDrawerAndALoggedOutMenu() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Waits until two dialogs have been shown, so startup work has settled before the menus
        // are read.
        StubBackend.waitFor(() -> StubBackend.dialogMessages().size() == 2);

        Menu drawer = main.binding.navView.getMenu();
        int[] ids = new int[drawer.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = drawer.getItem(i).getItemId();
        }
        assertArrayEquals(new int[]{R.id.nav_home, R.id.nav_posts, R.id.nav_rates, R.id.nav_time_card,
                R.id.nav_about, R.id.nav_contact, R.id.nav_settings}, ids);
        assertEquals(R.id.nav_home, main.getNavController().getCurrentDestination().getId());
        assertEquals("Home", main.getSupportActionBar().getTitle());

        Menu options = main.binding.appBarHome.toolbar.getMenu();
        assertEquals("Login", options.findItem(R.id.login).getTitle());
        // While logged out, profile editing and account deletion are hidden, while Exit stays
        // visible.
        assertFalse(options.findItem(R.id.editProfile).isVisible());
        assertFalse(options.findItem(R.id.deleteUserAccount).isVisible());
        assertTrue(options.findItem(R.id.exit).isVisible());
    }
}
