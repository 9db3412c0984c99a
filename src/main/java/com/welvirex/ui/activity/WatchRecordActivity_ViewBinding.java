/*
 * Binds the listview and no_data_view views of WatchRecordActivity into its fields and clears them
 * again in unbind. The one-argument constructor binds against the activity window's decor view.
 */
package com.welvirex.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class WatchRecordActivity_ViewBinding implements Unbinder {
    private WatchRecordActivity target;

    @UiThread
    public WatchRecordActivity_ViewBinding(WatchRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WatchRecordActivity_ViewBinding(WatchRecordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or has another type, and the
        // description string names the field in that error.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchRecordActivity target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.noDataView = null;
    }
}
