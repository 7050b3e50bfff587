/*
 * Passes image loading to Glide through one shared instance, created on the first
 * createGlideEngine call and returned on every later call.
 */
package com.lib.jiabao.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The picture previewer's image engine: loads images with Glide. */
public class GlideEngine {
    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        if (instance == null) instance = new GlideEngine();
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide ties this request to the given context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }
}
