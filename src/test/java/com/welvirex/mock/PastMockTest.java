/*
 * Robolectric tests of PastDryRunActivity, which is started for user 1 with a position extra of 0
 * and reads the fake ApiServer's mockExercises table. They check that the handed-in sheet is
 * listed and reopens its report, that the empty message shows once that sheet is deleted, and that
 * a load-more which fails and is retried still lists every sheet.
 */
package com.welvirex.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.PrefKeys;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.PastDryRunActivity;
import com.welvirex.travelTest.activity.SimulationReprotActivity;
import com.welvirex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** My past mock records: the list and reopening a report. */
@RunWith(AppTestRunner.class)
public class PastMockTest {

    @Before
    public void setUp() {
        Session.fresh();
        PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, 0, false);
    }

    @Test
    public void pastRecordReopensItsReport() {
        Session.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PastDryRunActivity.class);
        intent.putExtra("position", 0);
        Activity past = Screens.start(PastDryRunActivity.class, intent);
        Screens.settle(1500);
        List<String> texts = Screens.texts(past);
        assertTrue(texts.toString(), texts.contains("行测模考大赛（往期）"));
        RecyclerView list = past.findViewById(R.id.mPast_RecyclerView);
        // Under Robolectric a RecyclerView creates no row views until it is measured and laid out.
        // Forcing a 1080×1920 layout makes the first row exist so it can be tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        Screens.tap(list.getChildAt(0));
        Intent next = Screens.next(past);
        assertEquals(SimulationReprotActivity.class.getName(), next.getComponent().getClassName());
        // The report is opened with the sheet id passed as the string "900001".
        assertEquals("900001", next.getStringExtra("id"));
    }

    @Test
    public void noHandedInMockSaysSo() {
        Session.login("13800000001");
        // Removing sheet 900001 is what makes the list come back empty in this test.
        ApiServer.shared().store.delete("mockExercises", "id", 900001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PastDryRunActivity.class);
        intent.putExtra("position", 0);
        Activity past = Screens.start(PastDryRunActivity.class, intent);
        Screens.settle(1500);
        // The message is shown by the first child of the no-data layout.
        View none = ((ViewGroup) past.findViewById(R.id.mDryRun_Past_noData_layout)).getChildAt(0);
        Screens.seen(none);
        assertEquals("你还没有参加过模考大赛~", ((TextView) none).getText().toString());
    }

    @Test
    public void aLoadMoreThatFailedSkipsNoPageOfRecords() {
        Session.login("13800000001");
        List<Map<String, Object>> sheets = ApiServer.shared().store.table("mockExercises");
        for (int i = 1; i <= 15; i++) {
            Map<String, Object> sheet = new LinkedHashMap<>(ApiServer.shared().store.first("mockExercises", "id", 900001));
            sheet.remove("submitted");
            // Each copy gets a distinct submittedOffsetMinutes, from -2801 down to -2815, with the
            // submitted field removed.
            sheet.put("submittedOffsetMinutes", -2800 - i);
            ApiServer.shared().store.insert("mockExercises", sheet);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PastDryRunActivity.class);
        intent.putExtra("position", 0);
        Activity past = Screens.start(PastDryRunActivity.class, intent);
        Screens.settle(1500);
        // The sheets table is handed to the helper along with the window's root view.
        Screens.loadMoreFailingThenAgain(past.getWindow().getDecorView(), sheets);
        // 16 is sheet 900001 plus the 15 copies. A page dropped or skipped after the failed
        // attempt would leave the adapter with fewer items.
        assertEquals(16, ((RecyclerView) past.findViewById(R.id.mPast_RecyclerView)).getAdapter().getItemCount());
    }
}
