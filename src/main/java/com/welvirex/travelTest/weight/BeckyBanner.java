package com.welvirex.travelTest.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.welvirex.widget.MyPageIndicator;

/**
 * The page dots under the first-launch guide: MyPageIndicator with the guide's names for setting
 * the number of pages and the current one.
 */
public class BeckyBanner extends MyPageIndicator {
    private int selectedIndex;

    public BeckyBanner(Context context) {
        super(context);
    }

    public BeckyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeckyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCount(int count) {
        selectedIndex = 0;
        initIndicator(count);
    }

    public void setSelectedIndex(int index) {
        unselectPage(selectedIndex);
        selectPage(index);
        selectedIndex = index;
    }
}
