/*
 * BaseQuickAdapter that renders ShenlunIndexBean index items with the catory_item layout: title,
 * subtitle, score with 分, the unfinished count, and a line with the number of corrections. convert
 * casts every item, so the data list must hold IndexItem objects only.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.been.ShenlunIndexBean;

import java.util.List;

public class SingleAdapter extends BaseQuickAdapter {
    public SingleAdapter(@Nullable List data) {
        super(R.layout.catory_item,data);
    }



    @Override
    protected void convert(BaseViewHolder helper, final Object item) {
        bindIndexItem(helper, (ShenlunIndexBean.IndexBean.IndexItem)item);
    }

    protected void bindIndexItem(BaseViewHolder helper, final ShenlunIndexBean.IndexBean.IndexItem item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_sub_title, item.getSubTitle())
                .setText(R.id.tv_score, item.getScore() + "分")
                .setText(R.id.tv_number, "，未完成" + item.getNumber() + "题");
        // The score string must parse as a number or Double.parseDouble throws. A non-zero score
        // is labelled 最高分, while a score of zero, such as "0.0", is labelled 得分.
        if (Double.parseDouble(item.getScore()) != 0) {
            helper.setText(R.id.tv_count, "已批改" + item.getCount() + "次，最高分");
        } else {
            helper.setText(R.id.tv_count, "已批改" + item.getCount() + "次，得分");
        }
    }


}
