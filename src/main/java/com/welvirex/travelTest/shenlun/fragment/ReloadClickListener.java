/*
 * Runs the fragment's lazyLoadData again each time the view it is attached to is clicked.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.View;

// 点击后重新加载数据
class ReloadClickListener implements View.OnClickListener {

    private final SingleTabFragment fragment;

    ReloadClickListener(SingleTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.lazyLoadData();
    }
}
