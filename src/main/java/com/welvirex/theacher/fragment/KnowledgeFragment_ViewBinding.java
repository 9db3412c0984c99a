/*
 * Wires KnowledgeFragment to its inflated layout. The constructor fills the fragment's four view
 * fields and gives six tappable views their own click action objects, and unbind undoes both. The
 * tappable views are kept in fields so that unbind can detach their listeners, and each binding
 * can be unbound only once.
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

public class KnowledgeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so it shows whether the bindings are
     * still live.
     */
    private KnowledgeFragment target;

    private View randomSelfTestView;

    private View challengeCompetitionView;

    private View energyDrillingMallView;

    private View dryRunView;

    private View reloadView;

    private View testLineView;

    @UiThread
    public KnowledgeFragment_ViewBinding(final KnowledgeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the field from the description string.
        target.mTravelBanner = Utils.findRequiredViewAsType(source, R.id.mTravel_Banner, "field 'mTravelBanner'", Banner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mSpecial_exercises_RecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The description string is used only for the error text if the view is missing. Each view
        // gets its own action object, which holds this binding and the fragment.
        view = Utils.findRequiredView(source, R.id.mRandom_self_test_Layout, "method 'onViewClicked'");
        randomSelfTestView = view;
        view.setOnClickListener(new KnowledgeRandomSelfTestClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.mChallenge_competition_Layout, "method 'onViewClicked'");
        challengeCompetitionView = view;
        view.setOnClickListener(new KnowledgeChallengeClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.mEnergy_drilling_mall_Layout, "method 'onViewClicked'");
        energyDrillingMallView = view;
        view.setOnClickListener(new KnowledgeEnergyMallClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.mReload_btn, "method 'onViewClicked'");
        reloadView = view;
        view.setOnClickListener(new KnowledgeReloadClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.mDryRun_Layout, "method 'onViewClicked'");
        dryRunView = view;
        view.setOnClickListener(new KnowledgeDryRunClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.rela_test_line, "method 'onViewClicked'");
        testLineView = view;
        view.setOnClickListener(new KnowledgeRelaTestClickAction(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        KnowledgeFragment target = this.target;
        // A second unbind finds target already null and throws, rather than returning quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are, so any later unbind fails at the check above.
        this.target = null;

        // Nulling the fragment's view fields drops its references to the destroyed view hierarchy.
        target.mTravelBanner = null;
        target.recyclerView = null;
        target.mNoNetLayout = null;
        target.refreshLayout = null;

        // Each listener is detached before its reference is dropped, so the views no longer hold
        // the action objects or, through them, the fragment.
        randomSelfTestView.setOnClickListener(null);
        randomSelfTestView = null;
        challengeCompetitionView.setOnClickListener(null);
        challengeCompetitionView = null;
        energyDrillingMallView.setOnClickListener(null);
        energyDrillingMallView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
        dryRunView.setOnClickListener(null);
        dryRunView = null;
        testLineView.setOnClickListener(null);
        testLineView = null;
    }
}
