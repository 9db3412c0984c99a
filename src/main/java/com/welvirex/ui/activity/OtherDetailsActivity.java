/*
 * Shows one detail page whose kind comes from the "entityType" intent extra (2, 3 or 4) and whose
 * record comes from "entityId". onCreate fetches the record from a type-specific endpoint when the
 * network is up. It then wires a code-built WebView, a paged comment list and like, favorite,
 * share and comment actions. Network replies go to callback classes that are handed this activity
 * and can reach its package-visible fields. Sharing, favoriting, commenting, liking and refreshing
 * return early, or only toast, while detail is null. Finished downloads are logged to a per-user
 * SQLite table whose name ends with the user id.
 */
package com.welvirex.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.adapter.PingLunAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.PingLunBean;
import com.welvirex.bean.XiangQingBean;
import com.welvirex.common.database.DownloadFileDbHelper;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.FileUtils;
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.NetworkUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.view.LoadMoreListView;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

import static com.welvirex.constants.AppConfig.BASE_URL;

/**
 * 备考干货、最新公告、相关资讯详情
 */
public class OtherDetailsActivity extends BaseActivity implements View.OnClickListener {


	/**
	 * 列表数据
	 */
	List<PingLunBean.DataBean> comments = new ArrayList<>();
	/**
	 * LoadMoreListView that reports paging requests to LoadMoreHandler and shows the comments
	 * through commentAdapter.
	 */
	LoadMoreListView listView;
	PingLunAdapter commentAdapter;
	TextView commentCountText;
	TextView collectionCountText;
	TextView praiseCountText;
	/**
	 * 收藏状态
	 */
	ImageView collectionIcon;
	ImageView praiseIcon;

	/**
	 * 详情数据
	 */
	XiangQingBean.DataBean detail;
	/**
	 * Built in initViews rather than inflated, and torn down and nulled in onDestroy.
	 */
	WebView webView;
	/**
	 * 分享
	 */
	Dialog shareDialog;
	View emptyView;
	ScrollView scrollView;
	RelativeLayout webViewContainer;
	private TextView titleText;
	private LinearLayout noNetLayout;
	/**
	 * Both ids default to -1 when the intent lacks the extra, which matches no title and no
	 * request URL.
	 */
	int entityType;
	int entityId;
	/**
	 * Picks the endpoint in submitFavorite: true sends the un-favorite request, false sends the
	 * favorite request.
	 */
	boolean favorited;
	/**
	 * Created with the activity as context at construction time and closed in onDestroy.
	 */
	private DownloadFileDbHelper dbHelper = new DownloadFileDbHelper(this);

	/**
	 * downloadDir and downloadName are read by FileDownloadListener.onFinish to build the stored
	 * record, so they must be set before a download finishes.
	 */
	String downloadDir;
	String downloadName;
	private View noDataView;
	/**
	 * Comment page counter, put back to 1 on every onResume.
	 */
	int pageNum = 1;
	boolean loading = false;


