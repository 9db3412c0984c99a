/*
 * Connects `ComprehensiveFragment` to its layout. The constructor finds each required view by id
 * and writes it into the fragment's fields, then gives each of six clickable views its own
 * listener object. Those views are kept in fields so that `unbind` can detach the listeners later.
 * `unbind` clears the fragment fields and the listeners and may run only once per binding.
 */
package com.welvirex.theacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ComprehensiveFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind`; a null value marks this binding as already cleared.
     */
    private ComprehensiveFragment target;

    /**
     * Clickable views are held only so that `unbind` can remove their listeners.
     */
    private View randomSelfTestLayout;
    private View challengeLayout;
    private View energyDrillingLayout;
    private View reloadButton;
    private View dryRunLayout;
    private View relaTestLine;

    @UiThread
    public ComprehensiveFragment_ViewBinding(ComprehensiveFragment target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.mTravelBanner = Utils.findRequiredViewAsType(source, R.id.mTravel_Banner, "field 'mTravelBanner'", Banner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mSpecial_exercises_RecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.mRandom_self_test_Layout, "method 'onViewClicked'");
        randomSelfTestLayout = view;
        // Each clickable id gets a separate listener instance, built with this binding and the
        // target fragment.
        view.setOnClickListener(new ComprehensiveClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.mChallenge_competition_Layout, "method 'onViewClicked'");
        challengeLayout = view;
        view.setOnClickListener(new ComprehensiveChallengeClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.mEnergy_drilling_mall_Layout, "method 'onViewClicked'");
        energyDrillingLayout = view;
        view.setOnClickListener(new ComprehensiveEnergyMallClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.mReload_btn, "method 'onViewClicked'");
        reloadButton = view;
        view.setOnClickListener(new ComprehensiveReloadClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.mDryRun_Layout, "method 'onViewClicked'");
        dryRunLayout = view;
        view.setOnClickListener(new ComprehensiveDryRunClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.rela_test_line, "method 'onViewClicked'");
        relaTestLine = view;
        view.setOnClickListener(new ComprehensiveRelaTestClickAction(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ComprehensiveFragment target = this.target;
        if (target == null) {
            // A second `unbind` on the same binding fails here instead of touching views it
            // already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a repeated call is caught by the check
        // above.
        this.target = null;

        target.mTravelBanner = null;
        target.recyclerView = null;
        target.mNoNetLayout = null;
        target.refreshLayout = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listener objects that refer to the fragment.
        randomSelfTestLayout.setOnClickListener(null);
        randomSelfTestLayout = null;
        challengeLayout.setOnClickListener(null);
        challengeLayout = null;
        energyDrillingLayout.setOnClickListener(null);
        energyDrillingLayout = null;
        reloadButton.setOnClickListener(null);
        reloadButton = null;
        dryRunLayout.setOnClickListener(null);
        dryRunLayout = null;
        relaTestLine.setOnClickListener(null);
        relaTestLine = null;
    }
}
