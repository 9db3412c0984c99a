/*
 * Shows a course calendar: days with scheduled classes are marked on a CalendarView, and a list
 * shows liked courses. On start it requests liked courses, whose reply goes to ListenerCallback,
 * and it wires up date, year and month listeners and a today button. Each date selection sends a
 * GET to the timetable endpoint and hands the chosen Calendar to ScheduleCallback.
 * addScheduleMarks turns a ScheduleBean's start days into marker entries in schemeCalendars, the
 * list given to the calendar view.
 */
package com.welvirex.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.adapter.ListenerAdapter;
import com.welvirex.adapter.ScheduleAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.ListenerBean;
import com.welvirex.bean.ScheduleBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.myCalendarView.Calendar;
import com.welvirex.myCalendarView.CalendarView;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.RequestBodies;
import com.welvirex.view.MuluTwoListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MyClassActiviy extends BaseActivity implements CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener {
    TextView monthDayText;
    CalendarView calendarView;
    Button todayButton;
    MuluTwoListView classListView;
    MuluTwoListView noClassListView;
    ListenerAdapter noClassAdapter;
    View noClassHandView;
    TextView textView;
    TextView dataText;
    TextView noDataText;
    RelativeLayout classLayout;
    LinearLayout noClassLayout;
    ScheduleAdapter classAdapter;

    /**
     * Marker entries for the calendar view; addScheduleMarks appends to this list and nothing
     * shown here clears it.
     */
    final List<Calendar> schemeCalendars = new ArrayList<>();
    int currentPage = 1;
    private Handler handler = new Handler(Looper.myLooper());
    ArrayList<ScheduleBean.DataBean> listItems = new ArrayList<>();

    /**
     * Holds every start-day string seen in schedule data, including those without a dot, which get
     * no marker; as a set, it keeps each repeated day only once.
     */
    HashSet<String> startDays = new HashSet<>();

    String selectedDay = null;

    ArrayList<ListenerBean.DataBean> listenerItems = new ArrayList<>();
    ArrayList<ListenerBean.DataBean> noClassItems = new ArrayList<>();
    List<ScheduleBean.DataBean> scheduleItems;
    String pendingTitle;

    @SuppressLint("")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FFFFFF"));

        setContentView(R.layout.activity_my_class_activiy);
        monthDayText = (TextView) findViewById(R.id.tv_month_day);
        calendarView = (CalendarView) findViewById(R.id.calendarView);
        todayButton = (Button) findViewById(R.id.btn_calander_today);
        classListView = (MuluTwoListView) findViewById(R.id.lv_listClass);
        noClassListView = (MuluTwoListView) findViewById(R.id.lv_noClass);
        noClassHandView = findViewById(R.id.lv_noClass_hand);
        textView = (TextView) findViewById(R.id.textView1);
        dataText = (TextView) findViewById(R.id.tv_datas);
        noDataText = (TextView) findViewById(R.id.nodata_datas);
        noClassLayout = (LinearLayout) findViewById(R.id.ll_noclass);
        classLayout = (RelativeLayout) findViewById(R.id.rl_yClass);
        View headView = findViewById(R.id.hand_line);
        headView.setBackgroundColor(Color.parseColor("#FFFFFF"));

        loadLikeCourses();

        calendarView.setOnDateSelectedListener(this);
        calendarView.setOnYearChangeListener(this);

        // Year and month are joined with no separator, so month 3 appears directly after the four
        // year digits; onDateSelected formats the label the same way.
        monthDayText.setText(calendarView.getCurYear() + "" + calendarView.getCurMonth() + "");
        // schemeCalendars is still empty at this point; only addScheduleMarks fills it.
        calendarView.setSchemeDate(schemeCalendars);
        calendarView.refreshScheme();
        TextView titleText = (TextView) findViewById(R.id.base_view);
        titleText.setText("");
        //今天点击事件
        todayButton.setOnClickListener(new MyClassClickListener(this));
        //日历左右滑动监听
        calendarView.setOnMonthChangeListener(new MonthChangeListener(this));
        noClassAdapter = new ListenerAdapter(this, noClassItems);
        noClassListView.setAdapter(noClassAdapter);
    }

    /**
     * Builds a marker Calendar for one day; color is an ARGB int, and text is stored as the scheme
     * string.
     */
    private Calendar buildCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Each start day is added to startDays, then parsed as month.day when it contains a dot and
     * splits into exactly two parts. For "3.15" that gives month 3 and day 15, in the year of the
     * given calendar, with color 0xffedc56d and an empty label. "3.15.1" splits into three parts
     * and "3." into one, so both are skipped. Parts that are not integers make Integer.valueOf
     * throw NumberFormatException.
     */
    public void addScheduleMarks(ScheduleBean bean, Calendar calendar) {
        for (ScheduleBean.DataBean dataBean : bean.getData()) {
            String starDay = dataBean.getStartDay();
            startDays.add(starDay);
            if (starDay.contains(".")) {
                String[] split = starDay.split("\\.");
                if (split.length == 2){
                    int month = Integer.valueOf(split[0]);
                    int day = Integer.valueOf(split[1]);
                    schemeCalendars.add(buildCalendar(calendar.getYear(),month,day,0xffedc56d,""));
                }
            }
        }
    }


    @SuppressLint("")
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        monthDayText.setText(calendar.getYear() + "" + calendar.getMonth() + "");

        // Every selection sends a new request, whether it came from a click or not; isClick is
        // never read.
        final String url = AppConfig.BASE_URL + "app/course/myTables";
        // The GET carries no parameters; ScheduleCallback receives the selected calendar together
        // with this activity.
        HttpClient.getInstance().get(url, null, new ScheduleCallback(this, calendar));
    }

    @Override
    public void onYearChanged(int year) {
        // Shows only the year, replacing the year-and-month label.
        this.monthDayText.setText(String.valueOf(year));
    }

    private void loadLikeCourses() {
        final String likeUrl = AppConfig.BASE_URL + "app/course/getLikeCourse";
        HttpClient.getInstance().post(likeUrl, new ListenerCallback(this), RequestBodies.emptyBody());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes every pending callback and message on this handler, which is bound to the looper
        // of the thread that created the activity.
        handler.removeCallbacksAndMessages(null);
    }
}
