/* Stand-in for the PictureSelector library (com.luck.picture.lib), which no registry serves. PLAIN stand-in:
   there is no picture picker/previewer here; the settings are accepted and openExternalPreview shows nothing. */
package com.luck.picture.lib;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelector {
    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public PictureSelector setRequestedOrientation(int orientation) {
        return this;
    }

    public PictureSelector isNotPreviewDownload(boolean notPreviewDownload) {
        return this;
    }

    /** Any image engine object is accepted. */
    public PictureSelector imageEngine(Object engine) {
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
    }
}
