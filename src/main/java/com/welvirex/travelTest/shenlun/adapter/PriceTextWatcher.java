/*
 * Passes each text change of one quantity field on to the owning OrderPriceAdapter's listener,
 * together with the id of the bound entry.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.welvirex.travelTest.shenlun.bean.CorrectOrderBean;

class PriceTextWatcher implements TextWatcher {
    final CorrectOrderBean.PriceItem item;
    final OrderPriceAdapter adapter;
    final EditText editText;
    PriceTextWatcher(OrderPriceAdapter adapter,CorrectOrderBean.PriceItem priceItem,EditText editText){
        this.adapter=adapter;
        this.item=priceItem;
        this.editText=editText;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The listener is read at each change, so one set after binding still gets calls, and when
        // none is set the changes are ignored.
        if (adapter.listener!=null){
            adapter.listener.onTextChanged(item.getId(),editText);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