	/**
	 * The order matters: initViews assigns listView, collectionIcon and praiseIcon, which
	 * initClickListeners and initAdapter then use. Without a network the request is skipped and
	 * the no-net layout is shown; the reload button is handled by OtherDetailsClickListener.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_details);

		emptyView = LayoutInflater.from(this).inflate(R.layout.layout_listview_empty, null);
		initViews();
		initClickListeners();
		initAdapter();
		hideKeyboard();
		//验证网络
		noNetLayout = (LinearLayout) findViewById(R.id.mNo_net_layout);
		noNetLayout.setVisibility(View.GONE);
		findViewById(R.id.mReload_btn).setOnClickListener(new OtherDetailsClickListener(this));
		if (NetworkUtils.isNetworkAvailable(this)) {
			// 显示加载动画
			showLoading();
			loadDetail();
			noNetLayout.setVisibility(View.GONE);
		} else {
			noNetLayout.setVisibility(View.VISIBLE);
		}

	}

	final void initViews() {
		Intent intent = getIntent();
		entityId = intent.getIntExtra("entityId", -1);
		entityType = intent.getIntExtra("entityType", -1);
		scrollView = (ScrollView) findViewById(R.id.scroll);
		webViewContainer = (RelativeLayout) findViewById(R.id.fl_webview);


		// 通过代码注册你的webview
		webView = new WebView(this);
		listView = (LoadMoreListView) findViewById(R.id.activity_other_details_lv);
		WebSettings settings = webView.getSettings();


		// LOAD_NO_CACHE makes each page load fetch from the network instead of reusing cached
		// copies.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


		// MATCH_PARENT RelativeLayout params size the WebView to fill a RelativeLayout parent such
		// as webViewContainer.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(params);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		listView.setOnLoadMoreListener(new LoadMoreHandler(this));
		collectionIcon = (ImageView) findViewById(R.id.iv_article_detail_collection);
		commentCountText = (TextView) findViewById(R.id.tv_article_detail_comment_number);
		collectionCountText = (TextView) findViewById(R.id.tv_article_detail_collection_number);
		praiseCountText = (TextView) findViewById(R.id.tv_article_detail_praise_number);
		praiseIcon = (ImageView) findViewById(R.id.iv_article_detail_praise);
		findViewById(R.id.mOther_back_img).setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.mOther_title_text);
		//根据类型设置标题（备考干货、最新公告、相关资讯）
		if (entityType == 2) {
			titleText.setText("备考干货");
		} else if (entityType == 3) {
			titleText.setText("最新公告");
		} else if (entityType == 4) {
			titleText.setText("相关资讯");
		}
		noDataView = findViewById(R.id.simulation_refresh_nodata);
		webView.setOnLongClickListener(new ImageLongClickListener(this));

	}

	private void initClickListeners() {
		findViewById(R.id.tv_article_detail_i_say).setOnClickListener(this);
		findViewById(R.id.iv_article_detail_comment).setOnClickListener(this);
		collectionIcon.setOnClickListener(this);
		praiseIcon.setOnClickListener(this);
		findViewById(R.id.rl_article_detail_share).setOnClickListener(this);
	}

	/**
	 * Picks the endpoint from entityType. For any other type reqUrl stays empty and no request is
	 * sent, though the chrome client is still installed.
	 */
	private void loadDetail() {
		String reqUrl = "";
		switch (entityType) {
			case 2:
				reqUrl = BASE_URL + "app/materials/getMaterials"; //备考干货
				break;
			case 3:
				reqUrl = BASE_URL + "app/notice/getNotice"; //最新公告
				break;
			case 4:
				reqUrl = BASE_URL + "app/news/getNews"; //相关资讯
				break;
		}
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
		if (!reqUrl.isEmpty()) {
			HttpClient.getInstance().post(reqUrl, new DetailCallback(this), RequestBodies.idQueryBody(entityId));
		}

	}

	/**
	 * The WebView is stopped and detached from its parent before destroy(), and the field is
	 * nulled so later null checks skip it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		UMShareAPI.get(this).release();
		dbHelper.close();
		if (webView != null) {
			webView.stopLoading();
			webView.getSettings().setJavaScriptEnabled(false);
			webView.clearHistory();
			webView.clearView();
			webView.removeAllViews();
			ViewParent parent = webView.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(webView);
			}
			webView.destroy();
			webView = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		// Request code 110 with RESULT_OK reloads comment page 1 and then the detail record.
		if (requestCode == 110 && resultCode == RESULT_OK) {
			// 刷新评论列表
			loadComments(1);
			// 刷新详情
			refreshDetail();
		}
	}

	/**
	 * Builds a new bottom-anchored dialog on each call. It passes seoname, the share link and the
	 * remark to each of the five platform listeners.
	 */
	public void showShareDialog() {
		if (detail == null) {
			return;
		}
		shareDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
		View view = LayoutInflater.from(this).inflate(R.layout.layout_share_bottom, null);


		ImageView weixin = (ImageView) view.findViewById(R.id.weixin);
		ImageView pyq = (ImageView) view.findViewById(R.id.pyq);
		ImageView weibo = (ImageView) view.findViewById(R.id.weibo);
		ImageView kongjian = (ImageView) view.findViewById(R.id.kongjian);
		ImageView qq = (ImageView) view.findViewById(R.id.QQ);


		TextView shareCancel = (TextView) view.findViewById(R.id.cancel);

		String shareLink = detail.getShare();


		String shareSummary = detail.getRemark();

		String seoname = detail.getSeoname();

		shareCancel.setOnClickListener(new OtherDetailsShareCancelListener(this));
		weixin.setOnClickListener(new WeixinShareClickListener(this, seoname, shareLink, shareSummary));
		pyq.setOnClickListener(new WeixinCircleShareClickListener(this, seoname, shareLink, shareSummary));
		weibo.setOnClickListener(new SinaShareClickListener(this, seoname, shareLink, shareSummary));
		kongjian.setOnClickListener(new QzoneShareClickListener(this, seoname, shareLink, shareSummary));
		qq.setOnClickListener(new QqShareClickListener(this, seoname, shareLink, shareSummary));
		shareDialog.setContentView(view);
		Window dialogWindow = shareDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// With bottom gravity, y offsets the dialog 20 px up from the bottom edge.
		lp.y = 20;
		dialogWindow.setAttributes(lp);
		shareDialog.show();
	}


