/*
 * Serializable pair made of a card title and a parent id, built by one constructor and changed
 * through plain setters.
 */
package com.welvirex.travelTest.data.bean;

import java.io.Serializable;

/*
 * 实体类
 *
 * */
public class DryRunAnswerCardBean implements Serializable {
        /**
         * Holds whatever string the caller passes, null included, because the constructor does no
         * checks.
         */
        private String cardTitle;
        private int parentId;//父类ID
    public DryRunAnswerCardBean(String cardTitle, int parentId) {
            this.cardTitle = cardTitle;
            this.parentId=parentId;
        }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
