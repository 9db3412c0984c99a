/*
 * Renders the top level of a course outline in a ListView, one row per CourseNodes with its title.
 * The static selectedPosition and expanded fields choose at most one open row, and
 * CourseNodesClickListener toggles them. An open row gets a new NodesInfoAdapter for its children
 * on every bind. Because this state is static, every instance shares it and it outlives each
 * adapter. A new outline therefore starts from whatever row was last selected unless the fields
 * are reset.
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
import com.welvirex.bean.CourseNodes;
import com.welvirex.bean.LiveDetailsModel;
import com.welvirex.bean.NodesInfo;
import com.welvirex.view.MyListView;

import java.util.List;

public class CourseNodesAdapter extends BaseAdapter {

    Context context;
    List<CourseNodes> nodes;
    /**
     * The value -1 matches no position, so no row is open at first.
     */
    public static int selectedPosition = -1;
    public static boolean expanded;
    private ChildClickListener listener;
    /**
     * Holds the holder of the row bound most recently; CourseNodesClickListener falls back to its
     * arrow view.
     */
    NodeViewHolder holder;

    public CourseNodesAdapter(Context context, List<CourseNodes> nodes) {
        this.context = context;
        this.nodes = nodes;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup group) {

        View view;
        if (null == convertView) {
            view = LayoutInflater.from(context).inflate(R.layout.mulu_one_adapter_item, null);
            holder = new NodeViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NodeViewHolder) view.getTag();
        }
        CourseNodes node = nodes.get(position);
        holder.titleView.setText(node.getText());
        List<NodesInfo> arrayList = node.getNodes();
        // A row opens only when it is the selected row and expanded is true. Every other row, and
        // an open row with no children, gets both its child list and arrow hidden, which also
        // clears what a recycled view showed before.
        if (selectedPosition == position && expanded) {

            if (null != arrayList && arrayList.size() > 0) {
                NodesInfoAdapter adapter = new NodesInfoAdapter(context, arrayList);
                holder.childList.setAdapter(adapter);
                holder.childList.setVisibility(View.VISIBLE);
                holder.arrowView.setVisibility(View.VISIBLE);
            } else {
                holder.childList.setVisibility(View.GONE);
                holder.arrowView.setVisibility(View.GONE);
            }

        } else {
            holder.childList.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.GONE);
        }
        // A new listener on each bind captures this row's position, because a recycled view may
        // now be showing a different row.
        view.setOnClickListener(new CourseNodesClickListener(this, position));


        return view;
    }


    class NodeViewHolder {
        TextView titleView;
        ImageView arrowView;
        RelativeLayout container;
        MyListView childList;

        public NodeViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.name_view);
            arrowView = (ImageView) view.findViewById(R.id.image);
            container = (RelativeLayout) view.findViewById(R.id.layout);
            childList = (MyListView) view.findViewById(R.id.listview);
        }
    }

    public interface ChildClickListener {
        void onChildClick(View view, int position, LiveDetailsModel.DataBean.NodesBeanX.NodesBean.ChildrenBean children);
    }

    public void setChildClickListener(ChildClickListener listener) {
        this.listener = listener;
    }
}
