/*
 * Counts seconds with a static Timer. Each scheduleTick call runs one CountdownTask a second
 * later, so counting goes on only while scheduleTick is called again for each tick.
 */
package com.welvirex.travelTest.shenlun.utils;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {
    private static Timer timer;
    private static boolean paused;
    public static int elapsedSeconds=0;

    public static void setPaused(boolean isPause) {
        paused = isPause;
    }


    public static void scheduleTick(Handler handler) {
        handler.removeCallbacksAndMessages(null);
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask timerTask = new CountdownTask(handler);
        //当不暂停的时候用handler延时一秒发一次消息进行计时
        if (!paused) {
            timer.schedule(timerTask, 1000);
        } else {
            //当点击暂停的时候会停止timer并销毁
            timer.cancel();
            timerTask.cancel();
            handler.removeCallbacksAndMessages(null);
            // A cancelled Timer cannot schedule again, so it is dropped and the next unpaused call
            // creates a new one.
            timer = null;
        }

    }

    /**
     * 包装好的时间类型
     */
    public static String formatTime(int timeCount) {
        // For example 125 gives 02:05; minutes are not capped, so 3700 gives 61:40.
        int minutes = timeCount / 60;
        int seconds = timeCount % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }
}
