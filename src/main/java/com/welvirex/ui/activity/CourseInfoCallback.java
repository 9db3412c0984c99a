/*
 * Binds a course-detail reply to FacetoFaceActivity: it stores the course record and the share,
 * price, status and purchase fields on the activity and posts a FlushBean and a
 * LiveDetalisFragmentModel on the default EventBus. It also chooses between full-price and deposit
 * pricing and decides which buy bar to show. BuyNowCallback and ViewPagerPageListener later read
 * these activity fields. loadGroupCourse is called after every onSuccess, even when the body is
 * empty, the code is not "200" or the JSON is malformed, but it is not called from onError.
 */
package com.welvirex.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.baijiayun.videoplayer.ui.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.CourseInfoBean;
import com.welvirex.bean.FlushBean;
import com.welvirex.bean.LiveDetalisFragmentModel;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ImageLoadUtils;

import org.greenrobot.eventbus.EventBus;

class CourseInfoCallback implements ResponseCallback {
    final FacetoFaceActivity activity;

    CourseInfoCallback(FacetoFaceActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                CourseInfoBean courseInfoBean = activity.gson.fromJson(response, CourseInfoBean.class);
                if (courseInfoBean.getResultCode().equals("200")) {
                    activity.courseInfo = courseInfoBean.getData();
                    activity.liveTitle.setText(activity.courseInfo.getName());
                    activity.shareImage = activity.courseInfo.getIcon();
                    activity.price = activity.courseInfo.getPrice();
                    activity.shareTitle = activity.courseInfo.getSeoname();
                    activity.shareUrl = activity.courseInfo.getShare();
                    activity.shareDesc = activity.courseInfo.getRemark();
                    int isdeposit = activity.courseInfo.getIsdeposit();
                    String contentInfo = activity.courseInfo.getContent();
                    // collageNumber holds the course status; a value of 3 hides the buy bar here
                    // and in ViewPagerPageListener.
                    activity.collageNumber = activity.courseInfo.getStatus();
                    double moneyInfo = activity.courseInfo.getPrice();
                    // loaded is true once the course is bought, and then neither this method nor
                    // the page listener makes the buy bar visible.
                    activity.loaded = activity.courseInfo.isBuy();
                    boolean isFavorite = activity.courseInfo.isIfFavorite();
                    activity.courseTitle = activity.courseInfo.getFavourable();
                    FlushBean flushBean = new FlushBean();
                    flushBean.setFavourable(activity.courseTitle);
                    EventBus.getDefault().post(flushBean);
                    int activeState = activity.courseInfo.getIsActivity();
                    LiveDetalisFragmentModel contentModel = new LiveDetalisFragmentModel(
                            activity.courseInfo.getActiveTime(),
                            activity.courseInfo.getName(),
                            contentInfo, activity.collageNumber,
                            moneyInfo, activity.loaded,
                            isFavorite, activeState,
                            activity.courseInfo.getStar(),
                            activity.courseInfo.getRealEnrollment(),
                            activity.courseInfo.getNoSaleDay(),
                            activity.courseInfo.getTeacher());
                    EventBus.getDefault().post(contentModel);

                    activity.mAlonePriceView.setText("￥ " + moneyInfo);

                    if (isdeposit == 0) { //课程不支持定金
                        activity.priceView.setText(" ¥ " + moneyInfo);
                        activity.buyView.setText("立即购买");
                        // selectedMoney is the string BuyNowCallback sends as "price"; for
                        // example, a price of 199.0 becomes "199.0".
                        activity.selectedMoney = moneyInfo + "";
                    } else { //如果支持定金，则使用定金方案
                        // Deposit mode shows the deposit with a small grey note saying the balance
                        // is due on the first class day.
                        activity.priceView.setText(Html.fromHtml(" ¥ " + activity.courseInfo.getDeposit() + "<font color = #999999><small><small> 尾款需在开课当天补齐</small></small></font>"));
                        activity.buyView.setText("支付定金");
                        activity.selectedMoney = activity.courseInfo.getDeposit() + "";
                    }
                    if (activity.collageNumber == 3) { //隐藏购买按钮
                        activity.buyLayout.setVisibility(View.GONE);
                    } else {
                        // A non-empty noSaleDay is what lets the buy bar appear here; a null or
                        // empty value shows noSellCourse instead.
                        activity.priceText = activity.courseInfo.getNoSaleDay();
                        if (null != activity.priceText && !activity.priceText.equals("")) {
                            if (!activity.loaded) { //一旦购买了课程，则不显示购买按钮
                                // An incoming "flag" extra of true keeps the buy bar hidden even
                                // for a course that has not been bought.
                                if (activity.getIntent().getBooleanExtra("flag", false)) {
                                    activity.buyLayout.setVisibility(View.GONE);
                                } else {
                                    activity.buyLayout.setVisibility(View.VISIBLE);
                                    // Showing the plain buy bar hides the group-buy bar and the
                                    // marquee line; GroupPurchaseCallback may show the group bar
                                    // again when group buying is enabled.
                                    activity.mCollageBuyLayout.setVisibility(View.GONE);
                                    activity.mMarqueLine.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            activity.noSellCourse.setVisibility(View.VISIBLE); //非可售时间显示
                        }
                        // A bottom padding of 50 dp keeps the pager content clear of the buy bar;
                        // status 3 skips this padding.
                        activity.viewPager.setPadding(0, 0, 0, Utils.dip2px(activity, 50));
                    }
                    ImageLoadUtils.getInstance().loadImage(activity, activity.shareImage, activity.iconImage, R.drawable.course_detail_placeholder);
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
        activity.loadGroupCourse();
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        activity.showToast(errorMsg);
    }
}
