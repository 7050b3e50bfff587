/*
 * A Glide transformation that rounds a bitmap's corners. The radius is converted from dp to px
 * once, using the system display density. equals, hashCode and updateDiskCacheKey all depend on ID
 * plus radius, so Glide's memory and disk caches keep results of different radii apart and share
 * results of equal radii.
 */
package com.lib.jiabao.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Rounds an image's corners by a radius given in dp. */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.lib.jiabao.ui.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int dp) {
        // For example, 5 dp at density 2.75 gives round(13.75) = 14 px.
        radius = Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the corners are cut on the bitmap at the size it
        // arrives.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest md) {
        md.update(ID.getBytes(StandardCharsets.UTF_8));
        // The radius goes into the key as 4 big-endian bytes.
        md.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
