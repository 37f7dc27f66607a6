/*
 * Holds the views of live_class_item: a RelativeLayout root with four text views, three buttons
 * and two LinearLayout containers. inflate produces the tree and delegates to bind. bind resolves
 * the nine children in a fixed order and builds the holder only when every one is present;
 * otherwise it throws, naming the missing id. A holder keeps the same view references for its
 * whole life, so code that keeps one holder per inflated tree can refill those views repeatedly
 * without repeating the lookups.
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

public final class LiveClassItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names come from the ids with each underscore removed and the following letter
   * upper-cased. Uploaded_by becomes UploadedBy and keeps its leading capital.
   */
  @NonNull
  public final TextView UploadedBy;

  @NonNull
  public final TextView UploadedDate;

  @NonNull
  public final TextView assId;

  @NonNull
  public final Button copyLinkBtn;

  @NonNull
  public final Button downloadAssignmentBtn;

  @NonNull
  public final LinearLayout secView;

  @NonNull
  public final TextView subject;

  /**
   * upload_assignment_btn is also the id of a button in ContentUploadAssignmentsBinding. Each bind
   * searches only its own root, so the shared id never makes one holder pick up the other layout's
   * view.
   */
  @NonNull
  public final Button uploadAssignmentBtn;

  @NonNull
  public final LinearLayout wholeClickBox;

  private LiveClassItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView UploadedBy,
      @NonNull TextView UploadedDate, @NonNull TextView assId, @NonNull Button copyLinkBtn,
      @NonNull Button downloadAssignmentBtn, @NonNull LinearLayout secView,
      @NonNull TextView subject, @NonNull Button uploadAssignmentBtn,
      @NonNull LinearLayout wholeClickBox) {
    this.rootView = rootView;
    this.UploadedBy = UploadedBy;
    this.UploadedDate = UploadedDate;
    this.assId = assId;
    this.copyLinkBtn = copyLinkBtn;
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
  public static LiveClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; the explicit addView keeps the returned root as
    // the inflated layout.
    View root = inflater.inflate(R.layout.live_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveClassItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups stop at the first miss. If both copy_link_btn and subject are missing, only
    // copy_link_btn is reported, because it is checked first.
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

      id = R.id.copy_link_btn;
      Button copyLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkBtn == null) {
        break missingId;
      }

      id = R.id.download_assignment_btn;
      Button downloadAssignmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadAssignmentBtn == null) {
        break missingId;
      }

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

      // All nine views were found; the RelativeLayout cast still throws ClassCastException for a
      // root of another type.
      return new LiveClassItemBinding((RelativeLayout) rootView, UploadedBy, UploadedDate, assId,
          copyLinkBtn, downloadAssignmentBtn, secView, subject, uploadAssignmentBtn, wholeClickBox);
    }
    // The message carries the full resource name, e.g. the package followed by ":id/ass_id" when
    // ass_id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
