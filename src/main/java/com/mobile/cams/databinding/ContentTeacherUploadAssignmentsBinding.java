/*
 * Gives typed access to the thirteen views of the assignment-upload layout, rooted in a
 * RelativeLayout. inflate always inflates detached, optionally adds the root to the parent, and
 * then hands it to bind. bind resolves each id in a fixed order and builds the object only if all
 * were found, so every public field is non-null. A missing view ends in a NullPointerException
 * that names the first absent id. The fields refer to the live views of that tree, not to copies.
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

public final class ContentTeacherUploadAssignmentsBinding implements ViewBinding {
  /**
   * Root view passed to bind, kept as a RelativeLayout by the cast there and handed back by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText enddatetime;

  @NonNull
  public final Button fileUploadBtn;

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
  public final TextInputEditText startdatetime;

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
   * Only bind calls this, once every view has been resolved, so the constructor makes no null
   * checks of its own.
   */
  private ContentTeacherUploadAssignmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText enddatetime, @NonNull Button fileUploadBtn,
      @NonNull TextInputEditText remarks, @NonNull TextInputLayout remarksInput,
      @NonNull MaterialAutoCompleteTextView sessionAssignment, @NonNull TextInputLayout sessionInput,
      @NonNull Button showAllAssignment, @NonNull TextInputEditText startdatetime,
      @NonNull MaterialAutoCompleteTextView subjectAssignments,
      @NonNull TextInputLayout subjectInput, @NonNull Button uploadAssignmentBtn,
      @NonNull MaterialAutoCompleteTextView yearAssignment, @NonNull TextInputLayout yearInput) {
    this.rootView = rootView;
    this.enddatetime = enddatetime;
    this.fileUploadBtn = fileUploadBtn;
    this.remarks = remarks;
    this.remarksInput = remarksInput;
    this.sessionAssignment = sessionAssignment;
    this.sessionInput = sessionInput;
    this.showAllAssignment = showAllAssignment;
    this.startdatetime = startdatetime;
    this.subjectAssignments = subjectAssignments;
    this.subjectInput = subjectInput;
    this.uploadAssignmentBtn = uploadAssignmentBtn;
    this.yearAssignment = yearAssignment;
    this.yearInput = yearInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent overload returns an unattached root whose layout params are not set by any
   * container.
   */
  @NonNull
  public static ContentTeacherUploadAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTeacherUploadAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the layout params; attaching is
    // done by the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.content_teacher_upload_assignments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so a failed lookup can throw after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * The checks follow field-name order and stop at the first null, so if fileUploadBtn and
   * yearInput are both absent, only fileUploadBtn is reported. A view whose class does not match
   * the expected type throws ClassCastException at its lookup instead.
   */
  @NonNull
  public static ContentTeacherUploadAssignmentsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // Before each lookup the id is stored, so a break leaves the failing id in place for the
    // message built after the block.
    missingId: {
      id = R.id.enddatetime;
      TextInputEditText enddatetime = ViewBindings.findChildViewById(rootView, id);
      if (enddatetime == null) {
        break missingId;
      }

      id = R.id.file_upload_btn;
      Button fileUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadBtn == null) {
        break missingId;
      }

      id = R.id.remarks;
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

      id = R.id.startdatetime;
      TextInputEditText startdatetime = ViewBindings.findChildViewById(rootView, id);
      if (startdatetime == null) {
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

      // Runs only after all thirteen views were found; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new ContentTeacherUploadAssignmentsBinding((RelativeLayout) rootView, enddatetime,
          fileUploadBtn, remarks, remarksInput, sessionAssignment, sessionInput, showAllAssignment,
          startdatetime, subjectAssignments, subjectInput, uploadAssignmentBtn, yearAssignment,
          yearInput);
    }
    // The numeric id becomes its package:type/name resource name, such as
    // com.mobile.cams:id/remarks, for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
