/*
 * Wires SettingsActivity's views in ButterKnife style. The constructor fills the five view fields
 * and attaches one listener object per clickable id, and unbind clears the fields and the
 * listeners. Six ids get listeners, but only login_quit is both a field and a click target; the
 * other five views are kept here only so their listeners can be removed.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.sevenheaven.iosswitch.ShSwitchView;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View loginQuitView;

  private View rlBackView;

  private View rlClearCacheView;

  private View rlFeedbackView;

  private View rlVersionView;

  private View tvAboutusView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent, so the layout must define every id listed here,
    // including rows the activity only clicks.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.switchView1 = Utils.findRequiredViewAsType(source, R.id.switch_view1, "field 'switchView1'", ShSwitchView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    // login_quit is found once and used twice: it is cast into the loginQuit field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.login_quit, "field 'loginQuit' and method 'onViewClicked'");
    target.loginQuit = Utils.castView(view, R.id.login_quit, "field 'loginQuit'", Button.class);
    loginQuitView = view;
    view.setOnClickListener(new SettingsLoginQuitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new SettingsBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
    rlClearCacheView = view;
    view.setOnClickListener(new SettingsClearCacheClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    rlFeedbackView = view;
    view.setOnClickListener(new SettingsFeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
    rlVersionView = view;
    view.setOnClickListener(new SettingsVersionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_aboutus, "method 'onViewClicked'");
    tvAboutusView = view;
    view.setOnClickListener(new SettingsAboutUsClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.switchView1 = null;
    target.tvCache = null;
    target.tvVersionInfo = null;
    target.loginQuit = null;

    // Detaching each listener before dropping the stored view breaks the chain from view to
    // listener to activity.
    loginQuitView.setOnClickListener(null);
    loginQuitView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    tvAboutusView.setOnClickListener(null);
    tvAboutusView = null;
  }
}
