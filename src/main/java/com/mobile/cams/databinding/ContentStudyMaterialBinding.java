/*
 * Binds the content_study_material layout, whose single required child is a RecyclerView named
 * not_study_material_view, under a RelativeLayout root. inflate creates the tree and hands it to
 * bind, which either returns the binding or throws a NullPointerException naming the absent view.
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

public final class ContentStudyMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name comes from the ID not_study_material_view; the caller must set this list's
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView notStudyMaterialView;

  private ContentStudyMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView notStudyMaterialView) {
    this.rootView = rootView;
    this.notStudyMaterialView = notStudyMaterialView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStudyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStudyMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, and attaching happens just below
    // only if asked.
    View root = inflater.inflate(R.layout.content_study_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStudyMaterialBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // A view under this ID of a type other than RecyclerView fails the assignment with
    // ClassCastException before the null check runs.
    missingId: {
      id = R.id.not_study_material_view;
      RecyclerView notStudyMaterialView = ViewBindings.findChildViewById(rootView, id);
      if (notStudyMaterialView == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and throws ClassCastException otherwise.
      return new ContentStudyMaterialBinding((RelativeLayout) rootView, notStudyMaterialView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
