package com.welvirex;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The start example: runs the app on the API stand-in server as Android would, from the launcher's intent on
 * SplashActivity through the first-run guide and the exam-type choice to HomeActivity and its four tabs, and
 * prints what each screen shows. Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity screen = Screens.start(SplashActivity.class, launcher);
        for (int step = 0; step < 10 && !(screen instanceof HomeActivity); step++) {
            show(screen);
            Screens.settle(2000);
            act(screen);
            Intent next = Screens.next(screen);
            if (next == null) {
                throw new AssertionError(screen.getClass().getSimpleName() + " started nothing");
            }
            screen = Screens.start(next);
        }
        show(screen);
        int[] tabs = {R.id.radio_one, R.id.radio_two, R.id.radio_three, R.id.radio_mine};
        for (int tab : tabs) {
            Screens.tap(screen.findViewById(tab));
            Screens.settle(1000);
            System.out.println("-- tab " + screen.getResources().getResourceEntryName(tab));
            show(screen);
        }
    }

    /** What a person does on the screens of the first run: page through the guide, pick the first exam type. */
    private static void act(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.mViewPag);
        if (pager != null && pager.getAdapter() != null) {
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            Screens.settle(300);
            Screens.tap(screen.findViewById(R.id.mBtn));
        }
        View list = screen.findViewById(R.id.recyclerView);
        if (list instanceof RecyclerView && screen.getClass().getSimpleName().equals("SelectActivity")) {
            RecyclerView.ViewHolder first = ((RecyclerView) list).findViewHolderForAdapterPosition(0);
            Screens.tap(first.itemView);
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : Screens.texts(screen)) {
            System.out.println("   " + text);
        }
    }
}
