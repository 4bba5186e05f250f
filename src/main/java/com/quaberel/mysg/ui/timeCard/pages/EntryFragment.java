/*
 * Collects one time-card attendance entry and posts it to the server. onCreateView wires every
 * view: the date and time fields open pickers, the attendance dropdown records a type code and
 * shows or hides the fields that type uses, and the save button validates, disables itself and
 * posts a form-encoded body. The fields date and attendanceType are filled only by the picker and
 * dropdown callbacks and are then read by validate, so a save cannot go through until both have
 * fired. The static getType and getIndexByType translate between dropdown positions and the type
 * codes sent to the server, and isProfileSetup decides whether the setup notice shows.
 */
package com.quaberel.mysg.ui.timeCard.pages;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.Popup;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.TimeCardEntryResponse;
import com.quaberel.mysg.DataClasses.TimeCardProfile;
import com.quaberel.mysg.R;
import com.quaberel.mysg.databinding.TimeCardFragEntryBinding;
import com.quaberel.mysg.ui.timeCard.TimeCardFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class EntryFragment extends Fragment {

    /**
     * The binding, helper and session objects are rebuilt on each onCreateView and shared by all
     * listeners created there.
     */
    TimeCardFragEntryBinding binding;
    Global global;
    Auth auth;
    /**
     * Server-format date (yyyy-MM-dd) set by the date picker; the visible field holds a longer
     * display form, so the two are kept apart and only this one is posted.
     */
    private String date;
    /**
     * Type code from getType, set only by the dropdown's item click listener.
     */
    private String attendanceType;
    /**
     * Read from its text field at save time and included in the post.
     */
    private String jobCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = TimeCardFragEntryBinding.inflate(inflater, container, false);
        global = new Global(
                getActivity(),
                getContext()
        );
        auth = new Auth(global.getDbHandler());
        // Without a logged-in user the bare layout is returned with no listeners attached, since
        // every step below reads auth.getUser().
        if (!auth.isLoggedIn()) {
            return binding.getRoot();
        }

        // The notice stays visible until name, occupation and company all hold non-empty text.
        if (isProfileSetup(auth.getUser().getTimeCardProfile())) {
            binding.setupNotice.setVisibility(View.GONE);
        } else {
            binding.setupNotice.setVisibility(View.VISIBLE);
        }

        // The dropdown position is passed straight to getType, so the order of the
        // attendance_types array has to match getType's cases.
        String[] attendanceTypes = getResources().getStringArray(R.array.attendance_types);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                global.getActivity(),
                android.R.layout.simple_dropdown_item_1line,
                attendanceTypes
        );
        binding.optionSpinner.setAdapter(adapter);
        // Prefills the profile's last job code; it is not cleared after a successful save, so it
        // carries over to the next entry.
        binding.jobCode.setText(auth.getUser().getTimeCardProfile().getLastJobCode());

        // Each field is made focusable and focused before its picker opens, and the picker result
        // is written back into the same field.
        binding.date.setOnClickListener(v -> {
            binding.date.setFocusable(true);
            binding.date.setFocusableInTouchMode(true);
            binding.date.requestFocus();
            showDatePickerDialog();
        });
        binding.signInTime.setOnClickListener(v -> {
            binding.signInTime.setFocusable(true);
            binding.signInTime.setFocusableInTouchMode(true);
            binding.signInTime.requestFocus();
            showTimePickerDialog(binding.signInTime);
        });
        binding.signOutTime.setOnClickListener(v -> {
            binding.signOutTime.setFocusable(true);
            binding.signOutTime.setFocusableInTouchMode(true);
            binding.signOutTime.requestFocus();
            showTimePickerDialog(binding.signOutTime);
        });

        // Jump to the profile page so the user can complete the setup
        binding.setupNotice.setOnClickListener(v -> {
            if (TimeCardFragment.timeCardPager != null) {
                // Index 2 is the third pager page; the check skips the jump while the shared
                // static pager is null.
                TimeCardFragment.timeCardPager.setCurrentItem(2);
            }
        });

        // Positions 4 to 8 hide every sign-in and sign-out view and the views beside them;
        // positions 0 to 3, 9 and 10 fall to the default branch and show everything.
        binding.optionSpinner.setOnItemClickListener((parent, view, position, id) -> {
            attendanceType = EntryFragment.getType(position);
            switch (position) {
                case 4:
                case 5:
                case 6:
                case 7:
                case 8: {
                    binding.signInTime.setVisibility(View.GONE);
                    binding.signOutTime.setVisibility(View.GONE);
                    binding.ot.setVisibility(View.GONE);
                    binding.signInTimeLabel.setVisibility(View.GONE);
                    binding.signOutTimeLabel.setVisibility(View.GONE);
                    binding.otLabel.setVisibility(View.GONE);
                    binding.signInTimeLayout.setVisibility(View.GONE);
                    binding.signOutTimeLayout.setVisibility(View.GONE);
                    binding.otLayout.setVisibility(View.GONE);
                    binding.or.setVisibility(View.GONE);
                    binding.signInInfo.setVisibility(View.GONE);
                    binding.signOutInfo.setVisibility(View.GONE);
                    binding.otInfo.setVisibility(View.GONE);
                    binding.payableInfo.setVisibility(View.GONE);
                    // Positions 7 and 8 (MEDICAL_LEAVE_MC_NON_PAY, LEAVE_NON_PAY) also hide the
                    // payable views, while 4 to 6 show them; the else branch is needed because an
                    // earlier choice may have hidden them.
                    if (position >= 7) {
                        binding.payable.setVisibility(View.GONE);
                        binding.totalPayableLabel.setVisibility(View.GONE);
                        binding.totalPayableLayout.setVisibility(View.GONE);
                        binding.payableInfo.setVisibility(View.GONE);
                    } else {
                        binding.payable.setVisibility(View.VISIBLE);
                        binding.totalPayableLabel.setVisibility(View.VISIBLE);
                        binding.totalPayableLayout.setVisibility(View.VISIBLE);
                        binding.payableInfo.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                // Restores every view, including the payable ones that a position of 7 or 8 may
                // have hidden.
                default: {
                    binding.signInTime.setVisibility(View.VISIBLE);
                    binding.signOutTime.setVisibility(View.VISIBLE);
                    binding.ot.setVisibility(View.VISIBLE);
                    binding.payable.setVisibility(View.VISIBLE);
                    binding.signInTimeLabel.setVisibility(View.VISIBLE);
                    binding.signOutTimeLabel.setVisibility(View.VISIBLE);
                    binding.otLabel.setVisibility(View.VISIBLE);
                    binding.totalPayableLabel.setVisibility(View.VISIBLE);
                    binding.signInTimeLayout.setVisibility(View.VISIBLE);
                    binding.signOutTimeLayout.setVisibility(View.VISIBLE);
                    binding.otLayout.setVisibility(View.VISIBLE);
                    binding.totalPayableLayout.setVisibility(View.VISIBLE);
                    binding.or.setVisibility(View.VISIBLE);
                    binding.signInInfo.setVisibility(View.VISIBLE);
                    binding.signOutInfo.setVisibility(View.VISIBLE);
                    binding.otInfo.setVisibility(View.VISIBLE);
                    binding.payableInfo.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.save.setOnClickListener(view -> {
            // All fields are read even when hidden, and a hidden field is sent with whatever text
            // it still holds; requireNonNull throws if a field returns null text.
            String signIn = Objects.requireNonNull(binding.signInTime.getText()).toString();
            String signOut = Objects.requireNonNull(binding.signOutTime.getText()).toString();
            String ot = Objects.requireNonNull(binding.ot.getText()).toString();
            String payable = Objects.requireNonNull(binding.payable.getText()).toString();
            jobCode = Objects.requireNonNull(binding.jobCode.getText()).toString();

            // Only the date and attendance type are checked; the other fields may be posted empty.
            if (!validate()) return;

            // Disabling the button blocks a second post while one is pending; the response
            // callback turns it back on in every outcome that reaches an attached fragment.
            binding.save.setText(getString(R.string.saving));
            binding.save.setEnabled(false);

            Net net = new Net(global, response -> {
                // getString and the binding need an attached fragment, so a response that arrives
                // after the fragment is removed is dropped.
                if (!isAdded()) return;
                global.ui(() -> {
                    binding.save.setText(getString(R.string.save));
                    binding.save.setEnabled(true);
                });
                // response.success covers the request itself; the parsed body then has three
                // outcomes: saved, already existing, or any other reply.
                if (response.success) {
                    try {
                        // A body that fails to parse, or parses to null, throws inside this try
                        // and ends in the generic error popup.
                        TimeCardEntryResponse entryResponse = Global.gson.fromJson(response.data, TimeCardEntryResponse.class);
                        if (entryResponse.isSuccess()) {
                            global.ui(() -> {
                                global.toast(binding.getRoot(), getText(R.string.time_card_entry_saved).toString(), Snackbar.LENGTH_SHORT);
                                // The form is reset, and date and attendanceType are nulled so
                                // validate rejects the next save until both are picked again; the
                                // job code is kept.
                                binding.date.setText("");
                                binding.optionSpinner.setText("");
                                binding.signInTime.setText("");
                                binding.signOutTime.setText("");
                                binding.ot.setText("");
                                binding.payable.setText("");
                                date = null;
                                attendanceType = null;

                                // Undoes the focusability the click listeners switched on.
                                binding.date.setFocusable(false);
                                binding.optionSpinner.setFocusable(false);
                                binding.signInTime.setFocusable(false);
                                binding.signOutTime.setFocusable(false);
                            });
                        } else if (entryResponse.isExists()) {
                            // The server reports the same date, type and values as already stored;
                            // this is shown as a dialog whose only button dismisses it.
                            global.ui(() -> {
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(global.getContext());
                                builder.setTitle(getString(R.string.this_entry_already_exists));
                                builder.setMessage(getString(R.string.you_have_already_entered_an_attendance_for_this_date_with_the_same_attendance_type_and_values_you_can_not_enter_the_same_attendance_twice));
                                builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                                    dialog.dismiss();
                                });
                                builder.show();
                            });
                        } else {
                            global.ui(() -> {
                                Popup.showPopUp(global.getContext(), getString(R.string.time_card), getString(R.string.something_went_wrong_try_again));
                            });
                        }
                    } catch (Exception e) {
                        Log.d("MY_SG-LOG", "onDataReceived: " + e.getMessage());
                        global.ui(() -> Popup.showPopUp(global.getContext(), getString(R.string.time_card), getString(R.string.something_went_wrong_try_again)));
                    }
                } else {
                    // A failed request gets a short toast, unlike the popup used for replies that
                    // arrive but cannot be used.
                    global.ui(() -> {
                        Toast.makeText(global.getContext(), getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                    });
                }
            });
            // The body is built by hand: the user id goes in as is and every other value passes
            // through Global.makeUrlSafe first.
            net.post(Server.addTimeCardEndpoint, "user=" + auth.getUser().getId() + "&date=" + Global.makeUrlSafe(date) + "&type=" + Global.makeUrlSafe(attendanceType) + "&signIn=" + Global.makeUrlSafe(signIn) + "&signOut=" + Global.makeUrlSafe(signOut) + "&otHour=" + Global.makeUrlSafe(ot) + "&payable=" + Global.makeUrlSafe(payable) + "&jobCode=" + Global.makeUrlSafe(jobCode));
        });

        binding.infoSelectType.setOnClickListener(v -> {
            Popup.showPopUp(global.getContext(), getString(R.string.info), getString(R.string.info_select));
        });
        binding.infoOT.setOnClickListener(v -> {
            Popup.showPopUp(global.getContext(), getString(R.string.info), getString(R.string.info_ot));
        });


        return binding.getRoot();
    }

    /**
     * Maps a dropdown position to the type code posted to the server; positions outside 0 to 10
     * give an empty string, which validate rejects.
     */
    public static String getType(int index) {
        switch (index) {
            case 0:
                return "REGULAR";
            case 1:
                return "HALF_DAY";
            case 2:
                return "SUNDAY";
            case 3:
                return "PUBLIC_HOLIDAY";
            case 4:
                return "PUBLIC_HOLIDAY_BUT_PAYABLE";
            case 5:
                return "MEDICAL_LEAVE_MC";
            case 6:
                return "LEAVE";
            case 7:
                return "MEDICAL_LEAVE_MC_NON_PAY";
            case 8:
                return "LEAVE_NON_PAY";
            case 9:
                return "PUBLIC_HOLIDAY_NON_PAY";
            case 10:
                return "PAYABLE_31ST_DAY";
            default:
                return "";
        }
    }

    /**
     * Inverse of getType for the eleven known codes; an unknown code returns 0, the same as
     * REGULAR, and a null argument throws because a switch on a String dereferences it.
     */
    public static int getIndexByType(String type) {
        switch (type) {
            case "REGULAR":
                return 0;
            case "HALF_DAY":
                return 1;
            case "SUNDAY":
                return 2;
            case "PUBLIC_HOLIDAY":
                return 3;
            case "PUBLIC_HOLIDAY_BUT_PAYABLE":
                return 4;
            case "MEDICAL_LEAVE_MC":
                return 5;
            case "LEAVE":
                return 6;
            case "MEDICAL_LEAVE_MC_NON_PAY":
                return 7;
            case "LEAVE_NON_PAY":
                return 8;
            case "PUBLIC_HOLIDAY_NON_PAY":
                return 9;
            case "PAYABLE_31ST_DAY":
                return 10;
            default:
                return 0;
        }
    }

    /**
     * Shows a toast for the first missing value and returns false; the date is checked before the
     * type, so one tap shows at most one message.
     */
    private boolean validate() {
        if (date == null || date.isEmpty()) {
            Toast.makeText(global.getContext(), getString(R.string.please_select_a_date), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (attendanceType == null || attendanceType.isEmpty()) {
            Toast.makeText(global.getContext(), getString(R.string.please_select_an_attendance_type), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The null checks come before the isEmpty calls, so a profile with a missing field returns
     * false instead of throwing.
     */
    public static boolean isProfileSetup(TimeCardProfile profile) {
        return profile != null
                && profile.getName() != null
                && profile.getOccupation() != null
                && profile.getCompany() != null
                && !profile.getName().isEmpty()
                && !profile.getOccupation().isEmpty()
                && !profile.getCompany().isEmpty();
    }

    /**
     * Opens on today's date; DatePickerDialog months are zero-based like Calendar's, so
     * monthOfYear passes to cal.set unchanged.
     */
    private void showDatePickerDialog() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(global.getContext(),
                (view, yearSelected, monthOfYear, dayOfMonth) -> {
                    // The display text uses an English month abbreviation and weekday name, while
                    // date gets the numeric yyyy-MM-dd form sent to the server.
                    SimpleDateFormat targetFormat = new SimpleDateFormat("MMM dd, yyyy (EEEE)", Locale.ENGLISH);
                    Calendar cal = Calendar.getInstance();
                    // cal.set keeps the current time of day and changes only year, month and day,
                    // which are the only parts both formats read.
                    cal.set(yearSelected, monthOfYear, dayOfMonth);
                    String targetDateStr = targetFormat.format(cal.getTime());
                    binding.date.setText(targetDateStr);
                    SimpleDateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    date = sqlDateFormat.format(cal.getTime());
                }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Opens on the current time in 12-hour mode; the callback still receives a 0 to 23 hour, which
     * "hh:mm a" turns back into 12-hour text, e.g. hour 14, minute 5 gives "02:05 PM". Only the
     * text is kept, with no separate server value.
     */
    private void showTimePickerDialog(EditText editText) {
        final Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(global.getContext(),
                (view, hourOfDayClicked, minuteClicked) -> {
                    SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.HOUR_OF_DAY, hourOfDayClicked);
                    cal.set(Calendar.MINUTE, minuteClicked);
                    String displayTime = displayFormat.format(cal.getTime());
                    editText.setText(displayTime);
                }, hourOfDay, minute, false);
        timePickerDialog.show();
    }

}
