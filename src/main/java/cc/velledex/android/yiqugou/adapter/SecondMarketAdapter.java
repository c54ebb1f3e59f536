/*
 * Binds second-hand listings into rows, reusing the item_product layout of the product list. Each
 * row shows the cover loaded with a placeholder, the title with a leading label icon, and the
 * formatted price.
 */
package cc.velledex.android.yiqugou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.common.ImageLoader;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.android.widget.BaseItemAdapter;
import cc.velledex.android.yiqugou.util.ViewUtils;
import cc.velledex.android.yiqugou.bean.secondmarket.ProductsBean;

import java.util.List;

/**
 * 二手市场列表适配器
 */
public class SecondMarketAdapter extends BaseItemAdapter<ProductsBean, SecondMarketAdapter.ViewHolder> {

    public SecondMarketAdapter(Context context, List<ProductsBean> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId(int position, ProductsBean item) {
        // Shares R.layout.item_product with ProductAdapter, so the ViewHolder uses the same
        // item_product view IDs.
        return R.layout.item_product;
    }

    @Override
    public void bindItem(Context context, View convertView, ViewHolder holder, int position, ProductsBean item) {
        ImageLoader.loadSourceWithPlaceholder(context, holder.mCover, item.getCoverUrl());
        // The label drawable goes on the left of the title at its intrinsic size; the zeros leave
        // the top, right and bottom without drawables.
        holder.mTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_label_second, 0, 0, 0);
        holder.mTitle.setText(item.getTitle());
        holder.mPrice.setText(ViewHelper.formatPrice(item.getPrice(),true));
    }

    @Override
    public ViewHolder newViewHolder(View convertView) {
        ViewHolder holder = new ViewHolder(convertView);
        // Same 0.53 cover height ratio as ProductAdapter, applied once when the holder is created.
        ViewUtils.setHeightRatio(holder.mCover, 0.53f);
        return holder;
    }

    static class ViewHolder {
        @BindView(R.id.item_product_cover) ImageView mCover;
        @BindView(R.id.item_product_title) TextView mTitle;
        @BindView(R.id.item_product_price) TextView mPrice;
        @BindView(R.id.item_product_oldPrice) TextView mOldPrice;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
