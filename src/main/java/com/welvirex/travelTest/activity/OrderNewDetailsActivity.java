/*
 * Shows one order's details in a header above a two-column grid of courses, and handles the
 * follow-up actions for that order. initData reads the "orderNumber" extra and wires up the header
 * views. When the device is online, initView posts that number to order/detail. bindOrder then
 * takes the order's basic and extra info and, from its type and status codes, picks one show
 * method. Each show method fills the header texts and hides the rows and buttons that don't apply.
 * Header clicks pass through onClick and read shared fields such as goodsId, prizeId, extInfo,
 * logisticsData and category, and files that finish downloading are recorded per user in a local
 * SQLite table.
 */
package com.welvirex.travelTest.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.common.database.DownloadFileDbHelper;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.adapter.OrderNewDetailsAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.DownLoadModel;
import com.welvirex.travelTest.been.DownLoadZiLiaoBeen;
import com.welvirex.travelTest.been.OrderNewDetailsBeen;
import com.welvirex.travelTest.shenlun.activity.catory.CatoryResultActivity;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.ui.activity.CollageSuccessActivity;
import com.welvirex.ui.activity.KefuActivity;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.ui.activity.MyWealActivity;
import com.welvirex.utils.DensityUtils;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.FileUtils;
import com.welvirex.utils.RequestBodies;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

