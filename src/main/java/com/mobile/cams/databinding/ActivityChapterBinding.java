/*
 * Wraps the views of the activity_chapter layout in one object with ten typed, final fields plus
 * the root. Both inflate overloads inflate that layout resource and pass the result to bind. bind
 * can also wrap an existing tree. It looks up each child by id in a fixed order, throws at the
 * first one missing, and otherwise casts the root to RelativeLayout and calls the private
 * constructor. Because of that, every instance holds non-null references.
 */
package com.mobile.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.cams.R;

public final class ActivityChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor, after bind has checked it, so none
   * is null.
   */
  @NonNull
  public final TextInputEditText remarks;

  @NonNull
  public final TextInputLayout remarksInput;

  @NonNull
  public final MaterialAutoCompleteTextView sessionAssignment;

  @NonNull
  public final TextInputLayout sessionInput;

  @NonNull
  public final Button showAllAssignment;

  @NonNull
  public final MaterialAutoCompleteTextView subjectAssignments;

  @NonNull
  public final TextInputLayout subjectInput;

  @NonNull
  public final Button uploadAssignmentBtn;

  @NonNull
  public final MaterialAutoCompleteTextView yearAssignment;

  @NonNull
  public final TextInputLayout yearInput;

  /**
   * Private, so bind is the only way to create an instance; it stores what it is given without
   * checks.
   */
  private ActivityChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText remarks, @NonNull TextInputLayout remarksInput,
      @NonNull MaterialAutoCompleteTextView sessionAssignment,
      @NonNull TextInputLayout sessionInput, @NonNull Button showAllAssignment,
      @NonNull MaterialAutoCompleteTextView subjectAssignments,
      @NonNull TextInputLayout subjectInput, @NonNull Button uploadAssignmentBtn,
      @NonNull MaterialAutoCompleteTextView yearAssignment, @NonNull TextInputLayout yearInput) {
    this.rootView = rootView;
    this.remarks = remarks;
    this.remarksInput = remarksInput;
    this.sessionAssignment = sessionAssignment;
    this.sessionInput = sessionInput;
    this.showAllAssignment = showAllAssignment;
    this.subjectAssignments = subjectAssignments;
    this.subjectInput = subjectInput;
    this.uploadAssignmentBtn = uploadAssignmentBtn;
    this.yearAssignment = yearAssignment;
    this.yearInput = yearInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root itself is returned; parent is passed only to supply
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_chapter, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports the last looked-up id.
    int id;
    // Lookups stop at the first null, so if both remarks and yearInput were missing, the message
    // would name only remarks; fixing that would expose yearInput on the next run.
    missingId: {
      id = R.id.remarks;
      // findChildViewById returns null when no matching view is found, and the check below turns
      // that into the error path.
      TextInputEditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarksInput;
      TextInputLayout remarksInput = ViewBindings.findChildViewById(rootView, id);
      if (remarksInput == null) {
        break missingId;
      }

      id = R.id.session_assignment;
      MaterialAutoCompleteTextView sessionAssignment = ViewBindings.findChildViewById(rootView, id);
      if (sessionAssignment == null) {
        break missingId;
      }

      id = R.id.session_input;
      TextInputLayout sessionInput = ViewBindings.findChildViewById(rootView, id);
      if (sessionInput == null) {
        break missingId;
      }

      id = R.id.show_all_assignment;
      Button showAllAssignment = ViewBindings.findChildViewById(rootView, id);
      if (showAllAssignment == null) {
        break missingId;
      }

      id = R.id.subject_assignments;
      MaterialAutoCompleteTextView subjectAssignments = ViewBindings.findChildViewById(rootView, id);
      if (subjectAssignments == null) {
        break missingId;
      }

      id = R.id.subjectInput;
      TextInputLayout subjectInput = ViewBindings.findChildViewById(rootView, id);
      if (subjectInput == null) {
        break missingId;
      }

      id = R.id.upload_assignment_btn;
      Button uploadAssignmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadAssignmentBtn == null) {
        break missingId;
      }

      id = R.id.year_assignment;
      MaterialAutoCompleteTextView yearAssignment = ViewBindings.findChildViewById(rootView, id);
      if (yearAssignment == null) {
        break missingId;
      }

      id = R.id.yearInput;
      TextInputLayout yearInput = ViewBindings.findChildViewById(rootView, id);
      if (yearInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all ten
      // views were found.
      return new ActivityChapterBinding((RelativeLayout) rootView, remarks, remarksInput,
          sessionAssignment, sessionInput, showAllAssignment, subjectAssignments, subjectInput,
          uploadAssignmentBtn, yearAssignment, yearInput);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the error names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
