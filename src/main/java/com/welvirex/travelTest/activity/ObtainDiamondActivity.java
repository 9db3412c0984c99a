/*
 * Requests go through HttpClient with empty or id bodies to the task-list, account-info, invite
 * and task-done endpoints, and each reply is handled by its own callback class. onResume checks
 * the network and then starts the refresh layout, whose listener handles the refresh. Each
 * platform handler checks that the matching app is installed, then uses shareChannel to choose
 * between the fixed download link in doShare and the shareUrl, shareTitle and shareDesc fields in
 * doShareCustom. Both share paths report back through the single shareListener.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.ObtainDiamondAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.ObtainDiamondBeen;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ShareBottomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Shows the diamond task list under a header holding diamondText, and shares to the platform
 * picked in ShareBottomDialog.
 */
public class ObtainDiamondActivity extends BaseActivity implements ShareBottomDialog.ShareActionListener {

    SmartRefreshLayout refreshLayout;
    /**
     * Shared with the adapter, so the task rows come from this list.
     */
    List<ObtainDiamondBeen.DataBean> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
    ObtainDiamondAdapter adapter;
    private View headerView;
    private LinearLayout noDataView, skipOption;
    TextView diamondText;
    ShareBottomDialog shareHelper;
    /**
     * Chooses the share content: 4 sends the fixed download link, 5 sends shareUrl, shareTitle and
     * shareDesc, and any other value only shows a loading toast. It starts at 0, and nothing in
     * this class sets it.
     */
    int shareChannel = 0;
    LinearLayout noNetLayout;//无网络提示界面
    /**
     * One listener instance receives the outcome of every share started here.
     */
    private UMShareListener shareListener = new ObtainDiamondShareListener(this);
    /**
     * Values that doShareCustom sends; until they are replaced, all three hold the same text.
     */
    String shareDesc = "示例教育";
    String shareTitle = "示例教育";
    String shareUrl = "示例教育";

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FCDF00"));
        return R.layout.activity_obtain_diamond;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.obten_recycleview);
        noDataView = (LinearLayout) findViewById(R.id.refresh_nodata);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefresh();
        adapter = new ObtainDiamondAdapter(R.layout.obtain_diamond_item, dataList, this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.fresh_back).setOnClickListener(new ObtainDiamondBackClickListener(this));
        // Inflated without a parent and added as the adapter's header, so it scrolls with the
        // list. diamondText and skipOption are looked up inside it.
        headerView = LayoutInflater.from(ObtainDiamondActivity.this).inflate(R.layout.obtain_diamond_header, null);
        diamondText = (TextView) headerView.findViewById(R.id.diamond_text);
        skipOption = (LinearLayout) headerView.findViewById(R.id.diamond_skip_obtion);
        skipOption.setOnClickListener(new ObtainDiamondDetailClickListener(this));
        adapter.addHeaderView(headerView);
        // Clicks on child views inside rows go to ObtainDiamondItemChildClickListener.
        adapter.setOnItemChildClickListener(new ObtainDiamondItemChildClickListener(this));
        noNetLayout = (LinearLayout) findViewById(R.id.mNo_net_layout);
        findViewById(R.id.mReload_btn).setOnClickListener(new ObtainDiamondScrollTopClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a network the no-network panel is shown and no refresh starts, so the screen
        // keeps whatever it showed before.
        if (!isNetworkAvailable()) {
            ToastUtil.showLongToast(R.string.net_error);
            noNetLayout.setVisibility(View.VISIBLE);
            return;
        }
        noNetLayout.setVisibility(View.GONE); //清除提示界面
        // autoRefresh(0) starts a refresh at once, which reaches ObtainDiamondRefreshListener.
        refreshLayout.autoRefresh(0);
    }

    @Override
    public void clearResources() {

    }

    @Override
    public void initTheme() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    private void initRefresh() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new ObtainDiamondRefreshListener(this));
    }

    final void loadTasks() {
        String url = ApiUrls.baseUrl + "tasks/list";
        // Posts an empty body; the reply goes to ObtainDiamondListCallback.
        HttpClient.getInstance().post(url, new ObtainDiamondListCallback(this), RequestBodies.emptyBody());
    }

    final void loadAccount() {
        String url = ApiUrls.baseUrl + "account/info";
        // Posts an empty body; the reply is handled by MallStoneCallback.
        HttpClient.getInstance().post(url, new MallStoneCallback(this), RequestBodies.emptyBody());
    }

    /**
     * Shows the no-data view only when the list is empty and hides it otherwise.
     */
    void showEmptyState(List list) {
        if (list.size() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWeixinSelected() {
        // Every platform handler follows the same order: first check that the target app is
        // installed, then branch on shareChannel. The install check decides which toast appears
        // when the app is missing.
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            if (shareChannel == 4) {
                doShare(SHARE_MEDIA.WEIXIN);
            } else if (shareChannel == 5) {
                doShareCustom(SHARE_MEDIA.WEIXIN);
            } else {
                // This toast appears whenever shareChannel is neither 4 nor 5.
                ToastUtil.showShortToast("您的网速不给力，示例教育app正在拼命加载分享信息……");
            }

        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onWeiboSelected() {
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
            if (shareChannel == 4) {
                doShare(SHARE_MEDIA.SINA);
            } else if (shareChannel == 5) {
                doShareCustom(SHARE_MEDIA.SINA);
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例教育app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装微博再进行分享");
        }

    }

    @Override
    public void onMomentsSelected() {
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            if (shareChannel == 4) {
                doShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (shareChannel == 5) {
                doShareCustom(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例教育app正在拼命加载分享信息……");
            }

        } else {
            ToastUtil.showShortToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneSelected() {
        // Qzone sharing depends on the QQ app being installed, the same check that onQqSelected
        // makes, while the share itself targets QZONE.
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
            if (shareChannel == 4) {
                doShare(SHARE_MEDIA.QZONE);
            } else if (shareChannel == 5) {
                doShareCustom(SHARE_MEDIA.QZONE);
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例教育app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onQqSelected() {
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
            if (shareChannel == 4) {
                doShare(SHARE_MEDIA.QQ);
            } else if (shareChannel == 5) {
                doShareCustom(SHARE_MEDIA.QQ);
            } else {
                ToastUtil.showShortToast("您的网速不给力，示例教育app正在拼命加载分享信息……");
            }
        } else {
            ToastUtil.showShortToast("请先安装QQ再进行分享");
        }
    }

    private void doShare(SHARE_MEDIA target) {
        // The thumbnail is the launcher icon, and the title, description and link are fixed text,
        // so this path ignores shareUrl, shareTitle and shareDesc.
        UMImage icon = new UMImage(this, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb("https://www.exam-app.example/web/modules/downAPP/download.html");
        web.setTitle("示例教育APP，让成功更轻松！");
        web.setDescription("示例教育APP-最新公告、高分秘笈、福利活动、免费课程一网打尽！示例教育，让成功更轻松");
        web.setThumb(icon);
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(target)
                .setCallback(shareListener)
                .share();
    }

    private void doShareCustom(SHARE_MEDIA target) {
        UMImage icon = new UMImage(this, R.mipmap.ic_launcher);
        // Same structure as doShare, but the link, title and description come from shareUrl,
        // shareTitle and shareDesc.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setDescription(shareDesc);
        web.setThumb(icon);
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(target)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Requests "tasks/regInv" with an empty body; the reply goes to ObtainDiamondShareContentCallback.
     */
    final void loadInviteTask() {
        String url = ApiUrls.baseUrl + "tasks/regInv";
        HttpClient.getInstance().post(url, new ObtainDiamondShareContentCallback(this), RequestBodies.emptyBody());
    }

    final void completeTask() {
        String url = ApiUrls.baseUrl + "tasks/done";
        // The body is built from the number 4 by RequestBodies.idQueryBody, and the reply goes to
        // ObtainDiamondShareCallback.
        RequestBody body = RequestBodies.idQueryBody(4);
        HttpClient.getInstance().post(url, new ObtainDiamondShareCallback(this), body);
    }


}
