/*
 * Shows the lines of a shopping cart in a list. Each row gets the product picture, name, attribute
 * lines, unit price and an editable quantity, plus delete and add-to-wishlist buttons whose clicks
 * go to the base adapter's child click listener. Quantity edits are written back into the item
 * list. When the adapter's context is ShoppingCartActivity, they are also passed to its
 * updateQuantity. A touch listener on each quantity box keeps focusedNumberEdit and
 * focusedPosition on the last box touched, so only one box holds focus at a time.
 */
package cc.velledex.android.yiqugou.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.ShoppingCartActivity;
import cc.velledex.android.yiqugou.android.widget.BaseItemAdapter;
import cc.velledex.android.yiqugou.bean.shoppingcart.ShoppingCartItemBean;
import cc.velledex.android.yiqugou.common.ImageLoader;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.util.StringUtils;
import cc.velledex.android.yiqugou.widget.NumberEditText;

import java.util.List;

public class ShoppingCartAdapter extends BaseItemAdapter<ShoppingCartItemBean, ShoppingCartAdapter.ViewHolder>
{
    public ShoppingCartAdapter(Context context, List<ShoppingCartItemBean> items)
    {
        super(context, items);
    }

    @Override
    public ViewHolder newViewHolder(View view)
    {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId(int position, ShoppingCartItemBean item)
    {
        return R.layout.item_shopping_cart;
    }

    /**
     * Runs for both fresh and recycled rows, so every listener here is replaced on each bind. The
     * position and item each listener captures therefore always belong to the row's current data.
     */
    @Override
    public void bindItem(final Context context, View view, ViewHolder holder, final int position, final ShoppingCartItemBean item)
    {
        holder.mName.setText(item.getName());
        ImageLoader.loadSource(context, holder.mPicture, item.getPictureUrl());
        List<String> attributeInfoItemList = item.getAttributeInfoItemList();
        String attributeText ="";
        if (attributeInfoItemList!=null && attributeInfoItemList.size()>0)
        {
            // Joins the attributes with a newline between them and none at the end, e.g. ["Color:
            // red", "Size: L"] becomes "Color: red\nSize: L". A null or empty list leaves the text
            // empty.
            for (int i = 0; i < attributeInfoItemList.size(); i++)
            {
                attributeText+=attributeInfoItemList.get(i);
                if (i<attributeInfoItemList.size()-1)
                {
                    attributeText+="\n";
                }
            }
        }
        // A recycled row may have been hidden for an earlier item, so visibility is set on both
        // branches.
        if (StringUtils.isBlank(attributeText))
        {
            holder.mAttributeInfoItemList.setVisibility(View.GONE);
        }else
        {
            holder.mAttributeInfoItemList.setText(attributeText);
            holder.mAttributeInfoItemList.setVisibility(View.VISIBLE);
        }
        holder.mUnitPrice.setText(ViewHelper.formatPrice(item.getUnitPrice(),true));
        holder.mNumber.editing = true;
        holder.mNumber.setTextNumber(item.getQuantity());


        holder.mNumber.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                // Acts only when the finger lifts, and first clears focus from the previously
                // touched box if it is a different view.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    if (focusedNumberEdit != null && focusedNumberEdit != view)
                    {
                        focusedNumberEdit.clearFocus();
                    }
                    //获取当前触控的编辑框，并记录位置
                    focusedNumberEdit = (NumberEditText) view;
                    focusedPosition = position;
                }
                // Returning false leaves the touch unconsumed, so the box still gets its normal
                // focus and cursor handling.
                return false;
            }
        });
        holder.mNumber.setOnNumberChangedListener(new NumberEditText.OnNumberChangedListener(){



            @Override
            public void onNumberChanged(long productQuantity)
            {
                // items.get(position) is the same object as item, so after the first update the
                // stored quantity matches. A repeated callback with the same number then does
                // nothing.
                if (productQuantity != item.getQuantity())
                {
                    items.get(position).setQuantity(productQuantity);
                    if (context!=null&&context instanceof ShoppingCartActivity)
                    {
                        ShoppingCartActivity activity=(ShoppingCartActivity)context;
                        // Skips the update call once the activity has been destroyed.
                        if (!activity.isDestroyed())
                        {
                            activity.updateQuantity(item.getId(),productQuantity);
                        }
                    }
                }
            }
        });
        //设置子项点击事件
        setChildClickListeners(view, position, holder.mDelete,holder.mAddItemsToWishlistFromCart);
    }


    /**
     * 不重复加载布局的ViewHolder
     */
    static class ViewHolder
    {
        @BindView(R.id.item_shopping_cart_picture)
        ImageView  mPicture;
        @BindView(R.id.item_shopping_cart_name)
        TextView mName;
        @BindView(R.id.item_shopping_cart_number)
        NumberEditText mNumber;
        @BindView(R.id.item_shopping_cart_attributeInfoItemList)
        TextView mAttributeInfoItemList;
        @BindView(R.id.item_shopping_cart_unitPrice)
        TextView  mUnitPrice;
        @BindView(R.id.item_shopping_cart_additionalShippingCharge)
        TextView  mAdditionalShippingCharge;
        @BindView(R.id.item_shopping_cart_delete)
        TextView mDelete;
        @BindView(R.id.item_shopping_cart_AddItemsToWishlistFromCart)
        TextView mAddItemsToWishlistFromCart;
        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The last quantity box the user touched; null until one is touched.
     */
    public NumberEditText focusedNumberEdit;
    /**
     * Row index of focusedNumberEdit, or -1 while no box has been touched.
     */
    public int focusedPosition = -1;
}
