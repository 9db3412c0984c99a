/*
 * Connects CatoryCorrectMaterialActivity to its layout: the constructor looks up four views into
 * the activity's fields and gives the back, download and result views listeners that each call
 * onViewClicked. The one-argument constructor binds against the window's decor view, so
 * setContentView must already have run. unbind clears the fields and listeners and throws if
 * called a second time.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;

public class CatoryCorrectMaterialActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind, which nulls it so a second unbind can be detected.
     */
    private CatoryCorrectMaterialActivity target;
    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View backView;
    private View downloadView;
    private View answerResultView;

    @UiThread
    public CatoryCorrectMaterialActivity_ViewBinding(CatoryCorrectMaterialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CatoryCorrectMaterialActivity_ViewBinding(CatoryCorrectMaterialActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in the message.
        target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a fast
        // double tap starts the download or opens the result page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_download, "method 'onViewClicked'");
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_answer_result, "method 'onViewClicked'");
        answerResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CatoryCorrectMaterialActivity target = this.target;
        // Checking and clearing target first makes the rest of unbind run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseView = null;
        target.tablayout = null;
        target.tvArea = null;
        target.viewPager = null;

        // Removing each listener drops the reference from the view back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        answerResultView.setOnClickListener(null);
        answerResultView = null;

    }
}
