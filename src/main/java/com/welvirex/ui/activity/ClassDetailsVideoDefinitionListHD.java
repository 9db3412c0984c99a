/*
 * A one-element list of video definitions containing only HD, with the activity reference stored
 * alongside it.
 */
package com.welvirex.ui.activity;

import com.baijiayun.constant.VideoDefinition;

import java.util.ArrayList;

class ClassDetailsVideoDefinitionListHD extends ArrayList<VideoDefinition> {
    final ClassDetailsActivity activity;

    ClassDetailsVideoDefinitionListHD(ClassDetailsActivity activity) {
        this.activity = activity;
        add(VideoDefinition.HD);
    }
}
