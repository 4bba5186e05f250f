/*
 * Lets a logged-in user edit their profile: the name, email, address, WhatsApp and company fields
 * are pre-filled from the stored user, and the save button posts them to the server's update
 * endpoint. If the server accepts the update, AppHelper.syncProfile fetches the profile again and
 * Auth.saveLogin stores the result locally. The save button is disabled and relabelled while a
 * request is pending, and every outcome of the click restores it. UI work inside the network
 * callbacks is posted through the activity's runOnUiThread.
 */
package com.quaberel.mysg;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.AppHelper;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.CommonResponse;
import com.quaberel.mysg.DataClasses.User;
import com.quaberel.mysg.databinding.ActivityEditProfileBinding;

public class EditProfile extends AppCompatActivity {

    /**
     * Inflated in onCreate before any listener is attached, so every handler below can rely on it
     * being set.
     */
    ActivityEditProfileBinding binding;

    Global global;
    /**
     * Built on the database handler from global and shared by the guard, the pre-fill and the
     * request body, all of which read the stored user from it.
     */
    Auth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        global = new Global(this, this);

        //initialize authentication
        auth = new Auth(global.getDbHandler());

        // Leaving before any listener is set means the later auth.getUser() calls, in the pre-fill
        // and in the request body, only run when a login is stored.
        if(!auth.isLoggedIn()){
            finish();
            return;
        }

        binding.saveButton.setOnClickListener(v -> {
            // Disabling the button first stops a second tap from sending a duplicate update while
            // this one is pending; each branch below turns it back on.
            binding.saveButton.setEnabled(false);
            binding.saveButton.setText(R.string.saving);
            if(isAllFieldsValid()){

                // isAllFieldsValid has already rejected null text, so this repeats that check to
                // guard the getText() calls just below.
                if(binding.nameInput.getText() == null || binding.emailInput.getText() == null){
                    binding.saveButton.setText(R.string.save);

                    global.toast(binding.getRoot(), getString(R.string.name_or_email_can_not_be_left_empty), Snackbar.LENGTH_SHORT);
                    binding.saveButton.setEnabled(true);
                    return;
                }

                // These values go out as
                // name=..&email=..&address=..&whatsapp=..&company=..&user=<stored id>, each text
                // passed through Global.makeUrlSafe so that a character such as & inside a company
                // name cannot split a field.
                String name = binding.nameInput.getText().toString();
                String email = binding.emailInput.getText().toString();
                // Optional fields fall back to an empty string, so the body always carries every
                // key; an empty address is sent as "address=".
                String address = binding.addressInput.getText() != null ? binding.addressInput.getText().toString() : "";
                String whatsapp = binding.whatsappInput.getText() != null ? binding.whatsappInput.getText().toString() : "";
                String company = binding.companyInput.getText() != null ? binding.companyInput.getText().toString() : "";

                // Send profile update request to the server
                new Net(global, response -> {
                    // success only reports that the request completed; whether the server accepted
                    // the update comes from the parsed CommonResponse.
                    if (response.success) {
                        try {
                            // Parse the JSON response
                            CommonResponse commonResponse = Global.gson.fromJson(response.data, CommonResponse.class);

                            // Check whether the update succeeded
                            if (commonResponse.isSuccess()) {

                                // The profile is read back from the server and not taken from the
                                // form, so the stored user matches what the server holds; the
                                // button is reset after either outcome of the sync.
                                AppHelper.syncProfile(auth, global, (success, updatedUser)->{
                                    if(success){
                                        // Storing the synced user means the pre-fill shows the new
                                        // values the next time this screen opens.
                                        auth.saveLogin(updatedUser);
                                        global.getActivity().runOnUiThread(() ->
                                                global.toast(binding.getRoot(), getString(R.string.profile_updated), Snackbar.LENGTH_SHORT));
                                    }else{
                                        global.getActivity().runOnUiThread(() ->
                                                global.toast(binding.getRoot(), getString(R.string.failed_to_save_try_again), Snackbar.LENGTH_SHORT));
                                    }
                                    global.getActivity().runOnUiThread(() ->{
                                        binding.saveButton.setEnabled(true);
                                        binding.saveButton.setText(R.string.save);
                                    });
                                });
                            }else{
                                // The server answered but rejected the update, so nothing is
                                // synced or stored locally.
                                global.getActivity().runOnUiThread(() ->{
                                    global.toast(binding.getRoot(), getString(R.string.failed_to_save_try_again), Snackbar.LENGTH_SHORT);
                                    binding.saveButton.setEnabled(true);
                                    binding.saveButton.setText(R.string.save);
                                });
                            }

                        } catch (Exception e) {
                            // Handle JSON parsing errors
                            global.getActivity().runOnUiThread(() ->{
                                // This is also reached when the body is not valid JSON, or when it
                                // parses to null and isSuccess() throws.
                                global.toast(binding.getRoot(), getString(R.string.failed_to_save_try_again), Snackbar.LENGTH_SHORT);
                                binding.saveButton.setEnabled(true);
                                binding.saveButton.setText(R.string.save);
                            });
                        }
                    } else {
                        // Handle server-side failure
                        global.getActivity().runOnUiThread(() ->{
                            // The request itself failed, so the same retry message is shown and
                            // the button is restored.
                            global.toast(binding.getRoot(), getString(R.string.failed_to_save_try_again), Snackbar.LENGTH_SHORT);
                            binding.saveButton.setEnabled(true);
                            binding.saveButton.setText(R.string.save);
                        });
                    }
                }).post( Server.updateInfoEndpoint,
                        "name=" + Global.makeUrlSafe(name) +
                                "&email=" + Global.makeUrlSafe(email) +
                                "&address=" + Global.makeUrlSafe(address) +
                                "&whatsapp=" + Global.makeUrlSafe(whatsapp) +
                                "&company=" + Global.makeUrlSafe(company)+
                                "&user=" + auth.getUser().getId());

            }else{
                // Invalid input never reaches the network, so the button is restored straight
                // away.
                binding.saveButton.setText(R.string.save);

                global.toast(binding.getRoot(), getString(R.string.name_or_email_can_not_be_left_empty), Snackbar.LENGTH_SHORT);
                binding.saveButton.setEnabled(true);
            }
        });

        //fill  the fields with existing info
        User user = auth.getUser();
        // Only non-null values are written into the inputs; a user with no stored address, for
        // example, leaves that input empty.
        if(user.getName() != null){
            binding.nameInput.setText(user.getName());
        }
        if(user.getEmail() != null){
            binding.emailInput.setText(user.getEmail());
        }

        if(user.getAddress() != null){
            binding.addressInput.setText(user.getAddress());
        }
        if(user.getWhatsapp() != null){
            binding.whatsappInput.setText(user.getWhatsapp());
        }
        if(user.getCompany() != null){
            binding.companyInput.setText(user.getCompany());
        }

        // Finishing drops any unsaved edits.
        binding.backButton.setOnClickListener(v->{
            finish();
        });
    }

    //helpers
    private boolean isAllFieldsValid(){
        // Check if all relevant EditText fields have a non-null text
        return (binding.nameInput.getText() != null &&
                binding.emailInput.getText () != null &&
                !(binding.nameInput.getText().toString().isEmpty()) &&
                !binding.emailInput.getText().toString().isEmpty());
    }
}
