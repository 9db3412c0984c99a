/*
 * Holds a result code and message and copies them into a BaseResponse with a Void payload, so they
 * can be handled like any other typed response.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;

public class SimpleResponse implements Serializable {

    private int resultCode;
    private String message;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public BaseResponse<Void> toLzyResponse() {
        BaseResponse<Void> response = new BaseResponse<>();
        response.setResultCode(resultCode);
        response.setMessage(message);
        return response;
    }
}
