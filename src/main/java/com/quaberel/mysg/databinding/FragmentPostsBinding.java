/*
 * Binds the views of the fragment_posts layout into final typed fields, following the same
 * inflate-then-bind path as the other bindings in this package. bind requires every listed child
 * under the root and throws with the name of the first id it cannot find, checking in the order
 * the lookups are written. Unlike the home binding, the root here is a ConstraintLayout and the
 * SwipeRefreshLayout is a child found by id, so the refresh layout and the root are separate
 * objects.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.quaberel.mysg.R;

/**
 * Container class which holds binded views defined in Posts fragments.
 */
public final class FragmentPostsBinding implements ViewBinding {
  /**
   * Set from the root passed to bind, which must be a ConstraintLayout for the cast there to
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton all;

  @NonNull
  public final Button button;

  @NonNull
  public final MaterialRadioButton community;

  @NonNull
  public final MaterialRadioButton hiring;

  @NonNull
  public final MaterialRadioButton mine;

  @NonNull
  public final RadioGroup postType;

  @NonNull
  public final HorizontalScrollView postTypeHolder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final MaterialRadioButton seeking;

  /**
   * A descendant of the root rather than the root itself, found by id like the other children.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private FragmentPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton all, @NonNull Button button,
      @NonNull MaterialRadioButton community, @NonNull MaterialRadioButton hiring,
      @NonNull MaterialRadioButton mine, @NonNull RadioGroup postType,
      @NonNull HorizontalScrollView postTypeHolder, @NonNull RecyclerView recycler,
      @NonNull Button searchButton, @NonNull EditText searchField,
      @NonNull MaterialRadioButton seeking, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.all = all;
    this.button = button;
    this.community = community;
    this.hiring = hiring;
    this.mine = mine;
    this.postType = postType;
    this.postTypeHolder = postTypeHolder;
    this.recycler = recycler;
    this.searchButton = searchButton;
    this.searchField = searchField;
    this.seeking = seeking;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place getRoot in a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters for the root. A true attachToParent adds the root
   * to parent afterwards, so it requires a non-null parent.
   */
  @NonNull
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in turn and breaks out of the labeled block on the first null. Example: if
   * every view before searchField is found but searchField is missing, id equals R.id.searchField
   * when the block is left, and the exception names that resource.
   */
  @NonNull
  public static FragmentPostsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.all;
      MaterialRadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.community;
      MaterialRadioButton community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.hiring;
      MaterialRadioButton hiring = ViewBindings.findChildViewById(rootView, id);
      if (hiring == null) {
        break missingId;
      }

      id = R.id.mine;
      MaterialRadioButton mine = ViewBindings.findChildViewById(rootView, id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.postType;
      RadioGroup postType = ViewBindings.findChildViewById(rootView, id);
      if (postType == null) {
        break missingId;
      }

      id = R.id.postTypeHolder;
      HorizontalScrollView postTypeHolder = ViewBindings.findChildViewById(rootView, id);
      if (postTypeHolder == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.seeking;
      MaterialRadioButton seeking = ViewBindings.findChildViewById(rootView, id);
      if (seeking == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentPostsBinding((ConstraintLayout) rootView, all, button, community, hiring,
          mine, postType, postTypeHolder, recycler, searchButton, searchField, seeking,
          swipeRefresh);
    }
    // Converts the numeric id recorded at the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
