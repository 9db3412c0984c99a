/*
 * A GridLayoutManager whose canScrollVertically always returns false, so the answer-card
 * RecyclerView never scrolls vertically by itself.
 */
package com.welvirex.travelTest.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class AnswerCardGridLayoutManager extends GridLayoutManager {

	final AnswerCardFragment fragment;

	AnswerCardGridLayoutManager(AnswerCardFragment fragment, Context context, int spanCount) {
		super(context, spanCount);
		this.fragment = fragment;
	}

	@Override
	public boolean canScrollVertically() {
		return false;
	}
}
