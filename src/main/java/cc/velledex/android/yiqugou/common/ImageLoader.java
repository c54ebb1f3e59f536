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

        if (!StringUtils.isBlank(path) && path.startsWith("/")) {
            path = "http://203.0.113.10" + path;
        }

        Glide.with(context).a(path).a(R.drawable.img_placeholder).b(R.drawable.img_placeholder).d().a(imageView);
    }

    public static void loadWithoutPreview(Context context, ImageView imageView, String path) {
        loadWithPreview(context, imageView, path, false);
    }

    public static void loadWithPreview(final Context context, ImageView imageView, String path, boolean previewEnabled) {
        if (context == null || imageView == null) {
            return;
        }

        if (!StringUtils.isBlank(path) && path.startsWith("/")) {
            path = "http://203.0.113.10" + path;
        }

        if (previewEnabled && !StringUtils.isBlank(path)) {
            final String link = path;

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlbumItemActivity.start(context, "Single", link);
                }
            });
        }

        Glide.with(context).a(path).d().a(imageView);
    }

    public static void loadAvatar(Context context, ImageView imageView, String path) {
        if (context == null || imageView == null) {
            return;
        }

        if (!StringUtils.isBlank(path) && path.startsWith("/")) {
            path = "http://203.0.113.10" + path;
        }

        Glide.with(context).a(path).b(R.drawable.img_avatar_default).d().a(imageView);
    }

    public static void loadSource(Context context, ImageView imageView, String path) {
        if (context == null || imageView == null) {
            return;
        }

        if (!StringUtils.isBlank(path) && path.startsWith("/")) {
            path = "http://203.0.113.10" + path;
        }

        Glide.with(context).a(path).a(R.drawable.img_placeholder).b(R.drawable.img_placeholder).a(com.bumptech.glide.load.b.b_2.SOURCE).d().a(imageView);
    }

    public static void loadSourceWithPlaceholder(Context context, ImageView imageView, String path) {
        if (context == null || imageView == null) {
            return;
        }

        if (!StringUtils.isBlank(path) && path.startsWith("/")) {
            path = "http://203.0.113.10" + path;
        }

        Glide.with(context).a(path).a(R.drawable.img_placeholder).b(R.drawable.img_placeholder).a(com.bumptech.glide.load.b.b_2.SOURCE).d().a(imageView);
    }

    public static void loadSourceCached(Context context, ImageView imageView, String path) {
        if (context == null || imageView == null) {
            return;
        }

        if (!StringUtils.isBlank(path) && path.startsWith("/")) {
            path = "http://203.0.113.10" + path;
        }

        Glide.with(context).a(path).a(R.drawable.img_placeholder).b(R.drawable.img_placeholder).a(com.bumptech.glide.load.b.b_2.SOURCE).d().a(imageView);
    }

}
