/*
 * Wraps the report screen layout, rooted at a ConstraintLayout, exposing its two buttons, a
 * RecyclerView, a SwipeRefreshLayout, a TextInputLayout, two LinearLayouts and five
 * AutoCompleteTextView fields as final fields. Both inflate methods load the layout without
 * attaching it and pass its root to bind. bind looks up the twelve children in a fixed order and
 * throws a NullPointerException naming the first one that is absent, so only a fully resolved set
 * of views reaches the private constructor.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.quaberel.mysg.R;

/**
 * Instances exist only through bind. The final fields keep the same views for the binding's whole
 * life.
 */
public final class TimeCardFragReportBinding implements ViewBinding {
    /**
     * Reachable only through getRoot, because no public field refers to the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancel;

    @NonNull
    public final TextInputLayout dateLayout;

    @NonNull
    public final MaterialButton export;

    @NonNull
    public final LinearLayout exportFields;

    /**
     * Bound only as a view. No adapter or layout manager is set here, so the caller must supply
     * them before the list can show items.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final AutoCompleteTextView publicHolidayOTRate;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final AutoCompleteTextView reportDate;

    @NonNull
    public final AutoCompleteTextView reportMonthSelector;

    @NonNull
    public final AutoCompleteTextView reportType;

    @NonNull
    public final AutoCompleteTextView sundayOTRate;

    /**
     * Parameter order must match the argument order in bind, because several parameters share a
     * type, such as the five AutoCompleteTextViews, and a swap would compile silently.
     */
    private TimeCardFragReportBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancel,
                                      @NonNull TextInputLayout dateLayout, @NonNull MaterialButton export,
                                      @NonNull LinearLayout exportFields, @NonNull RecyclerView list,
                                      @NonNull LinearLayout ll1, @NonNull AutoCompleteTextView publicHolidayOTRate,
                                      @NonNull SwipeRefreshLayout refresh, @NonNull AutoCompleteTextView reportDate,
                                      @NonNull AutoCompleteTextView reportMonthSelector,
                                      @NonNull AutoCompleteTextView reportType,
                                      @NonNull AutoCompleteTextView sundayOTRate) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.dateLayout = dateLayout;
        this.export = export;
        this.exportFields = exportFields;
        this.list = list;
        this.ll1 = ll1;
        this.publicHolidayOTRate = publicHolidayOTRate;
        this.refresh = refresh;
        this.reportDate = reportDate;
        this.reportMonthSelector = reportMonthSelector;
        this.reportType = reportType;
        this.sundayOTRate = sundayOTRate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the XML root's layout_ attributes yield no layout params
     * until the caller adds the view to a container.
     */
    @NonNull
    public static TimeCardFragReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeCardFragReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Giving parent with false lets the inflater size layout params for parent while bind
        // still receives the layout's own root.
        View root = inflater.inflate(R.layout.time_card_frag_report, parent, false);
        // A true flag with a null parent calls addView on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeCardFragReportBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each id is stored before its lookup, so a break leaves the id of the first child not
        // found. For example, if export and list are both missing, export is reported because it
        // is checked first.
        missingId: {
            id = R.id.cancel;
            MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.dateLayout;
            TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.export;
            MaterialButton export = ViewBindings.findChildViewById(rootView, id);
            if (export == null) {
                break missingId;
            }

            id = R.id.exportFields;
            LinearLayout exportFields = ViewBindings.findChildViewById(rootView, id);
            if (exportFields == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.publicHolidayOTRate;
            AutoCompleteTextView publicHolidayOTRate = ViewBindings.findChildViewById(rootView, id);
            if (publicHolidayOTRate == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.reportDate;
            AutoCompleteTextView reportDate = ViewBindings.findChildViewById(rootView, id);
            if (reportDate == null) {
                break missingId;
            }

            id = R.id.reportMonthSelector;
            AutoCompleteTextView reportMonthSelector = ViewBindings.findChildViewById(rootView, id);
            if (reportMonthSelector == null) {
                break missingId;
            }

            id = R.id.reportType;
            AutoCompleteTextView reportType = ViewBindings.findChildViewById(rootView, id);
            if (reportType == null) {
                break missingId;
            }

            id = R.id.sundayOTRate;
            AutoCompleteTextView sundayOTRate = ViewBindings.findChildViewById(rootView, id);
            if (sundayOTRate == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. A root that is not a
            // ConstraintLayout fails this cast with ClassCastException.
            return new TimeCardFragReportBinding((ConstraintLayout) rootView, cancel, dateLayout, export, exportFields,
                    list, ll1, publicHolidayOTRate, refresh, reportDate, reportMonthSelector, reportType, sundayOTRate);
        }
        // Turns the numeric id into its package:type/entry name, so the message ends in, for
        // example, id/sundayOTRate rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
