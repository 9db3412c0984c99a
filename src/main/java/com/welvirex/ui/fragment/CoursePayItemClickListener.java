/*
 * Routes a tap on a course row in CoursePayFragment to a detail screen. It logs an analytics
 * event, reads the row from the fragment's adapter and chooses the activity from the row's type.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;

import com.welvirex.adapter.CourseListAdapter;
import com.welvirex.bean.CoursePayModel;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 条目点击
 */
class CoursePayItemClickListener implements CourseListAdapter.OnItemClickListener {
    final CoursePayFragment fragment;

    CoursePayItemClickListener(CoursePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        MobclickAgent.onEvent(fragment.getActivity(), "myLessionStudy");
        // The cast requires the adapter to hold FreeListBean items; an item of any other type
        // throws ClassCastException.
        CoursePayModel.DataBean.FreeListBean list = (CoursePayModel.DataBean.FreeListBean) fragment.adapter.getItem(position);
        int sign = list.getId();
        int type = list.getType();
        // Type 2 goes to FacetoFaceActivity with the id, name and share URL; any other type goes
        // to LiveDetailsActivity with the id alone.
        if (type == 2) {
            Intent intent = new Intent(fragment.getActivity(), FacetoFaceActivity.class);
            intent.putExtra("id", sign);
            intent.putExtra("name", list.getName());
            intent.putExtra("url", list.getShareurl());
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), LiveDetailsActivity.class);
            intent.putExtra("id", sign);
            fragment.startActivity(intent);
        }
    }
}
