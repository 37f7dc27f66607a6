/*
 * Wraps the views of the activity_cc_feedback layout in one object that exposes fourteen typed,
 * final fields plus the root. Both inflate overloads inflate that layout resource and pass the
 * result to bind, the only place an instance is created. bind looks up each child by id in a fixed
 * order and throws at the first one that is absent. When all are found, it casts the root to
 * RelativeLayout and hands everything to the private constructor, so no field of an instance is
 * ever null.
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

public final class ActivityCcFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Feedqstn and SdateInput keep the capitalised spelling of their ids, R.id.Feedqstn and
   * R.id.SdateInput. If an id is renamed in the layout, the matching R.id reference in bind no
   * longer compiles.
   */
  @NonNull
  public final TextInputEditText Feedqstn;

  @NonNull
  public final TextInputLayout SdateInput;

  @NonNull
  public final MaterialAutoCompleteTextView acasessionCcafeedback;

  /**
   * The ids acasession_input, session_input, subjectInput and yearInput also appear in the other
   * layouts bound here. Each binding only searches beneath its own root, so the shared names do
   * not clash.
   */
  @NonNull
  public final TextInputLayout acasessionInput;

  @NonNull
  public final Button deleteCcfeedbackBtn;

  @NonNull
  public final TextInputLayout feedbackInput;

  @NonNull
  public final Button saveCcfeedbackBtn;

  @NonNull
  public final MaterialAutoCompleteTextView sdateCcfeedback;

  @NonNull
  public final MaterialAutoCompleteTextView sessionCcfeedback;

  @NonNull
  public final TextInputLayout sessionInput;

  @NonNull
  public final MaterialAutoCompleteTextView subjectCcfeedback;

  @NonNull
  public final TextInputLayout subjectInput;

  @NonNull
  public final MaterialAutoCompleteTextView yearCcfeedback;

  @NonNull
  public final TextInputLayout yearInput;

  /**
   * Private, so only bind builds an instance; it copies each reference unchanged and validates
   * nothing itself.
   */
  private ActivityCcFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText Feedqstn, @NonNull TextInputLayout SdateInput,
      @NonNull MaterialAutoCompleteTextView acasessionCcafeedback,
      @NonNull TextInputLayout acasessionInput, @NonNull Button deleteCcfeedbackBtn,
      @NonNull TextInputLayout feedbackInput, @NonNull Button saveCcfeedbackBtn,
      @NonNull MaterialAutoCompleteTextView sdateCcfeedback,
      @NonNull MaterialAutoCompleteTextView sessionCcfeedback,
      @NonNull TextInputLayout sessionInput,
      @NonNull MaterialAutoCompleteTextView subjectCcfeedback,
      @NonNull TextInputLayout subjectInput,
      @NonNull MaterialAutoCompleteTextView yearCcfeedback, @NonNull TextInputLayout yearInput) {
    this.rootView = rootView;
    this.Feedqstn = Feedqstn;
    this.SdateInput = SdateInput;
    this.acasessionCcafeedback = acasessionCcafeedback;
    this.acasessionInput = acasessionInput;
    this.deleteCcfeedbackBtn = deleteCcfeedbackBtn;
    this.feedbackInput = feedbackInput;
    this.saveCcfeedbackBtn = saveCcfeedbackBtn;
    this.sdateCcfeedback = sdateCcfeedback;
    this.sessionCcfeedback = sessionCcfeedback;
    this.sessionInput = sessionInput;
    this.subjectCcfeedback = subjectCcfeedback;
    this.subjectInput = subjectInput;
    this.yearCcfeedback = yearCcfeedback;
    this.yearInput = yearInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was handed to bind, so callers can place or inspect the whole tree.
    return rootView;
  }

  @NonNull
  public static ActivityCcFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here so inflate returns the new root itself; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_cc_feedback, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcFeedbackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports the last looked-up id.
    int id;
    // The first failed lookup ends the block, so if both Feedqstn and yearInput were missing, the
    // message would name only Feedqstn, the earlier of the two.
    missingId: {
      id = R.id.Feedqstn;
      TextInputEditText Feedqstn = ViewBindings.findChildViewById(rootView, id);
      if (Feedqstn == null) {
        break missingId;
      }

      id = R.id.SdateInput;
      TextInputLayout SdateInput = ViewBindings.findChildViewById(rootView, id);
      if (SdateInput == null) {
        break missingId;
      }

      id = R.id.acasession_ccafeedback;
      // A null from findChildViewById means no view with this id was found, and the check below
      // turns that into the error path.
      MaterialAutoCompleteTextView acasessionCcafeedback = ViewBindings.findChildViewById(rootView, id);
      if (acasessionCcafeedback == null) {
        break missingId;
      }

      id = R.id.acasession_input;
      TextInputLayout acasessionInput = ViewBindings.findChildViewById(rootView, id);
      if (acasessionInput == null) {
        break missingId;
      }

      id = R.id.delete_ccfeedback_btn;
      Button deleteCcfeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteCcfeedbackBtn == null) {
        break missingId;
      }

      id = R.id.feedbackInput;
      TextInputLayout feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.save_ccfeedback_btn;
      Button saveCcfeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveCcfeedbackBtn == null) {
        break missingId;
      }

      id = R.id.sdate_ccfeedback;
      MaterialAutoCompleteTextView sdateCcfeedback = ViewBindings.findChildViewById(rootView, id);
      if (sdateCcfeedback == null) {
        break missingId;
      }

      id = R.id.session_ccfeedback;
      MaterialAutoCompleteTextView sessionCcfeedback = ViewBindings.findChildViewById(rootView, id);
      if (sessionCcfeedback == null) {
        break missingId;
      }

      id = R.id.session_input;
      TextInputLayout sessionInput = ViewBindings.findChildViewById(rootView, id);
      if (sessionInput == null) {
        break missingId;
      }

      id = R.id.subject_ccfeedback;
      MaterialAutoCompleteTextView subjectCcfeedback = ViewBindings.findChildViewById(rootView, id);
      if (subjectCcfeedback == null) {
        break missingId;
      }

      id = R.id.subjectInput;
      TextInputLayout subjectInput = ViewBindings.findChildViewById(rootView, id);
      if (subjectInput == null) {
        break missingId;
      }

      id = R.id.year_ccfeedback;
      MaterialAutoCompleteTextView yearCcfeedback = ViewBindings.findChildViewById(rootView, id);
      if (yearCcfeedback == null) {
        break missingId;
      }

      id = R.id.yearInput;
      TextInputLayout yearInput = ViewBindings.findChildViewById(rootView, id);
      if (yearInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after every
      // child lookup succeeded.
      return new ActivityCcFeedbackBinding((RelativeLayout) rootView, Feedqstn, SdateInput,
          acasessionCcafeedback, acasessionInput, deleteCcfeedbackBtn, feedbackInput,
          saveCcfeedbackBtn, sdateCcfeedback, sessionCcfeedback, sessionInput, subjectCcfeedback,
          subjectInput, yearCcfeedback, yearInput);
    }
    // getResourceName converts the stored numeric id into its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
