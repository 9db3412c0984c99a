/*
 * Fixed three-entry list of video definitions, 720P then SHD then HD.
 * DefinitionOptionClickListener creates one on each click and is kept as outer.
 */
package com.welvirex.ui.activity;

import com.baijiayun.constant.VideoDefinition;

import java.util.ArrayList;

class DefinitionList extends ArrayList<VideoDefinition> {
    final DefinitionOptionClickListener outer;

    DefinitionList(DefinitionOptionClickListener listener) {
        outer = listener;
        add(VideoDefinition._720P);
        add(VideoDefinition.SHD);
        add(VideoDefinition.HD);
    }
}
