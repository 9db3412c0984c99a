/*
 * Shows the top level of the category tree. Each row can expand into a nested RecyclerView that
 * lists its ChildrenBeanXX entries through FrshemProbleTwoAdapter. The bean's isTag flag decides
 * the row state. When the flag is set, the nested list and the middle image show, and selectImage
 * is left unselected. When it is not set, the nested list is GONE and the middle image is
 * INVISIBLE. Expanding builds a fresh list and adapter, and loadChildren then fills them and arms
 * a slide-in layout animation. Clicks go to FreshenProblemOneClickListener with this adapter, the
 * bean and the position.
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
import com.welvirex.travelTest.been.FreshenAnswerBeen;

import java.util.ArrayList;
import java.util.List;

public class FrshemProbleOneAdapter extends RecyclerView.Adapter {
    private List<FreshenAnswerBeen.DataBean.CatorysBean> catorys;
    /**
     * This field is shared by every row and is replaced on each expanded bind, so it always points
     * to the most recently bound expanded row's child adapter.
     */
    private FrshemProbleTwoAdapter twoAdapter;
    /**
     * This is the list backing twoAdapter, and it is replaced together with twoAdapter on each
     * expanded bind.
     */
    private List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX> children;
    private Context context;
    private LayoutInflater inflater;

    public FrshemProbleOneAdapter(Context context, List<FreshenAnswerBeen.DataBean.CatorysBean> catorys) {
        this.catorys = catorys;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.frshe_examin_item_adapter, parent, false);
        return new OneViewHolder(view);
    }

    /**
     * Replaces the contents of list with the children of catorys[position], notifies adapter if
     * there is one, and sets the layout animation on view. If the bean has no child list, it does
     * nothing and leaves list and view as they were. The list must be the one the adapter was
     * built on; otherwise the notify shows no change.
     */
    public void loadChildren(int position, RecyclerView view, FrshemProbleTwoAdapter adapter, List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX> list) {
        List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX> childList = catorys.get(position).getChildren();
        if (childList != null) {
            if (list.size() != 0)
                list.clear();
            // The list is filled before the notify so that the child adapter reads the new
            // contents when it rebinds.
            list.addAll(childList);
            if (adapter != null)
                adapter.notifyDataSetChanged();
            playAnimation(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OneViewHolder viewHolder = (OneViewHolder) holder;
        String correctLevel = catorys.get(position).getCorrectLevel();
        viewHolder.title.setText("" + catorys.get(position).getName());
        viewHolder.right.setText("" + correctLevel);
        viewHolder.problems.setText("" + catorys.get(position).getTotal());
        viewHolder.answerRight.setText("" + catorys.get(position).getCorrect());
        viewHolder.time.setText(catorys.get(position).getTime() + "s");
        final List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX> childList = catorys.get(position).getChildren();
        final FreshenAnswerBeen.DataBean.CatorysBean bean = catorys.get(position);
        // Selection follows isTag, but later steps can override it. For example, a tagged bean
        // with zero children goes through false here, then true for the empty list, then false
        // again in the tagged branch below.
        if(childList!=null){
              if (!bean.isTag()){
                  viewHolder.selectImage.setSelected(true);
              }else {
                  viewHolder.selectImage.setSelected(false);
              }
            // An empty child list disables the row so it cannot be expanded. A non-empty list
            // enables it again, because a recycled holder may have been disabled.
            if (childList.size() == 0) {
                viewHolder.itemLayout.setEnabled(false);
                viewHolder.selectImage.setSelected(true);
            }else {
                viewHolder.itemLayout.setEnabled(true);
                viewHolder.itemLayout.setSelected(true);
            }
        }

        // For a tagged row, each bind attaches a new FrshemProbleTwoAdapter on a new empty list to
        // this row's nested RecyclerView.
        if (bean.isTag()){
            viewHolder.selectImage.setSelected(false);
            if (childList != null) {
                if (childList.size() == 0) {
                } else {
                    viewHolder.childRecycler.setVisibility(View.VISIBLE);
                    children = new ArrayList<>();
                    twoAdapter = new FrshemProbleTwoAdapter(context, children);
                    viewHolder.childRecycler.setAdapter(twoAdapter);
                    viewHolder.middleImage.setVisibility(View.VISIBLE);
                }
            }
            // This call is also reached when childList is null, and in that case loadChildren
            // changes nothing.
            loadChildren(position, viewHolder.childRecycler, twoAdapter, children);
    }else {viewHolder.selectImage.setSelected(true);
            viewHolder.childRecycler.setVisibility(View.GONE);
            viewHolder.middleImage.setVisibility(View.INVISIBLE);
            }
        // The listener gets the bean and position of this bind, so it follows recycled holders.
        viewHolder.itemLayout.setOnClickListener(new FreshenProblemOneClickListener(this,bean,position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return catorys == null ? 0 : catorys.size();
    }

    //添加动画
    private void playAnimation(RecyclerView view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.left);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL); //设置列表的显示顺序，这里是按照顺序显示的
        controller.setDelay(0.2f); //设置控件显示间的时间间隔
        view.setLayoutAnimation(controller);
    }


    /**
     * Caches the row's views and puts each new holder into the collapsed state before any bind.
     */
    private class OneViewHolder extends RecyclerView.ViewHolder {
        FrshemProbleTwoAdapter childAdapter;
        LinearLayout itemLayout;
        TextView title;
        PieChart chart;
        TextView right;
        TextView problems;
        TextView answerRight;
        TextView time;
        ImageView selectImage;
        RecyclerView childRecycler;
        List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX> childList;
        ImageView middleImage;


        public OneViewHolder(@NonNull View view) {
            super(view);
            itemLayout = (LinearLayout) view.findViewById(R.id.item_all);
            childRecycler = (RecyclerView) view.findViewById(R.id.refreshi_one);
            // The nested RecyclerView needs a layout manager before an adapter attached to it can
            // show anything.
            childRecycler.setLayoutManager(new LinearLayoutManager(context));
            middleImage = (ImageView) view.findViewById(R.id.middle_iamge);
            selectImage = (ImageView) view.findViewById(R.id.refresh_select_image);
            title = (TextView) view.findViewById(R.id.refresh_one_title);
            problems = (TextView) view.findViewById(R.id.refresh_one_problems);
            chart = (PieChart) view.findViewById(R.id.refresh_piechart);
            right = (TextView) view.findViewById(R.id.refresh_one_right);
            answerRight = (TextView) view.findViewById(R.id.refresh_one_answer_right);
            time = (TextView) view.findViewById(R.id.refresh_one_time);
            // This starting state matches a collapsed row, which is what a bind with isTag false
            // also sets.
            childRecycler.setVisibility(View.GONE);
            middleImage.setVisibility(View.INVISIBLE);
            selectImage.setSelected(true);
            playAnimation(childRecycler);

        }

    }
}
