/*
 * Read-only holder of a payment request's parameters, all kept as strings exactly as received.
 */
package com.welvirex.travelTest.shenlun.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WxPay implements Serializable {

    private String appid;

    private String partnerid;

    private String prepayid;

    private String noncestr;

    private String timestamp;

    /**
     * The data key is package, a Java keyword, so the field takes another name and Gson's
     * SerializedName maps it to and from package.
     */
    @SerializedName("package")
    private String packageX;

    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
