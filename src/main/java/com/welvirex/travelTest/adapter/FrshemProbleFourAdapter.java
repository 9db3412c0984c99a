/*
 * Shows the deepest level of the answer-statistics tree as rows with the name, correct level,
 * total, correct count and time in seconds. The adapter keeps the list it is given and does not
 * copy it. FrshemProbleThreeAdapter fills that same list and calls notifyDataSetChanged, which is
 * how these rows get refreshed. Each row's click goes to FreshenProblemFourClickListener, together
 * with this adapter and the row's position.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.welvirex.R;
import com.welvirex.travelTest.been.FreshenAnswerBeen;

import java.util.List;

public class FrshemProbleFourAdapter extends RecyclerView.Adapter {
    /**
     * This list instance is shared with whoever built the adapter, so the rows show whatever it
     * holds when the adapter is next notified.
     */
    List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> items;
    Context context;
    private LayoutInflater inflater;


    public FrshemProbleFourAdapter(Context context, List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.examination_frshem_four, parent, false);
        return new FourViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FourViewHolder viewHolder = (FourViewHolder) holder;
        // The "" prefix turns each value into a String before setText, so a null value shows as
        // the text "null" rather than throwing.
        String correctLevel = items.get(position).getCorrectLevel();
        viewHolder.title.setText("" + items.get(position).getName());
        viewHolder.right.setText("" + correctLevel);
        viewHolder.problems.setText("" + items.get(position).getTotal());
        viewHolder.answerRight.setText("" + items.get(position).getCorrect());
        // The seconds suffix is appended directly, so a time of 12 shows as "12s".
        viewHolder.time.setText(items.get(position).getTime() + "s");
        // A new listener is built on every bind, so the position it carries matches the row even
        // when the holder is recycled.
        viewHolder.allLayout.setOnClickListener(new FreshenProblemFourClickListener(this,position));
        //判断中点图片是否显示
        FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean bean = items.get(position);
        // Only the final row whose bean has the last-item flag hides the middle image;
        // FrshemProbleThreeAdapter sets that flag on the last child of its own last collapsed row.
        // For example, with 3 items and position 2 flagged, the image becomes INVISIBLE. Every
        // other row sets it VISIBLE again, so a recycled holder does not keep a hidden image.
        if (items.size() - 1 == position && bean.isLastItmes())
            viewHolder.middleImage.setVisibility(View.INVISIBLE);
        else viewHolder.middleImage.setVisibility(View.VISIBLE);


    }

    @Override
    public int getItemCount() {
        // There is no null check here, so items must be non-null.
        return items.size();
    }


    /**
     * Holds the view lookups made once per inflated row, so each bind only sets values. The chart
     * and selectImage views are looked up but not touched when binding.
     */
    private class FourViewHolder extends RecyclerView.ViewHolder {
        LinearLayout allLayout;
        TextView title;
        PieChart chart;
        TextView right;
        TextView problems;
        TextView answerRight;
        TextView time;
        ImageView selectImage;
        ImageView middleImage;


        public FourViewHolder(@NonNull View view) {
            super(view);
            middleImage = (ImageView) view.findViewById(R.id.middle_iamge);
            selectImage = (ImageView) view.findViewById(R.id.refresh_select_image);
            allLayout = (LinearLayout) view.findViewById(R.id.refresh_all);
            title = (TextView) view.findViewById(R.id.refresh_two_title);
            chart = (PieChart) view.findViewById(R.id.refresh_two_piechart);
            right = (TextView) view.findViewById(R.id.refresh_two_right);
            problems = (TextView) view.findViewById(R.id.refresh_two_problems);
            answerRight = (TextView) view.findViewById(R.id.refresh_two_answer_right);
            time = (TextView) view.findViewById(R.id.refresh_two_time);
        }
    }
}
