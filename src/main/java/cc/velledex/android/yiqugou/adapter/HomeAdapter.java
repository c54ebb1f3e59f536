/*
 * Renders home sections. Each section is a titled row with a more icon and a ConvenientBanner that
 * pages through the section's product list. newViewHolder sets up the banner once per holder
 * (height ratio, indicator background and padding). bindItem runs for each position and resets the
 * pages, indicator drawables and alignment for the current AppHomeBean. Page views come from
 * HomeProductsHolderView, built with the section's type.
 */
package cc.velledex.android.yiqugou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.android.widget.BaseItemAdapter;
import cc.velledex.android.yiqugou.bean.home.AppHomeBean;
import cc.velledex.android.yiqugou.util.ScreenUtils;
import cc.velledex.android.yiqugou.util.ViewUtils;
import cc.velledex.android.yiqugou.widget.holderview.HomeProductsHolderView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.util.List;

public class HomeAdapter extends BaseItemAdapter {
    /**
     * Padding for all four sides of the banner's page indicator container. It is converted from 3
     * dp by ScreenUtils.dpToPx once, when the adapter is created.
     */
    int padding = ScreenUtils.dpToPx(3.0F);

    public HomeAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int position, Object item) {
        return getItemLayoutId(position, (AppHomeBean) item);
    }

    @Override
    public void bindItem(Context context, View view, Object holder, int position, Object item) {
        bindItem(context, view, (ViewHolder) holder, position, (AppHomeBean) item);
    }

    public ViewHolder newViewHolder(View view) {
        ViewHolder holder = new ViewHolder(view);

        // Passes 0.83 to ViewUtils.setHeightRatio here rather than in bindItem, so it runs once
        // per created holder and not on every bind.
        ViewUtils.setHeightRatio(holder.mConvenientBanner, 0.83f);

        // Reaches into the banner's own layout for the loPageTurningPoint container. If that id is
        // absent, findViewById returns null and the next line throws NullPointerException.
        ViewGroup pageTurningPoint = (ViewGroup) holder.mConvenientBanner.findViewById(R.id.loPageTurningPoint);
        pageTurningPoint.setBackgroundResource(R.drawable.bg_rectangle_corners_edit_translucent_black10);
        pageTurningPoint.setPadding(padding, padding, padding, padding);

        return holder;
    }

    public int getItemLayoutId(int position, AppHomeBean item) {
        return R.layout.item_home;
    }

    /**
     * item is final because the anonymous page creator below captures it.
     */
    public void bindItem(Context context, View view, ViewHolder holder, final int position, final AppHomeBean item) {
        holder.mConvenientBanner
                .setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return createItemView();
                    }

                    public HomeProductsHolderView createItemView() {
                        return new HomeProductsHolderView(item.getType());
                    }
                }, item.getProductList())
                .setPageIndicator(new int[]{R.drawable.bg_rectangle_corners_edit_translucent_black10, R.drawable.bg_rectangle_oval_solid_white})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        holder.mTitle.setText(item.getName());

        // Only the more icon is passed to setChildClickListeners; the title and banner are not.
        setChildClickListeners(view, position, holder.mMore);
    }

    static class ViewHolder {
        @BindView(R.id.item_home_title)
        TextView mTitle;
        @BindView(R.id.item_home_more)
        ImageView mMore;
        @BindView(R.id.item_home_ConvenientBanner)
        ConvenientBanner mConvenientBanner;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
