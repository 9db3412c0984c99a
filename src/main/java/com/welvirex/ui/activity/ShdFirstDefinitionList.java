/*
 * ArrayList of video definitions filled in the order SHD, _720P, HD; DefinitionModeOneListener
 * passes it to setDefinitions.
 */
package com.welvirex.ui.activity;

import com.baijiayun.constant.VideoDefinition;

import java.util.ArrayList;

class ShdFirstDefinitionList extends ArrayList<VideoDefinition> {

    final DefinitionModeOneListener outer;

    ShdFirstDefinitionList(DefinitionModeOneListener outer) {
        this.outer = outer;
        add(VideoDefinition.SHD);
        add(VideoDefinition._720P);
        add(VideoDefinition.HD);
    }
}
