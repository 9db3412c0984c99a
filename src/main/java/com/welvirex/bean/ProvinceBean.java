/*
 * Tree of selectable entries. Each entry has a name, id, exam rule number and selection flag, and
 * may hold child ProvinceBean entries in list.
 */
package com.welvirex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址的对应的类
 */
public class ProvinceBean {
    private String ruleName;//选择的省份
    private int id;//ID
    private int examRuleNumber;
    private boolean flag;//这个表示是否被选择
    private List<ProvinceBean> list;

    public int getId() {
        return id;
    }

    public String getRuleName() {
        return ruleName==null?"":ruleName;
    }

    public int getExamRuleNumber() {
        return examRuleNumber;
    }

    public boolean isFlag() {
        return flag;
    }

    public List<ProvinceBean> getList() {
        // A null list yields a new, unstored empty list, so nested levels can be walked without
        // null checks.
        if (list==null)return new ArrayList<>();
        return list;
    }
}
