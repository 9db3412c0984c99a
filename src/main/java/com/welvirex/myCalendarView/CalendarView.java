/*
 * Keeps today's date fixed from construction, a shown year and month, and one selected day. Swipes
 * and scrollToToday shift the shown month through moveMonth, and taps replace the selected day
 * through selectAt. onDraw and selectAt share one mapping from day number to grid cell, built on
 * firstWeekdayOffset, so a tap lands on the day drawn under it. Listeners run after the state
 * changes and invalidate: the date listener on selection, and on a month move the month listener
 * and then, if the year changed, the year listener.
 */
package com.welvirex.myCalendarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A month grid (weeks from Sunday). A tap selects a day; a swipe left or right changes the month.
 * Days in the scheme list are marked with a dot of their scheme colour.
 */
public class CalendarView extends View {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChanged(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface CalendarDateListener {
        void onCalendarSelect(int year, int month);
    }

    /**
     * Today's date is read once in the constructor, with a 1-based month; it does not advance if
     * the view outlives the day.
     */
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    /**
     * moveMonth keeps the shown month within 1 to 12.
     */
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    /**
     * Own list filled from the one passed to setSchemeDate; the Calendar objects inside are shared
     * with the caller, so refreshScheme redraws changes made to them.
     */
    private final List<Calendar> schemes = new ArrayList<>();

    private OnDateSelectedListener dateSelectedListener;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * X of the last ACTION_DOWN, compared on ACTION_UP to tell a swipe from a tap.
     */
    private float downX;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        // java.util.Calendar months run from 0, so one is added to store months 1 to 12.
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selected = day(curYear, curMonth, curDay);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 scaled pixels, so the day numbers follow the user's font-size setting.
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Shows today's month with today selected. */
    public void scrollToToday() {
        // Months between the shown month and today: showing month 11 of year Y with today in month
        // 2 of Y+1 gives 12 + 2 - 11 = 3. A zero step still fires the month listener.
        moveMonth((curYear - shownYear) * 12 + curMonth - shownMonth);
        selected = day(curYear, curMonth, curDay);
        invalidate();
        if (dateSelectedListener != null) {
            // Reported with isClick true even though the call is programmatic.
            dateSelectedListener.onDateSelected(selected, true);
        }
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** The listener is told at once of the selected day (today at start), with isClick false. */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
        if (listener != null) {
            listener.onDateSelected(selected, false);
        }
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setSchemeDate(List<Calendar> dates) {
        // A null list clears every mark.
        schemes.clear();
        if (dates != null) {
            schemes.addAll(dates);
        }
        invalidate();
    }

    public void refreshScheme() {
        invalidate();
    }

    public void update() {
        invalidate();
    }

    private int daysInShownMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Back to a 0-based month for java.util.Calendar; anchoring on day 1 makes
        // getActualMaximum return that month's length, 28 to 31.
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int firstWeekdayOffset() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(shownYear, shownMonth - 1, 1);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so subtracting one gives day 1's
        // Sunday-first column, 0 to 6.
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Six rows of square cells: a width of 350 px gives 50 px cells and asks for a height of
        // 300 px, which resolveSize may still cut to the parent's limit.
        int cell = width / 7;
        setMeasuredDimension(width, resolveSize(cell * 6, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 6f;
        int offset = firstWeekdayOffset();
        int days = daysInShownMonth();
        for (int d = 1; d <= days; d++) {
            // Grid slot counted from the top left: with offset 3 and d = 10, index 12 lands in
            // column 5, row 1. An offset of at most 6 plus 31 days keeps index at most 36, inside
            // the 42 cells.
            int index = offset + d - 1;
            float cx = (index % 7 + 0.5f) * cellW;
            float cy = (index / 7 + 0.5f) * cellH;
            boolean isSelected = selected != null && selected.sameDay(shownYear, shownMonth, d);
            if (isSelected) {
                markPaint.setColor(0xffedc56d);
                // The circle is drawn before the text so the number stays on top; markPaint is
                // shared, so its colour is set before each use.
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, markPaint);
            }
            textPaint.setColor(isSelected ? Color.WHITE : Color.DKGRAY);
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on cy.
            canvas.drawText(String.valueOf(d), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            // Only the first matching scheme gets a dot; later entries for the same day are
            // skipped.
            for (Calendar scheme : schemes) {
                if (scheme.sameDay(shownYear, shownMonth, d)) {
                    markPaint.setColor(scheme.getSchemeColor());
                    canvas.drawCircle(cx, cy + cellH * 0.32f, cellH * 0.06f, markPaint);
                    break;
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Returning true on down is what makes the view receive the matching ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // A move of more than a quarter of the width counts as a swipe; a left swipe
                // (negative dx) shows the next month.
                if (Math.abs(dx) > getWidth() / 4f) {
                    moveMonth(dx < 0 ? 1 : -1);
                } else {
                    selectAt(event.getX(), event.getY());
                }
                // Calling performClick lets accessibility click handling see the gesture.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectAt(float x, float y) {
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) (y / (getHeight() / 6f));
        // Inverse of the onDraw mapping: column 5, row 1 with offset 3 gives 7 + 5 - 3 + 1 = 10.
        // Blank cells before day 1 or after the last day fall outside the range and are ignored.
        int d = row * 7 + column - firstWeekdayOffset() + 1;
        if (d < 1 || d > daysInShownMonth()) {
            return;
        }
        selected = day(shownYear, shownMonth, d);
        invalidate();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(selected, true);
        }
    }

    private void moveMonth(int step) {
        int oldYear = shownYear;
        shownMonth += step;
        // Loops rather than single checks, so a step spanning several years, as scrollToToday can
        // pass, normalizes fully: month 14 becomes month 2 of the next year.
        while (shownMonth > 12) {
            shownMonth -= 12;
            shownYear++;
        }
        while (shownMonth < 1) {
            shownMonth += 12;
            shownYear--;
        }
        // The selected day is left unchanged, so it may lie in a month that is no longer shown.
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
        // oldYear was taken before the change, so the year listener fires only when a move crosses
        // a year boundary, and after the month listener.
        if (shownYear != oldYear && yearChangeListener != null) {
            yearChangeListener.onYearChanged(shownYear);
        }
    }
}
