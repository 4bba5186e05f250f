/*
 * Posts the logged-in user's id to the profile sync endpoint and the device's push token to the
 * token sync endpoint, and keeps that token in the app's private SharedPreferences. Both sync
 * methods build a Net whose lambda parses the reply with Global.gson. It turns every outcome into
 * a single call on an optional callback: a transport failure, an unreadable body, or a reply whose
 * success flag is false. Neither method calls back when it returns early because the user is
 * missing.
 */
package com.quaberel.mysg.Custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.DataClasses.CommonResponse;
import com.quaberel.mysg.DataClasses.SyncProfileResponse;
import com.quaberel.mysg.DataClasses.User;

public class AppHelper {
    public static void syncProfile(Auth auth, Global globalCore, final ProfileSyncCallback profileSyncCallback) {
        // Both checks are needed because isLoggedIn also requires a name and email, while getUser
        // only needs readable saved JSON. If either check fails the method returns before any Net
        // is created, so profileSyncCallback is never called.
        if(!auth.isLoggedIn() || auth.getUser() == null) {
            Log.d("MY_SG-LOG", "User is not logged in, tried to sync profile");
            return;
        }

        Net postNet = new Net(globalCore, (thread) -> {
            if (thread.success) {
                try {
                    // A body Gson cannot parse throws into the catch below and is reported as a
                    // failure, the same as a false success flag.
                    SyncProfileResponse syncProfileResponse = Global.gson.fromJson(thread.data, SyncProfileResponse.class);
                    if (syncProfileResponse.isSuccess()) {
                        Log.d("MY_SG-LOG", thread.data);

                        if(profileSyncCallback != null) {
                            // Only this path passes a User; every failure path passes null, so
                            // callers must check success before using the user.
                            profileSyncCallback.onSynced(true, syncProfileResponse.getUser());
                        }
                    } else {
                        Log.d("MY_SG-LOG", "Failed to sync profile");

                        if(profileSyncCallback != null) {
                            profileSyncCallback.onSynced(false, null);
                        }
                    }
                } catch (Exception e) {
                    Log.d("MY_SG-LOG", e.toString());

                    if(profileSyncCallback != null) {
                        profileSyncCallback.onSynced(false, null);
                    }
                }
            } else {
                Log.d("MY_SG-LOG", "Failed to sync profile");

                if(profileSyncCallback != null) {
                    profileSyncCallback.onSynced(false, null);
                }
            }
        });

        // The id is an int, so it is joined without escaping, unlike the token in syncToken; an id
        // of 42 gives user=42.
        String params = "user=" + auth.getUser().getId();
        postNet.post(Server.profile_SyncPoint, params);
    }

    /**
     * Returns null until a token has been saved; the file name and key must match
     * saveTokenToSharedPreferences.
     */
    public static String getSavedFCMtoken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MYSGPrefs", Context.MODE_PRIVATE);

        return sharedPreferences.getString("FCM_TOKEN", null);
    }

    public static void saveTokenToSharedPreferences(String token, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MYSGPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("FCM_TOKEN", token);
        // apply returns without a result and updates the in-memory preferences at once, so
        // getSavedFCMtoken right after sees the new token.
        editor.apply();
    }

    public static void syncToken(String token, User user, Global globalCore, TokenSyncCallback tokenSyncCallback) {
        // Only a null user is rejected; login state is not checked here, and the callback is not
        // called on this early return.
        if(user == null) {
            Log.d("MY_SG-LOG", "User is null or not logged in");
            return;
        }

        Net postNet = new Net(globalCore, (thread) -> {
            if (thread.success) {
                try {
                    CommonResponse commonResponse = Global.gson.fromJson(thread.data, CommonResponse.class);
                    if (!commonResponse.isSuccess()) {
                        Log.d("MY_SG-LOG", "Failed to sync FCM token");
                    } else {
                        Log.d("MY_SG-LOG", "FCM token synced successfully");
                    }

                    if(tokenSyncCallback != null) {
                        // The parsed success flag is passed straight through, so both a
                        // server-side rejection and an acceptance reach the callback through this
                        // one call.
                        tokenSyncCallback.onTokenSynced(commonResponse.isSuccess());
                    }
                } catch (Exception e) {
                    Log.d("MY_SG-LOG", e.toString());
                    if(tokenSyncCallback != null) {
                        tokenSyncCallback.onTokenSynced(false);
                    }
                }
            } else {
                Log.d("MY_SG-LOG", "Failed to sync FCM token");
                if(tokenSyncCallback != null) {
                    tokenSyncCallback.onTokenSynced(false);
                }
            }
        });

        // The token goes through Global.makeUrlSafe before it is joined into the form-style body,
        // where an unescaped & or = would break the field layout.
        String urlSafeToken = Global.makeUrlSafe(token);
        String params = "token=" + urlSafeToken + "&user=" + user.getId();

        postNet.post(Server.fcm_SyncPoint, params);
    }

    /**
     * success false always comes with a null user.
     */
    public interface ProfileSyncCallback {
        void onSynced(boolean success, User user);
    }

    public interface TokenSyncCallback {
        void onTokenSynced(boolean success);
    }
}
