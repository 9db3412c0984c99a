/*
 * Expands or collapses one child row in FrshemProbleTwoAdapter, keeping its tag, select image and
 * nested list in step. Expanding sets the tag, shows the nested views if the list has entries, and
 * has the adapter load the children into the holder's recycler. Collapsing clears the tag, hides
 * the recycler and, for an empty list, reports the click to the hosting activity.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.travelTest.activity.FreshenProblemReportActivity;
import com.welvirex.travelTest.been.FreshenAnswerBeen;

import java.util.List;

class ChildToggleClickListener implements View.OnClickListener {
    final FrshemProbleTwoAdapter adapter;
    final FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX child;
    final FrshemProbleTwoAdapter.TwoViewHolder holder;
    final List list;
    final int position;

    ChildToggleClickListener(FrshemProbleTwoAdapter adapter, FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX childrenBeanXX, FrshemProbleTwoAdapter.TwoViewHolder twoViewHolder, List children, int position) {
        this.adapter = adapter;
        this.child = childrenBeanXX;
        this.holder = twoViewHolder;
        this.list = children;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!this.child.isTag()) {
            // The select image's selected state is the inverse of the tag: unselected while
            // expanded and selected while collapsed.
            this.holder.selectImage.setSelected(false);
            this.child.setTag(true);
            // A null or empty list leaves the nested recycler and middle image as they are.
            if (this.list != null && this.list.size() != 0) {
                this.holder.childRecycler.setVisibility(View.VISIBLE);
                this.holder.middleImage.setVisibility(View.VISIBLE);
            }
            this.adapter.loadChildren(this.position, this.holder.childRecycler, this.holder.childAdapter, this.holder.childList);
        } else {
            this.holder.selectImage.setSelected(true);
            this.child.setTag(false);
            // Only the last row hides its middle image when it collapses.
            if (this.adapter.items.size() - 1 == this.position) {
                this.holder.middleImage.setVisibility(View.INVISIBLE);
            }
            // A null list skips the report. The adapter's context must be a
            // FreshenProblemReportActivity, or the cast throws ClassCastException.
            if (this.list != null && this.list.size() == 0) {
                ((FreshenProblemReportActivity) this.adapter.context).logClick(2, this.adapter.items.get(this.position).getId());
            }
            this.holder.childRecycler.setVisibility(View.GONE);
        }
        // Rebinds every row, not only this one.
        this.adapter.notifyDataSetChanged();
    }
}
