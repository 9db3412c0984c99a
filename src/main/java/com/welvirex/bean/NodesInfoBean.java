/*
 * Wraps a response of result code, message, success flag and a list of NodesModel entries. Null
 * strings read as "" and a null list as a new empty list.
 */
package com.welvirex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程章节信息
 */

public class NodesInfoBean {

    private String resultCode,message;
    private boolean success;

    private List<NodesModel> data;

    public String getMessage() {
        return message==null?"":message;
    }

    public String getResultCode() {
        return resultCode==null?"":resultCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<NodesModel> getData() {
        if (data==null)return new ArrayList<>();
        return data;
    }
}
