/*
 * RecyclerView adapter for the second level of a simulation report. Each row shows a category's
 * name, correct level, total, correct count and time, plus an optional nested list of its
 * third-level children. Every view holder owns its own child list and
 * SimulationReprotThreeAdapter, and the item's tag flag decides whether bind refills them through
 * loadChildren and shows the nested list. Taps on a row's allLayout go to TwoExpandListener, which
 * receives this adapter, the item, the holder and the position.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

import com.github.mikephil.charting.charts.PieChart;
import com.welvirex.R;
import com.welvirex.travelTest.been.SimulationReprotBeen;

import java.util.ArrayList;
import java.util.List;

public class SimulationReprotTwoAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so changes made by the caller appear after a notify call.
     */
    private List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX> items;
    private Context context;
    private LayoutInflater inflater;
    public SimulationReprotTwoAdapter(Context context, List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters and the view is not attached, because
        // RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.examination_frshem, parent, false);
        ReprotViewHolder holder = new ReprotViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ReprotViewHolder reprotViewHolder = (ReprotViewHolder) holder;
        String correctLevel = items.get(position).getCorrectLevel();

        // Concatenating with "" turns numbers into text, and a null value shows as "null".
        reprotViewHolder.titleText.setText("" + items.get(position).getName());
        reprotViewHolder.rightText.setText(""+correctLevel);
        reprotViewHolder.problemsText.setText("" + items.get(position).getTotal());
        reprotViewHolder.answerRightText.setText("" + items.get(position).getCorrect());
        // The time value is shown with an "s" suffix; for example, 42 displays as 42s.
        reprotViewHolder.timeText.setText(items.get(position).getTime()+"s");

        //三级目录的集合
        final List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX> children = items.get(position).getChildren();
        final SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX item = items.get(position);
        // With a non-null child list, the selection image is selected while the row is collapsed,
        // and a row with zero children has allLayout disabled.
        if (children!=null){
            if (!item.isTag()){
                reprotViewHolder.selectImage.setSelected(true);
            }else {
                reprotViewHolder.selectImage.setSelected(false);
            }

            if (children.size() == 0) {
                reprotViewHolder.allLayout.setEnabled(false);
            } else {
                reprotViewHolder.allLayout.setEnabled(true);
            }

        }

        // When expanded, the nested list and the connector image become visible only if there are
        // children, but loadChildren refills the holder's list either way.
        if (item.isTag()) {
            reprotViewHolder.selectImage.setSelected(false);
            if (children!=null&&children.size()!=0) {
                reprotViewHolder.recyclerView.setVisibility(View.VISIBLE);
                reprotViewHolder.middleImage.setVisibility(View.VISIBLE);
            }
            loadChildren(position, reprotViewHolder.recyclerView, reprotViewHolder.childAdapter, reprotViewHolder.childItems);
        } else {
            reprotViewHolder.selectImage.setSelected(true);
            item.setTag(false);
            if ((items.size() - 1) == position) {

                reprotViewHolder.middleImage.setVisibility(View.INVISIBLE);
            }

            // Collapsed rows always hide the nested list, because a recycled holder may still be
            // showing a previous item's children.
            reprotViewHolder.recyclerView.setVisibility(View.GONE);
        }

        // A new listener is made on every bind so that it carries this row's item, holder and
        // position.
        reprotViewHolder.allLayout.setOnClickListener(new TwoExpandListener(this,item,reprotViewHolder,position));

        // Every bind resets the connector to visible so a recycled holder does not keep it hidden;
        // only the last-row check below hides it again.
        reprotViewHolder.middleImage.setVisibility(View.VISIBLE);

        // For the last row while collapsed (for example, position 3 of 4 items), the connector
        // becomes INVISIBLE and keeps its space, and the final child is marked with
        // setLastItems(true).
        if ((items.size() - 1) == position) {
            if (!item.isTag()) {
                reprotViewHolder.middleImage.setVisibility(View.INVISIBLE);
                List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX> child = items.get(position).getChildren();
                if (child != null && child.size() != 0) {
                    child.get(child.size() - 1).setLastItems(true);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * Builds its child list and SimulationReprotThreeAdapter once, in the constructor; later binds
     * reuse both through loadChildren instead of creating new adapters.
     */
    class ReprotViewHolder extends RecyclerView.ViewHolder {

         RecyclerView recyclerView;
         ImageView middleImage;

         LinearLayout allLayout;
         ImageView selectImage;
         TextView titleText;
         PieChart pieChart;
         TextView rightText;
         TextView problemsText;
         TextView answerRightText;
         TextView timeText;
         SimulationReprotThreeAdapter childAdapter;
         List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX> childItems;

        public ReprotViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.refresh_recycle);
            middleImage = itemView.findViewById(R.id.middle_iamge);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            allLayout = itemView.findViewById(R.id.refresh_all);
            selectImage = itemView.findViewById(R.id.refresh_select_image);
            titleText = itemView.findViewById(R.id.refresh_two_title);
            pieChart = itemView.findViewById(R.id.refresh_two_piechart);
            rightText = itemView.findViewById(R.id.refresh_two_right);
            problemsText = itemView.findViewById(R.id.refresh_two_problems);
            answerRightText = itemView.findViewById(R.id.refresh_two_answer_right);
            timeText = itemView.findViewById(R.id.refresh_two_time);

            childItems = new ArrayList<>();
            childAdapter = new SimulationReprotThreeAdapter(context, childItems);
            recyclerView.setAdapter(childAdapter);
            // The holder starts collapsed with the selection image selected, which matches the
            // collapsed state set in onBindViewHolder.
            recyclerView.setVisibility(View.GONE);
            selectImage.setSelected(true);
        }
    }




    /**
     * Replaces the contents of childItems with the children of items[pos], leaving it empty if
     * they are null, then notifies the nested adapter and sets a layout animation. childItems must
     * be the same list the adapter was built with, or the adapter will not see the new rows.
     */
    public void loadChildren(int pos,
                                   RecyclerView recyclerView,
                                   SimulationReprotThreeAdapter adapter,
                                   List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX> childItems) {
        if (childItems.size() != 0) {
            childItems.clear();
        }
        List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX> children = items.get(pos).getChildren();
        if (children != null) {
            childItems.addAll(children);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        runLayoutAnimation(recyclerView);
    }

    /**
     * Gives the nested list a layout animation built from R.anim.left, applied to its rows in
     * normal order. Each row starts 0.2 of the animation's duration after the previous one.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.left);
        final LayoutAnimationController controller = new LayoutAnimationController(animation);

        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        controller.setDelay(0.2f);

        recyclerView.setLayoutAnimation(controller);

    }

}
