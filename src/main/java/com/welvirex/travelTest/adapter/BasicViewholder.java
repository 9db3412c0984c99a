package com.welvirex.travelTest.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder that inflates an item layout and caches child views by id, so repeated lookups during
 * binding skip findViewById.
 */
public class BasicViewholder extends RecyclerView.ViewHolder {
    private View rootView;
    private SparseArray<View> views;

    public BasicViewholder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.views = new SparseArray<View>();
    }

    /**
     * 填充布局，返回ViewHolder
     *
     * @param layoutId 布局文件id
     */
    public static com.welvirex.travelTest.adapter.BasicViewholder inflate(ViewGroup parent, int layoutId) {
        // 生成item对应的view视图
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // The view is inflated with parent for its layout params but not attached, because
        // RecyclerView attaches item views itself.
        return new com.welvirex.travelTest.adapter.BasicViewholder(view);
    }

    /**
     * 获取layout下的控件视图
     *
     * @param viewId layout下的控件id
     * @return 控件视图
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        // A null result from findViewById is also stored, but views.get returns null for it, so an
        // id missing from the layout is searched again on each call.
        if (view == null) {
            // 从当前布局view上查找id对应的view对象
            view = rootView.findViewById(viewId);
            // 放入缓存
            views.put(viewId, view);
        }
        return view;
    }
}
