/*
 * Response wrapper with result code and message strings (null read as "") and a list of
 * VideoSharpness options, which reads as a new empty list when null.
 */
package com.welvirex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频大小清晰度
 */
public class VideoSharpnessInfoBean {

    private String resultCode, message;

    private List<VideoSharpness> data;

    public String getResultCode() {
        return resultCode==null?"":resultCode;
    }

    public String getMessage() {
        return message==null?"":message;
    }

    public List<VideoSharpness> getData() {
        if (data==null)return new ArrayList<>();
        return data;
    }

}
