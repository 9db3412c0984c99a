/*
 * Mutable pair of an image URL string and an int type, both settable after construction.
 */
package com.welvirex.travelTest.data.bean;

public class FeedbackDataBean {
    private int type;
    private String imgUrl;

    /**
     * Arguments come as (imgUrl, type), the reverse of the field declaration order.
     */
    public FeedbackDataBean(String imgUrl, int type) {
        this.imgUrl = imgUrl;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
