/*
 * Adapts a list of GiftBean items to rows of a single layout through BaseItemAdapter. Its
 * Object-based hooks are narrowed by casts to the typed getItemLayoutId and bindItem. A row shows
 * a picture loaded from the item's URL, the item's name and its full description.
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
import cc.velledex.android.yiqugou.bean.gift.GiftBean;
import cc.velledex.android.yiqugou.common.ImageLoader;

import java.util.List;

public class GiftAdapter extends BaseItemAdapter {

    public GiftAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int position, Object item) {
        return getItemLayoutId(position, (GiftBean) item);
    }

    @Override
    public void bindItem(Context context, View view, Object holder, int position, Object item) {
        bindItem(context, view, (ViewHolder) holder, position, (GiftBean) item);
    }

    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public int getItemLayoutId(int position, GiftBean item) {
        return R.layout.item_gift;
    }

    /**
     * Only the picture, name and description are refreshed for each item. mChecked is bound in the
     * holder but is left untouched here.
     */
    public void bindItem(Context context, View view, ViewHolder holder, int position, GiftBean item) {
        // The picture is loaded through ImageLoader.loadSource with the row's context and image
        // view, using the URL taken straight from the item.
        ImageLoader.loadSource(context, holder.mPicture, item.getPictureUrl());
        holder.mName.setText(item.getName());
        holder.mFullDescription.setText(item.getFullDescription());
    }

    static class ViewHolder {
        @BindView(R.id.item_gift_picture)
        ImageView mPicture;
        @BindView(R.id.item_gift_name)
        TextView mName;
        @BindView(R.id.item_gift_fullDescription)
        TextView mFullDescription;
        @BindView(R.id.item_gift_checked)
        ImageView mChecked;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
