/*
 * Shows one mock exam entry: a linked course, the exam's details, a set of action buttons chosen
 * from enrollment and exam status, and a screenshot the user can share. The bean passed to
 * newInstance is read in initViews and drawn by showCourseInfo and showInfo, and showInfo hands
 * off to showPosition and then updateButtons. While the page is visible, a TimeTicker is posted on
 * an ExaminationStatusHandler that is bound to the same buttons. String events from EventBus
 * trigger refreshData, whose reply lands in onSuccess and redraws the page through showInfo.
 * Button taps post enroll or start requests whose URL depends on position, themeMode and
 * textSizeMode. The share dialog calls back into the on...Selected methods, which capture the page
 * and send it through ShareAction.
 */
package com.welvirex.cause.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.cause.activity.ExaminationActivity;
import com.welvirex.cause.base.BaseFragment;
import com.welvirex.cause.exam.ExaminationStatusHandler;
import com.welvirex.cause.exam.TimeTicker;
import com.welvirex.constants.ActionKeys;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.activity.EnergyDrillingMallActivity;
import com.welvirex.travelTest.activity.SimulationExamActivity;
import com.welvirex.travelTest.activity.SimulationReprotActivity;
import com.welvirex.travelTest.data.bean.ExaminationMoreBean;
import com.welvirex.travelTest.shenlun.activity.exam.ExamAnswerActivity;
import com.welvirex.travelTest.shenlun.activity.exam.ExamDetailsActivity;
import com.welvirex.travelTest.shenlun.activity.exam.ExamHandinActivity;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.travelTest.weight.ScreenUtils;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.utils.CacheManager;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ShareBottomDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As the share dialog's listener, the fragment receives each platform choice in one of the
 * on...Selected callbacks below. refreshData passes this fragment as the HTTP callback, so refresh
 * replies arrive in the overridden onSuccess and onError.
 */
public class ExaminationFragment extends BaseFragment implements ShareBottomDialog.ShareActionListener {
    /**
     * Page index taken from the arguments. Value 0 picks the mock endpoints in refreshData and in
     * the room-start request. Any other value picks the shenlun endpoints, sets the isslMK extra
     * to true and makes the close event finish the exam screens.
     */
    int position;
    @BindView(R.id.mDryRun_Name_text)
    TextView mDryRunNameText;
    @BindView(R.id.mDryRun_Time_text)
    TextView mDryRunTimeText;
    @BindView(R.id.mDryRun_job_text)
    TextView mDryRunJobText;
    @BindView(R.id.mDryRun_job_layout)
    LinearLayout mDryRunJobLayout;
    /**
     * Bean taken from the arguments. onSuccess overwrites its info and course with the server
     * copy, so later clicks that read dataBean.getInfo() see the refreshed values.
     */
    ExaminationMoreBean.DataBean dataBean;
    @BindView(R.id.mDryRun_class_layout)
    RelativeLayout mDryRunClassLayout;
    @BindView(R.id.mDryRun_className)
    TextView mDryRunClassName;
    @BindView(R.id.mDryRun_class_img)
    ImageView mDryRunClassImg;
    @BindView(R.id.mDryRun_classTime)
    TextView mDryRunClassTime;
    @BindView(R.id.mDryRun_classNumber)
    TextView mDryRunClassNumber;
    @BindView(R.id.mDryRun_classBuy)
    TextView mDryRunClassBuy;
    @BindView(R.id.mDryRun_class_exchange_layout)
    LinearLayout mDryRunClassExchangeLayout;
    @BindView(R.id.mDryRun_webView)
    WebView mDryRunWebView;
    @BindView(R.id.mDryRun_getInto_room)
    TextView mDryRunGetIntoRoom;
    @BindView(R.id.mDryRun_signUp)
    TextView mDryRunSignUp;
    @BindView(R.id.mDryRun_start)
    TextView mDryRunStart;
    @BindView(R.id.mDryRun_end)
    TextView mDryRunEnd;
    @BindView(R.id.mDryRun_signUp_success)
    TextView mDryRunSignUpSuccess;
    @BindView(R.id.mDryRun_backRoom)
    TextView mDryRunBackRoom;
    @BindView(R.id.mDryRun_Late)
    TextView mDryRunLate;
    @BindView(R.id.mDryRun_giveUp)
    TextView mDryRunGiveUp;
    @BindView(R.id.have)
    TextView have;
    @BindView(R.id.baoming_text)
    TextView baomingText;
    @BindView(R.id.duihuan_daijinjuan)
    TextView duihuanDaijinjuan;
    @BindView(R.id.liji_baoming)
    TextView lijiBbaoming;
    @BindView(R.id.use_collage)
    TextView useCollage;
    @BindView(R.id.test_intro)
    TextView testIntro;
    @BindView(R.id.desc_text)
    TextView descText;
    @BindView(R.id.mDryRun_noData_layout)
    LinearLayout mDryRunNoDataLayout;
    @BindView(R.id.mDryRun_layout)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    private int courseType;   //课程类型
    private int courseId;     //课程ID
    /**
     * Set from the info in showPosition. A value of 1 makes sign-up open SimulationExamActivity to
     * choose a position instead of posting the enrollment, and it lets updateButtons show the job
     * row.
     */
    private int mustPosition; //任命岗位字段
    /**
     * Mock id saved by showInfo. refreshData sends it as the mockId field, so a refresh asks about
     * the exam that was last drawn.
     */
    private String infoId;  //模拟考场信息
    long lastClickTime;
    long lastRefreshTime;
    /**
     * Sent as a string id extra when the report button is tapped.
     */
    private long exerciseId;    //演练id  报告id
    String title;        //标题
    private String desc;         //描述
    private String positionStr; //任命岗位
    ShareBottomDialog shareDialog;
    @BindView(R.id.simulation_hand_share_line)
    LinearLayout simulation_hand_share_line;
    @BindView(R.id.simulation_share_fireds_icon)//头像
            RoundedImageView roundedImageView;
    @BindView(R.id.simulation_share_firends_name)//昵称
            TextView tvName;
    private AppPreferences userInfoHelper;
    @BindView(R.id.mDryRun_classBuy_Layout)
    LinearLayout mDryRunClassBuyLayout;   //点击进入课程详情
    @BindView(R.id.mDryRun_classNumber_layout)
    LinearLayout mDryRunClassNumberLayout;  //报名的人数
    @BindView(R.id.mDryRun_comite_img)
    ImageView mDryRunComiteImg;     //任命的寄号
    @BindView(R.id.mDryRun_comite_img_layout)
    LinearLayout mDryRunComiteImgLayout;    //已任命
    @BindView(R.id.mDryRun_comite_layout)
    RelativeLayout mDryRunComiteLayout;      // 应到任命layout
    @BindView(R.id.mDryRun_look)
    TextView mDryRunLook;                                  //查看报告
    /**
     * Path of the PNG that captureShareImage writes under the cache image directory; each capture
     * creates a new UUID-named file.
     */
    String shareImagePath;
    /**
     * Composite bitmap built in captureShareImage. It is recycled in the same call right after
     * compression, so it must not be drawn or reused afterward.
     */
    Bitmap shareBitmap;

