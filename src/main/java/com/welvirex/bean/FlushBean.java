/*
 * Mutable holder of a favourable text and an isDownload integer; unlike CourseInfo, getFavourable
 * returns null as is when unset.
 */
package com.welvirex.bean;

public class FlushBean {
    private String favourable;
    private int isDownload;

    public String getFavourable() {
        return favourable;
    }

    public void setFavourable(String favourable) {
        this.favourable = favourable;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

}
