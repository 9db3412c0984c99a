/*
 * Connects CatoryCorrectInfoActivity's title, tab layout, view pager and share button fields to
 * the layout and attaches click listeners to the share, back and material views. The decor view is
 * the default search root, and every view looked up is required. The three clicked views are kept
 * so unbind can detach their listeners. unbind clears the activity's fields and these listeners,
 * and throws if called twice.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class CatoryCorrectInfoActivity_ViewBinding implements Unbinder {
    private CatoryCorrectInfoActivity target;

    private View shareView;
    private View materialView;
    private View backView;

    @UiThread
    public CatoryCorrectInfoActivity_ViewBinding(CatoryCorrectInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CatoryCorrectInfoActivity_ViewBinding(final CatoryCorrectInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.vpCorrect = Utils.findRequiredViewAsType(source, R.id.vp_correct, "field 'vpCorrect'", ViewPager.class);
        // btn_share is both a field and a click target, so the found View is cast for the field
        // and also saved as shareView.
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
        shareView = view;
        view.setOnClickListener(new CorrectInfoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new CorrectInfoBackClickListener(this, target));
        // btn_material has no field in the activity; it is kept here only so unbind can clear its
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_material, "method 'onViewClicked'");
        materialView = view;
        view.setOnClickListener(new CorrectInfoMaterialClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CatoryCorrectInfoActivity target = this.target;
        // target is cleared first, so a repeated unbind throws instead of touching views that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tablayout = null;
        target.vpCorrect = null;
        target.btnShare = null;

        shareView.setOnClickListener(null);
        shareView = null;
        backView.setOnClickListener(null);
        backView = null;
        materialView.setOnClickListener(null);
        materialView = null;
    }
}
