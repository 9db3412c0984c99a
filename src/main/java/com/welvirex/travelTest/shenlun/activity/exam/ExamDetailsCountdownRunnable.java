package com.welvirex.travelTest.shenlun.activity.exam;

import android.os.Message;

// Counts the hand-in popup down by one second; what 3 once the exam end time is reached, else 2.
class ExamDetailsCountdownRunnable implements Runnable {
    final ExamDetailsActivity activity;

    ExamDetailsCountdownRunnable(ExamDetailsActivity examDetailsActivity) {
        this.activity = examDetailsActivity;
    }

    @Override
    public void run() {
        // Subtracts one second per run; nothing here stops it going below zero.
        this.activity.remainingMillis = Long.valueOf(Long.valueOf(this.activity.remainingMillis.longValue() - 1000).longValue());
        Message message = new Message();
        // Compares the stored currentTime rather than the system clock, so end detection depends
        // on currentTime being kept current.
        if (this.activity.currentTime.longValue() >= this.activity.examEndTime) {
            message.what = 3;
        } else {
            message.what = 2;
        }
        message.obj = this.activity.remainingMillis;
        this.activity.handler.sendMessage(message);
    }
}
