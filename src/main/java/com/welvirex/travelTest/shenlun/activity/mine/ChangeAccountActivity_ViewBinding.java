/*
 * Binds ChangeAccountActivity's views: the constructor fills nine fields from the layout and
 * attaches click listeners to five views, each forwarding to onViewClicked. The send and next
 * buttons are both fields and click targets, so each is looked up once and then cast. unbind nulls
 * every field and listener and throws if it runs twice.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;

public class ChangeAccountActivity_ViewBinding implements Unbinder {
    private ChangeAccountActivity target;
    private View sendButtonView;
    /**
     * Kept only so unbind can clear its listener; the activity finds the same button again itself
     * in initViews.
     */
    private View newSendView;
    private View nextView;
    private View backView;
    private View kefuView;

    @UiThread
    public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target) {
        // Binds against the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'tvCode'", EditText.class);
        // One lookup serves both the field and the listener; castView throws if the view is not a
        // Button.
        View view = Utils.findRequiredView(source, R.id.send, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.send, "field 'tvSendCode'", Button.class);
        sendButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", LinearLayout.class);
        target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.newphone, "field 'etNewPhone'", EditText.class);
        target.etNewCode = Utils.findRequiredViewAsType(source, R.id.newcode, "field 'etNewCode'", EditText.class);
        // The newsend button only gets a click listener; tapping it runs sendNewPhoneCode through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.newsend, "method 'onViewClicked'");
        newSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutTwo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.next, "field 'btnNext'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_kefu, "method 'onViewClicked'");
        kefuView = view;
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
        ChangeAccountActivity target = this.target;
        // target is cleared before the fields so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPhone = null;
        target.tvCode = null;
        target.tvSendCode = null;
        target.layoutOne = null;
        target.etNewPhone = null;
        target.etNewCode = null;
        target.layoutTwo = null;
        target.btnNext = null;

        // Removing each listener drops the reference from the view back to the activity.
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
        newSendView.setOnClickListener(null);
        newSendView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        backView.setOnClickListener(null);
        backView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
    }
}
