/*
 * Holds the detail of one course, as carried in CourseInfoBean: display text, price and deposit,
 * counters, a token and video id, flags for purchase, favourite, download, live and reserve state,
 * and its chapter nodes and teachers. Every String getter replaces null with an empty string, so
 * callers need no null checks for text. Numeric and boolean fields default to zero or false. Only
 * the node and teacher lists have setters, and their getters pass null through.
 */
package com.welvirex.bean;

import java.util.List;

public class CourseInfo {

    private int id;
    private String icon;
    private String name;
    private String remark;
    private String favourable;
    private String seoname;
    private int status;
    private int star;
    /**
     * 学习人数
     */
    private int realEnrollment;

    private String startdate;
    private double price;
    private int type;

    private String token;
    private String vid;
    private List<CourseNodes> nodes;

    private String chapterName;
    private String share;
    private String enddate;
    private String classHour;
    //课程简介
    private String content;
    /**
     * isBuy:是否购买该课程（true：已购买，false：未购买）
     * ifFavorite:是否收藏该课程（true：已收藏，false：未收藏）
     * activeTime:免费听课活动过期时间；
     * isActivity：是否报名免费听课活动(0:未报名)
     */
    private String activeTime;
    private int isActivity;
    private boolean ifFavorite;
    private boolean isBuy;
    private int isDownload;
    private int isLiving;
    private int isReserve;

    private int isdeposit;
    private int diffTime;
    //免单剩余天数
    private String noSaleDay;
    private double deposit;
    /**
     * The null-to-empty conversion here and in most of the other string getters happens on each
     * read and leaves the field unchanged.
     */
    public String getClassHour() {
        return classHour == null ? "" : classHour;
    }


    public String getFavourable() {
        return favourable == null ? "" : favourable;
    }


    public String getContent() {
        return content == null ? "" : content;
    }

    public String getActiveTime() {
        return activeTime == null ? "" : activeTime;
    }

    public String getEnddate() {
        return enddate == null ? "" : enddate;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public int getId() {
        return id;
    }


    public boolean isIfFavorite() {
        return ifFavorite;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public int getIsDownload() {
        return isDownload;
    }
    public int getIsLiving() {
        return isLiving;
    }
    public int getIsReserve() {
        return isReserve;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getSeoname() {
        return seoname == null ? "" : seoname;
    }

    public String getChapterName() {
        return chapterName == null ? "" : chapterName;
    }

    public int getIsdeposit() {
        return isdeposit;
    }

    public int getDiffTime() {
        return diffTime;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getVid() {
        return vid == null ? "" : vid;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public int getStar() {
        return star;
    }

    public int getRealEnrollment() {
        return realEnrollment;
    }

    public String getShare() {
        return share == null ? "" : share;
    }

    public String getStartdate() {
        return startdate == null ? "" : startdate;
    }

    public int getType() {
        return type;
    }

    public double getDeposit() {
        return deposit;
    }

    public String getNoSaleDay() {
        // Unlike the other string getters, this one writes the empty string back into the field,
        // so later reads return that stored value.
        if (noSaleDay == null) noSaleDay = "";
        return noSaleDay;
    }

    /**
     * A review missing from the data stays null in the boxed field; the first read stores 0 there
     * and returns it, so callers never unbox null.
     */
    public Integer getReview() {
        if (review == null) {
            review = 0;
        }
        return review;
    }

    private Integer review;

    /**
     * There is no null guard here: a course without nodes yields null, so callers must check
     * before iterating.
     */
    public List<CourseNodes> getNodes() {
        return nodes;
    }

    public void setNodes(List<CourseNodes> nodes) {
        this.nodes = nodes;
    }

    private List<TeacherBean> teacher;

    /**
     * May return null, like getNodes. The setter stores the given list reference as is.
     */
    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<TeacherBean> teacher) {
        this.teacher = teacher;
    }
}
