/* Stand-in for the PictureSelector library (com.luck.picture.lib), which no registry serves: a picture's paths. */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path, compressPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
