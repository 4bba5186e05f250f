/*
 * Binds the fragment_contact layout: a LinearLayout root with a scroll view, a loading indicator
 * and five text views for greeting, address, emails, contact details and additional data. Both
 * inflate methods build the view tree and pass it to bind, which finds the seven children one at a
 * time. Bind either returns a binding with every field set or throws, naming the first id it could
 * not find, so no field is ever null.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaberel.mysg.R;

/**
 * Binds fragment_contact.
 */
public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalData;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView contactDetails;

  @NonNull
  public final TextView emails;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ScrollView main;

  private FragmentContactBinding(@NonNull LinearLayout rootView, @NonNull TextView additionalData,
      @NonNull TextView address, @NonNull TextView contactDetails, @NonNull TextView emails,
      @NonNull TextView greeting, @NonNull ProgressBar loading, @NonNull ScrollView main) {
    this.rootView = rootView;
    this.additionalData = additionalData;
    this.address = address;
    this.contactDetails = contactDetails;
    this.emails = emails;
    this.greeting = greeting;
    this.loading = loading;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false; the three-argument form uses the parent only
    // when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    // Inflation has already used the parent to build the root's LayoutParams, so addView keeps
    // those params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the error.
    int id;
    // id is set again before each lookup, so on a break it still names the view that was not
    // found. For example, a layout that lacks emails breaks with id equal to R.id.emails, and the
    // message carries that resource name.
    missingId: {
      id = R.id.additionalData;
      TextView additionalData = ViewBindings.findChildViewById(rootView, id);
      if (additionalData == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.contactDetails;
      TextView contactDetails = ViewBindings.findChildViewById(rootView, id);
      if (contactDetails == null) {
        break missingId;
      }

      id = R.id.emails;
      TextView emails = ViewBindings.findChildViewById(rootView, id);
      if (emails == null) {
        break missingId;
      }

      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.main;
      ScrollView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      return new FragmentContactBinding((LinearLayout) rootView,
          additionalData, address, contactDetails, emails, greeting, loading, main);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
