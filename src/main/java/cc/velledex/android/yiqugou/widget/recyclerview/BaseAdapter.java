package cc.velledex.android.yiqugou.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that hands layout, holder creation and binding to an ItemCallback, the
 * RecyclerView twin of android.widget.BaseItemAdapter. A click on an item view is reported to the
 * OnItemChildClickListener.
 */
public class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items;
    private Context context;
    private LayoutInflater inflater;
    private ItemCallback itemCallback;
    private OnItemChildClickListener<T> itemChildClickListener;

    public BaseAdapter(Context context, List<T> items) {
        this.items = items;
        // The caller's list is kept by reference, so notifyDataSetChanged shows its changes.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItemCallback(ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<T> listener) {
        this.itemChildClickListener = listener;
    }

    /**
     * Override it for several view types; the default gives one type, 0.
     */
    public int getItemViewType(T item, int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(itemCallback.getLayoutId(), parent, false);
        return itemCallback.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        // There is one list type, 0.
        itemCallback.bindItem(context, holder.itemView, holder, position, item, holder.getItemViewType(), 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position and item are read at click time, as the list may have changed.
                int position = holder.getAdapterPosition();
                if (itemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemChildClickListener.onItemChildClick(view, holder.getItemViewType(), items.get(position), position);
                }
            }
        });
    }

    public interface ItemCallback {
        void bindItem(Context context, View view, RecyclerView.ViewHolder holder, int position, Object item, int viewType, int listType);

        RecyclerView.ViewHolder createViewHolder(View view);

        int getLayoutId();
    }
}
