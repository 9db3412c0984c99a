/*
 * Starts the events screen directly and checks that its two buttons swap the fragment shown in
 * frag_container. The registered list shows first, btn1 switches to the collected list, and btn2
 * switches back. The header texts for both tabs must also be present.
 */
package com.welvirex.account;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.ui.activity.MyActivActivity;
import com.welvirex.ui.fragment.AlreadycollectedFragment;
import com.welvirex.ui.fragment.AlreadyregisteredFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** My events: nothing in the app starts MyActivActivity, so the test starts it. */
@RunWith(AppTestRunner.class)
public class MyEventsTest {

    @Before
    public void setUp() {
        Session.fresh();
    }

    @Test
    public void theTwoTabsSwitchTheFragmentShown() {
        MyActivActivity events = Screens.start(MyActivActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyActivActivity.class));
        assertTrue(Screens.texts(events).containsAll(Arrays.asList("已收藏", "已报名")));
        // The registered fragment is in place as soon as the screen starts, before any tap.
        assertTrue(events.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof AlreadyregisteredFragment);
        Screens.tap(events.findViewById(R.id.btn1));
        // Settling lets the fragment transaction the tap commits run before the container is read
        // again.
        Screens.settle(300);
        assertTrue(events.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof AlreadycollectedFragment);
        Screens.tap(events.findViewById(R.id.btn2));
        Screens.settle(300);
        assertTrue(events.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof AlreadyregisteredFragment);
    }
}
