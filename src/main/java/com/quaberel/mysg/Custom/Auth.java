/*
 * Keeps the signed-in user as Gson JSON in the DBHandler settings store under CacheKeys.profile,
 * and reads it back to answer who is logged in. saveLogin writes that entry, while getUser and
 * isLoggedIn each re-read and re-parse it on every call. updateSettings posts one named setting
 * for the stored user to the server and reports back through SettingsCallback. The SETTING_
 * constants supply the setting names and the on and off values.
 */
package com.quaberel.mysg.Custom;

import android.util.Log;

import com.quaberel.mysg.Core.DBHandler;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.DataClasses.CommonResponse;
import com.quaberel.mysg.DataClasses.User;
import com.quaberel.mysg.R;

public class Auth {
    /**
     * This is the only state; every member reaches the saved profile through it.
     */
    private DBHandler db;

    public static final String SETTING_FCM_JOB_PUSH = "fcm_job_push";
    public static final String SETTING_VALUE_ON = "1";
    public static final String SETTING_VALUE_OFF = "0";
    public static final String SETTING_SALAT_PUSH = "salat_push";
    public static final String SETTING_GOLD_PUSH = "gold_push";

    public Auth(DBHandler db) {
        this.db = db;
    }

    public User getUser() {
        // A parse error is logged and turned into null, so callers cannot tell a missing profile
        // from an unreadable one.
        String savedData = db.getSettings(CacheKeys.profile);

        User user;
        if(savedData != null) {
            try {
                user = Global.gson.fromJson(savedData, User.class);
            } catch (Exception e) {
                Log.d("MY_SG-LOG", e.toString());

                return null;
            }
        } else {
            return null;
        }

        return user;
    }

    public boolean saveLogin(User user) {
        // Name and email are required because isLoggedIn checks the same two fields; a user saved
        // without them would never count as logged in.
        if(user == null || user.getName() == null || user.getEmail() == null) {
            return false;
        }

        String userToString = Global.gson.toJson(user);

        db.addSetting(CacheKeys.profile, userToString);
        return true;
    }

    public boolean isLoggedIn() {
        String savedData = db.getSettings(CacheKeys.profile);

        if(savedData == null || savedData.isEmpty()) {
            return false;
        }

        try {
            User user = Global.gson.fromJson(savedData, User.class);
            // A stored profile can parse yet lack a name or email; that counts as logged out here,
            // while getUser still returns it.
            return user.getName() != null && user.getEmail() != null;
        } catch (Exception e) {
            Log.d("MY_SG-LOG", e.toString());
            return false;
        }
    }

    /**
     * Returns without calling back when auth is null or no user is stored. settingsCallback is
     * invoked without a null check on every reply path, so it must not be null.
     */
    public static void updateSettings(Auth auth, Global globalCore, String setting, String value, SettingsCallback settingsCallback) {
        if(auth == null) {
            return;
        }

        User user = auth.getUser();

        if(user == null) {
            return;
        }

        Net postNet = new Net(globalCore, (thread) -> {
            if(thread.success) {
                try {
                    CommonResponse commonResponse = Global.gson.fromJson(thread.data, CommonResponse.class);

                    if(commonResponse.isSuccess()) {
                        settingsCallback.onSuccess();
                    } else {
                        settingsCallback.onError(commonResponse.getMessage());
                        Log.d("MY_SG-LOG", commonResponse.getMessage());
                    }
                } catch (Exception e) {
                    // An empty or unreadable body is reported like any other failure.
                    settingsCallback.onError(globalCore.getContext().getString(R.string.something_went_wrong_try_again));
                    Log.d("MY_SG-LOG", e.toString());
                }
            } else {
                // On a failed request the raw thread.data is passed on as the error message.
                settingsCallback.onError(thread.data);
                Log.d("MY_SG-LOG", thread.data);
            }
        });

        // Both strings are escaped because they are joined into a form-style body next to the
        // numeric user id.
        setting = Global.makeUrlSafe(setting);
        value = Global.makeUrlSafe(value);

        String params = "setting=" + setting + "&value=" + value + "&user=" + user.getId();

        postNet.post(Server.settingsChangePoint, params);
    }

    public interface SettingsCallback {
        void onSuccess();
        void onError(String message);
    }
}
