/*
 * Wraps R.layout.content_chapter_creation, from which no child views are bound by id, so the
 * binding carries only its ConstraintLayout root. inflate builds the tree and passes it to bind.
 */
package com.mobile.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cams.R;

public final class ContentChapterCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentChapterCreationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChapterCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChapterCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_chapter_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChapterCreationBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, this check is what rejects a null view.
    // Without it, the cast below would pass null through and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout, for example when bind is
    // handed the root of a different layout.
    return new ContentChapterCreationBinding((ConstraintLayout) rootView);
  }
}
