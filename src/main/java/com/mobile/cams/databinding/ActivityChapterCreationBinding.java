/*
 * Binds the views of the activity_chapter_creation layout to typed public fields so callers need
 * no id lookups of their own. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds ten views by id in a fixed order and passes them, with the root, to the private
 * constructor. Each call yields a new instance that holds only these references. A root that lacks
 * any of the ten ids produces a NullPointerException naming the first missing one, so a
 * half-filled binding is never returned.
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

public final class ActivityChapterCreationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText chapter;

  @NonNull
  public final TextInputLayout chapterInput;

  @NonNull
  public final MaterialAutoCompleteTextView sessionChapter;

  @NonNull
  public final TextInputLayout sessionInput;

  @NonNull
  public final Button showAllChapter;

  @NonNull
  public final MaterialAutoCompleteTextView subjectChapter;

  @NonNull
  public final TextInputLayout subjectInput;

  @NonNull
  public final Button uploadChapterBtn;

  @NonNull
  public final MaterialAutoCompleteTextView yearChapter;

  @NonNull
  public final TextInputLayout yearInput;

  /**
   * Called only from bind after every lookup has returned a view, so each field is assigned once
   * and none is null.
   */
  private ActivityChapterCreationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText chapter, @NonNull TextInputLayout chapterInput,
      @NonNull MaterialAutoCompleteTextView sessionChapter,
      @NonNull TextInputLayout sessionInput, @NonNull Button showAllChapter,
      @NonNull MaterialAutoCompleteTextView subjectChapter,
      @NonNull TextInputLayout subjectInput, @NonNull Button uploadChapterBtn,
      @NonNull MaterialAutoCompleteTextView yearChapter, @NonNull TextInputLayout yearInput) {
    this.rootView = rootView;
    this.chapter = chapter;
    this.chapterInput = chapterInput;
    this.sessionChapter = sessionChapter;
    this.sessionInput = sessionInput;
    this.showAllChapter = showAllChapter;
    this.subjectChapter = subjectChapter;
    this.subjectInput = subjectInput;
    this.uploadChapterBtn = uploadChapterBtn;
    this.yearChapter = yearChapter;
    this.yearInput = yearInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays
    // unattached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root instead of parent; a
    // non-null parent still lets the inflater build layout parameters that fit it.
    View root = inflater.inflate(R.layout.activity_chapter_creation, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterCreationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups stop at the first failure, so only one id is reported even when several views are
    // absent. For example, if session_chapter is absent, chapter and chapterInput are found, id
    // becomes R.id.session_chapter, and the remaining seven lookups never run.
    missingId: {
      id = R.id.chapter;
      TextInputEditText chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.chapterInput;
      TextInputLayout chapterInput = ViewBindings.findChildViewById(rootView, id);
      if (chapterInput == null) {
        break missingId;
      }

      id = R.id.session_chapter;
      MaterialAutoCompleteTextView sessionChapter = ViewBindings.findChildViewById(rootView, id);
      if (sessionChapter == null) {
        break missingId;
      }

      id = R.id.session_input;
      TextInputLayout sessionInput = ViewBindings.findChildViewById(rootView, id);
      if (sessionInput == null) {
        break missingId;
      }

      id = R.id.show_all_chapter;
      Button showAllChapter = ViewBindings.findChildViewById(rootView, id);
      if (showAllChapter == null) {
        break missingId;
      }

      id = R.id.subject_chapter;
      MaterialAutoCompleteTextView subjectChapter = ViewBindings.findChildViewById(rootView, id);
      if (subjectChapter == null) {
        break missingId;
      }

      id = R.id.subjectInput;
      TextInputLayout subjectInput = ViewBindings.findChildViewById(rootView, id);
      if (subjectInput == null) {
        break missingId;
      }

      id = R.id.upload_chapter_btn;
      Button uploadChapterBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadChapterBtn == null) {
        break missingId;
      }

      id = R.id.year_chapter;
      MaterialAutoCompleteTextView yearChapter = ViewBindings.findChildViewById(rootView, id);
      if (yearChapter == null) {
        break missingId;
      }

      id = R.id.yearInput;
      TextInputLayout yearInput = ViewBindings.findChildViewById(rootView, id);
      if (yearInput == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root throws
      // ClassCastException here, after all ten lookups have passed.
      return new ActivityChapterCreationBinding((RelativeLayout) rootView, chapter, chapterInput,
          sessionChapter, sessionInput, showAllChapter, subjectChapter, subjectInput,
          uploadChapterBtn, yearChapter, yearInput);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so the message identifies the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
