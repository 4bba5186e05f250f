/*
 * Dialog for editing or deleting one existing time card entry; it is given the entry, the list
 * adapter and the entry's row position so results can be written back to that row. onCreate fills
 * the form from the entry, selects the drop-down item for its type and calls setViewControl, which
 * both sets attendanceType and shows or hides the time and pay fields. The date and time pickers
 * write into the form, and the date picker also replaces the date value that gets sent. Save posts
 * every field with the entry id to the add-time-card endpoint. Only after the server reports
 * success does it copy the values into the entry and refresh the adapter row. Delete posts to the
 * same endpoint with delete=true and removes the row on success.
 */
package com.quaberel.mysg.ui.timeCard.pages;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.Popup;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.TimeCardEntry;
import com.quaberel.mysg.DataClasses.TimeCardEntryResponse;
import com.quaberel.mysg.R;
import com.quaberel.mysg.databinding.TimeCardEditBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class TimeCardEditor extends Dialog {
    Global global;
    TimeCardEntry entry;
    int position;
    TimeCardAdapter timeCardAdapter;
    TimeCardEditBinding binding;
    Auth auth;
    /**
     * Date value that is sent to the server. It starts as the entry's stored date and becomes a
     * yyyy-MM-dd string once a date is picked, while the date box may show a longer, different
     * format.
     */
    String date;

    String dateShow;
    Fragment fragment;
    /**
     * Written only by setViewControl, so it holds the type code for the currently chosen drop-down
     * index. It is null until onCreate runs.
     */
    String attendanceType;
    /**
     * Filled from the job code box when Save is pressed, and read again inside the server callback
     * to update the entry.
     */
    String jobCode;

    public TimeCardEditor(Global global, Fragment fragment, TimeCardEntry entry, TimeCardAdapter timeCardAdapter, int position) {
        super(global.getContext());
        this.global = global;
        this.entry = entry;
        this.position = position;
        this.timeCardAdapter = timeCardAdapter;
        this.fragment = fragment;
        auth = new Auth(global.getDbHandler());
        date = entry.getDate();
        attendanceType = null;
        jobCode = null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window features requested
        // after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = TimeCardEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back presses and outside taps do not close the dialog. It closes only through the close
        // button, a successful save or a delete response.
        setCancelable(false);


        if (getWindow() != null) {
            // Stretches the dialog to the full screen width while its height follows the content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        binding.close.setOnClickListener(v -> {
            dismiss();
        });

        // The order of this array must match the indices that EntryFragment.getIndexByType returns
        // and getType accepts, because the drop-down position is used directly as that index.
        String optionsList[] = global.getActivity().getResources().getStringArray(R.array.attendance_types);
        ArrayAdapter<String> timeCardOptions = new ArrayAdapter<>(global.getActivity(), android.R.layout.simple_dropdown_item_1line, optionsList);
        binding.optionSpinner.setAdapter(timeCardOptions);


        binding.jobCode.setText(auth.getUser().getTimeCardProfile().getLastJobCode());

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
        // The type field is a drop-down text box, so picking an option fires an item click.
        // setViewControl then updates attendanceType and the visible fields for that index.
        binding.optionSpinner.setOnItemClickListener((parent, view, position, id) -> setViewControl(position));



        // The form starts from the entry's stored values, and the date box shows the raw stored
        // date until the picker replaces it.
        binding.jobCode.setText(entry.getJobCode());
        binding.date.setText(entry.getDate());
        binding.signInTime.setText(entry.getSignInTime());
        binding.signOutTime.setText(entry.getSignOutTime());
        binding.ot.setText(entry.getOtHour());
        binding.payable.setText(entry.getTotalPayable());

        // Selects the entry's current type without filtering the list (the false argument). It
        // then runs setViewControl once so attendanceType is set even if the user never touches
        // the drop-down; otherwise validate would reject the save.
        int index = EntryFragment.getIndexByType(entry.getEntryType());
        binding.optionSpinner.setText(optionsList[index], false);
        setViewControl(index);


        binding.infoSelectType.setOnClickListener(v -> {
            Popup.showPopUp(global.getContext(), global.getContext().getString(R.string.info), global.getContext().getString(R.string.info_select));
        });
        binding.infoOT.setOnClickListener(v -> {
            Popup.showPopUp(global.getContext(), global.getContext().getString(R.string.info), global.getContext().getString(R.string.info_ot));
        });

        binding.save.setOnClickListener(v -> {
            update();
        });

        binding.delete.setOnClickListener(v -> {
            // Delete reuses the add endpoint and sends only the user id, the entry id and
            // delete=true. The dialog is dismissed and the toast is shown when any response
            // arrives. The list row is removed only when the parsed body reports success.
            new Net(global, response -> {
                dismiss();
                global.ui(() -> {
                    Toast.makeText(global.getContext(), R.string.deleting, Toast.LENGTH_SHORT).show();
                });
                if (response.success) {
                    Log.d("MY_SG-LOG", "onDataReceived: " + response.data);
                    // A body that does not parse as the response type ends up in the catch and
                    // shows the generic error toast.
                    try {
                        TimeCardEntryResponse res = Global.gson.fromJson(response.data, TimeCardEntryResponse.class);
                        if (res.isSuccess()) {
                            global.ui(() -> {
                                // removeItem is given the entry object itself, not the row
                                // position.
                                timeCardAdapter.removeItem(entry);
                            });
                        } else {
                            global.ui(() -> {
                                Toast.makeText(global.getContext(), global.getActivity().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                            });
                        }

                    } catch (Exception e) {
                        Log.d("MY_SG-LOG", "onDataReceived: " + e.getMessage());
                        global.ui(() -> Toast.makeText(global.getContext(), global.getActivity().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show());
                    }
                } else {
                    global.ui(() -> Toast.makeText(global.getContext(), global.getActivity().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show());
                }
            }).post(Server.addTimeCardEndpoint, "user=" + auth.getUser().getId() + "&eid=" + entry.getId() + "&delete=true");
        });
    }

    /**
     * Reads the form, validates it, then posts the change. The local entry and the list row change
     * only after the server accepts it, so a failed save leaves both as they were.
     */
    private void update() {
        try {
            // requireNonNull turns missing text into an exception, which the outer catch reports
            // as "check all the information". Fields hidden by setViewControl are still read and
            // sent with whatever text they hold.
            String signIn = Objects.requireNonNull(binding.signInTime.getText()).toString();
            String signOut = Objects.requireNonNull(binding.signOutTime.getText()).toString();
            String ot = Objects.requireNonNull(binding.ot.getText()).toString();
            String payable = Objects.requireNonNull(binding.payable.getText()).toString();
            jobCode = Objects.requireNonNull(binding.jobCode.getText()).toString();

            // validate checks only date and attendanceType, so times, OT and payable may be empty.
            if (!validate()) return;

            // Disabling Save blocks a second submit while the request is in flight. The callback
            // re-enables it before looking at the result.
            binding.save.setText(global.getContext().getString(R.string.saving));
            binding.save.setEnabled(false);
            // The body is a form-encoded string. User and entry ids go in as they are, and every
            // other value passes through Global.makeUrlSafe first.
            new Net(global, response -> {
                        Log.d("MY_SG-LOG", "onDataReceived: " + response.data);
                        // If the hosting fragment is detached by the time the reply arrives, the
                        // callback returns without touching the button or the entry.
                        if (fragment.isDetached()) return;
                        global.ui(() -> {
                            binding.save.setText(global.getContext().getString(R.string.save));
                            binding.save.setEnabled(true);
                        });
                        if (response.success) {
                            try {
                                TimeCardEntryResponse res = Global.gson.fromJson(response.data, TimeCardEntryResponse.class);
                                // signIn, signOut, ot and payable are the strings captured before
                                // the request. jobCode, date and attendanceType are fields, so
                                // they are read at the moment this callback runs.
                                if (res.isSuccess()) {
                                    global.ui(() -> {
                                        Toast.makeText(global.getContext(), global.getActivity().getString(R.string.time_card_entry_saved), Toast.LENGTH_SHORT).show();
                                        entry.setJobCode(jobCode);
                                        entry.setDate(date);
                                        entry.setSignInTime(signIn);
                                        entry.setSignOutTime(signOut);
                                        entry.setOtHour(ot);
                                        entry.setTotalPayable(payable);
                                        entry.setEntryType(attendanceType);
                                        // Writes back to the same row position that the dialog was
                                        // opened for, then closes the editor.
                                        timeCardAdapter.updateItem(entry, position);
                                        dismiss();
                                    });
                                } else if (res.isExists()) {
                                    global.ui(() -> {
                                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(global.getContext());
                                        builder.setTitle(global.getActivity().getString(R.string.this_entry_already_exists));
                                        builder.setMessage(global.getActivity().getString(R.string.you_have_already_entered_an_attendance_for_this_date_with_the_same_attendance_type_and_values_you_can_not_enter_the_same_attendance_twice));
                                        builder.setPositiveButton(global.getActivity().getString(R.string.ok), (dialog, which) -> {
                                            dialog.dismiss();
                                        });
                                        builder.show();
                                    });
                                } else {
                                    global.ui(() -> {
                                        Toast.makeText(global.getContext(), global.getActivity().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                                    });
                                }

                            } catch (Exception e) {
                                Log.d("MY_SG-LOG", "onDataReceived: " + e.getMessage());
                                global.ui(() -> Toast.makeText(global.getContext(), global.getActivity().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show());
                            }
                        } else {
                            global.ui(() -> Toast.makeText(global.getContext(), global.getActivity().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show());
                        }
                    }
            ).post(Server.addTimeCardEndpoint,
                    "user=" + auth.getUser().getId() +
                            "&eid=" + entry.getId() +
                            "&date=" + Global.makeUrlSafe(date) +
                            "&type=" + Global.makeUrlSafe(attendanceType) +
                            "&signIn=" + Global.makeUrlSafe(signIn) +
                            "&signOut=" + Global.makeUrlSafe(signOut) +
                            "&otHour=" + Global.makeUrlSafe(ot) +
                            "&payable=" + Global.makeUrlSafe(payable) +
                            "&jobCode=" + Global.makeUrlSafe(jobCode)
            );
        } catch (Exception e) {
            // Catches only failures raised while reading the form or starting the request. Errors
            // inside the response callback are handled there.
            Toast.makeText(getContext(), global.getContext().getString(R.string.check_all_the_information), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a toast for the first missing value and returns false. The date is checked first, so
     * only one message appears per attempt.
     */
    private boolean validate() {
        if (date == null || date.isEmpty()) {
            Toast.makeText(global.getContext(), global.getContext().getString(R.string.please_select_a_date), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (attendanceType == null || attendanceType.isEmpty()) {
            Toast.makeText(global.getContext(), global.getContext().getString(R.string.please_select_an_attendance_type), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    // Types 4-8 have no sign-in/out times; from type 7 on the payable fields are hidden too
    private void setViewControl(int position) {
        // attendanceType is updated for every position, including ones that fall through to the
        // default branch.
        attendanceType = EntryFragment.getType(position);
        // Example: position 5 hides sign-in, sign-out and OT with their labels and info icons but
        // keeps the payable row. Position 8 hides the payable row as well. Any index outside 0 to
        // 8 shows everything, as 0 to 3 do.
        switch (position) {
            case 0, 1, 2, 3 -> {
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
            case 4, 5, 6, 7, 8 -> {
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
                // payableInfo is hidden here and then set again by the branch below, so for
                // positions 4 to 6 it ends up visible.
                binding.payableInfo.setVisibility(View.GONE);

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
            }
            default -> {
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
    }

    /**
     * Opens at the current time rather than the field's text, in 12-hour mode (last argument
     * false). It writes the pick as "hh:mm a", so hour 14, minute 5 becomes "02:05 PM".
     */
    private void showTimePickerDialog(EditText editText) {
        Calendar c = Calendar.getInstance();
        int currentHour = c.get(Calendar.HOUR_OF_DAY);
        int currentMinute = c.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(global.getContext(),
                (view, hourOfDay, minuteOfHour) -> {
                    // Locale.ENGLISH keeps the AM/PM marker the same whatever the device language.
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    calendar.set(Calendar.MINUTE, minuteOfHour);
                    editText.setText(sdf.format(calendar.getTime()));
                }, currentHour, currentMinute, false);
        timePickerDialog.show();
    }

    /**
     * Opens on today's date, not on the entry's date.
     */
    private void showDatePickerDialog() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(global.getContext(),
                (view, selectedYear, monthOfYear, dayOfMonth) -> {
                    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy (EEEE)", Locale.ENGLISH);
                    Calendar calendar = Calendar.getInstance();
                    // The picker's month is zero-based, as Calendar's is, so it is passed through
                    // unchanged.
                    calendar.set(selectedYear, monthOfYear, dayOfMonth);
                    String convertedDate = sdf.format(calendar.getTime());
                    // The box shows the long form with the weekday, while date gets the yyyy-MM-dd
                    // form that update sends.
                    binding.date.setText(convertedDate);
                    date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
                    dateShow = new SimpleDateFormat("yyyy/MM/dd, EEEE", Locale.ENGLISH).format(calendar.getTime());
                }, year, month, day);
        datePickerDialog.show();
    }
}
