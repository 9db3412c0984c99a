/*
 * Default list of preferred video definitions, used when the activity has none set, in the order
 * 720P, SHD, HD.
 */
package com.welvirex.live.base;

import com.baijiayun.constant.VideoDefinition;

import java.util.ArrayList;

class VideoDefinitionList extends ArrayList<VideoDefinition> {
    final VideoBaseActivity activity;

    VideoDefinitionList(VideoBaseActivity activity) {
        super();
        this.activity = activity;
        add(VideoDefinition._720P);
        add(VideoDefinition.SHD);
        add(VideoDefinition.HD);
    }
}
