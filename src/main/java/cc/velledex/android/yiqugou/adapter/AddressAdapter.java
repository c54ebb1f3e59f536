/*
 * Shows a list of AddressBean rows through BaseItemAdapter. The Object-typed getLayoutId and
 * bindItem overrides cast their arguments and pass them to typed versions, and newViewHolder
 * builds the bound holder that those versions receive. Each row shows the name and a multi-line
 * address, and marks the default address. The row's edit, delete and set-default buttons go to
 * setChildClickListeners.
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
import cc.velledex.android.yiqugou.bean.address.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseItemAdapter {

    public AddressAdapter(Context context, List data) {
        super(context, data);
    }

    /**
     * The cast assumes every element of the data list is an AddressBean; any other element throws
     * ClassCastException.
     */
    @Override
    public int getLayoutId(int position, Object item) {
        return getItemLayoutId(position, (AddressBean) item);
    }

    @Override
    public void bindItem(Context context, View view, Object holder, int position, Object item) {
        bindItem(context, view, (ViewHolder) holder, position, (AddressBean) item);
    }

    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Every row uses the same layout, whatever the position or item.
     */
    public int getItemLayoutId(int position, AddressBean item) {
        return R.layout.item_address;
    }

    public void bindItem(Context context, View view, ViewHolder holder, int position, AddressBean item) {
        holder.mName.setText(item.getName());
        // Builds three lines: the road; then province, city and postal code joined by spaces; then
        // the phone number. Each part goes through toText before joining.
        holder.mAddress.setText(toText(item.getRoad()) + "\n" + toText(item.getProvince()) + " " + toText(item.getCity()) + " " + toText(item.getZipPostalCode()) + "\n" + toText(item.getPhoneNumber()));
        // Calls setSelected with true for the default address and with false otherwise, so a
        // recycled row that last showed the default is reset.
        holder.mAddress.setSelected(item.isIsDefaultAddress());

        // The checked icon and the set-default button are mutually exclusive. A default address
        // shows the icon and hides the button, and any other address shows the button, so only
        // non-default rows offer to become the default.
        holder.mChecked.setVisibility(item.isIsDefaultAddress() ? View.VISIBLE : View.GONE);
        holder.mSetDefault.setVisibility(item.isIsDefaultAddress() ? View.GONE : View.VISIBLE);

        // The row view and its position go along with the three action views, so handling done
        // from setChildClickListeners has the position of the row whose button was pressed.
        setChildClickListeners(view, position, holder.mEdit, holder.mDelete, holder.mSetDefault);
    }

    /**
     * Holds one row's views. The constructor fills every field through ButterKnife before
     * newViewHolder returns it, so bindItem can use the fields directly.
     */
    static class ViewHolder {
        @BindView(R.id.item_address_name)
        TextView mName;
        @BindView(R.id.item_address_address)
        TextView mAddress;
        @BindView(R.id.item_address_checked)
        ImageView mChecked;
        @BindView(R.id.item_address_edit)
        TextView mEdit;
        @BindView(R.id.item_address_delete)
        TextView mDelete;
        @BindView(R.id.item_address_set_default)
        TextView mSetDefault;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
