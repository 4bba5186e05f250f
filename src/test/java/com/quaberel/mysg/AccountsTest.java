/*
 * Robolectric tests that drive the account screens against StubBackend: login, password reset,
 * signup, profile setup and editing, email verification, account deletion and logout. They then
 * check both the UI and what was stored. Before each test, server calls StubBackend.start and
 * builds an Auth over a DBHandler on the test application. Each test builds real activities
 * through open, types into and clicks their views, and waits for later answers with waitFor. Auth
 * reads the local login state, so tests can compare it with the backend's records. Screens that
 * end a flow are checked with restarted, which expects Main to be started with the task cleared.
 */
package com.quaberel.mysg;

import static com.quaberel.mysg.StubBackend.snackbar;
import static com.quaberel.mysg.StubBackend.type;
import static com.quaberel.mysg.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.FirebaseMessaging;
import com.quaberel.mysg.Core.DBHandler;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.DataClasses.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Created again for each test after the backend starts, so it reads the login state that test
     * sets up.
     */
    private Auth auth;

    @Before
    public void server() {
        StubBackend.start();
        auth = new Auth(new DBHandler(RuntimeEnvironment.getApplication()));
    }

    /** Waits until the activity restarts the app, and answers the Main it starts. */
    private static Intent restarted(Activity activity) {
        // Peeking does not take the intent, so the wait leaves it for getNextStartedActivity to
        // take and check.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main.class.getName(), intent.getComponent().getClassName());
        // The clear-task flag means the restart replaces the whole back stack rather than stacking
        // Main on top of the old screen.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        return intent;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup moves the activity through create, start and resume, so its views are ready to
        // click.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Depth-first search for the first EditText. The instanceof test in the loop condition
        // makes any view that is not a ViewGroup end with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }


    @Test
    public void loginChecksItsFieldsAndThePasswordThenRestarts() {
        User user = StubBackend.signup("Karim");
        Login login = open(Login.class);
        // The first click has both fields empty, so the expected message comes from the field
        // check, not from a server answer.
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> "Check your email and password.".equals(snackbar(login)));

        type(login, R.id.emailInput, user.getEmail());
        type(login, R.id.passwordInput, "wrong");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> "Wrong email or password.".equals(snackbar(login)));
        // A rejected password must leave no login behind.
        assertFalse(auth.isLoggedIn());

        type(login, R.id.passwordInput, "secret");
        login.findViewById(R.id.loginButton).performClick();
        restarted(login);
        assertEquals(user.getId(), auth.getUser().getId());
    }

    @Test
    public void forgotPasswordAsksTheServerForAResetLink() {
        User user = StubBackend.signup("Jamal");
        Login login = open(Login.class);
        login.findViewById(R.id.forgotPassword).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's email field is found by walking its decor view for the first EditText.
        EditText email = editText(ask.getWindow().getDecorView());
        email.setText(user.getEmail());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> StubBackend.message(ShadowDialog.getLatestDialog()).startsWith("We sent a password reset link to " + user.getEmail()));
    }

    @Test
    public void signupNeedsThePolicyThenSavesTheNewUser() throws IOException {
        Signup signup = open(Signup.class);
        // nanoTime keeps the address unique across runs, so signup never collides with an account
        // already on the backend.
        String email = "nasir" + System.nanoTime() + "@example.com";
        type(signup, R.id.nameInput, "Nasir");
        type(signup, R.id.emailInput, email);
        type(signup, R.id.passwordInput, "secret");
        signup.findViewById(R.id.signupButton).performClick();
        waitFor(() -> "You must accept our privacy policy.".equals(snackbar(signup)));
        // the policy link opens a page that the server has
        signup.findViewById(R.id.policy).performClick();
        // The link's target is read from the started intent's data and fetched with
        // URL.openStream, which shows the backend serves the policy page.
        URL policy = new URL(shadowOf(signup).getNextStartedActivity().getDataString());
        assertTrue(new String(policy.openStream().readAllBytes(), StandardCharsets.UTF_8).startsWith("Privacy policy"));

        // Only after this click does the second signup attempt get past the policy check and
        // restart.
        signup.findViewById(R.id.policyContainer).performClick();
        signup.findViewById(R.id.signupButton).performClick();
        restarted(signup);
        assertEquals("Nasir", auth.getUser().getName());
        assertEquals(email, auth.getUser().getEmail());
    }

    @Test
    public void aStartWhileLoggedInSyncsTheProfileAndAsksForWhatIsMissing() {
        User user = StubBackend.login("Rafiq");
        // Turning salat_push on in the backend before Main opens lets the test see whether the
        // start copies the server profile into the local one.
        StubBackend.post("api/changeSetting.php", "user", Integer.toString(user.getId()), "setting", "salat_push", "value", "1");
        Main main = open(Main.class);
        Set<String> opened = new HashSet<>();
        // getNextStartedActivity removes each intent it returns, so every poll takes one start.
        // The set ignores order and repeats, and the wait ends once two different screens have
        // opened.
        waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent() != null) opened.add(next.getComponent().getClassName());
            return opened.size() == 2;
        });
        assertEquals(Set.of(ProfileSetup.class.getName(), EmailVerification.class.getName()), opened);
        assertTrue("the synced profile is saved", auth.getUser().isSalatPush());
        assertEquals(Set.of("salat"), FirebaseMessaging.getInstance().getTopics());

        Menu options = main.binding.appBarHome.toolbar.getMenu();
        assertEquals("Logout", options.findItem(R.id.login).getTitle());
        assertTrue(options.findItem(R.id.editProfile).isVisible());
        assertTrue(options.findItem(R.id.deleteUserAccount).isVisible());
    }

    @Test
    public void profileSetupSavesTheFieldsAndMarksTheProfileSetUp() {
        User user = StubBackend.login("Sohel");
        ProfileSetup setup = open(ProfileSetup.class);
        type(setup, R.id.addressInput, "Block 5, Jurong West");
        setup.findViewById(R.id.saveButton).performClick();
        // Filling only the address is refused at once with a toast, so no waitFor is needed here.
        assertEquals("Fill all the fields.", ShadowToast.getTextOfLatestToast());

        type(setup, R.id.whatsappInput, "+65 8123 4567");
        type(setup, R.id.companyInput, "Bright Builders");
        setup.findViewById(R.id.saveButton).performClick();
        restarted(setup);
        // stored reads the backend's copy, which shows the save reached the server and not just
        // local state.
        User stored = StubBackend.stored(user);
        assertTrue(stored.isProfileSetup());
        assertEquals("Bright Builders", stored.getCompany());
        assertTrue(auth.getUser().isProfileSetup());
    }

    @Test
    public void emailVerificationResendsTheLink() {
        User user = StubBackend.login("Habib");
        EmailVerification verification = open(EmailVerification.class);
        verification.findViewById(R.id.resendButton).performClick();
        waitFor(() -> ("We sent a verification link to " + user.getEmail() + ".").equals(snackbar(verification)));
        // A non-null last-sent value on the stored user shows the backend recorded the resend.
        assertNotNull(StubBackend.stored(user).getEmailLastSent());
    }

    @Test
    public void editProfileShowsAndSavesTheProfile() {
        // Opened before any login, the screen must finish right away.
        assertTrue("logged out, it closes", open(EditProfile.class).isFinishing());
        User user = StubBackend.login("Mizan");
        EditProfile edit = open(EditProfile.class);
        assertEquals(user.getEmail(), ((TextView) edit.findViewById(R.id.emailInput)).getText().toString());
        type(edit, R.id.nameInput, "Mizanur Rahman");
        type(edit, R.id.whatsappInput, "+65 9000 1111");
        edit.findViewById(R.id.saveButton).performClick();
        waitFor(() -> "Profile updated.".equals(snackbar(edit)));
        assertEquals("Mizanur Rahman", auth.getUser().getName());
        assertEquals("+65 9000 1111", StubBackend.stored(user).getWhatsapp());
    }

    @Test
    public void deleteAccountRemovesTheAccountAndTheLogin() {
        User user = StubBackend.login("Tanvir");
        DeleteAccount delete = open(DeleteAccount.class);
        delete.findViewById(R.id.delete).performClick();
        // confirm is called before restarted because the deletion goes ahead only after the dialog
        // raised by the click is answered.
        StubBackend.confirm();
        restarted(delete);
        assertFalse(auth.isLoggedIn());
        // A null stored record means the account was removed on the backend as well as locally.
        assertNull(StubBackend.stored(user));
    }

    @Test
    public void logoutFromTheMenuClearsTheLogin() {
        StubBackend.login("Arif");
        Main main = open(Main.class);
        // the start's profile sync answers first, and what it and the start opened is put aside
        StubBackend.waitForRequests();
        // restarted takes the first started intent, so any start left over from the sync would
        // fail its Main check.
        shadowOf(main).clearNextStartedActivities();
        main.onOptionsItemSelected(main.binding.appBarHome.toolbar.getMenu().findItem(R.id.login));
        StubBackend.confirm();
        restarted(main);
        assertFalse(auth.isLoggedIn());
    }
}
