/*
 * Binds the content_pay_fees layout, whose only required child is a RecyclerView of pending
 * payments under a RelativeLayout root. inflate builds the tree and hands it to bind, which either
 * returns the binding or throws a NullPointerException naming the absent ID.
 */
package com.mobile.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.cams.R;

public final class ContentPayFeesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The caller must supply the adapter and layout manager; this class only locates the list.
   */
  @NonNull
  public final RecyclerView allPendingPayments;

  private ContentPayFeesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView allPendingPayments) {
    this.rootView = rootView;
    this.allPendingPayments = allPendingPayments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPayFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPayFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself, which the next step adds to
    // parent only on request.
    View root = inflater.inflate(R.layout.content_pay_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPayFeesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // With a single lookup, a failure always reports all_pending_payments.
    missingId: {
      id = R.id.all_pending_payments;
      RecyclerView allPendingPayments = ViewBindings.findChildViewById(rootView, id);
      if (allPendingPayments == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and fails with ClassCastException
      // otherwise.
      return new ContentPayFeesBinding((RelativeLayout) rootView, allPendingPayments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
