/*
 * Opens a detail screen for the tapped collected course. Type 2 goes to FacetoFaceActivity with
 * the id, name and share url, and every other type goes to LiveDetailsActivity with only the id.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;

import com.welvirex.adapter.CourseListAdapter;
import com.welvirex.bean.CoursePayModel;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;

/**
 *项被点击时的监听器
 */
class CourseCollectItemListener implements CourseListAdapter.OnItemClickListener {
    final CourseCollectFragment fragment;

    CourseCollectItemListener(CourseCollectFragment courseCollectFragment) {
        fragment = courseCollectFragment;
    }

    @Override
    public void onItemClick(int position) {
        // The item comes from the adapter, so position is an adapter position, not an index into courses.
        CoursePayModel.DataBean.FreeListBean courseBean = (CoursePayModel.DataBean.FreeListBean) fragment.adapter.getItem(position);
        // The id is the only extra that both screens receive.
        int id = courseBean.getId();
        if (courseBean.getType() == 2) { //本地课程
            Intent intent = new Intent(fragment.getActivity(), FacetoFaceActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("name", courseBean.getName());
            // The share url is passed under the "url" key.
            intent.putExtra("url", courseBean.getShareurl());
            fragment.startActivity(intent);
        } else {
            // Every type other than 2 takes this branch.
            Intent intent = new Intent(fragment.getActivity(), LiveDetailsActivity.class);
            intent.putExtra("id", id);
            fragment.startActivity(intent);
        }
    }
}
