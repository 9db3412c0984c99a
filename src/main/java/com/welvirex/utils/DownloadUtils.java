/*
 * Reads a download task's JSON extra info with fastjson and uses the shared downloadModels map,
 * kept in insertion order, as a first-in, first-out queue through pollFirstModel.
 */
package com.welvirex.utils;

import com.alibaba.fastjson.JSON;
import com.baijiayun.download.DownloadTask;
import com.welvirex.bean.MyDownloadModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 下载工具类
 */
public class DownloadUtils {

    /**
     * 获取扩展信息值
     */
    public static String getExtraInfoValue(DownloadTask task,String name) {
        // The name must be present, since a missing key makes the toString call throw.
        return getExtraInfo(task).get(name).toString();
    }

    /**
     * 获取扩展信息
     *
     * @return 扩展信息
     */
    public static Map getExtraInfo(DownloadTask task) {
        // The JSON is parsed again on every call; nothing is cached.
        return JSON.parseObject(
                task.getVideoDownloadInfo().extraInfo, Map.class);
    }

    /**
     * 自定义LinkedHashMap类型的队列：弹出第一个元素
     */
    public static MyDownloadModel pollFirstModel(final LinkedHashMap<String, MyDownloadModel> filesList) {
        if (filesList.size() == 0) {
            return null;
        }
        // Takes the first key in iteration order, which for insertion-ordered maps like
        // downloadModels is the oldest entry.
        String tempKey = filesList.keySet().iterator().next();
        MyDownloadModel tempModel = filesList.get(tempKey);
        filesList.remove(tempKey);
        return tempModel;
    }

    /**
     * 下载模型
     */
    public static LinkedHashMap<String, MyDownloadModel> downloadModels = new LinkedHashMap<>();
}
