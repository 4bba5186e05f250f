/*
 * Asks the user to confirm, then sends the account id to the delete endpoint and, when the reply
 * reports success, empties the cached profile and restarts the app. A user who is not logged in is
 * sent to the login screen instead. A refusal from the server shows the server's message, while a
 * network or parse failure shows a generic retry text.
 */
package com.quaberel.mysg;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.quaberel.mysg.Core.DBHandler;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.CacheKeys;
import com.quaberel.mysg.Custom.Popup;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.CommonResponse;
import com.quaberel.mysg.databinding.ActivityDeleteAccountBinding;

public class DeleteAccount extends AppCompatActivity {

    ActivityDeleteAccountBinding binding;
    Auth auth;
    DBHandler db;
    Global global;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before the layout is inflated, so its strings come out in the
        // saved language.
        Global.setAppLocale(this, Global.getSavedLanguage(this));
        binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // set status bar color
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.danger));

        global = new Global(this, this);
        auth = new Auth(global.getDbHandler());
        db = global.getDbHandler();

        // Goes to Login and returns, so no listener is set up without a logged-in user.
        if (!auth.isLoggedIn()) {
            Toast.makeText(this, R.string.login_first, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(global.getActivity(), Login.class));
            finish();
            return;
        }

        binding.backButton.setOnClickListener(v -> finish());

        binding.delete.setOnClickListener(v -> {
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.delete_account_confirmation) // dialog title
                    .setMessage(R.string.are_you_sure_you_want_to_delete_your_account_all_your_data_will_be_deleted_this_action_cannot_be_undone)
                    .setPositiveButton(R.string.yes, (dialogInterface, i) -> { // if user confirms, delete their account
                        // The wait popup opens before the request is sent.
                        Popup.showPopUp(global.getContext(), getString(R.string.delete_account), getString(R.string.please_do_not_leave_the_app_we_are_deleting_you_account_data));

                        // The reply can arrive off the main thread, so every view change goes
                        // through global.ui. The body sends the id of the logged-in user from
                        // auth.getUser().
                        new Net(global, response -> {
                            if (response.success) {
                                try {
                                    final CommonResponse result = Global.gson.fromJson(response.data, CommonResponse.class);

                                    if (result.isSuccess()) {
                                        global.ui(() -> {
                                            // Runs only when the server reports success, so a
                                            // failed delete keeps the cached profile and the
                                            // session.
                                            db.addSetting(CacheKeys.profile, ""); // delete from cache

                                            global.restartApp(); // restart
                                        });
                                    } else {
                                        global.ui(() -> global.toast(binding.getRoot(), result.getMessage(), Snackbar.LENGTH_LONG));
                                    }
                                } catch (final Exception e) {
                                    global.ui(() -> global.toast(binding.getRoot(), getString(R.string.something_went_wrong_try_again), Snackbar.LENGTH_LONG));

                                }
                            } else {
                                global.ui(() -> global.toast(binding.getRoot(), getString(R.string.something_went_wrong_try_again), Snackbar.LENGTH_LONG));

                            }
                        }).post(Server.delAccountEndpoint, "id=" + auth.getUser().getId() + "&key=YOUR_API_KEY");

                    })
                    .setNegativeButton(R.string.no, null);
            dialog.show();
        });
    }

}
