/*
 * Checks that Auth counts a login only when the profile setting in DBHandler holds a readable user
 * with an email. The test saves that user, reads it back through both the same and a fresh Auth,
 * and then overwrites the setting with an empty or malformed value to get a logged-out state.
 */
package com.quaberel.mysg.Custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quaberel.mysg.Core.DBHandler;
import com.quaberel.mysg.DataClasses.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    /**
     * Both fields share one DBHandler, so a setting written straight through db is what auth reads
     * on its next call.
     */
    private final DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
    private final Auth auth = new Auth(db);

    @Test
    public void loginIsSavedAndClearedThroughTheSettings() {
        assertFalse(auth.isLoggedIn());
        assertNull(auth.getUser());

        User user = new User();
        user.setId(7);
        user.setName("Rahim");
        assertFalse("a user without an email is refused", auth.saveLogin(user));
        assertFalse(auth.isLoggedIn());

        user.setEmail("rahim@example.com");
        assertTrue(auth.saveLogin(user));
        assertTrue(auth.isLoggedIn());
        assertEquals(7, auth.getUser().getId());
        // A second Auth over a new DBHandler still finds the email, so the login lives in the
        // stored settings and not only in the first Auth object.
        assertEquals("rahim@example.com", new Auth(new DBHandler(RuntimeEnvironment.getApplication())).getUser().getEmail());

        // logging out overwrites the profile with an empty value
        db.addSetting(CacheKeys.profile, "");
        assertFalse(auth.isLoggedIn());
    }

    @Test
    public void anUnreadableProfileIsNotALogin() {
        db.addSetting(CacheKeys.profile, "{not json");
        assertFalse(auth.isLoggedIn());
        assertNull(auth.getUser());
    }
}
