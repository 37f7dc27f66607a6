/*
 * Binds the content_study_classes layout, exposing its one required child, a RecyclerView, under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which returns the binding or
 * throws a NullPointerException naming class_live when that view is absent.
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

public final class ContentStudyClassesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only located here; the caller supplies its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView classLive;

  private ContentStudyClassesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView classLive) {
    this.rootView = rootView;
    this.classLive = classLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStudyClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStudyClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is the layout root itself, added to parent by hand
    // below when requested.
    View root = inflater.inflate(R.layout.content_study_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStudyClassesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // With one lookup, a failure always names class_live.
    missingId: {
      id = R.id.class_live;
      RecyclerView classLive = ViewBindings.findChildViewById(rootView, id);
      if (classLive == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ContentStudyClassesBinding((RelativeLayout) rootView, classLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
