/*
 * Connects the activity's 18 @BindView fields to views found by id under a root view, and sets
 * them back to null on unbind. Each field is assigned directly from this class, so it must not be
 * private in the activity. A missing id or a view of the wrong type makes findRequiredViewAsType
 * fail the binding.
 */
package com.welvirex.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class FacetoFaceActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private FacetoFaceActivity target;

    @UiThread
    public FacetoFaceActivity_ViewBinding(FacetoFaceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FacetoFaceActivity_ViewBinding(FacetoFaceActivity target, View source) {
        this.target = target;

        // Each id must exist under source with the stated type; the quoted text names the field in
        // the error raised when it does not.
        target.mAlonePriceView = Utils.findRequiredViewAsType(source, R.id.mAlone_price_view, "field 'mAlonePriceView'", TextView.class);
        target.mAloneBuyView = Utils.findRequiredViewAsType(source, R.id.mAlone_buy_view, "field 'mAloneBuyView'", TextView.class);
        target.mAloneLayout = Utils.findRequiredViewAsType(source, R.id.mAlone_layout, "field 'mAloneLayout'", LinearLayout.class);
        target.mCollagePriceView = Utils.findRequiredViewAsType(source, R.id.mCollage_price_view, "field 'mCollagePriceView'", TextView.class);
        target.mCollageBuyView = Utils.findRequiredViewAsType(source, R.id.mCollage_buy_view, "field 'mCollageBuyView'", TextView.class);
        target.mCollageLayout = Utils.findRequiredViewAsType(source, R.id.mCollage_layout, "field 'mCollageLayout'", LinearLayout.class);
        target.mCollageBuyLayout = Utils.findRequiredViewAsType(source, R.id.mCollage_buy_layout, "field 'mCollageBuyLayout'", LinearLayout.class);
        target.activityLiving = Utils.findRequiredViewAsType(source, R.id.activity_living, "field 'activityLiving'", CoordinatorLayout.class);
        target.mDownTv = Utils.findRequiredViewAsType(source, R.id.mDown_tv, "field 'mDownTv'", TextView.class);
        target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.mOriginal_price, "field 'mOriginalPrice'", TextView.class);
        target.mCollagePrice = Utils.findRequiredViewAsType(source, R.id.mCollage_price, "field 'mCollagePrice'", TextView.class);
        target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.mPriceLayout, "field 'mPriceLayout'", LinearLayout.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.mDownTime = Utils.findRequiredViewAsType(source, R.id.mDown_Time, "field 'mDownTime'", RelativeLayout.class);
        target.mMarqueLine = Utils.findRequiredViewAsType(source, R.id.marquee_line, "field 'mMarqueLine'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target and clears it before anything else, so a second unbind throws
        // IllegalStateException instead of clearing the fields again.
        FacetoFaceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity keeps no view references after unbind; reading
        // one afterwards yields null.
        target.mAlonePriceView = null;
        target.mAloneBuyView = null;
        target.mAloneLayout = null;
        target.mCollagePriceView = null;
        target.mCollageBuyView = null;
        target.mCollageLayout = null;
        target.mCollageBuyLayout = null;
        target.activityLiving = null;
        target.mDownTv = null;
        target.mOriginalPrice = null;
        target.mCollagePrice = null;
        target.mPriceLayout = null;
        target.tvDay = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.mDownTime = null;
        target.mMarqueLine = null;
    }
}
