/*
 * Mutable record for one downloadable file: name, size, time, path and url strings plus pressed
 * and visual flags. Each field has a setter, so an instance can be filled one field at a time.
 */
package com.welvirex.bean;

public class DownloadFileBean {
    private boolean pressed;
    private String name;
    private String size;
    private String time;
    private String path;
    private String url;
    private boolean visual;

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * time has a setter but no getter, so a value stored here cannot be read back through this
     * class.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isVisual() {
        return visual;
    }

    public void setVisual(boolean visual) {
        this.visual = visual;
    }
}
