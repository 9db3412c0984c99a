/*
 * Read-only course record with numeric id, number, status, isBuy and type, plus text fields for
 * name, remarks, start date, codes, room and user details. Null strings read as "".
 */
package com.welvirex.bean;

/**
 * 推荐课程Bean
 */
public class RecommendCourseBean {

    private int id,number,status,isBuy,type;
    /**
     * chapterSections is kept as one string and is not split into a list here.
     */
    private String name,remarks,startdate,studentCode,sign,roomId,userAvatar,userName,userNumber,chapterSections;

    public String getChapterSections() {
        return chapterSections==null?"":chapterSections;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name==null?"":name;
    }

    public int getNumber() {
        return number;
    }

    public String getRemarks() {
        return remarks==null?"":remarks;
    }

    public String getStartdate() {
        return startdate==null?"":startdate;
    }

    public int getStatus() {
        return status;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public int getType() {
        return type;
    }

    /**
     * Reads the studentCode field; there is no field named code.
     */
    public String getCode() {
        return studentCode==null?"":studentCode;
    }

    public String getSign() {
        return sign==null?"":sign;
    }

    public String getRoomId() {
        return roomId==null?"":roomId;
    }

    public String getUserAvatar() {
        return userAvatar==null?"":userAvatar;
    }

    public String getUserName() {
        return userName==null?"":userName;
    }

    public String getUserNumber() {
        return userNumber==null?"":userNumber;
    }
}
