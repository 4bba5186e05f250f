/*
 * Provides the email and password login screen. After both fields are checked, they are posted
 * URL-encoded to the login endpoint and the reply is parsed as a SignupResponse. On success, the
 * user is stored through Auth and the app restarts. The screen also opens Signup and offers a
 * forgot-password dialog, which posts the typed email and shows the server's reply in a dialog.
 * The login button is disabled and relabelled during the request and restored on the failure
 * paths.
 */
package com.quaberel.mysg;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.CommonResponse;
import com.quaberel.mysg.DataClasses.SignupResponse;
import com.quaberel.mysg.databinding.ActivityLoginBinding;

public class Login extends AppCompatActivity {

    private ActivityLoginBinding binding;
    Global global;
    /**
     * Auth is backed by the database handler from global; saveLogin writes the user that a
     * successful login returns.
     */
    Auth auth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        global = new Global(this, this);

        //initialize authentication
        auth = new Auth(global.getDbHandler());

        binding.loginButton.setOnClickListener(v ->{
            // Disabling the button blocks a second submit while a login request is pending.
            binding.loginButton.setEnabled(false);
            binding.loginButton.setText(R.string.logging_in);
            if(isAllFieldsValid()){
                // isAllFieldsValid has already rejected null text, so this repeats that check to
                // guard the getText() calls just below.
                if(binding.emailInput.getText() == null || binding.passwordInput.getText() == null){
                    binding.loginButton.setEnabled(true);
                    binding.loginButton.setText(R.string.login);
                    global.toast(binding.getRoot(), getString(R.string.check_all_login_the_information), Snackbar.LENGTH_SHORT);
                    return;
                }

                String email = binding.emailInput.getText().toString();
                String password = binding.passwordInput.getText().toString();

                // Send login request to the server
                new Net(global, response -> {
                    // success only means the request completed; the parsed SignupResponse decides
                    // whether the credentials were accepted.
                    if (response.success) {
                        try {
                            // Parse the JSON response
                            SignupResponse signupResponse = Global.gson.fromJson(response.data, SignupResponse.class);

                            // Check whether login succeeded
                            if (signupResponse.isSuccess()) {
                                // saveLogin returns whether the user was stored, and the app
                                // restarts only when it was, so after the restart the stored login
                                // is in place.
                                if (auth.saveLogin(signupResponse.getUser())) {
                                    global.restartApp();
                                } else {
                                    // The server accepted the login but storing it failed, so the
                                    // button comes back and the user is asked to log in again.
                                    runOnUiThread(() -> {
                                        binding.loginButton.setText(R.string.login);
                                        binding.loginButton.setEnabled(true);
                                    });
                                    global.toast(binding.getRoot(), getString(R.string.failed_to_save_login_info_please_try_logging_in), Snackbar.LENGTH_LONG);
                                }
                            }

                            // Every successful parse runs this reset, including a login the server
                            // rejected, where isSuccess() is false and the button must come back
                            // for a retry.
                            runOnUiThread(() -> {
                                binding.loginButton.setText(R.string.login);
                                binding.loginButton.setEnabled(true);
                            });

                            // The server's message is shown only when the reply includes one; a
                            // rejection without a message just restores the button.
                            if(signupResponse.getMessage()!=null){
                                global.toast(binding.getRoot(), signupResponse.getMessage(), Snackbar.LENGTH_SHORT);
                            }

                        } catch (Exception e) {
                            // Handle JSON parsing errors
                            runOnUiThread(() -> {
                                // This is also reached when the body is not valid JSON, or when it
                                // parses to null and isSuccess() throws; the exception is logged
                                // just below.
                                binding.loginButton.setText(R.string.login);
                                binding.loginButton.setEnabled(true);
                            });
                            global.toast(binding.getRoot(), getString(R.string.something_went_wrong_try_again), Snackbar.LENGTH_SHORT);
                            Log.e("MY_SG-LOG", e.toString());

                        }
                    } else {
                        // Handle server-side failure
                        runOnUiThread(() -> {
                            // The request itself failed, so the button is restored and a generic
                            // retry message is shown.
                            binding.loginButton.setText(R.string.login);
                            binding.loginButton.setEnabled(true);
                        });
                        global.toast(binding.getRoot(), getString(R.string.something_went_wrong_try_again), Snackbar.LENGTH_SHORT);
                    }
                }).post(Server.loginEndpoint, "email=" + Global.makeUrlSafe(email) + "&password=" + Global.makeUrlSafe(password));

            }else{
                binding.loginButton.setEnabled(true);
                binding.loginButton.setText(R.string.login);

                global.toast(binding.getRoot(), getString(R.string.check_all_login_the_information), Snackbar.LENGTH_SHORT);
            }
        });

