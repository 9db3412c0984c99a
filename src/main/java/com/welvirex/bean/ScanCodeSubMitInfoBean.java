/*
 * Wraps a text result code and a data block whose only field is an exerciseId string; getData()
 * reads null when absent, so check it before reading exerciseId.
 */
package com.welvirex.bean;

public class ScanCodeSubMitInfoBean {
    private String resultCode;
    private ScanCodeSubMitInfoBean.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public ScanCodeSubMitInfoBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String exerciseId;

        public String getExerciseId() {
            return exerciseId;
        }
    }
}
