/*
 * Shows one course's detail page and drives its buying and sharing. onCreate reads the id, type
 * and name extras, requests the course details (again on every onResume), and builds three
 * fragment tabs. It also starts two self-reposting timers, which onDestroy clears: a one-second
 * countdown on delayHandler and a ten-second marquee poll on handler. The buy button acts
 * according to its label, and the group-buy popup fills from collageList and keeps the chosen
 * option in selectedId and selectedMoney, which its button passes to requestPayActivity. Each
 * share choice calls a ShareBottomDialog helper only when the share fields it needs are non-null.
 */
package com.welvirex.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.gongwen.marqueen.MarqueeView;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.adapter.ContentPageAdapter;
import com.welvirex.adapter.MyRecyclerViewAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.CourseInfo;
import com.welvirex.bean.GroupPurchaseBean;
import com.welvirex.bean.MyCollageBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.MarqueeTextAdapter;
import com.welvirex.travelTest.been.MarqueeViewBeen;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.TravelJsonUtils;
import com.welvirex.ui.fragment.LiveDetailsFragment;
import com.welvirex.ui.fragment.PreferentialFragment;
import com.welvirex.ui.fragment.XiangGuanFragment;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ShareBottomDialog;
import com.welvirex.view.RoundedCornersTransform;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Course detail screen: three content tabs, a countdown, a 10-second marquee poll, a
 * group-purchase popup and share targets. As ShareBottomDialog.ShareActionListener it receives the
 * onXxxSelected callbacks from the share dialog.
 */
public class FacetoFaceActivity extends BaseActivity implements ShareBottomDialog.ShareActionListener {
    @BindView(R.id.mOriginal_price)
    TextView mOriginalPrice;
    @BindView(R.id.mCollage_price)
    TextView mCollagePrice;
    private SlidingTabLayout tabLayout;
    ViewPager viewPager;

    private ArrayList<Fragment> fragments;
    private ContentPageAdapter pageAdapter;
    LinearLayout buyLayout;
    TextView buyView;
    TextView priceView;
    String priceText;
    @BindView(R.id.activity_living)
    CoordinatorLayout activityLiving;

    /**
     * Static reference assigned in onCreate; each newly created instance replaces the previous
     * one.
     */
    public static FacetoFaceActivity instance;

    TextView liveTitle;
    TextView noSellCourse;
    private TextView popupDot;
    private TextView popupType;
    private RecyclerView popupRecyclerView;
    PopupWindow popupWindow;
    TextView popupTitle;
    private Button collageButton;
    private ImageView headImage;
    @BindView(R.id.mCollage_layout)
    LinearLayout mCollageLayout;
    @BindView(R.id.mAlone_buy_view)
    TextView mAloneBuyView;
    @BindView(R.id.mCollage_buy_view)
    TextView mCollageBuyView;
    @BindView(R.id.mAlone_price_view)
    TextView mAlonePriceView;
    @BindView(R.id.mCollage_price_view)
    TextView mCollagePriceView;
    @BindView(R.id.mAlone_layout)
    LinearLayout mAloneLayout;
    @BindView(R.id.mCollage_buy_layout)
    LinearLayout mCollageBuyLayout;

    boolean loaded;
    /**
     * -1 means no group option has been picked; initPopupWindow and the grid's item click set it
     * to a list index.
     */
    int selectedIndex = -1;
    int courseId;
    private int courseType;
    private String courseName;
    double price;
    GroupPurchaseBean.DataBean groupData;
    int collageNumber;

    private boolean flagExtra;
    List<MyCollageBean> collageList;
    /**
     * Price of the chosen group option, shown in the popup title and in mCollagePriceView; it only
     * changes when initPopupWindow or an item click picks an option.
     */
    String selectedMoney = "";
    MyRecyclerViewAdapter collageAdapter;
    /**
     * Rule id the collage button passes as gbRuleId; stays 0 until an option is picked.
     */
    int selectedId = 0;


    private String[] tabTitles = {"详情", "优惠政策", "相关"};


    ImageView iconImage;

