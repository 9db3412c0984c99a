/*
 * Describes one selectable video quality. The definition key drives both getTypeNum, which gives
 * an index, and getName, which gives a display label. getSizeName turns the byte count into text
 * through Android's Formatter and the application context. getTypeNum and getName overwrite the
 * typeNum and name fields on every call, so those fields track definition.
 */
package com.welvirex.bean;

import android.text.TextUtils;
import android.text.format.Formatter;

import com.baijiayun.constant.VideoDefinition;
import com.welvirex.LwgkApplication;

import java.text.DecimalFormat;

/**
 * 视频切换
 */

public class VideoSharpness {

    /**
     * 视频结构
     */
    private VideoDefinition videoDefinition;

    /**
     * 长度
     */
    private long size;
    /**
     * 清晰度
     */
    private String definition;
    /**
     * 清晰度名字
     */
    private String name;
    /**
     * 类型
     */
    private String type;

    /**
     * 大小值名字
     */
    private String sizeName;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDefinition() {
        return definition==null?"":definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getType() {
        return type==null?"":type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private int typeNum;

    /**
     * 切换名称对应的标记
     */
    public int getTypeNum() {
        // Maps the key to an index: "low" 0, "std" 1, "high" 2, "super" 3, "1080p" 4. A null or
        // unknown key gives -1; for example, "high" returns 2.
        if (TextUtils.equals(definition, "low")) {
            typeNum = 0;
        } else if (TextUtils.equals(definition, "std")) {
            typeNum = 1;
        } else if (TextUtils.equals(definition, "high")) {
            typeNum = 2;
        } else if (TextUtils.equals(definition, "super")) {
            typeNum = 3;
        } else if (TextUtils.equals(definition, "1080p")) {
            typeNum = 4;
        } else {
            typeNum = -1;
        }
        return typeNum;
    }
    /**
     * 视频对应的清晰度
     * */
    public String getName() {
        // A recognised definition overwrites any name set earlier. Otherwise the name stored by
        // setName is kept, and if that is null the label for "low" is returned.
        if (TextUtils.equals(definition, "low")) {
            name = "流畅";
        } else if (TextUtils.equals(definition, "std")) {
            name = "标清";
        } else if (TextUtils.equals(definition, "high")) {
            name = "高清";
        } else if (TextUtils.equals(definition, "super")) {
            name = "超清";
        } else if (TextUtils.equals(definition, "1080p")) {
            name = "蓝光";
        }
        return name==null?"流畅":name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * 返回大小的名字
     */
    public String getSizeName() {
        // The Formatter output depends on the device locale. Only the two listed unit words are
        // swapped for MB or GB; other units and locales pass through unchanged.
        String str = Formatter.formatFileSize(LwgkApplication.appContext, size);
        if (str.contains("兆字节")) str = str.replace("兆字节", "MB");
        else if (str.contains("吉字节")) str = str.replace("吉字节", "GB");
        return str;
    }


    public VideoDefinition getVideoDefinition() {
        // Returns VideoDefinition._720P on every call, independent of definition and type, and
        // also stores it in the field.
        videoDefinition = VideoDefinition._720P;
        return videoDefinition;
    }

    public VideoSharpness() {
    }

    /**
     * 返回大小的Str
     * */
    private String formetFileSize(long fileS) {//使用long类型，int会溢出
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

}
