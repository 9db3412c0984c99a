/*
 * Follows a diamond exchange of a physical item from its detail screen through choosing an address
 * and confirming, to that shipment's tracking screen. Each step reads the intent the current
 * screen started and starts it by hand. The test then checks that user 1 has a new shipment row in
 * the ApiServer store.
 */
package com.welvirex.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.EnergyDrillingDetailScript;
import com.welvirex.travelTest.activity.LogisticsCertenActivity;
import com.welvirex.travelTest.activity.LogisticsDetailsActivity;
import com.welvirex.ui.activity.AddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Exchanging diamonds for a physical good, sent to an address chosen from my list. */
@RunWith(AppTestRunner.class)
public class PhysicalExchangeTest {

    @Before
    public void setUp() {
        // A cleared session logged in as the first number; the shipment rows are then read as user
        // 1's.
        Session.fresh();
        Session.login("13800000001");
        // the seed user had exchanged the notebook once already; it can be exchanged only once
        ApiServer.shared().store.table("orders").removeIf(o -> "9".equals(o.get("type")) && "1".equals(String.valueOf(o.get("goodsId"))));
    }

    @Test
    public void aNotebookIsExchangedAndShippedToTheChosenAddress() {
        // Item 1 with stock "10", both passed as strings.
        EnergyDrillingDetailScript item = Screens.start(EnergyDrillingDetailScript.class, new Intent().putExtra("id", "1").putExtra("stockNum", "10"));
        Screens.settle(800);
        Screens.tap(item.findViewById(R.id.select_product));
        Screens.settle(1000);
        // Unlike the voucher item, a physical item goes straight to the address list and shows no
        // confirm dialog.
        Intent next = Screens.nextScreen(item);
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());

        Activity addresses = Screens.start(next);
        Screens.settle(1000);
        Screens.tap(addresses.findViewById(R.id.address_certen));
        Intent confirm = Screens.next(addresses);
        assertEquals(LogisticsCertenActivity.class.getName(), confirm.getComponent().getClassName());
        Activity certen = Screens.start(confirm);
        Screens.settle(1000);
        List<String> shown = Screens.texts(certen);
        // The confirm screen joins province, city, district and street with no separators.
        assertTrue(shown.toString(), shown.contains("公考备考笔记本") && shown.contains("北京市北京市海淀区中关村大街1号"));
        Screens.tap(certen.findViewById(R.id.confirm));
        // The dialog's button is found by its text in the dialog window, not by an id.
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Screens.settle(1000);
        // Two shipments: the one user 1 already had plus the one this exchange created.
        assertEquals(2, Orders.rows("shipments", 1).size());

        Intent track = Screens.next(certen);
        assertEquals(LogisticsDetailsActivity.class.getName(), track.getComponent().getClassName());
        List<String> detail = Screens.texts(Screens.start(track));
        // The new shipment's track shows the item, the address and a not-yet-shipped status.
        assertTrue(detail.toString(), detail.containsAll(java.util.Arrays.asList("公考备考笔记本", "北京市北京市海淀区中关村大街1号", "未发货")));
    }
}
