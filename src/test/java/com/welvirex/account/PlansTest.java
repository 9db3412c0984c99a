/*
 * Robolectric tests for the study-plan screens behind My → 学习督导, all run as a user logged in
 * before every test. supervision, plans and morningPlanForm walk the real navigation from the home
 * screen. Each step starts the Intent the previous screen fired, so the later helpers build on the
 * earlier ones. Results are checked on screen and in the ApiServer store's plans and planDetails
 * tables. row and texts find list rows by the text a person would see, while pickTime and pickDays
 * fill the form's time dialog and weekday picker.
 */
package com.welvirex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.session.AppPreferences;
import com.welvirex.ui.activity.DayDataActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.MyStudyRecordActivity;
import com.welvirex.ui.activity.NewPlanActivity;
import com.welvirex.ui.activity.StudyRemindActivity;
import com.welvirex.ui.activity.SupervisionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** My → 学习督导 → study plans: list, switch, delete, create, edit; the study record. */
@RunWith(AppTestRunner.class)
public class PlansTest {

    @Before
    public void setUp() {
        Session.fresh();
        // Every test acts as this same user, whose listed plans include 晨读申论 and 周末行测套卷.
        Session.login("13800000001");
    }

    private static Activity supervision() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // The home screen is started with the extra index set to 3, and then the mine radio is
        // tapped to reach the My tab.
        i.putExtra("index", 3);
        Activity home = Screens.start(HomeActivity.class, i);
        Screens.tap(home.findViewById(R.id.radio_mine));
        // Discards the Intent the tab switch started, if any, so the next read returns the one the
        // supervision row starts.
        Screens.next(home);
        Screens.tap(home.findViewById(R.id.tv_supervision));
        // Settling lets the login check behind the row answer before the started Intent is read.
        Screens.settle(800);
        Intent next = Screens.next(home);
        assertEquals(SupervisionActivity.class.getName(), next.getComponent().getClassName());
        return Screens.start(next);
    }

    private static StudyRemindActivity plans() {
        Activity supervision = supervision();
        Screens.tap(supervision.findViewById(R.id.rl_study_plan));
        Activity plans = Screens.start(Screens.next(supervision));
        Screens.settle(1000);
        return (StudyRemindActivity) plans;
    }

    private static Map<String, Object> plan(String name) {
        // Returns the first plans row whose name matches, or null once none does. The delete test
        // relies on that null.
        return ApiServer.shared().store.first("plans", "name", name);
    }

    /** The plan form of the seeded plan 晨读申论, opened from its row. */
    private static Activity morningPlanForm() {
        StudyRemindActivity plans = plans();
        ListView list = plans.findViewById(R.id.listview);
        int first = row(list, "晨读申论");
        // The child index found by row is passed as both position and id, as the ListView would do
        // on a tap.
        list.performItemClick(list.getChildAt(first), first, first);
        Activity form = Screens.start(Screens.next(plans));
        Screens.settle(1000);
        return form;
    }

    /** The row of the list that shows the text, as a person finds it. */
    private static int row(ListView list, String text) {
        // Only rows attached as children are scanned, so a row that is not laid out is reported by
        // the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text + " not in the list");
    }

    private static List<String> texts(View v) {
        // Depth-first: a view's own text comes before its children's texts. EditText and Button
        // views count because they are TextViews.
        List<String> out = new ArrayList<>();
        if (v instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Picks a time in NewPlan's time picker. */
    private static void pickTime(Activity form, int hour, int minute) {
        Screens.tap(form.findViewById(R.id.data_layout));
        // The tap opens an AlertDialog that holds the picker wheels.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = Screens.wheels(dialog.getWindow().getDecorView());
        // The first wheel is the hour and the second is the minute, so (12, 30) saves tipTime
        // "12:30".
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        Screens.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Ticks weekdays (0 = 星期一) in the day picker. */
    private static void pickDays(Activity form, int... days) {
        Screens.tap(form.findViewById(R.id.day_layout));
        // The Intent the form started goes through Forms.parcelled before launch and must open
        // DayDataActivity.
        Activity picker = Screens.start(Forms.parcelled(Screens.next(form)));
        assertEquals(DayDataActivity.class, picker.getClass());
        ListView list = picker.findViewById(R.id.listview);
        for (int d : days) {
            // Each day is a list position, with 0 for 星期一. The saved rate is 1-based, so days 0
            // and 2 become "1,3" and days 5 and 6 become "6,7".
            list.performItemClick(list.getChildAt(d), d, d);
        }
        // Done hands the ticked days back to the form, which shows them joined by commas.
        Screens.tap(picker.findViewById(R.id.tv_day_data_done));
    }

    @Test
    public void supervisionSwitchIsStored() {
        Activity supervision = supervision();
        // The setting is read fresh from AppPreferences on both sides of the tap, so the test
        // holds whichever state it starts in.
        boolean before = new AppPreferences(supervision).isReminderEnabled();
        Screens.tap(supervision.findViewById(R.id.switch_remind));
        assertEquals(!before, new AppPreferences(supervision).isReminderEnabled());
    }

    @Test
    public void listSwitchAndDeletePlans() {
        StudyRemindActivity plans = plans();
        List<String> shown = Screens.texts(plans);
        assertTrue(shown.toString(), shown.contains("晨读申论") && shown.contains("07:30"));
        assertTrue(shown.contains("周末行测套卷") && shown.contains("20:00"));

        ListView list = plans.findViewById(R.id.listview);
        // Tapping the switch in the weekend plan's row turns that plan on, which the server stores
        // as flag 1.
        Screens.tap(list.getChildAt(row(list, "周末行测套卷")).findViewById(R.id.switch_view1));
        Screens.settle(800);
        assertEquals(1, plan("周末行测套卷").get("flag"));

        int first = row(list, "晨读申论");
        // The long-click is sent through the list's own listener. The confirm dialog it opens is
        // what performs the delete.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(first), first, first);
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.tap(confirm.findViewById(R.id.confirm));
        Screens.settle(800);
        // The plan must be gone both from the store and from the list on screen.
        assertNull(plan("晨读申论"));
        assertFalse(Screens.texts(plans).contains("晨读申论"));
    }

    @Test
    public void createAPlanWithWeekdaysAndTime() {
        StudyRemindActivity plans = plans();
        Screens.tap(plans.findViewById(R.id.tv_new_plan));
        Activity form = Screens.start(Screens.next(plans));
        assertEquals(NewPlanActivity.class, form.getClass());
        // Saving checks the name first and the time second. With both empty, the toast is the name
        // message; once a name is typed, the time message follows.
        Screens.tap(form.findViewById(R.id.save_btn));
        assertEquals("提醒名称不能为空", Forms.toast());
        Forms.type(form, R.id.name, "午间刷题");
        Screens.tap(form.findViewById(R.id.save_btn));
        assertEquals("提醒具体时间不能为空", Forms.toast());
        pickTime(form, 12, 30);
        pickDays(form, 0, 2);
        // Picked days 0 and 2 show as 星期一,星期三.
        assertTrue(Screens.texts(form).contains("星期一,星期三"));
        Forms.type(form, R.id.et1, "资料分析20题");
        Screens.tap(form.findViewById(R.id.save_btn));
        Screens.settle(1000);
        Map<String, Object> created = plan("午间刷题");
        assertNotNull(created);
        assertEquals("12:30", created.get("tipTime"));
        assertEquals("1,3", created.get("rate"));
        // The first item field becomes a planDetails row tied to the new plan's id.
        assertEquals("资料分析20题", ApiServer.shared().store.first("planDetails", "planId", created.get("id")).get("name"));
        // A successful save finishes the form, and the re-laid-out list then shows the new plan.
        assertTrue(form.isFinishing());
        assertTrue(Screens.texts(Screens.laidOut(plans.findViewById(R.id.listview))).contains("午间刷题"));
    }

    @Test
    public void editAPlanShowsItAndSavesTheChanges() {
        Activity form = morningPlanForm();
        List<String> shown = Screens.texts(form);
        assertTrue(shown.toString(), shown.contains("07:30"));
        // The seeded morning plan is set for 07:30, Monday to Friday, with 背诵范文一篇 as its first
        // item.
        assertTrue(shown.contains("星期一,星期二,星期三,星期四,星期五"));
        assertEquals("晨读申论", ((android.widget.EditText) form.findViewById(R.id.name)).getText().toString());
        assertEquals("背诵范文一篇", ((android.widget.EditText) form.findViewById(R.id.et1)).getText().toString());
        Forms.type(form, R.id.name, "晨读申论范文");
        // Emptying the second item field deletes that item on save, so the planDetails row with id
        // 2 is gone afterwards.
        Forms.type(form, R.id.et2, "");
        Screens.tap(form.findViewById(R.id.save_btn));
        Screens.settle(1000);
        // Plan id 1 is the edited plan: it is renamed but keeps its time.
        Map<String, Object> saved = ApiServer.shared().store.first("plans", "id", 1);
        assertEquals("晨读申论范文", saved.get("name"));
        assertEquals("07:30", saved.get("tipTime"));
        assertNull(ApiServer.shared().store.first("planDetails", "id", 2));
    }

    @Test
    public void aNewPlanOfTwoItemsShowsTwoInTheStudyRecord() {
        StudyRemindActivity plans = plans();
        Screens.tap(plans.findViewById(R.id.tv_new_plan));
        Activity form = Screens.start(Screens.next(plans));
        Forms.type(form, R.id.name, "每日刷题");
        pickTime(form, 12, 30);
        // Ticks all seven days, 0 to 6.
        pickDays(form, 0, 1, 2, 3, 4, 5, 6);
        Forms.type(form, R.id.et1, "资料分析20题");
        Forms.type(form, R.id.et2, "言语理解20题");
        Screens.tap(form.findViewById(R.id.save_btn));
        Screens.settle(1000);
        // Two filled item fields make two planDetails rows for the plan.
        assertEquals(2, ApiServer.shared().store.where("planDetails", "planId", plan("每日刷题").get("id")).size());

        ListView list = plans.findViewById(R.id.listview);
        // 更多 shows in the row after the plans and opens the study record
        Screens.tap(Screens.withText(list, "更多"));
        Activity record = Screens.start(Screens.next(plans));
        Screens.settle(1000);
        ListView logs = record.findViewById(R.id.listview);
        // The record row that holds the first item also holds the second, each with its own 完成
        // label, which gives a count of two.
        List<String> today = Screens.texts(logs.getChildAt(row(logs, "资料分析20题")));
        assertTrue(today.toString(), today.contains("资料分析20题") && today.contains("言语理解20题"));
        assertEquals(today.toString(), 2, java.util.Collections.frequency(today, "完成"));
    }

    @Test
    public void planFormClearsFromItsRightControl() {
        Activity form = morningPlanForm();
        // 清空 is found by its text among the form's views.
        Screens.tap(Screens.withText(form.getWindow().getDecorView(), "清空"));
        assertEquals("", ((android.widget.EditText) form.findViewById(R.id.name)).getText().toString());
        assertEquals("", ((android.widget.EditText) form.findViewById(R.id.et1)).getText().toString());
        // Clearing also blanks the shown time and the days. After a new name and time, the save
        // therefore stops on the period message until days are picked again.
        assertFalse(Screens.texts(form).contains("07:30"));
        Forms.type(form, R.id.name, "晚读申论");
        pickTime(form, 21, 0);
        Screens.tap(form.findViewById(R.id.save_btn));
        assertEquals("提醒周期时间不能为空", Forms.toast());
        pickDays(form, 5, 6);
        Screens.tap(form.findViewById(R.id.save_btn));
        Screens.settle(1000);
        // Saving the cleared form still updates plan 1 rather than creating a new plan, and days 5
        // and 6 give rate "6,7".
        assertEquals("6,7", ApiServer.shared().store.first("plans", "id", 1).get("rate"));
    }

    @Test
    public void studyRecordTicksAPlanItem() {
        StudyRemindActivity plans = plans();
        ListView list = plans.findViewById(R.id.listview);
        View more = Screens.withText(list, "更多");
        Screens.tap(more);
        Activity record = Screens.start(Screens.next(plans));
        assertEquals(MyStudyRecordActivity.class, record.getClass());
        Screens.settle(1000);
        List<String> shown = Screens.texts(record);
        // The seeded plan's item 背诵范文一篇 must appear in the study record.
        assertTrue(shown.toString(), shown.contains("背诵范文一篇"));
    }
}
