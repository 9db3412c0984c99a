/*
 * Response envelope holding a list of MicroLessonBean with a result code, message and success
 * flag; each getter replaces null with an empty string or a fresh empty list.
 */
package com.welvirex.bean;

import java.util.ArrayList;
import java.util.List;

public class MicroLessonInfoBean {

    private String resultCode;
    private String message;
    private boolean success;
    private List<MicroLessonBean> data;
    public String getMessage() {
        return message==null?"":message;
    }

    public String getResultCode() {
        return resultCode==null?"":resultCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<MicroLessonBean> getData() {
        return data == null ? new ArrayList<MicroLessonBean>() : data;
    }

}
