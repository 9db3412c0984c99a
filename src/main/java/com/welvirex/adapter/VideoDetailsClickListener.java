package com.welvirex.adapter;

import android.content.Intent;
import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.ui.activity.ClassDetailsActivity;

class VideoDetailsClickListener implements View.OnClickListener {
    final MoreVideoListAdapter adapter;
    final int position;

    VideoDetailsClickListener(MoreVideoListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ClassDetailsActivity.class);

        // The lesson screen reads the lesson's id from the courseId extra; both static fields are
        // assigned before startActivity.
        intent.putExtra("courseId", adapter.videos.get(position).getId());
        LwgkApplication.courseId = adapter.videos.get(position).getId();
        LwgkApplication.courseType = 1;
        adapter.context.startActivity(intent);
    }
}
