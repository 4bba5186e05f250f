/*
 * Holds direct references to the views of the homelink layout, whose root is a CardView. inflate
 * builds the tree from R.layout.homelink and passes its root to bind. bind searches four children
 * by id, throws a NullPointerException naming the first that is absent, and otherwise builds the
 * instance.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaberel.mysg.R;

public final class HomelinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton buttonVisit;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView, so root and getRoot() return one CardView.
   */
  @NonNull
  public final CardView root;

  private HomelinkBinding(@NonNull CardView rootView, @NonNull ImageButton buttonVisit,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull CardView root) {
    this.rootView = rootView;
    this.buttonVisit = buttonVisit;
    this.description = description;
    this.icon = icon;
    this.name = name;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomelinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomelinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView so bind receives the
    // card, not the parent.
    View root = inflater.inflate(R.layout.homelink, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomelinkBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.buttonVisit;
      ImageButton buttonVisit = ViewBindings.findChildViewById(rootView, id);
      if (buttonVisit == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Not searched by id: the field is the root itself, and the cast throws ClassCastException
      // if the root is not a CardView.
      CardView root = (CardView) rootView;

      return new HomelinkBinding((CardView) rootView, buttonVisit, description, icon, name, root);
    }
    // For example, with icon absent the buttonVisit and description lookups have passed, id holds
    // R.id.icon and the message names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
