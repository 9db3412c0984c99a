/*
 * A one-element list of video definitions containing only _720P, with the activity reference
 * stored alongside it.
 */
package com.welvirex.ui.activity;

import com.baijiayun.constant.VideoDefinition;

import java.util.ArrayList;

class ClassDetailsHighDefinitionList720P extends ArrayList<VideoDefinition> {
    final ClassDetailsActivity activity;

    ClassDetailsHighDefinitionList720P(ClassDetailsActivity activity) {
        this.activity = activity;
        add(VideoDefinition._720P);
    }
}
