/*
 * Drives the address, voucher, diamond-mall and shipment screens of the app under a Robolectric
 * runner and checks two things: what each screen shows, and the rows the ApiServer store holds
 * afterwards. Each test starts screens with Screens.start and lets pending work run with
 * Screens.settle before it reads views. Store rows are read back for user 1 through the Orders
 * helper. setUp clears the session and logs in the first phone number. The counts asserted below,
 * such as one address and one shipment before a test adds its own, depend on the data that login
 * finds.
 */
package com.welvirex.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.EnergyDrillingDetailScript;
import com.welvirex.travelTest.activity.EnergyDrillingMallActivity;
import com.welvirex.travelTest.activity.LogisticsActivity;
import com.welvirex.travelTest.activity.LogisticsDetailsActivity;
import com.welvirex.ui.activity.AddAddressActivity;
import com.welvirex.ui.activity.AddressActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.MyWealActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Shipping addresses, my vouchers, exchanging a mall item for diamonds, and tracking shipments. */
@RunWith(AppTestRunner.class)
public class MallAndAddressTest {

    @Before
    public void setUp() {
        // Session.fresh runs before login in every test, so rows and wallet values that one test
        // changes are not what the next test starts from.
        Session.fresh();
        Session.login("13800000001");
    }

    /**
     * The view is cast to EditText, so the id must name an EditText in that activity or the test
     * fails with a ClassCastException; setText fills the field without any keyboard input.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void addingAnAddressShowsItInTheListAndAShortPhoneIsRefused() {
        AddAddressActivity add = Screens.start(AddAddressActivity.class, new Intent());
        type(add, R.id.name_view, "李四");
        // Ten digits, one fewer than the number used for the later successful save, so the first
        // save must be refused.
        type(add, R.id.phone_view, "1380000000");
        // Gives the new screen's pending work time to run before the region row is tapped to open
        // the picker.
        Screens.settle(500);
        Screens.tap(add.findViewById(R.id.layout_one));
        // The wheels are collected from the window's whole view tree; the first, second and third
        // wheels give the three comma-separated parts of the region text checked after confirming.
        List<NumberPicker> wheels = Screens.wheels(add.getWindow().getDecorView());
        assertEquals("上海市", wheels.get(0).getDisplayedValues()[1]);
        // NumberPicker.setValue does not call the value-change listener, so pick calls it by hand;
        // that lets the wheels which depend on this one refresh, as they would after a swipe.
        pick(wheels.get(0), 1);
        pick(wheels.get(2), 2);
        Screens.tap(Screens.withText(add.getWindow().getDecorView(), "确定"));
        assertEquals("上海市,上海市,浦东新区", ((TextView) add.findViewById(R.id.sheng_view)).getText().toString());
        type(add, R.id.address_view, "世纪大道100号");
        Screens.tap(add.findViewById(R.id.saveView));
        // The refused save writes nothing: user 1 still has only the one address it had before the
        // test.
        assertEquals("您输入的手机号位数不正确！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Orders.rows("addresses", 1).size());

        // With eleven digits the same form now passes, and settle(800) lets the save request
        // finish before the store is read.
        type(add, R.id.phone_view, "13900000009");
        Screens.tap(add.findViewById(R.id.saveView));
        Screens.settle(800);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> rows = Orders.rows("addresses", 1);
        // The new row is appended after the existing one, so index 1 is the saved address, and its
        // area is the district chosen on the third wheel.
        assertEquals(2, rows.size());
        assertEquals("浦东新区", rows.get(1).get("area"));

        Activity list = Screens.start(AddressActivity.class, new Intent());
        Screens.settle(800);
        ListView rowsShown = list.findViewById(R.id.listview);
        // The list screen loads both rows from the store, and one of them carries the default
        // label.
        assertEquals(2, rowsShown.getAdapter().getCount());
        assertTrue(Screens.texts(list).contains("默认地址"));
    }

    /** Turns a wheel of the region picker to a row, as a swipe does. */
    private static void pick(NumberPicker wheel, int row) {
        // The old value is read before setValue because the listener is told both the previous row
        // and the new row.
        int old = wheel.getValue();
        wheel.setValue(row);
        // The shadow returns null when the screen set no listener, and then only the value
        // changes.
        if (shadowOf(wheel).getOnValueChangeListener() != null) {
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, row);
        }
    }

    @Test
    public void deletingAfterSettingTheDefaultRemovesTheRow() {
        // Copies user 1's existing address and drops its id, so the store keeps the copy as a
        // separate row; the copy differs only in street and in state 0.
        Map<String, Object> second = new java.util.LinkedHashMap<>(Orders.rows("addresses", 1).get(0));
        second.remove("id");
        second.put("address", "世纪大道100号");
        second.put("state", 0);
        com.welvirex.server.ApiServer.shared().store.insert("addresses", second);
        Activity list = Screens.start(AddressActivity.class, new Intent());
        Screens.settle(800);
        // laidOut measures and lays out the list, so getChildAt returns real row views before
        // anything is tapped.
        ListView rows = (ListView) Screens.laidOut(list.findViewById(R.id.listview));
        // Makes the copy, the second row, the default; the original row, now first, is then
        // deleted through the confirm dialog.
        Screens.tap(rows.getChildAt(1).findViewById(R.id.morenLayout));
        Screens.settle(800);
        Screens.tap(rows.getChildAt(0).findViewById(R.id.delete));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Screens.settle(800);
        // Both the store and the adapter drop to one row, and the screen is laid out again so the
        // texts read next are current.
        assertEquals(1, Orders.rows("addresses", 1).size());
        assertEquals(1, rows.getAdapter().getCount());
        Screens.laidOut(rows);
        List<String> shown = Screens.texts(list);
        // The remaining row keeps the default label, and the deleted row's street is gone from
        // every text, joined or not.
        assertTrue(shown.toString(), shown.contains("默认地址") && !String.join("", shown).contains("中关村大街1号"));
    }

    @Test
    public void myVouchersListTheUsableOnesAndAnExpiredOneAsExpired() {
        Activity weal = Screens.start(MyWealActivity.class, new Intent());
        Screens.settle(1000);
        List<String> texts = Screens.texts(weal);
        assertTrue(texts.toString(), texts.contains("新人专享券"));
        assertTrue(texts.contains("申论课程券"));
        // row finds the list row that shows this name, so the status field read next belongs to
        // that voucher.
        View expired = row(weal.findViewById(R.id.listview), "过期代金券");
        assertEquals("已过期", ((TextView) expired.findViewById(R.id.now_yong)).getText().toString());
    }

    @Test
    public void aRefreshOfMyVouchersThatFailsLeavesNoStaleRows() {
        Activity weal = Screens.start(MyWealActivity.class, new Intent());
        Screens.settle(1000);
        ListView list = weal.findViewById(R.id.listview);
        // Confirms that the first load filled the list, so the name's absence after the refresh
        // comes from the refresh itself.
        assertTrue(Screens.texts(list).contains("新人专享券"));
        ApiServer.shared().store.table("vouchers").add(null);   // the stand-in answers this refresh with an error
        ((SmartRefreshLayout) weal.findViewById(R.id.refreshLayout)).autoRefresh(0);
        // The failed refresh must empty the list rather than keep the rows of the first load.
        Screens.settle(1000);
        assertTrue(Screens.texts(list).toString(), !Screens.texts(list).contains("新人专享券"));
    }

    @Test
    public void aUsedVoucherPastItsStopDateOrWithinAWeekOfItReadsUsedWithNoDaysLeft() {
        // Sets two stored vouchers to state 1 before the screen opens, so the screen loads them
        // already changed.
        com.welvirex.server.ApiServer.shared().store.first("vouchers", "id", 3).put("state", 1);
        Map<String, Object> soon = com.welvirex.server.ApiServer.shared().store.first("vouchers", "id", 2);
        soon.put("state", 1);
        // 3L * 86400000 ms is three days ahead, formatted as yyyy-MM-dd in the US locale, which
        // puts the stop date within a week of today.
        soon.put("stopDate", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() + 3L * 86400000)));
        Activity weal = Screens.start(MyWealActivity.class, new Intent());
        Screens.settle(1000);
        View used = row(weal.findViewById(R.id.listview), "过期代金券");
        // The same row that showed the expired label in the previous test now shows the used
        // label, so state 1 takes precedence over an expired stop date.
        assertEquals("已使用", ((TextView) used.findViewById(R.id.now_yong)).getText().toString());
        List<String> shown = Screens.texts(row(weal.findViewById(R.id.listview), "申论课程券"));
        // The row's texts are also joined, so a days-left fragment is caught even inside a longer
        // string.
        assertTrue(shown.toString(), shown.contains("已使用") && !String.join("", shown).contains("剩"));
    }

    @Test
    public void aVoucherLeadsToItsCourseOrTheCatalogueAndNoVouchersToTheMall() {
        Activity weal = Screens.start(MyWealActivity.class, new Intent());
        Screens.settle(1000);
        ListView list = weal.findViewById(R.id.listview);
        // The course voucher opens course 2's detail screen; the general voucher opens
        // HomeActivity on tab index 2.
        useVoucher(list, "申论课程券");
        Intent course = Screens.next(weal);
        assertEquals(LiveDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(2, course.getIntExtra("id", 0));
        useVoucher(list, "新人专享券");
        Intent catalogue = Screens.next(weal);
        assertEquals(HomeActivity.class.getName(), catalogue.getComponent().getClassName());
        assertEquals(2, catalogue.getIntExtra("index", 0));

        // Logging in the second number without Session.fresh switches to a user with no vouchers,
        // so the empty message and its button appear, and the button leads to the diamond mall.
        Session.login("13800000002");
        Activity none = Screens.start(MyWealActivity.class, new Intent());
        Screens.settle(1000);
        assertTrue(Screens.texts(none).contains("还没有代金券，获得能量钻后可兑换代金券哦~"));
        Screens.tap(none.findViewById(R.id.no_diamond_button));
        assertEquals(EnergyDrillingMallActivity.class.getName(), Screens.next(none).getComponent().getClassName());
    }

    private static void useVoucher(ListView list, String name) {
        // The tap goes to the row's image_layout, which is where this screen handles the voucher's
        // use action.
        Screens.tap(row(list, name).findViewById(R.id.image_layout));
    }

    private static View row(ListView list, String name) {
        // The list is laid out first so its rows exist; the climb then stops at the list's direct
        // child, which is the whole row holding the matched text.
        View row = Screens.withText(Screens.laidOut(list), name);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void exchangingAVoucherSpendsDiamondsAndTooFewDiamondsAreRefused() {
        // The detail screen receives both extras as strings: item 2, with 50 in stock.
        EnergyDrillingDetailScript item = Screens.start(EnergyDrillingDetailScript.class, new Intent().putExtra("id", "2").putExtra("stockNum", "50"));
        Screens.settle(800);
        assertTrue(Screens.texts(item).contains("10元课程代金券"));
        // Tapping the product asks for confirmation in a dialog, and only the dialog's confirm
        // button starts the exchange.
        Screens.tap(item.findViewById(R.id.select_product));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.tap(confirm.findViewById(R.id.confirm));
        Screens.settle(1000);
        // The exchange both lowers user 1's wallet, leaving 20 diamonds, and adds a voucher row to
        // the store.
        assertEquals(20, Orders.diamonds(1));
        assertEquals(4, Orders.rows("vouchers", 1).size());

        // A new session for user 2, who has 5 diamonds; the refusal says 15 more are needed, so
        // item 1 costs 5 + 15 = 20, and the wallet stays at 5.
        Session.fresh();
        Session.login("13800000002");
        EnergyDrillingDetailScript poor = Screens.start(EnergyDrillingDetailScript.class, new Intent().putExtra("id", "1").putExtra("stockNum", "10"));
        Screens.settle(800);
        Screens.tap(poor.findViewById(R.id.select_product));
        Screens.settle(800);
        assertEquals("能量钻不足，还需15个能量钻", ShadowToast.getTextOfLatestToast());
        assertEquals(5, Orders.diamonds(2));
    }

    @Test
    public void myShipmentsOpenTheirTrack() {
        LogisticsActivity list = Screens.start(LogisticsActivity.class, new Intent());
        Screens.settle(1000);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("已发货"));
        RecyclerView rv = list.findViewById(R.id.recycleview);
        // Each shipment row must be shorter than the list itself, so a row does not fill the whole
        // screen; the message shows both heights on failure.
        assertTrue(rv.getChildAt(0).getHeight() + " of " + rv.getHeight(), rv.getChildAt(0).getHeight() < rv.getHeight());
        Screens.tap(rv.getChildAt(0));
        Intent next = Screens.next(list);
        assertEquals(LogisticsDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.start(next);
        Screens.settle(1000);
        List<String> texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.contains("ZT1234567890"));
        assertTrue(texts.contains("中通快递"));
        // rows reads the texts of the laid-out track list: the two stored steps plus the status
        // labels, and not the empty-track message.
        List<String> steps = Screens.rows(detail.findViewById(R.id.recycleview));
        assertTrue(steps.toString(), steps.containsAll(java.util.Arrays.asList("已发货", "快件已从北京仓发出", "未发货")));
        assertTrue(steps.toString(), !steps.contains("暂无物流信息"));
    }

    @Test
    public void aLoadMoreThatFailedSkipsNoPageOfShipments() {
        // i is appended as text, so 0 to 9 make numbers one digit shorter than 10 to 14; the
        // numbers only need to differ from each other.
        for (int i = 0; i < 15; i++) {
            Orders.shipped("DH20240201000" + i);
        }
        LogisticsActivity list = Screens.start(LogisticsActivity.class, new Intent());
        Screens.settle(1000);
        // One load-more is made to fail through the shipments table and is then retried. If the
        // failure had moved paging on, one page would be skipped.
        Screens.loadMoreFailingThenAgain(list.getWindow().getDecorView(), ApiServer.shared().store.table("shipments"));
        // 16 is the 15 shipments added here plus the one user 1 already had.
        assertEquals(16, ((RecyclerView) list.findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }
}
