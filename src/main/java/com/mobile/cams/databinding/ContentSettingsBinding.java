/*
 * Binds the content_settings layout: three password fields, each a TextInputEditText inside its
 * own TextInputLayout, a password-change button, a signature ImageView and an upload button, all
 * under a RelativeLayout root. inflate creates the tree and passes it to bind, which needs all
 * nine IDs before it builds the object. Callers read the typed text from the edit fields and can
 * show errors on the matching layouts; nothing here checks the input or wires the buttons.
 */
package com.mobile.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.cams.R;

public final class ContentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each password comes as a pair: the edit field holds the text, and its TextInputLayout, bound
   * separately, provides the hint and error area around it.
   */
  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordInput;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordInput;

  @NonNull
  public final TextInputEditText oldPassword;

  @NonNull
  public final TextInputLayout oldPasswordInput;

  /**
   * Found only; click handling for both buttons belongs to the caller.
   */
  @NonNull
  public final Button passwordChangeBtn;

  /**
   * The ImageView gets no image here; the caller loads the signature into it.
   */
  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final Button uploadSignatureBtn;

  /**
   * Private, so an instance exists only after bind has found every one of the nine views.
   */
  private ContentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText confirmPassword, @NonNull TextInputLayout confirmPasswordInput,
      @NonNull TextInputEditText newPassword, @NonNull TextInputLayout newPasswordInput,
      @NonNull TextInputEditText oldPassword, @NonNull TextInputLayout oldPasswordInput,
      @NonNull Button passwordChangeBtn, @NonNull ImageView signatureImage,
      @NonNull Button uploadSignatureBtn) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordInput = confirmPasswordInput;
    this.newPassword = newPassword;
    this.newPasswordInput = newPasswordInput;
    this.oldPassword = oldPassword;
    this.oldPasswordInput = oldPasswordInput;
    this.passwordChangeBtn = passwordChangeBtn;
    this.signatureImage = signatureImage;
    this.uploadSignatureBtn = uploadSignatureBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the layout root, not parent, is returned and then
    // attached below if asked.
    View root = inflater.inflate(R.layout.content_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // Lookups follow alphabetical field order, so if both confirm_password and old_password are
    // absent, the message names confirm_password.
    missingId: {
      id = R.id.confirm_password;
      // The value is cast to TextInputEditText on assignment, so a plain EditText under this ID
      // would throw ClassCastException rather than reach the null check.
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      // The layout IDs use camelCase while the edit-field IDs use snake_case; both spellings must
      // match the layout exactly.
      id = R.id.confirmPasswordInput;
      TextInputLayout confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordInput;
      TextInputLayout newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.old_password;
      TextInputEditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.oldPasswordInput;
      TextInputLayout oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.password_change_btn;
      Button passwordChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangeBtn == null) {
        break missingId;
      }

      id = R.id.signature_image;
      ImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureImage == null) {
        break missingId;
      }

      id = R.id.upload_signature_btn;
      Button uploadSignatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadSignatureBtn == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast assumes a RelativeLayout root.
      return new ContentSettingsBinding((RelativeLayout) rootView, confirmPassword,
          confirmPasswordInput, newPassword, newPasswordInput, oldPassword, oldPasswordInput,
          passwordChangeBtn, signatureImage, uploadSignatureBtn);
    }
    // The int ID is turned into its package:type/entry name, such as one ending in
    // id/old_password, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
