/*
 * Gives typed access to the views of the upload_assignment_item layout, the widest of these rows:
 * ten children, including separate delete and download buttons. inflate builds the layout without
 * attaching it, attaches it only on request, and passes the root to bind. bind searches the root
 * for each child ID in turn. It builds the binding only if all ten are found; otherwise it reports
 * the first absent ID through a NullPointerException. getRoot returns the same RelativeLayout that
 * bind received, so callers can place it in a list or container.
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

/**
 * Holds final references, so one binding always refers to the same view tree it was created from.
 */
public final class UploadAssignmentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; not public, so callers reach the root only through the ViewBinding
   * interface method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UploadedBy;

  @NonNull
  public final TextView UploadedDate;

  @NonNull
  public final TextView assId;

  @NonNull
  public final Button deleteAssignmentBtn;

  @NonNull
  public final Button downloadAssignmentBtn;

  @NonNull
  public final LinearLayout secView;

  @NonNull
  public final TextView semestar;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView subjectPaper;

  @NonNull
  public final LinearLayout wholeClickBox;

  /**
   * Takes the eleven views in the same order that bind finds them; bind is the only caller and
   * passes no nulls.
   */
  private UploadAssignmentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView UploadedBy, @NonNull TextView UploadedDate, @NonNull TextView assId,
      @NonNull Button deleteAssignmentBtn, @NonNull Button downloadAssignmentBtn,
      @NonNull LinearLayout secView, @NonNull TextView semestar, @NonNull TextView subject,
      @NonNull TextView subjectPaper, @NonNull LinearLayout wholeClickBox) {
    this.rootView = rootView;
    this.UploadedBy = UploadedBy;
    this.UploadedDate = UploadedDate;
    this.assId = assId;
    this.deleteAssignmentBtn = deleteAssignmentBtn;
    this.downloadAssignmentBtn = downloadAssignmentBtn;
    this.secView = secView;
    this.semestar = semestar;
    this.subject = subject;
    this.subjectPaper = subjectPaper;
    this.wholeClickBox = wholeClickBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadAssignmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, for callers that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadAssignmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView below does it, so the result of
    // inflate is always the layout root.
    View root = inflater.inflate(R.layout.upload_assignment_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadAssignmentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup below searches inside rootView, not rootView itself. A child with this ID
      // nested anywhere under it is accepted.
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

      id = R.id.delete_assignment_btn;
      Button deleteAssignmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAssignmentBtn == null) {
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

      // A layout that loses this ID makes bind fail here with a message naming semestar, even if
      // every earlier view was found.
      id = R.id.semestar;
      TextView semestar = ViewBindings.findChildViewById(rootView, id);
      if (semestar == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subject_paper;
      TextView subjectPaper = ViewBindings.findChildViewById(rootView, id);
      if (subjectPaper == null) {
        break missingId;
      }

      id = R.id.wholeClickBox;
      LinearLayout wholeClickBox = ViewBindings.findChildViewById(rootView, id);
      if (wholeClickBox == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast assumes the caller passed the
      // layout's RelativeLayout root.
      return new UploadAssignmentItemBinding((RelativeLayout) rootView, UploadedBy, UploadedDate,
          assId, deleteAssignmentBtn, downloadAssignmentBtn, secView, semestar, subject,
          subjectPaper, wholeClickBox);
    }
    // Uses the id left by the last assignment before the break, which is the first missing view,
    // not the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
