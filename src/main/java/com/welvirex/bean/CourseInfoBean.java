/*
 * Response envelope wrapping one CourseInfo with a result code, message and success flag; code and
 * message read as empty strings when absent, while data may be null.
 */
package com.welvirex.bean;

public class CourseInfoBean {

    private String resultCode;
    private String message;
    private boolean success;

    private CourseInfo data;

    public String getMessage() {
        return message==null?"":message;
    }

    public String getResultCode() {
        return resultCode==null?"":resultCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public CourseInfo getData() {
        return data;
    }

}
