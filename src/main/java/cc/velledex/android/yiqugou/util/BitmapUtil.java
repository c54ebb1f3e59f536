package cc.velledex.android.yiqugou.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /** The image file scaled and centre-cropped to exactly width x height. */
    public static Bitmap getThumbnailFromFile(String path, int width, int height) {
        Bitmap bitmap = decodeFile(path, width, height);
        if (bitmap == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * The image file scaled to fit inside maxWidth x maxHeight, keeping its aspect ratio. Null if
     * the file cannot be decoded.
     */
    public static Bitmap decodeSampledFile(String path, float maxWidth, float maxHeight) {
        return decodeSampledBitmap(decodeFile(path, maxWidth, maxHeight), maxWidth, maxHeight);
    }

    /**
     * Decodes at the largest power-of-two sample size that still leaves the image at least
     * minWidth x minHeight, so large photos are not loaded at full size.
     */
    private static Bitmap decodeFile(String path, float minWidth, float minHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= minWidth && options.outHeight / (sampleSize * 2) >= minHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The bitmap scaled down to fit inside maxWidth x maxHeight; a smaller one is returned as is. */
    public static Bitmap decodeSampledBitmap(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    /**
     * Writes the bitmap as a JPEG of at most maxSizeKb kilobytes, lowering the quality in steps of
     * 10 (not below 10) until it fits.
     */
    public static void saveToFile(Bitmap bitmap, String path, int maxSizeKb) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > maxSizeKb * 1024 && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }

        FileOutputStream out = new FileOutputStream(path);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
    }
}
