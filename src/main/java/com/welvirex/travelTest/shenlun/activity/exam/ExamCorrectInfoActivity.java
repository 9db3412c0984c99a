/*
 * Shows an exam's correction results in a tabbed pager and lets the user share them. initViews
 * reads the intent extras, registers with EventBus and calls tintStatusBar. That method posts the
 * exam id to the correction-info URL, tagged with this activity, and adds a page listener that
 * shows or hides the material button. A "videoPaySuccess" event sets
 * LwgkApplication.videoPayStatus to 1 and sends the request again. onResume and onDestroy also
 * reset this shared status. onDestroy cancels requests by tag and unregisters from EventBus,
 * balancing the work done in initViews.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.welvirex.travelTest.shenlun.utils.DialogUtils;
import com.welvirex.travelTest.shenlun.utils.ShareHelper;
import com.welvirex.widget.MyButton;
import com.lzy.okgo.OkGo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 查看批改结果页面
 */
public class ExamCorrectInfoActivity extends BaseActivity {

    // 考试id
    int examId;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_correct)
    ViewPager vpCorrect;

    String title;
    int correctId;

    List<Fragment> fragments;
    private AppPreferences userAccount;
    private String token;
    private MyButton materialButton;
    ShareHelper shareDialog;
    HashMap shareParams;

    boolean fromSlmk = false;
    int pageIndex = 0;
    CatoryCorrectInfo.Share share;
    int tabIndex;
    boolean fromSlmkBk = false;

    @Override
    public void initViews() {
        userAccount = new AppPreferences(this);
        token = userAccount.getToken();
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // The id defaults to -1; if it is absent, correctId is used instead. If both extras are
        // missing, examId stays -1 and -1 is what gets posted.
        examId = this.getIntent().getIntExtra("id", -1);
        fromSlmk = this.getIntent().getBooleanExtra("isslmk", false);
        fromSlmkBk = this.getIntent().getBooleanExtra("isslmk_bk", false);
        correctId = this.getIntent().getIntExtra("correctId",-1);
        if(examId==-1){
            examId = correctId;
        }
        // The material button is looked up directly rather than through a bound field, and it is
        // cast to MyButton.
        materialButton = (MyButton) findViewById(R.id.btn_material);
        materialButton.setText("资料");

        // Registration must come before tintStatusBar so payment events are received; onDestroy
        // undoes it, and EventBus accepts the registration only because onEvent carries
        // @Subscribe.
        EventBus.getDefault().register(this);

        // Despite its name, this call starts the correction-info request and wires the pager and
        // material-button listeners.
        tintStatusBar();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored status of 2 survives every resume, while any other value is reset to 0. For
        // example, a 1 set by a payment event becomes 0 when the activity resumes again.
        if (LwgkApplication.videoPayStatus != 2) {
            LwgkApplication.videoPayStatus = 0;
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // TextUtils.equals also accepts a null event without throwing.
        if (TextUtils.equals(event, "videoPaySuccess")) {
            LwgkApplication.videoPayStatus = 1;
            tintStatusBar();
        }
    }

    public void tintStatusBar() {
        //批改信息加载
        OkGo.<BaseResponse<CatoryCorrectInfo>>post(ApiUrls.EXAM_CORRECT_INFO_URL)
                .tag(this)
                .headers("token", userAccount.getToken())
                .params("id", examId)
                .execute(new CorrectInfoLoadCallback(this));

        vpCorrect.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 hides materialButton; other pages show it again.
                pageIndex = position;
                // tabIndex follows the selected page and is appended to the shared URL in
                // showShareDialog.
                tabIndex = position;
                switch (position) {
                    case 0:
                        materialButton.setVisibility(View.GONE);
                        break;
                    default:
                        materialButton.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        materialButton.setOnClickListener(new CorrectMaterialClickListener(this));
    }


    /**
     * Only these two ids are routed here; the binding class installs the listeners.
     */
    @OnClick({R.id.btn_share, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share://分享
                showShareDialog();
                break;
            case R.id.rl_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When opened with "isslmk" set to true, back closes the page at once, with no
        // confirmation dialog.
        if (fromSlmk) {
            finish();
        } else {
            //提示用户
            DialogUtils.showDialog(this, "提示", "返回后批改结果请在“批改记录”中查看",
                    "留在此页", "返回", false, new DialogUtils.DefaultDialogListener() {
                        @Override
                        public void onNegativeMethod() {
                            super.onNegativeMethod();
                            // RESULT_OK is set only when the page was opened with "isslmk_bk";
                            // otherwise the activity finishes with its default result.
                            if(fromSlmkBk){
                                setResult(RESULT_OK);
                            }
                            finish();
                        }
                    });
        }
    }

    private void showShareDialog() {
        // The dialog is shown before share is checked, so if share is still null it opens with an
        // empty parameter map and no share listener.
        shareDialog = new ShareHelper(this);
        shareDialog.show();
        shareParams = new HashMap();
        if (share == null) {
            return;
        }
        String desc = share.getDesc();
        final String icon = share.getIcon();
        String title = share.getTitle();
        String url = share.getUrl();
        // The tab is appended with "&", so the URL is expected to already carry a query. For
        // example, "u?id=5" with tabIndex 1 becomes "u?id=5&tab=1".
        shareParams.put("url", url + "&tab=" + tabIndex);
        shareParams.put("title", title);
        // The key is spelled "descc" as it stands; whatever reads shareParams must use this same
        // key.
        shareParams.put("descc", desc);//分享内容
        shareParams.put("img", icon);
        shareDialog.setOnShareListener(new ShareOptionsCallback(this));
    }

    private class ShareResultListener implements UMShareListener {
        private WeakReference<ExamCorrectInfoActivity> mActivity;

        private ShareResultListener(ExamCorrectInfoActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Each outcome shows a toast and then dismisses the share dialog if one was created.
            Toast.makeText(mActivity.get(), "成功了", Toast.LENGTH_LONG).show();
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(mActivity.get(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(mActivity.get(), "取消了", Toast.LENGTH_LONG).show();
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    }

    UMShareListener shareListener = new ShareResultListener(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared pay status so the next screen does not see a value left over from this
        // one.
        LwgkApplication.videoPayStatus = 0;
        // Cancels any correction-info request still running, so its callback cannot reach this
        // finished activity.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the UMeng share SDK so it can finish share flows that returned
        // from another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_correct_info;
    }
}
