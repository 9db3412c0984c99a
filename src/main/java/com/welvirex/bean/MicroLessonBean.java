/*
 * Read-only record for one lesson: an int id, display texts, counts kept as String and a boolean
 * favorite state. With no setter or constructor, unset fields read as null, 0 or false.
 */
package com.welvirex.bean;

public class MicroLessonBean {
    private int id;
    private String createdate;
    private String name;
    private boolean iffavorite;
    private String pic;
    private String likes;
    private String views;
    private String descc;

    public int getId() {
        return id;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getName() {
        return name;
    }

    public boolean isIffavorite() {
        return iffavorite;
    }

    public String getPic() {
        return pic;
    }

    public String getLikes() {
        return likes;
    }

    public String getViews() {
        return views;
    }

    public String getDescc() {
        return descc;
    }
}
