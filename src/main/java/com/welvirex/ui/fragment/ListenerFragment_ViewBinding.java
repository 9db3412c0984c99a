/*
 * Binds ListenerFragment's tab layout, header and pager by id, and gives click listeners to the
 * my-courses and condition views, both declared for the fragment's OnClick method. It keeps those
 * two views so unbind can detach their listeners before dropping every reference.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;

public class ListenerFragment_ViewBinding implements Unbinder {
    private ListenerFragment target;

    private View myClassView;
    private View conditionView;

    @UiThread
    public ListenerFragment_ViewBinding(ListenerFragment target, View source) {
        this.target = target;

        View view;
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.head, "field 'relativeLayout'", RelativeLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);

        // The string names the bound method in the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.fragment_listener_myclass, "method 'OnClick'");
        myClassView = view;
        view.setOnClickListener(new ListenerFragmentMyClassClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_condition, "method 'OnClick'");
        conditionView = view;
        view.setOnClickListener(new ListenerFragmentConditionClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ListenerFragment target = this.target;
        // A second call to unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.relativeLayout = null;
        target.viewpager = null;

        // Clearing the listeners stops a later click from reaching a fragment whose bound fields
        // are now null.
        myClassView.setOnClickListener(null);
        myClassView = null;
        conditionView.setOnClickListener(null);
        conditionView = null;
    }
}
