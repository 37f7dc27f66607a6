/*
 * Binds the eight views of the activity_new_password layout to typed fields over a RelativeLayout
 * root; among them are two TextInputEditText and two TextInputLayout views. inflate creates the
 * tree and passes its root to bind, and bind also accepts a root that already exists. bind
 * resolves the ids in declaration order and builds a new instance only when all eight resolve.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.mobile.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.cams.R;

public final class ActivityNewPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonHolder;

  @NonNull
  public final ImageView collegeImageLogo;

  @NonNull
  public final TextView collegeNameText;

  @NonNull
  public final Button requestPasswordBtn;

  @NonNull
  public final TextInputEditText studentNameId;

  @NonNull
  public final TextInputLayout studentNameInput;

  @NonNull
  public final TextInputEditText studentRegId;

  @NonNull
  public final TextInputLayout studentRegInput;

  /**
   * Reachable only from bind once every lookup has succeeded, so all eight public fields are
   * non-null.
   */
  private ActivityNewPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonHolder, @NonNull ImageView collegeImageLogo,
      @NonNull TextView collegeNameText, @NonNull Button requestPasswordBtn,
      @NonNull TextInputEditText studentNameId, @NonNull TextInputLayout studentNameInput,
      @NonNull TextInputEditText studentRegId, @NonNull TextInputLayout studentRegInput) {
    this.rootView = rootView;
    this.buttonHolder = buttonHolder;
    this.collegeImageLogo = collegeImageLogo;
    this.collegeNameText = collegeNameText;
    this.requestPasswordBtn = requestPasswordBtn;
    this.studentNameId = studentNameId;
    this.studentNameInput = studentNameInput;
    this.studentRegId = studentRegId;
    this.studentRegInput = studentRegInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind expects instead of
    // parent; when parent is given, it only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_new_password, parent, false);
    // Attaching happens here, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Eight lookups run in order, and a break ends the block at the first null. For example, with
    // studentRegId absent, the first six views are found, id becomes R.id.studentRegId,
    // studentRegInput is never looked up, and the message names studentRegId.
    missingId: {
      id = R.id.buttonHolder;
      LinearLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.collegeImageLogo;
      ImageView collegeImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (collegeImageLogo == null) {
        break missingId;
      }

      id = R.id.collegeNameText;
      TextView collegeNameText = ViewBindings.findChildViewById(rootView, id);
      if (collegeNameText == null) {
        break missingId;
      }

      id = R.id.request_password_btn;
      Button requestPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestPasswordBtn == null) {
        break missingId;
      }

      id = R.id.studentNameId;
      TextInputEditText studentNameId = ViewBindings.findChildViewById(rootView, id);
      if (studentNameId == null) {
        break missingId;
      }

      id = R.id.studentNameInput;
      TextInputLayout studentNameInput = ViewBindings.findChildViewById(rootView, id);
      if (studentNameInput == null) {
        break missingId;
      }

      id = R.id.studentRegId;
      TextInputEditText studentRegId = ViewBindings.findChildViewById(rootView, id);
      if (studentRegId == null) {
        break missingId;
      }

      id = R.id.studentRegInput;
      TextInputLayout studentRegInput = ViewBindings.findChildViewById(rootView, id);
      if (studentRegInput == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // already passed.
      return new ActivityNewPasswordBinding((RelativeLayout) rootView, buttonHolder,
          collegeImageLogo, collegeNameText, requestPasswordBtn, studentNameId, studentNameInput,
          studentRegId, studentRegInput);
    }
    // getResourceName turns the numeric id into its resource name, so the exception states which
    // view is missing instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
