/*
 * Opens or closes a top-level record row. The open state is stored on the row's own bean, the
 * selector image is flipped, and the adapter is asked to fill the child list when the row opens.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.travelTest.been.ErorrRecodeBeen;

import java.util.List;

class ErrorRecordOneExpandListener implements View.OnClickListener {

    final ErrorRecordOneAdapter adapter;
    final ErorrRecodeBeen.DataBean bean;
    final ErrorRecordOneAdapter.ErrorRecordOneViewHolder holder;
    final List list;
    final int position;

    ErrorRecordOneExpandListener(ErrorRecordOneAdapter errorRecordOneAdapter, ErorrRecodeBeen.DataBean dataBean, ErrorRecordOneAdapter.ErrorRecordOneViewHolder errorRecordOneViewHolder, List children, int position) {
        adapter = errorRecordOneAdapter;
        bean = dataBean;
        holder = errorRecordOneViewHolder;
        list = children;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The selected flag is the inverse of open: an open row shows an unselected image and a
        // closed row a selected one.
        if (!bean.isOpen()) {
            holder.selectImage.setSelected(false);
            bean.setOpen(true);
            // The child list is shown only when the captured children have entries, yet
            // expandChildren is still called for a null or empty list.
            if (list != null && list.size() != 0) {
                holder.childRecyclerView.setVisibility(View.VISIBLE);
            }
            adapter.expandChildren(position, holder.childRecyclerView, holder.childAdapter, holder.childList);
            return;
        }
        // Closing only hides the child list and clears the open flag; the list's contents are left
        // as they are.
        holder.childRecyclerView.setVisibility(View.GONE);
        holder.selectImage.setSelected(true);
        bean.setOpen(false);
    }
}
