/*
 * Shows the app's home screen: a navigation drawer of top-level pages, a drawer header filled from
 * the cached profile, and an options menu for login, logout, profile editing, account deletion and
 * exit. On creation it applies the saved language, builds the shared Global, DBHandler and Auth
 * objects, and reads the cached profile JSON into the header. If a user is logged in, it pushes
 * any pending push token and re-syncs the profile. A successful profile sync saves the login,
 * updates topic subscriptions, and can open the profile setup or email verification screens. On
 * Android 13 and later it also asks for notification permission.
 */
package com.quaberel.mysg;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.quaberel.mysg.Core.DBHandler;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Custom.AppHelper;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.CacheKeys;
import com.quaberel.mysg.DataClasses.User;
import com.quaberel.mysg.databinding.ActivityMainBinding;

import java.util.Objects;

public class Main extends AppCompatActivity {
    /**
     * Both permission requests below use this code, and onRequestPermissionsResult checks it to
     * pick out the notification reply.
     */
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 101;
    ActivityMainBinding binding;
    Bundle intentData;
    private Auth auth;
    private Global global;
    /**
     * Lists the seven top-level drawer destinations; onSupportNavigateUp reuses it, so on these
     * pages the toolbar shows the drawer icon rather than an Up arrow.
     */
    private AppBarConfiguration mAppBarConfiguration;
    private DBHandler db;
    /**
     * Set at the end of drawer setup in onCreate and handed out by getNavController; it is null
     * before that point.
     */
    private NavController navController;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set app locale
        String appLanguage = Global.getSavedLanguage(this);
        // Runs before the binding is inflated, so the saved language is applied before any view is
        // built.
        Global.setAppLocale(this, appLanguage);

