/*
 * Holds the views of payment_items: a RelativeLayout root with two text views, item_title and
 * item_price, and two LinearLayout containers. inflate builds the tree and passes its root to
 * bind. bind resolves the four children in a fixed order and constructs the holder only when every
 * one is present.
 */
package com.mobile.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.cams.R;

public final class PaymentItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both are plain TextViews; any text shown in them is whatever the caller sets, with no
   * formatting applied here.
   */
  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout secView;

  @NonNull
  public final LinearLayout wholeClickBox;

  private PaymentItemsBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemPrice,
      @NonNull TextView itemTitle, @NonNull LinearLayout secView,
      @NonNull LinearLayout wholeClickBox) {
    this.rootView = rootView;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
    this.secView = secView;
    this.wholeClickBox = wholeClickBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the inflated root is attached through addView so that
    // bind receives the layout itself.
    View root = inflater.inflate(R.layout.payment_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If item_price is absent, the block is left immediately with id still set to item_price, so
    // later views are never checked.
    missingId: {
      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.sec_view;
      LinearLayout secView = ViewBindings.findChildViewById(rootView, id);
      if (secView == null) {
        break missingId;
      }

      id = R.id.wholeClickBox;
      LinearLayout wholeClickBox = ViewBindings.findChildViewById(rootView, id);
      if (wholeClickBox == null) {
        break missingId;
      }

      // Reached only with four non-null views; the RelativeLayout cast fails with
      // ClassCastException for any other root type.
      return new PaymentItemsBinding((RelativeLayout) rootView, itemPrice, itemTitle, secView,
          wholeClickBox);
    }
    // A missing wholeClickBox, for example, yields the text above followed by the package and
    // ":id/wholeClickBox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
