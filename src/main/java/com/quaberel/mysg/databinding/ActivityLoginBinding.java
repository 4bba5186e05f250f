/*
 * Gives typed access to the login screen: a ScrollView root holding a back image, email and
 * password inputs, a forgot-password text, a login button and a sign-up text. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the six views in a fixed
 * order and either returns a binding holding all of them or throws a NullPointerException naming
 * the first id that was not found.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.quaberel.mysg.R;

/**
 * Binds activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView signupText;

  /**
   * Parameter order matches the field order and the order bind looks the views up in. Swapping two
   * arguments of the same type, such as forgotPassword and signupText, would compile but mix them
   * up.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull TextInputEditText emailInput, @NonNull TextView forgotPassword,
      @NonNull MaterialButton loginButton, @NonNull TextInputEditText passwordInput,
      @NonNull TextView signupText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailInput = emailInput;
    this.forgotPassword = forgotPassword;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.signupText = signupText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for parent without
    // adding it, so the result is always the layout's root view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the error.
    int id;
    // Lookups go backButton, emailInput, forgotPassword, loginButton, passwordInput, signupText; a
    // layout missing loginButton and signupText reports only loginButton.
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

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.signupText;
      TextView signupText = ViewBindings.findChildViewById(rootView, id);
      if (signupText == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ScrollView) rootView,
          backButton, emailInput, forgotPassword, loginButton, passwordInput, signupText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from getResourceName, so it names the id in 'package:id/name' form
    // rather than as the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
