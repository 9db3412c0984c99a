/*
 * Opens the question list for a tapped province item. The clicked position picks an entry in the
 * fragment's provinceBeans, and that entry's rule name and id go to AllRealQuestionActivity as the
 * "title" and "id" extras.
 */
package com.welvirex.cause.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.bean.ProvinceBean;
import com.welvirex.cause.activity.AllRealQuestionActivity;

class AllRealQuestionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final AllRealQuestionFragment fragment;

    AllRealQuestionItemClickListener(AllRealQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes provinceBeans directly, so the adapter's rows must follow that
        // list's order.
        String title = fragment.provinceBeans.get(position).getRuleName();
        int id = fragment.provinceBeans.get(position).getId();
        Intent intent =new Intent(fragment.context, AllRealQuestionActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("id",id);
        fragment.context.startActivity(intent);
    }
}
