/*
 * Loads images into ImageViews through Glide; the methods differ only in placeholder, error image,
 * disk cache strategy and click behaviour. Every method returns silently when the context or view
 * is null. A path starting with "/" becomes an absolute URL by prefixing
 * ApiClientFactory.getServerUrl(), while full URLs, blank strings and null go to Glide unchanged.
 * All variants call dontAnimate, so images appear without a fade.
 */
package cc.velledex.android.yiqugou.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.util.StringUtils;
import cc.velledex.android.yiqugou.widget.photoview.AlbumItemActivity;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static final String tag = ImageLoader.class.getSimpleName();

    public static void load(Context context, ImageView imageView, String path) {
        if (context == null || imageView == null) {
            return;
        }

        // Example: with server URL S, "/img/a.jpg" becomes S + "/img/a.jpg"; the blank check runs
        // first, so a null path never reaches startsWith.
        if (!StringUtils.isBlank(path) && path.startsWith("/")) {
            path = ApiClientFactory.getServerUrl() + path;
        }

        // The same placeholder shows while loading and also replaces the image when loading fails.
        Glide.with(context).load(path).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).dontAnimate().into(imageView);
    }

    public static void loadWithoutPreview(Context context, ImageView imageView, String path) {
        loadWithPreview(context, imageView, path, false);
    }

    /**
     * The click listener is attached only when preview is enabled and the path is non-blank;
     * otherwise whatever listener the view already had stays. No placeholder or error image is set
     * on this path.
     */
    public static void loadWithPreview(final Context context, ImageView imageView, String path, boolean previewEnabled) {
        if (context == null || imageView == null) {
            return;
        }

        if (!StringUtils.isBlank(path) && path.startsWith("/")) {
            path = ApiClientFactory.getServerUrl() + path;
        }

        if (previewEnabled && !StringUtils.isBlank(path)) {
            // Copied into a final local so the anonymous listener captures the already-resolved
            // absolute URL.
            final String link = path;

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlbumItemActivity.start(context, "Single", link);
                }
            });
        }

        Glide.with(context).load(path).dontAnimate().into(imageView);
    }

    public static void loadAvatar(Context context, ImageView imageView, String path) {
        if (context == null || imageView == null) {
            return;
        }

        if (!StringUtils.isBlank(path) && path.startsWith("/")) {
            path = ApiClientFactory.getServerUrl() + path;
        }

        // Falls back to the default avatar on error, but shows nothing in particular while
        // loading.
        Glide.with(context).load(path).error(R.drawable.img_avatar_default).dontAnimate().into(imageView);
    }

    public static void loadSource(Context context, ImageView imageView, String path) {
        if (context == null || imageView == null) {
            return;
        }

        if (!StringUtils.isBlank(path) && path.startsWith("/")) {
            path = ApiClientFactory.getServerUrl() + path;
        }

        // DiskCacheStrategy.SOURCE caches the downloaded original data rather than resized
        // results, so one cached file serves any target size.
        Glide.with(context).load(path).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).dontAnimate().into(imageView);
    }

    public static void loadSourceWithPlaceholder(Context context, ImageView imageView, String path) {
        if (context == null || imageView == null) {
            return;
        }

        if (!StringUtils.isBlank(path) && path.startsWith("/")) {
            path = ApiClientFactory.getServerUrl() + path;
        }

        Glide.with(context).load(path).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).dontAnimate().into(imageView);
    }

    public static void loadSourceCached(Context context, ImageView imageView, String path) {
        if (context == null || imageView == null) {
            return;
        }

        if (!StringUtils.isBlank(path) && path.startsWith("/")) {
            path = ApiClientFactory.getServerUrl() + path;
        }

        Glide.with(context).load(path).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).dontAnimate().into(imageView);
    }

}
