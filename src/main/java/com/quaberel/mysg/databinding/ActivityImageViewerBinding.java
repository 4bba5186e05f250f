/*
 * Gives typed access to the image-viewer screen, whose root is a LinearLayout holding three
 * ImageViews: back, download and the image itself. bind finds them in that order under the root
 * and builds the binding only when all three exist; otherwise it throws, naming the first missing
 * id.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaberel.mysg.R;

/**
 * Binds activity_image_viewer.
 */
public final class ActivityImageViewerBinding implements ViewBinding {
  /**
   * Unlike the ScrollView-rooted screens here, getRoot returns a LinearLayout, and bind casts to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView image;

  private ActivityImageViewerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView download, @NonNull ImageView image) {
    this.rootView = rootView;
    this.back = back;
    this.download = download;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the error.
    int id;
    // id is reassigned before each lookup, so the break leaves it pointing at the view that was
    // null; with download and image both missing, the error names download.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A view passed to bind that is not a LinearLayout fails here with ClassCastException, after
      // all three lookups have succeeded.
      return new ActivityImageViewerBinding((LinearLayout) rootView, back, download, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