    private String requestUrl;//请求地址
    String downloadUrl;
    /**
     * Posted on countdownView one second after the page becomes visible and passed to
     * removeCallbacks when the page is hidden. It stays null if initViews returned early because
     * the bean was missing.
     */
    private TimeTicker refreshRunnable;//倒计时
    /**
     * Status handler bound to the same buttons that updateButtons drives. setInfo is called on it
     * whenever the page becomes visible or a refresh arrives, so it works from the latest info.
     */
    private ExaminationStatusHandler countdownView;
    /**
     * One listener instance, given to every ShareAction built in shareImage.
     */
    private UMShareListener shareListener = new ExaminationShareListener(this);
    public static ExaminationFragment newInstance(ExaminationMoreBean.DataBean dataBean, int position) {
        // Stores the bean as Serializable under "bean" and the index under "position". initViews
        // reads the same two keys, so renaming either side breaks the page.
        ExaminationFragment myFragment = new ExaminationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", dataBean);
        bundle.putInt("position", position);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);



    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        // Requires creation through newInstance: otherwise getArguments returns null and this line
        // throws.
        dataBean = (ExaminationMoreBean.DataBean) bundle.getSerializable("bean");
        position = bundle.getInt("position");
        // A null bean leaves both sections as the layout defines them, because showCourseInfo is
        // what hides the no-data layout and shows the scroll view.
        if (dataBean != null) {
            showCourseInfo(dataBean.getCourse());   //展示课程信息
            showInfo(dataBean.getInfo());       //显示模拟考场信息
        }
        if (dataBean == null) {
            return;
        }

