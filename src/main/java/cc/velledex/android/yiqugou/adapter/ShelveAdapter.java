/*
 * Binds second-hand listings into item_my_shelve rows with cover, title, price, creation time, a
 * status label and action views. Colours are resolved once in the constructor; bindItem fills the
 * fixed fields, calls resetStatus to undo the previous item's status styling, picks one status
 * branch, and finally registers click listeners on the delete, sold and cancel views for this
 * position.
 */
package cc.velledex.android.yiqugou.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.common.ImageLoader;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.android.widget.BaseItemAdapter;
import cc.velledex.android.yiqugou.util.DateUtils;
import cc.velledex.android.yiqugou.bean.secondmarket.ProductsBean;

import java.util.List;

public class ShelveAdapter extends BaseItemAdapter<ProductsBean, ShelveAdapter.ViewHolder> {
    /**
     * Colours are read from resources once here rather than on every bind; some fields resolve to
     * the same colour resource.
     */
    private int defaultColor;
    private int soldColor;
    private int neutralColor;
    private int mutedColor;
    private int errorColor;
    private int disabledColor;

    public ShelveAdapter(Context context, List<ProductsBean> items) {
        super(context, items);
        defaultColor = ContextCompat.getColor(context, R.color.black50);
        soldColor = ContextCompat.getColor(context, R.color.colorAccent);
        neutralColor = ContextCompat.getColor(context, R.color.black50);
        mutedColor = ContextCompat.getColor(context, R.color.black50);
        errorColor = ContextCompat.getColor(context, R.color.deep_red);
        disabledColor = ContextCompat.getColor(context, R.color.black33);
    }

    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId(int position, ProductsBean item) {
        return R.layout.item_my_shelve;
    }

    @Override
    public void bindItem(Context context, View convertView, ViewHolder holder, int position, ProductsBean item) {
        ImageLoader.loadSource(context, holder.mCover, item.getCoverUrl());
        holder.mTitle.setText(item.getTitle());
        holder.mPrice.setText(ViewHelper.formatPrice(item.getPrice(),true));
        holder.mCreatedOn.setText(DateUtils.formatDateTime(item.getCreatedOn()));

        // 重置样式
        resetStatus(holder);
        // 根据审核情况样式化
        if(item.isIsSold()){
            // Sold is checked first, so a sold item with audit status 0 shows 已卖出 in the accent
            // colour and no cancel view.
            holder.mAuditStatus.setText("已卖出");
            holder.mAuditStatus.setTextColor(soldColor);
        } else if(!item.isIsPublished()){
            holder.mAuditStatus.setText("已取消");
            holder.mAuditStatus.setTextColor(disabledColor);
        } else if(item.getAuditStatus() == 0){
            holder.mAuditStatus.setText("审核中");
            holder.mAuditStatus.setTextColor(errorColor);
            // Only the under-review state (0) shows the cancel view.
            holder.mCancel.setVisibility(View.VISIBLE);
        } else if(item.getAuditStatus() == -1){
            holder.mAuditStatus.setText("审核未通过");
            holder.mAuditStatus.setTextColor(errorColor);
        } else if(item.getAuditStatus() == 1){
            // Status 1 shows the sold action and leaves the label empty in the default colour set
            // by resetStatus; an audit status outside 0, -1 and 1 leaves the reset state as it is.
            holder.mSold.setVisibility(View.VISIBLE);
        }
        // 设置子视图点击监听
        setChildClickListeners(convertView, position, holder.mDelete, holder.mSold, holder.mCancel);
    }

    /**
     * Rows are reused, so without this reset an under-review row with its cancel view showing,
     * reused for an approved item, would still show cancel next to sold. Every branch in bindItem
     * relies on starting from hidden actions and an empty label in defaultColor.
     */
    private void resetStatus(ViewHolder holder) {
        // 未审核状态
        holder.mCancel.setVisibility(View.GONE);
        // 审核通过状态
        holder.mSold.setVisibility(View.GONE);
        holder.mAuditStatus.setText(null);
        holder.mAuditStatus.setTextColor(defaultColor);
    }

    static class ViewHolder {
        @BindView(R.id.item_my_shelve_cover) ImageView mCover;
        @BindView(R.id.item_my_shelve_title) TextView mTitle;
        @BindView(R.id.item_my_shelve_price) TextView mPrice;
        @BindView(R.id.item_my_shelve_createdOn) TextView mCreatedOn;
        @BindView(R.id.item_my_shelve_auditStatus) TextView mAuditStatus;
        @BindView(R.id.item_my_shelve_delete) TextView mDelete;
        @BindView(R.id.item_my_shelve_sold) TextView mSold;
        @BindView(R.id.item_my_shelve_cancel) TextView mCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