	private void initAdapter() {
		commentAdapter = new PingLunAdapter(this, comments);
		listView.setAdapter(commentAdapter);
	}


	/**
	 * 评论后刷新详情数据
	 */
	private void refreshDetail() {
		// Unlike loadDetail, this needs an existing detail and replies through
		// OtherDetailsCallback instead of DetailCallback.
		if (detail == null) {
			return;
		}
		String reqUrl = "";
		switch (entityType) {
			case 2:
				reqUrl = BASE_URL + "app/materials/getMaterials"; //备考干货
				break;
			case 3:
				reqUrl = BASE_URL + "app/notice/getNotice"; //最新公告
				break;
			case 4:
				reqUrl = BASE_URL + "app/news/getNews"; //相关资讯
				break;
		}
		HttpClient.getInstance().post(reqUrl, new OtherDetailsCallback(this), RequestBodies.idQueryBody(entityId));
	}

	/**
	 * 在sqlite中插入一条下载记录
	 */
	private void insertDownloadRecord(String title, String path, int size, String time, String url) {
		// All values go through placeholders; size is stored as its decimal string, for example
		// 2048 becomes "2048".
		SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
		String uuid = String.valueOf(new AppPreferences(LwgkApplication.context).getUserId());
		// The table name carries the user id as a suffix (as DownloadFileDbHelper creates it), so
		// records are kept per user.
		// hasDownloadRecord must build the same name to find them.
		sqLiteDatabase.execSQL("insert into downloadfile"
				+ uuid + "(name,size,path,time,url)" + " values(?,?,?,?,?)",
				new Object[]{title, String.valueOf(size), path, time, url});
		LogUtils.log("slqite", "插入的数据是title==" + title + ",path==" + path + ",size==" + size + ",time==" + time + ",url==" + url);
	}

	/**
	 * Returns true when at least one row in the current user's table has exactly this name; the
	 * cursor is closed on both paths.
	 */
	final boolean hasDownloadRecord(String title) {
		SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
		String uuid = String.valueOf(new AppPreferences(LwgkApplication.context).getUserId());
		Cursor cursor = sqLiteDatabase.rawQuery("select name from downloadfile" + uuid + " where name =?", new String[]{title});
		if (cursor.moveToNext()) {
			cursor.close();
			return true;
		}
		cursor.close();
		return false;
	}

	@Override
	public void onClick(View view) {
		// Dispatch for the back icon, share row, comment prompt, comment icon, collection icon and
		// praise icon registered in initViews and initClickListeners.
		switch (view.getId()) {
			case R.id.mOther_back_img:
				goBack();
				break;
			case R.id.rl_article_detail_share:
				// 分享内容
				showShareDialog();
				break;

			case R.id.tv_article_detail_i_say:
				checkLogin();
				break;
			case R.id.iv_article_detail_comment:
				// 滚动到评论部分
				scrollView.post(new ScrollDownRunnable(this));
				break;
			case R.id.iv_article_detail_collection:
				toggleCollection();
				break;
			case R.id.iv_article_detail_praise:
				//点赞
				praise();
				break;

		}
	}

	/**
	 * 返回上个页面
	 */
	private void goBack() {
		// With urlHistory [a, b, c] this loads b and removes c, leaving [a, b]; with one entry or
		// none the activity finishes.
		noNetLayout.setVisibility(View.GONE);


		if (urlHistory.size() <= 1) {
			// 退出当前页面
			finish();
		} else {
			String url = urlHistory.get(urlHistory.size() - 2);
			webView.loadUrl(url);
			urlHistory.remove(urlHistory.size() - 1);
		}
	}

	List<String> urlHistory = new ArrayList<>();

	@Override
	public void onBackPressed() {


		noNetLayout.setVisibility(View.GONE);


		// Same history walk as goBack, but the exit path goes through super.onBackPressed before
		// finish.
		if (urlHistory.size() <= 1) {
			// 退出当前页面
			super.onBackPressed();
			finish();
		} else {
			String url = urlHistory.get(urlHistory.size() - 2);
			webView.loadUrl(url);
			urlHistory.remove(urlHistory.size() - 1);
		}
	}


