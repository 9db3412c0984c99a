/*
 * Shows the top level of the report in one of two modes fixed at construction. In full mode each
 * row shows its category's stats and can expand into a nested list of second-level items,
 * depending on the bean's tag flag. A set tag shows that list and fills it through loadChildren,
 * and a clear tag hides it. CatoryExpandListener is built from the adapter, the bean and the
 * position on every bind. In simple mode each row shows a name, total and score, and the first row
 * also carries a header with the time limit and total time given through setTitles.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.welvirex.R;
import com.welvirex.travelTest.been.SimulationReprotBeen;

import java.util.ArrayList;
import java.util.List;

//题库详情 --- 第一分类
public class SimulationReprotOneAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * childAdapter and childItems are shared by the whole adapter. Each expanded bind replaces
     * them with a new list and adapter for the row being bound, and loadChildren then fills that
     * list.
     */
    SimulationReprotTwoAdapter childAdapter;
    List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX> childItems;
    private List<SimulationReprotBeen.DataBean.CatorysBean> catorys;
    OneViewHolder holder;
    private LayoutInflater inflater;
    /**
     * Read only by the simple-mode header; setTitles changes them and rebinds every row.
     */
    private String limitMinutes = "", totalTimeText = "";
    /**
     * Fixed for the adapter's life. It picks both the row layout and which holder views exist, so
     * holder creation and binding always agree.
     */
    private boolean simpleMode;

    public SimulationReprotOneAdapter(Context context, List<SimulationReprotBeen.DataBean.CatorysBean> catorys, boolean simpleMode) {
        this.catorys = catorys;
        this.context = context;
        this.simpleMode = simpleMode;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return catorys == null ? 0 : catorys.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view;
        // Every row uses the same layout and the view type is ignored, because the mode, not the
        // row, picks the layout.
        if (simpleMode)
            view = inflater.inflate(R.layout.frshe_examin_slmk_item_adapter, parent, false);
        else
            view = inflater.inflate(R.layout.frshe_examin_item_adapter, parent, false);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        OneViewHolder oneViewHolder = (OneViewHolder) holder;
        String star = catorys.get(position).getCorrectLevel();
        if (!simpleMode) {
            //题型
            oneViewHolder.titleText.setText("" + catorys.get(position).getName());
            //正确率
            oneViewHolder.rightText.setText("" + star);
            //问题
            oneViewHolder.problemsText.setText("" + catorys.get(position).getTotal());
            //回答正确问题的个数
            oneViewHolder.answerRightText.setText("" + catorys.get(position).getCorrect());
            //耗时
            oneViewHolder.timeText.setText(catorys.get(position).getTime() + "s");

            List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX> children = catorys.get(position).getChildren();
            SimulationReprotBeen.DataBean.CatorysBean catorysBean = catorys.get(position);
            // With a null child list, the enabled state is left as the recycled view had it.
            if (children != null) {
                if (!catorysBean.isTag()) {
                    oneViewHolder.selectImage.setSelected(true);
                } else {
                    oneViewHolder.selectImage.setSelected(false);
                }

                // An empty child list disables the row so it cannot be clicked. A non-empty one
                // enables it again, which a recycled row that was disabled needs.
                if (children.size() == 0) {
                    //如果没有子分类,就禁用整个 onclick
                    oneViewHolder.itemLayout.setEnabled(false);
                    oneViewHolder.selectImage.setSelected(true);
                } else {
                    oneViewHolder.itemLayout.setEnabled(true);
                    oneViewHolder.itemLayout.setSelected(true);
                }
            }

            // This selected state replaces the one set above: an expanded row always shows the
            // unselected icon and a collapsed row the selected one.
            if (catorysBean.isTag()) {
                //点击展开
                oneViewHolder.selectImage.setSelected(false);
                // A fresh list and SimulationReprotTwoAdapter are made for each expanded bind and
                // set on this row's nested RecyclerView, so the row does not show another row's
                // items.
                if (children != null && children.size() != 0) {
                    oneViewHolder.childRecycler.setVisibility(View.VISIBLE);
                    //初始化二级菜单
                    childItems = new ArrayList<>();
                    childAdapter = new SimulationReprotTwoAdapter(context, childItems);
                    oneViewHolder.childRecycler.setAdapter(childAdapter);
                    oneViewHolder.middleImage.setVisibility(View.VISIBLE);
                }
                // Passes the adapter fields, which point at the objects just created when the row
                // has children.
                this.loadChildren(position, oneViewHolder.childRecycler, childAdapter, childItems);
            } else {
                //点击隐藏
                oneViewHolder.selectImage.setSelected(true);
                if (children != null) {
                    oneViewHolder.childRecycler.setVisibility(View.GONE);
                    oneViewHolder.middleImage.setVisibility(View.INVISIBLE);
                }
            }
            // A new listener on each bind, so it holds this row's bean and current position.
            oneViewHolder.itemLayout.setOnClickListener(new CatoryExpandListener(this, catorysBean, position));

        } else {
            SimulationReprotBeen.DataBean.CatorysBean bean = catorys.get(position);
            // Only position 0 shows the header block. Every other row hides it, which also resets
            // a recycled view that was once the first row.
            if (position == 0) {
                oneViewHolder.firstTitleLayout.setVisibility(View.VISIBLE);
            } else {
                oneViewHolder.firstTitleLayout.setVisibility(View.GONE);
            }
            // The header text inserts limitMinutes, so "45" puts 45 in the minutes slot.
            oneViewHolder.titleView.setText("规定时间" + limitMinutes + "分钟，总用时");
            oneViewHolder.useTimeText.setText(totalTimeText);
            oneViewHolder.secondTitleView.setText(bean.getName());
            oneViewHolder.allGradeText.setText("" + bean.getTotal());
            oneViewHolder.getGradeText.setText("" + bean.score);
        }
    }

    /**
     * Inner, not static, so its constructor can read simpleMode and context; the views that belong
     * to the other mode stay null.
     */
    private class OneViewHolder extends RecyclerView.ViewHolder {
        SimulationReprotTwoAdapter nestedAdapter;
        List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX> nestedItems;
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
        //中间的小竖线
        ImageView middleImage;
        //第二分类
        RecyclerView childRecycler;
        private TextView titleView;
        private TextView secondTitleView;
        private TextView allGradeText;
        private TextView getGradeText;
        private TextView useTimeText;
        private RelativeLayout firstTitleLayout;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the current mode's views are looked up, and binding reads only that same set,
            // since simpleMode never changes.
            if (!simpleMode) {
                itemLayout = itemView.findViewById(R.id.item_all);
                //二级菜单
                childRecycler = itemView.findViewById(R.id.refreshi_one);
                //初始化二级菜单
                childRecycler.setLayoutManager(new LinearLayoutManager(context));
                //中间的小竖线
                middleImage = itemView.findViewById(R.id.middle_iamge);
                //展开和收缩
                selectImage = itemView.findViewById(R.id.refresh_select_image);
                //题型
                titleText = itemView.findViewById(R.id.refresh_one_title);
                //问题数目
                problemsText = itemView.findViewById(R.id.refresh_one_problems);
                //饼状图
                pieChart = itemView.findViewById(R.id.refresh_piechart);
                //正确率
                rightText = itemView.findViewById(R.id.refresh_one_right);
                //用户回答正确问题的个数
                answerRightText = itemView.findViewById(R.id.refresh_one_answer_right);
                //耗时
                timeText = itemView.findViewById(R.id.refresh_one_time);

                // New rows start collapsed, with the nested list gone, the line invisible and the
                // icon selected; onBindViewHolder then applies the bean's tag.
                childRecycler.setVisibility(View.GONE);
                middleImage.setVisibility(View.INVISIBLE);
                selectImage.setSelected(true);  //收缩状态
                playEnterAnimation(childRecycler);
            } else {
                titleView = itemView.findViewById(R.id.title);
                secondTitleView = itemView.findViewById(R.id.second_title);
                allGradeText = itemView.findViewById(R.id.all_grade);
                getGradeText = itemView.findViewById(R.id.get_grade);
                useTimeText = itemView.findViewById(R.id.use_time);
                firstTitleLayout = itemView.findViewById(R.id.first_title_rela);
            }
        }
    }

    /**
     * Replaces the contents of childItems in place with the children at position, so an adapter
     * that already holds that list sees the new rows after notifyDataSetChanged. A null child list
     * leaves it empty. The animation is set again so the refreshed rows animate in.
     */
    public void loadChildren(int position, RecyclerView childRecycler, SimulationReprotTwoAdapter childAdapter, List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX> childItems) {
        if (!(childItems.size() == 0)) childItems.clear();
        //二级菜单的数据
        List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX> children = catorys.get(position).getChildren();
        if (children != null) {
            childItems.addAll(children);
        }
        if (childAdapter != null) childAdapter.notifyDataSetChanged();
        playEnterAnimation(childRecycler);
    }

    //刷新的时候需要加上的动画
    private void playEnterAnimation(RecyclerView recyclerView) {
        //使用LayoutAnimation实现子项进入动画效果
        Animation param_animation = AnimationUtils.loadAnimation(context, R.anim.left);
        // Loads R.anim.left and wraps it so that each child of the RecyclerView plays it the next
        // time the list lays out.
        LayoutAnimationController controller = new LayoutAnimationController(param_animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);//控制控件之间的动画顺序

        //延迟进入动画
        controller.setDelay(0.2f);
        // With a delay of 0.2, each child starts a fifth of the animation's duration after the one
        // before it, in index order as set by ORDER_NORMAL.
        recyclerView.setLayoutAnimation(controller);
    }

    /**
     * Stores the header values and refreshes all rows, because the header sits in row 0 and
     * binding reads these fields.
     */
    public void setTitles(String limitMinutes, String totalTimeText) {
        this.limitMinutes = limitMinutes;
        this.totalTimeText = totalTimeText;
        notifyDataSetChanged();
    }

}
