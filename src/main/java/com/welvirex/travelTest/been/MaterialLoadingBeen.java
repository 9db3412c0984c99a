/*
 * Holds one row of the material-download list: an OkGo Progress, the OkServer DownloadTask under
 * the name restore, the checkbox visibility and selection flags, a download state, total size,
 * type and title. It has only plain getters and setters. The two flags start false and downState
 * starts at 0. Every object field starts as null until its setter runs.
 */
package com.welvirex.travelTest.been;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;

public class MaterialLoadingBeen {
    private Progress progress;
    private boolean isVisual = false;//控制圆形选框是否现示
    private boolean isPressed = false;//是否选中
    /**
     * An OkServer DownloadTask, not the Baijiayun one used by DownLoadCourseItemsBeen.
     */
    private DownloadTask restore;

    private int downState = 0;

    public Progress getProgress() {
        return progress;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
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

    public DownloadTask getRestore() {
        return restore;
    }

    public void setRestore(DownloadTask restore) {
        this.restore = restore;
    }

    /**
     * Declared as an int, so it holds sizes only up to Integer.MAX_VALUE.
     */
    private int totleSize;

    public int getTotleSize() {
        return totleSize;
    }

    public void setTotleSize(int totleSize) {
        this.totleSize = totleSize;
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
