/*
 * Holds direct references to the views of the nav_header_home layout: a FrameLayout root holding
 * an image, a MaterialButton and two text views. inflate builds the tree from
 * R.layout.nav_header_home and hands its root to bind. bind searches the four children by id and
 * builds the instance only if all are present; otherwise it throws a NullPointerException. bind
 * works as well on a tree inflated elsewhere.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quaberel.mysg.R;

public final class NavHeaderHomeBinding implements ViewBinding {
  /**
   * Root of the tree, reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances only come from bind with each argument already checked for null.
   */
  private NavHeaderHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull MaterialButton loginButton, @NonNull TextView userEmail,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loginButton = loginButton;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; inflating without attaching keeps the FrameLayout, not
    // the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups stop at the first null. Only that view's id appears in the error, for example
    // "com.quaberel.mysg:id/loginButton".
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new NavHeaderHomeBinding((FrameLayout) rootView, imageView, loginButton, userEmail,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
