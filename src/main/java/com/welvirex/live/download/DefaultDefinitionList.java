/*
 * Default preferred-definition list for VideoDownloader.Builder, holding only the audio
 * definition; it keeps the builder as a field.
 */
package com.welvirex.live.download;

import com.baijiayun.constant.VideoDefinition;

import java.util.ArrayList;

class DefaultDefinitionList extends ArrayList<VideoDefinition> {
    final VideoDownloader.Builder builder;

    DefaultDefinitionList(VideoDownloader.Builder builder) {
        super();
        this.builder=builder;
        add(VideoDefinition.Audio);

    }
}
