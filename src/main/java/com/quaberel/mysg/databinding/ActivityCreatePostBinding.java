/*
 * Holds typed references to the views of the activity_create_post layout, whose root is a
 * LinearLayout. inflate builds the layout and hands its root to bind, which looks up each required
 * id in turn and builds the binding only when all twenty are found. If any lookup fails, bind
 * throws a NullPointerException naming that id's resource name, so a missing or renamed view shows
 * up when the screen is created rather than on first use.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quaberel.mysg.R;

/**
 * Binds activity_create_post.
 */
public final class ActivityCreatePostBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text field for the fee; its TextInputLayout below is the view that can show an error mark.
   */
  @NonNull
  public final TextInputEditText agentFee;

  @NonNull
  public final TextInputLayout agentFeeInputLayout;

  @NonNull
  public final ImageView back;

  /**
   * A LinearLayout container; nothing in this class adds children to it.
   */
  @NonNull
  public final LinearLayout fileList;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  /**
   * The three image cards and the three image views are bound as separate fields; this class does
   * not pair them.
   */
  @NonNull
  public final CardView imageCard1;

  @NonNull
  public final CardView imageCard2;

  @NonNull
  public final CardView imageCard3;

  /**
   * Bound alongside the two radio buttons, which have fields of their own for direct access.
   */
  @NonNull
  public final RadioGroup jobOptionsGroup;

  @NonNull
  public final MaterialRadioButton lookingForJob;

  @NonNull
  public final MaterialRadioButton lookingToHire;

  @NonNull
  public final TextInputEditText postContent;

  @NonNull
  public final MaterialButton publishButton;

  @NonNull
  public final MaterialButton selectFile;

  @NonNull
  public final MaterialButton selectImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private: instances come only from bind, which has already checked that every view is non-null.
   */
  private ActivityCreatePostBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText agentFee, @NonNull TextInputLayout agentFeeInputLayout,
      @NonNull ImageView back, @NonNull LinearLayout fileList,
      @NonNull ProgressBar horizontalProgressBar, @NonNull ImageView image,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull CardView imageCard1,
      @NonNull CardView imageCard2, @NonNull CardView imageCard3,
      @NonNull RadioGroup jobOptionsGroup, @NonNull MaterialRadioButton lookingForJob,
      @NonNull MaterialRadioButton lookingToHire, @NonNull TextInputEditText postContent,
      @NonNull MaterialButton publishButton, @NonNull MaterialButton selectFile,
      @NonNull MaterialButton selectImage, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.agentFee = agentFee;
    this.agentFeeInputLayout = agentFeeInputLayout;
    this.back = back;
    this.fileList = fileList;
    this.horizontalProgressBar = horizontalProgressBar;
    this.image = image;
    this.image2 = image2;
    this.image3 = image3;
    this.imageCard1 = imageCard1;
    this.imageCard2 = imageCard2;
    this.imageCard3 = imageCard3;
    this.jobOptionsGroup = jobOptionsGroup;
    this.lookingForJob = lookingForJob;
    this.lookingToHire = lookingToHire;
    this.postContent = postContent;
    this.publishButton = publishButton;
    this.selectFile = selectFile;
    this.selectImage = selectImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Typed as LinearLayout instead of View, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent used only for layout params; attaching is done by
    // hand below, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_create_post, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePostBinding bind(@NonNull View rootView) {
    // The id being looked up, so that a missing view can be named in the error.
    int id;
    // Labeled block: any failed lookup breaks out of it to the error code below, with id still
    // holding the id that failed; a full pass returns from inside.
    missingId: {
      // Ids are checked in alphabetical field order and only the first missing one is reported,
      // even if more are missing.
      id = R.id.agentFee;
      // Looks for the id beneath rootView; null means the layout lacks that view or gives it
      // another id.
      TextInputEditText agentFee = ViewBindings.findChildViewById(rootView, id);
      if (agentFee == null) {
        break missingId;
      }

      id = R.id.agentFeeInputLayout;
      TextInputLayout agentFeeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentFeeInputLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fileList;
      LinearLayout fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imageCard1;
      CardView imageCard1 = ViewBindings.findChildViewById(rootView, id);
      if (imageCard1 == null) {
        break missingId;
      }

      id = R.id.imageCard2;
      CardView imageCard2 = ViewBindings.findChildViewById(rootView, id);
      if (imageCard2 == null) {
        break missingId;
      }

      id = R.id.imageCard3;
      CardView imageCard3 = ViewBindings.findChildViewById(rootView, id);
      if (imageCard3 == null) {
        break missingId;
      }

      id = R.id.jobOptionsGroup;
      RadioGroup jobOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (jobOptionsGroup == null) {
        break missingId;
      }

      id = R.id.lookingForJob;
      MaterialRadioButton lookingForJob = ViewBindings.findChildViewById(rootView, id);
      if (lookingForJob == null) {
        break missingId;
      }

      id = R.id.lookingToHire;
      MaterialRadioButton lookingToHire = ViewBindings.findChildViewById(rootView, id);
      if (lookingToHire == null) {
        break missingId;
      }

      id = R.id.postContent;
      TextInputEditText postContent = ViewBindings.findChildViewById(rootView, id);
      if (postContent == null) {
        break missingId;
      }

      id = R.id.publishButton;
      MaterialButton publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.selectFile;
      MaterialButton selectFile = ViewBindings.findChildViewById(rootView, id);
      if (selectFile == null) {
        break missingId;
      }

      id = R.id.selectImage;
      MaterialButton selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCreatePostBinding((LinearLayout) rootView,
          agentFee, agentFeeInputLayout, back, fileList, horizontalProgressBar, image, image2, image3, imageCard1, imageCard2, imageCard3, jobOptionsGroup, lookingForJob, lookingToHire, postContent, publishButton, selectFile, selectImage, subtitle, title);
    }
    // Turns the numeric id into its full resource name; a missing imageCard2, for example, gives a
    // name of the form package:id/imageCard2.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the message names the view so the layout at fault can be
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
