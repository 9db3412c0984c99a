/*
 * Handles a tap on an answer option while the fragment's showingAnalysis flag is set, and ignores
 * taps otherwise. Each tap first resets every answer bean, then marks the tapped one and records
 * its sort on the question's dataBean. Question types 1 and 3 keep showingAnalysis set, so several
 * options can be toggled. Any other type takes one pick, then swaps the open-answer layout for the
 * analysis layout and clears the flag, so later taps do nothing.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.data.bean.AnalysisAnswerBean;

class AnalysisOptionClickListener implements BaseQuickAdapter.OnItemClickListener {

    final AnalysisMultipleFragment fragment;

    AnalysisOptionClickListener(AnalysisMultipleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.fragment.showingAnalysis) {
            // The reset clears only the answer field for types 1 and 3 and leaves isSelect alone,
            // so options picked on earlier taps stay selected.
            for (int i = 0; i < this.fragment.answers.size(); i++) {
                AnalysisAnswerBean bean = this.fragment.answers.get(i);
                if (this.fragment.dataBean.getType() == 1 || this.fragment.dataBean.getType() == 3) {
                    bean.setAnswer("");
                } else {
                    bean.setResult("");
                }
                bean.setType(0);
            }
            // position indexes both fragment.answers and dataBean.getOptions(), so the two lists
            // must be in the same order.
            AnalysisAnswerBean bean = this.fragment.answers.get(position);
            this.fragment.dataBean.getQId();
            if (this.fragment.dataBean.getType() == 1 || this.fragment.dataBean.getType() == 3) {
                bean.isSelect = !bean.isSelect;
                bean.setResult("" + bean.getSort());
                this.fragment.dataBean.getOptions().get(position).setOperating(bean.isSelect);
                // The result holds the sort of every selected option (e.g. "1@3").
                this.fragment.dataBean.setResult(AnalysisAnswerBean.selectedSorts(this.fragment.answers));
            } else {
                bean.setResult("" + bean.getSort());
                this.fragment.dataBean.setResult("" + bean.getSort());
                this.fragment.dataBean.setOperating(true);
            }
            if (this.fragment.dataBean.getType() != 1 && this.fragment.dataBean.getType() != 3) {
                this.fragment.mOpenAnswerLayout.setVisibility(View.GONE);
                this.fragment.mAnalysisLayout.setVisibility(View.VISIBLE);
                this.fragment.showingAnalysis = false;
            }
            this.fragment.adapter.notifyDataSetChanged();
        }
    }

}
