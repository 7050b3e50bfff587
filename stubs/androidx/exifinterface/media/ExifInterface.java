/* Stand-in for androidx.exifinterface, which Maven Central does not serve. Glide asks it for the orientation
   of images that its own header parser could not place (PNG, WebP, ...; a JPEG's orientation comes from Glide's
   parser first). It reads no EXIF data and answers the caller's default, which is right for images that carry none. */
package androidx.exifinterface.media;

import java.io.InputStream;

public class ExifInterface {
    public ExifInterface(InputStream in) {
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return defaultValue;
    }
}
