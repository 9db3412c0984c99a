/*
 * Holds the resultStatus, result and memo entries picked out of a payment result map, with several
 * getters returning the same result text.
 */
package com.welvirex.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map an Alipay PayTask returns: resultStatus ("9000" = paid), result and memo.
 */
public class PayResult2 {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult2(Map<String, String> rawResult) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        // Keys other than these three are ignored, and a missing key leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultInfo() {
        return result;
    }

    public String parseResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // When only resultStatus is set, e.g. 6001, this gives
        // resultStatus={6001};memo={null};result={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
