/*
 * Handles taps on the answer options while showingAnalysis is true. It first clears the answer
 * state of every option, then records the tapped option on that option and on the question's
 * dataBean. For question types 1 and 3 the options toggle and the analysis stays hidden. For any
 * other type one tap fixes the answer and reveals the analysis.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.data.bean.AnalysisAnswerBean;

class AnalysisMultipleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final AnalysisMultipleFragment fragment;

    AnalysisMultipleItemClickListener(AnalysisMultipleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Once a single-answer tap sets showingAnalysis to false, every later tap is ignored.
        if (fragment.showingAnalysis) {
            // Types 1 and 3 clear the answer field and other types clear result. Every option's
            // type is reset to 0 before the tapped option is updated.
            for (int i = 0; i < fragment.answers.size(); i++) {
                AnalysisAnswerBean tempAnswerBean = fragment.answers.get(i);
                if (fragment.dataBean.getType() == 1 || fragment.dataBean.getType() == 3) {
                    tempAnswerBean.setAnswer("");
                } else {
                    tempAnswerBean.setResult("");
                }
                tempAnswerBean.setType(0);
            }
            AnalysisAnswerBean answerBean = fragment.answers.get(position);
            // Types 1 and 3 toggle the tapped option and keep the analysis hidden. The question's
            // result holds every selected option.
            if (fragment.dataBean.getType() == 1 || fragment.dataBean.getType() == 3) {
                answerBean.isSelect = !answerBean.isSelect;
                answerBean.setResult(answerBean.getSort() + "");
                fragment.dataBean.getOptions().get(position).setOperating(answerBean.isSelect);
                // The result holds the sort of every selected option (e.g. "1@3").
                fragment.dataBean.setResult(AnalysisAnswerBean.selectedSorts(fragment.answers));
            } else {
                answerBean.setResult(answerBean.getSort() + "");
                fragment.dataBean.setResult(answerBean.getSort() + "");
                fragment.dataBean.setOperating(true);
                //最后显示解析
                fragment.mOpenAnswerLayout.setVisibility(View.GONE);
                fragment.mAnalysisLayout.setVisibility(View.VISIBLE);
                fragment.showingAnalysis = false;
            }
            // The whole list is redrawn because the loop above changed every row, not only the
            // tapped one.
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
