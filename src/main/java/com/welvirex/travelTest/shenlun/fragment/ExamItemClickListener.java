/*
 * Opens ExamCorrectMaterialActivity for a tapped exam in MineExamFragment's list, passing that
 * exam's id and title as the "id" and "name" extras; it toasts the no-network string instead when
 * NetworkUtils reports no connection.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.activity.mine.ExamCorrectMaterialActivity;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;

class ExamItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final MineExamFragment mineExamFragment;

    ExamItemClickListener(MineExamFragment mineExamFragment) {
        this.mineExamFragment = mineExamFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (NetworkUtils.isNetworkAvailable(mineExamFragment.activity)) {
            Intent intent = new Intent(mineExamFragment.activity, ExamCorrectMaterialActivity.class);
            // The adapter position indexes dataList directly, so dataList must hold items in the
            // same order the adapter shows them.
            intent.putExtra("id", mineExamFragment.dataList.get(position).getId());
            intent.putExtra("name", mineExamFragment.dataList.get(position).getTitle());
            mineExamFragment.startActivity(intent);
        } else {
            mineExamFragment.showToastById(R.string.no_network);
        }
    }
}
