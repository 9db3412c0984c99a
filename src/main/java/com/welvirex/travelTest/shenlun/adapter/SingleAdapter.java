/*
 * Binds index entries to category rows that show title, subtitle, score, unfinished count and
 * correction count, and picks the label before the score by whether the score is zero.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.bean.IndexBean;

import java.util.List;

public class SingleAdapter extends BaseQuickAdapter {
    public SingleAdapter(@Nullable List data) {
        super(R.layout.catory_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindIndexItem(baseViewHolder, (IndexBean.IndexItem) o);
    }

    protected void bindIndexItem(BaseViewHolder holder, IndexBean.IndexItem indexItem){
        holder.setText(R.id.tv_title,indexItem.getTitle())
                .setText(R.id.tv_sub_title,indexItem.getSubTitle())
                .setText(R.id.tv_score,indexItem.getScore()+"分")
                .setText(R.id.tv_number,"，未完成"+indexItem.getNumber()+"题");
                // The score is a string parsed as a double, so it must be numeric or parseDouble
                // throws; '85' picks the first label, while '0' or '0.0' picks the second.
                if (Double.parseDouble(indexItem.getScore())!=0){
                    holder.setText(R.id.tv_count,"已批改"+indexItem.getCount()+"次，最高分");
                }else{
                    holder.setText(R.id.tv_count,"已批改"+indexItem.getCount()+"次，得分");
                }
    }
}
