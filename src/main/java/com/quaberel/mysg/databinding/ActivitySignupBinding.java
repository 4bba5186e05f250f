/*
 * Gives typed access to the sign-up form: a ScrollView root holding a back image and a sign-up
 * button. It also holds name, email and password inputs, each paired with a TextInputLayout, plus
 * a policy text, checkbox and container. The inflate overloads inflate the layout and hand its
 * root to bind, which looks up all eleven child views in alphabetical order of id. Only when every
 * lookup returns a view does the private constructor run; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quaberel.mysg.R;

/**
 * Binds activity_signup.
 */
public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputEditText emailInput;

  /**
   * Each of name, email and password is exposed twice, as a TextInputEditText and as a
   * TextInputLayout, under separate ids.
   */
  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView policy;

  @NonNull
  public final MaterialCheckBox policyCheckBox;

  /**
   * Typed as LinearLayout; if the view under this id is some other type, the assignment in bind
   * throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final LinearLayout policyContainer;

  @NonNull
  public final MaterialButton signupButton;

  /**
   * Three parameters are TextInputEditText and three are TextInputLayout, so swapping two of the
   * same type still compiles; the order must follow bind's call.
   */
  private ActivitySignupBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameInputLayout,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextView policy, @NonNull MaterialCheckBox policyCheckBox,
      @NonNull LinearLayout policyContainer, @NonNull MaterialButton signupButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.policy = policy;
    this.policyCheckBox = policyCheckBox;
    this.policyContainer = policyContainer;
    this.signupButton = signupButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the layout, so the return is the layout's own root; parent only
    // supplies layout params and is joined below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the error.
    int id;
    // With eleven lookups, the reported id is the first missing one in this order. A layout
    // lacking both policyCheckBox and nameInputLayout reports nameInputLayout, which is checked
    // earlier.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.policyCheckBox;
      MaterialCheckBox policyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (policyCheckBox == null) {
        break missingId;
      }

      id = R.id.policyContainer;
      LinearLayout policyContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyContainer == null) {
        break missingId;
      }

      id = R.id.signupButton;
      MaterialButton signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      // All eleven views are non-null here; the cast throws ClassCastException if the view given
      // to bind is not a ScrollView.
      return new ActivitySignupBinding((ScrollView) rootView,
          backButton, emailInput, emailInputLayout, nameInput, nameInputLayout, passwordInput, passwordInputLayout, policy, policyCheckBox, policyContainer, signupButton);
    }
    // The message ends in ':id/' plus the entry name, for example ':id/policyContainer' when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
