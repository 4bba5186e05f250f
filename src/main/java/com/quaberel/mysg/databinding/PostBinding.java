/*
 * Holds direct references to the views of the post layout. Its root is a LinearLayout holding a
 * MaterialCardView, an ImageSlider from the com.ouattararomuald.slider library, and image, text
 * and layout views. inflate builds the tree from R.layout.post and passes its root to bind, which
 * searches twenty children by id in alphabetical order of their field names. The first one missing
 * stops the search with a NullPointerException naming it. Otherwise bind casts the root and builds
 * the instance through the private constructor, so every public field of a returned binding is
 * non-null.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ouattararomuald.slider.ImageSlider;
import com.quaberel.mysg.R;

public final class PostBinding implements ViewBinding {
  /**
   * Root of the tree, reached only through getRoot; the public card field below is a separate
   * child view found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agentFee;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView expand;

  @NonNull
  public final LinearLayout fileList;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final TextView postBody;

  /**
   * bind requires the layout to hold an ImageSlider under R.id.postImageSlider; a different view
   * type under that id fails at the assignment with ClassCastException, since the lookup's generic
   * result is cast there.
   */
  @NonNull
  public final ImageSlider postImageSlider;

  @NonNull
  public final TextView postType;

  @NonNull
  public final ImageView reply;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView stillHiring;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final LinearLayout typeCommunity;

  @NonNull
  public final LinearLayout typeHiring;

  @NonNull
  public final LinearLayout typeSeeking;

  @NonNull
  public final ImageView unlike;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances only come from bind; arguments arrive in the same alphabetical order as
   * the lookups.
   */
  private PostBinding(@NonNull LinearLayout rootView, @NonNull TextView agentFee,
      @NonNull MaterialCardView card, @NonNull ImageView delete, @NonNull ImageView edit,
      @NonNull TextView expand, @NonNull LinearLayout fileList, @NonNull ImageView like,
      @NonNull TextView likesCount, @NonNull TextView postBody,
      @NonNull ImageSlider postImageSlider, @NonNull TextView postType, @NonNull ImageView reply,
      @NonNull TextView replyCount, @NonNull TextView stillHiring, @NonNull TextView timeStamp,
      @NonNull LinearLayout typeCommunity, @NonNull LinearLayout typeHiring,
      @NonNull LinearLayout typeSeeking, @NonNull ImageView unlike, @NonNull TextView userName) {
    this.rootView = rootView;
    this.agentFee = agentFee;
    this.card = card;
    this.delete = delete;
    this.edit = edit;
    this.expand = expand;
    this.fileList = fileList;
    this.like = like;
    this.likesCount = likesCount;
    this.postBody = postBody;
    this.postImageSlider = postImageSlider;
    this.postType = postType;
    this.reply = reply;
    this.replyCount = replyCount;
    this.stillHiring = stillHiring;
    this.timeStamp = timeStamp;
    this.typeCommunity = typeCommunity;
    this.typeHiring = typeHiring;
    this.typeSeeking = typeSeeking;
    this.unlike = unlike;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent; the parent, if given, only supplies layout params, and addView attaches
    // afterwards.
    View root = inflater.inflate(R.layout.post, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a post view inflated elsewhere, provided it holds all twenty
   * ids.
   */
  @NonNull
  public static PostBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The first null decides the message: if both delete and unlike are absent, delete is the
    // third lookup, so the block breaks there, unlike is never searched and the error names
    // delete.
    missingId: {
      id = R.id.agentFee;
      TextView agentFee = ViewBindings.findChildViewById(rootView, id);
      if (agentFee == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.expand;
      TextView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.fileList;
      LinearLayout fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      // like and unlike are separate required views, and both must be present for bind to succeed.
      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likesCount;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.postBody;
      TextView postBody = ViewBindings.findChildViewById(rootView, id);
      if (postBody == null) {
        break missingId;
      }

      id = R.id.postImageSlider;
      ImageSlider postImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (postImageSlider == null) {
        break missingId;
      }

      id = R.id.postType;
      TextView postType = ViewBindings.findChildViewById(rootView, id);
      if (postType == null) {
        break missingId;
      }

      id = R.id.reply;
      ImageView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.replyCount;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.stillHiring;
      TextView stillHiring = ViewBindings.findChildViewById(rootView, id);
      if (stillHiring == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      // All three type layouts are required, so a post layout lacking any one of them cannot be
      // bound.
      id = R.id.typeCommunity;
      LinearLayout typeCommunity = ViewBindings.findChildViewById(rootView, id);
      if (typeCommunity == null) {
        break missingId;
      }

      id = R.id.typeHiring;
      LinearLayout typeHiring = ViewBindings.findChildViewById(rootView, id);
      if (typeHiring == null) {
        break missingId;
      }

      id = R.id.typeSeeking;
      LinearLayout typeSeeking = ViewBindings.findChildViewById(rootView, id);
      if (typeSeeking == null) {
        break missingId;
      }

      id = R.id.unlike;
      ImageView unlike = ViewBindings.findChildViewById(rootView, id);
      if (unlike == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; the lookups above do not
      // check the root's type.
      return new PostBinding((LinearLayout) rootView, agentFee, card, delete, edit, expand,
          fileList, like, likesCount, postBody, postImageSlider, postType, reply, replyCount,
          stillHiring, timeStamp, typeCommunity, typeHiring, typeSeeking, unlike, userName);
    }
    // Builds the message from the id left in id. For example, a missing timeStamp gives "Missing
    // required view with ID: com.quaberel.mysg:id/timeStamp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
