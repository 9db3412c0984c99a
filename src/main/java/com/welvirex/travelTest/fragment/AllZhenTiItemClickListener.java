package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.bean.ProvinceBean;
import com.welvirex.travelTest.activity.AllQuestionActivity;

class AllZhenTiItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final AllZhenTiFragment fragment;

    AllZhenTiItemClickListener(AllZhenTiFragment allZhenTiFragment) {
        this.fragment = allZhenTiFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position indexes fragment.items, which must hold ProvinceBean entries. The rule name
        // and id are sent as "title" and "id".
        String name = this.fragment.items.get(position).getRuleName();
        int id = this.fragment.items.get(position).getId();
        // mContext must be non-null when an item is clicked.
        Intent intent = new Intent(this.fragment.mContext, AllQuestionActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("id", id);
        this.fragment.mContext.startActivity(intent);
    }
}
