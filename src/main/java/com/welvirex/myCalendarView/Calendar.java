/*
 * Serializable holder of one date and its lesson mark, filled through setters; CalendarView sets
 * month as 1 to 12.
 */
package com.welvirex.myCalendarView;

import java.io.Serializable;

/**
 * One day of the calendar view; scheme and schemeColor mark a day that has lessons.
 */
public class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Compares only year, month and day, ignoring the scheme fields; CalendarView uses it to match
     * the selected day and the scheme entries against each drawn day.
     */
    boolean sameDay(int y, int m, int d) {
        return year == y && month == m && day == d;
    }
}
