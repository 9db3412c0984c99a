/*
 * Carries one row of data built in a single constructor call. No method changes a field afterward,
 * so a changed value means building a new object.
 */
package com.welvirex.bean;

public class MyCollageRecyclerBean {
    private String nickName;
    private String money;
    private String total;
    private String remaningNumber;
    private int role;
    private String icon;
    private long remainngTime;
    private int group_id;
    private boolean enable;
    private String price;
    private int id;
    private String number;
    private String minPrice;
    private String groupPrice;
    private int remainingTime;

    /**
     * Arguments are positional and their order differs from the field order above. Several
     * adjacent ones share a type, so swapping nickName and price, money and number, or minPrice
     * and groupPrice still compiles. The fifth argument, remainngTime, is a long, while the last,
     * remainingTime, is an int held in a separate field, so an int passed fifth widens silently to
     * long.
     */
    public MyCollageRecyclerBean(String icon, int group_id, String nickName, String price, long remainngTime, String remaningNumber, int role, String total, int id, String money, String number, boolean enable, String minPrice, String groupPrice, int remainingTime) {
        this.icon = icon;
        this.group_id = group_id;
        this.nickName = nickName;
        this.price = price;
        this.remainngTime = remainngTime;
        this.remaningNumber = remaningNumber;
        this.role = role;
        this.total = total;
        this.id = id;
        this.money = money;
        this.number = number;
        this.enable = enable;
        this.minPrice = minPrice;
        this.groupPrice = groupPrice;
        this.remainingTime = remainingTime;
    }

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

    public int getGroup_id() {
        return group_id;
    }

    public boolean isEnable() {
        return enable;
    }
}
