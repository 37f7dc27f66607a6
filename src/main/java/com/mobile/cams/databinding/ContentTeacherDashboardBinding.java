/*
 * Binds the content_teacher_dashboard layout, exposing eleven required children under a
 * RelativeLayout root: eight LinearLayout cards and boxes, two TextViews and an ImageView. Many
 * IDs, such as assignment_card, first_box, study_material and user_Image, match those used in
 * ContentDashboardBinding, but they are looked up in this layout's own tree. inflate builds the
 * tree and passes it to bind, which looks up each ID in a fixed order. bind returns an instance
 * only when all eleven are present and otherwise throws a NullPointerException naming the first
 * absent ID. The fields are final, so they stay tied to the views found at bind time.
 */
package com.mobile.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.cams.R;

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class ContentTeacherDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The LinearLayouts are only located; the caller attaches any click handling.
   */
  @NonNull
  public final LinearLayout assignmentCard;

  @NonNull
  public final LinearLayout broadcastCard;

  /**
   * The layout ID for this field is chapter_Creation, with a capital C, and must match exactly.
   */
  @NonNull
  public final LinearLayout chapterCreation;

  @NonNull
  public final LinearLayout firstBox;

  @NonNull
  public final LinearLayout profileView;

  @NonNull
  public final LinearLayout quicklinks;

  @NonNull
  public final LinearLayout secondBox;

  @NonNull
  public final LinearLayout studyMaterial;

  /**
   * The TextViews for the department and name are found but never written here; the caller fills
   * them.
   */
  @NonNull
  public final TextView teacherDept;

  @NonNull
  public final TextView teacherName;

  /**
   * Looked up by the mixed-case ID user_Image, the same spelling the student dashboard uses.
   */
  @NonNull
  public final ImageView userImage;

  private ContentTeacherDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout assignmentCard, @NonNull LinearLayout broadcastCard,
      @NonNull LinearLayout chapterCreation, @NonNull LinearLayout firstBox,
      @NonNull LinearLayout profileView, @NonNull LinearLayout quicklinks,
      @NonNull LinearLayout secondBox, @NonNull LinearLayout studyMaterial,
      @NonNull TextView teacherDept, @NonNull TextView teacherName, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.assignmentCard = assignmentCard;
    this.broadcastCard = broadcastCard;
    this.chapterCreation = chapterCreation;
    this.firstBox = firstBox;
    this.profileView = profileView;
    this.quicklinks = quicklinks;
    this.secondBox = secondBox;
    this.studyMaterial = studyMaterial;
    this.teacherDept = teacherDept;
    this.teacherName = teacherName;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from its layout_
   * attributes until the caller adds it somewhere.
   */
  @NonNull
  public static ContentTeacherDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and null, addView below throws
   * NullPointerException.
   */
  @NonNull
  public static ContentTeacherDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater make LayoutParams for the root while
    // still returning the root rather than parent.
    View root = inflater.inflate(R.layout.content_teacher_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ContentTeacherDashboardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // Every step records its ID before it searches, so the throw sees the ID that failed. The
    // order is alphabetical by field, so if both chapter_Creation and teacher_name are absent, the
    // message names chapter_Creation.
    missingId: {
      id = R.id.assignment_card;
      // findChildViewById looks beneath rootView and casts to the variable's type; a view of
      // another class under this ID throws ClassCastException.
      LinearLayout assignmentCard = ViewBindings.findChildViewById(rootView, id);
      if (assignmentCard == null) {
        break missingId;
      }

      id = R.id.broadcast_card;
      LinearLayout broadcastCard = ViewBindings.findChildViewById(rootView, id);
      if (broadcastCard == null) {
        break missingId;
      }

      id = R.id.chapter_Creation;
      LinearLayout chapterCreation = ViewBindings.findChildViewById(rootView, id);
      if (chapterCreation == null) {
        break missingId;
      }

      id = R.id.first_box;
      LinearLayout firstBox = ViewBindings.findChildViewById(rootView, id);
      if (firstBox == null) {
        break missingId;
      }

      id = R.id.profile_view;
      LinearLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.quicklinks;
      LinearLayout quicklinks = ViewBindings.findChildViewById(rootView, id);
      if (quicklinks == null) {
        break missingId;
      }

      id = R.id.second_box;
      LinearLayout secondBox = ViewBindings.findChildViewById(rootView, id);
      if (secondBox == null) {
        break missingId;
      }

      id = R.id.study_material;
      LinearLayout studyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (studyMaterial == null) {
        break missingId;
      }

      id = R.id.teacher_dept;
      TextView teacherDept = ViewBindings.findChildViewById(rootView, id);
      if (teacherDept == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.user_Image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ContentTeacherDashboardBinding((RelativeLayout) rootView, assignmentCard,
          broadcastCard, chapterCreation, firstBox, profileView, quicklinks, secondBox,
          studyMaterial, teacherDept, teacherName, userImage);
    }
    // getResourceName gives the package:type/entry name, such as one ending in id/teacher_dept, so
    // the message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
