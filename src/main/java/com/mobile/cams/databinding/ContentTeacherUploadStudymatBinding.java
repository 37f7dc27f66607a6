/*
 * Gives typed access to the thirteen views of the study-material upload layout, whose root must be
 * a RelativeLayout. Each inflate call inflates without attaching, adds the root to the parent if
 * asked, then passes it to bind. bind finds each required view by id in a set order, and the
 * private constructor runs only when none is missing, so every field is non-null in any instance.
 * An absent view stops binding with a NullPointerException that names its resource. The fields
 * point at the views in the inflated tree, so changes through them show on screen.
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

public final class ContentTeacherUploadStudymatBinding implements ViewBinding {
  /**
   * The layout root as passed to bind, cast to RelativeLayout there and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView chapterAssignments;

  @NonNull
  public final TextInputLayout chapterInput;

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
  public final Button showAllStudyMat;

  @NonNull
  public final MaterialAutoCompleteTextView subjectAssignments;

  @NonNull
  public final TextInputLayout subjectInput;

  @NonNull
  public final Button uploadStudyMatBtn;

  @NonNull
  public final MaterialAutoCompleteTextView yearAssignment;

  @NonNull
  public final TextInputLayout yearInput;

  /**
   * Reachable only from bind after every lookup succeeded, so it assigns the fields without
   * checking them.
   */
  private ContentTeacherUploadStudymatBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialAutoCompleteTextView chapterAssignments,
      @NonNull TextInputLayout chapterInput, @NonNull Button fileUploadBtn,
      @NonNull TextInputEditText remarks, @NonNull TextInputLayout remarksInput,
      @NonNull MaterialAutoCompleteTextView sessionAssignment, @NonNull TextInputLayout sessionInput,
      @NonNull Button showAllStudyMat, @NonNull MaterialAutoCompleteTextView subjectAssignments,
      @NonNull TextInputLayout subjectInput, @NonNull Button uploadStudyMatBtn,
      @NonNull MaterialAutoCompleteTextView yearAssignment, @NonNull TextInputLayout yearInput) {
    this.rootView = rootView;
    this.chapterAssignments = chapterAssignments;
    this.chapterInput = chapterInput;
    this.fileUploadBtn = fileUploadBtn;
    this.remarks = remarks;
    this.remarksInput = remarksInput;
    this.sessionAssignment = sessionAssignment;
    this.sessionInput = sessionInput;
    this.showAllStudyMat = showAllStudyMat;
    this.subjectAssignments = subjectAssignments;
    this.subjectInput = subjectInput;
    this.uploadStudyMatBtn = uploadStudyMatBtn;
    this.yearAssignment = yearAssignment;
    this.yearInput = yearInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent nothing is attached and the root gets no container layout params; the caller
   * places getRoot() itself.
   */
  @NonNull
  public static ContentTeacherUploadStudymatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTeacherUploadStudymatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout params; the attach, when
    // wanted, is the explicit addView below.
    View root = inflater.inflate(R.layout.content_teacher_upload_studymat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after the optional attach, so a missing view can throw after the root already
    // sits in parent.
    return bind(root);
  }

  /**
   * Lookups go in field-name order, starting with chapter_assignments, and stop at the first
   * absent id, so with chapterInput and yearInput both missing the message names chapterInput. A
   * view of an unexpected class under a known id fails with ClassCastException instead.
   */
  @NonNull
  public static ContentTeacherUploadStudymatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // id is written before each lookup, so on a break it names the view that failed, and the code
    // after the block reports it.
    missingId: {
      id = R.id.chapter_assignments;
      MaterialAutoCompleteTextView chapterAssignments = ViewBindings.findChildViewById(rootView, id);
      if (chapterAssignments == null) {
        break missingId;
      }

      id = R.id.chapterInput;
      TextInputLayout chapterInput = ViewBindings.findChildViewById(rootView, id);
      if (chapterInput == null) {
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

      id = R.id.show_all_study_mat;
      Button showAllStudyMat = ViewBindings.findChildViewById(rootView, id);
      if (showAllStudyMat == null) {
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

      id = R.id.upload_study_mat_btn;
      Button uploadStudyMatBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadStudyMatBtn == null) {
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

      // Only reached when all thirteen views were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ContentTeacherUploadStudymatBinding((RelativeLayout) rootView, chapterAssignments,
          chapterInput, fileUploadBtn, remarks, remarksInput, sessionAssignment, sessionInput,
          showAllStudyMat, subjectAssignments, subjectInput, uploadStudyMatBtn, yearAssignment,
          yearInput);
    }
    // Converts the failing id into its package:type/name form, such as com.mobile.cams:id/remarks,
    // so the exception names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
