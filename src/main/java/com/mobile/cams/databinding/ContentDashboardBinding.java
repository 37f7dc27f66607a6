/*
 * Wraps the content_dashboard layout so that each of its sixteen named child views can be reached
 * as a typed, final field under a RelativeLayout root. Callers either call inflate, which builds
 * the view tree and passes it to bind, or call bind directly on a tree they already hold. bind
 * looks up every child ID in a fixed order and builds the object only after all sixteen are found.
 * The first absent ID instead raises a NullPointerException that names it. Once built, no field
 * changes, so each keeps pointing at the same view for as long as the binding is held.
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

public final class ContentDashboardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows the ViewBinding contract
   * from View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The cards and boxes below are plain LinearLayouts found by ID; this class attaches no
   * listeners or content to them.
   */
  @NonNull
  public final LinearLayout assignmentCard;

  @NonNull
  public final LinearLayout broadcastCard;

  @NonNull
  public final LinearLayout examCard;

  @NonNull
  public final LinearLayout feesCard;

  @NonNull
  public final LinearLayout firstBox;

  @NonNull
  public final LinearLayout noticeCard;

  @NonNull
  public final LinearLayout profileView;

  @NonNull
  public final LinearLayout quicklinks;

  @NonNull
  public final LinearLayout secondBox;

  /**
   * The five student TextViews are only located here; nothing in this class sets their text, so
   * callers fill them after binding.
   */
  @NonNull
  public final TextView studentBatch;

  @NonNull
  public final TextView studentCourse;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView studentRoll;

  @NonNull
  public final TextView studentSubject;

  @NonNull
  public final LinearLayout studyMaterial;

  /**
   * Its ID is spelled user_Image with a capital I, and the layout must use exactly that spelling
   * or bind fails on it.
   */
  @NonNull
  public final ImageView userImage;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private ContentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout assignmentCard, @NonNull LinearLayout broadcastCard,
      @NonNull LinearLayout examCard, @NonNull LinearLayout feesCard,
      @NonNull LinearLayout firstBox, @NonNull LinearLayout noticeCard,
      @NonNull LinearLayout profileView, @NonNull LinearLayout quicklinks,
      @NonNull LinearLayout secondBox, @NonNull TextView studentBatch,
      @NonNull TextView studentCourse, @NonNull TextView studentName,
      @NonNull TextView studentRoll, @NonNull TextView studentSubject,
      @NonNull LinearLayout studyMaterial, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.assignmentCard = assignmentCard;
    this.broadcastCard = broadcastCard;
    this.examCard = examCard;
    this.feesCard = feesCard;
    this.firstBox = firstBox;
    this.noticeCard = noticeCard;
    this.profileView = profileView;
    this.quicklinks = quicklinks;
    this.secondBox = secondBox;
    this.studentBatch = studentBatch;
    this.studentCourse = studentCourse;
    this.studentName = studentName;
    this.studentRoll = studentRoll;
    this.studentSubject = studentSubject;
    this.studyMaterial = studyMaterial;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no
   * LayoutParams, and the caller must add the root to a hierarchy before it shows.
   */
  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and null, the addView call
   * below throws NullPointerException.
   */
  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater can build LayoutParams for the
    // root from the parent without adding it yet.
    View root = inflater.inflate(R.layout.content_dashboard, parent, false);
    // Attaching by hand keeps the returned view the layout root, since LayoutInflater returns the
    // parent instead when asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ContentDashboardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // Every step stores its ID in id before it searches, so the throw below always sees the ID
    // that failed. The checks run in alphabetical field order, so if both exam_card and
    // notice_card are absent, the message names only exam_card.
    missingId: {
      id = R.id.assignment_card;
      // findChildViewById searches the views beneath rootView; if a view of another class carries
      // this ID, the assignment fails with ClassCastException.
      LinearLayout assignmentCard = ViewBindings.findChildViewById(rootView, id);
      if (assignmentCard == null) {
        break missingId;
      }

      id = R.id.broadcast_card;
      LinearLayout broadcastCard = ViewBindings.findChildViewById(rootView, id);
      if (broadcastCard == null) {
        break missingId;
      }

      id = R.id.exam_card;
      LinearLayout examCard = ViewBindings.findChildViewById(rootView, id);
      if (examCard == null) {
        break missingId;
      }

      id = R.id.fees_card;
      LinearLayout feesCard = ViewBindings.findChildViewById(rootView, id);
      if (feesCard == null) {
        break missingId;
      }

      id = R.id.first_box;
      LinearLayout firstBox = ViewBindings.findChildViewById(rootView, id);
      if (firstBox == null) {
        break missingId;
      }

      id = R.id.notice_card;
      LinearLayout noticeCard = ViewBindings.findChildViewById(rootView, id);
      if (noticeCard == null) {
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

      id = R.id.student_batch;
      TextView studentBatch = ViewBindings.findChildViewById(rootView, id);
      if (studentBatch == null) {
        break missingId;
      }

      id = R.id.student_course;
      TextView studentCourse = ViewBindings.findChildViewById(rootView, id);
      if (studentCourse == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.student_roll;
      TextView studentRoll = ViewBindings.findChildViewById(rootView, id);
      if (studentRoll == null) {
        break missingId;
      }

      id = R.id.student_subject;
      TextView studentSubject = ViewBindings.findChildViewById(rootView, id);
      if (studentSubject == null) {
        break missingId;
      }

      id = R.id.study_material;
      LinearLayout studyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (studyMaterial == null) {
        break missingId;
      }

      id = R.id.user_Image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ContentDashboardBinding((RelativeLayout) rootView, assignmentCard, broadcastCard,
          examCard, feesCard, firstBox, noticeCard, profileView, quicklinks, secondBox, studentBatch,
          studentCourse, studentName, studentRoll, studentSubject, studyMaterial, userImage);
    }
    // getResourceName turns the int ID into its package:type/entry name, such as one ending in
    // id/fees_card, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
