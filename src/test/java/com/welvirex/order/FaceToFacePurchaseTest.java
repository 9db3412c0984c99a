/*
 * Robolectric tests of buying face-to-face course 5 as user 1. They cover the deposit pay page
 * with its address and lodging fields, the page with no address, a course past its sale end, and
 * group tiers inserted as gbRules rows. coursePage opens the course, payPage taps its buy bar and
 * starts the pay screen that opens, and payWithLodging fills in and submits that screen and then
 * returns user 1's last order row. In the deposit test, Orders.alipayInstalled makes the payment
 * answer cancelled, so that order is checked as unpaid.
 */
package com.welvirex.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.course.CoursePageTest;
import com.welvirex.server.ApiServer;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Buying a face-to-face course: a deposit with the mailing address and lodging details, or a group. */
@RunWith(AppTestRunner.class)
public class FaceToFacePurchaseTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    @Test
    public void payingTheDepositWithLodgingMakesAnUnpaidDepositOrder() {
        Activity pay = payPage();
        List<String> texts = Screens.texts(pay);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("结构化面试封闭集训", "支付定金不支持使用代金券",
                "地址:北京市北京市海淀区中关村大街1号", "选择收货地址", "¥ 500.00 定金", "¥ 2980.00全款")));
        // A deposit page must hide the pay-amount and mail views listed here.
        CoursePageTest.shown(pay, false, R.id.tv_pay_money, R.id.youjixinxi, R.id.tv_add_mail);
        Orders.reachable(pay, R.id.weixinlayout, R.id.title_view, R.id.aletr_address, R.id.name_edit, R.id.man_layout,
                R.id.woman_layout, R.id.yes_layout, R.id.no_layout, R.id.layout_voucher, R.id.pay_btn);
        // Only exact matches are counted, so longer texts that contain "代金券", such as the deposit
        // notice, do not add to the count of one.
        assertEquals(texts.toString(), 1, texts.stream().filter("代金券"::equals).count());   // the voucher part's label only
        // the address below 邮寄信息, below 邮寄
        assertEquals(R.id.tv_mail, Screens.below(pay.findViewById(R.id.no_youjixinxi)));
        assertEquals(R.id.tv_mail_info, Screens.below(pay.findViewById(R.id.rl_name_phone)));
        // Paying with the name still empty is refused with a toast. That is why this tap comes
        // before payWithLodging fills the name in.
        Screens.tap(pay.findViewById(R.id.pay_btn));
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        Orders.alipayInstalled(pay);   // its PayTask answers that the payment was cancelled
        Map<String, Object> order = payWithLodging(pay);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // The order records course 5 as a deposit (isdeposit 1, paying 500 of the 2980 full price)
        // with the entered name, and it stays unpaid after the cancel.
        assertEquals(5, order.get("courseId"));
        assertEquals(1, order.get("isdeposit"));
        assertEquals(500.0, ((Number) order.get("finalAmount")).doubleValue(), 0.001);
        assertEquals("张三", order.get("username"));
        assertEquals("unpaid", order.get("status"));
    }

    @Test
    public void withoutAnAddressThePayPageOffersToAddOne() {
        // Deleting user 1's addresses puts the pay page into its add-address state.
        ApiServer.shared().store.delete("addresses", "userId", 1);
        Activity pay = payPage();
        assertTrue(Screens.texts(pay).toString(), Screens.texts(pay).containsAll(Arrays.asList("无邮寄信息", "添加地址")));
        CoursePageTest.shown(pay, false, R.id.rl_name_phone, R.id.no_youjixinxi, R.id.aletr_address);
        assertEquals(R.id.tv_no_mail_info, Screens.below(pay.findViewById(R.id.tv_add_mail)));
    }

    @Test
    public void outsideItsSaleTimeACourseShowsNoBuyControl() {
        // A sale end in the past must hide all three buy views and show the not-for-sale view.
        ApiServer.shared().store.first("courses", "id", 5).put("saleEnd", "2020-01-01");
        Activity page = coursePage();
        assertTrue(page.findViewById(R.id.no_sell_course).isShown());
        CoursePageTest.shown(page, false, R.id.buy_view1, R.id.mAlone_buy_view, R.id.mCollage_buy_view);
    }

    @Test
    public void openingAGroupFromTheCoursePaysTheTiersPrice() {
        Map<String, Object> tier = new LinkedHashMap<>();
        tier.put("courseId", 5);
        tier.put("number", 3);
        // A single 3-person tier at 1980, which the popup lists as "3人团/￥1980.00", with two
        // decimals.
        tier.put("money", 1980);
        ApiServer.shared().store.insert("gbRules", tier);
        Activity page = coursePage();
        Screens.tap(page.findViewById(R.id.mCollage_layout));
        // The last popup in the list is taken as the one this tap opened.
        View popup = Screens.popups().get(Screens.popups().size() - 1);
        assertTrue(Screens.texts(popup).toString(), Screens.texts(popup).contains("3人团/￥1980.00"));
        Screens.tap(popup.findViewById(R.id.mCollage_btn));
        Screens.settle(1000);

        Activity pay = Screens.start(Screens.next(page));
        Screens.settle(1000);
        assertTrue(Screens.texts(pay).toString(), Screens.texts(pay).containsAll(Arrays.asList("¥ 1980.00", "拼团不支持使用代金券")));
        Map<String, Object> order = payWithLodging(pay);
        // Opening a group gives order type "7" at the tier's price, and user 1 becomes leader of
        // the new team.
        assertEquals("7", order.get("type"));
        assertEquals(1980.0, ((Number) order.get("finalAmount")).doubleValue(), 0.001);
        assertEquals(1, ApiServer.shared().store.first("gbTeams", "id", order.get("teamId")).get("leaderId"));
    }

    @Test
    public void aChosenTierIsStillShownWhenThePopupOpensAgain() {
        // Two tiers give the popup a choice. Picking the first, dismissing the popup and opening
        // it again must keep that tier as the title and as the page's group price.
        for (int[] t : new int[][] {{3, 1980}, {5, 1680}}) {
            Map<String, Object> tier = new LinkedHashMap<>();
            tier.put("courseId", 5);
            tier.put("number", t[0]);
            tier.put("money", t[1]);
            ApiServer.shared().store.insert("gbRules", tier);
        }
        Activity page = coursePage();
        Screens.tap(page.findViewById(R.id.mCollage_layout));
        Screens.tapRow(Screens.popups().get(Screens.popups().size() - 1).findViewById(R.id.rv), "3人团/￥1980.00");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        Screens.tap(page.findViewById(R.id.mCollage_layout));
        View popup = Screens.popups().get(Screens.popups().size() - 1);
        assertEquals("3人团/￥1980.00", ((TextView) popup.findViewById(R.id.title)).getText().toString());
        assertEquals("￥1980.00", ((TextView) page.findViewById(R.id.mCollage_price_view)).getText().toString());
    }

    /** Opens the face-to-face course 5 (a deposit course) as its page. */
    private static Activity coursePage() {
        // The course is opened with id 5 and type 2 as int extras, then settled so its views are
        // filled.
        Activity page = Screens.start(FacetoFaceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FacetoFaceActivity.class).putExtra("id", 5).putExtra("type", 2));
        Screens.settle(1500);
        return page;
    }

    /** Buys course 5 from its page's buy bar and returns the pay page that opens. */
    private static Activity payPage() {
        Activity page = coursePage();
        Screens.tap(page.findViewById(R.id.buy_view1));
        Screens.settle(1000);
        Intent next = Screens.next(page);
        // Fails here if the buy bar opened anything other than the pay screen.
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        Activity pay = Screens.start(next);
        Screens.settle(1000);
        return pay;
    }

    /** Fills in the lodging details (name, gender, a single room), pays with Alipay and returns the new order. */
    private static Map<String, Object> payWithLodging(Activity pay) {
        ((EditText) pay.findViewById(R.id.name_edit)).setText("张三");
        Screens.tap(pay.findViewById(R.id.man_layout));
        Screens.tap(pay.findViewById(R.id.yes_layout));
        Screens.tap(pay.findViewById(R.id.pay_btn));
        Screens.settle(1500);
        // The last of user 1's order rows is taken as the order this payment just made.
        List<Map<String, Object>> orders = Orders.rows("orders", 1);
        return orders.get(orders.size() - 1);
    }
}
