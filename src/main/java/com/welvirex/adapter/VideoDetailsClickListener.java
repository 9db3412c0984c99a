package com.welvirex.adapter;

import android.content.Intent;
import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.ui.activity.ClassDetailsActivity;

class VideoDetailsClickListener implements View.OnClickListener {
    final VideoListAdapter2 adapter;
    final int position;

    VideoDetailsClickListener(VideoListAdapter2 adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ClassDetailsActivity.class);

        // Both static fields are assigned before startActivity, and the Intent carries no extras.
        LwgkApplication.m = adapter.videos.get(position).getId();
        LwgkApplication.n = 1;
        adapter.context.startActivity(intent);
    }
}
