/*
 * Shows the third level of the error-record tree. Each row has a name, a total with "道题", an
 * expand icon and a nested list of leaf entries shown through ErrorRecordFourAdapter. The open
 * state comes from the bean's isOpen(), so it survives recycling. Binding copies the bean's
 * children into the holder's childList, which the nested adapter wraps, and sets the nested list's
 * visibility from isOpen. The expand listener gets the adapter, bean, holder, children and
 * position, and can call expandChildren to refill and animate the nested list.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.travelTest.been.ErorrRecodeBeen;

import java.util.ArrayList;
import java.util.List;

public class ErrorRecordThreeAdapter  extends RecyclerView.Adapter {

    Context context;
    /**
     * These rows come from a parent row's children. The same title string passes through every
     * level to the leaf click listener.
     */
    List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX> items;
    private LayoutInflater inflater;
    String title;

    public ErrorRecordThreeAdapter(Context context, List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX> items,String title) {
        this.items = items;
        this.context = context;
        this.title = title;
        this.inflater = LayoutInflater.from(context);

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.erorr_three_item, parent, false);
        return new ErrorRecordThreeViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ErrorRecordThreeViewHolder viewHolder = (ErrorRecordThreeViewHolder) holder;
        List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> children3 = items.get(position).getChildren();
        viewHolder.titleText.setText(items.get(position).getName() + "");
        viewHolder.problemCountText.setText(items.get(position).getTotal() + "道题");
        ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX bean3 = items.get(position);

        // A null children list leaves the icon's selection, drawable and enabled state as the
        // recycled view had them.
        if (children3 != null) {
                // Selected marks a closed row and unselected an open one, as at the top level.
                if (!bean3.isOpen()) {
                    viewHolder.selectImage.setSelected(true);
                } else {
                    viewHolder.selectImage.setSelected(false);
                }
            // Unlike the top level, an empty list swaps in a different drawable and disables the
            // icon, but keeps the selected state chosen above.
            if (children3.size() == 0) {
                viewHolder.selectImage.setImageDrawable(context.getResources().getDrawable(R.drawable.unable_expanded));
                viewHolder.selectImage.setEnabled(false);
            } else {
                viewHolder.selectImage.setImageDrawable(context.getResources().getDrawable(R.drawable.problem_seclcet_three));
                viewHolder.selectImage.setEnabled(true);
            }
        }

        viewHolder.selectImage.setOnClickListener(new ErrorRecordThreeExpandListener(this,bean3,viewHolder,children3,position));
        viewHolder.itemBody.setOnClickListener(new ErrorRecordThreeClickListener(this,position));
        // Cleared first because a recycled holder still carries another row's leaves.
        viewHolder.childList.clear();
        List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> value = items.get(position).getChildren();
        if (value != null) {
            viewHolder.childList.addAll(value);
        }
        // childList is the very list ErrorRecordFourAdapter was built with, so a notify is enough
        // to show the new leaves.
        viewHolder.childAdapter.notifyDataSetChanged();
        // Visibility depends only on the bean's open flag, so a row whose children are empty can
        // still show an empty nested list if marked open.
        if (!bean3.isOpen()) {
            viewHolder.childRecyclerView.setVisibility(View.GONE);
        } else {
            viewHolder.childRecyclerView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ErrorRecordThreeViewHolder extends RecyclerView.ViewHolder {
        ImageView selectImage;
        LinearLayout itemBody;
        TextView titleText;
        TextView problemCountText;
        RecyclerView childRecyclerView;
        List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> childList;
        ErrorRecordFourAdapter childAdapter;

        public ErrorRecordThreeViewHolder(View itemView) {
            super(itemView);
            selectImage = itemView.findViewById(R.id.select_image);
            itemBody = itemView.findViewById(R.id.items_body);
            titleText = itemView.findViewById(R.id.error_title);
            problemCountText = itemView.findViewById(R.id.error_problem_size);
            childRecyclerView = itemView.findViewById(R.id.recycleview);
            childRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            childList = new ArrayList<>();
            // Each holder owns one child adapter and list for its whole life; binds only change
            // the list's contents.
            childAdapter = new ErrorRecordFourAdapter(context, childList,title);
            childRecyclerView.setAdapter(childAdapter);
            // Hidden until a bind finds the bean open.
            childRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces childList with the current children of row position, notifies the adapter and
     * installs a layout animation. A null children list changes nothing. Unlike the top level,
     * adapter must not be null here because it is notified without a check.
     */
    final void expandChildren(int position, RecyclerView recyclerView, ErrorRecordFourAdapter adapter, List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> childList) {
        List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> newList = items.get(position).getChildren();
        if (newList != null) {
            if (childList.size() != 0) {
                childList.clear();
            }
            childList.addAll(newList);
            adapter.notifyDataSetChanged();
            runLayoutAnimation(recyclerView);
        }

    }

    private void runLayoutAnimation(RecyclerView recyclerView) {
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.left);
        final LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // Each child starts 0.2 of the animation's duration after the previous one, for example
        // 60ms apart with a 300ms animation.
        controller.setDelay(0.2f);
        recyclerView.setLayoutAnimation(controller);
    }
}
