/*
 * Covers the list of my corrections and the order page for buying correction credits. Each test
 * starts from a fresh logged-in session and puts records straight into the test server's store.
 * The order tests lay out the price list by hand so that its rows exist as children before their
 * plus buttons are tapped. They then check the total shown, the slOrders table and the latest
 * toast.
 */
package com.welvirex.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.shenlun.activity.mine.CorrectOrderActivity;
import com.welvirex.travelTest.shenlun.activity.mine.MyCorrectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** My corrections and buying correction credits. */
@RunWith(AppTestRunner.class)
public class CorrectionsTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    @Test
    public void myCorrectionsListTheCorrectedQuestions() {
        Map<String, Object> rec = Flow.corrected();
        // These fields are added after the insert and the screen is expected to show correctTime,
        // so the test relies on the store keeping this same map.
        rec.put("priceId", 2);
        rec.put("correctTime", "2024-05-01 10:00:00");

        Activity mine = Screens.start(MyCorrectActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCorrectActivity.class));
        Screens.settle(1000);
        // The texts are joined into one string so contains() can match a phrase that is only part
        // of one view's text.
        String shown = String.join("\n", Screens.texts(mine));
        assertTrue(shown, shown.contains("基层治理的做法 问题一"));
        assertTrue(shown, shown.contains("2024-05-01 10:00:00"));
    }

    private static Activity openOrder() {
        Activity order = Screens.start(CorrectOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), CorrectOrderActivity.class));
        Screens.settle(1000);
        return order;
    }

    @Test
    public void buyingCreditsMakesAnUnpaidOrder() {
        Activity order = openOrder();
        RecyclerView prices = order.findViewById(R.id.rv_order_price);
        // Measuring and laying out at 1000 by 3000 makes the list bind its rows; without this,
        // getChildAt(1) has no second price row to return.
        prices.measure(0, 0);
        prices.layout(0, 0, 1000, 3000);
        List<String> texts = Screens.texts(order);
        assertTrue(texts.toString(), texts.contains("单题批改") && texts.contains("(历年真题)"));
        // Two taps on the second row's plus set its count to 2. At 12.9 each, the total becomes
        // 25.8.
        Screens.tap(prices.getChildAt(1).findViewById(R.id.tv_pigai_price_jia));
        Screens.tap(prices.getChildAt(1).findViewById(R.id.tv_pigai_price_jia));
        assertTrue(Screens.texts(order).toString(), Screens.texts(order).contains("25.8"));

        Screens.tap(order.findViewById(R.id.tv_goto_pay));
        Screens.settle(1500);
        List<Map<String, Object>> orders = ApiServer.shared().store.table("slOrders");
        assertEquals(1, orders.size());
        assertEquals(25.8, ((Number) orders.get(0).get("amount")).doubleValue(), 0.001);
        assertEquals(false, orders.get(0).get("paid"));
        // Payment stops at the toast saying the payment app is not installed, so the order stays
        // unpaid and no screen follows.
        assertEquals("您还没安装支付宝", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextScreen(order));
    }

    @Test
    public void aCountTooLongForANumberLeavesTheOrderWorking() {
        Activity order = openOrder();
        RecyclerView prices = order.findViewById(R.id.rv_order_price);
        prices.measure(0, 0);
        prices.layout(0, 0, 1000, 3000);
        // After one plus tap, an 11-digit count is typed, which is larger than an int's
        // 2147483647, and then replaced by 3. The total must follow the 3 (3 × 12.9 = 38.7), which
        // shows the oversized entry left the page working.
        Screens.tap(prices.getChildAt(1).findViewById(R.id.tv_pigai_price_jia));
        android.widget.EditText count = prices.getChildAt(1).findViewById(R.id.et_pigai_price_number);
        count.setText("12345678901");
        count.setText("3");
        assertTrue(Screens.texts(order).toString(), Screens.texts(order).contains("38.7"));
    }

    @Test
    public void payingForNothingIsRefused() {
        Activity order = openOrder();
        // With no count entered, paying is refused with a toast asking for a quantity, and no
        // order row is written.
        Screens.tap(order.findViewById(R.id.tv_goto_pay));
        Screens.settle(500);
        assertEquals("请填写数量", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ApiServer.shared().store.table("slOrders").size());
    }
}
