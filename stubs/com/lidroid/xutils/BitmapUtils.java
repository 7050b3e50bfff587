/* Stand-in for the xUtils library (com.lidroid.xutils), which no registry serves: loads an image url into
   an ImageView, handing the work to Glide. */
package com.lidroid.xutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class BitmapUtils {
    public BitmapUtils(Context context) {
    }

    public void display(ImageView container, String uri) {
        Glide.with(container).load(uri).into(container);
    }
}
