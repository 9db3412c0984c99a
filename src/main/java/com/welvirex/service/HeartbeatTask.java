/*
 * Runs on BackService's handler every 3000 ms, sending an empty heartbeat and restarting the
 * connection when the send is refused.
 */
package com.welvirex.service;

class HeartbeatTask implements Runnable {
    final BackService service;

    HeartbeatTask(BackService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // With lastSendTime at 0 the first run sends at once; until onOpen sets webSocket, each
        // run only reschedules itself.
        if (System.currentTimeMillis() - service.lastSendTime >= 3000L && service.webSocket != null) {
            // 发送心跳，发送失败则重新连接
            if (!service.webSocket.send("")) {
                service.handler.removeCallbacks(service.heartbeatTask);
                service.webSocket.cancel();
                service.new ConnectThread().start();
            }
            // 记录上次发送心跳的时间
            service.lastSendTime = System.currentTimeMillis();
        }
        service.handler.postDelayed(this, 3000L);

    }
}
