/*
 * Holds direct references to the views of the rate_card layout: a MaterialCardView root with an
 * ImageView and three TextViews. inflate builds the tree from R.layout.rate_card and passes its
 * root to bind. bind searches the four children by id, throws a NullPointerException naming the
 * first that is absent, and otherwise builds the instance.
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

public final class RateCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView rate;

  @NonNull
  public final ImageView rateIcon;

  @NonNull
  public final TextView rateSource;

  @NonNull
  public final TextView rateTime;

  /**
   * Private, so instances only come from bind with all four children found.
   */
  private RateCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView rate,
      @NonNull ImageView rateIcon, @NonNull TextView rateSource, @NonNull TextView rateTime) {
    this.rootView = rootView;
    this.rate = rate;
    this.rateIcon = rateIcon;
    this.rateSource = rateSource;
    this.rateTime = rateTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the card itself rather than the parent, which only
    // lends layout params.
    View root = inflater.inflate(R.layout.rate_card, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run rate, rateIcon, rateSource, rateTime; with rateIcon and rateTime both absent,
    // the block breaks at rateIcon and only it is named.
    missingId: {
      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rateIcon;
      ImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.rateSource;
      TextView rateSource = ViewBindings.findChildViewById(rootView, id);
      if (rateSource == null) {
        break missingId;
      }

      id = R.id.rateTime;
      TextView rateTime = ViewBindings.findChildViewById(rootView, id);
      if (rateTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new RateCardBinding((MaterialCardView) rootView, rate, rateIcon, rateSource, rateTime);
    }
    // For example, a missing rateTime gives "com.quaberel.mysg:id/rateTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
