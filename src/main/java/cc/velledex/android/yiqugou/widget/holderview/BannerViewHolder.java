/*
 * Supplies carousel pages whose data is a bare image URL string. The holder keeps the whole URL
 * list from its constructor, so a tap on any page can open AlbumItemActivity on the full list at
 * the tapped position. createView must run before bind, which loads the URL into the view created
 * there.
 */
package cc.velledex.android.yiqugou.widget.holderview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cc.velledex.android.yiqugou.common.ImageLoader;
import cc.velledex.android.yiqugou.activity.base.BaseActivity;
import cc.velledex.android.yiqugou.widget.photoview.AlbumItemActivity;

import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class BannerViewHolder implements Holder<String> {
    private ImageView imageView;
    private List<String> images;

    @Override
    public void UpdateUI(final Context context, final int position, final String data) {
        bind(context, position, data);
    }

    public BannerViewHolder(List<String> images) {
        this.images = images;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        return imageView;
    }

    public void bind(final Context context, final int position, final String url) {

        // Only the context is checked here, so a destroyed BaseActivity gets no image load and no
        // click handler.
        if (context == null || ((context instanceof BaseActivity) && ((BaseActivity) context).isDestroyed())) {
            return;
        }

        ImageLoader.loadSourceCached(context, imageView, url);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The constructor's list must be an ArrayList, otherwise this cast throws
                // ClassCastException when the page is tapped; position selects which image the
                // album opens on.
                AlbumItemActivity.start(context, (ArrayList<String>) images, position);
            }
        });

    }
}
