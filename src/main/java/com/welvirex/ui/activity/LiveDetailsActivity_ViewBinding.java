/*
 * Wires LiveDetailsActivity's view fields to the views in its layout. The constructor looks up
 * each view by id and assigns it, and unbind sets every one back to null. The one-argument
 * constructor searches the activity window's decor view; the two-argument form searches any given
 * root. The fields it fills include many TextViews and LinearLayouts, a SlidingTabLayout, a
 * ViewPager, a MarqueeView, a CoordinatorLayout and an AppBarLayout.
 */
package com.welvirex.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gongwen.marqueen.MarqueeView;
import com.welvirex.R;

public class LiveDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind relies on it to detect a repeated call.
	 */
	private LiveDetailsActivity target;

	@UiThread
	public LiveDetailsActivity_ViewBinding(LiveDetailsActivity target) {
		// The decor view spans the whole window, so ids from the content layout are found. This
		// must run after the layout is set, or the first lookup throws.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LiveDetailsActivity_ViewBinding(LiveDetailsActivity target, View source) {
		// target is stored before any lookup. If a lookup throws, the fields assigned before it
		// stay set on the activity.
		this.target = target;

		// Every lookup except shadow_view's finds the id under source and casts the view to the
		// given class. A missing view, or a view of another class, throws IllegalStateException
		// with a message naming the field string passed here.
		target.mDownTv = Utils.findRequiredViewAsType(source, R.id.mDown_tv, "field 'mDownTv'", TextView.class);
		target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.mOriginal_price, "field 'mOriginalPrice'", TextView.class);
		target.mCollagePrice = Utils.findRequiredViewAsType(source, R.id.mCollage_price, "field 'mCollagePrice'", TextView.class);
		target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
		target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
		target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
		target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
		target.mDownTime = Utils.findRequiredViewAsType(source, R.id.mDown_Time, "field 'mDownTime'", RelativeLayout.class);
		target.mAlone_price_view = Utils.findRequiredViewAsType(source, R.id.mAlone_price_view, "field 'mAlone_price_view'", TextView.class);
		// The field name and the id differ here, so renaming the mContentVp field or the
		// vp_content id means changing this line to match.
		target.mContentVp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mContentVp'", ViewPager.class);
		target.addView = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'addView'", TextView.class);
		target.no_sell_course = Utils.findRequiredViewAsType(source, R.id.no_sell_course, "field 'no_sell_course'", TextView.class);
		target.mCollage_buy_layout = Utils.findRequiredViewAsType(source, R.id.mCollage_buy_layout, "field 'mCollage_buy_layout'", LinearLayout.class);
		target.mMarqueLine = Utils.findRequiredViewAsType(source, R.id.marque_line, "field 'mMarqueLine'", LinearLayout.class);
		target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'mMarqueeView'", MarqueeView.class);
		target.mAlone_buy_view = Utils.findRequiredViewAsType(source, R.id.mAlone_buy_view, "field 'mAlone_buy_view'", TextView.class);
		target.mAlone_layout = Utils.findRequiredViewAsType(source, R.id.mAlone_layout, "field 'mAlone_layout'", LinearLayout.class);
		target.mCollage_price_view = Utils.findRequiredViewAsType(source, R.id.mCollage_price_view, "field 'mCollage_price_view'", TextView.class);
		target.mCollage_layout = Utils.findRequiredViewAsType(source, R.id.mCollage_layout, "field 'mCollage_layout'", LinearLayout.class);
		target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
		target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
		target.tv_enter_room = Utils.findRequiredViewAsType(source, R.id.tv_enter_room, "field 'tv_enter_room'", TextView.class);
		// The fab id is read as a plain ImageView, so the view under that id must be an ImageView
		// or a subclass of it.
		target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'floatingActionButton'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_livedetail_title, "field 'tvTitle'", TextView.class);
		target.tv_live_detail_download = Utils.findRequiredViewAsType(source, R.id.tv_live_detail_download, "field 'tv_live_detail_download'", TextView.class);
		// countTimeLayout is bound from the live_no_layout id, not from an id named after the
		// field.
		target.countTimeLayout = Utils.findRequiredViewAsType(source, R.id.live_no_layout, "field 'countTimeLayout'", LinearLayout.class);
		target.mLinear = Utils.findRequiredViewAsType(source, R.id.mLinear, "field 'mLinear'", LinearLayout.class);
		target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
		// timeView reads the data_view id; renaming either side needs this line updated.
		target.timeView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'timeView'", TextView.class);
		target.isliving_layout = Utils.findRequiredViewAsType(source, R.id.isliving_layout, "field 'isliving_layout'", RelativeLayout.class);
		target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
		target.anim_view = Utils.findRequiredViewAsType(source, R.id.anim_view, "field 'anim_view'", ImageView.class);
		// Only shadow_view uses findRequiredView without a type. The field therefore receives a
		// plain View, and any view class fits that id.
		target.shadow_view = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadow_view'");
		target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
		// The tab strip and the pager bound above come from separate ids, so both must exist in
		// the layout or construction fails.
		target.mTabTl = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabTl'", SlidingTabLayout.class);
		target.icon_image = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'icon_image'", ImageView.class);
		target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TextView.class);
		target.buy_layout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buy_layout'", LinearLayout.class);
		// buyView takes the buy_view1 id exactly; a layout without that id makes construction
		// throw.
		target.buyView = Utils.findRequiredViewAsType(source, R.id.buy_view1, "field 'buyView'", TextView.class);
		target.mCollage_buy_view = Utils.findRequiredViewAsType(source, R.id.mCollage_buy_view, "field 'mCollage_buy_view'", TextView.class);
		// frameLayout is typed LinearLayout, so the view with id framelayout has to be a
		// LinearLayout.
		target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LiveDetailsActivity target = this.target;
		// A second unbind finds target already null and throws rather than doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so this binding stops referencing the activity once
		// unbind runs.
		this.target = null;

		// Each field assigned in the constructor is set back to null below. Code that reads these
		// fields after unbind gets null.
		target.mDownTv = null;
		target.mOriginalPrice = null;
		target.mCollagePrice = null;
		target.tvDay = null;
		target.tvHour = null;
		target.tvMinute = null;
		target.tvSecond = null;
		target.mDownTime = null;
		target.mAlone_price_view = null;
		target.mContentVp = null;
		target.addView = null;
		target.no_sell_course = null;
		target.mCollage_buy_layout = null;
		target.mMarqueLine = null;
		target.mMarqueeView = null;
		target.mAlone_buy_view = null;
		target.mAlone_layout = null;
		target.mCollage_price_view = null;
		target.mCollage_layout = null;
		target.coordinator = null;
		target.appBarLayout = null;
		target.tv_enter_room = null;
		target.floatingActionButton = null;
		target.tvTitle = null;
		target.tv_live_detail_download = null;
		target.countTimeLayout = null;
		target.mLinear = null;
		target.ll_top = null;
		target.timeView = null;
		target.isliving_layout = null;
		target.image_back = null;
		target.anim_view = null;
		target.shadow_view = null;
		target.share = null;
		target.mTabTl = null;
		target.icon_image = null;
		target.priceView = null;
		target.buy_layout = null;
		target.buyView = null;
		target.mCollage_buy_view = null;
		target.frameLayout = null;
	}
}
