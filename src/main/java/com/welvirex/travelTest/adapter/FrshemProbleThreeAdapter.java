/*
 * Shows the third level of the tree. Each holder owns one FrshemProbleFourAdapter built on the
 * holder's own list, so expanding refills that list instead of creating new adapters. A bind sets
 * the text, then the selection and drawable state, then shows or hides the nested list according
 * to isTag, and finally attaches FreshenProblemThreeClickListener with the holder and the child
 * list. When the last row is flagged as last by FrshemProbleTwoAdapter and is collapsed, it hides
 * its middle image and flags its own last child. FrshemProbleFourAdapter uses that flag to hide
 * the image on that child's row.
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

public class FrshemProbleThreeAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference; FrshemProbleTwoAdapter refills it and notifies this
     * adapter.
     */
    List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX> items;
    Context context;

    public FrshemProbleThreeAdapter(Context context, List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.examination_frshem_three, parent, false);
        return new ThreeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ThreeViewHolder viewHolder = (ThreeViewHolder) holder;
        String correctLevel = items.get(position).getCorrectLevel();
        // The "" prefix turns each value into a String before setText, so a null value shows as
        // the text "null".
        viewHolder.title.setText("" + items.get(position).getName());
        viewHolder.right.setText("" + correctLevel);
        viewHolder.problems.setText("" + items.get(position).getTotal());
        viewHolder.answerRight.setText("" + items.get(position).getCorrect());
        viewHolder.time.setText(items.get(position).getTime() + "s");
        // When this list is null, the drawable and the enabled state keep whatever the recycled
        // holder had, and the row stays collapsed.
        final List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> childList = items.get(position).getChildren();
        final FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX bean = items.get(position);
        // Selection mirrors isTag() as on the other levels. An empty child list swaps in the
        // unable_expanded drawable and disables the row. The else branch re-enables the row and
        // restores its drawable, because holders are recycled.
        if (childList != null) {
            if (!bean.isTag()){
                viewHolder.selectImage.setSelected(true);
            }else {
                viewHolder.selectImage.setSelected(false);
            }
            if (childList.size() == 0) {
                viewHolder.selectImage.setImageDrawable(context.getResources().getDrawable(R.drawable.unable_expanded));
                viewHolder.allLayout.setEnabled(false);
            } else {
                viewHolder.selectImage.setImageDrawable(viewHolder.expandDrawable);
                viewHolder.allLayout.setEnabled(true);
            }
        }
        // The children are copied into the holder's own list, which is the list its
        // FrshemProbleFourAdapter holds, and the adapter is notified only after the copy.
        if (childList != null && bean.isTag()) {
            viewHolder.childList.clear();
            viewHolder.childList.addAll(childList);
            viewHolder.childAdapter.notifyDataSetChanged();
            viewHolder.childRecycler.setVisibility(View.VISIBLE);
        } else {
            viewHolder.childRecycler.setVisibility(View.GONE);
        }
        //展开布局
        viewHolder.allLayout.setOnClickListener(new FreshenProblemThreeClickListener(this,bean,viewHolder,childList,position));

        //判断中点图片是否显示
        viewHolder.middleImage.setVisibility(View.VISIBLE);
        // For example, with 4 items at position 3 flagged as last and not tagged, the image is
        // hidden and the last grandchild gets flagged. A tagged last row keeps the image visible,
        // because its children are shown below it.
        if (items.size() - 1 == position && items.get(position).getisLastItems()) {
            if (!bean.isTag()) {
                viewHolder.middleImage.setVisibility(View.INVISIBLE);
                // Only the final grandchild is flagged, so FrshemProbleFourAdapter hides its
                // middle image only on its own last row.
                List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> children1 = items.get(position).getChildren();
                if (children1 != null && children1.size() != 0)
                    children1.get(children1.size() - 1).setLastItmes(true);
            }

        }


    }

    @Override
    public int getItemCount() {
        // There is no null check here, so items must be non-null.
        return items.size();
    }

    /**
     * Replaces the contents of list with the children of items[position], writes their count to
     * standard output, notifies adapter if it is non-null, and sets the layout animation on view.
     * It does nothing when the bean has no child list.
     */
    public void loadChildren(int position, RecyclerView view, FrshemProbleFourAdapter adapter, List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> list) {
        List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> children = items.get(position).getChildren();
        if (children != null) {
            System.out.println("数据的长度是" + children.size());
            if (list.size() != 0)
                list.clear();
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

    /**
     * Owns the nested list, its adapter and the default expand drawable for one row.
     */
    class ThreeViewHolder extends RecyclerView.ViewHolder {

        RecyclerView childRecycler;
        ImageView middleImage;
        LinearLayout allLayout;
        TextView title;
        PieChart chart;
        TextView right;
        TextView problems;
        TextView answerRight;
        TextView time;
        FrshemProbleFourAdapter childAdapter;
        List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> childList;
        ImageView selectImage;
        Drawable expandDrawable;

        public ThreeViewHolder(@NonNull View view) {
            super(view);
            childRecycler = (RecyclerView) view.findViewById(R.id.refresh_recycle);
            middleImage = (ImageView) view.findViewById(R.id.middle_iamge);
            childRecycler.setLayoutManager(new LinearLayoutManager(context));
            selectImage = (ImageView) view.findViewById(R.id.refresh_select_image);
            // This must be read before any bind calls setImageDrawable, because it is the only
            // copy of the layout's original image and is used to restore it after unable_expanded.
            expandDrawable = selectImage.getDrawable();
            allLayout = (LinearLayout) view.findViewById(R.id.refresh_all);
            title = (TextView) view.findViewById(R.id.refresh_two_title);
            chart = (PieChart) view.findViewById(R.id.refresh_two_piechart);
            right = (TextView) view.findViewById(R.id.refresh_two_right);
            problems = (TextView) view.findViewById(R.id.refresh_two_problems);
            answerRight = (TextView) view.findViewById(R.id.refresh_two_answer_right);
            time = (TextView) view.findViewById(R.id.refresh_two_time);
            // The adapter keeps this exact list instance, so later updates must change it in place
            // and never replace it.
            childList = new ArrayList<>();
            childAdapter = new FrshemProbleFourAdapter(context, childList);
            childRecycler.setAdapter(childAdapter);
            childRecycler.setVisibility(View.GONE);
            // A new holder starts collapsed with selectImage selected, which matches a bind with
            // isTag false.
            selectImage.setSelected(true);
        }
    }
}
