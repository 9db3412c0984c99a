package com.welvirex.travelTest.shenlun.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.shenlun.activity.exam.ExamDetailsActivity;

/**
 * 文件描述：考试点击
 */
class MultiItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MultiFragment fragment;

    MultiItemClickListener(MultiFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position indexes items directly, so the list must match the adapter rows; the id and
     * title go out as "id" and "name".
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(fragment.activity, ExamDetailsActivity.class);
        intent.putExtra("id", fragment.items.get(position).getId());
        intent.putExtra("name", fragment.items.get(position).getTitle());
        fragment.startActivity(intent);
    }
}
