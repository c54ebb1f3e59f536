/*
 * Base for ListView-style adapters over a list of items. getView reuses a recycled row when one is
 * passed in; otherwise it inflates the subclass's layout (or an empty FrameLayout) and creates a
 * holder. The holder is stored in the row's tag, so it is built once per row view, and every call
 * ends in the subclass's bindItem. Clicks on chosen child views can be routed to one
 * OnItemChildClickListener, which receives the item, its position and the clicked view's id.
 */
package cc.velledex.android.yiqugou.android.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter<T, V> extends BaseAdapter
{
    protected List<T> items;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The given list is kept by reference, so the adapter sees later changes to it; a null list is
     * replaced with an empty one.
     */
    public BaseItemAdapter(Context context, List<T> items)
    {
        this.items = items;
        if (this.items == null)
        {
            this.items = new ArrayList<>();
        }
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public T getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0.
        return 0;
    }

    /**
     * 当不支持多个布局加载类型时不要重载此方法
     */
    @Override
    public int getItemViewType(int position)
    {
        return getViewTypeFor(position, items.get(position));
    }

    /**
     * 当不支持多个布局加载类型时不要重载此方法<br/>
     * 多个布局类型时必须覆盖此方法用于根据类型加载不同的视图，不支持多个列表布局加载类型时，请不要覆盖此方法
     */
    public int getViewTypeFor(int position, T item)
    {
        // BaseAdapter returns 0 here, so by default all rows share one view type.
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        T item = items.get(position);
        View view;
        V holder;
        // A recycled row already carries the holder stored in its tag when it was first inflated.
        if (convertView != null)
        {
            view = convertView;
            holder = (V) view.getTag();
        } else
        {
            int layoutId = getLayoutId(position, item);
            // A layout id of zero or less means no layout, and a bare FrameLayout is used instead.
            if (layoutId > 0)
            {
                // Passing the parent with false applies its layout params without attaching the
                // row, which the list does itself.
                view = inflater.inflate(layoutId, parent, false);
            } else
            {
                view = createDefaultView();
            }
            holder = newViewHolder(view);
            view.setTag(holder);
        }
        bindItem(context, view, holder, position, item);
        return view;
    }

    public View createDefaultView()
    {
        return new FrameLayout(context);
    }

    public abstract int getLayoutId(int position, T item);

    public abstract V newViewHolder(View view);

    public abstract void bindItem(Context context, View view, V holder, int position, T item);


    /**
     * 设置列表项的子项的点击事件
     *
     * @param parent   点击子项父布局
     * @param position 点击的item索引
     * @param children 点击的子项
     */
    public void setChildClickListeners(final View parent, final int position, View... children)
    {
        // Nothing is wired while no listener is set, so setOnItemChildClickListener must be called
        // before rows are bound. Rows bound earlier get child click handlers only on their next
        // bind.
        if (children == null || children.length == 0 || position < 0 || position >= items.size() || itemChildClickListener == null)
        {
            return;
        }
        for (int i = 0; i < children.length; i++)
        {
            final View child = children[i];
            child.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Checked again at click time because the listener may be replaced or cleared
                    // after the row was bound.
                    if (itemChildClickListener != null)
                    {
                        itemChildClickListener.onItemChildClick(parent, items.get(position), position, view, view.getId());
                    }
                }
            });
        }
    }

    /**
     * 对象转换成文本显示
     */
    public String toText(Object object)
    {
        return object == null ? "" : object.toString();
    }

    public Context getContext()
    {
        return context;
    }

    /**
     * 列表子项点击监听
     */
    private OnItemChildClickListener<T> itemChildClickListener;

    /**
     * 设置列表子项的点击事件观察者
     *
     * @param observer 子项点击事件观察者
     */
    public void setOnItemChildClickListener(OnItemChildClickListener<T> observer)
    {
        this.itemChildClickListener = observer;
    }
}
