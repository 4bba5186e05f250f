/*
 * Bundles one screen's Activity and Context with helpers that screens share. Instance methods that
 * touch views post to the UI thread through ui, so toast and restartApp may be called from a
 * network thread. The settings database handler is created on first request and then reused by
 * this Global. Static helpers cover the shared Gson, form encoding, the saved language and its
 * locale, opening links, the clipboard and a connectivity check, and need only a Context.
 */
package com.quaberel.mysg.Core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.quaberel.mysg.Main;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * What every screen shares: its activity and context, the settings database, UI-thread posting,
 * messages, restarting the app, the language and push topics.
 */
public class Global {
    /**
     * One Gson instance used across the app to parse server answers.
     */
    public static final Gson gson = new Gson();
    /**
     * SharedPreferences file and key for the chosen language, kept apart from the SQLite settings.
     */
    private static final String PREFS = "MYSGPrefs";
    private static final String LANGUAGE = "language";

    private final Activity activity;
    private final Context context;
    private DBHandler dbHandler;

    public Global(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Created lazily on the first call and reused after, so each Global holds at most one
     * DBHandler.
     */
    public DBHandler getDbHandler() {
        if (dbHandler == null) {
            dbHandler = new DBHandler(context);
        }
        return dbHandler;
    }

    /**
     * Runs runnable on the activity's UI thread; when the caller is already on it, the runnable
     * runs at once instead of being queued.
     */
    public void ui(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    /**
     * Shows message in a Snackbar on view; duration is a Snackbar duration.
     */
    public void toast(View view, String message, int duration) {
        // A null message is shown as empty text instead of reaching Snackbar as null.
        ui(() -> Snackbar.make(view, message == null ? "" : message, duration).show());
    }

    /**
     * Starts Main afresh in a new task and finishes this activity.
     */
    public void restartApp() {
        ui(() -> {
            Intent intent = new Intent(activity, Main.class);
            // NEW_TASK with CLEAR_TASK drops every activity of the old task, so Back cannot return
            // to the screen that restarted.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        });
    }

    /**
     * Firebase Messaging subscribes asynchronously; the outcome is not checked here.
     */
    public void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public void unsubscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

    /**
     * Encodes a value for a form body; null gives an empty value.
     */
    public static String makeUrlSafe(String value) {
        if (value == null) {
            return "";
        }
        try {
            // Spaces become plus signs and reserved characters percent escapes; for example "a
            // b&c" becomes "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Reached only if UTF-8 were unsupported; the value then goes out unencoded.
            return value;
        }
    }

    public static String getSavedLanguage(Context context) {
        // Falls back to "en" when no language has been saved.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(LANGUAGE, "en");
    }

    /**
     * Saves the language and applies it to the context's resources.
     */
    public static void setAppLocale(Context context, String language) {
        // apply writes in the background, but the new value is visible to getSavedLanguage at
        // once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(LANGUAGE, language).apply();
        Locale locale = new Locale(language);
        // Changes the default locale for the whole process, which also affects locale-dependent
        // formatting elsewhere.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Works on a copy of the current configuration and pushes it back; views already on screen
        // keep their old text until recreated.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void openLinkInBrowser(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets a non-activity context start the browser; a failure such as no app to
            // open the link is logged, not thrown.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.d("MY_SG-LOG", e.toString());
        }
    }

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
