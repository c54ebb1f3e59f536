package cc.velledex.android.yiqugou.util;

/**
 * Screen size values, filled by MyApplication.onCreate from the display metrics.
 */
public class ScreenUtils {

    /** Screen width in pixels. */
    public static int screenWidth;

    /** Pixels per dp. */
    public static float density;

    public static int dpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
