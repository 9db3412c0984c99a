/*
 * Connects MyFragment's view fields and click handler to the inflated layout. The constructor
 * looks up each required view by id and stores it in the matching fragment field. For each
 * clickable view it also keeps the View and installs a debouncing listener that forwards to
 * onViewClicked. unbind reverses both steps, nulling every field and detaching every listener. It
 * may run only once. tv_custom_service is wired for clicks only, while linearLayout, tellPhone and
 * messageRead are fields without listeners.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a null value marks the bindings as already cleared.
	 */
	private MyFragment target;

	/**
	 * The clickable views are held here so unbind can remove their listeners after the fragment's
	 * own fields have been nulled. customServiceView has no fragment field at all.
	 */
	private View setIconView;
	private View usernameView;
	private View tvEditView;
	private View myCourseView;
	private View myOrderView;
	private View myActivitView;
	private View tvDownloadView;
	private View tvEvaluateView;
	private View tvRecentWatchView;
	private View tvSupervisionView;
	private View tvMyFuliView;
	private View tvMyCollectView;
	private View tvSettingView;
	private View tvLogisticsView;
	private View customServiceView;

	/**
	 * Must be called on the UI thread with the inflated root as source. A missing id or a view of
	 * the wrong type makes the ButterKnife helpers throw IllegalStateException, so a layout change
	 * here fails at bind time rather than later.
	 */
	@UiThread
	public MyFragment_ViewBinding(final MyFragment target, View source) {
		this.target = target;

		View view;
		// The description string names the field and method, and only appears in the exception
		// message if the id is missing.
		view = Utils.findRequiredView(source, R.id.set_icon, "field 'setIcon' and method 'onViewClicked'");
		// castView checks the view against RoundedImageView and throws on a mismatch instead of
		// leaving a wrongly typed field.
		target.setIcon = Utils.castView(view, R.id.set_icon, "field 'setIcon'", RoundedImageView.class);
		setIconView = view;
		// DebouncingOnClickListener ignores further clicks on any debounced view until the main
		// thread re-enables them, so a quick double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every listener forwards to the single handler, which chooses the action by
				// switching on the view id.
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.username, "field 'username' and method 'onViewClicked'");
		target.username = Utils.castView(view, R.id.username, "field 'username'", TextView.class);
		usernameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
		target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
		tvEditView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.my_course, "field 'myCourse' and method 'onViewClicked'");
		target.myCourse = Utils.castView(view, R.id.my_course, "field 'myCourse'", LinearLayout.class);
		myCourseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.my_order, "field 'myOrder' and method 'onViewClicked'");
		target.myOrder = Utils.castView(view, R.id.my_order, "field 'myOrder'", LinearLayout.class);
		myOrderView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.my_activit, "field 'myActivit' and method 'onViewClicked'");
		target.myActivit = Utils.castView(view, R.id.my_activit, "field 'myActivit'", RelativeLayout.class);
		myActivitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Bound for field access only; this view gets no click listener.
		target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
		target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", LinearLayout.class);
		tvDownloadView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
		target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", LinearLayout.class);
		tvEvaluateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_recent_watch, "field 'tvRecentWatch' and method 'onViewClicked'");
		target.tvRecentWatch = Utils.castView(view, R.id.tv_recent_watch, "field 'tvRecentWatch'", LinearLayout.class);
		tvRecentWatchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_supervision, "field 'tvSupervision' and method 'onViewClicked'");
		target.tvSupervision = Utils.castView(view, R.id.tv_supervision, "field 'tvSupervision'", LinearLayout.class);
		tvSupervisionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_my_fuli, "field 'tvMyFuli' and method 'onViewClicked'");
		target.tvMyFuli = Utils.castView(view, R.id.tv_my_fuli, "field 'tvMyFuli'", LinearLayout.class);
		tvMyFuliView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_my_collect, "field 'tvMyCollect' and method 'onViewClicked'");
		target.tvMyCollect = Utils.castView(view, R.id.tv_my_collect, "field 'tvMyCollect'", LinearLayout.class);
		tvMyCollectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
		target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", LinearLayout.class);
		tvSettingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onViewClicked'");
		target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", LinearLayout.class);
		tvLogisticsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// These two fields take no clicks; MyFragment also re-finds them from rootView if they are
		// still null.
		target.tellPhone = Utils.findRequiredViewAsType(source, R.id.tell_phone, "field 'tellPhone'", TextView.class);
		target.messageRead = Utils.findRequiredViewAsType(source, R.id.message_read, "field 'messageRead'", ImageView.class);
		// Method-only binding: the view is kept solely so unbind can detach its listener.
		view = Utils.findRequiredView(source, R.id.tv_custom_service, "method 'onViewClicked'");
		customServiceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	/**
	 * Subclasses that override unbind must call super so these fields and listeners are still
	 * cleared.
	 */
	@CallSuper
	@Override
	public void unbind() {
		MyFragment target = this.target;
		// A second call finds target already null and throws rather than silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, MyFragment's null checks in initView and showLoggedOutState fall back to
		// findViewById for the views they use.
		target.setIcon = null;
		target.username = null;
		target.tvEdit = null;
		target.myCourse = null;
		target.myOrder = null;
		target.myActivit = null;
		target.linearLayout = null;
		target.tvDownload = null;
		target.tvEvaluate = null;
		target.tvRecentWatch = null;
		target.tvSupervision = null;
		target.tvMyFuli = null;
		target.tvMyCollect = null;
		target.tvSetting = null;
		target.tvLogistics = null;
		target.tellPhone = null;
		target.messageRead = null;

		// Each listener is removed before its reference is dropped, so the views no longer call
		// back into the fragment.
		setIconView.setOnClickListener(null);
		setIconView = null;
		usernameView.setOnClickListener(null);
		usernameView = null;
		tvEditView.setOnClickListener(null);
		tvEditView = null;
		myCourseView.setOnClickListener(null);
		myCourseView = null;
		myOrderView.setOnClickListener(null);
		myOrderView = null;
		myActivitView.setOnClickListener(null);
		myActivitView = null;
		tvDownloadView.setOnClickListener(null);
		tvDownloadView = null;
		tvEvaluateView.setOnClickListener(null);
		tvEvaluateView = null;
		tvRecentWatchView.setOnClickListener(null);
		tvRecentWatchView = null;
		tvSupervisionView.setOnClickListener(null);
		tvSupervisionView = null;
		tvMyFuliView.setOnClickListener(null);
		tvMyFuliView = null;
		tvMyCollectView.setOnClickListener(null);
		tvMyCollectView = null;
		tvSettingView.setOnClickListener(null);
		tvSettingView = null;
		tvLogisticsView.setOnClickListener(null);
		tvLogisticsView = null;
		customServiceView.setOnClickListener(null);
		customServiceView = null;
	}
}
