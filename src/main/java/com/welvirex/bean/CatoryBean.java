/*
 * Read-only category record whose getters never hand back null for the title or question list,
 * substituting an empty string or list.
 */
package com.welvirex.bean;

import java.util.ArrayList;
import java.util.List;

public class CatoryBean {
    private int id;
    private String title;
    private int parentId;
    private int questionTypeId;// 试卷分类

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getParentId() {
        return parentId;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    /**
     * When unset, a new empty list is returned on each call, so items added to it are not kept.
     */
    public List<QuestionInfo> getList() {
        return quelist == null ? new ArrayList<>() : quelist;
    }

    private List<QuestionInfo> quelist;
}
