/*
 * Binds a list of time card entries to cards in a RecyclerView, one row per entry, hiding each
 * field that is empty. The list passed to the constructor is used as is, so addItems, updateItem
 * and removeItem change the caller's list and then notify the view of only the rows affected.
 * Tapping a card opens TimeCardEditor with this adapter and the row's position, which it can pass
 * back through updateItem or removeItem.
 */
package com.quaberel.mysg.ui.timeCard.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.DataClasses.TimeCardEntry;
import com.quaberel.mysg.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeCardAdapter extends RecyclerView.Adapter<TimeCardAdapter.ViewHolder> {

    /**
     * The same list object the constructor received; changes go through the methods below so that
     * the notifications match the data.
     */
    public final List<TimeCardEntry> timeCardEntries;
    private final Global global;

    Fragment fragment;

    public void addItems(List<TimeCardEntry> newItems) {
        // Start is the old size: 20 rows plus 10 new ones notifies positions 20 to 29.
        int start = timeCardEntries.size();
        timeCardEntries.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void removeItem(TimeCardEntry timeCardEntry) {
        // The position must be read before the entry is removed; indexOf finds the first equal
        // entry.
        int position = timeCardEntries.indexOf(timeCardEntry);
        timeCardEntries.remove(timeCardEntry);
        notifyItemRemoved(position);
    }

    public TimeCardAdapter(List<TimeCardEntry> timeCardEntries, Global global, Fragment fragment) {
        this.timeCardEntries = timeCardEntries;
        this.global = global;
        this.fragment = fragment;
    }

    @Override
    public TimeCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_card, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TimeCardAdapter.ViewHolder holder, int position) {
        TimeCardEntry timeCardEntry = timeCardEntries.get(position);

        // setTextOrHide both sets the view's visibility and returns the text, giving "" for a
        // hidden view.
        holder.jobCode.setText(setTextOrHide(holder.jobCode, timeCardEntry.getJobCode()));

        holder.date.setText(setTextOrHide(holder.date, formatDate(timeCardEntry.getDate())));


        // The label is added after setTextOrHide has judged the raw time alone, so a missing time
        // hides the view whatever the label.
        holder.signInTime.setText(global.getContext().getString(R.string.sign_in) + " " + setTextOrHide(holder.signInTime, timeCardEntry.getSignInTime()));
        holder.signOutTime.setText(global.getContext().getString(R.string.sign_out) + " " + setTextOrHide(holder.signOutTime, timeCardEntry.getSignOutTime()));

        holder.entryType.setText(setTextOrHide(holder.entryType, getTypeName(timeCardEntry.getEntryType(), global)));

        // An empty value becomes "N/A", which is not empty, so these two views stay visible. With
        // both values empty the whole otLayer below is hidden, so "N/A" only shows beside the
        // other value.
        holder.otHour.setText(setTextOrHide(holder.otHour, timeCardEntry.getOtHour() == null || timeCardEntry.getOtHour().isEmpty() ? "N/A" : global.getContext().getString(R.string.ot) + " " + timeCardEntry.getOtHour() + " " + global.getContext().getString(R.string.hours)));
        holder.totalPayable.setText(setTextOrHide(holder.totalPayable, timeCardEntry.getTotalPayable() == null || timeCardEntry.getTotalPayable().isEmpty() ? "N/A" : global.getContext().getString(R.string.total_payable) + " " + timeCardEntry.getTotalPayable()));

        if ((timeCardEntry.getOtHour() != null && !timeCardEntry.getOtHour().isEmpty()) || (timeCardEntry.getTotalPayable() != null && !timeCardEntry.getTotalPayable().isEmpty())) {
            holder.otLayer.setVisibility(View.VISIBLE);
        } else {
            holder.otLayer.setVisibility(View.GONE);
        }
        holder.card.setOnClickListener(v -> {
            // The editor gets this adapter and the row's position at the tap, matching
            // updateItem(entry, position); rows below a removed one move up without a new bind.
            new TimeCardEditor(global, fragment, timeCardEntry, this, holder.getBindingAdapterPosition()).show();
        });

        // Even positions get grey and odd ones white, giving alternating rows.
        if (position % 2 == 0) {
            holder.card.setBackground(global.getContext().getDrawable(R.color.grey6));
        } else {
            holder.card.setBackground(global.getContext().getDrawable(R.color.white));
        }

    }

    /**
     * Adds the weekday name after a "yyyy-MM-dd" date. Any failure, including null input, returns
     * the input unchanged, and a null then hides the view.
     */
    private String formatDate(String date){
        try{
            SimpleDateFormat inSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date d = inSdf.parse(date);

            SimpleDateFormat outSdf = new SimpleDateFormat("yyyy-MM-dd, EEEE", Locale.getDefault());
            return outSdf.format(d);
        } catch (Exception ignored) {}
        return date;
    }


    public void updateItem(TimeCardEntry timeCardEntry, int position) {
        timeCardEntries.set(position, timeCardEntry);
        notifyItemChanged(position);
    }

    /**
     * Whitespace-only text counts as empty and hides the view.
     */
    private String setTextOrHide(TextView textView, String text) {
        if (text != null && !text.trim().isEmpty()) {
            textView.setVisibility(View.VISIBLE);
            return text;
        }
        textView.setVisibility(View.GONE);
        return "";
    }


    /**
     * Maps an entry type code to its entry in attendance_types by fixed position, 0 to 10, so the
     * array must keep that order. Any other code gives the unknown string.
     */
    public static String getTypeName(String type, Global global) {

        String[] list = global.getContext().getResources().getStringArray(R.array.attendance_types);

        switch (type) {
            case "REGULAR":
                return list[0];
            case "HALF_DAY":
                return list[1];
            case "SUNDAY":
                return list[2];
            case "PUBLIC_HOLIDAY":
                return list[3];
            case "PUBLIC_HOLIDAY_BUT_PAYABLE":
                return list[4];
            case "MEDICAL_LEAVE_MC":
                return list[5];
            case "LEAVE":
                return list[6];
            case "MEDICAL_LEAVE_MC_NON_PAY":
                return list[7];
            case "LEAVE_NON_PAY":
                return list[8];
            case "PUBLIC_HOLIDAY_NON_PAY":
                return list[9];
            case "PAYABLE_31ST_DAY":
                return list[10];

        }
        return global.getContext().getString(R.string.unknown);
    }

    @Override
    public int getItemCount() {
        return timeCardEntries.size();
    }

    /**
     * card, not cardView, is the view that gets the click listener and the row background.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout card, otLayer;
        MaterialCardView cardView;
        TextView jobCode, entryType, date, signInTime, signOutTime, otHour, totalPayable;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.root);
            jobCode = itemView.findViewById(R.id.jobCode);
            entryType = itemView.findViewById(R.id.entryType);
            date = itemView.findViewById(R.id.date);
            signInTime = itemView.findViewById(R.id.signInTime);
            signOutTime = itemView.findViewById(R.id.signOutTime);
            otHour = itemView.findViewById(R.id.otHour);
            totalPayable = itemView.findViewById(R.id.totalPayable);
            otLayer = itemView.findViewById(R.id.otLayer);
            card = itemView.findViewById(R.id.card);

        }
    }
}
