/*
 * Flips the tag flag of a top-level category bean on each tap. It then redraws only that row via
 * notifyItemChanged, so the adapter's bind step must read the flag to show the change.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.travelTest.been.FreshenAnswerBeen;

class FreshenProblemOneClickListener implements View.OnClickListener {

    final FrshemProbleOneAdapter adapter;
    final FreshenAnswerBeen.DataBean.CatorysBean bean;
    final int position;

    FreshenProblemOneClickListener(FrshemProbleOneAdapter frshemProbleOneAdapter, FreshenAnswerBeen.DataBean.CatorysBean catorysBean, int position) {
        adapter = frshemProbleOneAdapter;
        bean = catorysBean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!bean.isTag()) {
            bean.setTag(true);
        } else {
            bean.setTag(false);
        }
        // The position was captured when binding, so it must still point at this bean's row for
        // the right item to be redrawn.
        adapter.notifyItemChanged(position);
    }
}