        // The status handler receives the same buttons updateButtons drives. The ticker is only
        // built here; it is posted here if the page is already visible, otherwise when
        // setUserVisibleHint posts it.
        countdownView = new ExaminationStatusHandler(dataBean.getInfo());
        countdownView.bindViews(mDryRunJobLayout,
                mDryRunSignUp, mDryRunStart, mDryRunEnd, mDryRunJobText,
                mDryRunSignUpSuccess, mDryRunBackRoom,
                mDryRunComiteLayout,
                mDryRunLate, mDryRunGetIntoRoom, mDryRunLook);
        refreshRunnable = new TimeTicker(countdownView);
        // setUserVisibleHint can run before this method, while countdownView is still null, and
        // then it posts nothing; this check covers a page that is already visible at that point.
        if (getUserVisibleHint()) {
            countdownView.postDelayed(refreshRunnable, 1000);
        }
    }

    /**
     * 展示课程数据
     *
     * @param data
     */
    private void showCourseInfo(ExaminationMoreBean.DataBean.CourseBean data) {
        // Unconditionally swaps the no-data layout for the scroll view. A courseId of 0 blanks the
        // price line and the three purchase labels; any other id fills them, so a price of 99
        // gives the text "99元解析课，点击". The buy row remains clickable either way and launches the
        // detail screen with whatever id is stored.
        mDryRunNoDataLayout.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.VISIBLE);
        courseType = data.getCtype();
        courseId = data.getCourseId();
        mDryRunClassName.setText(data.getTitle());
        mDryRunClassTime.setText(data.getSubTitle());
        if (courseId != 0) {
            mDryRunClassBuy.setText(data.getPrice() + "元解析课，点击");
            lijiBbaoming.setText("立即报名>");
            useCollage.setText("使用能量钻");
            duihuanDaijinjuan.setText("兑换课程代金券>");
        } else {
            mDryRunClassBuy.setText("");
            lijiBbaoming.setText("");
            useCollage.setText("");
            duihuanDaijinjuan.setText("");
        }
    }

    /**
     * 显示模拟考场的信息
     *
     * @param data
     */
    private void showInfo(ExaminationMoreBean.DataBean.InfoBean data) {
        // Called from initViews and again from onSuccess on every refresh. Each step therefore
        // runs again on refresh: the background image reloads, the cached ids, title and
        // description are overwritten, and showPosition and updateButtons re-run.
        com.bumptech.glide.Glide.with(getContext()).load(data.getBg()).into(mDryRunClassImg);
        infoId = data.getId();
        exerciseId = data.getExerciseId();
        title = data.getTitle();
        desc = data.getDesc();

        mDryRunNameText.setText(title);
        have.setText("已有");
        // Concatenating the number with an empty string gives setText a CharSequence. Passing the
        // int directly would call the overload that treats it as a string resource id.
        mDryRunClassNumber.setText("" + data.getNumber());
        mDryRunTimeText.setText(data.getTime());
        baomingText.setText("人报名");

        if (desc != null && !TextUtils.isEmpty(desc)) { //判断是赋值文字还是赋值加载网页
            descText.setText(Html.fromHtml(data.getDesc()));
        } else
            mDryRunWebView.loadUrl(data.getUrl());
        testIntro.setText("考试说明");
        downloadUrl = data.getDownload();
        // showPosition must run before updateButtons. For enroll 0 or 1 with status 0 to 4,
        // updateButtons sets the job row's visibility again, so its choice wins; for an unenrolled
        // user the row always ends up hidden.
        showPosition(data);
        updateButtons(data);

    }

    /**
     * 展示对应的岗位
     *
     * @param data
     */
    public void showPosition(ExaminationMoreBean.DataBean.InfoBean data) {
        // With mustPosition 1, the job row shows the stored position, or the add_job string
        // resource when the position is null or empty. Any other value hides the row.
        positionStr = data.getPostionStr();
        mustPosition = data.getMustPosition();
        if (mustPosition == 1) {
            mDryRunJobLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(positionStr) && positionStr != null) {
                mDryRunJobText.setText(positionStr);
            } else {
                String add = getResources().getString(R.string.add_job);
                mDryRunJobText.setText(add);
            }
        } else
            mDryRunJobLayout.setVisibility(View.GONE);
    }

    /**
     * 更新按钮信息
     */
    private synchronized void updateButtons(ExaminationMoreBean.DataBean.InfoBean data) {    //按钮
        // Picks the visible action views from enroll and status, and hides the others. For enroll
        // 0: status 2 or 3 shows start; status 4 shows start and end together; anything else shows
        // sign-up. For enroll 1: status 0 shows sign-up success, status 1 shows enter room, and
        // statuses 2 to 4 branch on hasJoin. An enroll value other than 0 or 1, or a status
        // outside 0 to 4 under enroll 1, changes nothing and leaves the previous call's views in
        // place.
        if (data.getEnroll() == 0) { //0:未报名
            if (data.getStatus() == 2 || data.getStatus() == 3) { //2：考试中
                mDryRunSignUp.setVisibility(View.INVISIBLE);
                mDryRunStart.setVisibility(View.VISIBLE);
                mDryRunEnd.setVisibility(View.INVISIBLE);
                mDryRunJobLayout.setVisibility(View.GONE);
                mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                mDryRunBackRoom.setVisibility(View.INVISIBLE);
                mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                mDryRunLate.setVisibility(View.INVISIBLE);
                mDryRunLook.setVisibility(View.INVISIBLE);
            } else if (data.getStatus() == 4) { //4.考试结束
                mDryRunSignUp.setVisibility(View.INVISIBLE);
                mDryRunStart.setVisibility(View.VISIBLE);
                mDryRunEnd.setVisibility(View.VISIBLE);
                mDryRunJobLayout.setVisibility(View.GONE);
                mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                mDryRunBackRoom.setVisibility(View.INVISIBLE);
                mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                mDryRunLate.setVisibility(View.INVISIBLE);
                mDryRunLook.setVisibility(View.INVISIBLE);
            } else {   //0.报名中
                mDryRunSignUp.setVisibility(View.VISIBLE);
                mDryRunStart.setVisibility(View.INVISIBLE);
                mDryRunEnd.setVisibility(View.INVISIBLE);
                mDryRunJobLayout.setVisibility(View.GONE);
                mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                mDryRunBackRoom.setVisibility(View.INVISIBLE);
                mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                mDryRunLate.setVisibility(View.INVISIBLE);
                mDryRunLook.setVisibility(View.INVISIBLE);
            }
        } else if (data.getEnroll() == 1) { //1:已报名
            if (data.getStatus() == 0) {
                mDryRunSignUpSuccess.setVisibility(View.VISIBLE);
                mDryRunSignUp.setVisibility(View.INVISIBLE);
                mDryRunStart.setVisibility(View.INVISIBLE);
                mDryRunEnd.setVisibility(View.INVISIBLE);
                mDryRunBackRoom.setVisibility(View.INVISIBLE);
                mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                mDryRunLate.setVisibility(View.INVISIBLE);
                mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                mDryRunLook.setVisibility(View.INVISIBLE);
                // The position text stays tappable before the exam starts. Statuses 2 to 4 disable
                // it, and a disabled view delivers no clicks to OnClick.
                mDryRunJobText.setEnabled(true);
                if (mustPosition == 1) {    //任命岗位选择必须选择
                    mDryRunJobLayout.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(positionStr)) {
                        mDryRunJobText.setText("添加职位");
                    } else {
                        mDryRunJobText.setText(positionStr);
                    }
                } else {
                    mDryRunJobLayout.setVisibility(View.GONE);
                }
                mDryRunGiveUp.setVisibility(View.INVISIBLE);
            } else if (data.getStatus() == 1) {
                mDryRunGetIntoRoom.setVisibility(View.VISIBLE);
                mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                mDryRunSignUp.setVisibility(View.INVISIBLE);
                mDryRunStart.setVisibility(View.INVISIBLE);
                mDryRunEnd.setVisibility(View.INVISIBLE);
                mDryRunBackRoom.setVisibility(View.INVISIBLE);
                mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                mDryRunLate.setVisibility(View.INVISIBLE);
                mDryRunLook.setVisibility(View.INVISIBLE);
                mDryRunJobText.setEnabled(true);
                if (mustPosition == 1) {    //任命岗位选择必须选择
                    mDryRunJobLayout.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(positionStr)) {
                        mDryRunJobText.setText("添加职位");
                    } else {
                        mDryRunJobText.setText(positionStr);
                    }
                } else {
                    mDryRunJobLayout.setVisibility(View.GONE);
                }
            } else if (data.getStatus() == 2) { //2:考试中
                // From status 2 on, an empty position hides the row, whereas statuses 0 and 1 show
                // an add-position prompt in that case.
                mDryRunJobText.setEnabled(false);
                if (mustPosition == 1) {
                    if (TextUtils.isEmpty(data.getPostionStr())) {
                        mDryRunJobLayout.setVisibility(View.GONE);
                    } else {
                        mDryRunJobLayout.setVisibility(View.VISIBLE);
                        mDryRunJobText.setText(data.getPostionStr());
                    }
                } else {
                    mDryRunJobLayout.setVisibility(View.GONE);
                }
                // For status 2, hasJoin 1 shows the appointed layout, 2 shows the report button,
                // and any other value shows the enter-room button.
                if (data.getHasJoin() == 1) {   //应到已任命
                    mDryRunComiteLayout.setVisibility(View.VISIBLE);
                    mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    mDryRunSignUp.setVisibility(View.INVISIBLE);
                    mDryRunStart.setVisibility(View.INVISIBLE);
                    mDryRunEnd.setVisibility(View.INVISIBLE);
                    mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    mDryRunLate.setVisibility(View.INVISIBLE);
                    mDryRunLook.setVisibility(View.INVISIBLE);
                    mDryRunGiveUp.setVisibility(View.INVISIBLE);
                    // Hides the sign-up count layout. No branch of this method shows it again, so
                    // it stays hidden on later refreshes of this page.
                    mDryRunClassNumberLayout.setVisibility(View.GONE);
                } else if (data.getHasJoin() == 2) {    //已退房
                    mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    mDryRunSignUp.setVisibility(View.INVISIBLE);
                    mDryRunStart.setVisibility(View.INVISIBLE);
                    mDryRunEnd.setVisibility(View.INVISIBLE);
                    mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    mDryRunLate.setVisibility(View.INVISIBLE);
                    mDryRunLook.setVisibility(View.VISIBLE);
                    mDryRunGiveUp.setVisibility(View.INVISIBLE);
                } else { //考试中
                    mDryRunGetIntoRoom.setVisibility(View.VISIBLE);
                    mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    mDryRunSignUp.setVisibility(View.INVISIBLE);
                    mDryRunStart.setVisibility(View.INVISIBLE);
                    mDryRunEnd.setVisibility(View.INVISIBLE);
                    mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    mDryRunLate.setVisibility(View.INVISIBLE);
                    mDryRunLook.setVisibility(View.INVISIBLE);
                    mDryRunGiveUp.setVisibility(View.INVISIBLE);
                }
            } else if (data.getStatus() == 3) { //考试中
                mDryRunJobText.setEnabled(false);
                if (mustPosition == 1) {
                    if (TextUtils.isEmpty(data.getPostionStr())) {
                        mDryRunJobLayout.setVisibility(View.GONE);
                    } else {
                        mDryRunJobLayout.setVisibility(View.VISIBLE);
                        mDryRunJobText.setText(data.getPostionStr());
                    }
                } else {
                    mDryRunJobLayout.setVisibility(View.GONE);
                }
                // For status 3, hasJoin 1 shows the appointed layout, 2 the report, -1 the late
                // label, 0 back-to-room and 3 give-up. Any other value leaves the buttons as the
                // previous call set them, although the job row above has already been updated.
                if (data.getHasJoin() == 1) {   //应到已任命
                    mDryRunComiteLayout.setVisibility(View.VISIBLE);
                    mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    mDryRunSignUp.setVisibility(View.INVISIBLE);
                    mDryRunStart.setVisibility(View.INVISIBLE);
                    mDryRunEnd.setVisibility(View.INVISIBLE);
                    mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    mDryRunLate.setVisibility(View.INVISIBLE);
                    mDryRunLook.setVisibility(View.INVISIBLE);
                    mDryRunGiveUp.setVisibility(View.INVISIBLE);
                    mDryRunClassNumberLayout.setVisibility(View.GONE);
                } else if (data.getHasJoin() == 2) {    //已退房
                    mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    mDryRunSignUp.setVisibility(View.INVISIBLE);
                    mDryRunStart.setVisibility(View.INVISIBLE);
                    mDryRunEnd.setVisibility(View.INVISIBLE);
                    mDryRunLate.setVisibility(View.INVISIBLE);
                    mDryRunLook.setVisibility(View.VISIBLE);
                    mDryRunGiveUp.setVisibility(View.INVISIBLE);
                    mDryRunJobLayout.setVisibility(View.GONE);
                } else if (data.getHasJoin() == -1) {    //迟到
                    mDryRunLate.setVisibility(View.VISIBLE);
                    mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    mDryRunSignUp.setVisibility(View.INVISIBLE);
                    mDryRunStart.setVisibility(View.INVISIBLE);
                    mDryRunEnd.setVisibility(View.INVISIBLE);
                    mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    mDryRunLook.setVisibility(View.INVISIBLE);
                    mDryRunGiveUp.setVisibility(View.INVISIBLE);
                } else if (data.getHasJoin() == 0) {    //就等进入模拟考场
                    mDryRunBackRoom.setVisibility(View.VISIBLE);
                    mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    mDryRunSignUp.setVisibility(View.INVISIBLE);
                    mDryRunStart.setVisibility(View.INVISIBLE);
                    mDryRunEnd.setVisibility(View.INVISIBLE);
                    mDryRunLate.setVisibility(View.INVISIBLE);
                    mDryRunLook.setVisibility(View.INVISIBLE);
                    mDryRunGiveUp.setVisibility(View.INVISIBLE);
                } else if (data.getHasJoin() == 3) {    //放弃岗位  就等进入模拟考场
                    mDryRunGiveUp.setVisibility(View.VISIBLE);
                    mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    mDryRunSignUp.setVisibility(View.INVISIBLE);
                    mDryRunStart.setVisibility(View.INVISIBLE);
                    mDryRunEnd.setVisibility(View.INVISIBLE);
                    mDryRunLate.setVisibility(View.INVISIBLE);
                    mDryRunLook.setVisibility(View.INVISIBLE);
                }
            } else if (data.getStatus() == 4) {   //4.考试结束
                mDryRunJobText.setEnabled(false);
                if (mustPosition == 1) {
                    if (TextUtils.isEmpty(data.getPostionStr())) {
                        mDryRunJobLayout.setVisibility(View.GONE);
                    } else {
                        mDryRunJobLayout.setVisibility(View.VISIBLE);
                        mDryRunJobText.setText(data.getPostionStr());
                    }
                } else {
                    mDryRunJobLayout.setVisibility(View.GONE);
                }
                // After the exam ends, hasJoin 1 and 0 both show the appointed layout, 2 shows the
                // report, 3 shows give-up, and any other value, for example -1, shows the ended
                // label.
                if (data.getHasJoin() == 1 || data.getHasJoin() == 0) {
                    mDryRunComiteLayout.setVisibility(View.VISIBLE);
                    mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    mDryRunSignUp.setVisibility(View.INVISIBLE);
                    mDryRunStart.setVisibility(View.INVISIBLE);
                    mDryRunEnd.setVisibility(View.INVISIBLE);
                    mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    mDryRunLate.setVisibility(View.INVISIBLE);
                    mDryRunLook.setVisibility(View.INVISIBLE);
                    mDryRunGiveUp.setVisibility(View.INVISIBLE);
                    mDryRunClassNumberLayout.setVisibility(View.GONE);
                } else if (data.getHasJoin() == 2) {
                    mDryRunLook.setVisibility(View.VISIBLE);
                    mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    mDryRunSignUp.setVisibility(View.INVISIBLE);
                    mDryRunStart.setVisibility(View.INVISIBLE);
                    mDryRunEnd.setVisibility(View.INVISIBLE);
                    mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    mDryRunLate.setVisibility(View.INVISIBLE);
                    mDryRunGiveUp.setVisibility(View.INVISIBLE);
                } else if (data.getHasJoin() == 3) {//放弃岗位
                    mDryRunGiveUp.setVisibility(View.VISIBLE);
                    mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    mDryRunSignUp.setVisibility(View.INVISIBLE);
                    mDryRunStart.setVisibility(View.INVISIBLE);
                    mDryRunEnd.setVisibility(View.INVISIBLE);
                    mDryRunLate.setVisibility(View.INVISIBLE);
                    mDryRunLook.setVisibility(View.INVISIBLE);
                } else {
                    mDryRunEnd.setVisibility(View.VISIBLE);
                    mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    mDryRunSignUp.setVisibility(View.INVISIBLE);
                    mDryRunStart.setVisibility(View.INVISIBLE);
                    mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    mDryRunLate.setVisibility(View.INVISIBLE);
                    mDryRunLook.setVisibility(View.INVISIBLE);
                    mDryRunGiveUp.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Pager visibility callback. Showing the page copies dataBean's info into the handler and
     * schedules the ticker one second out; hiding the page calls removeCallbacks with the ticker.
     * Before initViews has built the handler, both branches do nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (countdownView != null) {
                countdownView.setInfo(dataBean.getInfo());
                countdownView.postDelayed(refreshRunnable, 1000);
            }
        } else {
            if (countdownView != null)
                countdownView.removeCallbacks(refreshRunnable);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_examination;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @OnClick({R.id.mDryRun_classBuy_Layout, R.id.mDryRun_class_exchange_layout, R.id.mDryRun_signUp, R.id.mDryRun_getInto_room, R.id.mDryRun_job_text, R.id.mDryRun_look, R.id.mDryRun_start, R.id.mDryRun_end,
            R.id.mDryRun_backRoom, R.id.iv_share})
    void OnClick(View v) {
        // One handler for all the bound views, dispatched on view id. mDryRun_start and
        // mDryRun_end are bound but have no case, so taps on them do nothing here. Only the
        // sign-up and report cases check dataBean.getInfo() for null before using it.
        switch (v.getId()) {
            case R.id.mDryRun_signUp:       //报名
                if (dataBean.getInfo() != null) {
                    // When a position is required, sign-up goes through SimulationExamActivity
                    // first; otherwise the fragment enrolls at once.
                    if (mustPosition == 1) {
                        Intent intent = new Intent(getContext(), SimulationExamActivity.class);
                        intent.putExtra("mockId", dataBean.getInfo().getId());
                        startActivity(intent);
                    } else {
                        // Default enroll URL and body. The mode checks below may replace the URL,
                        // and the STATE_PAUSED branch also replaces the body, fixing posId and
                        // areaId at 0 and taking subjectType from layoutMode. If themeMode is
                        // CATEGORY_XINGCE but textSizeMode matches neither value, the default URL
                        // is kept.
                        String url  = ApiUrls.baseUrl + "mocks/enroll/with/position";
                        RequestBody body = RequestBodies.mockPositionBody(dataBean.getInfo().getId() + "");
                        if (themeMode == AppConfig.CATEGORY_XINGCE) {
                            if(textSizeMode == AppConfig.CATEGORY_NONE){
                                url = ApiUrls.xingceMockEnrollUrl;
                            }else if(textSizeMode == AppConfig.CATEGORY_SHENLUN){
                                url = ApiUrls.shenlunMockEnrollUrl;
                            }
                        }else if(themeMode == AppConfig.STATE_PAUSED){
                            url = ApiUrls.localMockEnrollUrl;
                            body = new FormBody.Builder().
                                    add("mockId", dataBean.getInfo().getId() + "")
                                    .add("posId", "0")
                                    .add("areaId", "0")
                                    .add("subjectType",String.valueOf(layoutMode)).build();
                        }
                        // ExaminationLoadCallback is given this fragment and handles the enroll
                        // reply instead of onSuccess.
                        showLoading();
                        HttpClient.getInstance().post(url, new ExaminationLoadCallback(this),body);
                    }
                }
                break;
            case R.id.mDryRun_backRoom: //第一次进入模拟考场
                // 返回 re-enters the running mock's room the way 进入考场 does on this tab.
            case R.id.mDryRun_getInto_room:  //进入考场
                // position sets the base URL first, and themeMode can then override it for either
                // position. For example, position 1 with themeMode CATEGORY_XINGCE and
                // textSizeMode CATEGORY_NONE posts to xingceMockStartUrl, not the shenlun start
                // URL. Only STATE_PAUSED adds subjectType to the body.
                showLoading();
                String url;
                RequestBody body;
                if (position == 0) {    //进入模拟考场
                    url = ApiUrls.baseUrl + "mocks/start";
                    body = new FormBody.Builder().add("mockId", dataBean.getInfo().getId()).build();
                } else { //审论试题
                    url = com.welvirex.travelTest.shenlun.api.ApiUrls.ARGUMENTATION_BASE_URL + "mocks/start";
                    body = new FormBody.Builder().add("mockId", dataBean.getInfo().getId()).build();
                }
                if (themeMode == AppConfig.CATEGORY_XINGCE) {
                    if(textSizeMode == AppConfig.CATEGORY_NONE){
                        url = ApiUrls.xingceMockStartUrl;
                    }else if(textSizeMode == AppConfig.CATEGORY_SHENLUN){
                        url = ApiUrls.shenlunMockStartUrl;
                    }
                }else if(themeMode == AppConfig.STATE_PAUSED) {  //行测本地化使用的ip地址
                    url = ApiUrls.localMockStartUrl;
                    body = new FormBody.Builder()
                            .add("mockId", dataBean.getInfo().getId())
                            .add("subjectType",String.valueOf(layoutMode))
                            .build();
                }
                // The start reply is handled by ExaminationAnswerCallback rather than onSuccess.
                HttpClient.getInstance().post(url, new ExaminationAnswerCallback(this), body);
                break;
            case R.id.mDryRun_classBuy_Layout: //点击进入课程详情
                // courseType 2 opens the face-to-face screen; every other type opens the live
                // detail screen with the same three extras.
                if (courseType == 2) {   //跳转面授课程
                    Intent intent = new Intent(getContext(), FacetoFaceActivity.class);
                    intent.putExtra("id", courseId);
                    intent.putExtra("type", courseType);
                    intent.putExtra("flag", false);
                    startActivity(intent);
                } else {  //直播课程详情
                    Intent intent = new Intent(getContext(), LiveDetailsActivity.class);
                    intent.putExtra("id", courseId);
                    intent.putExtra("type", courseType);
                    intent.putExtra("flag", false);
                    startActivity(intent);
                }
                break;
            case R.id.mDryRun_class_exchange_layout:   //跳转能量钻商城
                openActivity(EnergyDrillingMallActivity.class);
                break;
            case R.id.iv_share:
                // A new dialog is created on each tap, and this fragment is registered as its
                // share listener. The key and dismiss listeners also receive the fragment, and
                // setShareMode(true) switches the page into its share layout while the dialog is
                // open.
                shareDialog = new ShareBottomDialog(getContext());
                shareDialog.show();
                shareDialog.setOnShareListener(this);
                shareDialog.getDialog().setOnKeyListener(new ExaminationKeyListener(this));
                shareDialog.getDialog().setOnDismissListener(new ExaminationDismissListener(this));
                setShareMode(true);
                break;
            case R.id.mDryRun_look://查看报告
                Intent intent = new Intent(getContext(), SimulationReprotActivity.class);
                // The report id is sent as a string. The position extra is empty unless a position
                // is required, and it is not set at all when info is null.
                intent.putExtra("id", exerciseId + "");
                if (dataBean.getInfo() != null) {
                    if (mustPosition == 1) {
                        intent.putExtra("zhiwei", dataBean.getInfo().getPostionStr());
                    } else {
                        intent.putExtra("zhiwei", "");
                    }
                }

                // isslMK is true for every position other than 0.
                intent.putExtra("isslMK", !(position == 0));
                startActivity(intent);
                break;
            case R.id.mDryRun_job_text://任命岗位
                Intent intent1 = new Intent(getContext(), SimulationExamActivity.class);
                // Opens the position picker for this mock; updateButtons decides when the row is
                // enabled and can therefore reach this case.
                intent1.putExtra("mockId", dataBean.getInfo().getId());
                startActivity(intent1);
                break;
        }
    }

    /**
     * 刷新模拟考场信息
     */
    final void refreshData() {
        // Only a visible page refreshes, so events that reach a hidden page cost no request. The
        // body uses infoId from the last showInfo, and this fragment is the callback, so the reply
        // lands in onSuccess. Position 0 can switch the URL by themeMode and textSizeMode, with
        // STATE_PAUSED also adding subjectType; other positions always use the shenlun info URL
        // with the plain body.
        if (!getUserVisibleHint()) {
            return;
        }
        FormBody formBody = new FormBody.Builder().add("mockId", infoId).build();
        if (position == 0) {    //模拟考场
            requestUrl = ApiUrls.mockInfoUrl;
            if (themeMode == AppConfig.CATEGORY_XINGCE) {
                if(textSizeMode == AppConfig.CATEGORY_NONE){
                    requestUrl = ApiUrls.xingceMockInfoUrl;
                }else if(textSizeMode == AppConfig.CATEGORY_SHENLUN){
                    requestUrl = ApiUrls.shenlunMockInfoUrl;
                }
            }else if (themeMode == AppConfig.STATE_PAUSED) {
                requestUrl = ApiUrls.localMockInfoUrl;
                formBody = new FormBody.Builder().add("mockId", infoId).add("subjectType",String.valueOf(layoutMode)).build();
            }
        } else {    //审论试题
            requestUrl = com.welvirex.travelTest.shenlun.api.ApiUrls.MOCK_INFO_URL;
        }

        HttpClient.getInstance().post(requestUrl, this, formBody);
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        // Nothing changes unless the JSON parses, resultCode is the string "200" and data has at
        // least one element. An empty list or any other code leaves the page as it was drawn.
        ExaminationMoreBean bean = JsonStorageUtils.fromJson(str, ExaminationMoreBean.class);
        if (bean != null && "200".equals(bean.getResultCode())) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                // Only the first element is used. Info and course are copied into the existing
                // dataBean, and the new info is handed to the ticker. Only the exam
                // info is redrawn here, not the course section.
                ExaminationMoreBean.DataBean data = bean.getData().get(0);
                dataBean.setInfo(data.getInfo());
                dataBean.setCourse(data.getCourse());
                if (countdownView != null) {
                    countdownView.setInfo(dataBean.getInfo());
                }
                showInfo(dataBean.getInfo());
            }
        }

    }

    @Override
    public void onError(String string, int e) {
        super.onError(string, e);
    }

    /**
     * EventBus delivers every posted String to both subscribers on the main thread, and each one
     * filters by its own action key. A hidden fragment ignores the event, and refreshData checks
     * the visible hint as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBtn(String str) {
        if (!isVisible())
            return;
        if (str.equals(ActionKeys.EXAMINATION_FRAGMENT_NAME)) {
            refreshData();
        }
    }

    /**
     * On the close action the page refreshes. For any non-zero position it then finishes the
     * detail, answer and hand-in screens through ActivityStack; position 0 only refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void colseActivity(String str) {
        if (!isVisible())
            return;
        if (str.equals(ActionKeys.EXAMINATION_CLOSE_ACTION)) {
            refreshData();
            if (position == 0) {
                doNothing();
            } else {    //当提交试卷的时候
                finishExamActivities();
            }
        }
    }

    /**
     * Closes the three shenlun exam screens by class through ActivityStack, in detail, answer,
     * hand-in order.
     */
    private void finishExamActivities(){
        ActivityStack.finishActivityByClass(ExamDetailsActivity.class);
        ActivityStack.finishActivityByClass(ExamAnswerActivity.class);
        ActivityStack.finishActivityByClass(ExamHandinActivity.class);
    }

