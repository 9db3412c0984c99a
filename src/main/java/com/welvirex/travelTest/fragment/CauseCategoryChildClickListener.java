/*
 * Toggles the expanded flag of a category row when its mFirst_layout child is tapped, records the
 * new state in fragment.loaded and rebinds only that row; taps on other child views are ignored.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.TravelHomeBean;

class CauseCategoryChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

	final CauseFragment fragment;

	CauseCategoryChildClickListener(CauseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		switch (view.getId()) {
			case R.id.mFirst_layout:
				TravelHomeBean.DataBean.CatoryBean bean = fragment.categories.get(position);
				// The toggle reads the clicked item's own flag, so each item opens and closes on
				// its own.
				if (bean.isFlag()) {
					bean.setFlag(false);
					// loaded reflects only the last toggle: open A, open B, then close B leaves
					// loaded false while A is still open.
					fragment.loaded = false;
				} else {
					bean.setFlag(true);
					fragment.loaded = true;
				}
				fragment.adapter.notifyItemChanged(position);
				break;
		}
	}
}
