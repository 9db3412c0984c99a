package com.welvirex.travelTest.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Base RecyclerView adapter that leaves the layout choice and the row binding to subclasses and
 * adds per-view click listeners. Holders are BasicViewholder instances inflated from
 * getLayoutRes(viewType). On each bind, bindData fills the row, then every registered view id
 * found in the row gets a new BasicItemClickListener holding this adapter, the listener and the
 * bound position. release clears the listener map and the item list, which also empties the list
 * the caller passed in, and drops both references.
 */
public abstract class BasicRecycleViewAdapter<T> extends RecyclerView.Adapter {
    private List<T> items;

    /**
     * view上的点击监听属性
     */
    private SparseArray<OnItemClickListener> listeners;
    /**
     * Used only as a scratch slot by registerItemListener.
     */
    private OnItemClickListener currentListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BasicViewholder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBasicViewHolder(parent, viewType);
    }

    public BasicRecycleViewAdapter(List<T> items) {
        this.items = items;
        listeners = new SparseArray<>();
    }

    /**
     * 设置view视图上的点击监听
     *
     * @param viewId   view视图的id
     */
    public void registerItemListener(int viewId, OnItemClickListener listener) {
        // The first listener registered for a view id is kept. A later call with the same id is
        // ignored and does not replace it.
        currentListener = listeners.get(viewId);
        if (currentListener == null) {
            listeners.put(viewId, listener);
        }
    }


    public void bindViewHolder(BasicViewholder viewholder, int position) {
        // 数据绑定
        bindData(viewholder, items.get(position), position);
        // item上的监听器
        for (int i = 0; i < listeners.size(); i++) {
            // 获取监听器对应的view视图的id
            int key = listeners.keyAt(i);
            // 获取view视图
            View view = viewholder.getView(key);
            // Ids absent from this row's layout return null and are skipped, so one listener map
            // can serve several view types. A new listener is set on every bind, so a recycled row
            // reports the position it was last bound to.
            if (view != null) {
                OnItemClickListener itemClickListener = listeners.get(key);
                // 设置点击监听
                view.setOnClickListener(new BasicItemClickListener(this, itemClickListener, position));
            }
        }
    }

    /**
     * 子类实现，为item填充数据
     *
     * @param vh       每个item的视图容器
     * @param item     数据
     */
    public abstract void bindData(BasicViewholder vh, T item, int position);

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public BasicViewholder createBasicViewHolder(ViewGroup parent, int viewType) {
        return BasicViewholder.inflate(parent, getLayoutRes(viewType));
    }

    /**
     * 子类实现，布局文件
     */
    public abstract int getLayoutRes(int viewType);

    /**
     * 获取具体的元素
     */
    public T getItem(int position) {
        // Returns null when there is no list. An out-of-range position still throws.
        return items == null ? null : items.get(position);
    }

    /**
     * 资源释放
     */
    public void release() {
        if (listeners != null) {
            listeners.clear();
        }
        listeners = null;
        if (items != null) {
            items.clear();
        }
        items = null;
    }


    /**
     * 自定义条目点击事件，通过registerItemListener注册
     */
    public interface OnItemClickListener {
        /**
         * @param view 点击的view （可能是条目中某个控件，也可能是条目）
         */
        void onItemClick(View view, int position);
    }

}
