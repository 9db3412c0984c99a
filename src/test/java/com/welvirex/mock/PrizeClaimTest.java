/*
 * Robolectric tests that open the challenge prize screen for a logged-in user, tap its claim
 * button, and then check the screens that follow and the prizeClaims rows in the ApiServer store.
 * Each test starts from Session.fresh(), so claims made in one test are absent from the next. The
 * physical-prize test starts each next Intent by hand: prize screen, address list, logistics
 * screen, then a confirmation dialog. The coupon test stays on one screen and confirms in a
 * dialog.
 */
package com.welvirex.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.ExchangeLogisticActivity;
import com.welvirex.travelTest.activity.TestimonialActivity;
import com.welvirex.ui.activity.AddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Claiming a prize won in a challenge (TestimonialActivity). */
@RunWith(AppTestRunner.class)
public class PrizeClaimTest {

    @Before
    public void setUp() {
        // Resets the session before each test so that logins and claims begin from the same seeded
        // state, and claimOf finds only rows this test created.
        Session.fresh();
    }

    /**
     * Logs in first so the screen starts under that user's session. The goods id is passed as the
     * "id" string extra. The settle lets the screen finish loading before the caller reads its
     * views.
     */
    private static Activity prize(String phone, String goodsId) {
        Session.login(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestimonialActivity.class);
        intent.putExtra("id", goodsId);
        Activity screen = Screens.start(TestimonialActivity.class, intent);
        Screens.settle(1500);
        return screen;
    }

    /**
     * Scans the user's prizeClaims rows and compares goodsId by its string form, so a row storing
     * the number 1 or the string "1" both match goodsId 1. Returns the first match, or null when
     * the user has no claim for that goods; the assertNotNull checks depend on that null.
     */
    private static Map<String, Object> claimOf(int userId, int goodsId) {
        for (Map<String, Object> c : ApiServer.shared().store.where("prizeClaims", "userId", userId)) {
            if (String.valueOf(goodsId).equals(String.valueOf(c.get("goodsId")))) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void physicalPrizeIsOrderedToTheChosenAddress() {
        // first of challenge 1: the book
        Activity screen = prize("13800000001", "1");
        assertEquals("行测真题精讲套装", ((TextView) screen.findViewById(R.id.product_name)).getText().toString());
        Screens.tap(screen.findViewById(R.id.select_product));
        Screens.settle(1000);
        // The tap alone must have created the claim, in state "address". The final asserts read
        // this same map again, so they expect the store's own row to change.
        Map<String, Object> claim = claimOf(1, 1);
        assertNotNull(claim);
        assertEquals("address", claim.get("state"));
        Intent next = Screens.next(screen);
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
        // The address screen receives the claim's id, not the goods id, as its "data" string
        // extra.
        assertEquals(String.valueOf(claim.get("id")), next.getStringExtra("data"));

        // the address list (app/address/list) and its 确定, then the prize with the default address
        Activity addresses = Screens.start(next);
        Screens.settle(1000);
        assertTrue(Screens.texts(addresses).toString(), Screens.texts(addresses).contains("北京市北京市海淀区中关村大街1号"));
        Screens.tap(addresses.findViewById(R.id.address_certen));
        Intent order = Screens.next(addresses);
        assertEquals(ExchangeLogisticActivity.class.getName(), order.getComponent().getClassName());
        Activity logistic = Screens.start(order);
        Screens.settle(1000);
        assertEquals("北京市北京市海淀区中关村大街1号", ((TextView) logistic.findViewById(R.id.address)).getText().toString());
        Screens.tap(logistic.findViewById(R.id.confirm));
        // The confirm tap opens a dialog, and its "确定" button is found by its text inside the
        // newest dialog's window.
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Screens.settle(1000);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The same claim map must now read "ordered" with address number 1, the default address
        // shown on the address list.
        assertEquals("ordered", claim.get("state"));
        assertEquals("1", String.valueOf(claim.get("addressNo")));
    }

    @Test
    public void couponIsClaimedAfterConfirming() {
        // second of challenge 1: the coupon
        Activity screen = prize("13800000002", "2");
        Screens.tap(screen.findViewById(R.id.select_product));
        // No settle is needed before reading the dialog, because the coupon's confirmation dialog
        // is expected to appear straight from the tap.
        Dialog confirm = ShadowDialog.getLatestDialog();
        List<String> texts = Screens.texts(confirm.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("是否确认领取30元课程代金券"));
        Screens.tap(confirm.findViewById(R.id.confirm));
        Screens.settle(1000);
        // The claim row for user 2 and goods 2 must exist once the dialog is confirmed. Success is
        // then reported in a further dialog, not in a toast.
        assertNotNull(claimOf(2, 2));
        texts = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("领取成功"));
    }
}
