/*
 * Response wrapper for a scan: result code and message strings (null read as ""), plus a
 * ScanCodeInfo payload.
 */
package com.welvirex.bean;

/**
 * 扫码获取数据
 * */
public class ScanCodeInfoBean {

    private String resultCode,message;
    private ScanCodeInfo data;

    public String getResultCode() {
        return resultCode==null?"":resultCode;
    }

    public String getMessage() {
        return message==null?"":message;
    }

    /**
     * Unlike the string getters, this returns data as is and may return null, so check it before
     * use.
     */
    public ScanCodeInfo getData() {
        return data;
    }
}