//新版订单详情
public class OrderNewDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * This text view and the other header views below are looked up from headerView in
     * initHeaderView, not from the activity layout, so they stay null until that method has run.
     */
    TextView titleText;
    private RecyclerView recyclerView;
    /**
     * noDataLayout and maskLayout come from the activity layout in initData. seeLogisticsLayout
     * and carryLayout come from the header, and both lead to the logistics branch of onClick.
     */
    LinearLayout noDataLayout, maskLayout, seeLogisticsLayout, carryLayout;
    /**
     * Header action buttons. initHeaderView registers this activity as the click listener of each
     * one, and the show methods decide which of them stay visible for a given type and status.
     */
    private LinearLayout noNetLayout, timeLine, voucherLayout, downloadLayout, continueChangeLayout, cancelOrderLayout, continuePrizeLayout, continuePayLayout, cancelPayOrderLayout, lookAnalysisLayout;

    /**
     * voucherLine is set visible only by the voucher checks in the paid and question-bank methods,
     * and only when extInfo carries a non-empty voucher. serverLineLayout is hidden by most show
     * methods.
     */
    private LinearLayout voucherLine, serverLineLayout;
    /**
     * The assemble* rows keep their layout visibility only in the group-buy and refund methods.
     * Every other show method sets them to GONE.
     */
    private LinearLayout payMoneyLine, serverLayout, payTypeLine, payTypeServer, moneyLine, assemblePayLine, assemblePayPeopleLine, assembleLessonPriceServer, assembleLessonPriceLine, assemblePayPriceLine,
            assembleBackPayLine, assembleBackReasonLine, assembleSuccessLine, backMoneyWhereLine;
    /**
     * Texts filled by the show methods. Some methods fill a text whose row they then hide, so a
     * filled text is not always on screen.
     */
    private TextView priceText, priceChangedText, orderNumberText, timeText, payTypeText, totalMoneyText, voucherMoneyText, remindText, payMoneyText, assemblePayPeopleText, assemblePayTimeText,
            assembleLessonPriceText, assemblePayPriceText, assembleBackPayTimeText, assembleBackReasonText, assembleSuccessTimeText, backMoneyWhereText, teacherText;
    private TextView orderStateText;
    ImageView orderIcon;
    /**
     * Hidden by the shenlun-paid, refund and group-buy methods. The other methods leave it
     * untouched.
     */
    private RelativeLayout changeLine;

    /**
     * Created in initHeaderView with a null app id.
     */
    IWXAPI wxApi;

    /**
     * The list object handed to the adapter in initData. It starts empty, so until courses are
     * added the grid shows only the header.
     */
    List<OrderNewDetailsBeen.DataBean.GoodCoursesBean> goodCourses = new ArrayList<>();
    OrderNewDetailsAdapter adapter;
    /**
     * Replaced by the "orderNumber" extra in initData; the default survives only when the intent
     * is null.
     */
    private String orderNumber = "1";
    /**
     * The id that cancelOrder sends to the cancel endpoint once the user confirms in the cancel
     * dialog.
     */
    String orderNumberToCancel;
    /**
     * Read by the continue-prize branch of onClick and by downloadMaterials. When it is null or
     * empty, the first shows a failure toast and the second skips the acts/goods/got request.
     */
    String prizeId;
    /**
     * Set by downloadMaterials and read by startDownloads as the OkDownload folder and by onFinish
     * to build the recorded file path, so startDownloads depends on downloadMaterials having run
     * first.
     */
    private String downloadDir;
    /**
     * Root of the header layout. It is inflated once in initData and holds every view that
     * initHeaderView looks up.
     */
    private View headerView;
    /**
     * Created first in initData. isDownloaded and saveDownloadRecord both go through it.
     */
    private DownloadFileDbHelper databaseHelper;
    /**
     * Read by startDownloads. When it is null, startDownloads only toasts that no material is
     * available.
     */
    DownLoadZiLiaoBeen downloadMaterial;
    /**
     * Read by the continue-exchange click and by downloadMaterials. When it is null or empty, the
     * click shows a failure toast and the goods/buy request is not sent.
     */
    String goodsId;
    /**
     * Created lazily the first time it is needed, either in startDownloads or in a listener's
     * onStart, and reused after that. The listener of whichever path creates it first stays
     * attached.
     */
    private Dialog confirmDialog;
    //11为行测，12为申论
    private int category = 0;
    /**
     * The value "-1" makes the logistics click show a toast instead of opening the page. Any other
     * value is passed to LogisticsDetailsActivity as the "mData" extra.
     */
    String logisticsData;
    /**
     * Read by the analysis click, which uses its qId as the id for the analysis page. While it is
     * null, that click does nothing.
     */
    OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo;
    //支付方式-false为微信付款，true为支付宝
    boolean useAliPay = true;


    /**
     * Sets the status bar colour as a side effect each time the base class asks for the layout id,
     * then returns the details layout.
     */
    @Override
    public int getLayoutId() {
        //将状态栏颜色设置成白色
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FFFFFF"));
        return R.layout.activity_order_new_details;
    }


    /**
     * Returning false keeps this activity off the event bus, but DownloadTaskListener still posts
     * "xiazaiOK" to the default bus for other receivers.
     */
    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initTheme() {
    }

    @Override
    public void clearResources() {
    }

    /**
     * Builds the list and header first, then validates the order number. Only after that does it
     * bind header views and listeners, so the header is never wired for an order it cannot load.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        databaseHelper = new DownloadFileDbHelper(this);
        findViewById(R.id.fresh_back).setOnClickListener(new OrderNewDetailsBackClickListener(this));
        // Inflated without a parent, so the adapter places this view as the header row, above the
        // course items.
        headerView = LayoutInflater.from(this).inflate(R.layout.order_hand, null);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        // Two columns stacked vertically. Course items fill both columns below the header.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new OrderNewDetailsAdapter(R.layout.order_newdetails_items_layout, goodCourses, this);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);

        //一进来就先显示蒙板
        noDataLayout = (LinearLayout) findViewById(R.id.no_data);
        noNetLayout = (LinearLayout) findViewById(R.id.mNo_net_layout);
        maskLayout = (LinearLayout) findViewById(R.id.zhe_gai);
        // The mask is shown from the start. In initView only the offline path hides it.
        maskLayout.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // A missing extra shows a toast and the no-data layout, then returns before
        // initHeaderView, so header fields and the reload listener stay unset. A null intent calls
        // finish(), which only schedules the close, so the setup lines below still run in that
        // case.
        if (intent != null) {
            orderNumber = intent.getStringExtra("orderNumber");
            if (orderNumber == null) {
                ToastUtil.showShortToast("暂时无法获取订单信息");
                noDataLayout.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            finish();
        }
        // Must run before any show method or onClick branch touches a header field, because those
        // fields are assigned only here.
        initHeaderView();
        adapter.setOnItemClickListener(new OrderCourseItemClickListener(this));
        // The reload button sits in the no-network layout that initView shows when offline. Its
        // listener gets this activity.
        findViewById(R.id.mReload_btn).setOnClickListener(new OrderDetailsClickListener(this));

    }

    /**
     * Looks up every header view from headerView, registers this activity as the click listener on
     * the thirteen clickable header views, and creates wxApi.
     */
    private void initHeaderView() {

        orderStateText = (TextView) headerView.findViewById(R.id.order_state);
        titleText = (TextView) headerView.findViewById(R.id.title);
        orderIcon = (ImageView) headerView.findViewById(R.id.order_icon);
        teacherText = (TextView) headerView.findViewById(R.id.order_teacher);
        priceText = (TextView) headerView.findViewById(R.id.order_price);
        priceChangedText = (TextView) headerView.findViewById(R.id.order_chenged);
        orderNumberText = (TextView) headerView.findViewById(R.id.order_number);
        timeLine = (LinearLayout) headerView.findViewById(R.id.order_time_line);
        timeText = (TextView) headerView.findViewById(R.id.order_time);
        serverLineLayout = (LinearLayout) headerView.findViewById(R.id.order_server_line);
        serverLayout = (LinearLayout) headerView.findViewById(R.id.order_server);
        payTypeLine = (LinearLayout) headerView.findViewById(R.id.order_pay_type_line);
        payTypeText = (TextView) headerView.findViewById(R.id.order_pay_type);
        payTypeServer = (LinearLayout) headerView.findViewById(R.id.order_pay_type_sever);
        moneyLine = (LinearLayout) headerView.findViewById(R.id.order_money_line);
        totalMoneyText = (TextView) headerView.findViewById(R.id.order_money);
        voucherLine = (LinearLayout) headerView.findViewById(R.id.order_voucher_line);
        voucherMoneyText = (TextView) headerView.findViewById(R.id.order_voucher_money);
        remindText = (TextView) headerView.findViewById(R.id.order_remind);
        payMoneyLine = (LinearLayout) headerView.findViewById(R.id.order_pay_money_line);
        payMoneyText = (TextView) headerView.findViewById(R.id.order_pay_money);
        assemblePayLine = (LinearLayout) headerView.findViewById(R.id.order_assemble_pay_line);
        assemblePayTimeText = (TextView) headerView.findViewById(R.id.order_assemble_pay_time);
        assemblePayPeopleLine = (LinearLayout) headerView.findViewById(R.id.order_assemble_pay_people_line);
        assemblePayPeopleText = (TextView) headerView.findViewById(R.id.order_assemble_pay_people);
        assembleLessonPriceLine = (LinearLayout) headerView.findViewById(R.id.order_assemble_lesson_price_line);
        assembleLessonPriceText = (TextView) headerView.findViewById(R.id.order_assemble_lesson_price);
        assembleLessonPriceServer = (LinearLayout) headerView.findViewById(R.id.order_assemble_lesson_price_sever);
        assemblePayPriceLine = (LinearLayout) headerView.findViewById(R.id.order_assemble_pay_price_line);
        assemblePayPriceText = (TextView) headerView.findViewById(R.id.order_assemble_pay_price);
        assembleBackPayLine = (LinearLayout) headerView.findViewById(R.id.order_assemble_back_pay_line);
        assembleBackPayTimeText = (TextView) headerView.findViewById(R.id.order_assemble_back_pay_time);
        backMoneyWhereLine = (LinearLayout) headerView.findViewById(R.id.order_assemble_back_money_where_line);
        backMoneyWhereText = (TextView) headerView.findViewById(R.id.order_assemble_back_money_where);
        assembleBackReasonLine = (LinearLayout) headerView.findViewById(R.id.order_assemble_back_reason_line);
        assembleBackReasonText = (TextView) headerView.findViewById(R.id.order_assemble_back_reason);
        assembleSuccessLine = (LinearLayout) headerView.findViewById(R.id.order_assemble_success_line);
        assembleSuccessTimeText = (TextView) headerView.findViewById(R.id.order_assemble_success_time);
        changeLine = (RelativeLayout) headerView.findViewById(R.id.order_chnge_line);
        carryLayout = (LinearLayout) headerView.findViewById(R.id.order_carrye);
        voucherLayout = (LinearLayout) headerView.findViewById(R.id.order_voucher);
        downloadLayout = (LinearLayout) headerView.findViewById(R.id.order_download);
        continueChangeLayout = (LinearLayout) headerView.findViewById(R.id.order_continue_chenge);
        cancelOrderLayout = (LinearLayout) headerView.findViewById(R.id.order_cancel_order);
        continuePrizeLayout = (LinearLayout) headerView.findViewById(R.id.order_continue_prize);
        seeLogisticsLayout = (LinearLayout) headerView.findViewById(R.id.order_see_logistics);
        continuePayLayout = (LinearLayout) headerView.findViewById(R.id.order_continue_pay);
        cancelPayOrderLayout = (LinearLayout) headerView.findViewById(R.id.order_cancel_pay_order);
        lookAnalysisLayout = (LinearLayout) headerView.findViewById(R.id.look_anasyc);
        // The three support entries, the two logistics buttons and the remaining action buttons
        // all route to onClick, which tells them apart by view id.
        serverLayout.setOnClickListener(this);
        payTypeServer.setOnClickListener(this);
        assembleLessonPriceServer.setOnClickListener(this);
        carryLayout.setOnClickListener(this);
        seeLogisticsLayout.setOnClickListener(this);
        voucherLayout.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
        continueChangeLayout.setOnClickListener(this);
        cancelOrderLayout.setOnClickListener(this);
        continuePrizeLayout.setOnClickListener(this);
        continuePayLayout.setOnClickListener(this);
        cancelPayOrderLayout.setOnClickListener(this);
        lookAnalysisLayout.setOnClickListener(this);

        wxApi = WXAPIFactory.createWXAPI(this, null);

    }

    /**
     * One Intent is created up front and reused by the branches that only need a target class and
     * extras. The analysis branches build their own intents instead.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Three different support entries in the header all open the same KefuActivity.
            case R.id.order_server://联系客服
            case R.id.order_pay_type_sever:
            case R.id.order_assemble_lesson_price_sever:
                startActivity(new Intent(this, KefuActivity.class));
                break;
            case R.id.order_carrye://查看物流
            case R.id.order_see_logistics:
                // Returns early on the "-1" marker, so the reused intent is never sent. For
                // example, logisticsData "-1" gives only the toast.
                if (TextUtils.equals(logisticsData, "-1")) {
                    ToastUtil.showShortToast("暂无该物流信息");
                    return;
                }
                intent.setClass(this, LogisticsDetailsActivity.class);
                intent.putExtra("mData", logisticsData);
                startActivity(intent);
                break;
            case R.id.order_voucher:
                intent.setClass(this, MyWealActivity.class);
                startActivity(intent);
                break;

            // Needs extInfo from the loaded order. When category is 11 or 12, it opens the
            // matching analysis page and then closes this page, so going back skips past the order
            // details.
            case R.id.look_anasyc:
                //查看解析
                if (extInfo != null) {
                    if (category == 11) {
                        Intent analysisIntent = new Intent(this, AnalysisActivity.class);
                        // Type 3 and the qId as a string go to AnalysisActivity. qId + "" turns a
                        // null qId into the text "null" rather than failing.
                        analysisIntent.putExtra("type", 3);
                        analysisIntent.putExtra("id", extInfo.qId + "");
                        startActivity(analysisIntent);
                        finish();
                    } else if (category == 12) {
                        //申论，需要先判断原有的id是不是数字,若非数字就不做任何操作
                        if (TextUtils.isEmpty(extInfo.qId) || !isNumeric(extInfo.qId + "")) {
                            return;
                        }
                        Intent i = new Intent(this, CatoryResultActivity.class);
                        i.putExtra("id", Integer.parseInt(extInfo.qId));
                        i.putExtra("isFromVideoList", true);
                        i.putExtra("tag", 1);
                        startActivity(i);
                        finish();
                    }
                }
                break;
            // Both cancel buttons log the same analytics event and open a two-button confirmation.
            // The actual cancel request is left to OrderConfirmClickListener, which receives this
            // activity.
            case R.id.order_cancel_order://取消订单
            case R.id.order_cancel_pay_order:
                MobclickAgent.onEvent(this, "myOrderOrderDetailCancelOrder");
                Dialogs.showTwoButtonDialog(this, "是否确定取消此订单？", "确定", "取消", new OrderConfirmClickListener(this)).show();
                break;
            case R.id.order_continue_chenge://继续兑换
                // Opens the goods detail page with goodsId as "id". A missing id gives a toast
                // instead.
                if (goodsId != null && !TextUtils.isEmpty(goodsId)) {

                    intent.setClass(this, EnergyDrillingDetailScript.class);
                    intent.putExtra("id", goodsId);
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast("获取订单信息失败");
                }
                break;
            case R.id.order_continue_prize:
                // Opens the prize page with prizeId as "id". A missing id gives a toast instead.
                if (prizeId != null && !TextUtils.isEmpty(prizeId)) {
                    intent.setClass(this, TestimonialActivity.class);
                    intent.putExtra("id", prizeId);
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast("获取订单信息失败");
                }

                break;
            case R.id.order_download://下载
                // Login, folder creation and the id-based requests all happen in
                // downloadMaterials. The actual file downloads start later, in startDownloads.
                downloadMaterials();
                break;
            case R.id.order_continue_pay:
                showPayDialog();
                break;
        }
    }

    /**
     * Depends on initData having found noDataLayout, noNetLayout and maskLayout. When online it
     * shows loading, sends the details request and hides both empty-state layouts. When offline it
     * swaps the mask for the no-network layout.
     */
    @Override
    public void initView() {
        if (isNetworkAvailable()) {
            // showLoading runs before the request, so hiding the loading indicator is left to the
            // response handling in OrderDetailsCallback.
            showLoading();
            requestOrderDetails();
            noDataLayout.setVisibility(View.GONE);
            noNetLayout.setVisibility(View.GONE);
        } else {
            // The mask is hidden only here, because otherwise it would cover the no-network layout
            // and its reload button.
            maskLayout.setVisibility(View.GONE);
            noNetLayout.setVisibility(View.VISIBLE);
            ToastUtil.showLongToast(R.string.net_error);
        }
    }

    /**
     * Posts the current orderNumber to order/detail. The response goes to OrderDetailsCallback,
     * which is given this activity.
     */
    private void requestOrderDetails() {
        String url = ApiUrls.BASE_URL_API + "order/detail";
        //封装请求参数
        RequestBody body = RequestBodies.orderNumberBody(orderNumber + "");
        //网络请求
        HttpClient.getInstance().post(url, new OrderDetailsCallback(this), body);
    }


    /**
     * Chooses a show method from two string codes: basicInfo's type selects the order kind and its
     * status selects the page state. Any pair not matched below shows a toast and the no-data
     * layout.
     */
    void bindOrder(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        // Type "1" course orders show the unpaid page for status "0" and the same paid page for
        // both "1" and "2".
        if (TextUtils.equals(basicInfo.getType(), "1")) {
            if (TextUtils.equals(basicInfo.getStatus(), "0")) {
                showCourseUnpaid(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "1")) {
                showCoursePaid(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "2")) {
                showCoursePaid(basicInfo, extInfo);
            } else {
                ToastUtil.showShortToast("暂无该订单信息");
                noDataLayout.setVisibility(View.VISIBLE);
            }

        } else if (TextUtils.equals(basicInfo.getType(), "7")) {
            // Types "7" and "8" are handled the same way except for status "0", which leaves for
            // CollageSuccessActivity with sign 2 here and sign 1 for type "8", both carrying the
            // order number.
            if (TextUtils.equals(basicInfo.getStatus(), "0")) {
                Intent intent = new Intent(this, CollageSuccessActivity.class);
                intent.putExtra("sign", 2);
                intent.putExtra("order", basicInfo.getOrderNumber());
                startActivity(intent);
            } else if (TextUtils.equals(basicInfo.getStatus(), "1")) {
                showGroupBuySuccess(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "2")) {
                // Status "2" goes through openGroupBuyPage, which always passes sign 1, so types
                // "7" and "8" reach the same page here.
                openGroupBuyPage(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "3")) {
                // Statuses "3", "4" and "5" are the refunding, refund-success and refund-failed
                // pages. All three fill the group-buy rows rather than the plain payment rows.
                showRefunding(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "4")) {
                showRefundSuccess(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "5")) {
                showRefundFailed(basicInfo, extInfo);
            } else {
                ToastUtil.showShortToast("暂无该订单信息");
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(basicInfo.getType(), "8")) {
            // Same status mapping as type "7", apart from sign 1 for status "0".
            if (TextUtils.equals(basicInfo.getStatus(), "0")) {
                Intent intent = new Intent(this, CollageSuccessActivity.class);
                intent.putExtra("sign", 1);
                intent.putExtra("order", basicInfo.getOrderNumber());
                startActivity(intent);
            } else if (TextUtils.equals(basicInfo.getStatus(), "1")) {
                showGroupBuySuccess(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "2")) {
                openGroupBuyPage(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "3")) {
                showRefunding(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "4")) {
                showRefundSuccess(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "5")) {
                showRefundFailed(basicInfo, extInfo);
            } else {
                ToastUtil.showShortToast("暂无该订单信息");
                noDataLayout.setVisibility(View.VISIBLE);
            }

        } else if (TextUtils.equals(basicInfo.getType(), "10")) {
            //领奖
            if (TextUtils.equals(basicInfo.getStatus(), "0")) {
                //领奖失败
                showPrizeFailed(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "1")) {
                //领奖成功
                showPrizeSuccess(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "2")) {
                // Status "2" is shown as prize success, the same as status "1".
                showPrizeSuccess(basicInfo, extInfo);
            } else {
                ToastUtil.showShortToast("暂无该订单信息");
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(basicInfo.getType(), "9")) {
            //奖品兑换
            if (TextUtils.equals(basicInfo.getStatus(), "0")) {
                // Type "9" exchange orders show the failure page for status "0" and the success
                // page for statuses "1" and "2".
                showExchangeFailed(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "1")) {
                showExchangeSuccess(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "2")) {
                // Status "2" is shown the same as status "1".
                showExchangeSuccess(basicInfo, extInfo);
            } else {
                ToastUtil.showShortToast("暂无该订单信息");
                noDataLayout.setVisibility(View.VISIBLE);
            }

        } else if (TextUtils.equals(basicInfo.getType(), "4")) {
            //申论
            RoundedCornerTransformation transformationg = new RoundedCornerTransformation(this, DensityUtils.dp2px(this, 10.0F));
            // Loaded before the status check, so the shenlun icon appears even when the status is
            // unknown and the no-data layout is shown.
            com.bumptech.glide.Glide.with(this).load(Integer.valueOf(R.drawable.shenlun_order_usal_icon)).asBitmap()
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{transformationg}).into(orderIcon);

            if (TextUtils.equals(basicInfo.getStatus(), "0")) {
                //待支付
                showShenlunUnpaid(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "1")) {
                //支付成功
                showShenlunPaid(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "2")) {
                showShenlunPaid(basicInfo, extInfo);
            } else {
                ToastUtil.showShortToast("暂无该订单信息");
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(basicInfo.getType(), "11") || TextUtils.equals(basicInfo.getType(), "12")) {
            //11行测，12申论
            if(basicInfo.getType().equals("11")){
                // category is recorded here so that the later analysis click knows which analysis
                // page to open.
                category = 11;
                //行测
                RoundedCornerTransformation transformationg = new RoundedCornerTransformation(this, DensityUtils.dp2px(this, 10.0F));
                // The placeholder and error drawables cover the time before the resource loads and
                // any load failure. Corners are rounded by 10dp converted to pixels.
                com.bumptech.glide.Glide.with(this).load(Integer.valueOf(R.mipmap.xingce_place_icon_radio)).asBitmap()
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{transformationg}).placeholder(R.drawable.glfz_placeholder)
                        .error(R.drawable.glfz_placeholder).into(orderIcon);
            }else if (basicInfo.getType().equals("12")){
                category = 12;
                //申论
                RoundedCornerTransformation transformationg = new RoundedCornerTransformation(this, DensityUtils.dp2px(this, 10.0F));
                com.bumptech.glide.Glide.with(this).load(Integer.valueOf(R.mipmap.shenlun_place_icon_radio)).asBitmap()
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{transformationg}).placeholder(R.drawable.glfz_placeholder)
                        .error(R.drawable.glfz_placeholder).into(orderIcon);
            }
            // One status dispatch serves both "11" and "12", because the icon and category were
            // already chosen above.
            if (TextUtils.equals(basicInfo.getStatus(), "0")) {
                //待支付
                showQuestionBankUnpaid(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "1")) {
                //支付成功
                showQuestionBankPaid(basicInfo, extInfo);
            } else if (TextUtils.equals(basicInfo.getStatus(), "2")) {
                showQuestionBankPaid(basicInfo, extInfo);
            } else {
                ToastUtil.showShortToast("暂无该订单信息");
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            //暂时没有该订单信息
            ToastUtil.showShortToast("暂无该订单信息");
            // Any other type, including a null type, ends here.
            noDataLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Unpaid question-bank page. It fills teacher, source, validity, payment and voucher texts,
     * and hides the group-buy, refund and most action rows.
     */
    private void showQuestionBankUnpaid(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        orderStateText.setText("待支付");
        orderStateText.setTextColor(Color.parseColor("#5C5C5C"));
        List<OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean> teachers = extInfo.getTeacher();
        if (teachers != null) {
            StringBuffer stringBuffer = new StringBuffer();
            // Joins the non-null teacher names with commas. For example, names A and B give
            // "A,B,".
            for (OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean name : teachers) {
                if (name != null) {
                    stringBuffer.append(name.getName()+",");
                }
            }
            String str = stringBuffer.toString().trim();
            // Drops the final comma, so "A,B," becomes "A,B". An empty result is kept as is, which
            // also keeps substring away from a length of 0.
            teacherText.setText(str.isEmpty() ? str : str.substring(0,str.length()-1));
        }
        // On this page priceText shows the question source and priceChangedText shows the validity
        // period.
        priceText.setText("题目来源:"+extInfo.getComm());
        priceChangedText.setText("课程有效期"+extInfo.getActiveTime());
        orderNumberText.setText(basicInfo.getOrderNumber() + "");
        timeText.setText(basicInfo.getTime() + "");
        payTypeText.setText(basicInfo.getPayType());
        totalMoneyText.setText("¥" + basicInfo.getTotalAmount());
        // The voucher row is shown only for a non-empty voucher. Otherwise the text becomes "无"
        // and the row is hidden.
        if (extInfo.getVoucher() != null && !TextUtils.isEmpty(extInfo.getVoucher())) {
            voucherMoneyText.setText(extInfo.getVoucher() + "");
            voucherLine.setVisibility(View.VISIBLE);
        } else {
            voucherMoneyText.setText("无");
            voucherLine.setVisibility(View.GONE);
        }

        payMoneyText.setText("¥" + basicInfo.getFinalAmount());
        // continuePayLayout and cancelPayOrderLayout are not touched here, so the pay and
        // cancel-pay buttons keep the visibility set in the header layout.
        serverLineLayout.setVisibility(View.GONE);
        assemblePayLine.setVisibility(View.GONE);
        assemblePayPeopleLine.setVisibility(View.GONE);
        assembleLessonPriceLine.setVisibility(View.GONE);
        assemblePayPriceLine.setVisibility(View.GONE);
        assembleBackPayLine.setVisibility(View.GONE);
        backMoneyWhereLine.setVisibility(View.GONE);
        assembleBackReasonLine.setVisibility(View.GONE);
        assembleSuccessLine.setVisibility(View.GONE);
        remindText.setVisibility(View.GONE);
        carryLayout.setVisibility(View.GONE);
        voucherLayout.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.GONE);
        continueChangeLayout.setVisibility(View.GONE);
        cancelOrderLayout.setVisibility(View.GONE);
        continuePrizeLayout.setVisibility(View.GONE);
        seeLogisticsLayout.setVisibility(View.GONE);
        lookAnalysisLayout.setVisibility(View.GONE);
    }

    /**
     * Unpaid shenlun page. INVISIBLE keeps the teacher line's space while hiding it, and the price
     * moves into priceChangedText as the final amount.
     */
    private void showShenlunUnpaid(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        orderStateText.setText("待支付");
        orderStateText.setTextColor(Color.parseColor("#5C5C5C"));
        teacherText.setVisibility(View.INVISIBLE);
        priceText.setText(extInfo.getComm());
        priceChangedText.setText("价格： ￥" + basicInfo.getFinalAmount());
        orderNumberText.setText(basicInfo.getOrderNumber() + "");
        timeText.setText(basicInfo.getTime() + "");
        timeText.setText(basicInfo.getTime() + "");
        payTypeText.setText(basicInfo.getPayType() + "");
        totalMoneyText.setText("¥" + basicInfo.getTotalAmount());
        payMoneyText.setText("¥" + basicInfo.getFinalAmount());
        // The payment texts were filled above, but their rows are hidden here. This page keeps
        // only the price shown in the header line, while the pay and cancel-pay buttons stay as
        // laid out.
        moneyLine.setVisibility(View.GONE);
        payMoneyLine.setVisibility(View.GONE);
        payTypeLine.setVisibility(View.GONE);
        assemblePayLine.setVisibility(View.GONE);
        assemblePayPeopleLine.setVisibility(View.GONE);
        assembleLessonPriceLine.setVisibility(View.GONE);
        assemblePayPriceLine.setVisibility(View.GONE);
        voucherLine.setVisibility(View.GONE);
        assembleBackPayLine.setVisibility(View.GONE);
        backMoneyWhereLine.setVisibility(View.GONE);
        assembleBackReasonLine.setVisibility(View.GONE);
        assembleSuccessLine.setVisibility(View.GONE);
        remindText.setVisibility(View.GONE);
        carryLayout.setVisibility(View.GONE);
        voucherLayout.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.GONE);
        continueChangeLayout.setVisibility(View.GONE);
        cancelOrderLayout.setVisibility(View.GONE);
        continuePrizeLayout.setVisibility(View.GONE);
        seeLogisticsLayout.setVisibility(View.GONE);
        lookAnalysisLayout.setVisibility(View.GONE);
    }

    /**
     * Paid question-bank page. Same texts as the unpaid page, plus hiding the pay and cancel
     * buttons. lookAnalysisLayout is never hidden here, so the analysis button keeps its layout
     * visibility.
     */
    private void showQuestionBankPaid(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        orderStateText.setText("支付成功");
        orderStateText.setTextColor(Color.parseColor("#F44969"));
        List<OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean> teachers = extInfo.getTeacher();
        if (teachers != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean name : teachers) {
                if (name != null) {
                    stringBuffer.append(name.getName()+",");
                }
            }
            String str = stringBuffer.toString().trim();
            teacherText.setText(str.isEmpty() ? str : str.substring(0,str.length()-1));
        }
        // Two lines at full width give the question source room. No other page changes these
        // properties, and nothing resets them.
        priceText.setLines(2);
        priceText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        priceText.setText("题目来源:"+extInfo.getComm());
        priceChangedText.setText("课程有效期"+extInfo.getActiveTime());
        orderNumberText.setText(basicInfo.getOrderNumber() + "");
        timeText.setText(basicInfo.getTime() + "");
        payTypeText.setText(basicInfo.getPayType());
        totalMoneyText.setText("¥" + basicInfo.getTotalAmount());
        if (extInfo.getVoucher() != null && !TextUtils.isEmpty(extInfo.getVoucher())) {
            voucherMoneyText.setText(extInfo.getVoucher() + "");
        } else {
            voucherMoneyText.setText("无");
        }
        payMoneyText.setText("¥" + basicInfo.getFinalAmount());
        // This check also decides the voucher row: visible only when a non-empty voucher exists.
        if (extInfo.getVoucher() != null && !TextUtils.isEmpty(extInfo.getVoucher())) {
            voucherMoneyText.setText(extInfo.getVoucher() + "");
            voucherLine.setVisibility(View.VISIBLE);
        } else {
            voucherMoneyText.setText("无");
            voucherLine.setVisibility(View.GONE);
        }
        serverLineLayout.setVisibility(View.GONE);
        assemblePayLine.setVisibility(View.GONE);
        assemblePayPeopleLine.setVisibility(View.GONE);
        assembleLessonPriceLine.setVisibility(View.GONE);
        assemblePayPriceLine.setVisibility(View.GONE);
        assembleBackPayLine.setVisibility(View.GONE);
        backMoneyWhereLine.setVisibility(View.GONE);
        assembleBackReasonLine.setVisibility(View.GONE);
        assembleSuccessLine.setVisibility(View.GONE);
        remindText.setVisibility(View.GONE);
        carryLayout.setVisibility(View.GONE);
        voucherLayout.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.GONE);
        continueChangeLayout.setVisibility(View.GONE);
        cancelOrderLayout.setVisibility(View.GONE);
        continuePrizeLayout.setVisibility(View.GONE);
        continuePayLayout.setVisibility(View.GONE);
        cancelPayOrderLayout.setVisibility(View.GONE);
    }

    /**
     * Paid shenlun page. Every payment and group-buy row and most buttons are hidden. carryLayout,
     * voucherLayout and downloadLayout are left untouched.
     */
    private void showShenlunPaid(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        orderStateText.setText("支付成功");
        orderStateText.setTextColor(Color.parseColor("#F55A75"));
        teacherText.setVisibility(View.INVISIBLE);
        priceText.setText(extInfo.getComm());
        priceChangedText.setText("价格： ￥" + basicInfo.getFinalAmount());
        orderNumberText.setText(basicInfo.getOrderNumber() + "");
        timeText.setText(basicInfo.getTime() + "");
        assemblePayLine.setVisibility(View.GONE);
        assemblePayPeopleLine.setVisibility(View.GONE);
        assembleLessonPriceLine.setVisibility(View.GONE);
        assemblePayPriceLine.setVisibility(View.GONE);
        assembleBackPayLine.setVisibility(View.GONE);
        backMoneyWhereLine.setVisibility(View.GONE);
        assembleBackReasonLine.setVisibility(View.GONE);
        assembleSuccessLine.setVisibility(View.GONE);
        remindText.setVisibility(View.GONE);
        changeLine.setVisibility(View.GONE);
        payTypeLine.setVisibility(View.GONE);
        moneyLine.setVisibility(View.GONE);
        voucherLine.setVisibility(View.GONE);
        payMoneyLine.setVisibility(View.GONE);
        seeLogisticsLayout.setVisibility(View.GONE);
        continuePayLayout.setVisibility(View.GONE);
        cancelPayOrderLayout.setVisibility(View.GONE);
        continueChangeLayout.setVisibility(View.GONE);
        cancelOrderLayout.setVisibility(View.GONE);
        continuePrizeLayout.setVisibility(View.GONE);
        lookAnalysisLayout.setVisibility(View.GONE);
    }

    /**
     * Exchange-success page. It shows the item text and energy diamonds spent, hides all payment
     * and group-buy rows, then uses the goods type to pick which single follow-up button stays.
     */
    private void showExchangeSuccess(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        orderStateText.setText("兑换成功");
        orderStateText.setTextColor(Color.parseColor("#F44969"));
        teacherText.setVisibility(View.INVISIBLE);
        priceText.setText(extInfo.getComm() + "");
        priceChangedText.setText("消耗能量钻：" + extInfo.getXh());
        orderNumberText.setText(basicInfo.getOrderNumber() + "");
        timeText.setText(basicInfo.getTime() + "");
        assemblePayLine.setVisibility(View.GONE);
        assemblePayPeopleLine.setVisibility(View.GONE);
        assembleLessonPriceLine.setVisibility(View.GONE);
        assemblePayPriceLine.setVisibility(View.GONE);
        assembleBackPayLine.setVisibility(View.GONE);
        backMoneyWhereLine.setVisibility(View.GONE);
        assembleBackReasonLine.setVisibility(View.GONE);
        assembleSuccessLine.setVisibility(View.GONE);
        remindText.setVisibility(View.GONE);
        payTypeLine.setVisibility(View.GONE);
        moneyLine.setVisibility(View.GONE);
        voucherLine.setVisibility(View.GONE);
        payMoneyLine.setVisibility(View.GONE);
        seeLogisticsLayout.setVisibility(View.GONE);
        continuePayLayout.setVisibility(View.GONE);
        cancelPayOrderLayout.setVisibility(View.GONE);
        continueChangeLayout.setVisibility(View.GONE);
        cancelOrderLayout.setVisibility(View.GONE);
        continuePrizeLayout.setVisibility(View.GONE);
        // Goods type "1" keeps the logistics button carryLayout, "2" keeps voucherLayout and "3"
        // keeps downloadLayout. Each branch hides the other two.
        if (TextUtils.equals(extInfo.getGoodsType(), "1")) {
            //实体
            voucherLayout.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(extInfo.getGoodsType(), "2")) {
            //虚拟
            carryLayout.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(extInfo.getGoodsType(), "3")) {
            //资料
            carryLayout.setVisibility(View.GONE);
            voucherLayout.setVisibility(View.GONE);
        }else {
            // An unknown goods type hides all three follow-up buttons and the remind text.
            remindText.setVisibility(View.GONE);
            carryLayout.setVisibility(View.GONE);
            voucherLayout.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.GONE);
        }
        lookAnalysisLayout.setVisibility(View.GONE);
    }

    /**
     * Exchange-failed page. continueChangeLayout and cancelOrderLayout are not hidden, so the
     * continue-exchange and cancel buttons keep their layout visibility.
     */
    private void showExchangeFailed(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        orderStateText.setText("兑换失败");
        orderStateText.setTextColor(Color.parseColor("#5C5C5C"));
        teacherText.setVisibility(View.INVISIBLE);
        priceText.setText(extInfo.getComm() + "");
        priceChangedText.setText("消耗能量钻：" + extInfo.getXh());
        orderNumberText.setText(basicInfo.getOrderNumber() + "");
        timeText.setText(basicInfo.getTime() + "");
        assemblePayLine.setVisibility(View.GONE);
        assemblePayPeopleLine.setVisibility(View.GONE);
        assembleLessonPriceLine.setVisibility(View.GONE);
        assemblePayPriceLine.setVisibility(View.GONE);
        assembleBackPayLine.setVisibility(View.GONE);
        backMoneyWhereLine.setVisibility(View.GONE);
        assembleBackReasonLine.setVisibility(View.GONE);
        assembleSuccessLine.setVisibility(View.GONE);
        remindText.setVisibility(View.GONE);
        payTypeLine.setVisibility(View.GONE);
        moneyLine.setVisibility(View.GONE);
        voucherLine.setVisibility(View.GONE);
        payMoneyLine.setVisibility(View.GONE);
        carryLayout.setVisibility(View.GONE);
        voucherLayout.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.GONE);
        seeLogisticsLayout.setVisibility(View.GONE);
        continuePayLayout.setVisibility(View.GONE);
        cancelPayOrderLayout.setVisibility(View.GONE);
        continuePrizeLayout.setVisibility(View.GONE);
        lookAnalysisLayout.setVisibility(View.GONE);
    }

    /**
     * Prize-success page. Unlike most pages it keeps remindText, showing a congratulation, unless
     * the goods type is unknown. The goods type then chooses the follow-up button as on the
     * exchange page.
     */
    private void showPrizeSuccess(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        orderStateText.setText("领奖成功");
        orderStateText.setTextColor(Color.parseColor("#F44969"));
        teacherText.setVisibility(View.INVISIBLE);
        priceText.setText(extInfo.getComm() + "");
        priceChangedText.setVisibility(View.INVISIBLE);
        orderNumberText.setText(basicInfo.getOrderNumber() + "");
        timeText.setText(basicInfo.getTime() + "");
        remindText.setText("恭喜您已成功领奖！");
        remindText.setTextColor(Color.parseColor("#F44969"));
        assemblePayLine.setVisibility(View.GONE);
        assemblePayPeopleLine.setVisibility(View.GONE);
        assembleLessonPriceLine.setVisibility(View.GONE);
        assemblePayPriceLine.setVisibility(View.GONE);
        assembleBackPayLine.setVisibility(View.GONE);
        backMoneyWhereLine.setVisibility(View.GONE);
        assembleBackReasonLine.setVisibility(View.GONE);
        assembleSuccessLine.setVisibility(View.GONE);
        payTypeLine.setVisibility(View.GONE);
        moneyLine.setVisibility(View.GONE);
        voucherLine.setVisibility(View.GONE);
        payMoneyLine.setVisibility(View.GONE);
        seeLogisticsLayout.setVisibility(View.GONE);
        continuePayLayout.setVisibility(View.GONE);
        cancelPayOrderLayout.setVisibility(View.GONE);
        continueChangeLayout.setVisibility(View.GONE);
        cancelOrderLayout.setVisibility(View.GONE);
        continuePrizeLayout.setVisibility(View.GONE);
        // Same goods-type rule as the exchange page: "1" keeps carryLayout, "2" keeps
        // voucherLayout and "3" keeps downloadLayout.
        if (TextUtils.equals(extInfo.getGoodsType(), "1")) {
            //实体
            voucherLayout.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(extInfo.getGoodsType(), "2")) {
            //虚拟
            carryLayout.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(extInfo.getGoodsType(), "3")) {
            //资料
            carryLayout.setVisibility(View.GONE);
            voucherLayout.setVisibility(View.GONE);
        }else {
            remindText.setVisibility(View.GONE);
            carryLayout.setVisibility(View.GONE);
            voucherLayout.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.GONE);
        }
        lookAnalysisLayout.setVisibility(View.GONE);
    }

    /**
     * Prize-failed page. The remind text asks the user to continue, and continuePrizeLayout is the
     * one action button not hidden here.
     */
    private void showPrizeFailed(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        orderStateText.setText("领奖失败");
        orderStateText.setTextColor(Color.parseColor("#5C5C5C"));
        teacherText.setVisibility(View.INVISIBLE);
        priceText.setText(extInfo.getComm() + "");
        priceChangedText.setVisibility(View.INVISIBLE);
        orderNumberText.setText(basicInfo.getOrderNumber() + "");
        timeText.setText(basicInfo.getTime() + "");
        remindText.setText("您可以点击下方按钮继续领奖");
        assemblePayLine.setVisibility(View.GONE);
        assemblePayPeopleLine.setVisibility(View.GONE);
        assembleLessonPriceLine.setVisibility(View.GONE);
        assemblePayPriceLine.setVisibility(View.GONE);
        assembleBackPayLine.setVisibility(View.GONE);
        backMoneyWhereLine.setVisibility(View.GONE);
        assembleBackReasonLine.setVisibility(View.GONE);
        assembleSuccessLine.setVisibility(View.GONE);
        payTypeLine.setVisibility(View.GONE);
        moneyLine.setVisibility(View.GONE);
        payMoneyLine.setVisibility(View.GONE);
        seeLogisticsLayout.setVisibility(View.GONE);
        voucherLine.setVisibility(View.GONE);
        continuePayLayout.setVisibility(View.GONE);
        cancelPayOrderLayout.setVisibility(View.GONE);
        continueChangeLayout.setVisibility(View.GONE);
        cancelOrderLayout.setVisibility(View.GONE);
        carryLayout.setVisibility(View.GONE);
        voucherLayout.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.GONE);
        lookAnalysisLayout.setVisibility(View.GONE);
    }

    /**
     * Refund-failed page. The payment time goes into the group-buy payment row while timeLine is
     * hidden, and backMoneyWhereText shows the pay type as where the refund goes. Action buttons
     * are left as laid out.
     */
    private void showRefundFailed(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        //退款失败
        orderStateText.setText("退款失败");
        orderStateText.setTextColor(Color.parseColor("#5C5C5C"));
        List<OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean> teachers = extInfo.getTeacher();
        if (teachers != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean name : teachers) {
                if (name != null) {
                    stringBuffer.append(name.getName()+",");
                }
            }
            String str = stringBuffer.toString().trim();
            teacherText.setText(str.isEmpty() ? str : str.substring(0,str.length()-1));
        }
        priceText.setText("开课时间：" + extInfo.getStartDate());
        priceChangedText.setText("课程有效期：" + extInfo.getActiveTime());
        orderNumberText.setText(basicInfo.getOrderNumber() + "");
        assemblePayTimeText.setText(basicInfo.getTime());
        assembleBackPayTimeText.setText(extInfo.getRefundTime() + "");
        assembleBackReasonText.setText(extInfo.getReason() + "");
        assemblePayPeopleText.setText(extInfo.getNumber() + "");
        assembleLessonPriceText.setText("¥" + extInfo.getPrice());
        assemblePayPriceText.setText("¥" + extInfo.getGbPrice());
        backMoneyWhereText.setText(basicInfo.getPayType() + "");
        // Hides the plain time, support and payment rows, so only the group-buy and refund rows
        // describe this order.
        timeLine.setVisibility(View.GONE);
        assembleSuccessLine.setVisibility(View.GONE);
        serverLineLayout.setVisibility(View.GONE);
        payTypeLine.setVisibility(View.GONE);
        moneyLine.setVisibility(View.GONE);
        voucherLine.setVisibility(View.GONE);
        payMoneyLine.setVisibility(View.GONE);
        remindText.setVisibility(View.GONE);
        changeLine.setVisibility(View.GONE);
        lookAnalysisLayout.setVisibility(View.GONE);
    }

    /**
     * Refund-success page. It fills and hides the same rows as the refund-failed page and differs
     * only in the state label and colour.
     */
    private void showRefundSuccess(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        //退款成功
        orderStateText.setText("退款成功");
        orderStateText.setTextColor(Color.parseColor("#F44969"));
        List<OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean> teachers = extInfo.getTeacher();
        if (teachers != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean name : teachers) {
                if (name != null) {
                    stringBuffer.append(name.getName()+",");
                }
            }
            String str = stringBuffer.toString().trim();
            teacherText.setText(str.isEmpty() ? str : str.substring(0,str.length()-1));
        }
        priceText.setText("开课时间：" + extInfo.getStartDate());
        priceChangedText.setText("课程有效期：" + extInfo.getActiveTime());
        orderNumberText.setText(basicInfo.getOrderNumber() + "");
        assemblePayTimeText.setText(basicInfo.getTime());
        assembleBackPayTimeText.setText(extInfo.getRefundTime() + "");
        assembleBackReasonText.setText(extInfo.getReason() + "");
        assemblePayPeopleText.setText(extInfo.getNumber() + "");
        assembleLessonPriceText.setText("¥" + extInfo.getPrice());
        assemblePayPriceText.setText("¥" + extInfo.getGbPrice());
        backMoneyWhereText.setText(basicInfo.getPayType() + "");
        timeLine.setVisibility(View.GONE);
        assembleSuccessLine.setVisibility(View.GONE);
        serverLineLayout.setVisibility(View.GONE);
        payTypeLine.setVisibility(View.GONE);
        moneyLine.setVisibility(View.GONE);
        voucherLine.setVisibility(View.GONE);
        payMoneyLine.setVisibility(View.GONE);
        remindText.setVisibility(View.GONE);
        changeLine.setVisibility(View.GONE);
        lookAnalysisLayout.setVisibility(View.GONE);
    }

    /**
     * Refunding page. Same rows as the two refund pages, with its own state label.
     */
    private void showRefunding(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        orderStateText.setText("退款中");
        orderStateText.setTextColor(Color.parseColor("#F44969"));
        List<OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean> teachers = extInfo.getTeacher();
        if (teachers != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean name : teachers) {
                if (name != null) {
                    stringBuffer.append(name.getName()+",");
                }
            }
            String str = stringBuffer.toString().trim();
            teacherText.setText(str.isEmpty() ? str : str.substring(0,str.length()-1));
        }
        priceText.setText("开课时间：" + extInfo.getStartDate());
        priceChangedText.setText("课程有效期：" + extInfo.getActiveTime());
        orderNumberText.setText(basicInfo.getOrderNumber() + "");
        assemblePayTimeText.setText(basicInfo.getTime());
        assembleBackPayTimeText.setText(extInfo.getRefundTime() + "");
        assembleBackReasonText.setText(extInfo.getReason() + "");
        assemblePayPeopleText.setText(extInfo.getNumber() + "");
        assembleLessonPriceText.setText("¥" + extInfo.getPrice());
        assemblePayPriceText.setText("¥" + extInfo.getGbPrice());
        backMoneyWhereText.setText(basicInfo.getPayType() + "");
        timeLine.setVisibility(View.GONE);
        assembleSuccessLine.setVisibility(View.GONE);
        serverLineLayout.setVisibility(View.GONE);
        payTypeLine.setVisibility(View.GONE);
        moneyLine.setVisibility(View.GONE);
        voucherLine.setVisibility(View.GONE);
        payMoneyLine.setVisibility(View.GONE);
        remindText.setVisibility(View.GONE);
        changeLine.setVisibility(View.GONE);
        lookAnalysisLayout.setVisibility(View.GONE);
    }

    /**
     * Opens CollageSuccessActivity with sign 1 and the order number. extInfo is not used.
     */
    private void openGroupBuyPage(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        Intent intent = new Intent(this, CollageSuccessActivity.class);
        intent.putExtra("sign", 1);
        intent.putExtra("order", basicInfo.getOrderNumber());
        startActivity(intent);
    }

    /**
     * Group-buy success page. It keeps the group-buy payment, people, price and success-time rows
     * and the pay-type row, but hides the pay-type support entry.
     */
    private void showGroupBuySuccess(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        orderStateText.setText("拼团成功");
        orderStateText.setTextColor(Color.parseColor("#F44969"));
        List<OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean> teachers = extInfo.getTeacher();
        if (teachers != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean name : teachers) {
                if (name != null) {
                    stringBuffer.append(name.getName()+",");
                }
            }
            String str = stringBuffer.toString().trim();
            teacherText.setText(str.isEmpty() ? str : str.substring(0,str.length()-1));
        }
        priceText.setText("开课时间" + extInfo.getStartDate());
        priceChangedText.setText("课程有效期" + extInfo.getActiveTime());
        orderNumberText.setText(basicInfo.getOrderNumber() + "");
        assemblePayTimeText.setText(basicInfo.getTime() + "");
        assembleSuccessTimeText.setText(extInfo.getGbSuccTime() + "");
        payTypeText.setText(basicInfo.getPayType() + "");
        assemblePayPeopleText.setText(extInfo.getNumber() + "");
        assembleLessonPriceText.setText("¥" + extInfo.getPrice());
        assemblePayPriceText.setText("¥" + extInfo.getGbPrice());
        timeLine.setVisibility(View.GONE);
        serverLineLayout.setVisibility(View.GONE);
        // Only the support entry on the pay-type row is hidden. The row itself and the pay type
        // text stay.
        payTypeServer.setVisibility(View.GONE);
        payMoneyLine.setVisibility(View.GONE);
        moneyLine.setVisibility(View.GONE);
        voucherLine.setVisibility(View.GONE);
        assembleBackPayLine.setVisibility(View.GONE);
        backMoneyWhereLine.setVisibility(View.GONE);
        assembleBackReasonLine.setVisibility(View.GONE);
        remindText.setVisibility(View.GONE);
        changeLine.setVisibility(View.GONE);
        lookAnalysisLayout.setVisibility(View.GONE);
    }

    /**
     * Paid course page. It shows payment amounts and hides every action button, including pay and
     * cancel-pay. The voucher row appears only for a non-empty voucher.
     */
    private void showCoursePaid(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        orderStateText.setText("支付成功");
        orderStateText.setTextColor(Color.parseColor("#F44969"));
        List<OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean> teachers = extInfo.getTeacher();
        if (teachers != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean name : teachers) {
                if (name != null) {
                    stringBuffer.append(name.getName()+",");
                }
            }
            String str = stringBuffer.toString().trim();
            teacherText.setText(str.isEmpty() ? str : str.substring(0,str.length()-1));
        }
        priceText.setText("开课时间" + extInfo.getStartDate());
        priceChangedText.setText("课程有效期" + extInfo.getActiveTime());
        orderNumberText.setText(basicInfo.getOrderNumber() + "");
        timeText.setText(basicInfo.getTime() + "");
        payTypeText.setText(basicInfo.getPayType() + "");
        totalMoneyText.setText("¥" + basicInfo.getTotalAmount());

        payMoneyText.setText("¥" + basicInfo.getFinalAmount());
        if (extInfo.getVoucher() != null && !TextUtils.isEmpty(extInfo.getVoucher())) {
            voucherMoneyText.setText(extInfo.getVoucher() + "");
            voucherLine.setVisibility(View.VISIBLE);
        } else {
            voucherMoneyText.setText("无");
            voucherLine.setVisibility(View.GONE);
        }
        serverLineLayout.setVisibility(View.GONE);
        assemblePayLine.setVisibility(View.GONE);
        assemblePayPeopleLine.setVisibility(View.GONE);
        assembleLessonPriceLine.setVisibility(View.GONE);
        assemblePayPriceLine.setVisibility(View.GONE);
        assembleBackPayLine.setVisibility(View.GONE);
        backMoneyWhereLine.setVisibility(View.GONE);
        assembleBackReasonLine.setVisibility(View.GONE);
        assembleSuccessLine.setVisibility(View.GONE);
        remindText.setVisibility(View.GONE);
        carryLayout.setVisibility(View.GONE);
        voucherLayout.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.GONE);
        continueChangeLayout.setVisibility(View.GONE);
        cancelOrderLayout.setVisibility(View.GONE);
        continuePrizeLayout.setVisibility(View.GONE);
        continuePayLayout.setVisibility(View.GONE);
        cancelPayOrderLayout.setVisibility(View.GONE);
        lookAnalysisLayout.setVisibility(View.GONE);
    }

    /**
     * Unpaid course page. The voucher row is always hidden here, and continuePayLayout and
     * cancelPayOrderLayout are left untouched, so the pay and cancel-pay buttons keep their layout
     * visibility.
     */
    private void showCourseUnpaid(OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo, OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo) {
        orderStateText.setText("待支付");
        orderStateText.setTextColor(Color.parseColor("#5C5C5C"));
        List<OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean> teachers = extInfo.getTeacher();
        if (teachers != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean name : teachers) {
                if (name != null) {
                    stringBuffer.append(name.getName()+",");
                }
            }
            String str = stringBuffer.toString().trim();
            teacherText.setText(str.isEmpty() ? str : str.substring(0,str.length()-1));
        }
        priceText.setText("开课时间" + extInfo.getStartDate());
        priceChangedText.setText("课程有效期" + extInfo.getActiveTime());
        orderNumberText.setText(basicInfo.getOrderNumber() + "");
        timeText.setText(basicInfo.getTime() + "");
        payTypeText.setText(basicInfo.getPayType() + "");
        totalMoneyText.setText("¥" + basicInfo.getTotalAmount());
        payMoneyText.setText("¥" + basicInfo.getFinalAmount());
        serverLineLayout.setVisibility(View.GONE);
        assemblePayLine.setVisibility(View.GONE);
        assemblePayPeopleLine.setVisibility(View.GONE);
        assembleLessonPriceLine.setVisibility(View.GONE);
        assemblePayPriceLine.setVisibility(View.GONE);
        voucherLine.setVisibility(View.GONE);
        assembleBackPayLine.setVisibility(View.GONE);
        backMoneyWhereLine.setVisibility(View.GONE);
        assembleBackReasonLine.setVisibility(View.GONE);
        assembleSuccessLine.setVisibility(View.GONE);
        remindText.setVisibility(View.GONE);
        carryLayout.setVisibility(View.GONE);
        voucherLayout.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.GONE);
        continueChangeLayout.setVisibility(View.GONE);
        cancelOrderLayout.setVisibility(View.GONE);
        continuePrizeLayout.setVisibility(View.GONE);
        seeLogisticsLayout.setVisibility(View.GONE);
        lookAnalysisLayout.setVisibility(View.GONE);
    }

    /**
     * Sends the user to login when no token is stored. Otherwise it prepares the download folder
     * and asks the server for materials by goodsId, prizeId or both. The two callbacks receive
     * this activity.
     */
    private void downloadMaterials() {
        AppPreferences appPreferences_local = new AppPreferences(LwgkApplication.instance);
        // The token is compared with "" only. Any non-empty token continues.
        if (TextUtils.equals(appPreferences_local.getToken(), "")) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Sets downloadDir, which startDownloads and onFinish both read later.
        this.downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_video_downloaded/";
        File dir = new File(this.downloadDir);
        // mkdirs returns false both when the folder already exists and when creation fails. In
        // either case it is called once more.
        if (!dir.mkdirs()) {
            dir.mkdirs();
        }
        // Posts goodsId to goods/buy, with the response handled by DownLoadZiLiaoCallback.
        if (goodsId != null && !TextUtils.isEmpty(goodsId)) {
            String url = ApiUrls.BASE_URL_API + "goods/buy";
            RequestBody body = RequestBodies.idTextBody(goodsId);
            HttpClient.getInstance().post(url, new DownLoadZiLiaoCallback(this), body);

        }

        String url = ApiUrls.BASE_URL_API + "acts/goods/got";
        // Independent of the goodsId branch, so an order carrying both ids sends both requests.
        if (prizeId != null && !TextUtils.isEmpty(prizeId)) {
            RequestBody body = RequestBodies.idTextBody(prizeId);
            HttpClient.getInstance().post(url, new DownLoadZiLiaoRetryCallback(this), body);
        }


    }

    /**
     * Expects downloadMaterial and downloadDir to be set. For each material not yet recorded in
     * the user's table it starts a download, and for each one already recorded it shows the
     * confirmation dialog.
     */
    final void startDownloads() {
        //判断是否有下载
        if (downloadMaterial == null) {
            ToastUtil.showShortToast("暂无相关的下载材料");
            return;
        }
        List<DownLoadZiLiaoBeen.DataBean> data = downloadMaterial.getData();
        if (data != null && data.size() != 0) {
            // Loops over every material. showLoading runs once for each item that still needs a
            // download.
            for (int i = 0; i < data.size(); i++) {
                if (!isDownloaded(data.get(i).getName())) {
                    showLoading();
                    // Folder and thread pool are set on each item. Three core threads allow up to
                    // three files to download at once.
                    OkDownload.getInstance().setFolder(downloadDir);
                    OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
                    DownLoadModel model = new DownLoadModel();
                    // Restores the tasks saved in OkGo's download table into OkDownload before
                    // this item is looked up.
                    OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getAll());
                    DownLoadZiLiaoBeen.DataBean bean = data.get(i);
                    GetRequest<File> request = OkGo.get(bean.getPath());
                    // If the table already holds progress for this URL, that task is restored,
                    // given a listener and removed. A new request for the same URL is then saved
                    // and started, so each URL has one live task.
                    Progress progress = com.lzy.okgo.db.DownloadManager.getInstance().get(bean.getPath());
                    if (progress != null) {
                        OkDownload.restore(progress).register(new DownloadTaskListener("tag", bean)).remove();

                    }
                    model.name = data.get(i).getName();
                    // The file URL serves as the task tag, and the display name travels in a
                    // DownLoadModel as extra1.
                    OkDownload.request(bean.getPath(), request).extra1(model)
                            .save().register(new DownloadTaskListener("tag", bean))
                            .start();
                } else {
                    // Already recorded: no download, just the loading indicator hidden and the
                    // confirmation dialog shown.
                    dismissLoading();
                    if (confirmDialog == null) {
                        confirmDialog = Dialogs.showInfoDialog(this, "兑换成功", "请在“我的”-“我的下载”中查看", "确认", new OrderDownloadClickListener(this));
                    }

                    confirmDialog.show();
                }
            }
        } else {
            ToastUtil.showShortToast("暂无相关的下载材料");
            return;
        }


    }

    /**
     * Queries the per-user table, whose name is "downloadfile" followed by the stored user id, for
     * a row with this exact name. Any row counts as downloaded.
     */
    private boolean isDownloaded(String name) {

        boolean flg = false;
        String selectSql = "select name from downloadfile" + new AppPreferences(LwgkApplication.instance).getUserId() + " where name =?";
        // The name is bound as a query parameter, so quotes in it don't break the SQL. Only the
        // table name is concatenated.
        Cursor cursor = databaseHelper.getReadableDatabase().rawQuery(selectSql, new String[]{name});
        // The cursor is closed on both branches before the flag is returned.
        if (cursor.moveToNext()) {
            flg = true;
            cursor.close();
        } else {
            cursor.close();
        }
        return flg;
    }

    /**
     * Inserts one row into the same per-user table that isDownloaded reads. The size is stored as
     * text, for example 52340 becomes "52340".
     */
    private void saveDownloadRecord(String name, String path, int size, String time, String url) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.execSQL("insert into downloadfile" + new AppPreferences(LwgkApplication.instance).getUserId() + "(name,size,path,time,url) values(?,?,?,?,?)",
                new Object[]{name, String.valueOf(size), path, time, url});
    }

    /**
     * Builds a cancelable, centred pay dialog. The cancel and confirm listeners get the dialog,
     * and the two payment-row listeners get both check-mark views.
     */
    public void showPayDialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.orderdetails_dialog_layout, null);
        RelativeLayout cancel = (RelativeLayout) inflate.findViewById(R.id.cancel); //取消按钮
        RelativeLayout yesLayout = (RelativeLayout) inflate.findViewById(R.id.yes_layout); //确定按钮
        RelativeLayout weChatLayout = (RelativeLayout) inflate.findViewById(R.id.weixinlayout);//微信支付布局
        RelativeLayout aliPayLayout = (RelativeLayout) inflate.findViewById(R.id.zhifubaolayout);//支付宝支付布局
        ImageView weChatView = (ImageView) inflate.findViewById(R.id.wxView);//微信支付的对号
        ImageView aliPayView = (ImageView) inflate.findViewById(R.id.zhifubao_view);//支付宝支付的对号
        // The dialog closes on touches outside it and on back.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        cancel.setOnClickListener(new DialogCancelClickListener(this, dialog));
        yesLayout.setOnClickListener(new OrderNewDetailsDialogConfirmClickListener(this, dialog));
        weChatLayout.setOnClickListener(new OrderNewDetailsAreaOffClickListener(this, weChatView, aliPayView));
        aliPayLayout.setOnClickListener(new OrderNewDetailsAreaOnClickListener(this, weChatView, aliPayView));
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The window attributes are read and written back as they are. The only layout change is
        // the centred gravity.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * The parameter shadows the orderNumber field. useAliPay picks the endpoint: true posts to the
     * Alipay path and false to the WeChat path, both under AppConfig.BASE_URL, and the response
     * goes to OrderNewDetailsPayCallback.
     */
    final void requestPay(String orderNumber) {
        String url ="";

        if (useAliPay){
             url = AppConfig.BASE_URL + "pay/payAliyunSX/payApp";
        }else {
            url = AppConfig.BASE_URL + "pay/payWxx/appUnifiedorder";
        }
        RequestBody body = RequestBodies.orderNumberBody(orderNumber);
        HttpClient.getInstance().post(url, new OrderNewDetailsPayCallback(this), body);

    }

    /**
     * Built while the activity is constructed, with the looper of the constructing thread.
     */
    Handler handler = new OrderNewDetailsPayHandler(this, Looper.myLooper());

    /**
     * Download listener for one material. It keeps the bean so that onFinish can record its name.
     */
    class DownloadTaskListener extends com.lzy.okserver.download.DownloadListener {
        private DownLoadZiLiaoBeen.DataBean bean;
        final OrderNewDetailsActivity activity = OrderNewDetailsActivity.this;

        /**
         * The superclass always receives the tag "tag".
         */
        public DownloadTaskListener(String tags, DownLoadZiLiaoBeen.DataBean bean) {
            super("tag");
            this.bean = bean;
        }

        /**
         * The confirmation dialog and the "xiazaiOK" event come when a download starts, not when
         * it finishes. The dialog is shared with startDownloads and created only once.
         */
        @Override
        public void onStart(Progress progress) {
            dismissLoading();
            if (confirmDialog == null) {
                confirmDialog = Dialogs.showInfoDialog(OrderNewDetailsActivity.this, "兑换成功", "请在“我的”-“我的下载”中查看", "确认", new OrderDownloadDialogListener(this));
            }
            confirmDialog.show();
            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");
        }

        /**
         * Hides loading on each progress update, which by the first update has already been done
         * by onStart.
         */
        @Override
        public void onProgress(Progress progress) {
            dismissLoading();
        }

        @Override
        public void onError(Progress progress) {
            dismissLoading();
        }

        /**
         * Writes the finished file to the user's download table: bean name, path built by
         * FileUtils.getFilePath from the folder and URL, size and a "yyyy-MM-dd HH:mm:ss"
         * timestamp. It then posts "xiazaiOK" again.
         */
        @Override
        public void onFinish(File file, Progress progress) {
            dismissLoading();
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String url = progress.url;
            // totalSize is a long cast to int before saving. For example, 1048576 bytes is stored
            // as "1048576".
            OrderNewDetailsActivity.this.saveDownloadRecord(bean.getName(), FileUtils.getFilePath(downloadDir, url), (int) progress.totalSize, format.format(date), url);
            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onRemove(Progress progress) {
            dismissLoading();

        }
    }

    /**
     * Posts orderNumberToCancel as the id to app/order/cancelOrder under AppConfig.BASE_URL. The
     * details request uses ApiUrls.BASE_URL_API instead.
     */
    final void cancelOrder() {
        String url = AppConfig.BASE_URL + "app/order/cancelOrder";
        RequestBody body = RequestBodies.idTextBody(orderNumberToCancel);
        HttpClient.getInstance().post(url, new OrderNewDetailsAddressCallback(this), body);
    }

    /**
     * @param str 字符串
     * @return 是否全部由数字组成（是，true；否，false）
     */
    public boolean isNumeric(String str) {
        // "[0-9]*" with matches() accepts only ASCII digits across the whole string, and also
        // accepts the empty string. For example, "305" is true, "3a" is false and "" is true,
        // which is why the caller checks isEmpty first.
        Pattern p = Pattern.compile("[0-9]*");
        return p.matcher(str).matches();
    }

}