        intentData = getIntent().getExtras();
        // This activity is passed as both context and activity; later callbacks reach it again
        // through global.getActivity() to start screens and to get back onto the UI thread.
        global = new Global(this, this);
        db = global.getDbHandler();
        auth = new Auth(db);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.grey4));

        setSupportActionBar(binding.appBarHome.toolbar);
        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;

        View headerView = navigationView.getHeaderView(0);
        TextView navUserName = headerView.findViewById(R.id.userName);
        TextView navUserEmail = headerView.findViewById(R.id.userEmail);

        Button loginButton = headerView.findViewById(R.id.loginButton);
        loginButton.setOnClickListener(view -> {
            Intent intent = new Intent(global.getActivity(), Login.class);
            startActivity(intent);
        });

        // The cached profile is a JSON string under CacheKeys.profile, and logout overwrites it. A
        // value that fails to parse is only logged, which leaves the default header and the login
        // button in place.
        String stringUser = db.getSettings(CacheKeys.profile);
        if (stringUser != null) {
            try {
                // Parse the JSON string to a User object
                User user = Global.gson.fromJson(stringUser, User.class);

                // Display user information in the navigation view
                if (user.getName() != null) navUserName.setText(user.getName());
                if (user.getEmail() != null) navUserEmail.setText(user.getEmail());

                // Reached only after parsing succeeds, so the login button stays visible when
                // there is no cached profile or it is unreadable.
                loginButton.setVisibility(View.GONE);
            } catch (Exception e) {
                Log.d("MY_SG-LOG", e.toString());
            }
        }
        // Both syncs run only for a logged-in user; without a login the screen works from the
        // cache alone.
        if (auth.isLoggedIn()) {
            // sync saved push token
            String pendingFcmToken = AppHelper.getSavedFCMtoken(this);
            // Sends a token saved earlier to the server for this user; the callback is null, so
            // the outcome is not checked.
            if (pendingFcmToken != null) AppHelper.syncToken(pendingFcmToken, auth.getUser(), global, null);

            // sync profile
            AppHelper.syncProfile(auth, global, (success, user) -> {
                if (success) {
                    auth.saveLogin(user);
                    updateNotificationTopics(user);
                    if (!user.isProfileSetup()) {
                        startActivity(new Intent(global.getActivity(), ProfileSetup.class));
                    }
                    Log.d("MY_SG-LOG", "Profile synced successfully.");

                    // verify email
                    if (!user.isEmailVerified()) {
                        startActivity(new Intent(global.getActivity(), EmailVerification.class));
                    }
                } else{
                    global.getActivity().runOnUiThread(() -> {
                        global.toast(binding.getRoot(), getString(R.string.failed_to_sync_profile), Snackbar.LENGTH_LONG);
                    });
                }
            });

        }
        // Top-level destinations of the drawer
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_posts, R.id.nav_rates, R.id.nav_time_card, R.id.nav_about,
                R.id.nav_contact, R.id.nav_settings).setOpenableLayout(drawer).build();
        // This local shadows the field and is copied into it once the drawer is wired.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_home);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        this.navController = navController;

        // This replaces the item listener that setupWithNavController installed, so selection and
        // drawer closing are handled here. For example, tapping Posts while Posts is showing pops
        // that entry (inclusive) and then navigates again, which gives a fresh Posts page instead
        // of a second copy on the stack.
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            // if it is already opened, pop it before navigating to it again
            if (Objects.requireNonNull(navController.getCurrentDestination()).getId() == menuItem.getItemId()) {
                navController.popBackStack(menuItem.getItemId(), true);
            }
            navController.navigate(menuItem.getItemId());

            // close the drawer after a short delay
            new Handler().postDelayed(() -> {
                drawer.closeDrawer(GravityCompat.START);
            }, 400);

            // Returning true marks the tapped item as handled and selected.
            return true;
        });

        // Request notification permission on first screen load
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // After a refusal the rationale dialog below asks instead, and its Grant requests.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        NOTIFICATION_PERMISSION_REQUEST_CODE);
            }
            // This is true only after the user has refused at least once; the request above is
            // skipped in that case.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                new AlertDialog.Builder(this)
                        .setTitle("Notification Permission Required")
                        .setMessage("This app needs notification permission to keep you updated with important information.")
                        .setPositiveButton("Grant", (dialog, which) -> {
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                                    NOTIFICATION_PERMISSION_REQUEST_CODE);
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
            }
        }
    }
    public NavController getNavController(){
        return navController;
    }

    /**
     * Each of the three preferences controls one topic. The explicit unsubscribe means a
     * preference turned off on the server drops that topic on the next successful sync.
     */
    private void updateNotificationTopics(User user) {
        // Subscribe to or unsubscribe from topics based on preferences
        if (user.isFcmJobPush()) {
            global.subscribeToTopic("job");
        } else {
            global.unsubscribeToTopic("job");
        }

        if (user.isSalatPush()) {
            global.subscribeToTopic("salat");
        } else {
            global.unsubscribeToTopic("salat");
        }

        if (user.isGoldPush()) {
            global.subscribeToTopic("gold");
        } else {
            global.unsubscribeToTopic("gold");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, as when the request is interrupted, counts as denied.
            // Either way the result is only logged.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("Permissions", "Notification permission granted.");
            } else {
                Log.w("Permissions", "Notification permission denied.");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        MenuItem loginMenuItem = menu.findItem(R.id.login);
        MenuItem deleteUserAccount = menu.findItem(R.id.deleteUserAccount);
        MenuItem editProfile = menu.findItem(R.id.editProfile);

        // The logout title and the two account items are changed only here, so a logged-out user
        // gets the menu resource as it is.
        if (auth.isLoggedIn()) {
            loginMenuItem.setTitle(ContextCompat.getString(this, R.string.logout));
            deleteUserAccount.setVisible(true);
            editProfile.setVisible(true);
        }

        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        @NonNull NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_home);
        // navigateUp opens the drawer on a top-level destination and pops back otherwise. It falls
        // back to super only when neither applies.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The same menu item means logout when logged in and login otherwise, matching the title
        // set in onCreateOptionsMenu.
        if (id == R.id.login) {
            if (auth.isLoggedIn()) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.logout_confirmation)
                        .setMessage(R.string.are_you_sure_you_want_to_logout)
                        .setPositiveButton(R.string.yes, (dialog, which) -> {
                            global.toast(binding.getRoot(), getString(R.string.logging_out), Snackbar.LENGTH_LONG);
                            // Logout first sends the string "NULL" as this user's push token. Only
                            // if that succeeds is the cached profile overwritten and the app
                            // restarted. On failure the user stays logged in and sees a snackbar.
                            AppHelper.syncToken("NULL", auth.getUser(), global, (success) -> {
                                if (!success) {
                                    global.getActivity().runOnUiThread(() -> {
                                        global.toast(binding.getRoot(), getString(R.string.failed_to_logout), Snackbar.LENGTH_LONG);
                                    });
                                } else {
                                    global.getActivity().runOnUiThread(() -> {
                                        db.addSetting(CacheKeys.profile, "");
                                        global.restartApp();
                                    });
                                }
                            });
                        })
                        .setNegativeButton(R.string.no, null)
                        .show();
            }else {
                Intent intent = new Intent(global.getActivity(), Login.class);
                startActivity(intent);
            }
        } else if (id == R.id.exit) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.exit_app)
                    .setMessage(R.string.are_you_sure_you_want_exit_the_app)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        finish();
                        // finish alone would leave the process alive; System.exit(0) ends it right
                        // after.
                        System.exit(0);
                    })
                    .setNegativeButton(R.string.no, null)
                    .show();
        } else if (id == R.id.deleteUserAccount) {
            startActivity(new Intent(this, DeleteAccount.class));
        } else if (id == R.id.editProfile) {
            startActivity(new Intent(global.getActivity(), EditProfile.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
