/*
 * Each action starts another app through the host activity's startActivityForResult, so results
 * arrive in that activity's onActivityResult, not here. cameraFile stays null until the camera
 * option is chosen and then holds the photo path, which the activity reads back through
 * getCameraFile.
 */
package com.lib.jiabao.view.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Lets the user take a photo (result 70, saved to getCameraFile()) or pick one from the gallery
 * (result 497), then crops it (result 287, bitmap in the "data" extra). The camera file is shared
 * through the FileProvider "<package>.provider".
 */
public class SelectPicture {
    private final Activity activity;
    private File cameraFile;

    public SelectPicture(Activity activity) {
        this.activity = activity;
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public File getCameraFile() {
        return cameraFile;
    }

    public void show() {
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
            if (which == 0) {
                // The same file name in the app's external files folder is reused, so each new
                // photo overwrites the last one.
                cameraFile = new File(activity.getExternalFilesDir(null), "camera.jpg");
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", cameraFile);
                start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), 70);
            } else {
                start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 497);
            }
        }).show();
    }

    public void startImageZoom(Uri uri) {
        // Asks the crop app for an 8:5 region scaled to 480 x 300, the same ratio, returned inline
        // in the result rather than written to a file.
        Intent intent = new Intent("com.android.camera.action.CROP").setDataAndType(uri, "image/*")
                .putExtra("crop", "true").putExtra("aspectX", 8).putExtra("aspectY", 5)
                .putExtra("outputX", 480).putExtra("outputY", 300).putExtra("return-data", true);
        start(intent, 287);
    }

    private void start(Intent intent, int requestCode) {
        // Read and write grants let the receiving app open the content URI of the camera file or
        // of the image to crop.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
