/*
 * Settings screen with a language spinner, three notification toggles shown only to logged-in
 * users, and the app version label. Choosing a language saves the locale and restarts the app.
 * Each toggle sends its new on or off value through Auth.updateSettings, and only on success
 * stores the flag on the saved user and subscribes or unsubscribes the matching messaging topic:
 * gold, job or salat. Initial states are set before listeners are attached, and the spinner also
 * skips its first selection event, so building the screen sends no request and causes no restart.
 */
package com.quaberel.mysg.ui.settings;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.quaberel.mysg.Core.DBHandler;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.DataClasses.User;
import com.quaberel.mysg.databinding.FragmentSettingsBinding;

public class SettingsFragment extends Fragment {

    FragmentSettingsBinding binding;
    Global global;
    DBHandler db;
    Auth auth;
    /**
     * False until the spinner's first onItemSelected call, which happens on setup, not from a
     * user's pick.
     */
    boolean langInit = false;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        global = new Global(getActivity(), getContext());
        db = global.getDbHandler();
        binding = FragmentSettingsBinding.inflate(inflater, container, false);

        auth = new Auth(db);

        // en selects item 0 and bn item 1; any other saved value leaves the spinner at its layout
        // default.
        String lang = Global.getSavedLanguage(global.getContext());
        if(lang.equals("en")){
            binding.languageSpinner.setSelection(0);
        }else if(lang.equals("bn")){
            binding.languageSpinner.setSelection(1);
        }

        binding.languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignore the selection event fired when the spinner is first set up
                if(!langInit){
                    langInit = true;
                    return;
                }

                // Position 0 maps to en; every other position maps to bn.
                if(position == 0){
                    Global.setAppLocale(global.getContext(), "en");
                }else{
                    Global.setAppLocale(global.getContext(), "bn");
                }
                // The restart is what makes the newly saved locale take effect across the app.
                global.restartApp();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if (auth.isLoggedIn()) {
            binding.goldNotificationSetting.setVisibility(View.VISIBLE);
            binding.salatPushSetting.setVisibility(View.VISIBLE);
            binding.jobNotificationSetting.setVisibility(View.VISIBLE);

            // Checked before the listener is attached, so setting the stored state does not send
            // an update.
            binding.goldNotificationToggle.setChecked(auth.getUser().isGoldPush());
            binding.goldNotificationToggle.setOnCheckedChangeListener((buttonView, isChecked) -> Auth.updateSettings(auth, global, Auth.SETTING_GOLD_PUSH, (isChecked ? Auth.SETTING_VALUE_ON : Auth.SETTING_VALUE_OFF), new Auth.SettingsCallback() {
                @Override
                public void onSuccess() {
                    // The user is read again from auth and saved with only this one flag changed.
                    User user = auth.getUser();
                    user.setGoldPush(isChecked);
                    auth.saveLogin(user);

                    if (isChecked) {
                        global.subscribeToTopic("gold");
                    } else {
                        global.unsubscribeToTopic("gold");
                    }
                }

                @Override
                public void onError(String error) {
                    // The error text is shown as a snackbar through global.toast on the UI thread,
                    // and also logged.
                    global.getActivity().runOnUiThread(() -> global.toast(binding.getRoot(), error, Snackbar.LENGTH_SHORT));
                    Log.d("MY_SG-LOG", error);
                }
            }));

            // Same pattern as the gold toggle, for the job flag and the job topic.
            binding.jobNotificationToggle.setChecked(auth.getUser().isFcmJobPush());
            binding.jobNotificationToggle.setOnCheckedChangeListener((buttonView, isChecked) -> Auth.updateSettings(auth, global, Auth.SETTING_FCM_JOB_PUSH, (isChecked ? Auth.SETTING_VALUE_ON : Auth.SETTING_VALUE_OFF), new Auth.SettingsCallback() {
                @Override
                public void onSuccess() {
                    User user = auth.getUser();
                    user.setFcmJobPush(isChecked);
                    auth.saveLogin(user);

                    if (isChecked) {
                        global.subscribeToTopic("job");
                    } else {
                        global.unsubscribeToTopic("job");
                    }
                }

                @Override
                public void onError(String error) {
                    global.getActivity().runOnUiThread(() -> global.toast(binding.getRoot(), error, Snackbar.LENGTH_SHORT));
                    Log.d("MY_SG-LOG", error);
                }
            }));


            // Same pattern again, for the salat flag and the salat topic.
            binding.salatNotificationToggle.setChecked(auth.getUser().isSalatPush());
            binding.salatNotificationToggle.setOnCheckedChangeListener((buttonView, isChecked) -> Auth.updateSettings(auth, global, Auth.SETTING_SALAT_PUSH, (isChecked ? Auth.SETTING_VALUE_ON : Auth.SETTING_VALUE_OFF), new Auth.SettingsCallback() {
                @Override
                public void onSuccess() {
                    User user = auth.getUser();
                    user.setSalatPush(isChecked);
                    auth.saveLogin(user);

                    if (isChecked) {
                        global.subscribeToTopic("salat");
                    } else {
                        global.unsubscribeToTopic("salat");
                    }
                }

                @Override
                public void onError(String error) {
                    global.getActivity().runOnUiThread(() -> global.toast(binding.getRoot(), error, Snackbar.LENGTH_SHORT));
                    Log.d("MY_SG-LOG", error);
                }
            }));
        }

        try {
            // If the package lookup fails, only a log line is written and the version label keeps
            // its layout text.
            PackageInfo pInfo = global.getActivity().getPackageManager().getPackageInfo(global.getActivity().getPackageName(), 0);


            binding.version.setText("v" + pInfo.versionName);
        } catch (Exception e) {
            Log.d("MY_SG-LOG", "PackageInfo Error: " + e.getMessage());
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released here so the destroyed view is not held by this fragment.
        binding = null;
    }
}
