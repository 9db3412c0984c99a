/*
 * Opens the detail screen for one recommended course row on the order details page.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.welvirex.bean.OrderInfoModel;

class LikeCourseClickListener implements View.OnClickListener {
    final OrderDetailsActivity.LikeCourseAdapter adapter;
    final OrderInfoModel.DataBean.LikeCourseBean course;

    LikeCourseClickListener(OrderDetailsActivity.LikeCourseAdapter adapter, OrderInfoModel.DataBean.LikeCourseBean course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        // Course type 2 opens FacetoFaceActivity with both id and name; every other type,
        // including unknown ones, opens LiveDetailsActivity with only the id.
        if (course.getCourseType() == 2) {
            Intent intent = new Intent(adapter.activity, FacetoFaceActivity.class);
            intent.putExtra("id", course.getId());
            intent.putExtra("name", course.getName());
            // adapter.activity is the Context for both intents, so the adapter must hold a live
            // activity when the row is clicked.
            adapter.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.activity, LiveDetailsActivity.class);
            intent.putExtra("id", course.getId());
            adapter.activity.startActivity(intent);
        }
    }
}
