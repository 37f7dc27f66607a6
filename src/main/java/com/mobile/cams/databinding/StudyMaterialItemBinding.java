/*
 * Gives typed access to the views of the study_material_item layout: three text fields, a download
 * button and two LinearLayouts. Callers either use inflate, which builds the layout and hands its
 * root to bind, or call bind on a view already built from that layout. bind looks up each required
 * child by ID in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so a returned binding never holds a null field.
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

public final class StudyMaterialItemBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it is given to RelativeLayout, so the layout root
   * must be one.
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
  public final Button downloadAssignmentBtn;

  @NonNull
  public final LinearLayout secView;

  @NonNull
  public final TextView subject;

  @NonNull
  public final LinearLayout wholeClickBox;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private StudyMaterialItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView UploadedBy,
      @NonNull TextView UploadedDate, @NonNull TextView assId,
      @NonNull Button downloadAssignmentBtn, @NonNull LinearLayout secView,
      @NonNull TextView subject, @NonNull LinearLayout wholeClickBox) {
    this.rootView = rootView;
    this.UploadedBy = UploadedBy;
    this.UploadedDate = UploadedDate;
    this.assId = assId;
    this.downloadAssignmentBtn = downloadAssignmentBtn;
    this.secView = secView;
    this.subject = subject;
    this.wholeClickBox = wholeClickBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, and attaching is done afterwards by
   * addView. A non-null parent still lets the inflater build layout parameters for the root. When
   * attachToParent is true, parent must not be null or addView throws.
   */
  @NonNull
  public static StudyMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyMaterialItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that failed: if
      // Uploaded_by is found but Uploaded_date is not, the message names Uploaded_date.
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

      id = R.id.wholeClickBox;
      LinearLayout wholeClickBox = ViewBindings.findChildViewById(rootView, id);
      if (wholeClickBox == null) {
        break missingId;
      }

      return new StudyMaterialItemBinding((RelativeLayout) rootView, UploadedBy, UploadedDate,
          assId, downloadAssignmentBtn, secView, subject, wholeClickBox);
    }
    // getResourceName turns the numeric ID into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
