/*
 * Gives typed access to the edit-profile form: a ScrollView root, a back image, a save button and
 * five TextInputEditText inputs for name, email, company, address and WhatsApp. The inflate
 * overloads inflate the layout and feed its root to bind, which resolves the seven child views one
 * by one and throws on the first one it cannot find. Every field is final and set only by the
 * private constructor, so a binding either holds all seven views or is never created.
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
import com.google.android.material.textfield.TextInputEditText;
import com.quaberel.mysg.R;

/**
 * Binds activity_edit_profile.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that bind was given, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputEditText companyInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText whatsappInput;

  private ActivityEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText addressInput, @NonNull ImageView backButton,
      @NonNull TextInputEditText companyInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText nameInput, @NonNull MaterialButton saveButton,
      @NonNull TextInputEditText whatsappInput) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.backButton = backButton;
    this.companyInput = companyInput;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.saveButton = saveButton;
    this.whatsappInput = whatsappInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // parent must be non-null here; the one-argument overload passes false, so its null parent is
    // never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the error.
    int id;
    // Lookups run in alphabetical id order, addressInput first and whatsappInput last. If
    // emailInput and saveButton are both missing, id holds emailInput's id when the break fires,
    // so only that one is named.
    missingId: {
      id = R.id.addressInput;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.companyInput;
      TextInputEditText companyInput = ViewBindings.findChildViewById(rootView, id);
      if (companyInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.whatsappInput;
      TextInputEditText whatsappInput = ViewBindings.findChildViewById(rootView, id);
      if (whatsappInput == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if bind
      // got a view that is not a ScrollView.
      return new ActivityEditProfileBinding((ScrollView) rootView,
          addressInput, backButton, companyInput, emailInput, nameInput, saveButton, whatsappInput);
    }
    // Reached only through a break, so id names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
