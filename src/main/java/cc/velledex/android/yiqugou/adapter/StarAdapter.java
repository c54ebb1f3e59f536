/*
 * Shows a list of StarBean items, each with picture, name and formatted price. Each row also has a
 * delete button whose clicks reach the listener set through setOnItemChildClickListener. Rows come
 * from the item_star layout and are reused through the base adapter, which keeps each holder in
 * its row's tag.
 */
package cc.velledex.android.yiqugou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.android.widget.BaseItemAdapter;
import cc.velledex.android.yiqugou.bean.shoppingcart.StarBean;
import cc.velledex.android.yiqugou.common.ImageLoader;
import cc.velledex.android.yiqugou.common.ViewHelper;

import java.util.List;

/**
 * Every position uses the same layout, so the base class's single default view type is kept.
 */
public class StarAdapter extends BaseItemAdapter<StarBean, StarAdapter.ViewHolder>
{
    public StarAdapter(Context context, List<StarBean> items)
    {
        super(context, items);
    }

    @Override
    public ViewHolder newViewHolder(View view)
    {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId(int position, StarBean item)
    {
        return R.layout.item_star;
    }

    @Override
    public void bindItem(final Context context, View view, ViewHolder holder, final int position, final StarBean item)
    {
        // Image, name and price are rewritten on every bind, so a recycled row never shows the
        // previous item's data.
        ImageLoader.loadSource(context,holder.mPicture,item.getPictureUrl());
        holder.mName.setText(item.getName());
        holder.mPrice.setText(ViewHelper.formatPrice(item.getPrice(),true));
        //设置子项点击事件
        setChildClickListeners(view, position, holder.mDelete);
    }


    /**
     * 不重复加载布局的ViewHolder
     */
    static class ViewHolder
    {
        @BindView(R.id.item_star_picture)
        ImageView  mPicture;
        @BindView(R.id.item_star_name)
        TextView mName;
        @BindView(R.id.item_star_price)
        TextView mPrice;
        @BindView(R.id.item_star_additionalShippingCharge)
        TextView mAdditionalShippingCharge;
        @BindView(R.id.item_star_delete)
        TextView mDelete;
        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
