/*
 * Lets a logged-in user enter the address, WhatsApp number and company needed to finish their
 * profile. Main opens it when the synced user is not marked as set up. A valid form is posted with
 * profile_setup=1. On server success the profile is synced again, the login saved and the app
 * restarted. Every failure path shows the same snackbar and puts the save button back as it was.
 */
package com.quaberel.mysg;

import android.os.Bundle;
import android.text.Editable;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.AppHelper;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.CommonResponse;
import com.quaberel.mysg.databinding.ActivityProfileSetupBinding;

public class ProfileSetup extends AppCompatActivity {
    ActivityProfileSetupBinding binding;
    Global global;
    Auth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileSetupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        global = new Global(this, this);
        auth = new Auth(global.getDbHandler());

        // Validation happens in two stages: a null check on each field, then an emptiness check.
        // Only after both does the request start.
        binding.saveButton.setOnClickListener(view -> {
            Editable whatsappText = binding.whatsappInput.getText();
            Editable addressText = binding.addressInput.getText();
            Editable companyText = binding.companyInput.getText();
            // If any of the three inputs has no Editable, the generic field error is shown instead
            // of the fill-all-fields prompt.
            if (binding.addressInput.getText() != null && binding.whatsappInput.getText() != null && binding.companyInput.getText() != null){
                String address = addressText.toString();
                String whatsapp = whatsappText.toString();
                String company = companyText.toString();

                // The fields are not trimmed, so a field holding only spaces passes this check.
                if (address.isEmpty() || whatsapp.isEmpty() || company.isEmpty()){
                    Toast.makeText(this, R.string.fill_all_the_fields, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The button stays disabled while the request is in flight, so repeated taps
                // cannot send duplicates. Each failure branch below re-enables it and restores the
                // save label.
                binding.saveButton.setEnabled(false);
                binding.saveButton.setText(R.string.saving);

                // There are four ways to fail, and each restores the button on the UI thread: a
                // network failure, a server reply with success false, a reply that does not parse,
                // and a failed profile re-sync.
                Net net = new Net(global, response -> {
                    if (response.success){
                        try{
                            CommonResponse commonResponse = Global.gson.fromJson(response.data, CommonResponse.class);
                            if (commonResponse.isSuccess()){
                                // Fetching the profile again stores the server's updated user,
                                // including the set-up flag, before the restart reloads Main with
                                // it.
                                AppHelper.syncProfile(auth, global, (success, user) -> {
                                    if (success){
                                        auth.saveLogin(user);

                                        global.restartApp();
                                    }else{
                                        global.getActivity().runOnUiThread(() -> {
                                            global.toast(binding.getRoot(), getString(R.string.failed_to_save_try_again), Snackbar.LENGTH_SHORT);
                                            binding.saveButton.setEnabled(true);
                                            binding.saveButton.setText(R.string.save);
                                        });
                                    }
                                });
                            }else{
                                global.getActivity().runOnUiThread(() -> {
                                    global.toast(binding.getRoot(), getString(R.string.failed_to_save_try_again), Snackbar.LENGTH_SHORT);
                                    binding.saveButton.setEnabled(true);
                                    binding.saveButton.setText(R.string.save);
                                });
                            }
                        } catch (Exception ex){
                            global.getActivity().runOnUiThread(() -> {
                                global.toast(binding.getRoot(), getString(R.string.failed_to_save_try_again), Snackbar.LENGTH_SHORT);
                                binding.saveButton.setEnabled(true);
                                binding.saveButton.setText(R.string.save);
                            });
                        }

                    }else{
                        global.getActivity().runOnUiThread(() -> {
                            global.toast(binding.getRoot(), getString(R.string.failed_to_save_try_again), Snackbar.LENGTH_SHORT);
                            binding.saveButton.setEnabled(true);
                            binding.saveButton.setText(R.string.save);
                        });
                    }
                });
                // The body is form-encoded. The three typed values go through makeUrlSafe, while
                // the user id comes from the stored login and profile_setup is fixed at 1.
                net.post(Server.updateInfoEndpoint, "address=" + Global.makeUrlSafe(address) + "&whatsapp=" + Global.makeUrlSafe(whatsapp) + "&company=" + Global.makeUrlSafe(company) + "&user=" + auth.getUser().getId() + "&profile_setup=1");
            }else{
                Toast.makeText(this, getText(R.string.field_error), Toast.LENGTH_SHORT).show();
            }
        });
        // Leaving without saving changes nothing; Main starts this screen again after its next
        // successful sync while the profile is still not set up.
        binding.backButton.setOnClickListener(view -> {
            finish();
        });
    }
}
