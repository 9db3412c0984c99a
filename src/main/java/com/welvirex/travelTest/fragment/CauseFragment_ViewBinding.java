/*
 * Wires CauseFragment to its layout for ButterKnife: the constructor assigns the four view fields
 * by id and attaches a separate click listener to each of the six tappable views, giving each
 * listener this binding and the fragment. The six views are kept in fields so unbind can detach
 * their listeners, and unbind nulls the fragment's view fields so they do not outlive the view.
 */
package com.welvirex.travelTest.fragment;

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

public class CauseFragment_ViewBinding implements Unbinder {
    private CauseFragment target;

    /**
     * These six fields exist only so unbind can remove the listener set on each view.
     */
    private View randomSelfTestLayoutView;
    private View challengeCompetitionLayoutView;
    private View energyDrillingMallLayoutView;
    private View reloadBtnView;
    private View dryRunLayoutView;
    private View relaTestLineView;

    @UiThread
    public CauseFragment_ViewBinding(final CauseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class, using the quoted text in the message.
        target.mTravelBanner = Utils.findRequiredViewAsType(source, R.id.mTravel_Banner, "field 'mTravelBanner'", Banner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mSpecial_exercises_RecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // The quoted text names the handler for the error message if this view is absent; the
        // listener class set below is what receives the tap.
        view = Utils.findRequiredView(source, R.id.mRandom_self_test_Layout, "method 'onViewClicked'");
        randomSelfTestLayoutView = view;
        view.setOnClickListener(new RandomSelfTestClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.mChallenge_competition_Layout, "method 'onViewClicked'");
        challengeCompetitionLayoutView = view;
        view.setOnClickListener(new ChallengeCompetitionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.mEnergy_drilling_mall_Layout, "method 'onViewClicked'");
        energyDrillingMallLayoutView = view;
        view.setOnClickListener(new EnergyDrillingMallClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.mReload_btn, "method 'onViewClicked'");
        reloadBtnView = view;
        view.setOnClickListener(new ReloadClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.mDryRun_Layout, "method 'onViewClicked'");
        dryRunLayoutView = view;
        view.setOnClickListener(new DryRunClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rela_test_line, "method 'onViewClicked'");
        relaTestLineView = view;
        view.setOnClickListener(new RealTestLineClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CauseFragment target = this.target;
        // Because target is nulled before the fields are cleared, a second call fails here instead
        // of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTravelBanner = null;
        target.recyclerView = null;
        target.mNoNetLayout = null;
        target.refreshLayout = null;

        // Each listener is removed before the reference is dropped, so a view that outlives the
        // binding no longer holds this binding's listener.
        randomSelfTestLayoutView.setOnClickListener(null);
        randomSelfTestLayoutView = null;
        challengeCompetitionLayoutView.setOnClickListener(null);
        challengeCompetitionLayoutView = null;
        energyDrillingMallLayoutView.setOnClickListener(null);
        energyDrillingMallLayoutView = null;
        reloadBtnView.setOnClickListener(null);
        reloadBtnView = null;
        dryRunLayoutView.setOnClickListener(null);
        dryRunLayoutView = null;
        relaTestLineView.setOnClickListener(null);
        relaTestLineView = null;
    }
}
