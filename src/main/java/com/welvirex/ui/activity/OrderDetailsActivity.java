/*
 * Shows one order, fetched by the "order" extra from app/order/getOrderInfo, and offers pay,
 * cancel, customer service and go-to-course actions. onCreate finds the views, attaches an adapter
 * over likeCourses, shows or hides the group-buy rows by the "type" extra, and then calls
 * loadOrder, whose OrderDetailsCallback receives the response. Paying opens a dialog whose
 * listener classes get this activity; startPay then posts the order number to an Alipay or WeChat
 * endpoint picked by useAlipay. Cancelling first asks for confirmation, and queued handler
 * messages are removed in onDestroy.
 */
package com.welvirex.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.OrderInfoModel;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.RequestBodies;
import com.welvirex.view.LoadMoreListView;
import com.welvirex.view.MyListView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    TextView titleView, nameView, dateView, date2View, orderNumberView, orderDateView,
            payTypeView, orderPriceView, freightView, couponView, payAmountView, noSendInfoView;
    Button payButton, cancelButton, serviceButton;
    MyListView firstLayout;
    LinearLayout likeLayout, usedCouponLayout;//相关推荐和优惠券
    RelativeLayout gotoCourseLayout;//去上课
    ImageView imageView;
    LoadMoreListView likeListView;
    String orderId;//订单id
    String payUrl;
    /**
     * Stays null until the order arrives; taps on the go-to-course row do nothing while it is
     * null.
     */
    OrderInfoModel.DataBean order = null;
    /**
     * Built during activity construction, so it uses the main thread's looper and its messages run
     * on the UI thread.
     */
    Handler handler = new OrderDetailsHandler(this, Looper.myLooper());
    /**
     * The adapter receives this same list object, so entries placed here are the ones the
     * recommendation list shows once the adapter is notified.
     */
    List<OrderInfoModel.DataBean.LikeCourseBean> likeCourses = new ArrayList<>();
    LikeCourseAdapter likeCourseAdapter;
    IWXAPI wxApi;
    /**
     * Starts true, so startPay uses the Alipay endpoint unless the flag is changed first.
     */
    boolean useAlipay = true;//是否使用支付宝支付
    @BindView(R.id.mCollage_nummber)
    TextView mCollageNummber;
    @BindView(R.id.mCollage_time)
    TextView mCollageTime;
    @BindView(R.id.mCollageNummber_Layout)
    LinearLayout mCollageNummberLayout;
    @BindView(R.id.mCollageTime_Layout)
    LinearLayout mCollageTimeLayout;
    @BindView(R.id.mCollage_type)
    TextView mCollageType;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Must precede the visibility toggles below, which use the @BindView fields.
        ButterKnife.bind(this);
        firstLayout = (MyListView) findViewById(R.id.layout_one);
        likeLayout = (LinearLayout) findViewById(R.id.like_layout);
        gotoCourseLayout = (RelativeLayout) findViewById(R.id.goto_kecheng);
        titleView = (TextView) findViewById(R.id.title);
        nameView = (TextView) findViewById(R.id.name_view);
        dateView = (TextView) findViewById(R.id.data_view);
        date2View = (TextView) findViewById(R.id.data2_view);
        imageView = (ImageView) findViewById(R.id.image);
        orderNumberView = (TextView) findViewById(R.id.order_number_view);
        orderDateView = (TextView) findViewById(R.id.order_data);
        payTypeView = (TextView) findViewById(R.id.pay_type);
        orderPriceView = (TextView) findViewById(R.id.order_price);
        freightView = (TextView) findViewById(R.id.yunfei);
        couponView = (TextView) findViewById(R.id.tv_daijinquan);
        payAmountView = (TextView) findViewById(R.id.s_pay_view);
        likeListView = (LoadMoreListView) findViewById(R.id.listview);
        payButton = (Button) findViewById(R.id.button);
        cancelButton = (Button) findViewById(R.id.button1);
        serviceButton = (Button) findViewById(R.id.button2);
        usedCouponLayout = (LinearLayout) findViewById(R.id.ll_has_use_daijinquan);
        noSendInfoView = (TextView) findViewById(R.id.tv_no_send_info);
        payButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
        gotoCourseLayout.setOnClickListener(this);
        // WeChat open SDK handle for this context.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        likeCourseAdapter = new LikeCourseAdapter(likeCourses);
        likeListView.setAdapter(likeCourseAdapter);
        orderId = getIntent().getStringExtra("order");
        // Any non-zero "type" shows the group-buy number, time and type. A missing extra reads as
        // 0 and hides them.
        if (getIntent().getIntExtra("type", 0) != 0) {
            mCollageNummberLayout.setVisibility(View.VISIBLE);
            mCollageTimeLayout.setVisibility(View.VISIBLE);
            mCollageType.setVisibility(View.VISIBLE);
        } else {
            mCollageNummberLayout.setVisibility(View.GONE);
            mCollageTimeLayout.setVisibility(View.GONE);
            mCollageType.setVisibility(View.GONE);
        }

        TextView baseView = (TextView) findViewById(R.id.base_view);
        baseView.setText("订单详情");
        loadOrder();
    }

    public void loadOrder() {
        String url = AppConfig.BASE_URL + "app/order/getOrderInfo";
        RequestBody requestBody = RequestBodies.idTextBody(orderId);
        HttpClient.getInstance().post(url, new OrderDetailsCallback(this), requestBody);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button://点击支付

                // Umeng analytics records each tap before its action runs.
                MobclickAgent.onEvent(this, "myOrderOrderDetailPay");
                showPayDialog();
                break;
            case R.id.button1://点击取消
                MobclickAgent.onEvent(this, "myOrderOrderDetailCancelOrder");
                // The order is not cancelled here; the two-button dialog's ConfirmViewIdListener
                // receives this activity.
                Dialog dialog = Dialogs.showTwoButtonDialog(this, "是否确定取消此订单？", "确定", "取消", new ConfirmViewIdListener(this));
                dialog.show();
                break;
            case R.id.button2:
                Intent kefuIntent = new Intent(this, KefuActivity.class);
                startActivity(kefuIntent);
                break;
            case R.id.goto_kecheng:
                // Ignored until loadOrder's response has set the order.
                if (order != null) {
                    //根据不同课程 上课方式，跳到不同的详情页
                    if (order.getCourse().getCourseType() != 2) {
                        Intent intent = new Intent(this, LiveDetailsActivity.class);
                        intent.putExtra("id", order.getCourse().getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, FacetoFaceActivity.class);
                        intent.putExtra("id", order.getCourse().getId());
                        intent.putExtra("name", order.getCourse().getName());
                        startActivity(intent);
                    }
                }
                break;

        }
    }

    /**
     * A new dialog and layout are built on every pay tap, so no state carries over between
     * openings.
     */
    public void showPayDialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // 填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.orderdetails_dialog_layout, null);
        // 初始化控件

        RelativeLayout mCancel = (RelativeLayout) inflate.findViewById(R.id.cancel);
        RelativeLayout mYesLayout = (RelativeLayout) inflate.findViewById(R.id.yes_layout);
        RelativeLayout mWeinxinLayout = (RelativeLayout) inflate.findViewById(R.id.weixinlayout);
        RelativeLayout mZhifubaoLayout = (RelativeLayout) inflate.findViewById(R.id.zhifubaolayout);
        ImageView mWxView = (ImageView) inflate.findViewById(R.id.wxView);
        ImageView mZhifubaoView = (ImageView) inflate.findViewById(R.id.zhifubao_view);


        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Each action has its own listener class, given this activity plus the dialog or the two
        // check images it acts on.
        mCancel.setOnClickListener(new DialogCancelListener(this, dialog));
        mYesLayout.setOnClickListener(new PayConfirmListener(this, dialog));
        mWeinxinLayout.setOnClickListener(new AreaSelectListener(this, mWxView, mZhifubaoView));
        mZhifubaoLayout.setOnClickListener(new TypeSelectListener(this, mWxView, mZhifubaoView));
        dialog.setContentView(inflate);
        Window dialogWiondow = dialog.getWindow();
        dialogWiondow.setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams alayoutParams = dialogWiondow.getAttributes(); //获取对话框当前的参数值
        dialogWiondow.setAttributes(alayoutParams);
        dialog.show();

    }

    /**
     * Posts the order id to the cancel endpoint, with an AddressCallback handling the reply.
     */
    public void cancelOrder() {
        String url = AppConfig.BASE_URL + "app/order/cancelOrder";
        RequestBody requestBody = RequestBodies.idTextBody(orderId);
        HttpClient.getInstance().post(url, new AddressCallback(this), requestBody);
    }

    /**
     * The endpoint is chosen when the call is made, from the current useAlipay. payUrl keeps the
     * last endpoint used, and the same order-number body goes to either one.
     */
    final void startPay(String orderNumber) {
        RequestBody requestBody = null;
        if (useAlipay) {
            payUrl = AppConfig.BASE_URL + "pay/payAliyunSX/payApp";
        } else {
            payUrl = AppConfig.BASE_URL + "pay/payWxx/appUnifiedorder";
        }
        requestBody = RequestBodies.orderNumberBody(orderNumber);
        HttpClient.getInstance().post(payUrl, new PayCallback(this), requestBody);
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    //物流列表
    class TraceAdapter extends BaseAdapter {
        /**
         * The list is held by reference, so the adapter sees later changes to the caller's list.
         */
        private List<OrderInfoModel.DataBean.Trac> traces;
        TraceViewHolder holder;

        TraceAdapter(List<OrderInfoModel.DataBean.Trac> traces) {
            this.traces = traces;
        }

        @Override
        public int getCount() {
            return traces.size();
        }

        @Override
        public Object getItem(int position) {
            return traces.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row inflates its layout and stores the holder in the tag; a recycled row
            // reuses that holder, so findViewById runs once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(OrderDetailsActivity.this).inflate(R.layout.layout_order_distribution_item, null);
                holder = new TraceViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TraceViewHolder) convertView.getTag();
            }
            OrderInfoModel.DataBean.Trac trac = traces.get(position);
            // For a "yyyy-MM-dd HH:mm:ss" string, characters 5 to 9 are the MM-dd part, shown in
            // 【】. Times shorter than 10 characters make substring throw.
            holder.timeView.setText("【" + trac.getAcceptTime().substring(5, 10) + "】");
            holder.infoView.setText(trac.getAcceptStation());
            return convertView;
        }

        class TraceViewHolder {
            TextView timeView, infoView;

            public TraceViewHolder(View convertView) {
                timeView = (TextView) convertView.findViewById(R.id.tv_time);
                infoView = (TextView) convertView.findViewById(R.id.tv_info);
            }
        }


    }

    class LikeCourseAdapter extends BaseAdapter {
        final OrderDetailsActivity activity = OrderDetailsActivity.this;
        List<OrderInfoModel.DataBean.LikeCourseBean> likeCourses;
        LikeCourseViewHolder holder;

        LikeCourseAdapter(List<OrderInfoModel.DataBean.LikeCourseBean> likeCourses) {
            this.likeCourses = likeCourses;
        }

        @Override
        public int getCount() {
            return likeCourses.size();
        }

        @Override
        public Object getItem(int position) {
            return likeCourses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(OrderDetailsActivity.this).inflate(R.layout.layout_order_details_item, null);
                holder = new LikeCourseViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (LikeCourseViewHolder) convertView.getTag();
            }
            OrderInfoModel.DataBean.LikeCourseBean bean = likeCourses.get(position);
            // Glide ties the load to the holder's ImageView, so a recycled row gets the new bean's
            // icon.
            Glide.with(OrderDetailsActivity.this).load(bean.getIcon()).into(holder.imageView);
            holder.titleView.setText(bean.getName());
            holder.dateView.setText("开课时间:" + bean.getStartDate());
            // Each teacher's name is followed by a space, e.g. two teachers A and B give "A B ".
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < bean.getTeacher().size(); i++) {
                buffer.append(bean.getTeacher().get(i).getName() + " ");
            }
            holder.nameView.setText(buffer.toString());
            // A new listener on every bind, so a recycled row always opens the bean it now shows.
            holder.relatedLayout.setOnClickListener(new LikeCourseClickListener(this, bean));
            return convertView;
        }

        class LikeCourseViewHolder {
            TextView titleView, nameView, dateView, date2View;
            ImageView imageView;
            RelativeLayout relatedLayout;

            public LikeCourseViewHolder(View convertView) {
                imageView = (ImageView) convertView.findViewById(R.id.image1);
                titleView = (TextView) convertView.findViewById(R.id.title1);
                nameView = (TextView) convertView.findViewById(R.id.name_view1);
                dateView = (TextView) convertView.findViewById(R.id.data_view1);
                date2View = (TextView) convertView.findViewById(R.id.data2_view1);
                relatedLayout = (RelativeLayout) convertView.findViewById(R.id.xiangguankecheng);
            }
        }
    }
}
