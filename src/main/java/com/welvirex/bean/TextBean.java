/*
 * Abstract base that stamps its creation time in milliseconds at construction. isExpire compares
 * against that stamp, and toString serialises the whole subclass instance, mCreateTime included,
 * to JSON with Gson.
 */
package com.welvirex.bean;

import com.google.gson.Gson;

public abstract class TextBean {
    public long mCreateTime;

    public TextBean() {
        mCreateTime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public boolean isExpire() {
        // 30 * 60 * 1000 = 1,800,000 ms. The test is strictly greater, so an object exactly 30
        // minutes old is not yet expired.
        return System.currentTimeMillis() - mCreateTime > 30 * 60 * 1000;
    }

    public long getmCreateTime() {
        return mCreateTime;
    }

    public void setmCreateTime(long mCreateTime) {
        this.mCreateTime = mCreateTime;
    }
}
