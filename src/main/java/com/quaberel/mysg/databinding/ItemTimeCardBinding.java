/*
 * Holds direct references to the views of the item_time_card layout, whose root is a
 * MaterialCardView with nine required children. inflate builds the tree from
 * R.layout.item_time_card and hands its root to bind. bind searches the children by id and stops
 * at the first one absent with a NullPointerException naming it; otherwise it builds the instance
 * through the private constructor. Callers with an already inflated tree can call bind directly.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quaberel.mysg.R;

public final class ItemTimeCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView entryType;

  @NonNull
  public final TextView jobCode;

  @NonNull
  public final TextView otHour;

  @NonNull
  public final LinearLayout otLayer;

  /**
   * Same object as rootView; bind casts the root once for this field and again for the
   * constructor's first argument.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView signInTime;

  @NonNull
  public final TextView signOutTime;

  @NonNull
  public final TextView totalPayable;

  /**
   * Private, so every instance comes from bind with all eleven references non-null.
   */
  private ItemTimeCardBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout card,
      @NonNull TextView date, @NonNull TextView entryType, @NonNull TextView jobCode,
      @NonNull TextView otHour, @NonNull LinearLayout otLayer, @NonNull MaterialCardView root,
      @NonNull TextView signInTime, @NonNull TextView signOutTime,
      @NonNull TextView totalPayable) {
    this.rootView = rootView;
    this.card = card;
    this.date = date;
    this.entryType = entryType;
    this.jobCode = jobCode;
    this.otHour = otHour;
    this.otLayer = otLayer;
    this.root = root;
    this.signInTime = signInTime;
    this.signOutTime = signOutTime;
    this.totalPayable = totalPayable;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; with attachToRoot true, LayoutInflater
    // would return the parent instead of the card that bind needs.
    View root = inflater.inflate(R.layout.item_time_card, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup overwrites id before searching, so after a break id holds exactly the id that
    // came back null.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.entryType;
      TextView entryType = ViewBindings.findChildViewById(rootView, id);
      if (entryType == null) {
        break missingId;
      }

      id = R.id.jobCode;
      TextView jobCode = ViewBindings.findChildViewById(rootView, id);
      if (jobCode == null) {
        break missingId;
      }

      id = R.id.otHour;
      TextView otHour = ViewBindings.findChildViewById(rootView, id);
      if (otHour == null) {
        break missingId;
      }

      id = R.id.otLayer;
      LinearLayout otLayer = ViewBindings.findChildViewById(rootView, id);
      if (otLayer == null) {
        break missingId;
      }

      // This cast sits between the otLayer and signInTime lookups, so a root that is not a
      // MaterialCardView throws ClassCastException before the last three ids are checked.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.signInTime;
      TextView signInTime = ViewBindings.findChildViewById(rootView, id);
      if (signInTime == null) {
        break missingId;
      }

      id = R.id.signOutTime;
      TextView signOutTime = ViewBindings.findChildViewById(rootView, id);
      if (signOutTime == null) {
        break missingId;
      }

      id = R.id.totalPayable;
      TextView totalPayable = ViewBindings.findChildViewById(rootView, id);
      if (totalPayable == null) {
        break missingId;
      }

      return new ItemTimeCardBinding((MaterialCardView) rootView, card, date, entryType, jobCode,
          otHour, otLayer, root, signInTime, signOutTime, totalPayable);
    }
    // The message names the first missing view, for example "com.quaberel.mysg:id/otLayer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
