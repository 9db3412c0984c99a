// Stand-in for the Baijiayun downloader's task states (com.baijiayun.download.constant.TaskStatus).
package com.baijiayun.download.constant;

public enum TaskStatus {
    New(0), Downloading(1), Pause(2), Error(3), Finish(4), Cancel(5);

    private final int type;

    TaskStatus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static TaskStatus byType(int type) {
        for (TaskStatus status : values()) {
            if (status.type == type) {
                return status;
            }
        }
        return null;
    }
}
