/*
 * Toggles a second-level record row open or closed. The state is kept on the row's bean, the
 * selector image is set to the opposite of that state, and on opening the adapter's loadChildren
 * is asked to fill the holder's child list.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.travelTest.been.ErorrRecodeBeen;

import java.util.List;

class ErrorRecordTwoExpandListener implements View.OnClickListener {

    final ErrorRecordTwoAdapter adapter;
    final ErorrRecodeBeen.DataBean.ChildrenBeanXX bean;
    final ErrorRecordTwoAdapter.ChildViewHolder holder;
    final List list;
    final int position;

    ErrorRecordTwoExpandListener(ErrorRecordTwoAdapter errorRecordTwoAdapter, ErorrRecodeBeen.DataBean.ChildrenBeanXX childrenBeanXX, ErrorRecordTwoAdapter.ChildViewHolder childViewHolder, List children, int position) {
        adapter = errorRecordTwoAdapter;
        bean = childrenBeanXX;
        holder = childViewHolder;
        list = children;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // When opening, the image is unselected first and the bean marked open before the child
        // list is shown and loaded.
        if (!bean.isOpen()) {
            holder.selectImage.setSelected(false);
            bean.setOpen(true);
            // The child list is shown only for a non-empty children list, but loadChildren runs
            // for every open.
            if (list != null && list.size() != 0) {
                holder.childRecycler.setVisibility(View.VISIBLE);
            }
            adapter.loadChildren(position, holder.childRecycler, holder.childAdapter, holder.childItems);
            return;
        }
        // Collapsing hides the child list and restores the selected image without clearing the
        // loaded children.
        holder.childRecycler.setVisibility(View.GONE);
        holder.selectImage.setSelected(true);
        bean.setOpen(false);
    }
}
