/*
 * ORMLite entity for table tb_video that records how far a video was watched, keyed by name and
 * phone. Each row stores total duration, played position, video id and token, and an optional JSON
 * extra. The id is generated by the database on insert. Of the constructors, two leave id at 0 for
 * new rows and one sets it for an existing row. The version field carries no @DatabaseField, so
 * ORMLite neither stores nor loads it, and no method here reads it.
 */
package com.welvirex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 视频观看进度
 * */
@DatabaseTable(tableName = "tb_video")
public class VideoWatchModel implements Serializable {
    // 用generatedId设置为主键，自增长
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * The column names are fixed explicitly. Renaming a Java field leaves the table as is, but
     * changing a columnName changes the schema that rows are read from.
     */
    @DatabaseField(columnName = "name")
    private String name;//名字
    @DatabaseField(columnName = "phone")
    private String phone;//电话号码
    @DatabaseField(columnName = "videoduration")
    private long videoduration;//视频总时长
    /**
     * Used with videoduration to describe progress; both are stored as long values with no unit
     * conversion here.
     */
    @DatabaseField(columnName = "playvideoduration")
    private long playvideoduration;//已播放到时间点

    //填写视频ID
    @DatabaseField(columnName = "videoId")
    private String  videoId;
    //填写视频Token
    @DatabaseField(columnName = "videoToken")
    private String videoToken;
    //JSON字段,可以填写,也可以为空
    @DatabaseField(columnName = "extraInfo")
    private String extraInfo;

    /**
     * Not persisted and not exposed by any accessor in this class.
     */
    private String version;

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getVideoToken() {
        return videoToken;
    }

    public void setVideoToken(String videoToken) {
        this.videoToken = videoToken;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public long getPlayvideoduration() {
        return playvideoduration;
    }

    public void setPlayvideoduration(long playvideoduration) {
        this.playvideoduration = playvideoduration;
    }

    public long getVideoduration() {
        return videoduration;
    }

    public void setVideoduration(long videoduration) {
        this.videoduration = videoduration;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * ORMLite needs a no-argument constructor to build objects from query results.
     */
    public VideoWatchModel() {

    }

    /**
     * Leaves id at 0 so that the generated id is assigned on insert, and leaves extraInfo null.
     */
    public VideoWatchModel(String name, String phone, long videoduration, long playvideoduration, String videoId, String videoToken) {
        this.name = name;
        this.phone = phone;
        this.videoduration = videoduration;
        this.playvideoduration = playvideoduration;

        this.videoId = videoId;
        this.videoToken = videoToken;
    }

    /**
     * Sets id explicitly, so the object refers to a row that already exists, for example one being
     * updated by id.
     */
    public VideoWatchModel(int id, String name, String phone, long videoduration, long playvideoduration, String videoId, String videoToken, String extraInfo) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.videoduration = videoduration;
        this.playvideoduration = playvideoduration;

        this.videoId = videoId;
        this.videoToken = videoToken;
        this.extraInfo = extraInfo;
    }

    /**
     * Same as the six-argument form, but it also sets extraInfo; id stays 0 for a new row.
     */
    public VideoWatchModel(String name, String phone, long videoduration, long playvideoduration, String videoId, String videoToken, String extraInfo) {
        this.name = name;
        this.phone = phone;
        this.videoduration = videoduration;
        this.playvideoduration = playvideoduration;

        this.videoId = videoId;
        this.videoToken = videoToken;
        this.extraInfo = extraInfo;
    }
}
