/*
 * Wraps the content_view_chapter layout, whose RelativeLayout root must contain a RecyclerView
 * with id chapter_view. inflate builds the tree and hands its root to bind. bind throws
 * NullPointerException naming chapter_view if the list is absent, and otherwise returns a holder
 * with both references fixed.
 */
package com.mobile.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.cams.R;

public final class ContentViewChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView chapterView;

  private ContentViewChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chapterView) {
    this.rootView = rootView;
    this.chapterView = chapterView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams; attachment happens through
    // the explicit addView, so the returned root is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.content_view_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewChapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chapter_view;
      // The search covers the root's descendants at any depth but not the root itself, so the
      // RecyclerView can sit inside nested containers.
      RecyclerView chapterView = ViewBindings.findChildViewById(rootView, id);
      if (chapterView == null) {
        break missingId;
      }

      return new ContentViewChapterBinding((RelativeLayout) rootView, chapterView);
    }
    // For a missing list, the message ends with the package followed by ":id/chapter_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
