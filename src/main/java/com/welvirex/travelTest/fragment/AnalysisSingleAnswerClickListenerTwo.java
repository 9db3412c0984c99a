/*
 * Handles a tap on an answer option in the single-question analysis, acting only while
 * fragment.isStopped is true. Every entry in answerList is first cleared, then the tapped entry is
 * updated by question type. Types 1 and 3 toggle its selection, mirror it onto the option at the
 * same position and rebuild the question's result from all selected entries. Any other type
 * records the tapped sort as the result, marks the question operated and swaps the answer layout
 * for the analysis layout.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.data.bean.AnalysisAnswerBean;
import com.welvirex.travelTest.data.bean.AnalysisBean;

class AnalysisSingleAnswerClickListenerTwo implements BaseQuickAdapter.OnItemClickListener {

	final AnalysisSingleFragment fragment;

	final AnalysisBean.DataBean dataBean;

	AnalysisSingleAnswerClickListenerTwo(AnalysisSingleFragment fragment, AnalysisBean.DataBean dataBean) {
		this.fragment = fragment;
		this.dataBean = dataBean;
	}

	@Override
	public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
		// After a single-choice pick isStopped is false, so later clicks do nothing.
		if (fragment.isStopped) {
			//先重置全部的数据
			for (int x = 0; x < fragment.answerList.size(); x++) {
				AnalysisAnswerBean answerBean = fragment.answerList.get(x);
				// Types 1 and 3 clear each entry's answer and other types clear its result; every
				// entry's type returns to 0 either way.
				if (dataBean.getType() == 1 || dataBean.getType() == 3) {
					answerBean.setAnswer("");
				} else {
					answerBean.setResult("");
				}
				answerBean.setType(0);
			}
			// position must index both answers and, for types 1 and 3, options.
			AnalysisAnswerBean clickedAnswer = fragment.answerList.get(position);
			if (dataBean.getType() == 1 || dataBean.getType() == 3) {
				//多选
				clickedAnswer.isSelect = !clickedAnswer.isSelect;
				clickedAnswer.setResult(clickedAnswer.getSort() + "");
				AnalysisBean.DataBean.OptionsBean clickedOption = dataBean.getOptions().get(position);
				// options must be in the same order as answerList, because one position indexes
				// both.
				clickedOption.setOperating(clickedAnswer.isSelect);
				// The result holds the sort of every selected option (e.g. "1@3").
				dataBean.setResult(AnalysisAnswerBean.selectedSorts(fragment.answerList));
			} else {
				//单选
				clickedAnswer.setResult(clickedAnswer.getSort() + "");
				// E.g. tapping the entry with sort 2 sets both its result and the question's
				// result to "2".
				dataBean.setResult(clickedAnswer.getSort() + "");
				dataBean.setOperating(true);
				// Only other types leave the answer layout here; types 1 and 3 keep it open for
				// more taps.
				fragment.mOpenAnswerLayout.setVisibility(View.GONE);
				fragment.mAnalysisLayout.setVisibility(View.VISIBLE);
				fragment.isStopped = false;
			}
			// The whole list is refreshed because the reset loop may have changed every entry.
			fragment.answerAdapter.notifyDataSetChanged();
		}
	}
}
