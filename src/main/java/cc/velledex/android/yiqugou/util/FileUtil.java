package cc.velledex.android.yiqugou.util;

import android.webkit.MimeTypeMap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    /** A new image file name from the current time, e.g. IMG_20240102_150405_123.jpg. */
    public static String createImageFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
    }

    /** The MIME type for the file's extension, or null when it is unknown. */
    public static String getMimeType(String path) {
        if (path == null || path.lastIndexOf('.') < 0) {
            return null;
        }
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
