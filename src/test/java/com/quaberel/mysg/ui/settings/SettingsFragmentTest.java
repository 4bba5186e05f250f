/*
 * Robolectric tests of the settings screen of Main against a stub backend. A logged-out user sees
 * no push toggles. For a logged-in user, each toggle must reach the stub, the locally saved login
 * and the matching FirebaseMessaging topic. An unreadable answer to a toggle shows an error
 * snackbar, and choosing the second language saves "bn" and restarts Main in Bengali. The default
 * locale is reset after every test.
 */
package com.quaberel.mysg.ui.settings;

import static com.quaberel.mysg.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.quaberel.mysg.Core.DBHandler;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.DataClasses.User;
import com.quaberel.mysg.Main;
import com.quaberel.mysg.R;
import com.quaberel.mysg.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private Main main;

    @Before
    public void server() {
        StubBackend.start();
    }

    @After
    public void english() {
        // Resetting the JVM default locale to US after every test keeps the English texts that
        // other tests compare against.
        Locale.setDefault(Locale.US);
    }

    private void openSettings() {
        main = StubBackend.open(R.id.nav_settings);
        // The version view existing marks the settings fragment as inflated.
        waitFor(() -> main.findViewById(R.id.version) != null);
    }

    @Test
    public void aLoggedOutUserSeesNoPushToggles() {
        openSettings();
        assertEquals(View.GONE, main.findViewById(R.id.goldNotificationSetting).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.salatPushSetting).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.jobNotificationSetting).getVisibility());
        assertEquals("v1.0", ((TextView) main.findViewById(R.id.version)).getText().toString());
    }

    /**
     * Clicks a toggle and waits until the topic's subscription matches the toggle's new checked
     * state. It then checks the flag both on the stub's stored copy of the user and on the login
     * saved through Auth and DBHandler. Because it compares with the current state, calling it a
     * second time checks the switch back off.
     */
    private void toggle(int id, String topic, Predicate<User> flag) {
        CompoundButton toggle = main.findViewById(id);
        toggle.performClick();
        waitFor(() -> FirebaseMessaging.getInstance().getTopics().contains(topic) == toggle.isChecked());
        Auth auth = new Auth(new DBHandler(RuntimeEnvironment.getApplication()));
        assertEquals(toggle.isChecked(), flag.test(StubBackend.stored(auth.getUser())));
        assertEquals("the saved login follows", toggle.isChecked(), flag.test(auth.getUser()));
    }

    @Test
    public void eachPushToggleIsSavedAndFollowedByItsTopic() {
        StubBackend.login("Listener");
        openSettings();
        assertEquals(View.VISIBLE, main.findViewById(R.id.goldNotificationSetting).getVisibility());
        // Each first call turns its toggle on, as the containsAll check after the three calls
        // shows.
        toggle(R.id.goldNotificationToggle, "gold", User::isGoldPush);
        toggle(R.id.salatNotificationToggle, "salat", User::isSalatPush);
        toggle(R.id.jobNotificationToggle, "job", User::isFcmJobPush);
        assertTrue(FirebaseMessaging.getInstance().getTopics().containsAll(java.util.Set.of("gold", "salat", "job")));
        // A second call on the gold toggle turns it off and removes the "gold" topic.
        toggle(R.id.goldNotificationToggle, "gold", User::isGoldPush);
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("gold"));
    }

    @Test
    public void anUnreadableAnswerToAToggleIsShownAsAnError() {
        StubBackend.login("Listener");
        openSettings();
        // The next changeSetting.php request is answered with status 200 but an empty body.
        StubBackend.answer("changeSetting.php", 200, "");
        main.findViewById(R.id.goldNotificationToggle).performClick();
        waitFor(() -> "Something went wrong, try again.".equals(StubBackend.snackbar(main)));
    }

    @Test
    public void choosingBengaliRestartsTheAppInBengali() {
        openSettings();
        ((Spinner) main.findViewById(R.id.languageSpinner)).setSelection(1);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(Main.class.getName(), restart.getComponent().getClassName());
        assertEquals("bn", Global.getSavedLanguage(main));

        // Main is built again from the restart intent; its action bar title and the first line of
        // its greeting must come out as the Bengali texts.
        Main bengali = Robolectric.buildActivity(Main.class, restart).setup().get();
        assertEquals("হোম", bengali.getSupportActionBar().getTitle());
        assertEquals("হ্যালো", ((TextView) bengali.findViewById(R.id.helloUser)).getText().toString().split("\n")[0]);
    }
}
