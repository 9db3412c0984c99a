/*
 * Shows the deepest, fourth level of the report tree as a flat list. Each row gets a name, correct
 * level, total, correct count and time, plus a click listener built from this adapter and the row
 * index. The list comes from SimulationReprotThreeAdapter, which refills it and calls
 * notifyDataSetChanged. The vertical line between rows is hidden only on a row that adapter has
 * flagged as last.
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
import com.welvirex.travelTest.been.SimulationReprotBeen;

import java.util.List;

//题库详情 --- 第四分类列表详情
public class SimulationReprotFourAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Stored by reference, not copied, so the caller's later changes show up here once the caller
     * notifies this adapter.
     */
    List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> items;
    private LayoutInflater inflater;

    public SimulationReprotFourAdapter(Context context, List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        FourViewHolder holder = null;
        View view = inflater.inflate(R.layout.examination_frshem_four, viewGroup, false);
        holder = new FourViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        FourViewHolder fourViewHolder= (FourViewHolder) holder;
        String star=items.get(i).getCorrectLevel();
        // Prepending "" turns any getter value into text; a null value shows as "null".
        fourViewHolder.titleText.setText(""+items.get(i).getName());
        fourViewHolder.rightText.setText(""+star);
        fourViewHolder.problemsText.setText(""+items.get(i).getTotal());
        fourViewHolder.answerRightText.setText(""+items.get(i).getCorrect());
        // The time gets an "s" suffix, so 42 becomes "42s".
        fourViewHolder.timeText.setText(items.get(i).getTime()+"s");
        // A new listener is made on every bind so it holds the current position i rather than one
        // from an earlier bind of this recycled view.
        fourViewHolder.allLayout.setOnClickListener(new FourItemClickListener(this,i));

        SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX childrenBeanXX = items.get(i);
        //中间的小竖线 隐藏显示
        if (items.size()-1==i && childrenBeanXX.isLastItmes()){
            fourViewHolder.middleImage.setVisibility(View.INVISIBLE);
        }else {
            fourViewHolder.middleImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class FourViewHolder extends RecyclerView.ViewHolder{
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
        //整个item布局的点击事件
        LinearLayout allLayout;
        //展开时的图标
        ImageView selectImage;
        //中间的小竖线
        ImageView middleImage;
        public FourViewHolder(@NonNull View itemView) {
            super(itemView);
            middleImage=itemView.findViewById(R.id.middle_iamge);
            selectImage=itemView.findViewById(R.id.refresh_select_image);
            allLayout=itemView.findViewById(R.id.refresh_all);
            titleText=itemView.findViewById(R.id.refresh_two_title);
            pieChart=itemView.findViewById(R.id.refresh_two_piechart);
            rightText=itemView.findViewById(R.id.refresh_two_right);
            problemsText=itemView.findViewById(R.id.refresh_two_problems);
            answerRightText=itemView.findViewById(R.id.refresh_two_answer_right);
            timeText=itemView.findViewById(R.id.refresh_two_time);
        }
    }
}
