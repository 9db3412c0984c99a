/*
 * Lists the lessons at the deepest level of the course outline, with each lesson's title, start
 * date and a status label. The label and its background depend on getIsReplay: -1 or 1 shows
 * replay, 0 awaiting live, 3 live now and 2 transcoding. Tapping a row's container posts that
 * lesson through NodesDetailsClickListener.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.NodesDetails;

import java.util.List;

public class NodesDetailsAdapter extends BaseAdapter {

    Context context;
    List<NodesDetails> details;

    public NodesDetailsAdapter(Context context, List<NodesDetails> lists) {
        this.context = context;
        this.details = lists;
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public Object getItem(int i) {
        return details.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Holds the holder of the row bound most recently; each getView call overwrites it.
     */
    NodesDetailsViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        View view;
        if (null == convertView) {
            view = LayoutInflater.from(context).inflate(R.layout.mulu_three_adapter_item, null);
            holder = new NodesDetailsViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NodesDetailsViewHolder) view.getTag();
        }

        final NodesDetails nodesDetails = details.get(position);

        holder.titleView.setText(nodesDetails.getText());

        int isReplay = nodesDetails.getIsReplay();
        // Status values other than -1, 0, 1, 2 and 3 set nothing, so a recycled row keeps the
        // label and background of the row it showed before.
        if (nodesDetails.getIsReplay() == -1 || isReplay == 1) {
            holder.stateView.setText("回放");
            holder.stateView.setBackgroundResource(R.drawable.login_regist_button);
        } else if (nodesDetails.getIsReplay() == 0) {
            holder.stateView.setText("待直播");
            holder.stateView.setBackgroundResource(R.drawable.login_regist_button_unable);
        } else if (nodesDetails.getIsReplay() == 3) {
            holder.stateView.setText("直播中");
            holder.stateView.setBackgroundResource(R.drawable.login_regist_button);
        } else if (nodesDetails.getIsReplay() == 2) {
            holder.stateView.setText("转码中");
            holder.stateView.setBackgroundResource(R.drawable.login_regist_button_unable);
        }

        // A new listener on each bind ties the click to the lesson shown now, not to the lesson
        // the recycled view first held.
        holder.container.setOnClickListener(new NodesDetailsClickListener(this,nodesDetails));

        holder.dateView.setText(nodesDetails.getStartdate());


        return view;
    }


    /**
     * Caches the row's four child views so rebinding avoids repeated lookups.
     */
    class NodesDetailsViewHolder {
        TextView titleView, dateView, stateView;
        RelativeLayout container;

        public NodesDetailsViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.name_view);
            dateView = (TextView) view.findViewById(R.id.dataview);
            stateView = (TextView) view.findViewById(R.id.state_view);
            container = (RelativeLayout) view.findViewById(R.id.layout);
        }
    }

}
