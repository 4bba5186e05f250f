/*
 * Edits the user's time-card profile and saves it to the server. onCreateView fills the inputs
 * from the stored profile, links the daily and monthly basic fields through two text watchers that
 * keep them at a 1 to 26 ratio, and adds a button that derives the overtime rate from the daily
 * basic. Saving requires all six fields, posts them form-encoded, and on a successful reply runs
 * AppHelper.syncProfile and stores the returned user through auth.saveLogin. The save button stays
 * disabled from the tap until releaseButton runs in whichever branch the reply ends in.
 */
package com.quaberel.mysg.ui.timeCard.pages;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.AppHelper;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.Popup;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.CommonResponse;
import com.quaberel.mysg.DataClasses.TimeCardProfile;
import com.quaberel.mysg.R;
import com.quaberel.mysg.databinding.TimeCardFragProfileBinding;

import java.util.Locale;
import java.util.Objects;

public class ProfileFragment extends Fragment {

    /**
     * Shared by both watchers: it is cleared while one watcher writes into the other field, so the
     * second watcher returns at once instead of writing back and looping.
     */
    private boolean isUserInput = true;
    TimeCardFragProfileBinding binding;
    Global global;
    Auth auth;
    /**
     * Read once at view creation; a save updates the stored login but not this field.
     */
    TimeCardProfile profile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = TimeCardFragProfileBinding.inflate(inflater, container, false);
        global = new Global(
                getActivity(),
                getContext()
        );
        auth = new Auth(global.getDbHandler());
        if (!auth.isLoggedIn()) {
            return binding.getRoot();
        }

        profile = auth.getUser().getTimeCardProfile();
        // If the profile is null the first getter throws, the catch logs it and the inputs stay
        // empty; any throw stops the remaining fields from being filled.
        try {
            binding.nameInput.setText(profile.getName());
            binding.occupationInput.setText(profile.getOccupation());
            binding.companyNameInput.setText(profile.getCompany());
            binding.dailyBasicInput.setText(profile.getDailyBasic());
            binding.monthlyBasicInput.setText(profile.getMonthlyBasic());
            binding.normalOtRate.setText(profile.getNormalOTrate());
        } catch (Exception e) {
            Log.d("MY_SG-LOG", e.toString());
        }

