/*
 * Binds each account entry of a correction order to a row that shows its title split in two parts
 * and its remaining count, through the BaseQuickAdapter row layout.
 */
package com.welvirex.travelTest.shenlun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.bean.CorrectOrderBean;

import java.util.ArrayList;

public class OrderAdapter extends BaseQuickAdapter {

    public OrderAdapter(ArrayList<CorrectOrderBean.AccountItem> items) {
        super(R.layout.order_item, items);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindAccountItem(baseViewHolder, (CorrectOrderBean.AccountItem) o);
    }

    protected void bindAccountItem(BaseViewHolder holder,CorrectOrderBean.AccountItem accountItem){
        String title=accountItem.getTitle();
        // The title must hold '(' with a ')' after it, or substring throws; for 'A(B)' the first
        // text is 'A' and the second is '(B', which gets its ')' back below.
        String shownTitle=title.substring(0,title.indexOf("("));
        String includedTitle=title.substring(title.indexOf("("),title.indexOf(")"));


        holder.setText(R.id.tv_pigai_title,shownTitle)
                .setText(R.id.tv_pigai_title_include,includedTitle+")")
                .setText(R.id.fir,"剩余")
                .setText(R.id.num,"次")
                .setText(R.id.tv_pigai_number,""+String.valueOf(accountItem.getCount()));
    }

}
