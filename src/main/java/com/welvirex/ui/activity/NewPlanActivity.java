/*
 * A form for creating or editing a reminder plan. It collects a name, a time of day from a wheel
 * picker, a set of weekdays and six free-text fields. onCreate reads the "id" and "type" extras,
 * and a non-null type switches the screen to edit mode and requests the stored plan. Weekdays
 * arrive as a List<String> posted on EventBus, and onEvent turns them into both the label and the
 * comma-ended weekdayCodes buffer. submitPlan checks the labels, joins the fields, trims the
 * trailing commas and posts either an update body or a new-plan body to the same URL.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Acts as click listener for the time row, the weekday row and the save button, and as the
 * picker's OnDateSetListener.
 */
public class NewPlanActivity extends BaseActivity implements View.OnClickListener, OnDateSetListener {
    EditText nameEdit;
    TextView dateView,dayView,saveBtn;
    RelativeLayout dataLayout, dayLayout;
    EditText editText1,editText2,editText3,editText4,editText5,editText6;
    private TimePickerDialog timePicker;
    /**
     * Raw milliseconds from the last picker result; submitPlan sends the HH:mm text shown in
     * dateView, not this value.
     */
    private long selectedTime;
    /**
     * Holds -1 when the intent carries no "id" extra.
     */
    int planId;
    Handler handler = new NewPlanHandler(this);
    String type;
    /**
     * In edit mode submitPlan sends this buffer's contents minus its last character.
     */
    StringBuffer selectedDays = new StringBuffer();
    /**
     * The weekday names currently chosen. They go to DayDataActivity as the "list" extra so it
     * opens with them, are replaced as a whole by onEvent, and are emptied by onRight.
     */
    List<String> selectedWeekdays = new LinkedList<>();
    StringBuffer weekdayCodes;//存对应的数字。如果选的是每天，存1-7。如果单选的存相对应的数字，如星期3为3

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_plan);
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when not already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dataLayout = (RelativeLayout) findViewById(R.id.data_layout);
        dayLayout = (RelativeLayout) findViewById(R.id.day_layout);
        dayLayout.setOnClickListener(this);
        dataLayout.setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.name);
        TextView baseView = (TextView) findViewById(R.id.base_view);
        dateView = (TextView) findViewById(R.id.data);
        dayView = (TextView) findViewById(R.id.day);
        editText1 = (EditText) findViewById(R.id.et1);
        editText2 = (EditText) findViewById(R.id.et2);
        editText3 = (EditText) findViewById(R.id.et3);
        editText4 = (EditText) findViewById(R.id.et4);
        editText5 = (EditText) findViewById(R.id.et5);
        editText6 = (EditText) findViewById(R.id.et6);
        saveBtn = (TextView) findViewById(R.id.save_btn);
        planId = getIntent().getIntExtra("id", -1);
        type = getIntent().getStringExtra("type");
        saveBtn.setOnClickListener(this);
        // The same null check in submitPlan chooses the update body, so type alone decides edit
        // versus create.
        if (type != null) {
            baseView.setText("修改计划");
            loadPlan();
        }

    }

    public void loadPlan() {
        String url = AppConfig.BASE_URL + "app/plan/getPlan";
        RequestBody requestBody = RequestBodies.idTextBody(planId + "");
        HttpClient.getInstance().post(url, new NewPlanCallback(this), requestBody);
    }

    /**
     * With no threadMode given, EventBus delivers on the posting thread, so the list must be
     * posted from the main thread because this method sets view text.
     */
    @Subscribe
    public void onEvent(List<String> weekDays) {
        // The elements are copied into this activity's own list, so later changes to the posted
        // list do not alter the saved selection.
        selectedWeekdays.clear();
        selectedWeekdays.addAll(weekDays);
        // A fresh buffer on every event, so codes from an earlier selection never pile up.
        weekdayCodes = new StringBuffer();
        StringBuffer string = new StringBuffer();
        // With all seven days the label reads 每天; otherwise it shows the joined names. Both
        // branches build the codes the same way, e.g. [星期一, 星期三] gives the label "星期一,星期三" and
        // weekdayCodes "1,3,".
        if (weekDays.size() == 7) {
            dayView.setText("每天");
            for (int i = 0; i < weekDays.size(); i++) {
                // Only the last name goes in without a comma, whereas every code gets one, so the
                // codes need trimming before use.
                if (i == weekDays.size() - 1) {
                    string.append(weekDays.get(i));
                } else {
                    string.append(weekDays.get(i) + ",");
                }
                if (weekDays.get(i).equals("星期一"))
                    weekdayCodes.append("1,");
                else if (weekDays.get(i).equals("星期二")) {
                    weekdayCodes.append("2,");
                } else if (weekDays.get(i).equals("星期三")) {
                    weekdayCodes.append("3,");
                } else if (weekDays.get(i).equals("星期四")) {
                    weekdayCodes.append("4,");
                } else if (weekDays.get(i).equals("星期五")) {
                    weekdayCodes.append("5,");
                } else if (weekDays.get(i).equals("星期六")) {
                    weekdayCodes.append("6,");
                } else {
                    weekdayCodes.append("7,");
                }
            }
        } else {
            for (int i = 0; i < weekDays.size(); i++) {
                if (i == weekDays.size() - 1) {
                    string.append(weekDays.get(i));
                } else {
                    string.append(weekDays.get(i) + ",");
                }
                if (weekDays.get(i).equals("星期一")) {
                    weekdayCodes.append("1,");
                } else if (weekDays.get(i).equals("星期二")) {
                    weekdayCodes.append("2,");
                } else if (weekDays.get(i).equals("星期三")) {
                    weekdayCodes.append("3,");
                } else if (weekDays.get(i).equals("星期四")) {
                    weekdayCodes.append("4,");
                } else if (weekDays.get(i).equals("星期五")) {
                    weekdayCodes.append("5,");
                } else if (weekDays.get(i).equals("星期六")) {
                    weekdayCodes.append("6,");
                } else {
                    weekdayCodes.append("7,");
                }
            }
            dayView.setText(string.toString());
        }
    }

    /**
     * Resets the form. The time label goes back to the "时间" placeholder and the 重复 label is
     * emptied, both of which submitPlan treats as unset.
     */
    public void onRight(View view) {
        dayView.setText("");
        selectedWeekdays.clear();
        nameEdit.setText("");
        dateView.setText("时间");
        editText1.setText("");
        editText2.setText("");
        editText3.setText("");
        editText4.setText("");
        editText5.setText("");
        editText6.setText("");
    }

    /**
     * Checks name, time and cycle in that order; the first failure shows a toast and returns
     * before any request is built.
     */
    private void submitPlan() {
        StringBuffer cycleTime = new StringBuffer();
        String reminderName = nameEdit.getText().toString().trim();
        String reminderTime = dateView.getText().toString().trim();
        String cycle = dayView.getText().toString().trim();
        String t1 = editText1.getText().toString().trim();
        String t2 = editText2.getText().toString().trim();
        String t3 = editText3.getText().toString().trim();
        String t4 = editText4.getText().toString().trim();
        String t5 = editText5.getText().toString().trim();
        String t6 = editText6.getText().toString().trim();
        if (reminderName.equals("")) {
            ToastUtils.showToastMessage(this, "提醒名称不能为空");
            return;
        }
        // The time label keeps the 时间 placeholder until onDateSet writes a time, so the text
        // itself marks the time as unset.
        if (reminderTime.equals("时间")) {
            ToastUtils.showToastMessage(this, "提醒具体时间不能为空");
            return;
        }
        // The weekday label stays empty until onEvent fills it.
        if (cycle.equals("")) {
            ToastUtils.showToastMessage(this, "提醒周期时间不能为空");
            return;
        }

        // Every field gets a comma even when empty, so field positions survive: a, "", c and three
        // empty fields give "a,,c,,,," and, after the last comma is dropped, "a,,c,,,".
        cycleTime.append(t1 + ",");
        cycleTime.append(t2 + ",");
        cycleTime.append(t3 + ",");
        cycleTime.append(t4 + ",");
        cycleTime.append(t5 + ",");
        cycleTime.append(t6 + ",");
        // Drops the trailing comma, e.g. "1,3," becomes "1,3".
        String atodDate = weekdayCodes.toString().substring(0, weekdayCodes.length() - 1);
        // Creating and editing post to this one URL; only the body differs.
        String url = AppConfig.BASE_URL + "app/plan/add";
        RequestBody requestBody;
        if (type != null) {
            requestBody = RequestBodies.updateTipRuleBody(planId, reminderName, reminderTime, atodDate, selectedDays.toString().substring(0, selectedDays.length() - 1), cycleTime.toString().substring(0, cycleTime.length() - 1));
        } else {
            requestBody = RequestBodies.tipRuleBody(reminderName, reminderTime, atodDate, cycleTime.toString().substring(0, cycleTime.length() - 1));
        }
        HttpClient.getInstance().post(url, new NewPlanSaveCallback(this), requestBody);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.data_layout://选择时间
                showTimePicker(Type.HOURS_MINS);
                break;
            case R.id.day_layout://选择日期
                // LinkedList is Serializable, so the cast holds for the extra.
                Intent intent = new Intent(this, DayDataActivity.class);
                intent.putExtra("list", (Serializable) selectedWeekdays);
                startActivity(intent);
                break;
            case R.id.save_btn:
                submitPlan();
                break;
        }
    }

    /**
     * HH:mm is 24-hour time in the device's default time zone, e.g. 14:05 for five past two in the
     * afternoon.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat(
            "HH:mm");

    public String formatTime(long currenttime) {
        Date date = new Date(currenttime);
        String text = "";
        text = timeFormat.format(date);
        return text;
    }

    /**
     * The picker opens at the current time and reports back through onDateSet, because this
     * activity is set as its callback.
     */
    private void showTimePicker(Type type) {
        timePicker = new TimePickerDialog.Builder()
                .setType(type)
                .setCallBack(this)
                .setTitleStringId("请选择时间")
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.login_bt))
                .setWheelItemTextSize(15).build();
        timePicker.show(getSupportFragmentManager(), "abc");
    }


    @Override
    public void onDateSet(TimePickerDialog wheelspicker, long currenttime) {
        // The label written here is what submitPlan compares with the placeholder.
        selectedTime = currenttime;
        dateView.setText(formatTime(currenttime));
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so a destroyed activity no longer receives weekday
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops any messages still queued on the handler, so none run against the destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }
}
