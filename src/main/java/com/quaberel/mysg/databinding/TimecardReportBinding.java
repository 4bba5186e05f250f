/*
 * Binds the timecard report layout, a ConstraintLayout with close and download buttons and
 * filename and report text views, to four final fields. The inflate methods load the layout
 * unattached and pass its root to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first one missing, so a returned binding has every view set.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quaberel.mysg.R;

public final class TimecardReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton close;

    @NonNull
    public final MaterialButton download;

    @NonNull
    public final TextView filename;

    @NonNull
    public final TextView report;

    /**
     * Only bind calls this. The two MaterialButton parameters and the two TextView parameters must
     * stay in bind's argument order, or close and download, or filename and report, would be
     * swapped without any compile error.
     */
    private TimecardReportBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton close,
                                  @NonNull MaterialButton download, @NonNull TextView filename,
                                  @NonNull TextView report) {
        this.rootView = rootView;
        this.close = close;
        this.download = download;
        this.filename = filename;
        this.report = report;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimecardReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimecardReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating against parent without attaching gives parent-suited layout params and still
        // hands bind the layout's own root. Attaching with a null parent fails at addView.
        View root = inflater.inflate(R.layout.timecard_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimecardReportBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each lookup stores its id in id first, so a break carries the id of the first missing
        // child, checked in the order close, download, filename, report.
        missingId: {
            id = R.id.close;
            MaterialButton close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.download;
            MaterialButton download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.filename;
            TextView filename = ViewBindings.findChildViewById(rootView, id);
            if (filename == null) {
                break missingId;
            }

            id = R.id.report;
            TextView report = ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. A root that is not a ConstraintLayout
            // fails this cast with ClassCastException.
            return new TimecardReportBinding((ConstraintLayout) rootView, close, download, filename, report);
        }
        // Example: if filename is missing, id holds R.id.filename, and the message ends with the
        // resource name ending in id/filename.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
