/*
 * Toggles one AnasycInfoAdapter row open or closed when its title bar is tapped. Text entries
 * (type "0") show or hide the content text, and other entries show or hide the video area. The
 * arrow switches to shouqi when the area is hidden and to xiala when it is shown.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.been.ShenlunAnasycSelfInfo;

class AnasycTitleClickListener implements View.OnClickListener {
    final AnasycInfoAdapter adapter;
    final int position;
    final AnasycInfoAdapter.ViewHolder holder;

    AnasycTitleClickListener(AnasycInfoAdapter adapter, int position, AnasycInfoAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The item is read from the adapter's list at click time, using the position captured at
        // bind time, while the views come from that bind's holder.
        if (this.adapter.items.get(this.position).getType().equals("0")) {
            if (this.holder.contentText.getVisibility() == View.VISIBLE) {
                this.holder.contentText.setVisibility(View.GONE);
                this.holder.arrowIcon.setImageResource(R.drawable.shouqi);
                return;
            }
            this.holder.contentText.setVisibility(View.VISIBLE);
            this.holder.arrowIcon.setImageResource(R.drawable.xiala);
        } else if (this.holder.videoRela.getVisibility() == View.VISIBLE) {
            this.holder.videoRela.setVisibility(View.GONE);
            this.holder.arrowIcon.setImageResource(R.drawable.shouqi);
        } else {
            this.holder.videoRela.setVisibility(View.VISIBLE);
            this.holder.arrowIcon.setImageResource(R.drawable.xiala);
        }
    }
}
