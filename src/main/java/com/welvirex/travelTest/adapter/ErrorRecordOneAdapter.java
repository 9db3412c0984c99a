/*
 * Shows the top level of the error-record tree. Each row has a name, a total with "道", an expand
 * icon and a nested list of children shown through ErrorRecordTwoAdapter. Open/closed state is
 * read from the bean's isOpen(), not kept in the holder, so it survives view recycling. Binding
 * copies the bean's children into the holder's own childList and shows the nested list only when
 * the bean is open. The expand listener receives the adapter, bean, holder, children and position,
 * and can call expandChildren to refill and animate the nested list.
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

public class ErrorRecordOneAdapter extends RecyclerView.Adapter {

    Context context;
    List<ErorrRecodeBeen.DataBean> dataList;
    private LayoutInflater inflater;
    String title;

    public ErrorRecordOneAdapter(List<ErorrRecodeBeen.DataBean> dataList, Context context, String title) {
        this.dataList = dataList;
        this.context = context;
        this.title = title;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.erorrrecode_item, parent, false);
        return new ErrorRecordOneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.currentPosition = position;
        ErrorRecordOneViewHolder viewHolder = (ErrorRecordOneViewHolder) holder;
        viewHolder.titleText.setText(dataList.get(position).getName() + "");
        viewHolder.problemCountText.setText(dataList.get(position).getTotal() + "道");
        List<ErorrRecodeBeen.DataBean.ChildrenBeanXX> children1 = dataList.get(position).getChildren();
        ErorrRecodeBeen.DataBean bean = dataList.get(position);
        // With a null children list, the icon's selected and enabled states are left as the
        // recycled view had them.
        if (children1 != null) {
            // The selected icon state marks a closed row and unselected marks an open one.
            if (!bean.isOpen()) {
                viewHolder.selectImage.setSelected(true);
            } else {
                viewHolder.selectImage.setSelected(false);
            }
            // No children means nothing to expand: the icon is disabled and unselected whatever
            // isOpen says.
            if (children1.size() == 0) {
                viewHolder.selectImage.setSelected(false);
                viewHolder.selectImage.setEnabled(false);
            } else {
                viewHolder.selectImage.setEnabled(true);
            }
        }
        viewHolder.selectImage.setOnClickListener(new ErrorRecordOneExpandListener(this,bean,viewHolder,children1,position));
        // The final visibility is decided further down by isOpen.
        viewHolder.childRecyclerView.setVisibility(View.VISIBLE);
        viewHolder.itemBody.setOnClickListener(new ErrorRecordOneClickListener(this,position));
        // Cleared first because a recycled holder still holds the previous row's children.
        viewHolder.childList.clear();
        List<ErorrRecodeBeen.DataBean.ChildrenBeanXX> value = dataList.get(position).getChildren();
        if (value != null) {
            viewHolder.childList.addAll(value);
        }
        // The nested adapter wraps childList itself, so it only needs a notify, not a new adapter.
        viewHolder.childAdapter.notifyDataSetChanged();
        if (!bean.isOpen()) {
            viewHolder.childRecyclerView.setVisibility(View.GONE);
        } else {
            viewHolder.childRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    private int currentPosition;
    class ErrorRecordOneViewHolder extends RecyclerView.ViewHolder {
        ImageView selectImage;
        LinearLayout itemBody;
        TextView titleText;
        TextView problemCountText;
        RecyclerView childRecyclerView;
        List<ErorrRecodeBeen.DataBean.ChildrenBeanXX> childList;
        ErrorRecordTwoAdapter childAdapter;
        boolean expanded=false;
        public ErrorRecordOneViewHolder(View itemView) {
            super(itemView);
            selectImage = itemView.findViewById(R.id.select_image);
            itemBody = itemView.findViewById(R.id.items_body);
            titleText = itemView.findViewById(R.id.error_title);
            problemCountText = itemView.findViewById(R.id.error_problem_size);
            childRecyclerView = itemView.findViewById(R.id.recycleview);
            childRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            childList = new ArrayList<>();
            // Passes title down to the next level, which hands it on to its own children.
            childAdapter = new ErrorRecordTwoAdapter(context, childList, title);
            childRecyclerView.setAdapter(childAdapter);
            // Hidden until a bind finds the bean open.
            childRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Refills the given childList with the current children of row position and tells the nested
     * adapter. It then installs a layout animation on the nested list. A null children list
     * changes nothing, and a null adapter skips only the notify.
     */
    final void expandChildren(int position, RecyclerView recyclerView, ErrorRecordTwoAdapter adapter, List<ErorrRecodeBeen.DataBean.ChildrenBeanXX> childList) {
        List<ErorrRecodeBeen.DataBean.ChildrenBeanXX> newList = dataList.get(position).getChildren();
        if (newList != null) {
            // Clearing only when non-empty gives the same result as always clearing.
            if (childList.size() != 0) {
                childList.clear();
            }
            childList.addAll(newList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            runLayoutAnimation(recyclerView);
        }
    }

    private void runLayoutAnimation(RecyclerView recyclerView) {
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.left);
        final LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // The delay is a fraction of the animation's duration between children starting; for a
        // 300ms animation, each row starts 60ms after the previous one.
        controller.setDelay(0.2f);
        recyclerView.setLayoutAnimation(controller);
    }
}
