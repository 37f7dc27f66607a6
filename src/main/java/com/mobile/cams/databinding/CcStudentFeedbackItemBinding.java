/*
 * Binds R.layout.cc_student_feedback_item, a RelativeLayout whose children include several
 * TextViews, a TextInputEditText held inside a TextInputLayout, a Button and two LinearLayouts.
 * inflate builds the tree and calls bind. bind finds nine children by id, throws on the first one
 * absent, and only then constructs the holder. Callers then reach every view through a public
 * field instead of searching the tree.
 */
package com.mobile.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.cams.R;

public final class CcStudentFeedbackItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ccstudentFeedbackAns;

  /**
   * Both the editable field and its enclosing TextInputLayout are kept. Text is read from the
   * field, while hints and error messages are set on the layout that wraps it.
   */
  @NonNull
  public final TextInputEditText ccstudentFeedbackNewans;

  @NonNull
  public final TextView ccstudentFeedbackQstn;

  @NonNull
  public final TextView classtime;

  @NonNull
  public final TextView feedbackId;

  @NonNull
  public final TextInputLayout feedbackInput;

  @NonNull
  public final Button saveAnsBtn;

  @NonNull
  public final LinearLayout secView;

  @NonNull
  public final LinearLayout wholeClickBox;

  /**
   * Reached only from bind, with arguments in the same order bind finds them, so every field is
   * non-null from the start.
   */
  private CcStudentFeedbackItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ccstudentFeedbackAns,
      @NonNull TextInputEditText ccstudentFeedbackNewans, @NonNull TextView ccstudentFeedbackQstn,
      @NonNull TextView classtime, @NonNull TextView feedbackId,
      @NonNull TextInputLayout feedbackInput, @NonNull Button saveAnsBtn,
      @NonNull LinearLayout secView, @NonNull LinearLayout wholeClickBox) {
    this.rootView = rootView;
    this.ccstudentFeedbackAns = ccstudentFeedbackAns;
    this.ccstudentFeedbackNewans = ccstudentFeedbackNewans;
    this.ccstudentFeedbackQstn = ccstudentFeedbackQstn;
    this.classtime = classtime;
    this.feedbackId = feedbackId;
    this.feedbackInput = feedbackInput;
    this.saveAnsBtn = saveAnsBtn;
    this.secView = secView;
    this.wholeClickBox = wholeClickBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcStudentFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and the caller must add it to a container
    // before it is displayed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcStudentFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is attached only by the addView
    // call below, after inflation has finished.
    View root = inflater.inflate(R.layout.cc_student_feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcStudentFeedbackItemBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below.
    int id;
    // If the row has every view except save_ans_btn, the first six lookups succeed. id is then
    // left at R.id.save_ans_btn when the seventh returns null, and the thrown message ends with
    // id/save_ans_btn.
    missingId: {
      id = R.id.ccstudent_feedback_ans;
      TextView ccstudentFeedbackAns = ViewBindings.findChildViewById(rootView, id);
      if (ccstudentFeedbackAns == null) {
        break missingId;
      }

      id = R.id.ccstudent_feedback_newans;
      TextInputEditText ccstudentFeedbackNewans = ViewBindings.findChildViewById(rootView, id);
      if (ccstudentFeedbackNewans == null) {
        break missingId;
      }

      id = R.id.ccstudent_feedback_qstn;
      TextView ccstudentFeedbackQstn = ViewBindings.findChildViewById(rootView, id);
      if (ccstudentFeedbackQstn == null) {
        break missingId;
      }

      id = R.id.classtime;
      TextView classtime = ViewBindings.findChildViewById(rootView, id);
      if (classtime == null) {
        break missingId;
      }

      id = R.id.feedback_id;
      TextView feedbackId = ViewBindings.findChildViewById(rootView, id);
      if (feedbackId == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree beneath the root. Because of that, the
      // TextInputEditText nested inside this layout is still found by its own id above.
      id = R.id.feedbackInput;
      TextInputLayout feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.save_ans_btn;
      Button saveAnsBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveAnsBtn == null) {
        break missingId;
      }

      id = R.id.sec_view;
      LinearLayout secView = ViewBindings.findChildViewById(rootView, id);
      if (secView == null) {
        break missingId;
      }

      id = R.id.wholeClickBox;
      LinearLayout wholeClickBox = ViewBindings.findChildViewById(rootView, id);
      if (wholeClickBox == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for any other root type. This is a
      // different failure from the missing-view NullPointerException below.
      return new CcStudentFeedbackItemBinding((RelativeLayout) rootView, ccstudentFeedbackAns,
          ccstudentFeedbackNewans, ccstudentFeedbackQstn, classtime, feedbackId, feedbackInput,
          saveAnsBtn, secView, wholeClickBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
