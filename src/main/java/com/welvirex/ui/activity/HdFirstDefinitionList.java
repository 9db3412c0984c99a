/*
 * ArrayList of video definitions filled in the order HD, SHD, _720P; DefinitionModeZeroListener
 * passes it to setDefinitions.
 */
package com.welvirex.ui.activity;

import com.baijiayun.constant.VideoDefinition;

import java.util.ArrayList;

class HdFirstDefinitionList extends ArrayList<VideoDefinition> {

    final DefinitionModeZeroListener outer;

    HdFirstDefinitionList(DefinitionModeZeroListener outer) {
        this.outer = outer;
        add(VideoDefinition.HD);
        add(VideoDefinition.SHD);
        add(VideoDefinition._720P);
    }
}
