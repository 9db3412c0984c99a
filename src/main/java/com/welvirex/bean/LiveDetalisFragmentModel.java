/*
 * Carries course detail values: name, a URL, state, price, purchase and favourite flags, an
 * activity flag, star rating, enrollment count, free-day text, an activity expiry time and a
 * teacher list. The two teacher list types are kept in separate fields, and each constructor fills
 * at most one of them. Readers must therefore use the getter that matches how the object was
 * built. Setters let a caller update values such as purchase or favourite state on an existing
 * instance.
 */
package com.welvirex.bean;

import java.util.ArrayList;
import java.util.List;

public class LiveDetalisFragmentModel {
    /**
     * Set by the first constructor or by setTeacherBeen, and returned as is, so it is null when
     * neither ran.
     */
    private ArrayList<LiveDetailsModel.DataBean.TeacherBean> teacherBeen;
    /**
     * Filled only by the second constructor and has no setter; getNewTeacherBeen turns null into a
     * fresh empty list.
     */
    private List<TeacherBean> newTeacherBeen;
    private double price;
    private String url;
    private String name;
    private String noSaleDay;
    private int star, realEnrollment, state;
    private boolean isBuy;
    private boolean isFavorite;
    private int isActivi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Both long constructors take the same leading arguments and differ only in the teacher list
     * type. A bare null as the last argument is ambiguous and fails to compile, so cast it to pick
     * one.
     */
    public LiveDetalisFragmentModel(String activeTime, String name, String url, int state, double price, boolean isBuy, boolean isFavorite, int isActivi, int star, int realEnrollment, String noSaleDay, ArrayList<LiveDetailsModel.DataBean.TeacherBean> teacherBeen) {
        this.activeTime = activeTime;
        this.name = name;
        this.url = url;
        this.state = state;
        this.price = price;
        this.isBuy = isBuy;
        this.isFavorite = isFavorite;
        this.isActivi = isActivi;
        this.star = star;
        this.realEnrollment = realEnrollment;
        this.noSaleDay = noSaleDay;
        this.teacherBeen = teacherBeen;
    }
    public LiveDetalisFragmentModel(String activeTime, String name, String url, int state, double price, boolean isBuy, boolean isFavorite, int isActivi, int star, int realEnrollment, String noSaleDay, List<TeacherBean> teacherBeen) {
        this.activeTime = activeTime;
        this.name = name;
        this.url = url;
        this.state = state;
        this.price = price;
        this.isBuy = isBuy;
        this.isFavorite = isFavorite;
        this.isActivi = isActivi;
        this.star = star;
        this.realEnrollment = realEnrollment;
        this.noSaleDay = noSaleDay;
        this.newTeacherBeen = teacherBeen;
    }
    /**
     * Short form: name, activeTime, star, realEnrollment, noSaleDay and both teacher lists stay at
     * null or 0 until set.
     */
    public LiveDetalisFragmentModel(String url, int state, double price, boolean isBuy, boolean isFavorite, int isActivi) {
        this.url = url;
        this.state = state;
        this.price = price;
        this.isBuy = isBuy;
        this.isFavorite = isFavorite;
        this.isActivi = isActivi;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    /**
     * Declared after the constructors but assigned by them; it has no initializer, so its position
     * does not matter.
     */
    private String activeTime;

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getRealEnrollment() {
        return realEnrollment;
    }

    public void setRealEnrollment(int realEnrollment) {
        this.realEnrollment = realEnrollment;
    }

    public String getNoSaleDay() {
        return noSaleDay;
    }

    public void setNoSaleDay(String noSaleDay) {
        this.noSaleDay = noSaleDay;
    }

    public ArrayList<LiveDetailsModel.DataBean.TeacherBean> getTeacherBeen() {
        return teacherBeen;
    }

    public void setTeacherBeen(ArrayList<LiveDetailsModel.DataBean.TeacherBean> teacherBeen) {
        this.teacherBeen = teacherBeen;
    }

    /**
     * When unset, a new list is returned on each call, so additions to the returned list are lost.
     */
    public List<TeacherBean> getNewTeacherBeen() {
        return newTeacherBeen == null ? new ArrayList<>() : newTeacherBeen;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public int getIsActivi() {
        return isActivi;
    }

    public void setIsActivi(int isActivi) {
        this.isActivi = isActivi;
    }
}
