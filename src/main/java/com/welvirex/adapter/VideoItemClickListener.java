/*
 * Handles a tap on a video row's play icon: it calls setSeclect(true) on every entry and
 * setSeclect(false) on the tapped one, so only the tapped entry is left false. It then redraws the
 * list and, if a play listener is set, passes it the row's player view and the entry's data.
 */
package com.welvirex.adapter;

import android.view.View;

class VideoItemClickListener implements View.OnClickListener {
    final MoreVideoListAdapter adapter;
    final int position;
    final MoreVideoListAdapter.VideoViewHolder holder;

    VideoItemClickListener(MoreVideoListAdapter adapter, int position, MoreVideoListAdapter.VideoViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = viewHolder;
    }

    public void onClick(View view) {
        for (int i = 0; i < adapter.videos.size(); i++) {
            adapter.videos.get(i).setSeclect(true);
        }
        adapter.videos.get(position).setSeclect(false);
        adapter.notifyDataSetChanged();
        if (adapter.playListener != null) {
            // Concatenating with "" turns a null name into the text "null" rather than passing
            // null on.
            adapter.playListener.onPlay(holder.player, "" + adapter.videos.get(position).getName(), position, Long.valueOf(adapter.videos.get(position).getVid()), adapter.videos.get(position).getToken(), adapter.videos.get(position).getId());
        }
    }
}
