package com.welvirex.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.travelTest.activity.EnergyDrillingDetail;
import com.welvirex.travelTest.activity.EnergyDrillingMallActivity;
import com.welvirex.travelTest.activity.ObtainDiamondActivity;
import com.welvirex.ui.activity.ChangeNickNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** The energy-diamond mall with the balance, its income/spend history, and the tasks that earn diamonds. */
@RunWith(AppTestRunner.class)
public class DiamondMallTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    @Test
    public void theMallListsTheGoodsUnderTheBalance() {
        Activity mall = Screens.start(EnergyDrillingMallActivity.class, new Intent());
        Screens.settle(1500);
        List<String> texts = Screens.texts(mall);
        assertTrue(texts.toString(), texts.contains(String.valueOf(Orders.diamonds(1))));
        assertTrue(texts.toString(), texts.contains("10元课程代金券"));
        assertTrue(texts.contains("行测高频考点讲义"));
        assertTrue(texts.contains("仅剩99个"));
        assertFalse(texts.contains("暂无数据"));
    }

    @Test
    public void theHistoryShowsWhatWasSpent() {
        Activity detail = Screens.start(EnergyDrillingDetail.class, new Intent());
        Screens.settle(1500);
        List<String> texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.contains("兑换公考备考笔记本"));
        assertTrue(texts.contains("-20"));
    }

    @Test
    public void theNicknameTaskOpensTheNicknameScreen() {
        Activity tasks = Screens.start(ObtainDiamondActivity.class, new Intent());
        Screens.settle(1500);
        List<String> texts = Screens.texts(tasks);
        assertTrue(texts.toString(), texts.contains("修改昵称"));
        assertTrue(texts.contains("+5"));
        RecyclerView list = tasks.findViewById(R.id.obten_recycleview);
        Screens.tap(list.getChildAt(1).findViewById(R.id.obtain_item_button));
        assertEquals(ChangeNickNameActivity.class.getName(), Screens.next(tasks).getComponent().getClassName());
    }
}
