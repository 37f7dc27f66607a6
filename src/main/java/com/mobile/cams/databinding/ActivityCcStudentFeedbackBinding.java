/*
 * Wraps the activity_cc_student_feedback layout, whose single required child is a RecyclerView, in
 * a binding object. The inflate overloads build the tree and pass it to bind. bind looks the list
 * up by id, throws if it is missing, and otherwise stores it with the root through the private
 * constructor.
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

public final class ActivityCcStudentFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned once by the constructor after bind's null check, so it is never null in any instance.
   */
  @NonNull
  public final RecyclerView ccStudentfeedbackView;

  private ActivityCcStudentFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ccStudentfeedbackView) {
    this.rootView = rootView;
    this.ccStudentfeedbackView = ccStudentfeedbackView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcStudentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcStudentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cc_student_feedback, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcStudentFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.cc_studentfeedback_view;
      RecyclerView ccStudentfeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (ccStudentfeedbackView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityCcStudentFeedbackBinding((RelativeLayout) rootView, ccStudentfeedbackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
