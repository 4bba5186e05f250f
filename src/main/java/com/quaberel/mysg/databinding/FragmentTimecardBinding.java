/*
 * Holds direct references to the views of the fragment_timecard layout, so a caller reaches its
 * pager, pager controls, login prompt and button pairs without repeated lookups. Both inflate
 * methods build the tree from R.layout.fragment_timecard and pass its root to bind. bind searches
 * nine children by id in a fixed order, casts the root to ConstraintLayout and builds the instance
 * through the private constructor. bind can also be called on a tree inflated elsewhere. A missing
 * child stops the search with a NullPointerException naming that id, so an instance only ever
 * exists with every field filled.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quaberel.mysg.R;

public final class FragmentTimecardBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button entryButton;

  @NonNull
  public final Button entryButtonInactive;

  @NonNull
  public final LinearLayout loginNeeded;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout pagerControl;

  @NonNull
  public final Button profileButton;

  @NonNull
  public final Button profileButtonInactive;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final Button reportButtonInactive;

  /**
   * Private, so instances only come from bind after each argument has passed its null check.
   */
  private FragmentTimecardBinding(@NonNull ConstraintLayout rootView, @NonNull Button entryButton,
      @NonNull Button entryButtonInactive, @NonNull LinearLayout loginNeeded,
      @NonNull ViewPager2 pager, @NonNull LinearLayout pagerControl,
      @NonNull Button profileButton, @NonNull Button profileButtonInactive,
      @NonNull Button reportButton, @NonNull Button reportButtonInactive) {
    this.rootView = rootView;
    this.entryButton = entryButton;
    this.entryButtonInactive = entryButtonInactive;
    this.loginNeeded = loginNeeded;
    this.pager = pager;
    this.pagerControl = pagerControl;
    this.profileButton = profileButton;
    this.profileButtonInactive = profileButtonInactive;
    this.reportButton = reportButton;
    this.reportButtonInactive = reportButtonInactive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimecardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent rather than the inflated root; the parent, if given, only supplies the root's
    // layout params, and attaching is left to addView.
    View root = inflater.inflate(R.layout.fragment_timecard, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimecardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The first null decides the message: with both pager and reportButton absent, the block
    // breaks at pager, the fourth lookup, and reportButton is never searched.
    missingId: {
      id = R.id.entryButton;
      Button entryButton = ViewBindings.findChildViewById(rootView, id);
      if (entryButton == null) {
        break missingId;
      }

      id = R.id.entryButtonInactive;
      Button entryButtonInactive = ViewBindings.findChildViewById(rootView, id);
      if (entryButtonInactive == null) {
        break missingId;
      }

      id = R.id.loginNeeded;
      LinearLayout loginNeeded = ViewBindings.findChildViewById(rootView, id);
      if (loginNeeded == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerControl;
      LinearLayout pagerControl = ViewBindings.findChildViewById(rootView, id);
      if (pagerControl == null) {
        break missingId;
      }

      id = R.id.profileButton;
      Button profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.profileButtonInactive;
      Button profileButtonInactive = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonInactive == null) {
        break missingId;
      }

      id = R.id.reportButton;
      Button reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.reportButtonInactive;
      Button reportButtonInactive = ViewBindings.findChildViewById(rootView, id);
      if (reportButtonInactive == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new FragmentTimecardBinding((ConstraintLayout) rootView, entryButton,
          entryButtonInactive, loginNeeded, pager, pagerControl, profileButton,
          profileButtonInactive, reportButton, reportButtonInactive);
    }
    // Yields the full resource name, for example "com.quaberel.mysg:id/pager" when the pager lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
