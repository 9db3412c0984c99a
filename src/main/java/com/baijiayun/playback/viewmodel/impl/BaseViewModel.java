/*
 * Holds the LPSDKContext given at construction and hands it to subclasses through the final
 * getContext method.
 */
package com.baijiayun.playback.viewmodel.impl;

import com.baijiayun.playback.context.LPSDKContext;

/**
 * 父类
 */
public class BaseViewModel {
    private LPSDKContext context;

    BaseViewModel(LPSDKContext context) {
        this.context = context;
    }

    protected final LPSDKContext getContext() {
        return context;
    }
}
