/*
 * A one-element list of video definitions containing only SHD, with the activity reference stored
 * alongside it.
 */
package com.welvirex.ui.activity;

import com.baijiayun.constant.VideoDefinition;

import java.util.ArrayList;

class ClassDetailsVideoDefinitionListSHD extends ArrayList<VideoDefinition> {
    final ClassDetailsActivity activity;

    ClassDetailsVideoDefinitionListSHD(ClassDetailsActivity activity) {
        this.activity = activity;
        add(VideoDefinition.SHD);
    }
}
