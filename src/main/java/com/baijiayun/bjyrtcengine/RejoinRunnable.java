/*
 * Rejoins the room as a Runnable: it leaves first, then joins with the adapter's mRoomInfo, read
 * when run() executes.
 */
package com.baijiayun.bjyrtcengine;

class RejoinRunnable implements Runnable {
    private BJYRtcAdapter adapter;
    RejoinRunnable(BJYRtcAdapter adapter_source) {
        adapter=adapter_source;
    }

    @Override
    public void run() {
        adapter.leaveRoom();
        adapter.joinRoom(adapter.mRoomInfo);
    }
}
