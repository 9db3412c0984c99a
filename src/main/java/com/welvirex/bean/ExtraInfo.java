/*
 * Describes one video together with its course: names, teachers, URL, token, video id, last
 * position, download sizes, selection flags and a share JSON string. Several getters fill an empty
 * field from another source and store the result: subName falls back to name, courseName to
 * couseName, courseId to couseId, and videoType is derived from type. getCourseType reads
 * videoType, so a value passed to setVideoType, or else the one derived from type, decides the
 * number it returns.
 */
package com.welvirex.bean;

/**
 * 封装一些拓展 key和Json 类
 */
public class ExtraInfo {
    private VideoType videoType;
    private String name;
    private String courseName;//课程名称
    private String url;
    private String subName;//视频名称
    private String teachers;
    private int id, number;
    private int courseId;
    private String token;
    private int lastTime;
    private long vid, videoSumSize, currentVideoSize;//videoSumSize下载视频长度currentVideoSize当前下载视频长度

    private boolean isVisual;//是否选中
    private boolean isPressed;//是否下载
    private int type;
    /**
     * couseId and couseName have getters but no setters here; within this class they serve only as
     * fallbacks for getCourseId and getCourseName.
     */
    private int couseId;
    private String couseName;
    private int courseType;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Falls back to getName, which is never null, so subName holds a non-null value after a read;
     * after setSubName(null), the next read fills it from name again.
     */
    public String getSubName() {
        if (subName == null) {
            subName = getName();
        }
        return subName == null ? "" : subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Derived once and cached: type 1 gives ONE, and any other type, including the default 0,
     * gives TWO. A value passed to setVideoType takes precedence.
     */
    public VideoType getVideoType() {
        if (videoType == null) {
            if (getType() == 1) {
                videoType = VideoType.ONE;
            } else {
                videoType = VideoType.TWO;
            }
        }
        return videoType;
    }

    /**
     * Recomputed on each call from videoType: ONE yields 1 and TWO yields 2. Traced: type 1 gives
     * ONE, so 1; type 0 gives TWO, so 2.
     */
    public int getCourseType() {
        if (videoType == null) {
            getVideoType();
        }
        switch (videoType) {
            case ONE:
                courseType = 1;
                break;
            case TWO:
                courseType = 2;
                break;
        }
        return courseType;
    }

    public void setVideoType(VideoType videoType) {
        this.videoType = videoType;
    }

    public String getTeachers() {
        return teachers == null ? "" : teachers;
    }

    public void setTeachers(String teachers) {
        this.teachers = teachers;
    }

    /**
     * A zero courseId is treated as unset and replaced by couseId; if that is also 0, the lookup
     * repeats on every call.
     */
    public int getCourseId() {
        if (courseId == 0) {
            courseId = getCouseId();
        }
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCouseName() {
        return couseName == null ? "" : couseName;
    }

    /**
     * Same fallback pattern as getSubName, using couseName; since getCouseName returns an empty
     * string rather than null, courseName is non-null after the first read.
     */
    public String getCourseName() {
        if (courseName == null) {
            courseName = getCouseName();
        }
        return courseName == null ? "" : courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public long getVid() {
        return vid;
    }

    public void setVid(long vid) {
        this.vid = vid;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getVideoSumSize() {
        return videoSumSize;
    }

    public void setVideoSumSize(long videoSumSize) {
        this.videoSumSize = videoSumSize;
    }

    public long getCurrentVideoSize() {
        return currentVideoSize;
    }

    public void setCurrentVideoSize(long currentVideoSize) {
        this.currentVideoSize = currentVideoSize;
    }

    public boolean isVisual() {
        return isVisual;
    }

    public void setVisual(boolean visual) {
        isVisual = visual;
    }

    public boolean isPressed() {
        return isPressed;
    }

    public void setPressed(boolean pressed) {
        isPressed = pressed;
    }

    /**
     * 课程类型
     */
    public int getType() {
        return type;
    }

    public int getCouseId() {
        return couseId;
    }

    /**
     * 该字段为传递的json
     */
    public String getShareJson() {
        return shareJson == null ? "" : shareJson;
    }

    public void setShareJson(String shareJson) {
        this.shareJson = shareJson;
    }

    private String shareJson;

    /**
     * Carries 0 for ONE and 1 for TWO. This is not the 1 and 2 that getCourseType returns, nor the
     * rule in getVideoType, where type 1 picks ONE.
     */
    public enum VideoType {
        ONE(0), TWO(1);
        private int type;

        VideoType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
