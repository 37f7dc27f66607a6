/*
 * Holds typed references to the views of the content_upload_assignments layout: three buttons and
 * three text-input fields, each field bound alongside its TextInputLayout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up every child by id in a fixed order
 * and constructs the holder only once all nine are found. Callers may also call bind directly on a
 * root inflated elsewhere. Every reference is final and set once, so the holder stays tied to the
 * one view tree it was built from.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.cams.R;

public final class ContentUploadAssignmentsBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout only after all lookups succeed, so a root of another
   * type fails with ClassCastException at that point rather than earlier.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fileUploadBtn;

  @NonNull
  public final Button showAllAssignment;

  /**
   * Each TextInputEditText is bound separately from its TextInputLayout, so text access and
   * layout-level state go through different fields.
   */
  @NonNull
  public final TextInputEditText subjectAssignments;

  @NonNull
  public final TextInputLayout subjectInput;

  @NonNull
  public final TextInputEditText teacherAssignments;

  @NonNull
  public final TextInputLayout teacherInput;

  @NonNull
  public final Button uploadAssignmentBtn;

  @NonNull
  public final TextInputEditText yearAssignment;

  @NonNull
  public final TextInputLayout yearInput;

  private ContentUploadAssignmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fileUploadBtn, @NonNull Button showAllAssignment,
      @NonNull TextInputEditText subjectAssignments, @NonNull TextInputLayout subjectInput,
      @NonNull TextInputEditText teacherAssignments, @NonNull TextInputLayout teacherInput,
      @NonNull Button uploadAssignmentBtn, @NonNull TextInputEditText yearAssignment,
      @NonNull TextInputLayout yearInput) {
    this.rootView = rootView;
    this.fileUploadBtn = fileUploadBtn;
    this.showAllAssignment = showAllAssignment;
    this.subjectAssignments = subjectAssignments;
    this.subjectInput = subjectInput;
    this.teacherAssignments = teacherAssignments;
    this.teacherInput = teacherInput;
    this.uploadAssignmentBtn = uploadAssignmentBtn;
    this.yearAssignment = yearAssignment;
    this.yearInput = yearInput;
  }

  /**
   * Returns the root as RelativeLayout rather than View, so callers can use RelativeLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent is passed only so the
    // inflater can build matching LayoutParams. Attaching through the explicit addView below keeps
    // root as the inflated layout, because inflating with attachToRoot true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.content_upload_assignments, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; addView appends the root after the
      // parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadAssignmentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found. Views are checked in the listed order, so if both subjectInput and yearInput
    // are missing, only subjectInput is reported.
    missingId: {
      id = R.id.file_upload_btn;
      Button fileUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadBtn == null) {
        break missingId;
      }

      id = R.id.show_all_assignment;
      Button showAllAssignment = ViewBindings.findChildViewById(rootView, id);
      if (showAllAssignment == null) {
        break missingId;
      }

      id = R.id.subject_assignments;
      TextInputEditText subjectAssignments = ViewBindings.findChildViewById(rootView, id);
      if (subjectAssignments == null) {
        break missingId;
      }

      id = R.id.subjectInput;
      TextInputLayout subjectInput = ViewBindings.findChildViewById(rootView, id);
      if (subjectInput == null) {
        break missingId;
      }

      id = R.id.teacher_assignments;
      TextInputEditText teacherAssignments = ViewBindings.findChildViewById(rootView, id);
      if (teacherAssignments == null) {
        break missingId;
      }

      id = R.id.teacherInput;
      TextInputLayout teacherInput = ViewBindings.findChildViewById(rootView, id);
      if (teacherInput == null) {
        break missingId;
      }

      id = R.id.upload_assignment_btn;
      Button uploadAssignmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadAssignmentBtn == null) {
        break missingId;
      }

      id = R.id.year_assignment;
      TextInputEditText yearAssignment = ViewBindings.findChildViewById(rootView, id);
      if (yearAssignment == null) {
        break missingId;
      }

      id = R.id.yearInput;
      TextInputLayout yearInput = ViewBindings.findChildViewById(rootView, id);
      if (yearInput == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new ContentUploadAssignmentsBinding((RelativeLayout) rootView, fileUploadBtn,
          showAllAssignment, subjectAssignments, subjectInput, teacherAssignments, teacherInput,
          uploadAssignmentBtn, yearAssignment, yearInput);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing yearInput
    // produces the text above followed by the package and ":id/yearInput". A partly filled holder
    // is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
