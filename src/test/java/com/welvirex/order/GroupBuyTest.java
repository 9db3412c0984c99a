/*
 * Robolectric tests of group buying on live course 3 as user 1, against the seeded team 1, led by
 * user 2 with a paid order numbered 202401050001. Tests change that team or its order in the
 * store, or add teams through otherTeam. They then walk from the course page or a team screen to
 * the pay screen and check the last order's type, team and amount. leaderDetails logs in as user 2
 * to view the leader's order details. The last test fetches the group-buy process page over HTTP
 * from the in-process server.
 */
package com.welvirex.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.course.CoursePageTest;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.OrderNewActivity;
import com.welvirex.travelTest.activity.OrderNewDetailsActivity;
import com.welvirex.ui.activity.CollageSuccessActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** Group buys from a course page: join an open team, open a new one, see a team's state. */
@RunWith(AppTestRunner.class)
public class GroupBuyTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    private static Activity groupCourse() {
        Activity course = Screens.start(LiveDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("id", 3).putExtra("type", 0));
        Screens.settle(1500);
        return course;
    }

    /** Pays with Alipay on the pay screen as started (no Alipay app here). Returns the new order. */
    private static Map<String, Object> pay(Intent payIntent) {
        // Fails immediately if the previous step opened anything other than the pay screen.
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        Activity pay = Screens.start(payIntent);
        Screens.settle(800);
        Screens.tap(pay.findViewById(R.id.pay_btn));
        Screens.settle(1500);
        List<Map<String, Object>> orders = Orders.rows("orders", 1);
        return orders.get(orders.size() - 1);
    }

    /** Another open team of course 3 in this tier, led by the seeded team's leader (user 2), who has paid. */
    private static void otherTeam(int ruleId, String expires) {
        Map<String, Object> other = new java.util.LinkedHashMap<>();
        other.put("courseId", 3);
        other.put("ruleId", ruleId);
        other.put("leaderId", 2);
        other.put("expires", expires);
        ApiServer.shared().store.insert("gbTeams", other);
        // Copies team 1's first order as a template, so the new leader order keeps the copied
        // fields, such as user and status, and only gets a new number, team and tier.
        Map<String, Object> lead = new java.util.LinkedHashMap<>(ApiServer.shared().store.first("orders", "teamId", 1));
        // The order number is built from the new team's id, which the insert has set on the map.
        lead.put("orderNumber", "20240106000" + other.get("id"));
        lead.put("teamId", other.get("id"));
        lead.put("ruleId", ruleId);
        ApiServer.shared().store.insert("orders", lead);
    }

    @Test
    public void joiningAnOpenTeamOrdersIntoItAndAFullTeamSucceeds() {
        // Adds an open tier-2 team besides team 1, so the course lists more than one team.
        otherTeam(2, "2099-12-31 23:59:59");
        Activity course = groupCourse();
        RecyclerView teams = course.findViewById(R.id.mCollage_Recycler);
        assertTrue(Screens.rows(teams).toString(), Screens.rows(teams).contains("2人团还差1人"));
        Screens.tapRow(teams, "小红");
        Intent teamIntent = Screens.next(course);
        Activity team = Screens.start(teamIntent);
        Screens.settle(1500);
        assertTrue(team instanceof CollageSuccessActivity);
        assertTrue(Screens.texts(team).toString(), Screens.texts(team).contains("2人团"));
        assertTrue(Screens.texts(team).contains("1人"));

        Screens.tap(team.findViewById(R.id.mAttend_Immediately));
        Screens.settle(1000);
        Map<String, Object> order = pay(Screens.next(team));
        // Joining an existing team gives order type "8" in team 1, at that tier's price of 149,
        // and the order starts unpaid.
        assertEquals("8", order.get("type"));
        assertEquals(1, order.get("teamId"));
        assertEquals(149.0, ((Number) order.get("finalAmount")).doubleValue(), 0.001);
        assertEquals("unpaid", order.get("status"));

        // Marking this order paid in place and reopening the same team screen fills the 2-person
        // team, so the success view shows.
        order.put("status", "paid");
        Activity again = Screens.start(teamIntent);
        Screens.settle(1500);
        assertEquals(View.VISIBLE, again.findViewById(R.id.mSign_success).getVisibility());
        assertTrue(Screens.texts(again).contains("拼团成功"));
    }

    /** The order details of the seeded team's leader (user 2), as My → 订单 opens them. */
    private static Activity leaderDetails() {
        Session.login("13800000002");
        Activity details = Screens.start(OrderNewDetailsActivity.class, new Intent().putExtra("orderNumber", "202401050001"));
        Screens.settle(1000);
        return details;
    }

    @Test
    public void aSucceededGroupBuysDetailsShowWhenTheTeamFilled() {
        // user 1 fills the leader's 2-person team a day after the leader paid
        Orders.joinsTeam().put("created", "2024-01-06 09:30:00");
        Activity details = leaderDetails();
        List<String> texts = Screens.texts(details);
        assertTrue(texts.toString(), texts.contains("拼团成功") && texts.contains("2024-01-06 09:30:00"));
    }

    @Test
    public void aPaidLeadersDetailsOpenItsTeamWhileItIsForming() {
        Activity details = leaderDetails();
        // While team 1 is still forming, the leader's order details move straight on to the team
        // screen.
        assertEquals(CollageSuccessActivity.class.getName(), Screens.next(details).getComponent().getClassName());
    }

    @Test
    public void aCancelledGroupOrdersDetailsSayThereIsNoSuchOrder() {
        // If the leader's order is cancelled, the details show a toast and open no further screen.
        ApiServer.shared().store.first("orders", "teamId", 1).put("status", "cancelled");
        Activity details = leaderDetails();
        assertEquals("暂无该订单信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.nextScreen(details));
    }

    @Test
    public void aPaidOrderOfATeamThatTimedOutUnfilledIsListedAsFailed() {
        // Moving team 1's expiry into the past while it still lacks a member must give the
        // leader's first list row the failed-group image.
        ApiServer.shared().store.first("gbTeams", "id", 1).put("expires", "2020-01-01 00:00:00");
        Session.login("13800000002");
        Activity list = Screens.start(OrderNewActivity.class, new Intent());
        Screens.settle(1000);
        View row = ((RecyclerView) list.findViewById(R.id.fresh_recycler)).getChildAt(0);
        assertEquals(R.mipmap.order_assemble_fail, shadowOf(row.findViewById(R.id.order_stay_image).getBackground()).getCreatedFromResId());
    }

    @Test
    public void openingATeamMakesAnUnpaidTeamOrderShownFromMyOrders() {
        // The sale end is a date two days ahead, formatted by day only, and the countdown's day
        // field is expected to show it as "02".
        ApiServer.shared().store.first("courses", "id", 3).put("saleEnd",
                new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() + 2 * 86400000L)));
        Activity course = groupCourse();
        // the team bar with both buy choices, and the offer's countdown to the end of the sale
        CoursePageTest.shown(course, true, R.id.mAlone_buy_view, R.id.mCollage_buy_view, R.id.mCollage_price, R.id.tv_day);
        CoursePageTest.shown(course, false, R.id.buy_view1);
        assertEquals("02", ((android.widget.TextView) course.findViewById(R.id.tv_day)).getText().toString());
        Screens.seen(course.findViewById(R.id.tv_day), course.findViewById(R.id.tv_second), course.findViewById(R.id.vp_content),
                course.findViewById(R.id.tv_enter_room), course.findViewById(R.id.tv_live_detail_download));
        Screens.tap(course.findViewById(R.id.mCollage_layout));
        View popup = Screens.popups().get(Screens.popups().size() - 1);
        assertTrue(Screens.texts(popup).toString(), Screens.texts(popup).contains("3人团/￥129.00"));
        Screens.tap(popup.findViewById(R.id.mCollage_btn));
        Screens.settle(1000);
        // Opening a team gives order type "7" at the 3-person tier's price of 129, and user 1
        // leads the new team.
        Map<String, Object> order = pay(Screens.next(course));
        assertEquals("7", order.get("type"));
        Map<String, Object> team = ApiServer.shared().store.first("gbTeams", "id", order.get("teamId"));
        assertEquals(1, team.get("leaderId"));
        assertEquals(129.0, ((Number) order.get("finalAmount")).doubleValue(), 0.001);

        Activity list = Screens.start(OrderNewActivity.class, new Intent());
        Screens.settle(1000);
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.fresh_recycler);
        // The first row of the order list is expected to be this new order, and it opens the team
        // screen for a 3-person team.
        Screens.tap(rv.getChildAt(0));
        Activity page = Screens.start(Screens.next(list));
        Screens.settle(1500);
        assertTrue(page instanceof CollageSuccessActivity);
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).contains("3人团"));
        assertTrue(Screens.texts(page).contains("3人"));
    }

    @Test
    public void aTeamThatClosedMeanwhileCannotBeJoined() {
        // Two later-expiring teams in the same tier, which together with team 1 give the
        // other-teams list exactly three rows.
        otherTeam(2, "2099-12-01 23:59:59");
        otherTeam(2, "2099-12-02 23:59:59");
        // Team 1's screen is opened directly from an Intent with extras id 1, sign 3 and
        // collage_type 1.
        Activity team = Screens.start(CollageSuccessActivity.class, new Intent()
                .putExtra("id", 1).putExtra("sign", 3).putExtra("collage_type", 1));
        Screens.settle(1500);
        // the team's members (its leader) and each row of the course's open teams (this one and two others; more go to
        // the marquee) show
        Orders.reachable(team, R.id.mPeople_Recycler, R.id.mOther_group);
        RecyclerView teams = team.findViewById(R.id.mOther_group);
        assertEquals(3, teams.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // this checks that all three rows were laid out.
            RecyclerView.ViewHolder row = teams.findViewHolderForAdapterPosition(i);
            assertTrue("no row " + i + " laid out", row != null);
            Screens.seen(row.itemView);
        }
        assertTrue(Screens.texts(team.findViewById(R.id.mPeople_Recycler)).contains("小红"));
        // Team 1 expires after its screen has already loaded, so the join button still works, but
        // the payment must then be refused.
        ApiServer.shared().store.first("gbTeams", "id", 1).put("expires", "2020-01-01 00:00:00");
        Screens.tap(team.findViewById(R.id.mAttend_Immediately));
        Screens.settle(1000);
        Activity pay = Screens.start(Screens.next(team));
        Screens.settle(800);
        // The order count is taken before the pay tap, to show that the refusal adds no order.
        int before = Orders.rows("orders", 1).size();
        Screens.tap(pay.findViewById(R.id.pay_btn));
        Screens.settle(1500);
        assertEquals("该团已结束", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Orders.rows("orders", 1).size());
    }
    @Test
    public void theProcessLinkExplainsGroupBuysWithTheTiers() throws Exception {
        Activity course = groupCourse();
        Screens.tap(course.findViewById(R.id.mCollage_process_layout));
        Activity process = Screens.start(Screens.next(course));
        // The WebView's last loaded URL must be the server's /h5/gb/ page. The test then reads
        // that URL's whole body itself, using a Scanner split on "\\A", and checks the process
        // text and the 2-person tier's price.
        String page = shadowOf((WebView) process.findViewById(R.id.mProcess_WebView)).getLastLoadedUrl();
        assertEquals(ApiServer.shared().url() + "/h5/gb/", page);
        try (Scanner in = new Scanner(new URL(page).openStream(), "UTF-8").useDelimiter("\\A")) {
            String text = in.next();
            assertTrue(text, text.contains("拼团流程") && text.contains("公考笔试拼团特训营：2人团 ¥149"));
        }
    }
}
