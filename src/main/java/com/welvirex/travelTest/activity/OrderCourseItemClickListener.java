/*
 * Item-click handler for the course list: it looks up the tapped course in the activity's
 * goodCourses and opens a detail screen for it.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.been.OrderNewDetailsBeen;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;

class OrderCourseItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final OrderNewDetailsActivity activity;

    OrderCourseItemClickListener(OrderNewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes goodCourses directly, so the adapter must show that same list in the
        // same order.
        final OrderNewDetailsBeen.DataBean.GoodCoursesBean bean = activity.goodCourses.get(position);
        if (bean == null) return;
        final int id = bean.getId();
        final int type = bean.getCtype();
        // Course type 2 opens FacetoFaceActivity; every other type, including unknown ones, opens
        // LiveDetailsActivity. Both screens get the same id, type and a false flag extra.
        if (type == 2) {
            Intent intent = new Intent(activity, FacetoFaceActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", type);
            intent.putExtra("flag", false);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LiveDetailsActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", type);
            intent.putExtra("flag", false);
            activity.startActivity(intent);
        }
    }
}
