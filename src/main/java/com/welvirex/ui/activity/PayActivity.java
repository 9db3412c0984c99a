/*
 * Builds the order confirmation and checkout screen for a course from a BuyNowBean.DataBean passed
 * in the intent, then submits the order and requests payment. onCreate registers with EventBus,
 * reads intent extras, binds views in findViews, and then lets bindCourseData choose which price,
 * voucher, mail and accommodation sections show. Click listeners and HTTP callbacks, all given
 * this activity, write back into package-private fields such as useAlipay, gender, stayChoice,
 * selectedVoucher and addressId. submitOrder reads those fields to validate input and build the
 * request body, and requestPayment later posts the order number to a channel-specific URL.
 */
package com.welvirex.ui.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.AddressListBean;
import com.welvirex.bean.BuyNowBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.RequestBodies;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class PayActivity
        extends BaseActivity {
    public static final int PAY_REQUEST_CODE = 0x69;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this object;
     * PaySucceedActivity uses it to finish this screen.
     */
    public static PayActivity instance;
    /* UI elements loaded by findViews */
    RelativeLayout noMailLayout;
    RelativeLayout mailLayout;
    RelativeLayout manLayout;
    RelativeLayout womanLayout;
    ImageView manIcon;
    ImageView womanIcon;
    ImageView wechatIcon;
    RelativeLayout wechatLayout;

    RelativeLayout accommodationLayout;
    ImageView yesIcon;
    ImageView noIcon;
    View accommodationDivider;

    /* Address / contact section */
    RelativeLayout namePhoneLayout;
    EditText nameEdit;

    /* Course info views */
    ImageView courseImage;
    TextView titleText;
    TextView teacherText;

    RelativeLayout mailSection;
    TextView payButton;
    private TextView buyTipText;
    LinearLayout noDepositLayout;
    LinearLayout depositLayout;
    LinearLayout voucherLayout;
    TextView voucherCountText;
    TextView voucherDenomText;
    TextView depositText;
    TextView fullPaymentText;
    TextView payMoneyText;
    ImageView alipayIcon;
    RelativeLayout alipayLayout;
    private TextView alipayButton;
    RelativeLayout yesLayout;
    RelativeLayout noLayout;
    private TextView addMailText;
    TextView singleDescText;
    TextView addressAlertButton;
    TextView addressText;
    TextView phoneText;
    TextView nameText;
    ImageView moreIcon;
    View sendDivider;
    View  voucherView;
    private TextView validityText;
    /**
     * Bound to the looper of the thread that creates the activity, which is the main thread for an
     * activity field initializer; onDestroy drops its pending messages.
     */
    Handler uiHandler = new PayResultHandler(this, Looper.myLooper());
    boolean flag;
    ArrayList<BuyNowBean.DataBean.VoucherBean> vouchers = new ArrayList<>();
    double amount;
    boolean useAlipay = true;
    /**
     * Recomputed in submitOrder just before the body is built, 0 when useAlipay is true and 1
     * otherwise, so no earlier value is ever sent.
     */
    int payChannel = 0;
    /**
     * showVoucherDialog treats -1 as the no-voucher row being checked; the starting value -2
     * matches neither that row nor any list position, so nothing is checked the first time the
     * dialog opens.
     */
    int selectedVoucher = -2;
    String pendingText;
    /**
     * gender and stayChoice stay -1 until chosen; submitOrder rejects -1 for either when
     * needsAccommodation is set.
     */
    int gender = -1;
    int stayChoice = -1;
    /**
     * Set in onEvent; submitOrder sends it through string concatenation, so a null id is sent as
     * the text null.
     */
    String addressId;
    String fullPrice;
    Dialog voucherDialog;
    int externalNo;
    TextView typeText;
    boolean voucherEnabled;
    boolean fullPaySelected;
    BuyNowBean.DataBean buyNowData;
    private boolean showWechatLayout;
    IWXAPI wxApi;

    int personId;
    /**
     * Stays 0 for a normal payment and becomes 1 only when bindCourseData shows the deposit
     * layout; it is sent with the order.
     */
    int depositMode = 0;
    ListView voucherList;
    String payUrl;
    int courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // A later launch replaces this reference, and onDestroy clears it only while it still
        // refers to this object.
        instance = this;
        Log.e("duixiang",instance+ "===" + this);


        // Guarded because EventBus throws when a subscriber that is already registered registers
        // again.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        Intent externalIntent = this.getIntent();
        // 0 when the extra is absent; submitOrder rereads the same extra to choose externalId.
        externalNo = externalIntent.getIntExtra("externalno", 0);

        wxApi = WXAPIFactory.createWXAPI(this, null);
        // Defaults to true, so the wechatLayout row shows unless the caller passes false.
        showWechatLayout = externalIntent.getBooleanExtra("switch", true);

        // Views must be bound before bindCourseData runs, because it writes to nearly all of them.
        findViews();

        bindCourseData();
        TextView baseTitle = (TextView) findViewById(R.id.base_view);
        baseTitle.setText("支付");
    }
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(AddressListBean.DataBean s) {
        nameText.setText("姓名:" + s.getNickName());
        phoneText.setText("电话:" + s.getPhone());
        addressText.setText("地址:" + s.getProvince() + s.getCity() + s.getArea() + s.getAddress());
        addressId = s.getId();
    }
    /**
     * Sets each section's visibility and text from buyNowData and from the intent extras flag,
     * flag2, price and courseId, then wires the click listeners, each of which receives this
     * activity.
     */
    private void bindCourseData() {
        if (showWechatLayout) {
            wechatLayout.setVisibility(View.VISIBLE);
        } else {
            wechatLayout.setVisibility(View.GONE);
        }
        voucherDenomText.setVisibility(View.INVISIBLE);
        moreIcon.setVisibility(View.INVISIBLE);
        voucherDenomText.setText("未使用");
        addMailText.setOnClickListener(new OpenAddressClick(this));
        payButton.setOnClickListener(new PayRetryClick(this));
        alipayButton.setOnClickListener(new PayReloadClick(this));
        depositText.setOnClickListener(new SelectFullPayClick(this));
        fullPaymentText.setOnClickListener(new SelectVoucherClick(this));
        alipayLayout.setOnClickListener(new SelectAreaTabClick(this));
        wechatLayout.setOnClickListener(new SelectTypeTabClick(this));
        yesLayout.setOnClickListener(new ShowSectionClickListener(this));
        noLayout.setOnClickListener(new HideSectionClickListener(this));
        manLayout.setOnClickListener(new PaymentTypeZeroClickListener(this));
        womanLayout.setOnClickListener(new PaymentTypeOneClickListener(this));
        addressAlertButton.setOnClickListener(new SelectAddressClickListener(this));
        accommodationDivider = findViewById(R.id.view2);
        // Required extra: every later branch dereferences buyNowData and its course without a null
        // check.
        buyNowData = (BuyNowBean.DataBean) this.getIntent().getSerializableExtra("data");
        if (buyNowData.getVoucher() != null) {
            vouchers = (ArrayList<BuyNowBean.DataBean.VoucherBean>) buyNowData.getVoucher();
        }

        // Clears the isuser mark on each voucher so that no voucher starts out as chosen.
        for (int i = 0; i < vouchers.size(); i++) {
            vouchers.get(i).setIsuser(false);
        }

        // These two flags drive the checks in submitOrder; the matching sections are shown or
        // hidden further down from the same course fields.
        if (buyNowData.getCourse().getIssend() == 1) {
            sendMail = true;
        } else {
            sendMail = false;
        }
        if (buyNowData.getCourse().getAccommodation() == 1) {
            needsAccommodation = true;
        } else {
            needsAccommodation = false;
        }
        // No-deposit course: the full amount is paid, taken from the price extra when flag is
        // false (here the default is true) and from the course amount otherwise.
        if (buyNowData.getCourse().getIsdeposit() == 0) {

            depositMode = 0;
            depositLayout.setVisibility(View.GONE);
            noDepositLayout.setVisibility(View.VISIBLE);
            if (!this.getIntent().getBooleanExtra("flag", true)) {
                String price = getIntent().getStringExtra("price");
                payMoneyText.setText("¥ " + price);
            } else {
                payMoneyText.setText("¥ " + buyNowData.getCourse().getCourseamount());
            }
            // With vouchers and flag2 true (the default), the count shows and the row is enabled;
            // with flag2 false the row shows the group-buy notice and is disabled; with no
            // vouchers the count shows zero and the row is disabled.
            if (buyNowData.getVoucher() != null && buyNowData.getVoucher().size() != 0) {
                if (this.getIntent().getBooleanExtra("flag2", true)) {
                    voucherDenomText.setVisibility(View.VISIBLE);
                    voucherDenomText.setText("未使用");
                    moreIcon.setVisibility(View.VISIBLE);
                    voucherCountText.setText(vouchers.size() + "个代金券可用");
                    voucherLayout.setEnabled(true);
                } else {
                    voucherLayout.setVisibility(View.VISIBLE);
                    moreIcon.setVisibility(View.GONE);
                    voucherDenomText.setVisibility(View.GONE);
                    voucherCountText.setText("拼团不支持使用代金券");
                    voucherLayout.setEnabled(false);
                }
            } else {
                voucherLayout.setVisibility(View.VISIBLE);
                voucherCountText.setText("0个代金券可用");
                voucherLayout.setEnabled(false);
                voucherDenomText.setVisibility(View.VISIBLE);
                voucherDenomText.setText("未使用");
                moreIcon.setVisibility(View.VISIBLE);
                // flag2 false replaces the zero-voucher display with the same group-buy notice
                // used above.
                if (!this.getIntent().getBooleanExtra("flag2", true)) {
                    voucherLayout.setVisibility(View.VISIBLE);
                    moreIcon.setVisibility(View.GONE);
                    voucherDenomText.setVisibility(View.GONE);
                    voucherCountText.setText("拼团不支持使用代金券");
                    voucherLayout.setEnabled(false);
                }
            }
        } else {
            // Here flag defaults to false, unlike the no-deposit branch. For example, a deposit
            // course opened without a flag extra takes this path: it shows the price extra as a
            // single amount, keeps depositMode at 0 and disables vouchers. Only flag true shows
            // the deposit and full-payment choices and sets depositMode to 1.
            if (!this.getIntent().getBooleanExtra("flag", false)) {
                depositLayout.setVisibility(View.GONE);
                noDepositLayout.setVisibility(View.VISIBLE);
                voucherLayout.setEnabled(false);
                voucherCountText.setText("拼团不支持使用代金券");
                String price = getIntent().getStringExtra("price");
                payMoneyText.setText("¥ " + price);
            } else {
                depositMode = 1;
                voucherCountText.setText("支付定金不支持使用代金券");
                voucherDenomText.setVisibility(View.INVISIBLE);
                moreIcon.setVisibility(View.INVISIBLE);
                depositLayout.setVisibility(View.VISIBLE);
                // formatMoney always gives two decimals, so a course amount of 199 shows as 199.00
                // beside the deposit.
                fullPrice = formatMoney(buyNowData.getCourse().getCourseamount());
                String depositAmount = formatMoney(buyNowData.getCourse().getDeposit());
                // Html.fromHtml renders the label after the amount smaller than the price itself.
                depositText.setText(Html.fromHtml(" ¥ " + depositAmount + "<font><small><small> 定金</small></small></font>"));
                fullPaymentText.setText(Html.fromHtml(" ¥ " + fullPrice + "<font><small><small>全款</small></small></font>"));
                noDepositLayout.setVisibility(View.GONE);
            }
        }

        // -1 when absent; this value goes into the order as the course id, and also as externalId
        // when externalno is 0.
        courseId = getIntent().getIntExtra("courseId", -1);
        // Types 11 and 12 use bundled placeholder images and only an expiry line. Other types load
        // the course icon from its URL and need at least one teacher, because get(0) is read.
        if (buyNowData.getCourse().getType() == 11 || buyNowData.getCourse().getType() == 12){
            if (buyNowData.getCourse().getType() == 11){
                RequestManager manager = Glide.with(this);
                // The drawable depends on comparing homeMode with AppConfig.CATEGORY_XINGCE, as
                // does the type label below.
                manager.load(homeMode == AppConfig.CATEGORY_XINGCE?R.drawable.cause_video_placer_icon:R.drawable.xingce_video_placer_icon).into(courseImage);
            }else {
                RequestManager manager = Glide.with(this);
                manager.load(R.mipmap.shenlun_place_icon_radio).into(courseImage);

            }
            teacherText.setText("有效期至" + buyNowData.getCourse().getActiveTime());
        }else {
            RequestManager manager = Glide.with(this);
            manager.load(buyNowData.getCourse().getIcon()).into(courseImage);
            teacherText.setText(buyNowData.getCourse().getTeacher().get(0).getName() + "等" + buyNowData.getCourse().getStartdate());
            validityText.setText("有效期至" + buyNowData.getCourse().getActiveTime());
        }
        titleText.setText(buyNowData.getCourse().getCName());
        buyTipText.setText(buyNowData.getCourse().getBuyTip());

        // Maps the course type to its label; any code other than 0, 1, 2, 11 and 12 falls to the
        // last label.
        int type = buyNowData.getCourse().getType();
        if (type == 0) {
            typeText.setText("直播课");
        } else if (type == 1) {
            typeText.setText("视频课");
        } else if (type == 2) {
            typeText.setText("面授课");
        } else if (type == 11){
            typeText.setText(homeMode == AppConfig.CATEGORY_XINGCE?"公基视频解析":"行测视频解析");
        } else if (type == 12) {
            typeText.setText("申论视频解析");
        }else {
            typeText.setText("套餐课");
        }

        // Only courses with issend set fetch the address list here; onStart fetches it again, so a
        // mail course requests it twice on first launch.
        if (buyNowData.getCourse().getIssend() == 0) {
            mailSection.setVisibility(View.GONE);
            sendDivider.setVisibility(View.GONE);
        } else {
            loadAddressList();
            mailSection.setVisibility(View.VISIBLE);
            sendDivider.setVisibility(View.VISIBLE);
        }
        if (buyNowData.getCourse().getAccommodation() == 0) {
            accommodationLayout.setVisibility(View.GONE);
            accommodationDivider.setVisibility(View.GONE);
        } else {
            accommodationLayout.setVisibility(View.VISIBLE);
            accommodationDivider.setVisibility(View.VISIBLE);
        }
        // When the row was disabled above, the framework does not deliver clicks to this listener.
        voucherLayout.setOnClickListener(new VoucherClickListener(this));
    }

    /**
     * Binds each field to its view in activity_pay and hides the name-phone layout and both mail
     * layouts. This matters because submitOrder checks mailLayout visibility, and mailLayout stays
     * hidden unless other code shows it.
     */
    private void findViews() {
        namePhoneLayout = (RelativeLayout) findViewById(R.id.rl_name_phone);
        noDepositLayout = (LinearLayout) findViewById(R.id.ll_no_dingjin_pay);
        payMoneyText = (TextView) findViewById(R.id.tv_pay_money);
        validityText = (TextView) findViewById(R.id.tv_youxiaoqi);
        voucherView = findViewById(R.id.v_voucher);
        sendDivider = findViewById(R.id.view_send);
        singleDescText = (TextView) findViewById(R.id.tv_single_desc);
        noMailLayout = (RelativeLayout) findViewById(R.id.no_youjixinxi);
        mailLayout = (RelativeLayout) findViewById(R.id.youjixinxi);
        manLayout = (RelativeLayout) findViewById(R.id.man_layout);
        depositLayout = (LinearLayout) findViewById(R.id.dingjin_layout);
        namePhoneLayout.setVisibility(View.GONE);
        noMailLayout.setVisibility(View.GONE);
        mailLayout.setVisibility(View.GONE);
        addMailText = (TextView) findViewById(R.id.tv_add_mail);
        buyTipText = (TextView) findViewById(R.id.tv_buy_tip);
        moreIcon = (ImageView) findViewById(R.id.more);
        voucherCountText = (TextView) findViewById(R.id.voucher_number);
        voucherDenomText = (TextView) findViewById(R.id.daijinquan_denomination);
        depositText = (TextView) findViewById(R.id.dingjin);
        fullPaymentText = (TextView) findViewById(R.id.quankuan);
        alipayButton = (TextView) findViewById(R.id.zhifu);
        nameEdit = (EditText) findViewById(R.id.name_edit);
        alipayIcon = (ImageView) findViewById(R.id.zhifubao_view);
        wechatIcon = (ImageView) findViewById(R.id.wxView);
        alipayLayout = (RelativeLayout) findViewById(R.id.zhifubaolayout);
        wechatLayout = (RelativeLayout) findViewById(R.id.weixinlayout);
        addressAlertButton = (TextView) findViewById(R.id.aletr_address);
        addressText = (TextView) findViewById(R.id.address_view);
        phoneText = (TextView) findViewById(R.id.phone_view);
        typeText = (TextView) findViewById(R.id.item_micro_tv1);
        nameText = (TextView) findViewById(R.id.name_view);
        courseImage = (ImageView) findViewById(R.id.image);
        titleText = (TextView) findViewById(R.id.title_view);
        teacherText = (TextView) findViewById(R.id.name);
        mailSection = (RelativeLayout) findViewById(R.id.mail_layout);
        accommodationLayout = (RelativeLayout) findViewById(R.id.putupLayout);
        voucherLayout = (LinearLayout) findViewById(R.id.layout_voucher);
        manIcon = (ImageView) findViewById(R.id.man);
        womanIcon = (ImageView) findViewById(R.id.woman);
        womanLayout = (RelativeLayout) findViewById(R.id.woman_layout);
        yesLayout = (RelativeLayout) findViewById(R.id.yes_layout);
        noLayout = (RelativeLayout) findViewById(R.id.no_layout);
        yesIcon = (ImageView) findViewById(R.id.yes);
        noIcon = (ImageView) findViewById(R.id.no);
        payButton = (TextView) findViewById(R.id.pay_btn);
    }

    boolean sendMail;
    boolean needsAccommodation;

    /**
     * Validates the form and posts the order, with the reply handled by AddOrderCallback holding
     * this activity. Checks run in order: a visible mailLayout on a mail course stops first; then,
     * for accommodation courses, an empty name, an unchosen gender and an unchosen stay choice.
     * Each failure shows its own toast and sends no request.
     */
    final void submitOrder() {
        String url;
        // Types 11 and 12 go to a different base constant and path, and later build a different
        // request body.
        if (buyNowData.getCourse().getType() == 11 || buyNowData.getCourse().getType() == 12){
            url = ApiUrls.baseUrl+"order/intro/add";
        }else {
            url = AppConfig.BASE_URL + "app/order/add";

        }


        if (useAlipay) {
            payChannel = 0;
        } else {
            payChannel = 1;
        }
        // The name is trimmed, so a name made only of spaces counts as empty.
        String recipient = nameEdit.getText().toString().trim();
        if (sendMail && mailLayout.getVisibility() == View.VISIBLE) {
            showToast("请添加邮寄信息");
            return;
        } else if (needsAccommodation) {
            if (TextUtils.isEmpty(recipient)) {
                showToast("请输入您的姓名");
                return;
            } else if (gender == -1) {
                showToast("请选择性别");
                return;
            }else if (stayChoice == -1) {
                showToast("请选择是否住单间");
                return;
            }
        }
        // The type extra defaults to 0 and is sent only for course types other than 11 and 12.
        int type = this.getIntent().getIntExtra("type", 0);
        int no = this.getIntent().getIntExtra("externalno", 0);
        int externalId;
        // For example, externalno 57 makes externalId 57. Without that extra, externalId falls
        // back to courseId, which is itself -1 when its extra is missing too.
        if (no == 0) {
            externalId = courseId;
        } else {
            externalId = no;
        }
        RequestBody requestBody;
        if (buyNowData.getCourse().getType() == 11 || buyNowData.getCourse().getType() == 12){
            // This body carries the course type and name instead of externalId and the type extra.
            requestBody = RequestBodies.orderSubmitWithGoodsBody(courseId,""+addressId, ""+personId + "", recipient, gender, stayChoice, depositMode, payChannel, buyNowData.getCourse().getType(), buyNowData.getCourse().getCName());
        }else {
            requestBody = RequestBodies.orderSubmitBody(externalId,courseId, ""+addressId, ""+personId + "", recipient, gender, stayChoice, depositMode, payChannel,type);
        }

        HttpClient.getInstance().post(url, new AddOrderCallback(this), requestBody);
    }
    /**
     * Posts an empty body; AddressListCallback handles the reply together with this activity.
     */
    private void loadAddressList() {
        String url = AppConfig.BASE_URL + "app/address/list";
        RequestBody requestBody = RequestBodies.emptyBody();
        HttpClient.getInstance().post(url, new AddressListCallback(this), requestBody);
    }
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * super is not called, so Back never closes the screen directly; the confirm dialog and
     * DialogButtonListener decide what happens next.
     */
    @Override
    public void onBackPressed() {
        Dialogs.showTwoButtonDialog(PayActivity.this,
                "确定要放弃支付吗？",
                "放弃",
                "继续支付",
                new DialogButtonListener(this))
                .show();
    }

    /**
     * Builds a new bottom sheet on each call, listing the vouchers below a no-voucher row. For
     * example, selectedVoucher -1 checks only the no-voucher row, 2 checks the third list row, and
     * -2 checks nothing.
     */
    public void showVoucherDialog() {
        voucherDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_voucher_bottom, null);

        ImageView imNouser = (ImageView) view.findViewById(R.id.im_nouser);
        RelativeLayout mNouseLayout = (RelativeLayout) view.findViewById(R.id.rl_nouse_daijinquan);
        imNouser.setImageResource(R.drawable.noselect);

        voucherList = (ListView) view.findViewById(R.id.listview);

        if (selectedVoucher == -1) {
            imNouser.setImageResource(R.drawable.select);
        } else {
            imNouser.setImageResource(R.drawable.noselect);
        }
        VoucherAdapter adapter = new VoucherAdapter(selectedVoucher);
        voucherList.setAdapter(adapter);

        voucherDialog.setCanceledOnTouchOutside(true);
        voucherDialog.setCancelable(true);
        voucherDialog.setContentView(view);
        // The window attributes are changed after setContentView and before show, so the sheet
        // opens anchored at the bottom at full width.
        Window dialogWindow = voucherDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        voucherDialog.show();

        // Item clicks go to VoucherItemClickListener and no-voucher row clicks go to
        // ResetPaymentClick, each given this activity.
        voucherList.setOnItemClickListener(new VoucherItemClickListener(this));
        mNouseLayout.setOnClickListener(new ResetPaymentClick(this));

    }

    /**
     * Rows are read from vouchers, but the count comes from buyNowData.getVoucher(), which must be
     * non-null. When that list is non-null, bindCourseData's cast makes vouchers refer to the same
     * list, so the row count and the rows match.
     */
    class VoucherAdapter
            extends BaseAdapter {
        VoucherViewHolder holder;
        /**
         * Position of the checked row, fixed when the adapter is created; -1 and -2 match no row.
         */
        int selectedIndex;

        VoucherAdapter(int pos) {
            this.selectedIndex = pos;

        }

        @Override
        public int getCount() {
            return buyNowData.getVoucher().size();
        }

        @Override
        public Object getItem(int position) {
            return buyNowData.getVoucher().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Reuses a recycled row and its holder from the tag, so every field below must be
            // reset on each call.
            if (view == null) {
                view = LayoutInflater.from(PayActivity.this).inflate(R.layout.voucher_item, null);
                holder = new VoucherViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (VoucherViewHolder) view.getTag();
            }
            // The icon is reset before the selected row is marked; without this, a recycled row
            // could keep a stale check.
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageResource(R.drawable.noselect);
            if (selectedIndex == position) {
                holder.checkIcon.setImageResource(R.drawable.select);
            }
            BuyNowBean.DataBean.VoucherBean bean =
                    vouchers.get(position);

            holder.dateText.setText("有效期至" + bean.getStopDate());
            holder.nameText.setText(bean.getName());
            holder.priceText.setText("￥" + bean.getDenomination());
            holder.limitText.setText(bean.getWholesitecourse());
            holder.nowUseText.setVisibility(View.GONE);

            // A remaining-days count of 0 hides the badge instead of showing zero.
            if (bean.getRemainDay() != 0) {
                holder.remainDaysText.setVisibility(View.VISIBLE);
                holder.remainDaysText.setText("剩" + bean.getRemainDay() + "天");
            } else {
                holder.remainDaysText.setVisibility(View.GONE);
            }

            if (bean.getIsNew() == 0) {
                // 新人券
                holder.backgroundLayout.setBackground(getResources().getDrawable(R.drawable.newyouhuiquan));
            } else {
                // Any isNew value other than 0 uses the standard voucher background.
                holder.backgroundLayout.setBackground(getResources().getDrawable(R.drawable.daijinquan));
            }
            return view;
        }

        class VoucherViewHolder {
            TextView dateText;
            TextView nameText;
            TextView limitText;
            TextView remainDaysText;
            TextView priceText;
            TextView nowUseText;
            ImageView checkIcon;
            RelativeLayout backgroundLayout;


            public VoucherViewHolder(View view) {
                dateText = (TextView) view.findViewById(R.id.data);
                nameText = (TextView) view.findViewById(R.id.type_view);
                limitText = (TextView) view.findViewById(R.id.xianzhi);
                priceText = (TextView) view.findViewById(R.id.price);
                nowUseText = (TextView) view.findViewById(R.id.now_yong);
                checkIcon = (ImageView) view.findViewById(R.id.im_nouser_item);
                backgroundLayout = (RelativeLayout) view.findViewById(R.id.image_layout);
                remainDaysText = (TextView) view.findViewById(R.id.tianshu);
            }
        }
    }



    /**
     * Negative amounts become 0, and the value is then printed with exactly two decimals: 12.5
     * gives 12.50, 199 gives 199.00 and -3 gives 0.00. The decimal separator follows the default
     * locale.
     */
    public static String formatMoney(double input) {
        if (input < 0) {
            input = 0;
        }
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(input);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so the address list is refreshed each time the
        // screen shows again.
        loadAddressList();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and drops queued handler messages so that nothing reaches the
        // destroyed activity; instance is cleared only while it refers to this object, which
        // leaves a newer screen's reference intact.
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        uiHandler.removeCallbacksAndMessages(null);
        if (instance == this) {
            instance = null;
        }
    }
    /**
     * True when some installed activity can open the alipays scheme URI; a null component means no
     * app handles it.
     */
    public boolean isAlipayInstalled(Context context)
    {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
    /**
     * Scans every installed package for the exact package name com.tencent.mm.
     */
    public boolean isWechatInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if(pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm"))
                    return true;
            }
        }
        return false;
    }

    /**
     * Picks the payment URL from useAlipay, and shows a toast and returns before any network call
     * when the matching app is not found. Otherwise it posts the order number, with
     * PayActivityPayCallback receiving both this activity and the number.
     */
    void requestPayment(String orderNumber) {

            if (useAlipay) {
                payUrl = AppConfig.BASE_URL + "pay/payAliyunSX/payApp";
                if (!(this.isAlipayInstalled(this))){
                    showToast("您还没安装支付宝");
                    return;
                }
            } else {
                payUrl = AppConfig.BASE_URL + "pay/payWxx/appUnifiedorder";
                if(!isWechatInstalled(this)){
                    showToast("您还没安装微信");
                    return;
                }
            }
            RequestBody requestBody = RequestBodies.orderNumberBody(orderNumber);
            HttpClient.getInstance().post(payUrl, new
                    PayActivityPayCallback(this, orderNumber), requestBody);
    }
}
