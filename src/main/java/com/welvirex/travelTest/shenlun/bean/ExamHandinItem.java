package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;

/**
 * One question on the hand-in sheet: its number and how many characters were written.
 */
public class ExamHandinItem implements Serializable {

    private String position;
    private int number;

    public ExamHandinItem(String position, int number) {
        this.position = position;
        this.number = number;
    }

    public String getPosition() {
        return position;
    }

    public int getNumber() {
        return number;
    }
}
