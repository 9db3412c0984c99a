/*
 * Shows the detail screen for one correction. initViews reads the title, correctId and id extras
 * and registers with EventBus. loadData posts correctId with the saved token to the category
 * correction info URL and passes the reply to CorrectInfoCallback. A String event equal to "支付了"
 * sets LwgkApplication.payState to 1 and repeats that request. The share button builds share
 * parameters once share is set, and the material button opens CatoryCorrectMaterialActivity and
 * closes this one. onResume and onDestroy reset payState, and onDestroy also cancels requests and
 * unregisters from EventBus.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.app.ProgressDialog;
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

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.adapter.CorrectInfoFragmentAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
批改详情
 */
public class CatoryCorrectInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_correct)
    ViewPager vpCorrect;

    @BindView(R.id.btn_share)
    Button btnShare;

    CorrectInfoFragmentAdapter fragmentAdapter;
    List<Fragment> fragments = new ArrayList<Fragment>();

    private int correctId;
    private String userToken;
    private String title;
    @Override
    protected void onResume() {
        super.onResume();
        // Only the value 2 survives a resume; for example, a 1 set by a payment event becomes 0
        // the next time the screen resumes.
        if (LwgkApplication.payState!=2){
            LwgkApplication.payState=0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_correct_info;
    }
    int itemId;
    @Override
    public void initViews() {
        // userPrefs must be set here before any request, because tintStatusBar reads the token
        // from it on every call rather than using userToken.
        userPrefs = new AppPreferences(this);
        userToken = userPrefs.getToken();

        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // A missing extra falls back to -1, and -1 is then sent unchanged as the request id.
        correctId = getIntent().getIntExtra("correctId", -1);
        itemId=getIntent().getIntExtra("id",-1);

        progressDialog = new ProgressDialog(this);
        // Registration pairs with the unregister in onDestroy; without it the payment event would
        // never reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(String body) {
        // Any other string posted on the bus is ignored.
        if (TextUtils.equals(body,"支付了")){
            LwgkApplication.payState=1;
            tintStatusBar();
        }
    }

    @Override
    public void loadData() {
        tintStatusBar();
    }

    void tintStatusBar(){
        ((PostRequest) OkGo.post(ApiUrls.CATEGORY_CORRECT_INFO_URL)
                .tag(this))
                .headers("token",   userPrefs.getToken())
                .params("id", correctId)
                .execute(new CorrectInfoCallback(this));
    }

    HashMap shareParams;
    ShareHelper shareHelper;
    @OnClick({R.id.rl_back, R.id.btn_share,R.id.btn_material})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_share:
                shareCorrectInfo();
                break;
            case R.id.btn_material:
                // The material screen gets title as name and itemId, not correctId, as id, and
                // this activity finishes right after starting it.
                Intent intent=new Intent(CatoryCorrectInfoActivity.this,CatoryCorrectMaterialActivity.class);
                intent.putExtra("name",title);
                intent.putExtra("id",itemId);
                startActivity(intent);
                finish();
                break;
        }
    }

    ProgressDialog progressDialog;
    CatoryCorrectInfo.Share share;
    private void shareCorrectInfo() {
        // Until share is assigned, taps on the share button do nothing.
        if (share == null) {
            return;
        }
        shareHelper = new ShareHelper(this);
        shareHelper.show();

        shareParams = new HashMap();
        String desc = share.getDesc();
        String icon = share.getIcon();
        String title = share.getTitle();
        String url = share.getUrl();
        // The keys are url, title, descc and img, spelled exactly as here, and shareParams is
        // rebuilt on every tap.
        shareParams.put("url", url);
        shareParams.put("title", title);
        shareParams.put("descc", desc);
        shareParams.put("img", icon);
        shareHelper.setOnShareListener(new CorrectShareOptions(this));
    }

    UMShareListener shareListener = new CorrectShareListener(this);

    private AppPreferences userPrefs;
    @Override
    protected void onStop() {
        super.onStop();
        fragmentAdapter = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LwgkApplication.payState=0;
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UMShareAPI so the share SDK receives results from the screens
        // it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
