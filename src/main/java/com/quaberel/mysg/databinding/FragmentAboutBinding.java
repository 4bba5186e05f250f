/*
 * Exposes the views of the fragment_about layout as final typed fields: a LinearLayout root
 * holding a scroll view, a loading indicator and several text views. inflate builds the tree and
 * passes its root to bind. Bind looks up seven children by id, in alphabetical order of their id
 * names, and builds the binding only once all are found. Otherwise it throws a
 * NullPointerException that names the first missing one.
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
 * Binds fragment_about.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutParagraph;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextView subtitle;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutParagraph,
      @NonNull TextView aboutTitle, @NonNull TextView contact, @NonNull TextView greeting,
      @NonNull ProgressBar loading, @NonNull ScrollView main, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.aboutParagraph = aboutParagraph;
    this.aboutTitle = aboutTitle;
    this.contact = contact;
    this.greeting = greeting;
    this.loading = loading;
    this.main = main;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the result stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root rather than the parent;
    // bind depends on that.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the error.
    int id;
    // The lookups stop at the first null. If aboutTitle is missing, contact and the later ids are
    // never searched, and the error reports aboutTitle even if others are missing too.
    missingId: {
      id = R.id.aboutParagraph;
      TextView aboutParagraph = ViewBindings.findChildViewById(rootView, id);
      if (aboutParagraph == null) {
        break missingId;
      }

      id = R.id.aboutTitle;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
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

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Casting to LinearLayout matches the declared root type; a root of another type would throw
      // ClassCastException before any binding exists.
      return new FragmentAboutBinding((LinearLayout) rootView,
          aboutParagraph, aboutTitle, contact, greeting, loading, main, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
