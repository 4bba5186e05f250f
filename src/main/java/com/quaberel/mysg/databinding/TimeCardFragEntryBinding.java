/*
 * Binds the ConstraintLayout root of the time_card_frag_entry layout and its 29 child views into
 * public final fields. Its views match TimeCardEditBinding's, except that close and delete are
 * absent and setupNotice and setupProfile are added. inflate builds the layout and hands the root
 * to bind; bind also works on a view inflated elsewhere. bind checks ids in alphabetical order of
 * their names and throws a NullPointerException naming the first one it cannot find. An instance
 * therefore exists only when every view was present.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quaberel.mysg.R;

/**
 * As a ViewBinding it exposes its root through getRoot, so code written against that interface can
 * attach or inspect it.
 */
public final class TimeCardFragEntryBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, the same object bind was called with.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText date;

  /**
   * dateField is the TextInputLayout and date the TextInputEditText. Both are looked up by their
   * own ids, so removing either id from the layout makes bind throw.
   */
  @NonNull
  public final TextInputLayout dateField;

  @NonNull
  public final ImageView infoOT;

  @NonNull
  public final ImageView infoSelectType;

  @NonNull
  public final TextInputEditText jobCode;

  @NonNull
  public final TextInputLayout jobCodeField;

  @NonNull
  public final TextView jobCodeInfo;

  @NonNull
  public final TextView jobCodeLabel;

  /**
   * Typed AutoCompleteTextView, so if the layout puts an unrelated view class under this id, bind
   * fails with ClassCastException rather than NullPointerException.
   */
  @NonNull
  public final AutoCompleteTextView optionSpinner;

  @NonNull
  public final TextView or;

  @NonNull
  public final TextInputEditText ot;

  @NonNull
  public final TextView otInfo;

  @NonNull
  public final LinearLayout otLabel;

  @NonNull
  public final TextInputLayout otLayout;

  @NonNull
  public final TextInputEditText payable;

  @NonNull
  public final TextView payableInfo;

  @NonNull
  public final MaterialButton save;

  /**
   * setupNotice is a LinearLayout and setupProfile a TextView. TimeCardEditBinding has neither,
   * and the two bindings share no type besides ViewBinding, so code using both cannot reach these
   * views through a common type.
   */
  @NonNull
  public final LinearLayout setupNotice;

  @NonNull
  public final TextView setupProfile;

  @NonNull
  public final TextView signInInfo;

  @NonNull
  public final TextInputEditText signInTime;

  @NonNull
  public final LinearLayout signInTimeLabel;

  @NonNull
  public final TextInputLayout signInTimeLayout;

  @NonNull
  public final TextView signOutInfo;

  @NonNull
  public final TextInputEditText signOutTime;

  @NonNull
  public final LinearLayout signOutTimeLabel;

  @NonNull
  public final TextInputLayout signOutTimeLayout;

  /**
   * Like otLabel, signInTimeLabel and signOutTimeLabel, this label is a LinearLayout, whereas
   * jobCodeLabel is a TextView.
   */
  @NonNull
  public final LinearLayout totalPayableLabel;

  @NonNull
  public final TextInputLayout totalPayableLayout;

  /**
   * bind supplies these arguments positionally in field order. Several neighbours share a type,
   * such as signInTime and signOutTime, both TextInputEditText, so a swap compiles yet wires
   * fields to the wrong views. Field, parameter and call site must change together.
   */
  private TimeCardFragEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText date, @NonNull TextInputLayout dateField,
      @NonNull ImageView infoOT, @NonNull ImageView infoSelectType,
      @NonNull TextInputEditText jobCode, @NonNull TextInputLayout jobCodeField,
      @NonNull TextView jobCodeInfo, @NonNull TextView jobCodeLabel,
      @NonNull AutoCompleteTextView optionSpinner, @NonNull TextView or,
      @NonNull TextInputEditText ot, @NonNull TextView otInfo, @NonNull LinearLayout otLabel,
      @NonNull TextInputLayout otLayout, @NonNull TextInputEditText payable,
      @NonNull TextView payableInfo, @NonNull MaterialButton save, @NonNull LinearLayout setupNotice,
      @NonNull TextView setupProfile, @NonNull TextView signInInfo,
      @NonNull TextInputEditText signInTime, @NonNull LinearLayout signInTimeLabel,
      @NonNull TextInputLayout signInTimeLayout, @NonNull TextView signOutInfo,
      @NonNull TextInputEditText signOutTime, @NonNull LinearLayout signOutTimeLabel,
      @NonNull TextInputLayout signOutTimeLayout, @NonNull LinearLayout totalPayableLabel,
      @NonNull TextInputLayout totalPayableLayout) {
    this.rootView = rootView;
    this.date = date;
    this.dateField = dateField;
    this.infoOT = infoOT;
    this.infoSelectType = infoSelectType;
    this.jobCode = jobCode;
    this.jobCodeField = jobCodeField;
    this.jobCodeInfo = jobCodeInfo;
    this.jobCodeLabel = jobCodeLabel;
    this.optionSpinner = optionSpinner;
    this.or = or;
    this.ot = ot;
    this.otInfo = otInfo;
    this.otLabel = otLabel;
    this.otLayout = otLayout;
    this.payable = payable;
    this.payableInfo = payableInfo;
    this.save = save;
    this.setupNotice = setupNotice;
    this.setupProfile = setupProfile;
    this.signInInfo = signInInfo;
    this.signInTime = signInTime;
    this.signInTimeLabel = signInTimeLabel;
    this.signInTimeLayout = signInTimeLayout;
    this.signOutInfo = signOutInfo;
    this.signOutTime = signOutTime;
    this.signOutTimeLabel = signOutTimeLabel;
    this.signOutTimeLayout = signOutTimeLayout;
    this.totalPayableLabel = totalPayableLabel;
    this.totalPayableLayout = totalPayableLayout;
  }

  /**
   * Returns the root given to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeCardFragEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout_ attributes without LayoutParams;
    // whoever adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeCardFragEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root, not the parent, which bind
    // requires. A non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.time_card_frag_entry, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeCardFragEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before looking it up, so a break leaves id naming the view that was
    // missing, and later ids are not checked. For example, if jobCodeLabel (eighth) and
    // setupProfile (nineteenth) are both absent, the message names jobCodeLabel.
    missingId: {
      id = R.id.date;
      // Returns null when no view below rootView has this id. Otherwise the view is cast to
      // TextInputEditText on assignment.
      TextInputEditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateField;
      TextInputLayout dateField = ViewBindings.findChildViewById(rootView, id);
      if (dateField == null) {
        break missingId;
      }

      id = R.id.infoOT;
      ImageView infoOT = ViewBindings.findChildViewById(rootView, id);
      if (infoOT == null) {
        break missingId;
      }

      id = R.id.infoSelectType;
      ImageView infoSelectType = ViewBindings.findChildViewById(rootView, id);
      if (infoSelectType == null) {
        break missingId;
      }

      id = R.id.jobCode;
      TextInputEditText jobCode = ViewBindings.findChildViewById(rootView, id);
      if (jobCode == null) {
        break missingId;
      }

      id = R.id.jobCodeField;
      TextInputLayout jobCodeField = ViewBindings.findChildViewById(rootView, id);
      if (jobCodeField == null) {
        break missingId;
      }

      id = R.id.jobCodeInfo;
      TextView jobCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (jobCodeInfo == null) {
        break missingId;
      }

      id = R.id.jobCodeLabel;
      TextView jobCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobCodeLabel == null) {
        break missingId;
      }

      id = R.id.optionSpinner;
      AutoCompleteTextView optionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (optionSpinner == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.ot;
      TextInputEditText ot = ViewBindings.findChildViewById(rootView, id);
      if (ot == null) {
        break missingId;
      }

      id = R.id.otInfo;
      TextView otInfo = ViewBindings.findChildViewById(rootView, id);
      if (otInfo == null) {
        break missingId;
      }

      id = R.id.otLabel;
      LinearLayout otLabel = ViewBindings.findChildViewById(rootView, id);
      if (otLabel == null) {
        break missingId;
      }

      id = R.id.otLayout;
      TextInputLayout otLayout = ViewBindings.findChildViewById(rootView, id);
      if (otLayout == null) {
        break missingId;
      }

      id = R.id.payable;
      TextInputEditText payable = ViewBindings.findChildViewById(rootView, id);
      if (payable == null) {
        break missingId;
      }

      id = R.id.payableInfo;
      TextView payableInfo = ViewBindings.findChildViewById(rootView, id);
      if (payableInfo == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Checked eighteenth, after save and before setupProfile. A layout lacking this id fails
      // here even if every later view exists.
      id = R.id.setupNotice;
      LinearLayout setupNotice = ViewBindings.findChildViewById(rootView, id);
      if (setupNotice == null) {
        break missingId;
      }

      id = R.id.setupProfile;
      TextView setupProfile = ViewBindings.findChildViewById(rootView, id);
      if (setupProfile == null) {
        break missingId;
      }

      id = R.id.signInInfo;
      TextView signInInfo = ViewBindings.findChildViewById(rootView, id);
      if (signInInfo == null) {
        break missingId;
      }

      id = R.id.signInTime;
      TextInputEditText signInTime = ViewBindings.findChildViewById(rootView, id);
      if (signInTime == null) {
        break missingId;
      }

      id = R.id.signInTimeLabel;
      LinearLayout signInTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (signInTimeLabel == null) {
        break missingId;
      }

      id = R.id.signInTimeLayout;
      TextInputLayout signInTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInTimeLayout == null) {
        break missingId;
      }

      id = R.id.signOutInfo;
      TextView signOutInfo = ViewBindings.findChildViewById(rootView, id);
      if (signOutInfo == null) {
        break missingId;
      }

      id = R.id.signOutTime;
      TextInputEditText signOutTime = ViewBindings.findChildViewById(rootView, id);
      if (signOutTime == null) {
        break missingId;
      }

      id = R.id.signOutTimeLabel;
      LinearLayout signOutTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (signOutTimeLabel == null) {
        break missingId;
      }

      id = R.id.signOutTimeLayout;
      TextInputLayout signOutTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (signOutTimeLayout == null) {
        break missingId;
      }

      id = R.id.totalPayableLabel;
      LinearLayout totalPayableLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPayableLabel == null) {
        break missingId;
      }

      // Twenty-ninth and last lookup. Passing it means every required view was found.
      id = R.id.totalPayableLayout;
      TextInputLayout totalPayableLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPayableLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout, even with
      // all children present.
      return new TimeCardFragEntryBinding((ConstraintLayout) rootView, date, dateField, infoOT,
          infoSelectType, jobCode, jobCodeField, jobCodeInfo, jobCodeLabel, optionSpinner, or, ot,
          otInfo, otLabel, otLayout, payable, payableInfo, save, setupNotice, setupProfile,
          signInInfo, signInTime, signInTimeLabel, signInTimeLayout, signOutInfo, signOutTime,
          signOutTimeLabel, signOutTimeLayout, totalPayableLabel, totalPayableLayout);
    }
    // Reached only through a break. The id is turned into a resource name such as
    // package:id/setupNotice, and Resources.NotFoundException is thrown if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view ends in this exception, which callers of inflate
    // also receive.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
