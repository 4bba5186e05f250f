/*
 * Gives typed access to the fragement_gold layout: an empty-state text, a list container, a
 * loading indicator and a scroll view, all under a SwipeRefreshLayout root. Both inflate overloads
 * lead to bind, which finds the four children by id in a fixed order and throws on the first one
 * that is absent, naming it. The root needs no lookup, so it fills two fields.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaberel.mysg.R;

/**
 * Binds fragement_gold, whose root is the SwipeRefreshLayout swipeRefresh.
 */
public final class FragementGoldBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ScrollView scroll;

  /**
   * Holds the same object as rootView, since bind passes the one root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragementGoldBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView empty,
      @NonNull LinearLayout list, @NonNull ProgressBar loading, @NonNull ScrollView scroll,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.loading = loading;
    this.scroll = scroll;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // caller gets a view without parent-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragement_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementGoldBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the error.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. Because id always
    // holds the id last tried, the message names the exact missing view. For example, if empty and
    // list are found but loading is not, the break happens with id equal to R.id.loading.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      return new FragementGoldBinding((SwipeRefreshLayout) rootView,
          empty, list, loading, scroll, (SwipeRefreshLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
