/*
 * A one-element list of video definitions containing only _1080P, with the activity reference
 * stored alongside it.
 */
package com.welvirex.ui.activity;

import com.baijiayun.constant.VideoDefinition;

import java.util.ArrayList;

class ClassDetailsVideoDefinitionList1080P extends ArrayList<VideoDefinition> {
    final ClassDetailsActivity activity;

    ClassDetailsVideoDefinitionList1080P(ClassDetailsActivity activity) {
        this.activity = activity;
        add(VideoDefinition._1080P);
    }
}
