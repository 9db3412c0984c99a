/*
 * Opens CatoryCorrectMaterialActivity for a tapped list row when the network is available, passing
 * the row's id and title; without a network it shows the no_network string instead.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.activity.mine.CatoryCorrectMaterialActivity;
import com.welvirex.travelTest.shenlun.bean.MyCorrectDanti;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;

// 点击列表项：检查网络后跳转到 CatoryCorrectMaterialActivity
class MineCatoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final MineCatoryFragment fragment;

    MineCatoryItemClickListener(MineCatoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        boolean result = NetworkUtils.isNetworkAvailable(fragment.activity);
        if (result) {
            // position indexes dataList rather than the adapter, which works because the load
            // callbacks put the same items, in the same order, into both.
            MyCorrectDanti.MyCorrectDantiItem corrrectItem = fragment.dataList.get(position);
            Intent intent = new Intent(fragment.activity, CatoryCorrectMaterialActivity.class);
            intent.putExtra("id", corrrectItem.getId());
            intent.putExtra("name", corrrectItem.getTitle());
            fragment.startActivity(intent);
        } else {
            fragment.showToastById(R.string.no_network);
        }
    }
}
