/*
 * Shows and hides a modal loading overlay that plays a GIF. showDialog builds a fresh untitled
 * Dialog with a transparent window background, and Glide plays the GIF in its ImageView.
 * hideDialog dismisses it. cancelable is read each time showDialog builds a dialog.
 */
package com.mobile.cams.art;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mobile.cams.R;

import java.util.Objects;

public class ViewDialog {
    Activity activity;
    public Boolean cancelable = false;
    Dialog dialog;

    public ViewDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        // A dialog already shown is kept, so one hideDialog dismisses it.
        if (dialog != null && dialog.isShowing()) return;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // When cancelable is true the Dialog keeps its default, which lets the back key dismiss
        // it.
        if (!cancelable) dialog.setCancelable(false);

        // requireNonNull throws right away if the dialog has no window, rather than failing later.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        dialog.setContentView(R.layout.custom_loading_imageview);

        ImageView gifImageView = dialog.findViewById(R.id.custom_loading_imageView);
        Glide.with(activity)
                .asGif()
                .load(R.drawable.loading)
                .into(gifImageView);
        if (!dialog.isShowing()) dialog.show();
    }

    public void hideDialog(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
