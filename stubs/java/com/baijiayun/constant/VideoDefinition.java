// Stand-in for the Baijiayun video SDK's definitions (com.baijiayun.constant.VideoDefinition).
package com.baijiayun.constant;

public enum VideoDefinition {
    SD("low"), HD("high"), SHD("superHD"), _720P("720p"), _1080P("1080p"), Audio("audio");

    private final String type;

    VideoDefinition(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
