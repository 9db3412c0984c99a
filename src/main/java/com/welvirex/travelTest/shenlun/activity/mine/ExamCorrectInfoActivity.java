/*
 * Shows the correction details for one essay exam, identified by the correctId extra, in a tabbed
 * pager, and lets the user share them or open the related material. initViews reads the intent
 * extras and the login token and registers with EventBus. initListeners posts the detail request
 * with the token, tags it with this activity and adds a page-change listener. A "videoPaySuccess"
 * event runs initListeners again, and onDestroy cancels the tagged requests and unregisters from
 * EventBus.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.welvirex.travelTest.shenlun.utils.ShareHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;

/**
 * 描    述：申论批改详情
 */

public class ExamCorrectInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_correct)
    ViewPager vpCorrect;
    @BindView(R.id.btn_share)
    Button btnShare;

    /**
     * Taken from the intent extra "correctId", or -1 when absent, and sent as the id parameter of
     * the detail request.
     */
    private int correctId;
    private AppPreferences sessionManager;
    private String token;

    List<Fragment> fragments;
    int itemId;

    int pageIndex = 0;
    private String title;
    /**
     * Appended to the shared URL as the tab parameter in showShare.
     */
    int tabIndex;
    /**
     * showShare returns early while this is still null.
     */
    CatoryCorrectInfo.Share shareInfo;
    ShareHelper shareHelper;
    HashMap shareParams;
    UMShareListener umShareListener = new ShareResultListener(this);


    @Override
    public int getLayoutId() {
        return R.layout.activity_correct_info;
    }

    @Override
    public void initViews() {
        sessionManager = new AppPreferences(this);
        token = sessionManager.getToken();
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        correctId = getIntent().getIntExtra("correctId",-1);

        // list 的id
        itemId = getIntent().getIntExtra("id",-1);

        // Must stay paired with EventBus.getDefault().unregister(this) in onDestroy; onEvent only gets events
        // between the two calls.
        EventBus.getDefault().register(this);
    }

    /**
     * 视频支付成功后重新加载批改详情
     */
    @Subscribe
    public void onEvent(String event){
        // Reruns initListeners, which sends the detail request again and adds one more page-change
        // listener to the pager on each event.
        if (TextUtils.equals(event, "videoPaySuccess")){
            initListeners();
        }
    }

    /**
     * The request reads the token from preferences at send time rather than using the token field
     * cached in initViews.
     */
    @Override
    public void initListeners() {
        // Tagged with this activity; onDestroy passes the same object to OkGo.getInstance().cancelTag.
        PostRequest request = OkGo.post(ApiUrls.EXAM_CORRECT_INFO_URL).tag(this)
                .headers("token", sessionManager.getToken())
                .params("id", correctId);

        request.execute(new ExamCorrectInfoCallback(this));

        vpCorrect.addOnPageChangeListener(new ExamCorrectInfoPageListener(this));
    }

    @OnClick({R.id.rl_back, R.id.btn_share, R.id.btn_material})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_share:
                showShare();
                break;
            case R.id.btn_material:
                // Opens the material screen with the title and the list item id, then finishes
                // this screen so that Back does not return here.
                Intent intent = new Intent(this,ExamCorrectMaterialActivity.class);
                intent.putExtra("name",title);
                intent.putExtra("id",itemId);
                startActivity(intent);

                finish();
                break;
        }
    }

    /**
     * Does nothing until share info is present. Otherwise it shows the share panel and fills
     * shareParams under the keys url, title, descc and img. A share url "…?a=1" with tabIndex 2
     * becomes "…?a=1&tab=2".
     */
    private void showShare() {
        if (shareInfo == null) {
            return;
        }
        shareHelper = new ShareHelper(this);
        shareHelper.show();

        shareParams = new HashMap();
        String tip = shareInfo.getDesc();
        String img = shareInfo.getIcon();
        String title = shareInfo.getTitle();
        String url = shareInfo.getUrl();

        shareParams.put("url", url + "&tab=" + tabIndex);
        shareParams.put("title", title);
        shareParams.put("descc", tip);
        shareParams.put("img", img);

        shareHelper.setOnShareListener(new ShareActions(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this activity, so their callback is not delivered
        // after the screen is gone.
        OkGo.getInstance().cancelTag(this);

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so the share SDK can complete callbacks from
        // the share targets it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
