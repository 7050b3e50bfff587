package com.lib.jiabao.util;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.FileNotFoundException;

/** Picks a photo through the system's picker and copies it into the cache, since uploads take a file. */
public final class ImagePick {
    private ImagePick() {
    }

    public static Intent intent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    /** Path of the copy of the picked photo, or null when nothing was picked or it can't be read. */
    public static String copy(Context context, Intent data) {
        if (data == null || data.getData() == null) return null;
        File file = new File(context.getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try {
            return FileIOUtils.writeFileFromIS(file, context.getContentResolver().openInputStream(data.getData()))
                    ? file.getPath() : null;
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
