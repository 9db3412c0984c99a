/*
 * Wraps a list of answer entries together with a long time value, both set only through the
 * constructors.
 */
package com.welvirex.travelTest.data.bean;

import java.io.Serializable;
import java.util.List;

public class AnswerBean implements Serializable {
    private List<AnswerComiteBean> list;
    private long time;

    /**
     * Leaves time at 0, and stores the list reference as given rather than a copy.
     */
    public AnswerBean(List<AnswerComiteBean> list) {
        this.list = list;
    }

    public AnswerBean(List<AnswerComiteBean> list, long time) {
        this.list = list;
        this.time = time;
    }

    public List<AnswerComiteBean> getList() {
        return list;
    }

    public long getTime() {
        return time;
    }
}
