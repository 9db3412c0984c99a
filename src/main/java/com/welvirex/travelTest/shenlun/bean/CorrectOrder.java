/*
 * Read-only order reply carrying an int pay type and an order number string.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;

public class CorrectOrder implements Serializable {

    private int payType;

    private String orderNumber;

    public int getPayType() {
        return payType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
