/*
 * Gives typed access to the views of the teacher_study_mat_item layout: four text fields, a delete
 * button, a download button and two LinearLayouts. A binding comes from inflate, which inflates
 * the layout and then calls bind, or from bind applied to an already inflated root. bind resolves
 * all eight children by ID before the constructor runs, and throws a NullPointerException naming
 * the first missing one. Because the fields are final and checked, code holding a binding can use
 * any of them without null checks.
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
 * Each public field refers to a view inside the inflated tree, so text or listeners set on it
 * change what that row shows.
 */
public final class TeacherStudyMatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final Button deleteStudyMatBtn;

  @NonNull
  public final Button downloadStudyMatBtn;

  @NonNull
  public final LinearLayout secView;

  @NonNull
  public final TextView subjId;

  @NonNull
  public final TextView subjectPaper;

  @NonNull
  public final LinearLayout wholeClickBox;

  @NonNull
  public final TextView year;

  private TeacherStudyMatItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView chapter,
      @NonNull Button deleteStudyMatBtn, @NonNull Button downloadStudyMatBtn,
      @NonNull LinearLayout secView, @NonNull TextView subjId, @NonNull TextView subjectPaper,
      @NonNull LinearLayout wholeClickBox, @NonNull TextView year) {
    this.rootView = rootView;
    this.chapter = chapter;
    this.deleteStudyMatBtn = deleteStudyMatBtn;
    this.downloadStudyMatBtn = downloadStudyMatBtn;
    this.secView = secView;
    this.subjId = subjId;
    this.subjectPaper = subjectPaper;
    this.wholeClickBox = wholeClickBox;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherStudyMatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout parameters taken from a container,
    // and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherStudyMatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps the returned root equal to the
    // layout's own root. With attach set to true, the inflater would return the parent instead. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.teacher_study_mat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherStudyMatItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing. For
      // example, with both chapter and year absent, the check stops at chapter.
      id = R.id.chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.delete_study_mat_btn;
      Button deleteStudyMatBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteStudyMatBtn == null) {
        break missingId;
      }

      id = R.id.download_study_mat_btn;
      Button downloadStudyMatBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadStudyMatBtn == null) {
        break missingId;
      }

      id = R.id.sec_view;
      LinearLayout secView = ViewBindings.findChildViewById(rootView, id);
      if (secView == null) {
        break missingId;
      }

      id = R.id.subj_id;
      TextView subjId = ViewBindings.findChildViewById(rootView, id);
      if (subjId == null) {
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

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Runs only after all eight lookups have succeeded. A root that is not a RelativeLayout
      // fails here with a ClassCastException rather than in the missing-view path.
      return new TeacherStudyMatItemBinding((RelativeLayout) rootView, chapter, deleteStudyMatBtn,
          downloadStudyMatBtn, secView, subjId, subjectPaper, wholeClickBox, year);
    }
    // Reached only through a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
