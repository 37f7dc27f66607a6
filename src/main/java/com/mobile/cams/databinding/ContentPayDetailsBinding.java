/*
 * Binds the content_pay_details layout: a RecyclerView of payment items, a continue button, a
 * LinearLayout container and a total-amount TextView under a RelativeLayout root. inflate builds
 * the tree and passes it to bind, which requires all four IDs and throws on the first one missing.
 */
package com.mobile.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.cams.R;

public final class ContentPayDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the RecyclerView is exposed here; the caller must set its adapter and layout manager,
   * since this class sets neither.
   */
  @NonNull
  public final RecyclerView allPaymentItems;

  @NonNull
  public final Button continuePaymentBtn;

  @NonNull
  public final LinearLayout listNode;

  /**
   * The TextView is located but never written here; the caller sets the total it shows.
   */
  @NonNull
  public final TextView totalAmountPrice;

  private ContentPayDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView allPaymentItems, @NonNull Button continuePaymentBtn,
      @NonNull LinearLayout listNode, @NonNull TextView totalAmountPrice) {
    this.rootView = rootView;
    this.allPaymentItems = allPaymentItems;
    this.continuePaymentBtn = continuePaymentBtn;
    this.listNode = listNode;
    this.totalAmountPrice = totalAmountPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the returned view is the layout root; attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.content_pay_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPayDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // The lookups run in the order all_payment_items, continue_payment_btn, listNode,
    // total_amount_price, so if both the button and the total are absent, only
    // continue_payment_btn is reported.
    missingId: {
      id = R.id.all_payment_items;
      RecyclerView allPaymentItems = ViewBindings.findChildViewById(rootView, id);
      if (allPaymentItems == null) {
        break missingId;
      }

      id = R.id.continue_payment_btn;
      Button continuePaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (continuePaymentBtn == null) {
        break missingId;
      }

      // This ID is camelCase, unlike its snake_case neighbours, and must match the layout exactly.
      id = R.id.listNode;
      LinearLayout listNode = ViewBindings.findChildViewById(rootView, id);
      if (listNode == null) {
        break missingId;
      }

      id = R.id.total_amount_price;
      TextView totalAmountPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountPrice == null) {
        break missingId;
      }

      // All four views were found; the cast assumes the layout root is a RelativeLayout and throws
      // ClassCastException otherwise.
      return new ContentPayDetailsBinding((RelativeLayout) rootView, allPaymentItems,
          continuePaymentBtn, listNode, totalAmountPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
