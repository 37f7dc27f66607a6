/*
 * Holds typed references to the root LinearLayout of R.layout.app_bar_main_casino and to seven
 * named views inside it, so callers need no lookups of their own. Both inflate methods build the
 * view tree and hand it to bind. bind can also be called directly on a tree that was inflated
 * elsewhere. bind looks up each child by id in a fixed order and calls the private constructor
 * only when all of them are found. Because of that, no public field of a built instance is ever
 * null.
 */
package com.mobile.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mobile.cams.R;

public final class AppBarMainCasinoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivNotificationIcon;

  /**
   * Holds the stub itself. Once a caller inflates it, the stub is swapped out of the view
   * hierarchy, so this field then points to a view that is no longer attached.
   */
  @NonNull
  public final ViewStub layoutInner;

  @NonNull
  public final LinearLayout linearAppBar;

  @NonNull
  public final FrameLayout notificationIconHolder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCounter;

  private AppBarMainCasinoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivNotificationIcon,
      @NonNull ViewStub layoutInner, @NonNull LinearLayout linearAppBar,
      @NonNull FrameLayout notificationIconHolder, @NonNull Toolbar toolbar,
      @NonNull TextView tvCounter) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivNotificationIcon = ivNotificationIcon;
    this.layoutInner = layoutInner;
    this.linearAppBar = linearAppBar;
    this.notificationIconHolder = notificationIconHolder;
    this.toolbar = toolbar;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainCasinoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainCasinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout parameters, and the
    // explicit addView below does the attaching. If attachToParent is true while parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_bar_main_casino, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainCasinoBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below.
    int id;
    // id keeps the last id tried, so after a break it names the first view that is missing. For
    // example, a tree that has appBarLayout but lacks iv_notificationIcon fails on the second
    // lookup, and the message ends in id/iv_notificationIcon.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_notificationIcon;
      ImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.layout_inner;
      ViewStub layoutInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutInner == null) {
        break missingId;
      }

      id = R.id.linearAppBar;
      LinearLayout linearAppBar = ViewBindings.findChildViewById(rootView, id);
      if (linearAppBar == null) {
        break missingId;
      }

      id = R.id.notificationIconHolder;
      FrameLayout notificationIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (notificationIconHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. bind checks only
      // ids, not which layout the tree came from, so any tree with these ids and this root type is
      // accepted.
      return new AppBarMainCasinoBinding((LinearLayout) rootView, appBarLayout, ivNotificationIcon,
          layoutInner, linearAppBar, notificationIconHolder, toolbar, tvCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
