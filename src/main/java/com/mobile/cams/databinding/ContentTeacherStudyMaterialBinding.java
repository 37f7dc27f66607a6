/*
 * Binds the study-material layout, whose RelativeLayout root holds one required RecyclerView
 * exposed as tchStudyMaterialView. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the id if that view is absent, so the field is never null once an
 * instance exists.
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

public final class ContentTeacherStudyMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView tchStudyMaterialView;

  private ContentTeacherStudyMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView tchStudyMaterialView) {
    this.rootView = rootView;
    this.tchStudyMaterialView = tchStudyMaterialView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTeacherStudyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTeacherStudyMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params during inflation, while the actual attach, if
    // asked for, happens through addView.
    View root = inflater.inflate(R.layout.content_teacher_study_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTeacherStudyMaterialBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed: the null check throws at once.
    int id = R.id.tch_study_material_view;
    RecyclerView tchStudyMaterialView = ViewBindings.findChildViewById(rootView, id);
    if (tchStudyMaterialView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the given root to be a RelativeLayout, else ClassCastException.
    return new ContentTeacherStudyMaterialBinding((RelativeLayout) rootView, tchStudyMaterialView);
  }
}
