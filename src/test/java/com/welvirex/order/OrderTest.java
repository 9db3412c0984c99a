/*
 * Covers buying a course and handling orders under a Robolectric runner. The flows run from course
 * detail to PayActivity, through the newer order list and details, the older order list and
 * details, and an order message. Orders helpers insert unpaid, team and shipped rows for user 1
 * before a screen starts, so each screen loads them when it opens. The Alipay answer is controlled
 * by Orders.alipayInstalled and PayTask.setPaidForTest. The pay test that does not set it sees a
 * failed payment and an order still unpaid.
 */
package com.welvirex.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.course.CoursePageTest;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.OrderNewActivity;
import com.welvirex.travelTest.activity.OrderNewDetailsActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.MyMessageActivity;
import com.welvirex.ui.activity.OrderActivity;
import com.welvirex.ui.activity.OrderDetailsActivity;
import com.welvirex.ui.activity.PayActivity;
import com.welvirex.ui.activity.PaySucceedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Buying a course, my orders, an order's details: pay it (it stays unpaid) or cancel it. */
@RunWith(AppTestRunner.class)
public class OrderTest {

    @Before
    public void setUp() {
        // Each test starts from a cleared session logged in as the first number, whose orders are
        // read back as user 1.
        Session.fresh();
        Session.login("13800000001");
    }

    @Test
    public void buyingACourseMakesAnUnpaidOrder() {
        // Course 2 with type 1, in an intent that names its component explicitly.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class)
                .putExtra("id", 2).putExtra("type", 1);
        Activity course = Screens.start(LiveDetailsActivity.class, details);
        Screens.settle(1500);
        Screens.tap(course.findViewById(R.id.buy_view1));
        Screens.settle(1000);
        // Buying goes straight to PayActivity; the test checks the next intent, then starts it by
        // hand.
        Intent next = Screens.next(course);
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());

        PayActivity pay = (PayActivity) Screens.start(next);
        Screens.settle(800);
        assertTrue(Screens.texts(pay).contains("申论高分系统班"));
        // The voucher line counts two vouchers usable for this course.
        assertTrue(Screens.texts(pay).toString(), Screens.texts(pay).contains("2个代金券可用"));
        // a video course: its price, no deposit amounts and nothing to mail
        assertTrue(Screens.texts(pay).contains("¥ 199.0"));
        CoursePageTest.shown(pay, false, R.id.dingjin, R.id.quankuan, R.id.rl_name_phone, R.id.no_youjixinxi, R.id.youjixinxi,
                R.id.tv_add_mail, R.id.aletr_address);
        // Each view is brought into the window through its scroll view and must have a height, so
        // the pay button tapped next is one a user can reach.
        Orders.reachable(pay, R.id.zhifubaolayout, R.id.weixinlayout, R.id.title_view, R.id.layout_voucher, R.id.pay_btn);
        Screens.tap(pay.findViewById(R.id.pay_btn));
        Screens.settle(1000);

