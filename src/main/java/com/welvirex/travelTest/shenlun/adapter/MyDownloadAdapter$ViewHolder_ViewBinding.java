/*
 * Holds the ButterKnife bindings for a download row's holder. The constructor finds the four row
 * views and assigns them to the holder's fields, and unbind clears those fields once.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class MyDownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyDownloadAdapter.ViewHolder target;

    @UiThread
    public MyDownloadAdapter$ViewHolder_ViewBinding(MyDownloadAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the view is missing or of another
        // type; the quoted field name goes into that message.
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.tvCacheTitle = Utils.findRequiredViewAsType(source, R.id.tv_cache_title, "field 'tvCacheTitle'", TextView.class);
        target.tvCacheTime = Utils.findRequiredViewAsType(source, R.id.tv_cache_time, "field 'tvCacheTime'", TextView.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDownloadAdapter.ViewHolder target = this.target;
        // A second unbind call fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSelect = null;
        target.tvCacheTitle = null;
        target.tvCacheTime = null;
        target.tvCacheSize = null;
    }
}
