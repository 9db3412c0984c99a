/*
 * Shows a category result in one of two modes, chosen by the isFromVideoList extra. The video-list
 * mode posts the question id to the intro endpoint through HttpClient. The other mode posts it,
 * with the login token, to the question-answers endpoint through OkGo. Both modes show a loading
 * indicator, or a no-network layout when offline. Buttons then open CatoryDetailsActivity or, for
 * a logged-in user, CatoryAnswerActivity, passing videoListInfo and related extras. A String event
 * reporting payment reruns the load, and LwgkApplication.payStatus is adjusted in onEvent,
 * onResume and onDestroy. The share-dialog callbacks share a web page built from shareTitle,
 * shareUrl and shareDesc through UMShareAPI.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.AnasycVideoListShenlunInfo;
import com.welvirex.travelTest.shenlun.adapter.CorrectInfoFragmentAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.welvirex.travelTest.shenlun.bean.CatoryResult;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.travelTest.utils.QqUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.ShareBottomDialog;
import com.welvirex.utils.ToastUtils;
import com.welvirex.widget.MyButton;
import com.lzy.okgo.OkGo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 *          类目结果页面
 */

public class CatoryResultActivity extends BaseActivity implements ShareBottomDialog.ShareActionListener {
  /**
   * From the "id" extra, or -1 if absent; it is sent as the id parameter of both loading requests.
   */
  int questionId;

  @BindView(R.id.base_view) TextView tvTitle;
  @BindView(R.id.vp_correct) ViewPager vpCorrect;
  @BindView(R.id.tablayout) TabLayout tablayout;
  String[] sectionTitles;


  @BindView(R.id.see_mater)
  MyButton mSeeMater;
  /**
   * All three share fields must be non-null before any share method acts; until then each share
   * method shows the still-loading toast.
   */
  String shareUrl;
  String shareTitle;
  String shareDesc;
  /**
   * From the "tag" extra, or -1 if absent. The values -1 and 1 select different visibility and
   * extras below; any other value falls through both branches.
   */
  int listType;

  private String token;
  private AppPreferences session;

  CorrectInfoFragmentAdapter pagerAdapter;
  List<Fragment> fragments = new ArrayList<>();
  AnasycVideoListShenlunInfo videoListInfo;
  CatoryCorrectInfo.CatoryCorrectItem correctItem;
  private String title;
  LinearLayout noDataLayout;
  private View noNetLayout;
  CatoryResult result;

  /**
   * Chooses the data source in initListeners: the intro request when true, the question-answers request
   * otherwise.
   */
  private boolean isFromVideoList = false;