        binding.dailyBasicInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing 50 sets monthly to "1300.00" (50 × 26). An empty field, or text
                // parseDouble rejects, sets monthly and the OT rate to "0"; a valid number leaves
                // the OT rate alone.
                if (!isUserInput) return;
                if (s.length() > 0) {
                    try {
                        double dailyBasic = Double.parseDouble(s.toString());
                        double monthlyBasic = dailyBasic * 26;

                        // Prevent recursive calls
                        isUserInput = false;
                        // setText fires the monthly watcher synchronously, which is why the flag
                        // is cleared around this call only.
                        binding.monthlyBasicInput.setText(String.format(Locale.ENGLISH, "%.2f", monthlyBasic));
                        isUserInput = true;
                    } catch (NumberFormatException e) {
                        isUserInput = false;
                        binding.monthlyBasicInput.setText("0");
                        binding.normalOtRate.setText("0");
                        isUserInput = true;
                    }
                } else {
                    isUserInput = false;
                    binding.monthlyBasicInput.setText("0");
                    binding.normalOtRate.setText("0");
                    isUserInput = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No implementation needed for this watcher
            }
        });

        binding.monthlyBasicInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Listener for the monthly basic input
                if (!isUserInput) return;
                // Reverse of the daily watcher: 1300 gives daily "50.00". Division can round, e.g.
                // 1000 gives "38.46", and 38.46 × 26 is 999.96, so the two fields need not
                // round-trip exactly.
                if (s.length() > 0) {
                    try {
                        double monthlyBasic = Double.parseDouble(s.toString());
                        double dailyBasic = monthlyBasic / 26;

                        // Prevent recursive calls
                        isUserInput = false;
                        binding.dailyBasicInput.setText(String.format(Locale.ENGLISH, "%.2f", dailyBasic));
                        isUserInput = true;
                    } catch (NumberFormatException e) {
                        isUserInput = false;
                        binding.dailyBasicInput.setText("0");
                        binding.normalOtRate.setText("0");
                        isUserInput = true;
                    }
                } else {
                    isUserInput = false;
                    binding.dailyBasicInput.setText("0");
                    binding.normalOtRate.setText("0");
                    isUserInput = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No implementation needed for this watcher
            }
        });

        // The rate is daily basic / 8 × 1.5, e.g. 80 gives "15.00"; an empty or non-numeric daily
        // basic lands in the catch and sets the rate to "0".
        binding.calcOnePointFive.setOnClickListener(view -> {
            try {
                double dailyBasic = Double.parseDouble(Objects.requireNonNull(binding.dailyBasicInput.getText()).toString());
                double otRate = dailyBasic / 8 * 1.5;
                binding.normalOtRate.setText(String.format(Locale.ENGLISH, "%.2f", otRate));
            } catch (Exception e) {
                binding.normalOtRate.setText("0");
            }
        });

        binding.saveButton.setOnClickListener(view -> {
            String name = Objects.requireNonNull(binding.nameInput.getText()).toString();
            String occupation = Objects.requireNonNull(binding.occupationInput.getText()).toString();
            String company = Objects.requireNonNull(binding.companyNameInput.getText()).toString();
            String dailyBasic = Objects.requireNonNull(binding.dailyBasicInput.getText()).toString();
            String monthlyBasic = Objects.requireNonNull(binding.monthlyBasicInput.getText()).toString();
            String normalOt = Objects.requireNonNull(binding.normalOtRate.getText()).toString();

            // Every field must be non-empty; the numeric ones are not parsed here, so their text
            // is posted as typed.
            if (name.isEmpty() || occupation.isEmpty() || company.isEmpty() || dailyBasic.isEmpty() || monthlyBasic.isEmpty() || normalOt.isEmpty()) {
                Popup.showPopUp(global.getContext(), getText(R.string.time_card).toString(), getText(R.string.fill_all_the_fields).toString());
                return;
            }

            // Disabled before the post so a second tap cannot send another request; each branch of
            // the reply below ends in releaseButton.
            binding.saveButton.setEnabled(false);
            binding.saveButton.setText(getText(R.string.saving));

            Net net = new Net(global, response -> {
                // A response that arrives after the fragment is removed is dropped before it
                // touches the binding.
                if (!isAdded()) return;
                if (response.success) {
                    try {
                        // A body that fails to parse lands in the catch, which shows the generic
                        // error and releases the button.
                        CommonResponse commonResponse = Global.gson.fromJson(response.data, CommonResponse.class);
                        // A refusal shows the server's own message.
                        if (!commonResponse.isSuccess()) {
                            global.ui(() -> {
                                global.toast(binding.getRoot(), commonResponse.getMessage(), Snackbar.LENGTH_SHORT);
                                releaseButton();
                            });
                        } else {
                            // A successful save is followed by a profile sync, and the user it
                            // returns is saved through auth.saveLogin; the isAdded check is
                            // repeated for this second callback.
                            AppHelper.syncProfile(auth, global, (success, user) -> {
                                if (!isAdded()) return;
                                if (success) {
                                    global.ui(() -> {
                                        auth.saveLogin(user);
                                        global.toast(binding.getRoot(), getText(R.string.profile_updated).toString(), Snackbar.LENGTH_SHORT);
                                        releaseButton();
                                    });
                                } else {
                                    global.ui(() -> {
                                        global.toast(binding.getRoot(), getText(R.string.something_went_wrong_try_again).toString(), Snackbar.LENGTH_SHORT);
                                        releaseButton();
                                    });
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.d("MY_SG-LOG", "ProfileFragment: " + e.getMessage());
                        global.ui(() -> {
                            global.toast(binding.getRoot(), getText(R.string.something_went_wrong_try_again).toString(), Snackbar.LENGTH_SHORT);
                            releaseButton();
                        });
                    }

                } else {
                    global.ui(() -> {
                        Toast.makeText(global.getContext(), getText(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                        releaseButton();
                    });
                }
            });
            // Built by hand like the entry page's body: the user id as is, every entered value
            // through Global.makeUrlSafe.
            net.post(Server.timeCardSyncPoint, "user=" + auth.getUser().getId() + "&name=" + Global.makeUrlSafe(name) + "&occupation=" + Global.makeUrlSafe(occupation) + "&company=" + Global.makeUrlSafe(company) + "&dailyBasic=" + Global.makeUrlSafe(dailyBasic) + "&monthlyBasic=" + Global.makeUrlSafe(monthlyBasic) + "&normalOt=" + Global.makeUrlSafe(normalOt));
        });




        return binding.getRoot();
    }

    /**
     * Called at the end of every reply branch; getText here needs the fragment attached, which the
     * isAdded checks in the callbacks ensure.
     */
    private void releaseButton() {
        global.ui(() -> {
            binding.saveButton.setEnabled(true);
            binding.saveButton.setText(getText(R.string.save));
        });
    }

}
