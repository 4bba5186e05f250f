/*
 * Holds direct references to the views of the link_category layout: a MaterialCardView root with
 * an ImageView and a TextView. inflate builds the tree from R.layout.link_category and passes its
 * root to bind. bind finds both children by id or throws a NullPointerException naming the one
 * missing.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quaberel.mysg.R;

public final class LinkCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView menuToggle;

  @NonNull
  public final TextView name;

  private LinkCategoryBinding(@NonNull MaterialCardView rootView, @NonNull ImageView menuToggle,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.menuToggle = menuToggle;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated card, not the parent; addView
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.link_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // With only two lookups, a missing menuToggle ends the block at once and name is never
    // searched.
    missingId: {
      id = R.id.menuToggle;
      ImageView menuToggle = ViewBindings.findChildViewById(rootView, id);
      if (menuToggle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new LinkCategoryBinding((MaterialCardView) rootView, menuToggle, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
