/*
 * Binds the views of the fragment_settings layout, with a LinearLayout root, into final typed
 * fields. Either inflate overload inflates the layout and hands the root to bind. bind requires
 * each listed child to exist under that root, and it throws with the name of the first missing id,
 * in the order the lookups are written.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaberel.mysg.R;

/**
 * Container class which holds binded views defined in Settings fragments.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Set from the root given to bind, which must be a LinearLayout for the cast there to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goldNotificationSetting;

  /**
   * Uses the platform Switch widget, so the layout element with this id must be compatible with
   * that type.
   */
  @NonNull
  public final Switch goldNotificationToggle;

  @NonNull
  public final LinearLayout jobNotificationSetting;

  @NonNull
  public final Switch jobNotificationToggle;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final Switch salatNotificationToggle;

  @NonNull
  public final LinearLayout salatPushSetting;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goldNotificationSetting, @NonNull Switch goldNotificationToggle,
      @NonNull LinearLayout jobNotificationSetting, @NonNull Switch jobNotificationToggle,
      @NonNull Spinner languageSpinner, @NonNull Switch salatNotificationToggle,
      @NonNull LinearLayout salatPushSetting, @NonNull TextView version) {
    this.rootView = rootView;
    this.goldNotificationSetting = goldNotificationSetting;
    this.goldNotificationToggle = goldNotificationToggle;
    this.jobNotificationSetting = jobNotificationSetting;
    this.jobNotificationToggle = jobNotificationToggle;
    this.languageSpinner = languageSpinner;
    this.salatNotificationToggle = salatNotificationToggle;
    this.salatPushSetting = salatPushSetting;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so placing getRoot in a hierarchy is left to
   * the caller.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters for the root. A true attachToParent adds the root
   * to parent afterwards and requires a non-null parent.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in turn and breaks out of the labeled block on the first null. Example: if
   * both notification rows and their toggles are found but languageSpinner is missing, id equals
   * R.id.languageSpinner at the break, and the exception names that resource.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.goldNotificationSetting;
      LinearLayout goldNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (goldNotificationSetting == null) {
        break missingId;
      }

      id = R.id.goldNotificationToggle;
      Switch goldNotificationToggle = ViewBindings.findChildViewById(rootView, id);
      if (goldNotificationToggle == null) {
        break missingId;
      }

      id = R.id.jobNotificationSetting;
      LinearLayout jobNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (jobNotificationSetting == null) {
        break missingId;
      }

      id = R.id.jobNotificationToggle;
      Switch jobNotificationToggle = ViewBindings.findChildViewById(rootView, id);
      if (jobNotificationToggle == null) {
        break missingId;
      }

      id = R.id.languageSpinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.salatNotificationToggle;
      Switch salatNotificationToggle = ViewBindings.findChildViewById(rootView, id);
      if (salatNotificationToggle == null) {
        break missingId;
      }

      id = R.id.salatPushSetting;
      LinearLayout salatPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (salatPushSetting == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, goldNotificationSetting,
          goldNotificationToggle, jobNotificationSetting, jobNotificationToggle, languageSpinner,
          salatNotificationToggle, salatPushSetting, version);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
