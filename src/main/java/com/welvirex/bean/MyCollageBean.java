/*
 * Holds one selectable entry with an int id, money and number strings, and a boolean flag.
 */
package com.welvirex.bean;

public class MyCollageBean {
    private String money;
    private String number;
    private int id;
    private boolean flag;

    /**
     * id, money and number are fixed for the object's lifetime because no setters exist for them;
     * only flag can change later, via setFlag.
     */
    public MyCollageBean(int id, String money, String number, boolean flag) {
        this.id = id;
        this.money = money;
        this.number = number;
        this.flag = flag;
    }

    public String getMoney() {
        return money;
    }

    public String getNumber() {
        return number;
    }

    public int getId() {
        return id;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
