/*
 * Binds products into item_product rows showing cover, name, price, an optional struck-through old
 * price and a stock badge. newViewHolder creates the holder and sizes the cover once; bindItem
 * then fills the holder for each product shown, including in rows that previously showed another
 * product.
 */
package cc.velledex.android.yiqugou.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import cc.velledex.android.yiqugou.bean.product.ProductsBean;

import java.util.List;

/**
 * 商品列表适配器
 */
public class ProductAdapter extends BaseItemAdapter<ProductsBean, ProductAdapter.ViewHolder> {
    public ProductAdapter(Context context, List<ProductsBean> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId(int position, ProductsBean item) {
        return R.layout.item_product;
    }

    @Override
    public void bindItem(Context context, View convertView, ViewHolder holder, int position, ProductsBean item) {
        ImageLoader.loadSourceWithPlaceholder(context, holder.mCover, item.getPictureUrl());
        holder.mTitle.setText(item.getName());
        holder.mPrice.setText(ViewHelper.formatPrice(item.getPrice(),true));
        if(item.isIsASpecialPrice()){
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing; these
            // stay on the paint when the row is reused, but the else branch hides the view, so the
            // stale flag never shows.
            holder.mOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.mOldPrice.setText(ViewHelper.formatPrice(item.getOldPrice(),true));
            holder.mOldPrice.setVisibility(View.VISIBLE);
        } else {
            // Needed for reused rows, which may still show a special-price item's old price.
            holder.mOldPrice.setVisibility(View.GONE);
        }
        // 库存徽章
        ViewHelper.bindStockBadge(holder.mStock, item);
    }

    @Override
    public ViewHolder newViewHolder(View convertView) {
        ViewHolder holder = new ViewHolder(convertView);
        // The 0.53 height ratio is applied once per holder, not on every bind.
        ViewUtils.setHeightRatio(holder.mCover, 0.53f);
        return holder;
    }

    static class ViewHolder {
        @BindView(R.id.item_product_cover) ImageView mCover;
        @BindView(R.id.item_product_title) TextView mTitle;
        @BindView(R.id.item_product_price) TextView mPrice;
        @BindView(R.id.item_product_oldPrice) TextView mOldPrice;
        @BindView(R.id.item_product_Stock) TextView mStock;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
