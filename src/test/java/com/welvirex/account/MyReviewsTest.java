/*
 * Opens My → 我的评价 for a logged-in user, reaching it through the tv_evaluate row. It checks that
 * the list holds exactly that user's two entries, with the course name, the teacher's reply and
 * the masked phone.
 */
package com.welvirex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.ui.activity.MyEvaluateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

/** My → 我的评价: the user's own reviews with the teachers' replies. */
@RunWith(AppTestRunner.class)
public class MyReviewsTest {

    @Before
    public void setUp() {
        Session.fresh();
    }

    @Test
    public void myReviewsListTheUsersOwnWithTheTeachersReply() {
        Session.login("13800000002");
        Activity home = Forms.myTab();
        Screens.tap(home.findViewById(R.id.tv_evaluate));
        Screens.settle(800);
        Intent next = Screens.next(home);
        assertEquals(MyEvaluateActivity.class.getName(), next.getComponent().getClassName());
        Activity reviews = Screens.start(next);
        Screens.settle(1000);
        android.widget.ListView list = reviews.findViewById(R.id.listviews);
        assertEquals(2, list.getAdapter().getCount());
        // laidOut builds the row views so their texts can be read. The phone appears as
        // 138****0002, which is 13800000002 with its middle four digits masked. The reply appears
        // as the teacher's name, a colon, then the text.
        List<String> texts = Screens.texts(Screens.laidOut(list));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("讲得很清楚，适合入门。", "第二节再细一点就更好了。",
                "行测常识免费体验课", "王老师:谢谢支持，继续加油！", "138****0002")));
    }
}
