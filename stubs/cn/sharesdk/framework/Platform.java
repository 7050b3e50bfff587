/* Stand-in for ShareSDK (cn.sharesdk), a sharing service that can't be had here: plain, with only the
   members the project calls. Nothing is ever sent: share() reports onError to the listener. */
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        public String title, titleUrl, text, url, imageUrl;
        public Bitmap imageData;
        public int shareType;

        public void setTitle(String title) { this.title = title; }

        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }

        public void setText(String text) { this.text = text; }

        public void setImageData(Bitmap imageData) { this.imageData = imageData; }

        public void setUrl(String url) { this.url = url; }

        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

        public void setShareType(int shareType) { this.shareType = shareType; }
    }

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null)
            listener.onError(this, ACTION_SHARE, new UnsupportedOperationException("sharing service not available: " + name));
    }
}
