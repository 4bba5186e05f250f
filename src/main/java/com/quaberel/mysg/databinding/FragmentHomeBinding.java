/*
 * Holds typed references to the views of the fragment_home layout so callers can use them without
 * repeating id lookups. Callers get an instance from either inflate overload, which inflates the
 * layout and passes its root to bind, or by calling bind directly on a root they already inflated.
 * bind resolves each required child by id in a fixed order and builds the binding only when all of
 * them are found. The first id it cannot find stops the process with an exception that names that
 * id. Once built, every field is final and points into the single view tree that getRoot returns.
 */
package com.quaberel.mysg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.quaberel.mysg.R;

/**
 * Container class which holds binded views defined in Home fragments.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as SwipeRefreshLayout because bind casts the supplied root to
   * that type. It is exposed only through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ShapeableImageView adImage;

  @NonNull
  public final ImageView adNext;

  @NonNull
  public final ImageView adPrevious;

  @NonNull
  public final TextView adSubtitle;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final LinearLayout addBody;

  @NonNull
  public final TextView arabicDate;

  @NonNull
  public final TextView asrTime;

  @NonNull
  public final TextView dhuhrTime;

  /**
   * Declared as a TextClock rather than a TextView, so the layout element with this id must be a
   * TextClock for the typed lookup in bind to succeed.
   */
  @NonNull
  public final TextClock englishDate;

  @NonNull
  public final TextView fajrTime;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final TextView headline;

  @NonNull
  public final MaterialCardView headlineCard;

  @NonNull
  public final TextView helloUser;

  /**
   * Declared as a plain View, so a view of any type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View helloUserBorder;

  @NonNull
  public final TextView ishaTime;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final ImageView linksArrow;

  @NonNull
  public final LinearLayout linksButton;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView maghribTime;

  /**
   * Not found by a child lookup. bind sets this to the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout main;

  @NonNull
  public final ImageView salatArrow;

  @NonNull
  public final LinearLayout salatButton;

  @NonNull
  public final TableLayout salatTable;

  @NonNull
  public final TextView sunriseTime;

  @NonNull
  public final TextView sunsetTime;

  @NonNull
  public final LinearLayout tabGold;

  @NonNull
  public final LinearLayout tabPosts;

  @NonNull
  public final LinearLayout tabTimecard;

  @NonNull
  public final LinearLayout times;

  @NonNull
  public final TextView timesTitle;

  /**
   * Private, so instances come only from bind. bind checks every lookup before calling this, so
   * each argument is non-null; the constructor itself only assigns and does no checking.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ShapeableImageView adImage, @NonNull ImageView adNext, @NonNull ImageView adPrevious,
      @NonNull TextView adSubtitle, @NonNull TextView adTitle, @NonNull LinearLayout addBody,
      @NonNull TextView arabicDate, @NonNull TextView asrTime, @NonNull TextView dhuhrTime,
      @NonNull TextClock englishDate, @NonNull TextView fajrTime, @NonNull TextView greeting,
      @NonNull TextView headline, @NonNull MaterialCardView headlineCard,
      @NonNull TextView helloUser, @NonNull View helloUserBorder, @NonNull TextView ishaTime,
      @NonNull LinearLayout linkContainer, @NonNull ImageView linksArrow,
      @NonNull LinearLayout linksButton, @NonNull TextView locationName,
      @NonNull TextView maghribTime, @NonNull SwipeRefreshLayout main,
      @NonNull ImageView salatArrow, @NonNull LinearLayout salatButton,
      @NonNull TableLayout salatTable, @NonNull TextView sunriseTime,
      @NonNull TextView sunsetTime, @NonNull LinearLayout tabGold, @NonNull LinearLayout tabPosts,
      @NonNull LinearLayout tabTimecard, @NonNull LinearLayout times,
      @NonNull TextView timesTitle) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adNext = adNext;
    this.adPrevious = adPrevious;
    this.adSubtitle = adSubtitle;
    this.adTitle = adTitle;
    this.addBody = addBody;
    this.arabicDate = arabicDate;
    this.asrTime = asrTime;
    this.dhuhrTime = dhuhrTime;
    this.englishDate = englishDate;
    this.fajrTime = fajrTime;
    this.greeting = greeting;
    this.headline = headline;
    this.headlineCard = headlineCard;
    this.helloUser = helloUser;
    this.helloUserBorder = helloUserBorder;
    this.ishaTime = ishaTime;
    this.linkContainer = linkContainer;
    this.linksArrow = linksArrow;
    this.linksButton = linksButton;
    this.locationName = locationName;
    this.maghribTime = maghribTime;
    this.main = main;
    this.salatArrow = salatArrow;
    this.salatButton = salatButton;
    this.salatTable = salatTable;
    this.sunriseTime = sunriseTime;
    this.sunsetTime = sunsetTime;
    this.tabGold = tabGold;
    this.tabPosts = tabPosts;
    this.tabTimecard = tabTimecard;
    this.times = times;
    this.timesTitle = timesTitle;
  }

  /**
   * Satisfies the ViewBinding contract by returning the root that bind received, which is the same
   * object stored in main.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout parameters from a container and is
   * left unattached, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used only to build the root's layout parameters, because
   * inflation always passes false for attaching. A true attachToParent then adds the root to
   * parent explicitly, so it requires a non-null parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this inflate call so that the returned view is the layout root
    // rather than parent, and bind needs that root as its starting point.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView by id. If any lookup returns null, control leaves
   * the labeled block with id still holding that view's id, and an exception is thrown instead of
   * a binding being returned. Example: if adImage and adNext are found but adPrevious is absent,
   * id equals R.id.adPrevious at the break, and the message names that resource.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The label lets each failed check jump straight to the error path after the block. Only the
    // return statement at the end of the block avoids that path.
    missingId: {
      id = R.id.adImage;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none matches. A non-null result is cast to the declared local type.
      ShapeableImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adNext;
      ImageView adNext = ViewBindings.findChildViewById(rootView, id);
      if (adNext == null) {
        break missingId;
      }

      id = R.id.adPrevious;
      ImageView adPrevious = ViewBindings.findChildViewById(rootView, id);
      if (adPrevious == null) {
        break missingId;
      }

      id = R.id.adSubtitle;
      TextView adSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (adSubtitle == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.addBody;
      LinearLayout addBody = ViewBindings.findChildViewById(rootView, id);
      if (addBody == null) {
        break missingId;
      }

      id = R.id.arabicDate;
      TextView arabicDate = ViewBindings.findChildViewById(rootView, id);
      if (arabicDate == null) {
        break missingId;
      }

      id = R.id.asrTime;
      TextView asrTime = ViewBindings.findChildViewById(rootView, id);
      if (asrTime == null) {
        break missingId;
      }

      id = R.id.dhuhrTime;
      TextView dhuhrTime = ViewBindings.findChildViewById(rootView, id);
      if (dhuhrTime == null) {
        break missingId;
      }

      id = R.id.englishDate;
      TextClock englishDate = ViewBindings.findChildViewById(rootView, id);
      if (englishDate == null) {
        break missingId;
      }

      id = R.id.fajrTime;
      TextView fajrTime = ViewBindings.findChildViewById(rootView, id);
      if (fajrTime == null) {
        break missingId;
      }

      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.headlineCard;
      MaterialCardView headlineCard = ViewBindings.findChildViewById(rootView, id);
      if (headlineCard == null) {
        break missingId;
      }

      id = R.id.helloUser;
      TextView helloUser = ViewBindings.findChildViewById(rootView, id);
      if (helloUser == null) {
        break missingId;
      }

      id = R.id.helloUserBorder;
      View helloUserBorder = ViewBindings.findChildViewById(rootView, id);
      if (helloUserBorder == null) {
        break missingId;
      }

      id = R.id.ishaTime;
      TextView ishaTime = ViewBindings.findChildViewById(rootView, id);
      if (ishaTime == null) {
        break missingId;
      }

      id = R.id.linkContainer;
      LinearLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.linksArrow;
      ImageView linksArrow = ViewBindings.findChildViewById(rootView, id);
      if (linksArrow == null) {
        break missingId;
      }

      id = R.id.linksButton;
      LinearLayout linksButton = ViewBindings.findChildViewById(rootView, id);
      if (linksButton == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.maghribTime;
      TextView maghribTime = ViewBindings.findChildViewById(rootView, id);
      if (maghribTime == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step never leads to the missing-id
      // path. A root that is not a SwipeRefreshLayout throws ClassCastException here instead.
      SwipeRefreshLayout main = (SwipeRefreshLayout) rootView;

      id = R.id.salatArrow;
      ImageView salatArrow = ViewBindings.findChildViewById(rootView, id);
      if (salatArrow == null) {
        break missingId;
      }

      id = R.id.salatButton;
      LinearLayout salatButton = ViewBindings.findChildViewById(rootView, id);
      if (salatButton == null) {
        break missingId;
      }

      id = R.id.salatTable;
      TableLayout salatTable = ViewBindings.findChildViewById(rootView, id);
      if (salatTable == null) {
        break missingId;
      }

      id = R.id.sunriseTime;
      TextView sunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (sunriseTime == null) {
        break missingId;
      }

      id = R.id.sunsetTime;
      TextView sunsetTime = ViewBindings.findChildViewById(rootView, id);
      if (sunsetTime == null) {
        break missingId;
      }

      id = R.id.tabGold;
      LinearLayout tabGold = ViewBindings.findChildViewById(rootView, id);
      if (tabGold == null) {
        break missingId;
      }

      id = R.id.tabPosts;
      LinearLayout tabPosts = ViewBindings.findChildViewById(rootView, id);
      if (tabPosts == null) {
        break missingId;
      }

      id = R.id.tabTimecard;
      LinearLayout tabTimecard = ViewBindings.findChildViewById(rootView, id);
      if (tabTimecard == null) {
        break missingId;
      }

      id = R.id.times;
      LinearLayout times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      id = R.id.timesTitle;
      TextView timesTitle = ViewBindings.findChildViewById(rootView, id);
      if (timesTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so no constructor argument is null. rootView
      // is cast again for the private root field, and main already holds that same object.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, adImage, adNext, adPrevious,
          adSubtitle, adTitle, addBody, arabicDate, asrTime, dhuhrTime, englishDate, fajrTime,
          greeting, headline, headlineCard, helloUser, helloUserBorder, ishaTime, linkContainer,
          linksArrow, linksButton, locationName, maghribTime, main, salatArrow, salatButton,
          salatTable, sunriseTime, sunsetTime, tabGold, tabPosts, tabTimecard, times, timesTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. id is
    // always assigned at this point, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
