/*
 * Opens or closes a third-level row using the bean's tag as its state. Opening shows the child
 * list and middle image when there are children, and asks the adapter to load them. Closing hides
 * the child list and may hide the middle image. For a row whose children are empty, closing also
 * reports code 3 and the row id to the host activity. Every tap ends by redrawing the full list.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.travelTest.activity.FreshenProblemReportActivity;
import com.welvirex.travelTest.been.FreshenAnswerBeen;

import java.util.List;

class FreshenProblemThreeClickListener implements View.OnClickListener {

    final FrshemProbleThreeAdapter adapter;
    final FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX bean;
    final FrshemProbleThreeAdapter.ThreeViewHolder holder;
    final List list;
    final int position;

    FreshenProblemThreeClickListener(FrshemProbleThreeAdapter frshemProbleThreeAdapter, FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX childrenBeanX, FrshemProbleThreeAdapter.ThreeViewHolder threeViewHolder, List children, int position) {
        adapter = frshemProbleThreeAdapter;
        bean = childrenBeanX;
        holder = threeViewHolder;
        list = children;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!bean.isTag()) {
            holder.selectImage.setSelected(false);
            bean.setTag(true);
            // With a null or empty list both views stay as they were, but loadChildren still runs.
            if (!(list == null || list.size() == 0)) {
                holder.childRecycler.setVisibility(View.VISIBLE);
                holder.middleImage.setVisibility(View.VISIBLE);
            }
            adapter.loadChildren(position, holder.childRecycler, holder.childAdapter, holder.childList);
        } else {
            holder.selectImage.setSelected(true);
            bean.setTag(false);
            // The middle image is hidden only for the final position flagged as last: with 5
            // items, only position 4 can qualify.
            if (adapter.items.size() - 1 == position && adapter.items.get(position).getisLastItems()) {
                holder.middleImage.setVisibility(View.INVISIBLE);
            }
            // Only a non-null empty list reports, and only on the closing tap. An empty row
            // therefore reports on its second tap, after the first tap has opened it.
            if (list != null && list.size() == 0) {
                ((FreshenProblemReportActivity) adapter.context).logClick(3, adapter.items.get(position).getId());
            }
            holder.childRecycler.setVisibility(View.GONE);
        }
        // The whole list is redrawn after either branch, not just this row.
        adapter.notifyDataSetChanged();
    }
}
