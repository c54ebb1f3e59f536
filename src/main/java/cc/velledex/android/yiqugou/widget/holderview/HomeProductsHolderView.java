/*
 * Shows a ProductsBean as a carousel page built from the item_product layout. createView inflates
 * the layout, wraps it in the nested ViewHolder whose annotated fields ButterKnife fills, and sets
 * the cover's height ratio. bind then fills the cover, the text, the price and an optional
 * struck-through old price, and sets a tap handler. The listType given to the constructor is
 * compared only against 4; every other value uses the product name and the regular details page.
 */
package cc.velledex.android.yiqugou.widget.holderview;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.common.ImageLoader;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.activity.ProductDetailsActivity;
import cc.velledex.android.yiqugou.activity.SecondProductDetailsActivity;
import cc.velledex.android.yiqugou.activity.base.BaseActivity;
import cc.velledex.android.yiqugou.util.ViewUtils;
import cc.velledex.android.yiqugou.bean.product.ProductsBean;

import com.bigkoo.convenientbanner.holder.Holder;

public class HomeProductsHolderView implements Holder<ProductsBean> {

    private int listType;
    /**
     * Holds the views from the latest createView call, so bind always writes to the most recently
     * created item.
     */
    private ViewHolder viewHolder;

    @Override
    public void UpdateUI(final Context context, final int position, final ProductsBean data) {
        bind(context, position, data);
    }

    public HomeProductsHolderView(int listType) {
        this.listType = listType;
    }

    @Override
    public View createView(Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product, null);
        viewHolder = new ViewHolder(itemView);

        // The cover's height ratio is applied once, when the view is created, not again on each
        // bind.
        ViewUtils.setHeightRatio(viewHolder.mCover, 0.53f);
        return itemView;
    }

    public void bind(final Context context, int position, final ProductsBean product) {

        // Unlike the banner holder, product itself is not checked, so a null product reaches the
        // calls below.
        if (context == null || ((context instanceof BaseActivity) && ((BaseActivity) context).isDestroyed())) {
            return;
        }

        ImageLoader.loadSourceWithPlaceholder(context, viewHolder.mCover, product.getPictureUrl());
        
        // list type 4 shows the title and opens the second details page
        if (listType == 4) {
            viewHolder.mTitle.setText(product.getTitle());
        } else {
            viewHolder.mTitle.setText(product.getName());
        }
        viewHolder.mPrice.setText(ViewHelper.formatPrice(product.getPrice(),true));

        if (product.isIsASpecialPrice()) {
            // setFlags replaces every paint flag with just strike-through plus anti-alias, so any
            // other flags on the old-price paint are cleared.
            viewHolder.mOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
            viewHolder.mOldPrice.setText(ViewHelper.formatPrice(product.getOldPrice(), true));
            viewHolder.mOldPrice.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE takes the old price out of the layout, so an item without
            // a special price leaves no blank gap.
            viewHolder.mOldPrice.setVisibility(View.GONE);
        }

        // The listener captures this bind's product, and each bind replaces it, so a tap opens
        // whichever product the view last showed.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listType == 4) {
                    SecondProductDetailsActivity.start(context, product.getId());
                } else {
                    ProductDetailsActivity.start(context, product.getId());
                }
            }
        });
    }

    /**
     * Keeps itemView for the click handler alongside the annotated fields that the binding class
     * fills.
     */
    static class ViewHolder {
        View itemView;

        @BindView(R.id.item_product_cover)
        ImageView mCover;
        @BindView(R.id.item_product_Stock)
        TextView mStock;
        @BindView(R.id.item_product_title)
        TextView mTitle;
        @BindView(R.id.item_product_price)
        TextView mPrice;
        @BindView(R.id.item_product_oldPrice)
        TextView mOldPrice;

        ViewHolder(View itemView) {
            this.itemView = itemView;
            // Fills the annotated fields from itemView; this must happen before bind reads any of
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
