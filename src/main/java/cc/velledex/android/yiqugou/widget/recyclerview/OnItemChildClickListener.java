package cc.velledex.android.yiqugou.widget.recyclerview;

import android.view.View;

/**
 * Callback for clicks in a RecyclerView item, registered through
 * BaseAdapter.setOnItemChildClickListener. Subclasses override onItemChildClick.
 */
public class OnItemChildClickListener<T> {

    /**
     * @param view     the clicked view
     * @param type     the item's view type
     * @param item     the clicked item
     * @param position the item's position in the adapter
     */
    public void onItemChildClick(View view, int type, T item, int position) {
    }
}
