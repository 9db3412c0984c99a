package com.welvirex.bean;

public class MyCollageRecyclerBean {
    private String nickName;
    private String money;
    private String total;
    private String remaningNumber;
    private int role;
    private String icon;
    private long remainngTime;
    private String group_id;
    private boolean enable;

    public String getNickName() {
        return nickName;
    }

    public String getMoney() {
        return money;
    }

    public String getTotal() {
        return total;
    }

    public String getRemaningNumber() {
        return remaningNumber;
    }

    public int getRole() {
        return role;
    }

    public String getIcon() {
        return icon;
    }

    public long getRemainngTime() {
        return remainngTime;
    }

    public String getGroup_id() {
        return group_id;
    }

    public boolean isEnable() {
        return enable;
    }
}
