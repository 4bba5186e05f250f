/*
 * Sign-up screen: checks the three fields and the policy box, posts them as a form to the sign-up
 * endpoint through Net, and on a successful answer saves the returned user through Auth and
 * restarts the app. The Net callback runs on the request thread, so UI changes there go through
 * runOnUiThread or Global, whose toast and restartApp post to the UI thread. The button is
 * disabled while a request is in flight.
 */
package com.quaberel.mysg;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.SignupResponse;
import com.quaberel.mysg.databinding.ActivitySignupBinding;

/**
 * Creates an account with name, email and password once the privacy policy is accepted, then
 * saves the returned user and restarts the app, as Login does.
 */
public class Signup extends AppCompatActivity {

    /**
     * Set in onCreate before any listener is attached; the listeners and the Net callback read it.
     */
    private ActivitySignupBinding binding;
    Global global;
    Auth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The activity serves as both the Activity and the Context.
        global = new Global(this, this);

        //initialize authentication
        auth = new Auth(global.getDbHandler());

        binding.signupButton.setOnClickListener(v -> {
            // every empty field is marked, not only the first
            boolean nameValid = isFilled(binding.nameInput, binding.nameInputLayout);
            boolean emailValid = isFilled(binding.emailInput, binding.emailInputLayout);
            boolean passwordValid = isFilled(binding.passwordInput, binding.passwordInputLayout);
            // One message covers any empty field; the policy box is checked only after all fields
            // pass.
            if (!nameValid || !emailValid || !passwordValid) {
                global.toast(binding.getRoot(), getString(R.string.check_all_the_information), Snackbar.LENGTH_SHORT);
                return;
            }
            if (!binding.policyCheckBox.isChecked()) {
                global.toast(binding.getRoot(), getString(R.string.you_must_accept_our_privacy_policy), Snackbar.LENGTH_SHORT);
                return;
            }

            // Disabled until the answer arrives, which keeps a second tap from sending a duplicate
            // sign-up.
            binding.signupButton.setEnabled(false);
            binding.signupButton.setText(R.string.creating_account);

            // Values are sent as typed, untrimmed, although isFilled trims when checking; each is
            // form-encoded with makeUrlSafe when the body is built, so an & or = in a password
            // cannot break the field split.
            String name = binding.nameInput.getText().toString();
            String email = binding.emailInput.getText().toString();
            String password = binding.passwordInput.getText().toString();

            // Send sign-up request to the server
            new Net(global, response -> {
                // Restores the button on every outcome, posted first so it happens even when
                // parsing fails below.
                runOnUiThread(() -> {
                    binding.signupButton.setText(R.string.create_account);
                    binding.signupButton.setEnabled(true);
                });
                if (response.success) {
                    try {
                        // Gson returns null for an empty body; the resulting NullPointerException
                        // is caught below and shown as the generic error.
                        SignupResponse signupResponse = Global.gson.fromJson(response.data, SignupResponse.class);

                        if (signupResponse.isSuccess()) {
                            // On success the restart replaces this screen; if saving fails the
                            // user is asked to log in instead.
                            if (auth.saveLogin(signupResponse.getUser())) {
                                global.restartApp();
                            } else {
                                global.toast(binding.getRoot(), getString(R.string.failed_to_save_login_info_please_try_logging_in), Snackbar.LENGTH_LONG);
                            }
                        }

                        // Shown for both success and failure whenever the server sends a message,
                        // so a rejection reason reaches the user.
                        if (signupResponse.getMessage() != null) {
                            global.toast(binding.getRoot(), signupResponse.getMessage(), Snackbar.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        global.toast(binding.getRoot(), getString(R.string.something_went_wrong_try_again), Snackbar.LENGTH_SHORT);
                        Log.e("MY_SG-LOG", e.toString());
                    }
                } else {
                    // Network error or non-2xx status, as reported by Net.
                    global.toast(binding.getRoot(), getString(R.string.something_went_wrong_try_again), Snackbar.LENGTH_SHORT);
                }
            }).post(Server.signUpEndpoint, "name=" + Global.makeUrlSafe(name) + "&email=" + Global.makeUrlSafe(email) + "&password=" + Global.makeUrlSafe(password));
        });

        binding.policy.setOnClickListener(v -> Global.openLinkInBrowser(this, Server.privacyPolicyURL));

        // Tapping anywhere in the policy row toggles the checkbox, while the policy link opens the
        // browser.
        binding.policyContainer.setOnClickListener(v -> binding.policyCheckBox.toggle());

        binding.backButton.setOnClickListener(v -> finish());
    }

    //helpers
    private boolean isFilled(TextInputEditText input, TextInputLayout layout) {
        // Whitespace-only text counts as empty; a filled field has its error cleared, so a
        // corrected field loses its mark.
        boolean filled = input.getText() != null && !input.getText().toString().trim().isEmpty();
        layout.setError(filled ? null : getString(R.string.field_error));
        return filled;
    }
}
