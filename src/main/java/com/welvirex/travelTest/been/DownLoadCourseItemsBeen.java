/*
 * Holds one row of the downloaded-course list: display text (title, size, watched text), the
 * checkbox visibility and selection flags, the download task with its path and definition, and
 * video identifiers. It has only plain getters and setters with no logic. The string and int
 * fields start at non-null defaults, so a fresh row shows empty text instead of null. Only task
 * and videoDefinition start as null until their setters are called.
 */
package com.welvirex.travelTest.been;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadTask;

public class DownLoadCourseItemsBeen {

    private boolean isVisual = false;//控制圆形选框是否现示
    private boolean isPressed = false;//是否选中
    private String title = "";//显示的课程名称
    private String size = "";//课程大小
    private String haveSee = "";//课程已经看过的数据
    /**
     * Null until setTask is called; callers that reach into the task must check for that first.
     */
    private DownloadTask task;//下载的
    private String uri = ""; //下载路径
    private VideoDefinition videoDefinition; //清晰度

    /**
     * Defaults to "mp4" when no type is set.
     */
    private String fileType = "mp4";//文件类型
    private String vid = "";//视频ID
    private String vidType = "";
    /**
     * Starts at 2 until setScreamType replaces it.
     */
    private int screamType = 2;
    /**
     * Starts at -1 rather than 0, so an unset row differs from one whose id was set to 0.
     */
    private int icId = -1;

    public int getScreamType() {
        return screamType;
    }

    public void setScreamType(int screamType) {
        this.screamType = screamType;
    }

    /**
     * Starts at 0 for every new row; only setDownState changes it.
     */
    private int downState = 0;//下载状态

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

    public int getIcId() {
        return icId;
    }

    public void setIcId(int icId) {
        this.icId = icId;
    }

    public String getVidType() {
        return vidType;
    }

    public void setVidType(String vidType) {
        this.vidType = vidType;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getHaveSee() {
        return haveSee;
    }

    public void setHaveSee(String haveSee) {
        this.haveSee = haveSee;
    }

    public DownloadTask getTask() {
        return task;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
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

    public VideoDefinition getVideoDefinition() {
        return videoDefinition;
    }

    public void setVideoDefinition(VideoDefinition videoDefinition) {
        this.videoDefinition = videoDefinition;
    }
}
