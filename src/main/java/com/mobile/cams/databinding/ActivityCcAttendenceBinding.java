/*
 * Wraps the views of the activity_cc_attendence layout in one object, so callers reach each widget
 * through a typed final field instead of repeated id lookups. Both inflate overloads build the
 * view tree from that layout resource and hand it to bind. bind can also wrap a tree that was
 * inflated elsewhere. bind looks up all twelve child views by id in a fixed order and throws at
 * the first one that is absent. Otherwise it passes them with the root to the private constructor,
 * so every instance holds a complete set of non-null references.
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

public final class ActivityCcAttendenceBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as RelativeLayout because bind casts the
   * root to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor, and bind checks each lookup
   * before calling it, so none of these references is null in any instance.
   */
  @NonNull
  public final MaterialAutoCompleteTextView acasessionCcattendence;

  @NonNull
  public final TextInputLayout acasessionInput;

  @NonNull
  public final TextInputEditText enddatetime;

  @NonNull
  public final Button saveCcAttendenceBtn;

  @NonNull
  public final MaterialAutoCompleteTextView sessionCcattendence;

  @NonNull
  public final TextInputLayout sessionInput;

  @NonNull
  public final TextInputEditText startdatetime;

  @NonNull
  public final MaterialAutoCompleteTextView subjectCcattendence;

  @NonNull
  public final TextInputLayout subjectInput;

  @NonNull
  public final Button viewCcattendenceBtn;

  @NonNull
  public final MaterialAutoCompleteTextView yearCcattendence;

  @NonNull
  public final TextInputLayout yearInput;

  /**
   * Private, so bind is the only way to create an instance; it stores the references exactly as
   * given and does no checks of its own.
   */
  private ActivityCcAttendenceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialAutoCompleteTextView acasessionCcattendence,
      @NonNull TextInputLayout acasessionInput, @NonNull TextInputEditText enddatetime,
      @NonNull Button saveCcAttendenceBtn,
      @NonNull MaterialAutoCompleteTextView sessionCcattendence,
      @NonNull TextInputLayout sessionInput, @NonNull TextInputEditText startdatetime,
      @NonNull MaterialAutoCompleteTextView subjectCcattendence,
      @NonNull TextInputLayout subjectInput, @NonNull Button viewCcattendenceBtn,
      @NonNull MaterialAutoCompleteTextView yearCcattendence, @NonNull TextInputLayout yearInput) {
    this.rootView = rootView;
    this.acasessionCcattendence = acasessionCcattendence;
    this.acasessionInput = acasessionInput;
    this.enddatetime = enddatetime;
    this.saveCcAttendenceBtn = saveCcAttendenceBtn;
    this.sessionCcattendence = sessionCcattendence;
    this.sessionInput = sessionInput;
    this.startdatetime = startdatetime;
    this.subjectCcattendence = subjectCcattendence;
    this.subjectInput = subjectInput;
    this.viewCcattendenceBtn = viewCcattendenceBtn;
    this.yearCcattendence = yearCcattendence;
    this.yearInput = yearInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind, so the whole tree stays reachable
    // through the binding.
    return rootView;
  }

  @NonNull
  public static ActivityCcAttendenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout parameters from
    // a container; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcAttendenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the new root rather than the
    // parent; parent is still passed so it can supply layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_cc_attendence, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it;
    // adding only after inflation means the root is the view handed to bind in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcAttendenceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports the last looked-up id.
    int id;
    // The lookups run in this fixed order and stop at the first null. If enddatetime and yearInput
    // were both absent, the message would name only enddatetime, and adding it back would then
    // surface yearInput on the next run.
    missingId: {
      id = R.id.acasession_ccattendence;
      // findChildViewById returns null rather than throwing when no matching view is found, which
      // is what lets each check below break out cleanly.
      MaterialAutoCompleteTextView acasessionCcattendence = ViewBindings.findChildViewById(rootView, id);
      if (acasessionCcattendence == null) {
        break missingId;
      }

      id = R.id.acasession_input;
      TextInputLayout acasessionInput = ViewBindings.findChildViewById(rootView, id);
      if (acasessionInput == null) {
        break missingId;
      }

      id = R.id.enddatetime;
      TextInputEditText enddatetime = ViewBindings.findChildViewById(rootView, id);
      if (enddatetime == null) {
        break missingId;
      }

      id = R.id.save_ccAttendence_btn;
      Button saveCcAttendenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveCcAttendenceBtn == null) {
        break missingId;
      }

      id = R.id.session_ccattendence;
      MaterialAutoCompleteTextView sessionCcattendence = ViewBindings.findChildViewById(rootView, id);
      if (sessionCcattendence == null) {
        break missingId;
      }

      id = R.id.session_input;
      TextInputLayout sessionInput = ViewBindings.findChildViewById(rootView, id);
      if (sessionInput == null) {
        break missingId;
      }

      id = R.id.startdatetime;
      TextInputEditText startdatetime = ViewBindings.findChildViewById(rootView, id);
      if (startdatetime == null) {
        break missingId;
      }

      id = R.id.subject_ccattendence;
      MaterialAutoCompleteTextView subjectCcattendence = ViewBindings.findChildViewById(rootView, id);
      if (subjectCcattendence == null) {
        break missingId;
      }

      id = R.id.subjectInput;
      TextInputLayout subjectInput = ViewBindings.findChildViewById(rootView, id);
      if (subjectInput == null) {
        break missingId;
      }

      id = R.id.view_ccattendence_btn;
      Button viewCcattendenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewCcattendenceBtn == null) {
        break missingId;
      }

      id = R.id.year_ccattendence;
      MaterialAutoCompleteTextView yearCcattendence = ViewBindings.findChildViewById(rootView, id);
      if (yearCcattendence == null) {
        break missingId;
      }

      id = R.id.yearInput;
      TextInputLayout yearInput = ViewBindings.findChildViewById(rootView, id);
      if (yearInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // twelve lookups succeeded.
      return new ActivityCcAttendenceBinding((RelativeLayout) rootView, acasessionCcattendence,
          acasessionInput, enddatetime, saveCcAttendenceBtn, sessionCcattendence, sessionInput,
          startdatetime, subjectCcattendence, subjectInput, viewCcattendenceBtn, yearCcattendence,
          yearInput);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
