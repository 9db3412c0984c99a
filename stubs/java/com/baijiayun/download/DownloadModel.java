// Stand-in for the Baijiayun downloader's task record (com.baijiayun.download.DownloadModel): the facts of one
// video download.
package com.baijiayun.download;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.constant.TaskStatus;

import java.io.Serializable;

public class DownloadModel implements Serializable {
    public long videoId;
    public String videoToken;
    public String targetName;
    public String targetFolder;
    public String url;
    public String extraInfo;
    public VideoDefinition definition;
    public TaskStatus status = TaskStatus.New;
    public long videoDuration;
    public long downloadLength;
    public long totalLength;
    public long speed;
    public boolean encrypted;
    public String userId;
}
