/*
 * Holds direct references to the reply layout's card root and its four child views, so callers
 * read views from fields instead of repeated id lookups. inflate builds the layout and hands its
 * root to bind, and bind can also be called on a view inflated elsewhere. bind checks every
 * required id and throws before any instance is made if one is missing.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.quaberel.mysg.R;

public final class ReplyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView usernameText;

  /**
   * Private, so every instance comes out of bind with all five views already checked as non-null.
   */
  private ReplyBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton delete,
      @NonNull TextView replyText, @NonNull TextView replyTime, @NonNull TextView usernameText) {
    this.rootView = rootView;
    this.delete = delete;
    this.replyText = replyText;
    this.replyTime = replyTime;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent. The
    // parent still supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.reply, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after any break it still names the view that was not
    // found.
    missingId: {
      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.replyTime;
      TextView replyTime = ViewBindings.findChildViewById(rootView, id);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      return new ReplyBinding((MaterialCardView) rootView, delete, replyText, replyTime,
          usernameText);
    }
    // Reached only through a break. getResourceName turns the failing id into a name such as
    // package:id/replyTime for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
