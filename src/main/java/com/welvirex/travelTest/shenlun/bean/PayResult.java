package com.welvirex.travelTest.shenlun.bean;

import com.welvirex.utils.PayResult2;

import java.util.Map;

/**
 * The result map the Alipay SDK hands back from a payment: resultStatus ("9000" paid, "6001"
 * cancelled, ...), result and memo.
 */
public class PayResult extends PayResult2 {

    public PayResult(Map<String, String> rawResult) {
        super(rawResult);
    }
}
