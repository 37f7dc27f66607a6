/*
 * Exposes the views of R.layout.assignment_item, whose root is a RelativeLayout, through final
 * public fields: three TextViews for upload details, an id TextView, a subject TextView, two
 * Buttons and two LinearLayouts. The inflate methods create the tree and pass it to bind. bind
 * resolves all eight ids in a fixed order before the private constructor runs, so a returned
 * instance never holds a null field. Calling bind on its own suits a tree that already exists.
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

import com.mobile.cams.R;

public final class AssignmentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UploadedBy;

  @NonNull
  public final TextView UploadedDate;

  @NonNull
  public final TextView assId;

  @NonNull
  public final Button downloadAssignmentBtn;

  @NonNull
  public final LinearLayout secView;

  @NonNull
  public final TextView subject;

  @NonNull
  public final Button uploadAssignmentBtn;

  @NonNull
  public final LinearLayout wholeClickBox;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view. That is what
   * backs the NonNull marks on the public fields.
   */
  private AssignmentItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView UploadedBy,
      @NonNull TextView UploadedDate, @NonNull TextView assId,
      @NonNull Button downloadAssignmentBtn, @NonNull LinearLayout secView,
      @NonNull TextView subject, @NonNull Button uploadAssignmentBtn,
      @NonNull LinearLayout wholeClickBox) {
    this.rootView = rootView;
    this.UploadedBy = UploadedBy;
    this.UploadedDate = UploadedDate;
    this.assId = assId;
    this.downloadAssignmentBtn = downloadAssignmentBtn;
    this.secView = secView;
    this.subject = subject;
    this.uploadAssignmentBtn = uploadAssignmentBtn;
    this.wholeClickBox = wholeClickBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // parameters while leaving attachment to the check below. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.assignment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentItemBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below.
    int id;
    // Lookups run in the listed order and stop at the first failure. When several ids are absent,
    // the message reports only the earliest one, so Uploaded_by would be reported before
    // Uploaded_date.
    missingId: {
      id = R.id.Uploaded_by;
      TextView UploadedBy = ViewBindings.findChildViewById(rootView, id);
      if (UploadedBy == null) {
        break missingId;
      }

      id = R.id.Uploaded_date;
      TextView UploadedDate = ViewBindings.findChildViewById(rootView, id);
      if (UploadedDate == null) {
        break missingId;
      }

      id = R.id.ass_id;
      TextView assId = ViewBindings.findChildViewById(rootView, id);
      if (assId == null) {
        break missingId;
      }

      id = R.id.download_assignment_btn;
      Button downloadAssignmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadAssignmentBtn == null) {
        break missingId;
      }

      // sec_view and wholeClickBox are also looked up by the other row bindings. Ids with the same
      // name share one R.id value, so these lookups cannot tell which layout a view came from.
      id = R.id.sec_view;
      LinearLayout secView = ViewBindings.findChildViewById(rootView, id);
      if (secView == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.upload_assignment_btn;
      Button uploadAssignmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadAssignmentBtn == null) {
        break missingId;
      }

      id = R.id.wholeClickBox;
      LinearLayout wholeClickBox = ViewBindings.findChildViewById(rootView, id);
      if (wholeClickBox == null) {
        break missingId;
      }

      return new AssignmentItemBinding((RelativeLayout) rootView, UploadedBy, UploadedDate, assId,
          downloadAssignmentBtn, secView, subject, uploadAssignmentBtn, wholeClickBox);
    }
    // getResourceName turns the int id into its full resource name for the message. The failure
    // surfaces as NullPointerException, so a caller catching the missing-view case must catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
