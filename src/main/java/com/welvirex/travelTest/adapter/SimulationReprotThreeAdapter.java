/*
 * Shows the third level of the report tree, where each row shows stats and can expand into its own
 * list of fourth-level items drawn by SimulationReprotFourAdapter. Each holder builds its nested
 * list and adapter once and keeps them, and loadChildren refills that list in place whenever a row
 * whose tag flag is set is bound. A collapsed last row that is flagged as last also marks its own
 * last fourth-level child as last. That is the flag SimulationReprotFourAdapter reads to hide its
 * vertical line.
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
import com.welvirex.travelTest.been.SimulationReprotBeen;

import java.util.ArrayList;
import java.util.List;

//题目详情 --- 第三分类列表详情
public class SimulationReprotThreeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stored by reference, not copied, and rows are read from the caller's list on each bind.
     */
    private List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX> items;
    private LayoutInflater inflater;

    public SimulationReprotThreeAdapter(Context context, List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        ThreeViewHolder holder = null;
        // Inflated with attachToRoot false so that the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.examination_frshem_three, viewGroup, false);
        holder = new ThreeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        ThreeViewHolder threeViewHolder = (ThreeViewHolder) holder;
        // Prepending "" turns any getter result into text; a null value prints as "null".
        String star = items.get(i).getCorrectLevel();
        threeViewHolder.titleText.setText("" + items.get(i).getName());
        threeViewHolder.rightText.setText("" + star);
        threeViewHolder.problemsText.setText("" + items.get(i).getTotal());
        threeViewHolder.answerRightText.setText("" + items.get(i).getCorrect());
        threeViewHolder.timeText.setText(items.get(i).getTime() + "s");

        List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> children = items.get(i).getChildren();
        SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX childrenBeanXXX = items.get(i);
        if (children != null) {
            if (!childrenBeanXXX.isTag()) {
                threeViewHolder.selectImage.setSelected(true);
            } else {
                threeViewHolder.selectImage.setSelected(false);
            }
            // Empty children show the unable_expanded icon and disable clicks. The else branch
            // re-enables the row and restores the layout's icon because a recycled holder may
            // still be disabled. A null child
            // list leaves both untouched.
            if (children.size() == 0) {
                //如果没有4级分类,就禁用整个 onclick
                threeViewHolder.selectImage.setImageDrawable(context.getResources().getDrawable(R.drawable.unable_expanded));
                threeViewHolder.itemLayout.setEnabled(false);
            } else {
                threeViewHolder.selectImage.setImageDrawable(threeViewHolder.expandDrawable);
                threeViewHolder.itemLayout.setEnabled(true);
            }
        }
        // A set tag means expanded. The nested list and line are shown only when there are
        // children, but loadChildren runs even for an empty or null list, which leaves the
        // holder's list empty.
        if (childrenBeanXXX.isTag()) {
            //点击打开
            threeViewHolder.selectImage.setSelected(false);
            if (children != null && children.size() != 0) {
                threeViewHolder.childRecycler.setVisibility(View.VISIBLE);
                threeViewHolder.middleImage.setVisibility(View.VISIBLE);
            }
            this.loadChildren(i, threeViewHolder.childRecycler, threeViewHolder.childAdapter, threeViewHolder.childItems);

        } else {
            //点击关闭
            threeViewHolder.selectImage.setSelected(true);
            // Collapsing hides the nested list; the line visibility set here is replaced by the
            // reset below.
            if (items.size() - 1 == i) threeViewHolder.middleImage.setVisibility(View.INVISIBLE);
            threeViewHolder.childRecycler.setVisibility(View.GONE);

        }
        // A new listener on each bind, built with this row's bean and current position.
        threeViewHolder.itemLayout.setOnClickListener(new ThreeExpandListener(this, childrenBeanXXX, i));
        //中间的小竖线 隐藏显示
        threeViewHolder.middleImage.setVisibility(View.VISIBLE);
        // Hides the line only when all three hold: last position, the bean's isLastItems flag, and
        // collapsed. With 3 items, i = 2, isLastItems true and tag false hides it; the same row
        // expanded keeps it.
        if (items.size() - 1 == i && items.get(i).isLastItems() && !childrenBeanXXX.isTag()) {
            threeViewHolder.middleImage.setVisibility(View.INVISIBLE);
            //获得第四分类
            List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> children1 = items.get(i).getChildren();
            if (children1 != null && children1.size() != 0) {//最后一项比较特殊
                // Marks only the final fourth-level child. The flag stays on the bean, so when
                // this row is expanded later, SimulationReprotFourAdapter hides the line under
                // that last child.
                SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX childrenBeanXX = children1.get(children1.size() - 1);
                childrenBeanXX.setLastItmes(true);
            }

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Owns one fourth-level adapter and list per holder; they are reused across rebinds and only
     * refilled.
     */
    private class ThreeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        //题库类名
        TextView titleText;
        //题库饼状图
        PieChart pieChart;
        //正确率
        TextView rightText;
        //总题数
        TextView problemsText;
        //答对数
        TextView answerRightText;
        //耗时
        TextView timeText;
        //展开时的图标
        ImageView selectImage;
        Drawable expandDrawable;
        //4级分类
        SimulationReprotFourAdapter childAdapter;
        List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> childItems;
        //中间的小竖线
        ImageView middleImage;
        //4级菜单
        RecyclerView childRecycler;

        public ThreeViewHolder(@NonNull View itemView) {
            super(itemView);
            //四级菜单
            childRecycler = itemView.findViewById(R.id.refresh_recycle);
            //中间小竖线
            middleImage = itemView.findViewById(R.id.middle_iamge);
            //初始化四级菜单
            childRecycler.setLayoutManager(new LinearLayoutManager(context));
            //展开和收缩
            selectImage = itemView.findViewById(R.id.refresh_select_image);
            // Taken before any bind changes the icon, so it is the layout's own drawable.
            expandDrawable = selectImage.getDrawable();
            itemLayout = itemView.findViewById(R.id.refresh_all);
            //题型
            titleText = itemView.findViewById(R.id.refresh_two_title);
            //饼状图
            pieChart = itemView.findViewById(R.id.refresh_two_piechart);
            //正确率
            rightText = itemView.findViewById(R.id.refresh_two_right);
            //问题数目
            problemsText = itemView.findViewById(R.id.refresh_two_problems);
            //用户回答正确问题的个数
            answerRightText = itemView.findViewById(R.id.refresh_two_answer_right);
            //耗时
            timeText = itemView.findViewById(R.id.refresh_two_time);
            // The list is handed to the adapter by reference, so loadChildren can change it in
            // place and then notify.
            childItems = new ArrayList<>();
            childAdapter = new SimulationReprotFourAdapter(context, childItems);
            childRecycler.setAdapter(childAdapter);
            // New rows start collapsed; binding then applies the bean's tag.
            childRecycler.setVisibility(View.GONE);
            selectImage.setSelected(true);  //收缩状态
        }
    }

    //加载第四分类
    public void loadChildren(int position, RecyclerView recyclerView, SimulationReprotFourAdapter childAdapter, List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> childItems) {
        // Empties the holder's list and copies in the children at position; a null child list
        // leaves it empty. notifyDataSetChanged makes the nested adapter redraw from the list, and
        // the animation is set again for the refreshed rows.
        if (!(childItems.size() == 0)) childItems.clear();
        //第四分类
        List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> children = items.get(position).getChildren();
        if (children != null) {
            childItems.addAll(children);
        }
        if (childAdapter != null) childAdapter.notifyDataSetChanged();
        playEnterAnimation(recyclerView);
    }

    private void playEnterAnimation(RecyclerView recyclerView) {
        //使用LayoutAnimation实现子项进入动画效果
        Animation param_animation = AnimationUtils.loadAnimation(context, R.anim.left);
        LayoutAnimationController controller = new LayoutAnimationController(param_animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);//控制控件之间的动画顺序

        //延迟进入动画
        controller.setDelay(0.2f);
        // With a delay of 0.2, each child starts a fifth of the animation's duration after the
        // previous one, in index order.
        recyclerView.setLayoutAnimation(controller);
    }
}
