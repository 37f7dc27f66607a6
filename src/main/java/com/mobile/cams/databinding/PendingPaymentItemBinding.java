/*
 * Holds the views of pending_payment_item: a RelativeLayout root with four text views, one button
 * and two LinearLayout containers. inflate builds the tree and delegates to bind. bind looks up
 * the seven children in a fixed order and builds the holder only when all are found; otherwise it
 * throws NullPointerException naming the first missing id. The holder's references never change
 * after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.cams.R;

public final class PendingPaymentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the ids: Edate keeps its capital, and gtype_session becomes gtypeSession
   * once the underscore is dropped and the next letter upper-cased.
   */
  @NonNull
  public final TextView Edate;

  /**
   * The only Button in this layout.
   */
  @NonNull
  public final Button fetchPaymentBtn;

  @NonNull
  public final TextView grname;

  @NonNull
  public final TextView gtypeSession;

  @NonNull
  public final TextView sdate;

  @NonNull
  public final LinearLayout secView;

  @NonNull
  public final LinearLayout wholeClickBox;

  private PendingPaymentItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView Edate,
      @NonNull Button fetchPaymentBtn, @NonNull TextView grname, @NonNull TextView gtypeSession,
      @NonNull TextView sdate, @NonNull LinearLayout secView,
      @NonNull LinearLayout wholeClickBox) {
    this.rootView = rootView;
    this.Edate = Edate;
    this.fetchPaymentBtn = fetchPaymentBtn;
    this.grname = grname;
    this.gtypeSession = gtypeSession;
    this.sdate = sdate;
    this.secView = secView;
    this.wholeClickBox = wholeClickBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; addView below does the attaching so that root is
    // the inflated layout.
    View root = inflater.inflate(R.layout.pending_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingPaymentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id tracks the view being searched. With Edate and sdate both missing, the break happens at
    // Edate and sdate is never looked up.
    missingId: {
      id = R.id.Edate;
      TextView Edate = ViewBindings.findChildViewById(rootView, id);
      if (Edate == null) {
        break missingId;
      }

      id = R.id.fetch_payment_btn;
      Button fetchPaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (fetchPaymentBtn == null) {
        break missingId;
      }

      id = R.id.grname;
      TextView grname = ViewBindings.findChildViewById(rootView, id);
      if (grname == null) {
        break missingId;
      }

      id = R.id.gtype_session;
      TextView gtypeSession = ViewBindings.findChildViewById(rootView, id);
      if (gtypeSession == null) {
        break missingId;
      }

      id = R.id.sdate;
      TextView sdate = ViewBindings.findChildViewById(rootView, id);
      if (sdate == null) {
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

      // All seven views were found. A root that is not a RelativeLayout still throws
      // ClassCastException at this cast.
      return new PendingPaymentItemBinding((RelativeLayout) rootView, Edate, fetchPaymentBtn,
          grname, gtypeSession, sdate, secView, wholeClickBox);
    }
    // The message names the full resource, e.g. the package followed by ":id/fetch_payment_btn"
    // when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
