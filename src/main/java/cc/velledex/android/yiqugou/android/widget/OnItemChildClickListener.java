package cc.velledex.android.yiqugou.android.widget;

import android.view.View;

/**
 * Callback for clicks on views inside a list row, registered through
 * BaseItemAdapter.setOnItemChildClickListener.
 */
public interface OnItemChildClickListener<T>
{
    /**
     * 点击了子项时回调此方法
     *
     * @param parent   列表项的父布局
     * @param item     点击的列表项
     * @param position 点击的列表项的下标
     * @param child    点击了列表项的子项
     * @param id       点击了列表项的子项的id
     */
    void onItemChildClick(View parent, T item, int position, View child, long id);
}
