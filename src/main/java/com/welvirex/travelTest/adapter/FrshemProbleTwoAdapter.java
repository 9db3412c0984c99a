/*
 * Shows the second level of the tree. Each holder owns a FrshemProbleThreeAdapter built on the
 * holder's own list. A tagged row expands by having loadChildren refill that list, notify the
 * adapter and set a slide-in animation. Untagged rows hide the nested list. Binding also sets the
 * text, the selection state and an unable_expanded drawable for rows without children. Clicks go
 * to ChildToggleClickListener with the adapter, bean, holder, child list and position. The last
 * row, when collapsed, hides its middle image and flags its own final child, and
 * FrshemProbleThreeAdapter reads that flag.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.welvirex.travelTest.been.FreshenAnswerBeen;

import java.util.ArrayList;
import java.util.List;

public class FrshemProbleTwoAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference; FrshemProbleOneAdapter fills it through loadChildren
     * and then notifies this adapter.
     */
    List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX> items;
    Context context;

    public FrshemProbleTwoAdapter(Context context, List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.examination_frshem, parent, false);
        return new TwoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TwoViewHolder viewHolder = (TwoViewHolder) holder;
        String correctLevel = items.get(position).getCorrectLevel();
        // The "" prefix turns each value into a String before setText, so a null value shows as
        // the text "null".
        viewHolder.title.setText("" + items.get(position).getName());
        viewHolder.right.setText("" + correctLevel);
        viewHolder.problems.setText("" + items.get(position).getTotal());
        viewHolder.answerRight.setText("" + items.get(position).getCorrect());
        viewHolder.time.setText(items.get(position).getTime() + "s");
        List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX> children = items.get(position).getChildren();
        final FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX xx = items.get(position);
        // When children is null, the selection, drawable and enabled state are left as the
        // recycled holder had them.
        if (children != null) {
            if (!xx.isTag()){
                viewHolder.selectImage.setSelected(true);
            }else {
                viewHolder.selectImage.setSelected(false);
            }
            // An empty list swaps in the unable_expanded drawable and disables the row. A
            // non-empty list restores the captured default drawable and enables the row again, so
            // recycled holders do not keep the disabled look.
            if (children.size() == 0) {
                viewHolder.selectImage.setImageDrawable(context.getResources().getDrawable(R.drawable.unable_expanded));
                viewHolder.allLayout.setEnabled(false);
            } else {
                viewHolder.selectImage.setImageDrawable(viewHolder.expandDrawable);
                viewHolder.allLayout.setEnabled(true);
            }
        }
        // Expansion goes through loadChildren with the holder's own adapter and list, so the
        // nested RecyclerView keeps one adapter for the holder's whole life.
        if (xx.isTag()) {
            loadChildren(position, viewHolder.childRecycler, viewHolder.childAdapter, viewHolder.childList);
            viewHolder.childRecycler.setVisibility(View.VISIBLE);
        } else
            viewHolder.childRecycler.setVisibility(View.GONE);
        //展开布局
        viewHolder.allLayout.setOnClickListener(new ChildToggleClickListener(this,xx,viewHolder,children,position));

        //判断中点图片是否显示
        viewHolder.middleImage.setVisibility(View.VISIBLE);
        // Unlike the next level, this check needs no flag from the parent. Any collapsed last row
        // qualifies, for example position 1 of 2 items with isTag false.
        if (items.size() - 1 == position && !xx.isTag()) {
            viewHolder.middleImage.setVisibility(View.INVISIBLE);
            List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX> children1 = items.get(position).getChildren();
            // Flagging the final child makes FrshemProbleThreeAdapter hide the middle image on
            // that child's row, when it is also collapsed.
            if (children1 != null && children1.size() != 0)
                children1.get(children1.size() - 1).setLastItems(true);

        }
    }

    /**
     * Owns the nested list, its adapter and the default drawable for one row, all set once in the
     * constructor.
     */
    class TwoViewHolder extends RecyclerView.ViewHolder {
        FrshemProbleThreeAdapter childAdapter;
        RecyclerView childRecycler;
        LinearLayout allLayout;
        ImageView selectImage;
        Drawable expandDrawable;
        ImageView middleImage;
        TextView title;
        List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX> childList;
        PieChart chart;
        TextView right;
        TextView problems;
        TextView answerRight;
        TextView time;

        public TwoViewHolder(@NonNull View view) {
            super(view);
            childRecycler = (RecyclerView) view.findViewById(R.id.refresh_recycle);
            middleImage = (ImageView) view.findViewById(R.id.middle_iamge);
            childRecycler.setLayoutManager(new LinearLayoutManager(context));
            allLayout = (LinearLayout) view.findViewById(R.id.refresh_all);
            selectImage = (ImageView) view.findViewById(R.id.refresh_select_image);
            // This is captured before any bind replaces the image, so it can be put back after
            // unable_expanded.
            expandDrawable = selectImage.getDrawable();
            title = (TextView) view.findViewById(R.id.refresh_two_title);
            chart = (PieChart) view.findViewById(R.id.refresh_two_piechart);
            right = (TextView) view.findViewById(R.id.refresh_two_right);
            problems = (TextView) view.findViewById(R.id.refresh_two_problems);
            answerRight = (TextView) view.findViewById(R.id.refresh_two_answer_right);
            time = (TextView) view.findViewById(R.id.refresh_two_time);
            // FrshemProbleThreeAdapter keeps this instance, so loadChildren must change it in
            // place.
            childList = new ArrayList<>();
            childAdapter = new FrshemProbleThreeAdapter(context, childList);
            childRecycler.setAdapter(childAdapter);
            // A new holder starts collapsed with selectImage selected, which matches a bind with
            // isTag false.
            childRecycler.setVisibility(View.GONE);
            selectImage.setSelected(true);

        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so items must be non-null.
        return items.size();
    }

    /**
     * Replaces the contents of list with the children of items[position], writes the count to
     * standard output, notifies adapter if it is non-null, and sets the layout animation. With a
     * null child list it does nothing, so list keeps its previous contents.
     */
    public void loadChildren(int position, RecyclerView view, FrshemProbleThreeAdapter adapter, List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX> list) {
        List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX> children = items.get(position).getChildren();
        if (children != null) {
            System.out.println("数据的长度是" + children.size());
            if (list.size() != 0)
                list.clear();
            // The list is filled before the notify so that the nested adapter reads the new
            // entries.
            list.addAll(children);
            if (adapter != null)
                adapter.notifyDataSetChanged();
            playAnimation(view);
        }

    }

    /**
     * 展开动画
     */
    private void playAnimation(RecyclerView childRecycler) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.left);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL); //设置列表的显示顺序，这里是按照顺序显示的
        controller.setDelay(0.2f); //设置控件显示间的时间间隔
        childRecycler.setLayoutAnimation(controller);
    }
}
