/*
 * Gives typed access to the views of the view_chapter_item layout: five text fields, a delete
 * button and two LinearLayouts. Views are reached through inflate or bind. inflate creates the
 * tree from the layout and may add it to a parent, then delegates to bind. bind finds each child
 * by ID and builds the binding only when all eight exist. When one is absent, bind throws a
 * NullPointerException carrying the resource name of the first missing ID, so a bad layout fails
 * at bind time rather than when a field is first used.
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
 * Instances are immutable; a new binding is needed for each inflated row.
 */
public final class ViewChapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UploadedDate;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final TextView crsYr;

  @NonNull
  public final Button deleteChapterBtn;

  @NonNull
  public final LinearLayout secView;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView subjectPaper;

  @NonNull
  public final LinearLayout wholeClickBox;

  /**
   * Only bind calls this, after every view passed here has been found.
   */
  private ViewChapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView UploadedDate, @NonNull TextView chapter, @NonNull TextView crsYr,
      @NonNull Button deleteChapterBtn, @NonNull LinearLayout secView, @NonNull TextView subject,
      @NonNull TextView subjectPaper, @NonNull LinearLayout wholeClickBox) {
    this.rootView = rootView;
    this.UploadedDate = UploadedDate;
    this.chapter = chapter;
    this.crsYr = crsYr;
    this.deleteChapterBtn = deleteChapterBtn;
    this.secView = secView;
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
  public static ViewChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the returned value is the row's own root even when a
    // parent is supplied. The parent still provides layout parameters for that root.
    View root = inflater.inflate(R.layout.view_chapter_item, parent, false);
    // When true, parent must be non-null; the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChapterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and id is updated each time, so the error names the first child
      // missing in this sequence.
      id = R.id.Uploaded_date;
      TextView UploadedDate = ViewBindings.findChildViewById(rootView, id);
      if (UploadedDate == null) {
        break missingId;
      }

      id = R.id.chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      // For example, if Uploaded_date and chapter exist but crsYr does not, the block breaks here
      // with id equal to R.id.crsYr.
      id = R.id.crsYr;
      TextView crsYr = ViewBindings.findChildViewById(rootView, id);
      if (crsYr == null) {
        break missingId;
      }

      id = R.id.delete_chapter_btn;
      Button deleteChapterBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteChapterBtn == null) {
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

      // A root that is not a RelativeLayout fails this cast with a ClassCastException once all
      // eight children are found.
      return new ViewChapterItemBinding((RelativeLayout) rootView, UploadedDate, chapter, crsYr,
          deleteChapterBtn, secView, subject, subjectPaper, wholeClickBox);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
