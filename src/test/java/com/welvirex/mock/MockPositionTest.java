/*
 * Robolectric tests that fill in SimulationExamActivity's six position picker rows for mock 1 as
 * user 1, then read back the enrolment row that the fake ApiServer stored. A test calls picker()
 * to log in and start the screen, then calls pick() once per row, in order from row one to row
 * six, because each row's choices depend on the rows above it. Pressing add_ok submits the chosen
 * position, and enrolment() then finds the resulting row in the mockEnrolments table.
 */
package com.welvirex.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.PrefKeys;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.SimulationExamActivity;
import com.welvirex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Enrolling in a mock that needs a target position: the six picker rows of SimulationExamActivity. */
@RunWith(AppTestRunner.class)
public class MockPositionTest {

    @Before
    public void setUp() {
        Session.fresh();
        // KEY_HOME_MORE is set to 0 before any screen starts, so every test begins from the same
        // stored preference.
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, 0, false);
    }

    /** Taps a picker row, turns the wheel of the picker it opens to the index and presses 确定. */
    private static void pick(Activity screen, int row, int index) {
        Screens.tap(screen.findViewById(row));
        ViewGroup parent = screen.findViewById(R.id.prent_relat);
        // The tap is expected to append its picker panel as the last child of prent_relat, so
        // taking the last child finds the newly opened panel.
        View panel = parent.getChildAt(parent.getChildCount() - 1);
        // If the panel holds no NumberPicker, first() returns null and setValue throws.
        NumberPicker wheel = first(panel, NumberPicker.class, null);
        wheel.setValue(index);
        // A Button is a TextView too, so the 确定 button matches this search.
        Screens.tap(first(panel, TextView.class, "确定"));
        // Settling lets the panel close and any load it starts finish before the next row is
        // tapped, such as the position list fetched after the area row.
        Screens.settle(800);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T first(View v, Class<T> type, String text) {
        // The search is depth-first and pre-order. A non-null text is only allowed when type is
        // TextView or a subclass, because the cast below would fail otherwise. contentEquals
        // compares the characters of whatever CharSequence the view holds.
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) {
            return (T) v;
        }
        // A matching ViewGroup is returned before its children are searched, and the first match
        // found below it ends the loop.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Mock 1's position picker, opened by user 1. */
    private static Activity picker() {
        Session.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulationExamActivity.class);
        // The mock id is passed as the string "1", not as a number.
        intent.putExtra("mockId", "1");
        Activity screen = Screens.start(SimulationExamActivity.class, intent);
        Screens.settle(1500);
        return screen;
    }

    /** User 1's enrolment in mock 1, or null. */
    private static Map<String, Object> enrolment() {
        Map<String, Object> enrolment = null;
        for (Map<String, Object> e : ApiServer.shared().store.where("mockEnrolments", "userId", 1)) {
            // If several rows match, the last one wins. Comparing through String.valueOf matches a
            // mockId stored either as the number 1 or as the string "1", and the result stays null
            // when no row matches.
            enrolment = "1".equals(String.valueOf(e.get("mockId"))) ? e : enrolment;
        }
        return enrolment;
    }

    @Test
    public void choosingAreaAndPositionDownToTheLastRowEnrolsWithThatPosition() {
        Activity screen = picker();
        pick(screen, R.id.select_position_one, 0);       // 国考
        pick(screen, R.id.select_position_two, 0);       // 北京 (loads postion/list)
        pick(screen, R.id.select_position_three, 0);     // 税务系统
        pick(screen, R.id.select_position_four, 0);      // 国家税务总局北京市税务局
        pick(screen, R.id.select_position_five, 0);      // 海淀区税务局
        // With five rows chosen and the sixth still empty, the confirm button must stay disabled.
        assertFalse(screen.findViewById(R.id.add_ok).isEnabled());
        // Index 1 picks the second entry in the sixth row's list.
        pick(screen, R.id.select_position_six, 1);       // 一级行政执法员（二）
        assertEquals("一级行政执法员（二）", ((TextView) screen.findViewById(R.id.select_position_six_text)).getText().toString());
        assertTrue(screen.findViewById(R.id.add_ok).isEnabled());

        Screens.tap(screen.findViewById(R.id.add_ok));
        Screens.settle(1000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        Map<String, Object> enrolment = enrolment();
        assertNotNull(enrolment);
        assertEquals("1012", String.valueOf(enrolment.get("posId")));
        assertEquals("11", String.valueOf(enrolment.get("areaId")));
        // The stored text holds only the area, unit and position names, separated by spaces. The
        // system and office choices are left out of it.
        assertEquals("北京 国家税务总局北京市税务局 一级行政执法员（二）", enrolment.get("postionStr"));
    }

    @Test
    public void aPositionChosenAfterChangingTheSystemEnrolsWithThatPosition() {
        Activity screen = picker();
        pick(screen, R.id.select_position_one, 0);       // 国考
        pick(screen, R.id.select_position_two, 0);       // 北京
        pick(screen, R.id.select_position_three, 0);     // 税务系统
        pick(screen, R.id.select_position_four, 0);
        pick(screen, R.id.select_position_five, 0);      // 海淀区税务局
        // Rows four to six are picked again after the system changes. The posId of 1021 rather
        // than 1012 shows that the later chain is the one submitted.
        pick(screen, R.id.select_position_three, 1);     // 海关系统 instead
        pick(screen, R.id.select_position_four, 0);      // 北京海关
        pick(screen, R.id.select_position_five, 0);      // 首都机场海关
        pick(screen, R.id.select_position_six, 0);       // 海关监管
        Screens.tap(screen.findViewById(R.id.add_ok));
        Screens.settle(1000);
        Map<String, Object> enrolment = enrolment();
        assertEquals("1021", String.valueOf(enrolment.get("posId")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aUnitWithoutOfficesLeavesNoOfficeRowOfTheUnitBefore() {
        Map<String, Object> tax = ApiServer.shared().store.first("mockPositions", "id", 101);
        ((List<Object>) tax.get("children")).add(new HashMap<>(Map.of("id", 1019, "name", "北京市税务局稽查局")));
        Activity screen = picker();
        pick(screen, R.id.select_position_one, 0);       // 国考
        pick(screen, R.id.select_position_two, 0);       // 北京
        pick(screen, R.id.select_position_three, 0);     // 税务系统
        pick(screen, R.id.select_position_four, 0);      // 国家税务总局北京市税务局, with 海淀区税务局 below
        pick(screen, R.id.select_position_four, 1);      // 北京市税务局稽查局, nothing below
        // Row five was visible for the previous unit, so this checks that switching to the
        // childless unit hides it.
        assertEquals(View.GONE, screen.findViewById(R.id.select_position_five).getVisibility());
    }
}
