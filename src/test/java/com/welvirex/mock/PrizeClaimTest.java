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
import com.welvirex.travelTest.activity.TestimonialActivity;
import com.welvirex.ui.activity.AddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Claiming a prize won in a challenge (TestimonialActivity; inventory 8). */
@RunWith(AppTestRunner.class)
public class PrizeClaimTest {

    @Before
    public void setUp() {
        Session.fresh();
    }

    private static Activity prize(String phone, String goodsId) {
        Session.login(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestimonialActivity.class);
        intent.putExtra("id", goodsId);
        Activity screen = Screens.start(TestimonialActivity.class, intent);
        Screens.settle(1500);
        return screen;
    }

    private static Map<String, Object> claimOf(int userId, int goodsId) {
        for (Map<String, Object> c : ApiServer.shared().store.where("prizeClaims", "userId", userId)) {
            if (String.valueOf(goodsId).equals(String.valueOf(c.get("goodsId")))) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void physicalPrizeAsksForTheAddress() {
        // first of challenge 1: the book
        Activity screen = prize("13800000001", "1");
        assertEquals("行测真题精讲套装", ((TextView) screen.findViewById(R.id.product_name)).getText().toString());
        Screens.tap(screen.findViewById(R.id.select_product));
        Screens.settle(1000);
        Map<String, Object> claim = claimOf(1, 1);
        assertNotNull(claim);
        assertEquals("address", claim.get("state"));
        Intent next = Screens.next(screen);
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(claim.get("id")), next.getStringExtra("data"));
    }

    @Test
    public void couponIsClaimedAfterConfirming() {
        // second of challenge 1: the coupon
        Activity screen = prize("13800000002", "2");
        Screens.tap(screen.findViewById(R.id.select_product));
        Dialog confirm = ShadowDialog.getLatestDialog();
        List<String> texts = Find.texts(confirm.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("是否确认领取30元课程代金券"));
        Screens.tap(confirm.findViewById(R.id.confirm));
        Screens.settle(1000);
        assertNotNull(claimOf(2, 2));
        texts = Find.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("领取成功"));
    }
}