//    对某一部分进行截图的方式
    private File captureShareImage() {
        // Builds the share picture on a white RGB_565 canvas: the scroll content offset 10 px from
        // the top, then a gap as tall as the tab bar, then the bottom banner. The tab bar bitmap
        // is obtained by reflection on screenshotTablayout when the top activity is an
        // ExaminationActivity. Any reflective failure is only logged and leaves the bitmap null.
        FileOutputStream fos = null;
        Bitmap tablayoutBitmap = null;
        Activity activity = ActivityStack.topActivity();
        if (activity instanceof ExaminationActivity) {
            Class clazz = activity.getClass();
            try {
                Method method = clazz.getMethod("screenshotTablayout");
                tablayoutBitmap = (Bitmap) method.invoke(activity);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // A 120 px tab bar gives 130; without a tab bar bitmap the value is 10.
        int tl_height = 10 + (tablayoutBitmap != null ? tablayoutBitmap.getHeight() : 0);

        this.setShareMode(true);
        // Content height is the sum of the scroll view's children, so the bitmap covers the whole
        // scrollable content, not only the part on screen.
        int h = 0;
        for (int i = 0; i < nestedScrollView.getChildCount(); i++) {
            h += nestedScrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(nestedScrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        nestedScrollView.draw(canvas);
        Bitmap bootem = BitmapFactory.decodeResource(getResources(), R.mipmap.share_bootem);
        // Total height is the content, the bottom image, the 10 px offset and the tab bar height
        // added together. The tab bar bitmap only reserves space: it is never drawn onto shareCanvas.
        int allH = h + bootem.getHeight() + tl_height;
        // Example: content 1200 px, banner 300 px and tab bar 120 px give tl_height 130 and allH
        // 1630. The content is drawn from y 10 to 1210, the banner from y 1330, and rows 1210 to
        // 1330 stay white.
        shareBitmap = Bitmap.createBitmap(nestedScrollView.getWidth(), allH, Bitmap.Config.RGB_565);
        Canvas shareCanvas = new Canvas(shareBitmap);
        shareCanvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);
        canvas.setDrawFilter(pfd);
        shareCanvas.drawBitmap(bitmap, 0, 10, paint);
        shareCanvas.drawBitmap(bootem, 0, h + tl_height, paint);
        // The source bitmaps are recycled once they have been drawn into shareBitmap; none of them
        // is used after this point.
        if (tablayoutBitmap != null) tablayoutBitmap.recycle();
        if (bitmap != null) bitmap.recycle();
        if (bootem != null) bootem.recycle();
        // A fresh UUID file name per capture, so earlier share images in the cache directory are
        // not overwritten.
        shareImagePath = new File(CacheManager.getInstance().getImageDir(), UUID.randomUUID() + ".png").toString();
        try {
            fos = new FileOutputStream(shareImagePath);
            // PNG is lossless, so the quality argument of 100 does not change the output.
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fos != null)
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            // shareBitmap is recycled whether or not the write succeeded; the caller receives only
            // the file.
            shareBitmap.recycle();
        }
        return new File(shareImagePath);
    }

    /**
     * 设置分享的模式(是否可见)
     *
     * @param isShare
     */
    void setShareMode(boolean isShare) {
        // Switches the screenshot layout. True shows the avatar and nickname strip, hides the
        // share and back icons, and gives mDryRunClassLayout a top margin of 400 dp on large
        // screens or 225 dp otherwise, converted by ScreenUtils.dpToPx. False reverses all three
        // and sets the margin to 0.
        simulation_hand_share_line.setVisibility(isShare ? View.VISIBLE : View.GONE);
        ivShare.setVisibility(!isShare ? View.VISIBLE : View.GONE);
        ivLeft.setVisibility(!isShare ? View.VISIBLE : View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, isShare ? ScreenUtils.dpToPx(getContext(), largeScreen ? 400.f : 225.f) : 0, 0, 0);
        mDryRunClassLayout.setLayoutParams(params);
        // Filling in the name and avatar needs a context, so that step is skipped when the
        // fragment has none.
        if (getContext() == null)
            return;
        // Preferences are created on the first share and reused after that.
        if (userInfoHelper == null) {
            userInfoHelper = new AppPreferences(getContext());
        }
        tvName.setText(userInfoHelper.getUserName());

        // The avatar URL goes through Glide with main_image_icon as both the placeholder and the
        // error image, so a missing avatar still shows an icon.
        com.bumptech.glide.Glide.with(getContext())
                .load(userInfoHelper.getAvatarUrl())
                .placeholder(R.drawable.main_image_icon)
                .error(R.drawable.main_image_icon)
                .into(roundedImageView);
    }

    @Override
    public void onWeixinSelected() {
        // Every platform callback follows the same steps: check that the client is installed,
        // capture a new share image file, wrap it in a UMImage that is also its own thumbnail, and
        // share it; otherwise a toast asks the user to install the app first.
        if (UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            UMImage image = new UMImage(getContext(), captureShareImage());
            image.setThumb(image);
            shareImage(image, SHARE_MEDIA.WEIXIN);
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onWeiboSelected() {
        if (UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.SINA)) {
            UMImage image = new UMImage(getContext(), captureShareImage());
            image.setThumb(image);
            shareImage(image, SHARE_MEDIA.SINA);
        } else {
            ToastUtil.showShortToast("请先安装微博再进行分享");
        }
    }

    @Override
    public void onMomentsSelected() {
        if (UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE)) {
            UMImage image = new UMImage(getContext(), captureShareImage());
            image.setThumb(image);
            shareImage(image, SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneSelected() {
        // The install check uses SHARE_MEDIA.QQ while the share targets SHARE_MEDIA.QZONE.
        if (UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
            UMImage image = new UMImage(getContext(), captureShareImage());
            image.setThumb(image);
            shareImage(image, SHARE_MEDIA.QZONE);
        } else {
            ToastUtil.showShortToast("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onQqSelected() {
        if (UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
            UMImage image = new UMImage(getContext(), captureShareImage());
            image.setThumb(image);
            shareImage(image, SHARE_MEDIA.QQ);
        } else {
            ToastUtil.showShortToast("请先安装QQ再进行分享");
        }
    }

    private void shareImage(UMImage image, SHARE_MEDIA platform) {
        // Each share builds a new ShareAction on the host activity, with the fragment's single
        // shareListener as the callback.
        new ShareAction(getActivity())
                .withMedia(image)
                .setPlatform(platform)
                .setCallback(shareListener)
                .share();
    }

    /**
     * The body is empty, so for position 0 the close event does nothing beyond refreshData.
     */
    private void doNothing() {  //ps:Do not delete

    }
}
