/*
 * Renders the middle level of the course outline inside an open CourseNodes row, one row per
 * NodesInfo with its title. Its own static selectedPosition and expanded fields choose which
 * single row shows its lessons, and NodesInfoClickListener toggles them. An open row gets a new
 * NodesDetailsAdapter on each bind. The static fields are shared by every instance, including
 * those CourseNodesAdapter creates on each rebind. The open middle row is therefore kept by
 * position, whichever top-level row is open.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.NodesDetails;
import com.welvirex.bean.NodesInfo;
import com.welvirex.view.MyListView;

import java.util.List;

public class NodesInfoAdapter extends BaseAdapter {
    Context context;
    List<NodesInfo> nodes;
    /**
     * Holds the holder of the row bound most recently; NodesInfoClickListener changes its arrow
     * image.
     */
    NodesInfoViewHolder holder;

    public NodesInfoAdapter(Context context, List<NodesInfo> arrayList) {
        this.context = context;
        this.nodes = arrayList;
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public Object getItem(int i) {
        return nodes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The value -1 matches no position, so no row starts open.
     */
    public static int selectedPosition = -1;
    public static boolean expanded;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        if (null == convertView) {
            view = LayoutInflater.from(context).inflate(R.layout.mulu_two_adapter_item, null);
            holder = new NodesInfoViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NodesInfoViewHolder) view.getTag();
        }
        NodesInfo nodesInfo = nodes.get(position);

        List<NodesDetails> lists = nodesInfo.getChildren();
        // An expanded row with no lessons changes no visibility, so its child list and arrow stay
        // as the recycled view had them.
        if (selectedPosition == position && expanded) {

            if (null != lists && lists.size() > 0) {
                NodesDetailsAdapter nodesDetailsAdapter = new NodesDetailsAdapter(context, lists);
                holder.childList.setAdapter(nodesDetailsAdapter);
                holder.childList.setVisibility(View.VISIBLE);
                holder.arrowView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.arrowView.setVisibility(View.GONE);
            holder.childList.setVisibility(View.GONE);
        }
        holder.titleView.setText(nodesInfo.getText());
        // Each bind gives the row a listener that holds its current position.
        view.setOnClickListener(new NodesInfoClickListener(this,position));
        return view;
    }


    class NodesInfoViewHolder {
        TextView titleView;
        ImageView arrowView;
        RelativeLayout container;
        MyListView childList;

        public NodesInfoViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.name_view);
            arrowView = (ImageView) view.findViewById(R.id.image);
            container = (RelativeLayout) view.findViewById(R.id.layout);
            childList = (MyListView) view.findViewById(R.id.listview);
        }
    }
}