    /**
     * Drives the one-second countdown loop started by startCountdown.
     */
    Handler delayHandler = new FaceToFaceHandler(this);
    /**
     * Remaining time split into fields that updateCountdown decrements once per second; running
     * becomes false once all of them reach zero, so later ticks stop changing them.
     */
    long days, hours, minutes, seconds;
    boolean running = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_faceto_face);
        ButterKnife.bind(this);
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        instance = this;
        // Missing extras fall back to type 2 and id -1. courseId has to be read before
        // loadCourseDetail, because its request body is built from courseId.
        courseName = getIntent().getStringExtra("name");
        courseType = getIntent().getIntExtra("type", 2);
        courseId = getIntent().getIntExtra("id", -1);
        loadCourseDetail();
        flagExtra = getIntent().getBooleanExtra("flag", false);

        marqueeView = findViewById(R.id.marquee_view);
        progressDialog = new ProgressDialog(this);
        noSellCourse = findViewById(R.id.no_sell_course);
        iconImage = findViewById(R.id.icon_image);
        buyLayout = findViewById(R.id.buy_layout);
        buyView = findViewById(R.id.buy_view1);
        priceView = findViewById(R.id.price_view);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tl_tab);
        viewPager = findViewById(R.id.vp_content);
        liveTitle = (TextView) findViewById(R.id.tv_livedetail_title);
        // The action depends on the button's current label (立即购买 or 支付定金 buys).
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String buyNowText = buyView.getText().toString();
                // Any label other than these four makes the tap do nothing.
                if (buyNowText.equals("立即购买") || buyNowText.equals("支付定金")) {
                    requestPayActivity(true, 0, 0);
                } else if (buyNowText.equals("参与讲解")) {
                    startActivity(new Intent(FacetoFaceActivity.this, JiangkeOpen1stActivity.class));
                } else if (buyNowText.equals("发表笔记")) {
                    Intent intent = new Intent(FacetoFaceActivity.this, PostNotesActivity.class);
                    intent.putExtra("id", courseId);
                    // courseInfo is read here, so this branch relies on the course detail response
                    // having set it first.
                    intent.putExtra("icon", courseInfo.getIcon());
                    startActivity(intent);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setupTabs needs courseId and courseType already read, since the details and related
        // fragments are built from them.
        setupTabs();
        startCountdown();
        // The first marquee check runs on the next pass of the main loop. After that the runnable
        // reposts itself every 10000 ms until onDestroy clears handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                //显示marquee
                showMarquee();
                //延迟10s执行本runnable
                handler.postDelayed(this, 10000);
            }
        });

    }
    @Override
    public void onStart() {
        super.onStart();
        // Flipping pauses in onStop while the screen is hidden and resumes on every start.
        marqueeView.startFlipping();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers repost themselves without end, so removing all their pending callbacks here
        // is what stops them once the screen is gone.
        handler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    /**
     * Created when the object is constructed, before onCreate posts the marquee runnable to it.
     */
    Handler handler = new Handler();
    @BindView(R.id.mDown_Time)
    RelativeLayout mDownTime;
    @BindView(R.id.mDown_tv)
    TextView mDownTv;

    String courseTitle;
    String shareUrl;
    String shareImage;
    String courseDescript;
    ProgressDialog progressDialog;

    @BindView(R.id.marquee_line)
    LinearLayout mMarqueLine;

    MarqueeView marqueeView;
    private List<String> marqueeTexts = new ArrayList<>();
    private MarqueeTextAdapter marqueeAdapter;

    /**
     * Reads the application-wide marquee JSON. If it is null or "" (read already), the view is
     * left as it is, so the last notice keeps showing. If parsing fails, or the notify object or
     * its message is missing, the marquee line is hidden and flipping stops.
     */
    final void showMarquee() {
        String jsonMarquee = LwgkApplication.lastMessage;
        if (jsonMarquee == null || "".equals(jsonMarquee)) {
            return;
        }
        MarqueeViewBeen beans = TravelJsonUtils.fromJson(jsonMarquee, MarqueeViewBeen.class);
        if (beans == null) {
            marqueeView.stopFlipping();
            mMarqueLine.setVisibility(View.GONE);
            return;
        }
        MarqueeViewBeen.XcNotifyBean xcNotifyBean = beans.getXcNotify();
        if (xcNotifyBean == null) {
            marqueeView.stopFlipping();
            mMarqueLine.setVisibility(View.GONE);
            return;
        }
        String title = xcNotifyBean.getMsg();
        if (title == null) {
            marqueeView.stopFlipping();
            mMarqueLine.setVisibility(View.GONE);
            return;
        }
        // Overwrites the shared JSON once its message has been taken, so that message is not
        // taken again; the marquee keeps showing it until a new one comes.
        LwgkApplication.lastMessage = "";
        marqueeTexts.clear();
        marqueeTexts.add(title);
        marqueeAdapter = new MarqueeTextAdapter(this);
        marqueeAdapter.setData(marqueeTexts);
        marqueeView.setMarqueeFactory(marqueeAdapter);
        marqueeView.startFlipping();
    }


    String shareDesc;
    private UMShareListener shareListener = new ShareResultListener(this);

    CourseInfo courseInfo;
    boolean valid;

    /**
     * Resets collageList and collageIndex before posting courseId to the group-buy endpoint.
     * initPopupWindow calls collageList.size(), so collageList has to be created here before it
     * runs.
     */
    final void loadGroupCourse() {
        collageList = new ArrayList<>();
        collageIndex = 0;
        String url = AppConfig.BASE_URL + "app/gb/course/" + courseId;
        HttpClient.getInstance().post(url, new GroupPurchaseCallback(this), RequestBodies.courseIdBody(String.valueOf(courseId)));
    }

    int collageIndex;


    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;

    /**
     * The first tick comes after one second and each tick reposts itself. The loop keeps going
     * after the countdown ends; once running is false it only skips the update.
     */
    private void startCountdown() {
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    updateCountdown();
                }
                delayHandler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    /**
     * Borrows like a clock. From 1 day 0:00:00, seconds drops to -1 and wraps to 59, minutes wraps
     * to 59, hours wraps to 23 and days falls to 0, so the display shows 00 23 59 59. When every
     * field is already zero or below, all are pinned to 0 and running turns false, so the display
     * stays at 00.
     */
    final void updateCountdown() {
        if (days <= 0 && hours <= 0 && minutes <= 0 && seconds <= 0) {
            running = false;
            days = 0;
            hours = 0;
            minutes = 0;
            seconds = 0;
        } else {
            seconds--;


            if (seconds < 0) {
                seconds = 59;


                minutes--;
                if (minutes < 0) {
                    minutes = 59;


                    hours--;
                    if (hours < 0) {
                        hours = 23;
                        days--;
                    }
                }
            }
        }

        // Values below 10 get a leading zero, so 5 shows as 05 and 12 stays 12.
        if (days < 10) {
            tvDay.setText("0" + days);
        } else {
            tvDay.setText(days + "");
        }

        if (hours < 10) {
            tvHour.setText("0" + hours);
        } else {
            tvHour.setText(hours + "");
        }

        if (minutes < 10) {
            tvMinute.setText("0" + minutes);
        } else {
            tvMinute.setText(minutes + "");
        }

        if (seconds < 10) {
            tvSecond.setText("0" + seconds);
        } else {
            tvSecond.setText(seconds + "");
        }


    }

    @BindView(R.id.mPriceLayout)
    LinearLayout mPriceLayout;

    String shareTitle;

    /*初始化popwindow数据*/
    final void initPopupWindow() {
        // Needs courseInfo and collageList set beforehand: the header image loads courseInfo's
        // icon, and the options come from collageList.
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_popupwindow, null);
        popupTitle = itemView.findViewById(R.id.title);
        popupType = itemView.findViewById(R.id.type);
        popupDot = itemView.findViewById(R.id.dot);
        popupRecyclerView = itemView.findViewById(R.id.rv);
        headImage = itemView.findViewById(R.id.head);
        collageButton = itemView.findViewById(R.id.mCollage_btn);


        // The popup is not focusable. Its background drawable together with outside touch lets a
        // tap outside close it, and closing restores full window opacity.
        popupWindow = new PopupWindow(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // Any type outside 0 to 3 leaves the layout's own type text in place.
        if (courseType == 0) {
            popupType.setText("课程类型：直播");
        } else if (courseType == 1) {
            popupType.setText("课程类型：视频");
        } else if (courseType == 2) {
            popupType.setText("课程类型：面授");
        } else if (courseType == 3) {
            popupType.setText("课程类型：套餐");
        }
        collageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collage orders use orderType 7 and the currently selected rule id.
                requestPayActivity(false, 7, selectedId);

            }
        });
        com.bumptech.glide.Glide.with(this).load(courseInfo.getIcon())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransform(this, 8)})
                .placeholder(R.drawable.glfz_placeholder).error(R.drawable.glfz_placeholder).into(headImage);
        // The last option is the default choice: with options for 2, 3 and 5 people, the title,
        // price and selectedId come from the 5-person entry. With no options the title falls back
        // to fixed text, and selectedMoney keeps its earlier value.
        if (collageList.size() > 0) {
            selectedMoney = collageList.get(collageList.size() - 1).getMoney();
        }
        if (collageList.size() == 0) {
            popupTitle.setText("星辰学堂");
        } else {
            popupTitle.setText(collageList.get(collageList.size() - 1).getNumber() + "人团/￥" + selectedMoney);
        }
        if (collageList.size() > 0) {
            selectedId = collageList.get(collageList.size() - 1).getId();
        }

        mCollagePriceView.setText("￥" + selectedMoney);
        popupRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Any option already flagged overrides that default; if several are flagged, the last one
        // wins.
        for (int i = 0; i < collageList.size(); i++) {
            if (collageList.get(i).isFlag()) {
                selectedIndex = i;
                selectedId = collageList.get(i).getId();
                selectedMoney = collageList.get(i).getMoney();
                popupTitle.setText(collageList.get(i).getNumber() + "人团/￥" + selectedMoney);
                mCollagePriceView.setText("￥" + selectedMoney);
            }
        }
        collageAdapter = new MyRecyclerViewAdapter(R.layout.item_layout, collageList);
        popupRecyclerView.setAdapter(collageAdapter);
        collageAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Makes the tapped option the only flagged one and redraws the grid. It then
                // copies that option's id and price into selectedId, the popup title and
                // mCollagePriceView, so the collage button orders the highlighted option.
                selectedIndex = position;

                for (int i = 0; i < collageList.size(); i++) {
                    if (position == i) {
                        collageList.get(i).setFlag(true);
                    } else {
                        collageList.get(i).setFlag(false);
                    }
                }
                selectedId = collageList.get(position).getId();
                collageAdapter.notifyDataSetChanged();
                selectedMoney = collageList.get(position).getMoney().toString();
                popupTitle.setText(collageList.get(position).getNumber() + "人团/￥" + selectedMoney);
                mCollagePriceView.setText("￥" + selectedMoney);
            }

            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * The order parameters are not sent with this request. They are handed to the callback
     * together with courseId as a string. Direct purchase passes true, 0, 0.
     */
    void requestPayActivity(boolean isCollage, int orderType, int gbRuleId) {
        String url = AppConfig.BASE_URL + "app/pay/selectAllActivity";
        HttpClient.getInstance().post(url, new BuyNowCallback(this, isCollage, orderType, gbRuleId), RequestBodies.courseIdBody(courseId + ""));
    }


    public void onBack(View view) {
        finish();
    }

    /**
     * The fragments and the adapter are built only once; later calls reuse them and only reattach
     * the adapter and tab titles. The three fragments match the three tabTitles entries by
     * position.
     */
    private void setupTabs() {
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(LiveDetailsFragment.newInstance(courseId + "", courseType, getIntent().getBooleanExtra("flag", false)));
            fragments.add(PreferentialFragment.newInstance("优惠政策"));
            fragments.add(XiangGuanFragment.newInstance("相关", courseId));
        }
        if (pageAdapter == null) {
            pageAdapter = new ContentPageAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pageAdapter);
        tabLayout.setViewPager(viewPager, tabTitles, this, fragments);
    }

    /**
     * Sets the alpha of the whole activity window; 1f is fully opaque, the value restored when the
     * popup closes.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * Creates a new share dialog on each call and registers this activity as its listener, so the
     * chosen target arrives in one of the onXxxSelected methods below.
     */
    public void onRight(View view) {
        shareHelper = new ShareBottomDialog(this);
        shareHelper.show();
        shareHelper.setOnShareListener(this);
    }

    ShareBottomDialog shareHelper;

    /**
     * 课程详情
     * */
    private void loadCourseDetail() {
        // Posts courseId to the course detail endpoint, and CourseInfoCallback handles the
        // response. Because onResume calls this too, the details load twice on first open and
        // again each time the screen returns to the front.
        String url = AppConfig.BASE_URL + "app/course/getCourseV1";
        RequestBody requestBody = RequestBodies.courseIdBody(String.valueOf(courseId));
        HttpClient.getInstance().post(url, new CourseInfoCallback(this), requestBody);
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadCourseDetail();
    }

    @Override
    public void onWeixinSelected() {
        // Returns early with a toast if the target app is missing. Otherwise it shares only when
        // title, url and description are all present, and shows a still-loading toast when they
        // are not.
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        if (!isInstall) {
            showToast("请先安装微信再进行分享");
            return;
        }
        if (shareTitle != null && shareUrl != null && shareDesc != null) {
            ShareBottomDialog.shareWebPage(this, shareTitle, shareUrl, shareDesc, SHARE_MEDIA.WEIXIN, shareListener);
        } else {
            showToast("您的网速不给力，星辰学堂app正在拼命加载分享信息……");
        }
    }

    @Override
    public void onWeiboSelected() {
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA);
        if (!isInstall) {
            showToast("请先安装微博再进行分享");
            return;
        }
        // Weibo, QQ and QQ Zone also need shareImage, which goes into the parameter map together
        // with the other three fields.
        if (shareTitle != null && shareUrl != null && shareDesc != null && shareImage != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("title", shareTitle);
            param.put("url", shareUrl);
            param.put("descc", shareDesc);
            param.put("img", shareImage);
            ShareBottomDialog.shareWebWithDefaultThumb(this, param, SHARE_MEDIA.SINA, shareListener);
        } else {
            showToast("您的网速不给力，星辰学堂app正在拼命加载分享信息……");
        }
    }

    @Override
    public void onMomentsSelected() {
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE);
        if (!isInstall) {
            showToast("请先安装微信再进行分享");
            return;
        }
        if (shareTitle != null && shareUrl != null && shareDesc != null) {
            ShareBottomDialog.shareWebPage(this, shareTitle, shareUrl, shareDesc, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
        } else {
            showToast("您的网速不给力，星辰学堂app正在拼命加载分享信息……");
        }
    }

    @Override
    public void onQzoneSelected() {
        // Checks that QQ is installed, then shares to QZONE through the same link helper that
        // onQqSelected uses.
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ);
        if (!isInstall) {
            showToast("请先安装QQ再进行分享");
            return;
        }
        if (shareTitle != null && shareUrl != null && shareDesc != null && shareImage != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("title", shareTitle);
            param.put("url", shareUrl);
            param.put("descc", shareDesc);
            param.put("img", shareImage);
            ShareBottomDialog.shareWebLink(this, param, SHARE_MEDIA.QZONE, shareListener);
        } else {
            showToast("您的网速不给力，星辰学堂app正在拼命加载分享信息……");
        }
    }

    @Override
    public void onQqSelected() {
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ);
        if (!isInstall) {
            showToast("请先安装QQ再进行分享");
            return;
        }
        if (shareTitle != null && shareUrl != null && shareDesc != null && shareImage != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("title", shareTitle);
            param.put("url", shareUrl);
            param.put("descc", shareDesc);
            param.put("img", shareImage);
            ShareBottomDialog.shareWebLink(this, param, SHARE_MEDIA.QQ, shareListener);
        } else {
            showToast("您的网速不给力，星辰学堂app正在拼命加载分享信息……");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI, so the share library receives the results
        // of the screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
