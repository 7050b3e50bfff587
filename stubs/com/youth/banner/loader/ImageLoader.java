/* Stand-in for the Banner 1.4 library (com.youth.banner), which no registry serves:
   the loader a Banner asks to create each page's ImageView and to show an image (url, path, resource) in it. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
