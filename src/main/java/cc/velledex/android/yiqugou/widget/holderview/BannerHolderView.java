/*
 * Supplies each page of a ConvenientBanner carousel of CarouselPicturesBean items. createView
 * builds one white-backed ImageView per holder, and UpdateUI hands each page's data to bind, which
 * loads the picture URL into that view and makes a tap open the product's details. createView must
 * run before bind, because bind writes into the view that createView stores.
 */
package cc.velledex.android.yiqugou.widget.holderview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import cc.velledex.android.yiqugou.common.ImageLoader;
import cc.velledex.android.yiqugou.activity.ProductDetailsActivity;
import cc.velledex.android.yiqugou.activity.base.BaseActivity;
import cc.velledex.android.yiqugou.bean.home.CarouselPicturesBean;

import com.bigkoo.convenientbanner.holder.Holder;

public class BannerHolderView implements Holder<CarouselPicturesBean> {
    private ImageView imageView;

    @Override
    public void UpdateUI(final Context context, final int position, final CarouselPicturesBean data) {
        bind(context, position, data);
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        return imageView;
    }

    public void bind(final Context context, final int position, final CarouselPicturesBean bean) {

        // Binding stops when there is no context or bean, or when the context is a BaseActivity
        // already destroyed, so no image load or click handler is attached to a view of a dead
        // activity.
        if (context == null || bean == null || ((context instanceof BaseActivity) && ((BaseActivity) context).isDestroyed())) {
            return;
        }

        ImageLoader.loadSourceCached(context, imageView, bean.getPictureUrl());
        // Each bind replaces the previous listener, so a reused view opens the product of the bean
        // it was last bound to.
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ProductDetailsActivity.start(context, bean.getProductId());
            }
        });
    }
}