	/**
	 * Posts an empty body to the login check; CommentCallback receives the reply, and nothing is
	 * sent while detail is null.
	 */
	public void checkLogin() {
		if (detail == null) {
			return;
		}
		String reqUrl = BASE_URL + "app/user/isLogin";
		HttpClient.getInstance().post(reqUrl, new CommentCallback(this), RequestBodies.emptyBody());
	}

	/**
	 * Share-result listener built once per activity instance with this activity.
	 */
	UMShareListener shareListener = new OtherDetailsShareResultListener(this);

	public void onBack(View view) {
		finish();
	}

	/**
	 * 回到当前界面时重置页码
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Resets paging each time the activity returns to the foreground.
		pageNum = 1;

	}


	private void praise() {
		if (detail == null) {
			ToastUtil.showShortToast("请稍后再试");
			return;
		}
		String reqUrl = BASE_URL + "app/like/like";
		// Sends deviceId, which this class does not declare, together with the type and the loaded
		// record's id.
		HttpClient.getInstance().post(reqUrl, new LikeCallback(this), RequestBodies.uuidEntityBody(deviceId, entityType, detail.getId()));
	}

	private void toggleCollection() {
		if (detail == null) {
			return;
		}
		submitFavorite(entityType, detail.getId());
	}

	/**
	 * 收藏
	 *
	 * @param type     类型
	 * @param entityId 实体id
	 */
	private void submitFavorite(int type, int entityId) {

		// 显示加载动画
		showLoading();
		String url;
		if (favorited) {
			// 取消收藏
			url = BASE_URL + "app/favorite/un";
		} else {
			// 收藏
			url = BASE_URL + "app/favorite/favorite";
		}
		RequestBody body = RequestBodies.typeEntityBody(type, entityId);
		HttpClient.getInstance().post(url, new FavoriteCallback(this), body);
	}

	void loadComments(int whichPage) {
		String url = BASE_URL + "app/comments/selectAllComments";
		// Reads detail.getId() without a check, so detail must already be loaded. whichPage goes
		// both into the body and to CommentListCallback.
		RequestBody body = RequestBodies.typeUuidPageBody(whichPage, entityType, detail.getId());
		HttpClient.getInstance().post(url, new CommentListCallback(this, whichPage), body);
	}


	/**
	 * 更新空数据View的显示状态
	 */
	void updateEmptyView(List list) {
		// Shows the no-data view only when the given list is empty.
		if (list.size() != 0) {
			noDataView.setVisibility(View.GONE);
		} else {
			noDataView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 隐藏软键盘
	 */
	private void hideKeyboard() {
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public boolean isNumeric(String str) {
		// The pattern must match the whole string, so "123" returns true and "12a" returns false.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	/**
	 * 下载
	 */
	class FileDownloadListener extends DownloadListener {
		/**
		 * The tag argument is not used; the superclass always receives the literal "tag".
		 */
		final OtherDetailsActivity activity = OtherDetailsActivity.this;
		public FileDownloadListener(String tag) {
			super("tag");
		}

		@Override
		public void onStart(Progress progress) {
			hideLoading();
			// The follow-up dialog is shown only while the activity is alive, but the "xiazaiOK"
			// event is posted either way, here and again in onFinish.
			if (!isDestroyed()) {
				Dialogs.showTwoButtonDialog(OtherDetailsActivity.this, "您可以去“我的-我的下载”查看", "朕知道了", "去查看", new DownloadMaterialListener(this)).show();
			}
			EventBus.getDefault().post("xiazaiOK");
		}

		@Override
		public void onProgress(Progress progress) {
			hideLoading();

		}

		@Override
		public void onError(Progress progress) {
			hideLoading();
		}

		@Override
		public void onFinish(File file, Progress progress) {
			hideLoading();
			Date dt = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String time = sdf.format(dt);
			String url = progress.url;
			// Stores the record with a "yyyy-MM-dd HH:mm:ss" local timestamp and the total size
			// cast to int, so sizes above Integer.MAX_VALUE bytes wrap.
			insertDownloadRecord(downloadName, FileUtils.getFilePath(downloadDir, url), (int) progress.totalSize, time, url);
			EventBus.getDefault().post("xiazaiOK");
		}


		@Override
		public void onRemove(Progress progress) {
			hideLoading();
		}

	}
}
