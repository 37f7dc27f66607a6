/*
 * Holds the views of notification_item: a RelativeLayout root with an ImageView, two text views
 * and two LinearLayout containers. inflate builds the tree and hands its root to bind. bind looks
 * up the five children in order and returns the holder only when all exist; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.mobile.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.cams.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView rather than a Button, so code reacting to taps on it uses the general View
   * listener methods.
   */
  @NonNull
  public final ImageView deleteNotification;

  @NonNull
  public final LinearLayout secView;

  @NonNull
  public final TextView sectionShortDesc;

  @NonNull
  public final TextView sectionTitle;

  /**
   * sec_view and wholeClickBox are ids shared with other item layouts; because bind searches only
   * the given root, each holder gets its own layout's containers.
   */
  @NonNull
  public final LinearLayout wholeClickBox;

  private NotificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteNotification, @NonNull LinearLayout secView,
      @NonNull TextView sectionShortDesc, @NonNull TextView sectionTitle,
      @NonNull LinearLayout wholeClickBox) {
    this.rootView = rootView;
    this.deleteNotification = deleteNotification;
    this.secView = secView;
    this.sectionShortDesc = sectionShortDesc;
    this.sectionTitle = sectionTitle;
    this.wholeClickBox = wholeClickBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only; attachment is done below so the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order matters for errors: with both section_title and wholeClickBox missing,
    // section_title is the one named.
    missingId: {
      id = R.id.delete_notification;
      ImageView deleteNotification = ViewBindings.findChildViewById(rootView, id);
      if (deleteNotification == null) {
        break missingId;
      }

      id = R.id.sec_view;
      LinearLayout secView = ViewBindings.findChildViewById(rootView, id);
      if (secView == null) {
        break missingId;
      }

      id = R.id.section_short_desc;
      TextView sectionShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (sectionShortDesc == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.wholeClickBox;
      LinearLayout wholeClickBox = ViewBindings.findChildViewById(rootView, id);
      if (wholeClickBox == null) {
        break missingId;
      }

      // The cast runs only after the five lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than a missing-view error.
      return new NotificationItemBinding((RelativeLayout) rootView, deleteNotification, secView,
          sectionShortDesc, sectionTitle, wholeClickBox);
    }
    // For a missing delete_notification, the message ends with the package and
    // ":id/delete_notification".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
