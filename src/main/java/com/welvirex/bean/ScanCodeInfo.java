/*
 * Scan result holding a title and a list of CatoryBean entries. A null title reads as "" and a
 * null list as a new empty list.
 */
package com.welvirex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描数据返回
 * */
public class ScanCodeInfo {

    private List<CatoryBean> catory;
    private String title;

    public String getTitle() {
        return title==null?"":title;
    }

    public List<CatoryBean> getCatory() {
        if (catory==null)return new ArrayList<>();
        return catory;
    }
}
