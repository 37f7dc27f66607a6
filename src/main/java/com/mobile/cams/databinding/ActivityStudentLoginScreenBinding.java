/*
 * Binds the fifteen views of the activity_student_login_screen layout to typed fields over a
 * RelativeLayout root; among them are two TextInputEditText views, two TextInputLayout views and
 * two buttons. inflate builds the tree and passes its root to bind, and bind can also be given a
 * root inflated elsewhere. bind resolves the ids one after another and builds an instance only
 * when all fifteen resolve. The first id that does not resolve ends the lookups and is reported by
 * name in a NullPointerException. The instance keeps only these references.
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

public final class ActivityStudentLoginScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonHolder;

  @NonNull
  public final ImageView collegeImageLogo;

  @NonNull
  public final TextView collegeNameText;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView forgotpassword;

  @NonNull
  public final LinearLayout forgotsection;

  @NonNull
  public final TextView newuser;

  @NonNull
  public final TextView phno;

  @NonNull
  public final TextInputEditText studentId;

  @NonNull
  public final TextInputLayout studentIdInput;

  @NonNull
  public final Button studentLoginBtn;

  @NonNull
  public final TextInputEditText studentPassword;

  @NonNull
  public final TextInputLayout studentPasswordInput;

  @NonNull
  public final Button teacherLoginBtn;

  @NonNull
  public final TextView textaddress1;

  /**
   * Called only from bind with views that were all found, so each of the fifteen public fields is
   * non-null and never reassigned.
   */
  private ActivityStudentLoginScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonHolder, @NonNull ImageView collegeImageLogo,
      @NonNull TextView collegeNameText, @NonNull TextView email, @NonNull TextView forgotpassword,
      @NonNull LinearLayout forgotsection, @NonNull TextView newuser, @NonNull TextView phno,
      @NonNull TextInputEditText studentId, @NonNull TextInputLayout studentIdInput,
      @NonNull Button studentLoginBtn, @NonNull TextInputEditText studentPassword,
      @NonNull TextInputLayout studentPasswordInput, @NonNull Button teacherLoginBtn,
      @NonNull TextView textaddress1) {
    this.rootView = rootView;
    this.buttonHolder = buttonHolder;
    this.collegeImageLogo = collegeImageLogo;
    this.collegeNameText = collegeNameText;
    this.email = email;
    this.forgotpassword = forgotpassword;
    this.forgotsection = forgotsection;
    this.newuser = newuser;
    this.phno = phno;
    this.studentId = studentId;
    this.studentIdInput = studentIdInput;
    this.studentLoginBtn = studentLoginBtn;
    this.studentPassword = studentPassword;
    this.studentPasswordInput = studentPasswordInput;
    this.teacherLoginBtn = teacherLoginBtn;
    this.textaddress1 = textaddress1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentLoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is left to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root that bind needs rather
    // than parent, while a given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_student_login_screen, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentLoginScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run in the order below, so both the cost of a failure and the id reported depend on
    // position. If email and phno are both absent, buttonHolder, collegeImageLogo and
    // collegeNameText are found, id becomes R.id.email, and the message names only email. If just
    // textaddress1 is absent, all fourteen earlier lookups run before the break.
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

      id = R.id.email;
      // Each result is cast to the type of its local, so a view with this id but another class
      // throws ClassCastException at this assignment instead of reaching the missing-view message.
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgotpassword;
      TextView forgotpassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotpassword == null) {
        break missingId;
      }

      id = R.id.forgotsection;
      LinearLayout forgotsection = ViewBindings.findChildViewById(rootView, id);
      if (forgotsection == null) {
        break missingId;
      }

      id = R.id.newuser;
      TextView newuser = ViewBindings.findChildViewById(rootView, id);
      if (newuser == null) {
        break missingId;
      }

      id = R.id.phno;
      TextView phno = ViewBindings.findChildViewById(rootView, id);
      if (phno == null) {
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

      id = R.id.student_login_btn;
      Button studentLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (studentLoginBtn == null) {
        break missingId;
      }

      id = R.id.studentPassword;
      TextInputEditText studentPassword = ViewBindings.findChildViewById(rootView, id);
      if (studentPassword == null) {
        break missingId;
      }

      id = R.id.studentPasswordInput;
      TextInputLayout studentPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (studentPasswordInput == null) {
        break missingId;
      }

      id = R.id.teacher_login_btn;
      Button teacherLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (teacherLoginBtn == null) {
        break missingId;
      }

      id = R.id.textaddress1;
      TextView textaddress1 = ViewBindings.findChildViewById(rootView, id);
      if (textaddress1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException after every lookup has passed.
      return new ActivityStudentLoginScreenBinding((RelativeLayout) rootView, buttonHolder,
          collegeImageLogo, collegeNameText, email, forgotpassword, forgotsection, newuser, phno,
          studentId, studentIdInput, studentLoginBtn, studentPassword, studentPasswordInput,
          teacherLoginBtn, textaddress1);
    }
    // Reached only by a break; getResourceName gives the id's resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
