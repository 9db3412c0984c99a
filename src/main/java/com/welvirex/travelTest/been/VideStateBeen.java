/*
 * Holds a user id, a video name and a state, all as strings, with plain accessors; every field
 * starts as null.
 */
package com.welvirex.travelTest.been;

public class VideStateBeen {


    private String userId;
    private String vidoName;
    private String states;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVidoName() {
        return vidoName;
    }

    public void setVidoName(String vidoName) {
        this.vidoName = vidoName;
    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

}
