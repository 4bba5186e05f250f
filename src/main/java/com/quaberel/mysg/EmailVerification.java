/*
 * Lets a logged-in user ask the server to resend the email verification message. A tap posts the
 * stored user id to the verify endpoint and shows the server's message in a snackbar. The resend
 * button is disabled while the request is pending.
 */
package com.quaberel.mysg;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.CommonResponse;
import com.quaberel.mysg.databinding.ActivityEmailVerificationBinding;

public class EmailVerification extends AppCompatActivity {
    ActivityEmailVerificationBinding binding;

    Global global;
    Auth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmailVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        global = new Global(this, this);

        //initialize authentication
        auth = new Auth(global.getDbHandler());

        // Finishing here means the click handler's auth.getUser().getId() only runs when a login
        // is stored.
        if(!auth.isLoggedIn()){
            finish();
            return;
        }

        binding.resendButton.setOnClickListener(v->{
            binding.resendButton.setEnabled(false);
            global.toast(binding.getRoot(), getString(R.string.loading), Snackbar.LENGTH_SHORT);
            new Net(global, response->{
                // The button is turned back on before the body is parsed, so a parse failure still
                // leaves it usable.
                global.ui(()->binding.resendButton.setEnabled(true));
                // Logs the raw response body for debugging.
                Log.d("MY_SG-LOG", "onCreate: " + response.data);
                if(response.success){
                    try {
                        // The server's own message is shown whether or not it reports success;
                        // malformed JSON falls to the catch and shows the connection message
                        // instead.
                        CommonResponse commonResponse = Global.gson.fromJson(response.data, CommonResponse.class);
                        global.ui(()->global.toast(binding.getRoot(), commonResponse.getMessage(), Snackbar.LENGTH_SHORT));
                    } catch (Exception e) {
                        Log.d("MY_SG-LOG", "onCreate: ", e);
                        global.ui(()->global.toast(binding.getRoot(), getString(R.string.failed_to_connect_to_server_please_try_again), Snackbar.LENGTH_SHORT));
                    }
                }else{
                    global.toast(binding.getRoot(), getString(R.string.failed_to_connect_to_server_please_try_again), Snackbar.LENGTH_SHORT);
                }
            }).post( Server.emailVerifyEndpoint, "id=" + auth.getUser().getId());
        });

        binding.backButton.setOnClickListener(v->{
            finish();
        });
    }
}
