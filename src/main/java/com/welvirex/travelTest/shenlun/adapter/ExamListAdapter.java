/*
 * Shows exam list rows with their title and score, plus how many times each exam was graded.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.bean.IndexExam;

import java.util.List;

public class ExamListAdapter extends BaseQuickAdapter<IndexExam.IndexExamItem, BaseViewHolder> {

    public ExamListAdapter(@Nullable List<IndexExam.IndexExamItem> data) {
        super(R.layout.exam_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexExam.IndexExamItem item) {
        helper.setText(R.id.tv_title,item.getTitle()).setText(R.id.tv_score,(item.getScore())+"分");
        // With a null score the count text is not set, so the row keeps what the layout or its
        // last binding left.
        if(item.getScore()==null){
            return;
        }
        // The score must be a numeric string here, or parseDouble throws.
        double score=Double.parseDouble(item.getScore());
         // A non-zero score is labeled as the highest: "85" with count 2 gives "已批改2次，最高得分"; a
         // score of "0" gets the plain label.
         if(score!=0){
            helper.setText(R.id.tv_count,"已批改"+item.getCount()+"次，最高得分");
        }else {
             helper.setText(R.id.tv_count,"已批改"+item.getCount()+"次，得分");
        }
    }
}
