/*
 * Tapping an answer-card item sends a broadcast with action "number" that carries the item's
 * number under "topic", rather than calling another screen directly.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;

class AnswerCardItemClickListener implements BaseQuickAdapter.OnItemClickListener {

	final AnswerCardFragment fragment;

	AnswerCardItemClickListener(AnswerCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		AnswerComiteBean answerComiteBean = fragment.answerList.get(position);
		Intent intent = new Intent("number");
		intent.putExtra("topic", answerComiteBean.getNumber());
		// sendBroadcast is system-wide, so any receiver registered for "number" gets it;
		// getActivity() must be non-null, so the fragment has to be attached.
		fragment.getActivity().sendBroadcast(intent);
	}
}
