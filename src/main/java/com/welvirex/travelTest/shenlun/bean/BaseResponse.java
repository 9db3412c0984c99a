/*
 * Generic envelope for a server reply: a numeric result code, a message and a payload of type T,
 * with a getter and setter for each.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    /**
     * Defaults to 0, so an envelope that is never filled in reports isSuccess as false.
     */
    private int resultCode;
    private String message;
    private T data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** 200 is the server's success code. */
    public boolean isSuccess() {
        return resultCode == 200;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
