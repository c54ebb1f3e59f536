/*
 * Shows ProductsBean items as RecyclerView cells of a single layout. Instead of overriding hooks,
 * the constructor registers an ItemCallback with BaseAdapter. That callback supplies the layout,
 * creates the bound holder and fills each cell with the product's picture and name.
 */
package cc.velledex.android.yiqugou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.bean.product.ProductsBean;
import cc.velledex.android.yiqugou.common.ImageLoader;
import cc.velledex.android.yiqugou.widget.recyclerview.BaseAdapter;

import java.util.List;

public class HomeCategoriesAdapter extends BaseAdapter<ProductsBean> {

    public HomeCategoriesAdapter(Context context, List<ProductsBean> data) {
        super(context, data);

        // The callback is registered in the constructor, so it is in place as soon as the adapter
        // exists. Inside it, the unqualified bindItem and newViewHolder calls resolve to the
        // callback's own typed methods, not to the adapter's.
        setItemCallback(new BaseAdapter.ItemCallback() {
            @Override
            public void bindItem(Context context, View view, RecyclerView.ViewHolder holder, int position, Object object, int viewType, int listType) {
                // viewType and listType are passed through, but the typed method does not read
                // them.
                bindItem(context, view, (ViewHolder) holder, position, (ProductsBean) object, viewType, listType);
            }

            @Override
            public RecyclerView.ViewHolder createViewHolder(View view) {
                return newViewHolder(view);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_home_categories;
            }

            public ViewHolder newViewHolder(View view) {
                return new ViewHolder(view);
            }

            public void bindItem(Context context, View view, ViewHolder holder, int position, ProductsBean item, int viewType, int listType) {
                // Product pictures go through ImageLoader.loadAvatar, using the cell's context and
                // image view.
                ImageLoader.loadAvatar(context, holder.vImage, item.getPictureUrl());
                holder.vName.setText(item.getName());
            }
        });
    }

    @Override
    public int getItemViewType(ProductsBean item, int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Image)
        ImageView vImage;
        @BindView(R.id.Name)
        TextView vName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
