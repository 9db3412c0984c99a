/*
 * Keeps the amount due on CorrectOrderActivity in step with a quantity field for one price id. On
 * each text change it stores the field's count in numberMap. It then sums price times count over
 * every item in priceItems, rounds half-up to two places and shows the result in tvNeedPayMoney.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.welvirex.travelTest.shenlun.bean.CorrectOrderBean;

import java.math.BigDecimal;

class PriceInputWatcher implements TextWatcher {
    final CorrectOrderActivity activity;

    /**
     * Price id whose count this field edits; it is the key into numberMap.
     */
    final int position;

    final EditText editText;

    PriceInputWatcher(CorrectOrderActivity activity, int position, EditText editText) {
        this.activity = activity;
        this.position = position;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only ids seeded by the info load are updated. An empty field counts as 0. Text that
        // parseInt rejects (not a number, or beyond int range) keeps the last count.
        if (activity.numberMap.containsKey(position)) {
            String num = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(num)) {
                try {
                    activity.numberMap.put(position, Integer.parseInt(num));
                } catch (NumberFormatException e) {
                    return;
                }
            } else {
                activity.numberMap.put(position, 0);
            }
        }
        // recompute the total over all shown price items
        double total = 0.0D;
        for (int i = 0; i < activity.priceItems.size(); i++) {
            double price = ((CorrectOrderBean.PriceItem) activity.priceItems.get(i)).getPrice();
            // Every shown item needs an entry in numberMap, because unboxing a missing one throws.
            // CorrectOrderInfoCallback seeds each id to satisfy this.
            int number = ((Integer) activity.numberMap.get(Integer.valueOf(((CorrectOrderBean.PriceItem) activity.priceItems.get(i)).getId()))).intValue();
            total += price * number;
        }
        // Example: 19.9 x 3 gives 59.699999999999996 in double arithmetic, which rounds to 59.7
        // here.
        total = (new BigDecimal(total)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        activity.tvNeedPayMoney.setText(String.valueOf(total));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
