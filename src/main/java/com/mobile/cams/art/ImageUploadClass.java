package com.mobile.cams.art;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Asks whether the image comes from the camera (request code 1) or the gallery (request code 2)
 * and starts that screen; the caller's onActivityResult takes the result and uses the helpers
 * here to measure, resize and encode it.
 */
public class ImageUploadClass {
    public String currentPhotoPath;
    public ImageView placeHolderImage;
    public String fileName;
    private final Activity activity;

    public ImageUploadClass(Activity activity, ImageView placeHolderImage, String fileName) {
        this.activity = activity;
        this.placeHolderImage = placeHolderImage;
        this.fileName = fileName;
        String[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        new AlertDialog.Builder(activity)
                .setTitle("Add Photo")
                .setItems(options, (dialog, which) -> {
                    if (which == 0) {
                        takePhoto();
                    } else if (which == 1) {
                        Intent gallery = new Intent(Intent.ACTION_PICK);
                        gallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        activity.startActivityForResult(gallery, 2);
                    }
                    dialog.dismiss();
                })
                .show();
    }

    private void takePhoto() {
        try {
            File photo = File.createTempFile(fileName, ".jpg", activity.getCacheDir());
            currentPhotoPath = photo.getAbsolutePath();
            Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(camera, 1);
        } catch (IOException e) {
            currentPhotoPath = null;
        }
    }

    /** The file's size in kilobytes, a part of one counting as one, so that a limit of N holds N * 1024 bytes at most. */
    public long getFileSize(File file) {
        return (file.length() + 1023) / 1024;
    }

    public Bitmap getResizedBitmap(Uri fileUri, int width, int height) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(fileUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + fileUri);
            }
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
    }

    /** The image as JPEG, in Base64 text. */
    public String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
