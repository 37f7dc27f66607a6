/*
 * Gives typed access to the views of the live-class setup layout, whose root must be a
 * RelativeLayout. Both inflate overloads end in bind. bind looks up all fourteen child views by id
 * and only then calls the private constructor, so an instance exists only when every view was
 * found. If any view is absent, bind throws and no object is made. The public fields are final and
 * point at the same view objects that sit in the inflated tree, so text or listeners set through
 * them act on what is on screen.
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

public final class ContentTeacherLiveClassSetupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is typed as RelativeLayout because bind
   * casts the given view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText enddatetime;

  @NonNull
  public final TextInputEditText liveClassLink;

  @NonNull
  public final TextInputLayout liveclass;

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
   * Private so that instances come only from bind, after all lookups succeeded; it stores the
   * references as given, without further checks.
   */
  private ContentTeacherLiveClassSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText enddatetime, @NonNull TextInputEditText liveClassLink,
      @NonNull TextInputLayout liveclass, @NonNull TextInputEditText remarks,
      @NonNull TextInputLayout remarksInput, @NonNull MaterialAutoCompleteTextView sessionAssignment,
      @NonNull TextInputLayout sessionInput, @NonNull Button showAllAssignment,
      @NonNull TextInputEditText startdatetime,
      @NonNull MaterialAutoCompleteTextView subjectAssignments,
      @NonNull TextInputLayout subjectInput, @NonNull Button uploadAssignmentBtn,
      @NonNull MaterialAutoCompleteTextView yearAssignment, @NonNull TextInputLayout yearInput) {
    this.rootView = rootView;
    this.enddatetime = enddatetime;
    this.liveClassLink = liveClassLink;
    this.liveclass = liveclass;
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
   * With no parent the root gets no layout params from a container and is not attached, so the
   * caller must add getRoot() to a hierarchy or set it as content.
   */
  @NonNull
  public static ContentTeacherLiveClassSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTeacherLiveClassSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater uses parent only to build layout params; when
    // attaching is asked for, the addView below does it, adding the root as the last child of
    // parent.
    View root = inflater.inflate(R.layout.content_teacher_live_class_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // possibly already added to parent.
    return bind(root);
  }

  /**
   * Lookups run in the order of the field names and stop at the first absent id, so with both
   * remarks and yearInput missing the message names only remarks. A view found under an id but of
   * another class than the local's type fails with ClassCastException, not with this message.
   */
  @NonNull
  public static ContentTeacherLiveClassSetupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed, which the
    // code after the block turns into a name.
    missingId: {
      id = R.id.enddatetime;
      TextInputEditText enddatetime = ViewBindings.findChildViewById(rootView, id);
      if (enddatetime == null) {
        break missingId;
      }

      id = R.id.live_class_link;
      TextInputEditText liveClassLink = ViewBindings.findChildViewById(rootView, id);
      if (liveClassLink == null) {
        break missingId;
      }

      id = R.id.liveclass;
      TextInputLayout liveclass = ViewBindings.findChildViewById(rootView, id);
      if (liveclass == null) {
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

      // Reached only when all fourteen lookups returned non-null; the cast throws
      // ClassCastException if the given root is not a RelativeLayout.
      return new ContentTeacherLiveClassSetupBinding((RelativeLayout) rootView, enddatetime,
          liveClassLink, liveclass, remarks, remarksInput, sessionAssignment, sessionInput,
          showAllAssignment, startdatetime, subjectAssignments, subjectInput, uploadAssignmentBtn,
          yearAssignment, yearInput);
    }
    // getResourceName gives the id in package:type/name form, for example
    // com.mobile.cams:id/remarks, which is more readable in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
