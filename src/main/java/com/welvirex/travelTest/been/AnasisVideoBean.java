/*
 * Wraps an AnalysisBean.DataBean with message and resultCode, all of them read-only, and each is
 * null until set.
 */
package com.welvirex.travelTest.been;

import com.welvirex.travelTest.data.bean.AnalysisBean;

public class AnasisVideoBean {
    private AnalysisBean.DataBean data;
    private String message;
    private String resultCode;

    public AnalysisBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getResultCode() {
        return resultCode;
    }
}
