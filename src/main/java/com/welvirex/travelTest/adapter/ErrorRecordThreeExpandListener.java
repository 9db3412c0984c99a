/*
 * Expands or collapses a third-level record row. The open state lives on the row's bean, the
 * selector image mirrors it inversely, and on opening the adapter loads that row's children into
 * the holder's child list.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.travelTest.been.ErorrRecodeBeen;

import java.util.List;

class ErrorRecordThreeExpandListener implements View.OnClickListener {

    final ErrorRecordThreeAdapter adapter;
    final ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX bean;
    final ErrorRecordThreeAdapter.ErrorRecordThreeViewHolder holder;
    final List list;
    final int position;

    ErrorRecordThreeExpandListener(ErrorRecordThreeAdapter errorRecordThreeAdapter, ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX childrenBeanX, ErrorRecordThreeAdapter.ErrorRecordThreeViewHolder errorRecordThreeViewHolder, List children, int position) {
        adapter = errorRecordThreeAdapter;
        bean = childrenBeanX;
        holder = errorRecordThreeViewHolder;
        list = children;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A closed row opens on tap and an open row closes, so two taps return the row to where it
        // started.
        if (!bean.isOpen()) {
            holder.selectImage.setSelected(false);
            bean.setOpen(true);
            // Visibility depends on the children captured at construction, so a null or empty list
            // keeps the child list hidden while expandChildren still runs.
            if (list != null && list.size() != 0) {
                holder.childRecyclerView.setVisibility(View.VISIBLE);
            }
            // The return skips the collapse steps below, which would otherwise undo the open at
            // once.
            adapter.expandChildren(position, holder.childRecyclerView, holder.childAdapter, holder.childList);
            return;
        }
        holder.childRecyclerView.setVisibility(View.GONE);
        holder.selectImage.setSelected(true);
        bean.setOpen(false);
    }
}
