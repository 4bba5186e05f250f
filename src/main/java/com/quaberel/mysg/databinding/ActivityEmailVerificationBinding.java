/*
 * Gives typed access to the email-verification screen: a ScrollView root with a back image and a
 * resend button. inflate inflates the layout and passes its root to bind, which finds both views
 * or throws a NullPointerException naming the missing id.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quaberel.mysg.R;

/**
 * Binds activity_email_verification.
 */
public final class ActivityEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton resendButton;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActivityEmailVerificationBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backButton, @NonNull MaterialButton resendButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout. When attachToParent is true the layout is
    // added to parent just after, and the returned binding wraps the layout's root either way.
    View root = inflater.inflate(R.layout.activity_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailVerificationBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.resendButton;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      return new ActivityEmailVerificationBinding((ScrollView) rootView, backButton, resendButton);
    }
    // If resendButton is absent the message ends in ':id/resendButton'; backButton is checked
    // first and is the one named if both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
