/*
 * Holds one course node's details as read-only values: ids, type codes, dates, codes, token, icon,
 * video data and a list of child entries. Each String getter returns "" in place of null, except
 * getVid, which returns "-1". getChildren returns a fresh empty list when unset. The class has no
 * setters, so its fields change only by means outside these methods.
 */
package com.welvirex.bean;

import java.util.ArrayList;
import java.util.List;

public class NodesDetails {

    private int id,chapterId,sectionId,type,mediatype,state,trySee,trySeeTime;
    /**
     * Starts at -1 rather than 0, so an instance whose value was never filled reports -1 from
     * getIsReplay.
     */
    private int isReplay=-1;//回放款
    private int chaptertype;
    private String admincode,text,roomid,startdate,enddate,studentcode,teachercode,token,icon;
    private String vid;//视频
    private String totleSize;//视频对应的文件大小
    private String timelength;//视频时长
    private int preentertime;//提前进入时间
    /**
     * The wildcard element type means callers must cast each child themselves.
     */
    private List<?> children;

    public String getIcon() {
        return icon==null?"":icon;
    }

    public String getAdmincode() {
        return admincode==null?"":admincode;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getChaptertype() {
        return chaptertype;
    }


    public String getEnddate() {
        return enddate==null?"":enddate;
    }

    public int getId() {
        return id;
    }

    public int getMediatype() {
        return mediatype;
    }

    public int getPreentertime() {
        return preentertime;
    }

    public String getRoomid() {
        return roomid==null?"":roomid;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getStartdate() {
        return startdate==null?"":startdate;
    }

    public int getState() {
        return state;
    }

    public String getStudentcode() {
        return studentcode==null?"":studentcode;
    }

    public String getTeachercode() {
        return teachercode==null?"":teachercode;
    }

    public String getText() {
        return text==null?"":text;
    }

    public String getToken() {
        return token==null?"":token;
    }

    public int getType() {
        return type;
    }

    public String getVid() {
        // A missing vid reads as "-1", unlike the empty string the other getters return for null.
        return vid==null?"-1":vid;
    }

    public List<?> getChildren() {
        // The empty list is new on every call and is not stored, so adding to it leaves this
        // object unchanged.
        if (children==null)return new ArrayList<>();
        return children;
    }

    public int getIsReplay() {
        return isReplay;
    }

    public String getTimelength() {
        return timelength==null?"":timelength;
    }

    public String getTotleSize() {
        return totleSize==null?"":totleSize;
    }

    public int getTrySee() {
        return trySee;
    }

    public int getTrySeeTime() {
        return trySeeTime;
    }
}
