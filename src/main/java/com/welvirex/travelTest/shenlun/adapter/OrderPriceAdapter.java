/*
 * Binds price entries of a correction order to rows with a split title, a price, minus and plus
 * buttons and a quantity field. Button taps go through BaseQuickAdapter's child click handling,
 * with the entry id kept in each button's tag. Edits to the quantity field reach the listener from
 * setTextChangedListener through a PriceTextWatcher that is attached on each bind.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.bean.CorrectOrderBean;

import java.util.ArrayList;

public class OrderPriceAdapter extends BaseQuickAdapter {
    /**
     * At -1 binding leaves the quantity field as it is; any other value resets the field to 1 on
     * every bind.
     */
    private int selectedPosition=-1;
    public OrderPriceAdapter(ArrayList<CorrectOrderBean.PriceItem> items) {
        super(R.layout.order_price_item, items);
    }
    PriceTextChangedListener listener;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindPriceItem(baseViewHolder, (CorrectOrderBean.PriceItem) o);
    }

    protected void bindPriceItem(BaseViewHolder holder,CorrectOrderBean.PriceItem priceItem){
        String title=priceItem.getTitle();
        String shownTitle=title.substring(0,title.indexOf("("));
        String includedTitle=title.substring(title.indexOf("("),title.indexOf(")"));
        holder.setText(R.id.tv_pigai_price_title,shownTitle)
                .setText(R.id.tv_pigai_price_title_include,includedTitle+")")
                .setText(R.id.num,"1次")
                .setText(R.id.tv_pigai_price,"¥"+String.valueOf(priceItem.getPrice()))
                .addOnClickListener(R.id.tv_pigai_price_jian)
                .addOnClickListener(R.id.tv_pigai_price_jia);

        // The id in the tag lets the click handler tell which entry a tap belongs to on a recycled
        // row.
        holder.getView(R.id.tv_pigai_price_jian).setTag(priceItem.getId());
        holder.getView(R.id.tv_pigai_price_jia).setTag(priceItem.getId());

        EditText editText=holder.getView(R.id.et_pigai_price_number);
        // The current watcher is kept in the field's own tag under its view id, so a recycled row
        // can detach it; otherwise one field would report edits for several entries.
        Object oldWatcher=editText.getTag(R.id.et_pigai_price_number);
        if (oldWatcher instanceof PriceTextWatcher){
            editText.removeTextChangedListener((PriceTextWatcher) oldWatcher);
        }
        if (selectedPosition!=-1){
            editText.setText("1");
        }
        // The watcher from an earlier bind is detached above, so it does not fire for setText("1").
        PriceTextWatcher watcher=new PriceTextWatcher(this,priceItem,editText);
        editText.setTag(R.id.et_pigai_price_number,watcher);
        editText.addTextChangedListener(watcher);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setTextChangedListener(PriceTextChangedListener listener){
        this.listener=listener;
    }

    public interface PriceTextChangedListener{
        /**
         * 监听num变化
         * @param itemId
         */
        void onTextChanged(int itemId,EditText editText);
    }
}
