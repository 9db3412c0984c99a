package com.welvirex.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvirex.R;

/**
 * Binds the @BindView fields of ClassDetailsActivity and wires the six @OnClick views to
 * ClassDetailsActivity.OnClick through the debouncing click helpers.
 */
public class ClassDetailsActivity_ViewBinding implements Unbinder {
  private ClassDetailsActivity target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  @UiThread
  public ClassDetailsActivity_ViewBinding(ClassDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailsActivity_ViewBinding(ClassDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_class_detail_bottom, "field 'bottomLayout'", LinearLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_list_video, "field 'playerView'", BJYVideoView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'mTopView'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'mTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.simulation_refresh_nodata, "field 'mNoData'", LinearLayout.class);
    target.tvAwesomeNumber = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_awesome_number, "field 'tvAwesomeNumber'", TextView.class);
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_like_number, "field 'tvLikeNumber'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.tvHadSaw = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_saw, "field 'tvHadSaw'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.ivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'ivTeacherAvatar'", RoundedImageView.class);
    target.tvClassDesc = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_desc, "field 'tvClassDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_class_detail_like, "field 'ivLike' and method 'OnClick'");
    target.ivLike = Utils.castView(view, R.id.iv_class_detail_like, "field 'ivLike'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new ClassDetailsTapAction(this, target));
    target.mVideoTitle = Utils.findRequiredViewAsType(source, R.id.base_view_title, "field 'mVideoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_class_detail_awesome, "field 'ivAwesome' and method 'OnClick'");
    target.ivAwesome = Utils.castView(view, R.id.iv_class_detail_awesome, "field 'ivAwesome'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new ClassDetailsAwesomeClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.class_detail_lv, "field 'recyclerView'", RecyclerView.class);
    target.etSaySomething = Utils.findRequiredViewAsType(source, R.id.et_class_detail_say, "field 'etSaySomething'", EditText.class);
    target.download_layout = Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'download_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_class_detail_send, "method 'OnClick'");
    view1 = view;
    view.setOnClickListener(new ClassDetailsSendClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_class_detail_download, "method 'OnClick'");
    view2 = view;
    view.setOnClickListener(new ClassDetailsDownloadClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.eidttex, "method 'OnClick'");
    view4 = view;
    view.setOnClickListener(new ClassDetailsClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.activity_cheats_layout_back, "method 'OnClick'");
    view6 = view;
    view.setOnClickListener(new ClassDetailsClickAction(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLayout = null;
    target.playerView = null;
    target.mTopView = null;
    target.mTitle = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.tvAwesomeNumber = null;
    target.tvLikeNumber = null;
    target.tvCommentNumber = null;
    target.tvHadSaw = null;
    target.tvTeacherName = null;
    target.ivTeacherAvatar = null;
    target.tvClassDesc = null;
    target.ivLike = null;
    target.mVideoTitle = null;
    target.ivAwesome = null;
    target.recyclerView = null;
    target.etSaySomething = null;
    target.download_layout = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