  @BindView(R.id.need_correct)
  TextView mNeedCorrect;
  TextView noDiamondText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields, such as tvTitle, mNeedCorrect and mSeeMater, that initListeners
    // and onViewClicked read.
    ButterKnife.bind(this);
  }

  @Override
  public void initViews() {
    // Registered here and unregistered in onDestroy, so onEvent receives bus posts from this point
    // until the activity is destroyed.
    EventBus.getDefault().register(this);
    isFromVideoList = getIntent().getBooleanExtra("isFromVideoList", false);
    questionId = getIntent().getIntExtra("id", -1);
    listType = getIntent().getIntExtra("tag", -1);
    title = getIntent().getStringExtra("title");
    noDataLayout = (LinearLayout) findViewById(R.id.no_data);
    findViewById(R.id.back_btn).setOnClickListener(new FeedbackClickListener(this));
    noNetLayout = findViewById(R.id.mNo_net_layout);
    findViewById(R.id.mReload_btn).setOnClickListener(new ResultActionClickListener(this));
    findViewById(R.id.imgShare).setOnClickListener(new ShareClickListener(this));
    noDiamondText = (TextView) findViewById(R.id.no_diamond_text);

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Every status other than 2 is reset on each resume. For example, a 1 set by onEvent becomes
    // 0, while a 2 persists.
    if(LwgkApplication.payStatus!=2){
      LwgkApplication.payStatus=0;
    }

  }

  @Subscribe
  public void onEvent(String msg) {
    // Exact string match only. It marks payStatus as 1 and reloads through initListeners.
    if (TextUtils.equals(msg, "支付了")) {
      //支付成功之后要重新刷新网络请求数据
      LwgkApplication.payStatus = 1;
      initListeners();
    }
  }

  @Override
  public void initListeners() {
    if (isFromVideoList) {
      // A listType of -1 shows need_correct, 1 hides it, and any other value leaves its visibility
      // unchanged.
      if (listType == -1) {
        mNeedCorrect.setVisibility(View.VISIBLE);
      } else if (listType == 1) {
        mNeedCorrect.setVisibility(View.GONE);
      }
      mSeeMater.setVisibility(View.VISIBLE);
      if (NetworkUtils.isNetworkAvailable(this)) {
        noNetLayout.setVisibility(View.GONE);
        //网络请求
        requestIntro();
      } else {
        // When offline in this mode, the title reads "搜索失败" (search failed) and need_correct is
        // hidden, whatever listType chose above.
        noNetLayout.setVisibility(View.VISIBLE);
        tvTitle.setText("搜索失败");
        mNeedCorrect.setVisibility(View.GONE);
      }
    } else {
      tvTitle.setText(title);
      // The session must exist before loadQuestionDetail runs, because it reads the token from the
      // session for the request header; the video-list path does not create the session here.
      session = new AppPreferences(this);
      token = session.getToken();
      if (NetworkUtils.isNetworkAvailable(this)) {
        loadQuestionDetail();
        noNetLayout.setVisibility(View.GONE);
      } else {
        noNetLayout.setVisibility(View.VISIBLE);
      }

    }

  }

  /**
   * 题目点击获取答案详情
   */
  private void loadQuestionDetail() {
    showLoading();
    // Tagged with this activity so that onDestroy's cancelTag drops it; ResultLoadCallback
    // receives the response.
    OkGo.<BaseResponse<CatoryResult>>post(ApiUrls.QUESTION_ANSWERS_URL)
      .tag(this)
      .headers("token", session.getToken())
      .params("id", questionId)
      .execute(new ResultLoadCallback(this));

  }

  private void requestIntro() {
    showLoading();
    // Uses the BASE_URL of com.welvirex.network.ApiUrls, not the shenlun ApiUrls imported above.
    // The id is sent as a form string, for example "-1" when the extra was missing.
    String url = com.welvirex.network.ApiUrls.BASE_URL + "question/intro";
    FormBody formBody = new FormBody.Builder()
      .add("id", questionId + "")
      .build();
    HttpClient.getInstance().post(url, new ResultSearchCallback(this), formBody);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Resets payStatus unconditionally, including the value 2 that onResume leaves alone.
    LwgkApplication.payStatus=0;
    OkGo.getInstance().cancelTag(this);
    EventBus.getDefault().unregister(this);
  }

  @OnClick({R.id.need_correct, R.id.see_mater, R.id.rl_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_back:
        finish();
        break;
      case R.id.see_mater:
        //数据请求成功之后才能跳转
        if (videoListInfo == null) {
          ToastUtil.showShortToast("请稍后再试.....");
          return;
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
          Intent intent = new Intent(this, CatoryDetailsActivity.class);
          intent.putExtra("isFromVideoList", true);
          Bundle bundle = new Bundle();
          // A listType of -1 passes the whole loaded object as allData. A listType of 1 sets
          // isfromcorrectinfo, passes the current title text, and passes only the materials list
          // as ziliaoData. Any other value adds neither.
          if (listType == -1) {
            bundle.putSerializable("allData", videoListInfo);
          } else if (listType == 1) {
            intent.putExtra("isfromcorrectinfo", true);
            intent.putExtra("name", tvTitle.getText().toString());
            // The cast succeeds only if the returned list object implements Serializable.
            bundle.putSerializable("ziliaoData", (Serializable) videoListInfo.getData().getMaterials());
          }
          // correctItem is sent as data only when it has been set.
          if (correctItem != null){
            bundle.putSerializable("data", correctItem);
          }


          intent.putExtras(bundle);
          startActivity(intent);
        } else {
          ToastUtil.showShortToast("请检查网络");
        }

        break;
      case R.id.need_correct:
        if (NetworkUtils.isNetworkAvailable(this)) {
          session = new AppPreferences(this);
          token = session.getToken();
          // An empty or null token counts as logged out.
          if (TextUtils.isEmpty(token)) {
            //没有登录  跳转到登录界面
            startActivity(new Intent(this, LoginActivity.class));
          } else {
            if (videoListInfo == null) {
              ToastUtil.showShortToast("请稍后再试.....");
              return;
            }
            //已经登录了，跳转到做题页面
            Intent intent = new Intent(this, CatoryAnswerActivity.class);
            intent.putExtra("id", videoListInfo.getData().getQId());
            intent.putExtra("isFromVideoList", true);
            intent.putExtra("title", videoListInfo.getData().getTitle());
            // Uses the first material's id, so the materials list must be non-empty at this point.
            intent.putExtra("correctId", videoListInfo.getData().getMaterials().get(0).getId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("allData", videoListInfo);
            intent.putExtras(bundle);
            startActivity(intent);

          }
        } else {
          ToastUtil.showShortToast("请检查网络");
        }
        break;
    }
    }

    //////分享
    @Override
    public void onWeixinSelected() {
      // Each share method first checks that the target app is installed, then that all three share
      // fields are loaded.
      if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
        if (shareTitle != null && shareUrl != null && shareDesc != null) {
          ShareBottomDialog.shareWebPage(this, shareTitle, shareUrl, shareDesc,
              SHARE_MEDIA.WEIXIN, shareListener);
        } else {
          ToastUtils.showToastText("您的网速不给力，示例应用正在拼命加载分享信息……");
        }
      } else {
        ToastUtils.showToastText("请先安装微信再进行分享");
      }
    }

    @Override
    public void onWeiboSelected() {
      if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
        if (shareTitle != null && shareUrl != null && shareDesc != null) {
          Map<String, Object> map = new HashMap();
          map.put("title", shareTitle);
          map.put("url", shareUrl);
          // The Weibo, Qzone and QQ paths pass the description in a map under the key "descc"; the
          // WeChat paths pass it as a direct argument.
          map.put("descc", shareDesc);

          ShareBottomDialog.shareWebWithDefaultThumb(this, map, SHARE_MEDIA.SINA,
              shareListener);
        } else {
          ToastUtils.showToastText("您的网速不给力，示例应用正在拼命加载分享信息……");
        }
      } else {
        ToastUtils.showToastText("请先安装微博再进行分享");
      }
    }

    @Override
    public void onMomentsSelected() {
      if (UMShareAPI.get(this).isInstall(this,SHARE_MEDIA.WEIXIN_CIRCLE)) {
        if (shareTitle != null && shareUrl != null && shareDesc != null) {
          ShareBottomDialog.shareWebPage(CatoryResultActivity.this, shareTitle, shareUrl, shareDesc,
              SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
        } else {
          ToastUtils.showToastText("您的网速不给力，示例应用正在拼命加载分享信息……");
        }
      } else {
        ToastUtils.showToastText("请先安装微信再进行分享");
      }
    }


    @Override
    public void onQzoneSelected() {
      boolean install = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE);
      boolean qqInstalled = QqUtil.isQqInstalled(this);
      // Qzone sharing goes ahead if either the share SDK reports Qzone as installed or QqUtil
      // finds QQ.
      if (install || qqInstalled) {
        if (shareTitle != null && shareUrl != null && shareDesc != null) {
          Map<String, Object> map = new HashMap<>();
          map.put("title", shareTitle);
          map.put("url", shareUrl);
          map.put("descc", shareDesc);
          ShareBottomDialog.shareWebLink(this, map, SHARE_MEDIA.QZONE,
              shareListener);
        } else {

          ToastUtils.showToastText("您的网速不给力，示例应用正在拼命加载分享信息……");
        }
      } else {

        ToastUtils.showToastText("请先安装QQ再进行分享");
      }
    }

    @Override
    public void onQqSelected() {
      if (QqUtil.isQqInstalled(this)) {
        if (shareTitle != null && shareUrl != null && shareDesc != null) {
          Map<String, Object> map = new HashMap<>();
          map.put("title", shareTitle);
          map.put("url", shareUrl);
          map.put("descc", shareDesc);
          ShareBottomDialog.shareWebLink(this, map, SHARE_MEDIA.QQ,
              shareListener);
        } else {

          ToastUtils.showToastText("您的网速不给力，示例应用正在拼命加载分享信息……");
        }
      } else {

        ToastUtils.showToastText("请先安装QQ再进行分享");
      }
     }

  /**
   * Built during field initialisation with this activity, so every share call reports to the same
   * ShareResultListener.
   */
  private UMShareListener shareListener=new ShareResultListener(this);
  ShareBottomDialog shareHelper;
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards the result to UMShareAPI, which share flows that return through an activity result
    // depend on.
    UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
  }

    @Override
    public int getLayoutId() {
      return R.layout.activity_catory_result;
    }
  }
