package com.welvirex.mock;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvirex.R;

import org.robolectric.RuntimeEnvironment;

/** Finds what the mock and challenge screens show: a mock's page by its title, the popup just opened. */
final class Find {

    private Find() {
    }

    /** Selects the tab of the n-th mock (as a person swipes to it) and answers its page. */
    static View mockPage(FragmentActivity activity, int tab, String title) {
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(tab);
        com.welvirex.Screens.settle(800);
        return mockPage(activity, title);
    }

    /** The view of the mock page (ExaminationFragment) whose title is the given one, swiped to as a person would. */
    static View mockPage(FragmentActivity activity, String title) {
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.viewpager);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            View v = f.getView();
            if (v != null) {
                TextView name = v.findViewById(R.id.mDryRun_Name_text);
                if (name != null && title.contentEquals(name.getText())) {
                    for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                        if (((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i) == f && pager.getCurrentItem() != i) {
                            pager.setCurrentItem(i);
                            com.welvirex.Screens.settle(800);
                        }
                    }
                    return v;
                }
            }
        }
        throw new AssertionError("no mock page " + title);
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null) {
            throw new AssertionError("no popup");
        }
        return p.getContentView();
    }
}
