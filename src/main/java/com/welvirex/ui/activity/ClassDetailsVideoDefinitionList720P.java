/*
 * A one-element list of video definitions containing only _720P, with the activity reference kept
 * in a field.
 */
package com.welvirex.ui.activity;

import com.baijiayun.constant.VideoDefinition;

import java.util.ArrayList;

class ClassDetailsVideoDefinitionList720P extends ArrayList<VideoDefinition> {
    final ClassDetailsActivity activity;

    ClassDetailsVideoDefinitionList720P(ClassDetailsActivity activity) {
        this.activity = activity;
        add(VideoDefinition._720P);
    }
}