        List<Map<String, Object>> orders = Orders.rows("orders", 1);
        // The new order is the last of user 1's rows, since inserts are appended.
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals(2, order.get("courseId"));
        assertEquals("unpaid", order.get("status"));
        // The amount is read as a Number because the stored value may be an integer or a floating
        // type. It equals the shown price, 199.0, so no voucher was taken off.
        assertEquals(199.0, ((Number) order.get("finalAmount")).doubleValue(), 0.001);
    }

    @Test
    public void aPaidAnswerShowsTheSuccessPageThatReturnsToTheCourse() {
        Activity course = Screens.start(LiveDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class)
                .putExtra("id", 2).putExtra("type", 1));
        Screens.settle(1500);
        Screens.tap(course.findViewById(R.id.buy_view1));
        Screens.settle(1000);
        PayActivity pay = (PayActivity) Screens.start(Screens.next(course));
        Screens.settle(800);
        // an Alipay app is on the phone, and it answers that the payment went through
        Orders.alipayInstalled(pay);
        // Makes the PayTask answer a completed payment for this test.
        PayTask.setPaidForTest(true);
        Screens.tap(pay.findViewById(R.id.pay_btn));
        Screens.settle(1500);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent next = Screens.next(pay);
        assertEquals(PaySucceedActivity.class.getName(), next.getComponent().getClassName());

        Activity done = Screens.start(next);
        // Starting the success page finishes both the pay screen and the course screen behind it.
        assertTrue(pay.isFinishing());
        assertTrue(course.isFinishing());
        // After 3.5 seconds the success page leaves by itself and starts course 2's detail screen
        // again.
        Screens.settle(3500);
        Intent back = Screens.next(done);
        assertEquals(LiveDetailsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(2, back.getIntExtra("id", 0));
    }

    @Test
    public void myOrdersOpenAnUnpaidOrderWhoseAlipayAnswerLeavesItUnpaid() {
        // Inserts an unpaid course-2 order for user 1 that copies the course's name and price,
        // before the list loads.
        Orders.unpaid(2, "202402010001");
        Activity list = Screens.start(OrderNewActivity.class, new Intent());
        Screens.settle(1000);
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.contains("订单号：202402010001"));
        assertTrue(texts.contains("待支付"));
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.fresh_recycler);
        // The inserted order must be the first row, since the opened intent's orderNumber is
        // checked against it.
        Screens.tap(rv.getChildAt(0));
        Intent next = Screens.next(list);
        assertEquals(OrderNewDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202402010001", next.getStringExtra("orderNumber"));

        OrderNewDetailsActivity details = (OrderNewDetailsActivity) Screens.start(next);
        Screens.settle(1000);
        assertTrue(Screens.texts(details).toString(), Screens.texts(details).contains("待支付"));
        Screens.tap(details.findViewById(R.id.order_continue_pay));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's yes_layout chooses Alipay. Without setPaidForTest in this test, the payment
        // fails and the stored status is still unpaid.
        Screens.tap(sheet.findViewById(R.id.yes_layout));
        Screens.settle(1500);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("unpaid", ApiServer.shared().store.first("orders", "orderNumber", "202402010001").get("status"));
    }

    @Test
    public void anExchangeOrderShowsItsGoodsAndTheDiamondsItCost() {
        Activity list = Screens.start(OrderNewActivity.class, new Intent());
        Screens.settle(1000);
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.fresh_recycler);
        // With no orders added, the first row is an existing diamond-exchange order, so its
        // details show goods, their value and the 20 diamonds spent.
        Screens.tap(rv.getChildAt(0));
        Activity details = Screens.start(Screens.next(list));
        Screens.settle(1000);
        List<String> texts = Screens.texts(details);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("兑换成功", "公考备考笔记本", "价值¥25", "消耗能量钻：20")));
    }

    @Test
    public void theOlderOrderListShowsCourseAndTeamOrdersAndARowOpensItsDetails() {
        Orders.unpaid(2, "202402010001");
        // Adds user 1's copy of team 1's order, which is numbered 202401060002, so the team list
        // has a row for this user.
        Orders.joinsTeam();
        Activity list = Screens.start(OrderActivity.class, new Intent()); // nothing in the app starts it
        Screens.settle(1000);
        // Team orders are in the listview, and course orders are in the separate
        // mCurriculumRecycler.
        assertTrue(Screens.rows(list.findViewById(R.id.listview)).contains("202401060002"));
        Screens.tapRow(list.findViewById(R.id.mCurriculumRecycler), "订单号:202402010001");
        Activity details = Screens.start(Screens.next(list));
        Screens.settle(1000);
        assertTrue(details instanceof OrderDetailsActivity);
        List<String> texts = Screens.texts(details);
        // The details show the course price with two decimals; the end label is absent.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("202402010001", "申论高分系统班", "￥199.00")));
        assertFalse(texts.contains("结束"));
    }

    @Test
    public void aFailedLoadMoreOfTheOlderCourseOrdersSkipsNoPage() {
        // i runs from 10 to 24, so all fifteen numbers have the same length.
        for (int i = 10; i < 25; i++) {
            Orders.unpaid(2, "2024020200" + i);
        }
        Activity list = Screens.start(OrderActivity.class, new Intent());
        Screens.settle(1000);
        Screens.loadMoreFailingThenAgain(list.getWindow().getDecorView(), ApiServer.shared().store.table("orders"));
        // All fifteen added orders appear once the retried load succeeds, so the failed page was
        // not skipped.
        assertEquals(15, ((RecyclerView) list.findViewById(R.id.mCurriculumRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void theOlderDetailsOfAMailedCourseWithNoTraceSaySo() {
        // Course 5 is a course whose order has no shipment rows, so the details fall back to the
        // no-trace message.
        Orders.unpaid(5, "202402010003");
        Activity list = Screens.start(OrderActivity.class, new Intent());
        Screens.settle(1000);
        Screens.tapRow(list.findViewById(R.id.mCurriculumRecycler), "订单号:202402010003");
        Activity details = Screens.start(Screens.next(list));
        Screens.settle(1000);
        assertTrue(Screens.texts(details).toString(), Screens.texts(details).contains("暂无物流信息"));
        Orders.reachable(details, R.id.tv_no_send_info, R.id.button1);
    }

    @Test
    public void anOrderMessageOpensTheOlderDetailsWithItsShipmentsTrace() {
        // insert returns the stored row map itself, so setting status here changes what the server
        // returns; the cancel test reads its order map the same way.
        Orders.unpaid(5, "202402010004").put("status", "paid");
        Orders.shipped("202402010004");
        Map<String, Object> message = new java.util.LinkedHashMap<>();
        message.put("userId", 1);
        message.put("title", "订单通知");
        message.put("content", "您购买的结构化面试封闭集训教材已发货");
        message.put("msgType", 4);
        message.put("orderNumber", "202402010004");
        message.put("productId", 1);
        message.put("time", "2024-02-02 09:00");
        ApiServer.shared().store.insert("messages", message);
        Activity messages = Screens.start(MyMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class));
        Screens.settle(1000);
        // The message text's parent is the row, and its ll_msg_item handles the tap.
        View row = (View) Screens.withText(messages.findViewById(R.id.listview), "您购买的结构化面试封闭集训教材已发货").getParent();
        Screens.tap(row.findViewById(R.id.ll_msg_item));
        Activity details = Screens.start(Screens.next(messages));
        Screens.settle(1000);
        assertTrue(details instanceof OrderDetailsActivity);
        // the trace, newest step first
        List<String> trace = Screens.texts(details.findViewById(R.id.layout_one));
        // shipped stores the steps oldest first, so the screen reverses them; each acceptTime is
        // shown as its month and day, e.g. 2024-02-03 15:30:00 as 【02-03】.
        assertEquals(java.util.Arrays.asList("【02-03】", "快件已到达海淀营业部", "【02-02】", "快件已从北京仓发出"), trace);
        assertFalse(Screens.texts(details).contains("暂无物流信息"));
    }

    @Test
    public void cancellingAnUnpaidOrderClosesIt() {
        // The returned map is the stored order, so its status can be checked after the screen
        // cancels it.
        Map<String, Object> order = Orders.unpaid(4, "202402010002");
        OrderNewDetailsActivity details = Screens.start(OrderNewDetailsActivity.class,
                new Intent().putExtra("orderNumber", "202402010002"));
        Screens.settle(1000);
        Screens.tap(details.findViewById(R.id.order_cancel_pay_order));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.tap(confirm.findViewById(R.id.confirm));
        Screens.settle(1000);
        // The confirmed cancel sets the stored status and closes the details screen.
        assertEquals("cancelled", order.get("status"));
        assertTrue(details.isFinishing());

    }
}
