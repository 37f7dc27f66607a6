/*
 * Gives typed access to the views of R.layout.ccstudent_item: a RelativeLayout root holding six
 * TextViews, two Buttons and two LinearLayouts. The inflate methods create the tree and defer to
 * bind. bind resolves ten ids in order and throws, naming the first one missing, before any
 * instance exists. A successful bind therefore returns a binding whose every field refers to a
 * view in that tree.
 */
package com.mobile.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.cams.R;

public final class CcstudentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autoId;

  @NonNull
  public final LinearLayout ccWholeClickBox;

  @NonNull
  public final TextView classDate;

  @NonNull
  public final Button deletePresentBtn;

  @NonNull
  public final TextView present;

  @NonNull
  public final TextView rollNo;

  @NonNull
  public final Button savePresentBtn;

  @NonNull
  public final LinearLayout secView;

  @NonNull
  public final TextView studentId;

  @NonNull
  public final TextView studentName;

  /**
   * Each parameter is already typed. A view that exists under an id but has a different class
   * fails inside bind with ClassCastException, at the assignment from findChildViewById, rather
   * than here.
   */
  private CcstudentItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView autoId,
      @NonNull LinearLayout ccWholeClickBox, @NonNull TextView classDate,
      @NonNull Button deletePresentBtn, @NonNull TextView present, @NonNull TextView rollNo,
      @NonNull Button savePresentBtn, @NonNull LinearLayout secView, @NonNull TextView studentId,
      @NonNull TextView studentName) {
    this.rootView = rootView;
    this.autoId = autoId;
    this.ccWholeClickBox = ccWholeClickBox;
    this.classDate = classDate;
    this.deletePresentBtn = deletePresentBtn;
    this.present = present;
    this.rollNo = rollNo;
    this.savePresentBtn = savePresentBtn;
    this.secView = secView;
    this.studentId = studentId;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcstudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the layout_ attributes of the root element are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcstudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters. The root is attached by addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.ccstudent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcstudentItemBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below.
    int id;
    // The int id is updated before each lookup, so when a lookup returns null and breaks out, id
    // names the view that could not be found.
    missingId: {
      id = R.id.auto_id;
      TextView autoId = ViewBindings.findChildViewById(rootView, id);
      if (autoId == null) {
        break missingId;
      }

      id = R.id.ccWholeClickBox;
      LinearLayout ccWholeClickBox = ViewBindings.findChildViewById(rootView, id);
      if (ccWholeClickBox == null) {
        break missingId;
      }

      id = R.id.class_date;
      TextView classDate = ViewBindings.findChildViewById(rootView, id);
      if (classDate == null) {
        break missingId;
      }

      // Resource ids match by exact name, so the capital P in delete_Present_btn and
      // save_Present_btn must match the layout exactly.
      id = R.id.delete_Present_btn;
      Button deletePresentBtn = ViewBindings.findChildViewById(rootView, id);
      if (deletePresentBtn == null) {
        break missingId;
      }

      id = R.id.present;
      TextView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      id = R.id.roll_no;
      TextView rollNo = ViewBindings.findChildViewById(rootView, id);
      if (rollNo == null) {
        break missingId;
      }

      id = R.id.save_Present_btn;
      Button savePresentBtn = ViewBindings.findChildViewById(rootView, id);
      if (savePresentBtn == null) {
        break missingId;
      }

      id = R.id.sec_view;
      LinearLayout secView = ViewBindings.findChildViewById(rootView, id);
      if (secView == null) {
        break missingId;
      }

      // If only student_id and student_name are absent, eight lookups succeed, the break happens
      // here, and the message ends in id/student_id.
      id = R.id.student_id;
      TextView studentId = ViewBindings.findChildViewById(rootView, id);
      if (studentId == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      // Views are passed in the order the constructor declares them. The cast to RelativeLayout
      // throws ClassCastException if the bound root has another type.
      return new CcstudentItemBinding((RelativeLayout) rootView, autoId, ccWholeClickBox, classDate,
          deletePresentBtn, present, rollNo, savePresentBtn, secView, studentId, studentName);
    }
    // This line is reached only through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