        // Signup opens on top of this screen, so going back from it returns here.
        binding.signupText.setOnClickListener(v ->{
            Intent intent = new Intent(Login.this,Signup.class);
            startActivity(intent);
        });

        binding.backButton.setOnClickListener(v ->{
            finish();
        });

        // The dialog's single email input is built in code, not inflated from a layout.
        binding.forgotPassword.setOnClickListener(v->{
            // Create an AlertDialog Builder
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.forgot_password);

            // Add an EditText view to get user input
            final EditText input = new EditText(this);
            input.setHint(R.string.enter_your_email);
            input.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded));
            input.setTextColor(ContextCompat.getColor(this, R.color.black));
            input.setHintTextColor(ContextCompat.getColor(this, R.color.grey));
            // setPadding takes pixels: 65 on the left and right, 20 on top and none at the bottom.
            input.setPadding(65,20,65,0);
            // Requests an email-style keyboard for the input.
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            builder.setView(input);

            // Set up the buttons
            builder.setPositiveButton(R.string.submit, (dialog, which) -> {
                // Get the user input
                String email = input.getText().toString().trim();
                // The email is trimmed first, so input made only of spaces counts as empty and
                // sends no request.
                if (!email.isEmpty()) {
                    // Request a password reset email
                    global.getActivity().runOnUiThread(() -> {
                        global.toast(binding.getRoot(), getString(R.string.requesting), Snackbar.LENGTH_SHORT);
                    });
                    new Net(global, response->{
                        // Logs the raw reply body for debugging.
                        Log.d("MY_SG-LOG", response.data);
                        if(response.success){
                            try {
                                // The server's message is shown together with a hint to check the
                                // spam folder; malformed JSON falls to the catch.
                                CommonResponse commonResponse = Global.gson.fromJson(response.data, CommonResponse.class);
                                global.getActivity().runOnUiThread(()->{
                                    // This uses the framework android.app.AlertDialog, not the
                                    // appcompat builder used for the input dialog, and is built on
                                    // the activity held by global.
                                    new android.app.AlertDialog.Builder(global.getActivity())
                                            .setTitle(R.string.forgot_password)
                                            .setMessage(commonResponse.getMessage() + "\n" + getString(R.string.please_check_your_email_spam_folder_if_you_don_t_see_the_email_in_your_inbox))
                                            .setCancelable(true)
                                            .setPositiveButton(getString(R.string.i_understand), (d, w) -> {
                                                d.dismiss();
                                            })
                                            .show();
                                });
                            } catch (Exception e) {
                                // Parse failures are logged and reported with the generic retry
                                // message.
                                Log.d("MY_SG-LOG", e.toString());
                                global.toast(binding.getRoot(), getString(R.string.something_went_wrong_try_again), Snackbar.LENGTH_SHORT);
                            }
                        }else{
                            global.getActivity().runOnUiThread(()->{
                                // The request itself failed, so a dialog asks the user to try
                                // again.
                                new android.app.AlertDialog.Builder(global.getActivity())
                                        .setTitle(getString(R.string.forgot_password))
                                        .setMessage(getString(R.string.failed_to_connect_to_server_please_try_again))
                                        .setCancelable(true)
                                        .setPositiveButton(getString(R.string.i_understand), (d, w) -> {
                                            d.dismiss();
                                        })
                                        .show();
                            });
                        }
                    }).post( Server.forgotPasswordEndpoint, "&email=" + Global.makeUrlSafe(email));
                } else {
                    // Show a message if the input is empty
                    global.getActivity().runOnUiThread(() -> {
                        // An empty email only shows a toast; the input dialog has already closed
                        // by this point.
                        Toast.makeText(this, getString(R.string.please_enter_an_email), Toast.LENGTH_SHORT).show();
                    });
                }
            });
            // Cancel closes the dialog without sending any request.
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
            builder.show();
        });
    }

    //helpers
    private boolean isAllFieldsValid(){
        // Check if all relevant EditText fields have a non-null text
        return (binding.emailInput.getText () != null &&
                binding.passwordInput.getText() != null &&
                        !(binding.passwordInput.getText().toString().isEmpty()) &&
                        !(binding.emailInput.getText().toString().isEmpty()));
    }
}
