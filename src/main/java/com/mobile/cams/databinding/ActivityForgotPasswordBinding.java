/*
 * Binds the six views of the activity_forgot_password layout, under a RelativeLayout root, to
 * typed fields. inflate builds the tree without attaching it through the inflater and then calls
 * bind. bind looks up each id in order and returns a new binding only when all six are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first id that
 * failed.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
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
  public final TextInputEditText studentId;

  @NonNull
  public final TextInputLayout studentIdInput;

  /**
   * Only bind calls this, after all six views were found, so every public field is set and
   * non-null.
   */
  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonHolder, @NonNull ImageView collegeImageLogo,
      @NonNull TextView collegeNameText, @NonNull Button requestPasswordBtn,
      @NonNull TextInputEditText studentId, @NonNull TextInputLayout studentIdInput) {
    this.rootView = rootView;
    this.buttonHolder = buttonHolder;
    this.collegeImageLogo = collegeImageLogo;
    this.collegeNameText = collegeNameText;
    this.requestPasswordBtn = requestPasswordBtn;
    this.studentId = studentId;
    this.studentIdInput = studentIdInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. parent
    // only shapes that root's layout parameters, and attaching is done by hand below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // A view found under the right id but of another class fails at the assignment with
    // ClassCastException, not with the missing-view message. If collegeNameText is absent,
    // buttonHolder and collegeImageLogo are found first, id becomes R.id.collegeNameText, and the
    // break skips the last three lookups.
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

      id = R.id.studentId;
      TextInputEditText studentId = ViewBindings.findChildViewById(rootView, id);
      if (studentId == null) {
        break missingId;
      }

      id = R.id.studentIdInput;
      TextInputLayout studentIdInput = ViewBindings.findChildViewById(rootView, id);
      if (studentIdInput == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top-level view is a RelativeLayout; otherwise this
      // throws ClassCastException.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, buttonHolder,
          collegeImageLogo, collegeNameText, requestPasswordBtn, studentId, studentIdInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
