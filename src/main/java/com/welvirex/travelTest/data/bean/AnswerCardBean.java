/*
 * Wraps a list of DryRunAnswerCardBean; the constructor and setter store the list passed in, and
 * the getter returns that same list.
 */
package com.welvirex.travelTest.data.bean;

import java.io.Serializable;
import java.util.List;

/*
 * 卡片实体类
 * */
public class AnswerCardBean implements Serializable {
    private List<DryRunAnswerCardBean> list;


    public AnswerCardBean(List<DryRunAnswerCardBean> list) {
        this.list = list;
    }

    public List<DryRunAnswerCardBean> getList() {
        return list;
    }

    public void setList(List<DryRunAnswerCardBean> list) {
        this.list = list;
    }
}
