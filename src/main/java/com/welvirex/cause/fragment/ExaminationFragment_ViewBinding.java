/*
 * Connects ExaminationFragment to its layout. The constructor looks up forty views by id into the
 * fragment's fields and attaches a click listener to ten of them, and unbind reverses both. Each
 * clickable view is found as a plain View, cast into its field, kept in a private field of this
 * binding, and given its own listener class built with this binding and the fragment. unbind nulls
 * every fragment field and then uses the kept views to remove the listeners. The ids and view
 * types here must match the inflated layout, or the lookups throw.
 */
package com.welvirex.cause.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ExaminationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind clears it, which is how a repeated unbind is detected.
   */
  private ExaminationFragment target;

  /**
   * Clickable views kept after binding, one per listener. unbind needs them because it nulls the
   * fragment fields first and could no longer reach the views through them.
   */
  private View classBuyLayoutClick;
  private View exchangeLayoutClick;
  private View signUpClick;
  private View getIntoRoomClick;
  private View jobTextClick;
  private View lookClick;
  private View startClick;
  private View endClick;
  private View backRoomClick;
  private View shareClick;

  @UiThread
  public ExaminationFragment_ViewBinding(final ExaminationFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup. It holds the raw View long enough to cast it, keep it and
    // set its listener.
    View view;
    target.mDryRunClassName = Utils.findRequiredViewAsType(source, R.id.mDryRun_className, "field 'mDryRunClassName'", TextView.class);
    target.mDryRunClassTime = Utils.findRequiredViewAsType(source, R.id.mDryRun_classTime, "field 'mDryRunClassTime'", TextView.class);
    target.mDryRunClassBuy = Utils.findRequiredViewAsType(source, R.id.mDryRun_classBuy, "field 'mDryRunClassBuy'", TextView.class);
    // Clickable views use a two-step lookup: findRequiredView returns the View and castView checks
    // its type. The description names both the field and the OnClick method, so an error for a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.mDryRun_classBuy_Layout, "field 'mDryRunClassBuyLayout' and method 'OnClick'");
    target.mDryRunClassBuyLayout = Utils.castView(view, R.id.mDryRun_classBuy_Layout, "field 'mDryRunClassBuyLayout'", LinearLayout.class);
    classBuyLayoutClick = view;
    // What a click does is up to the listener class, which receives both this binding and the
    // fragment.
    view.setOnClickListener(new ExaminationClassBuyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mDryRun_class_exchange_layout, "field 'mDryRunClassExchangeLayout' and method 'OnClick'");
    target.mDryRunClassExchangeLayout = Utils.castView(view, R.id.mDryRun_class_exchange_layout, "field 'mDryRunClassExchangeLayout'", LinearLayout.class);
    exchangeLayoutClick = view;
    view.setOnClickListener(new ExaminationClassExchangeClickListener(this, target));
    // Plain lookups like this one only fill a field and attach no listener.
    target.mDryRunClassLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_class_layout, "field 'mDryRunClassLayout'", RelativeLayout.class);
    target.mDryRunNameText = Utils.findRequiredViewAsType(source, R.id.mDryRun_Name_text, "field 'mDryRunNameText'", TextView.class);
    target.mDryRunClassNumber = Utils.findRequiredViewAsType(source, R.id.mDryRun_classNumber, "field 'mDryRunClassNumber'", TextView.class);
    target.mDryRunClassNumberLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_classNumber_layout, "field 'mDryRunClassNumberLayout'", LinearLayout.class);
    target.mDryRunTimeText = Utils.findRequiredViewAsType(source, R.id.mDryRun_Time_text, "field 'mDryRunTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDryRun_signUp, "field 'mDryRunSignUp' and method 'OnClick'");
    target.mDryRunSignUp = Utils.castView(view, R.id.mDryRun_signUp, "field 'mDryRunSignUp'", TextView.class);
    signUpClick = view;
    view.setOnClickListener(new ExaminationSignUpClickListener(this, target));
    target.mDryRunSignUpSuccess = Utils.findRequiredViewAsType(source, R.id.mDryRun_signUp_success, "field 'mDryRunSignUpSuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDryRun_getInto_room, "field 'mDryRunGetIntoRoom' and method 'OnClick'");
    target.mDryRunGetIntoRoom = Utils.castView(view, R.id.mDryRun_getInto_room, "field 'mDryRunGetIntoRoom'", TextView.class);
    getIntoRoomClick = view;
    view.setOnClickListener(new ExaminationGetIntoRoomClickListener(this, target));
    target.mDryRunLate = Utils.findRequiredViewAsType(source, R.id.mDryRun_Late, "field 'mDryRunLate'", TextView.class);
    target.mDryRunComiteImg = Utils.findRequiredViewAsType(source, R.id.mDryRun_comite_img, "field 'mDryRunComiteImg'", ImageView.class);
    target.mDryRunComiteImgLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_comite_img_layout, "field 'mDryRunComiteImgLayout'", LinearLayout.class);
    target.mDryRunComiteLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_comite_layout, "field 'mDryRunComiteLayout'", RelativeLayout.class);
    target.mDryRunJobLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_job_layout, "field 'mDryRunJobLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mDryRun_job_text, "field 'mDryRunJobText' and method 'OnClick'");
    target.mDryRunJobText = Utils.castView(view, R.id.mDryRun_job_text, "field 'mDryRunJobText'", TextView.class);
    jobTextClick = view;
    view.setOnClickListener(new ExaminationJobTextClickListener(this, target));
    target.mDryRunWebView = Utils.findRequiredViewAsType(source, R.id.mDryRun_webView, "field 'mDryRunWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.mDryRun_look, "field 'mDryRunLook' and method 'OnClick'");
    target.mDryRunLook = Utils.castView(view, R.id.mDryRun_look, "field 'mDryRunLook'", TextView.class);
    lookClick = view;
    view.setOnClickListener(new ExaminationLookClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mDryRun_start, "field 'mDryRunStart' and method 'OnClick'");
    target.mDryRunStart = Utils.castView(view, R.id.mDryRun_start, "field 'mDryRunStart'", TextView.class);
    startClick = view;
    view.setOnClickListener(new ExaminationStartClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mDryRun_end, "field 'mDryRunEnd' and method 'OnClick'");
    target.mDryRunEnd = Utils.castView(view, R.id.mDryRun_end, "field 'mDryRunEnd'", TextView.class);
    endClick = view;
    view.setOnClickListener(new ExaminationEndClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mDryRun_backRoom, "field 'mDryRunBackRoom' and method 'OnClick'");
    target.mDryRunBackRoom = Utils.castView(view, R.id.mDryRun_backRoom, "field 'mDryRunBackRoom'", TextView.class);
    backRoomClick = view;
    view.setOnClickListener(new ExaminationBackRoomClickListener(this, target));
    target.mDryRunClassImg = Utils.findRequiredViewAsType(source, R.id.mDryRun_class_img, "field 'mDryRunClassImg'", ImageView.class);
    target.mDryRunNoDataLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_noData_layout, "field 'mDryRunNoDataLayout'", LinearLayout.class);
    // The field name and the id differ here: nestedScrollView is filled from mDryRun_layout, so
    // renaming either side means editing this line.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.mDryRun_layout, "field 'nestedScrollView'", NestedScrollView.class);
    target.mDryRunGiveUp = Utils.findRequiredViewAsType(source, R.id.mDryRun_giveUp, "field 'mDryRunGiveUp'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.desc_text, "field 'descText'", TextView.class);
    target.lijiBbaoming = Utils.findRequiredViewAsType(source, R.id.liji_baoming, "field 'lijiBbaoming'", TextView.class);
    target.useCollage = Utils.findRequiredViewAsType(source, R.id.use_collage, "field 'useCollage'", TextView.class);
    target.duihuanDaijinjuan = Utils.findRequiredViewAsType(source, R.id.duihuan_daijinjuan, "field 'duihuanDaijinjuan'", TextView.class);
    target.have = Utils.findRequiredViewAsType(source, R.id.have, "field 'have'", TextView.class);
    target.baomingText = Utils.findRequiredViewAsType(source, R.id.baoming_text, "field 'baomingText'", TextView.class);
    target.testIntro = Utils.findRequiredViewAsType(source, R.id.test_intro, "field 'testIntro'", TextView.class);
    // The share icon is the last clickable view; the lookups after it only fill fields.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'OnClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClick = view;
    view.setOnClickListener(new ExaminationShareClickListener(this, target));
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.simulation_hand_share_line = Utils.findRequiredViewAsType(source, R.id.simulation_hand_share_line, "field 'simulation_hand_share_line'", LinearLayout.class);
    // tvName and roundedImageView take views whose ids differ from their field names, so when the
    // layout changes, search for them by id, not by field name.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.simulation_share_firends_name, "field 'tvName'", TextView.class);
    // Typed as RoundedImageView, so the layout must use that class at this id or the cast fails.
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.simulation_share_fireds_icon, "field 'roundedImageView'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same guard as in the other bindings: the first unbind nulls target, so a second call throws.
    ExaminationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All forty fragment fields are nulled so the views of a destroyed layout can be freed while
    // the fragment object stays alive.
    target.mDryRunClassName = null;
    target.mDryRunClassTime = null;
    target.mDryRunClassBuy = null;
    target.mDryRunClassBuyLayout = null;
    target.mDryRunClassExchangeLayout = null;
    target.mDryRunClassLayout = null;
    target.mDryRunNameText = null;
    target.mDryRunClassNumber = null;
    target.mDryRunClassNumberLayout = null;
    target.mDryRunTimeText = null;
    target.mDryRunSignUp = null;
    target.mDryRunSignUpSuccess = null;
    target.mDryRunGetIntoRoom = null;
    target.mDryRunLate = null;
    target.mDryRunComiteImg = null;
    target.mDryRunComiteImgLayout = null;
    target.mDryRunComiteLayout = null;
    target.mDryRunJobLayout = null;
    target.mDryRunJobText = null;
    target.mDryRunWebView = null;
    target.mDryRunLook = null;
    target.mDryRunStart = null;
    target.mDryRunEnd = null;
    target.mDryRunBackRoom = null;
    target.mDryRunClassImg = null;
    target.mDryRunNoDataLayout = null;
    target.nestedScrollView = null;
    target.mDryRunGiveUp = null;
    target.descText = null;
    target.lijiBbaoming = null;
    target.useCollage = null;
    target.duihuanDaijinjuan = null;
    target.have = null;
    target.baomingText = null;
    target.testIntro = null;
    target.ivShare = null;
    target.ivLeft = null;
    target.simulation_hand_share_line = null;
    target.tvName = null;
    target.roundedImageView = null;

    // The listeners were built with this binding and the fragment. Removing them from the kept
    // views drops those references from the view tree, and each kept view is released right after.
    classBuyLayoutClick.setOnClickListener(null);
    classBuyLayoutClick = null;
    exchangeLayoutClick.setOnClickListener(null);
    exchangeLayoutClick = null;
    signUpClick.setOnClickListener(null);
    signUpClick = null;
    getIntoRoomClick.setOnClickListener(null);
    getIntoRoomClick = null;
    jobTextClick.setOnClickListener(null);
    jobTextClick = null;
    lookClick.setOnClickListener(null);
    lookClick = null;
    startClick.setOnClickListener(null);
    startClick = null;
    endClick.setOnClickListener(null);
    endClick = null;
    backRoomClick.setOnClickListener(null);
    backRoomClick = null;
    // Each clickable lookup in the constructor needs a matching detach pair here. A view added
    // there without a line here keeps its listener after unbind.
    shareClick.setOnClickListener(null);
    shareClick = null;
  }
}
