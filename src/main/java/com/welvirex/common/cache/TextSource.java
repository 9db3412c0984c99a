package com.welvirex.common.cache;

import com.welvirex.bean.TextBean;

import rx.Observable;

/**
 * 数据源：需要TextBean的子类
 */
public abstract class TextSource<T extends TextBean> {

    //获取数据
    public abstract Observable<T> load(String key, Class<T> clazz);

}
