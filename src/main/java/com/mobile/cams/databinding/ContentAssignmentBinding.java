/*
 * Binds R.layout.content_assignment, whose RelativeLayout root holds a single RecyclerView.
 * inflate builds the tree and calls bind. bind needs only that one child and throws rather than
 * return a binding without it.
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

public final class ContentAssignmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id beneath the root. Nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView notAssignmentView;

  private ContentAssignmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView notAssignmentView) {
    this.rootView = rootView;
    this.notAssignmentView = notAssignmentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The root is added to the parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAssignmentBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out to the error below.
    int id;
    // With a single lookup, a failure always reports not_assignment_view.
    missingId: {
      id = R.id.not_assignment_view;
      RecyclerView notAssignmentView = ViewBindings.findChildViewById(rootView, id);
      if (notAssignmentView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ContentAssignmentBinding((RelativeLayout) rootView, notAssignmentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
