/*
 * Narrows each tab of a TabLayout to the width of its text and spaces the tabs with 8 dp margins
 * on both sides, reading each tab view's private mTextView field by reflection. adjustTabPadding
 * defers the work with post so that it runs after layout.
 */
package com.welvirex.travelTest.shenlun.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class TabLayoutPaddingHelper {
    public static void adjustTabPadding(TabLayout tabLayout) {
        tabLayout.post(() -> {
            applyTabPadding(tabLayout);
        });
    }

    private static void applyTabPadding(TabLayout layout) {
        try {
            // Relies on the first child of the TabLayout being the LinearLayout that holds the tab
            // views.
            LinearLayout tabStrip = (LinearLayout) layout.getChildAt(0);
            int padding = com.welvirex.travelTest.utils.ScreenUtils.dpToPx(layout.getContext(), 8.0F);
            for (int index = 0; index < tabStrip.getChildCount(); index++) {
                View child = tabStrip.getChildAt(index);
                Field childTabViewFiled = child.getClass().getDeclaredField("mTextView");
                childTabViewFiled.setAccessible(true);
                TextView childTabTextView = (TextView) childTabViewFiled.get(child);
                child.setPadding(0, 0, 0, 0);
                int width = childTabTextView.getWidth();
                if (width == 0) {
                    // A zero width means the text has not been laid out yet, so it is measured
                    // with unspecified specs to get its natural width.
                    childTabTextView.measure(0, 0);
                    width = childTabTextView.getMeasuredWidth();
                }
                LinearLayout.LayoutParams parmas = (LinearLayout.LayoutParams) child.getLayoutParams();
                parmas.width = width;
                parmas.leftMargin = padding;
                parmas.rightMargin = padding;
                child.setLayoutParams(parmas);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            LogUtils.log("reflex", "NoSuchFieldException");
        } catch (IllegalAccessException e) {
            LogUtils.log("reflex", "IllegalAccessException");
        }
    }
}
