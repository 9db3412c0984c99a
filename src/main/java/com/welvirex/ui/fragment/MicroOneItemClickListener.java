/*
 * Opens ClassDetailsActivity for a tapped video. It also records the course in the LwgkApplication
 * statics, with courseId set to the video id and courseType set to 1.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.adapter.MicroAdapter;
import com.welvirex.ui.activity.ClassDetailsActivity;

class MicroOneItemClickListener implements MicroAdapter.MicroClickListener {
    final MicroOneFragment fragment;

    MicroOneItemClickListener(MicroOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps at or beyond the end of moreVideos are ignored; for example, position 5 with five
        // videos returns here.
        if (position >= fragment.moreVideos.size()) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), ClassDetailsActivity.class);
        intent.putExtra("courseId", fragment.moreVideos.get(position).getId());
        LwgkApplication.courseId = fragment.moreVideos.get(position).getId();
        LwgkApplication.courseType = 1;
        fragment.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
