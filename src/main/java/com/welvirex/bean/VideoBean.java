/*
 * Serializable holder of price, buy, id, type, free and deadLine, with a getter and setter for
 * each.
 */
package com.welvirex.bean;

import java.io.Serializable;

/**
 * 视频文件
 * */
public class VideoBean implements Serializable{

    private double price;
    private int buy,id,type,free;
    private String deadLine;

    /**
     * Fields start at 0, 0.0 or null until the setters are called.
     */
    public VideoBean() {
    }

    public double getPrice() {
        return price;
    }

    public int getBuy() {
        return buy;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getFree() {
        return free;
    }

    /**
     * Returned as is, so this may be null, unlike the String getters of the other beans here.
     */
    public String getDeadLine() {
        return deadLine;
    }


    public void setPrice(double price) {
        this.price = price;
    }

    public void setBuy(int buy) {
        this.buy = buy;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }
}
