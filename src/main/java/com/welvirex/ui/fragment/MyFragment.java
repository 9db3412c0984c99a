/*
 * Shows the signed-in user's "mine" tab and routes taps on its menu entries. On each resume it
 * reads the stored token. With a token it labels the edit button "编辑" and refreshes the profile
 * through lazyLoad. Without one it shows a logged-out header. Clicks go through onViewClicked: an
 * empty token opens LoginActivity, and most other entries record an analytics event and call
 * checkLogin with an integer index, which asks the server before MyFragmentRouteCallback acts on
 * it. onResume and lazyLoad read userSession, which initView creates, so they rely on initView
 * having run first.
 */
package com.welvirex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.activity.DownloadNewActivity;
import com.welvirex.travelTest.base.BaseFragment;
import com.welvirex.ui.activity.KefuActivity;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.ui.activity.SettingActivity;
import com.welvirex.utils.RequestBodies;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {
	private static final String TAG = "MyFragment";
	/**
	 * The bound fields below are assigned and cleared by MyFragment_ViewBinding from the same
	 * package, so they must not be private.
	 */
	@BindView(R.id.set_icon)
	RoundedImageView setIcon;
	@BindView(R.id.username)
	TextView username;
	@BindView(R.id.tv_edit)
	TextView tvEdit;
	@BindView(R.id.my_course)
	LinearLayout myCourse;
	@BindView(R.id.my_order)
	LinearLayout myOrder;
	@BindView(R.id.my_activit)
	RelativeLayout myActivit;
	@BindView(R.id.linearLayout)
	LinearLayout linearLayout;
	@BindView(R.id.tv_download)
	LinearLayout tvDownload;
	@BindView(R.id.tv_evaluate)
	LinearLayout tvEvaluate;
	@BindView(R.id.tv_recent_watch)
	LinearLayout tvRecentWatch;
	@BindView(R.id.tv_supervision)
	LinearLayout tvSupervision;
	@BindView(R.id.tv_my_fuli)
	LinearLayout tvMyFuli;
	@BindView(R.id.tv_my_collect)
	LinearLayout tvMyCollect;
	@BindView(R.id.tv_setting)
	LinearLayout tvSetting;
	@BindView(R.id.tv_logistics)
	LinearLayout tvLogistics;
	@BindView(R.id.tell_phone)
	TextView tellPhone;
	@BindView(R.id.message_read)
	ImageView messageRead;
	Unbinder unbinder;

	com.google.gson.Gson gson;
	AppPreferences userSession;
	boolean hasLoaded = false;
	String nickname;
	String userId;
	/**
	 * Stored in onAttach and used for AppPreferences, analytics events and explicit intents; null
	 * until the fragment is attached.
	 */
	Context context;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_my;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	/**
	 * Resets the header to the "未登录" look and then still posts an empty body to app/user/mine
	 * through the shared HttpClient, with MyFragmentUserInfoCallback receiving this fragment.
	 */
	private void showLoggedOutState() {
		// Returns early when detached, because getResources below needs an attached fragment.
		if (getActivity() == null) {
			return;
		}
		// Binding may not have filled these views yet, or unbind may have nulled them, so they are
		// looked up again from rootView.
		if (tellPhone == null) {
			tellPhone = (TextView) rootView.findViewById(R.id.tell_phone);
		}
		if (username == null) {
			username = (TextView) rootView.findViewById(R.id.username);
		}
		if (setIcon == null) {
			setIcon = (RoundedImageView) rootView.findViewById(R.id.set_icon);
		}
		username.setText("未登录");
		tellPhone.setVisibility(View.GONE);
		setIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
		String url = AppConfig.BASE_URL + "app/user/mine";
		HttpClient.getInstance().post(url, new MyFragmentUserInfoCallback(this), RequestBodies.emptyBody());
	}

	@Override
	public void initView() {
		// Same fallback lookup as in showLoggedOutState, for the two views used outside the
		// binding's click handling.
		if (tellPhone == null) {
			tellPhone = (TextView) rootView.findViewById(R.id.tell_phone);
		}
		if (messageRead == null) {
			messageRead = (ImageView) rootView.findViewById(R.id.message_read);
		}

		gson = new com.google.gson.Gson();
		// Keeps this fragment instance across activity recreation, so fields such as userSession
		// and gson survive a configuration change.
		setRetainInstance(true);
		// Built from the context stored in onAttach, so initView must run after attachment.
		userSession = new AppPreferences(this.context);
		// The user id lookup is only sent when a non-empty token is stored.
		if (!TextUtils.isEmpty(userSession.getToken())) {
			loadMyUserId();
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void clearResources() {

	}

	@Override
	public boolean usesEventBus() {
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sets the application-wide current tab each time this screen resumes.
		LwgkApplication.currentTab = 3;
		String token = userSession.getToken();
		// isEmpty treats both null and "" as logged out here.
		if (!TextUtils.isEmpty(token)) {
			tvEdit.setText("编辑");
			lazyLoad();//即便是加载了也要刷新
		} else {
			// The logged-out text here, "您还未登录哦~", differs from the "未登录" set by
			// showLoggedOutState.
			tvEdit.setText("登录");
			username.setText("您还未登录哦~");
			tellPhone.setVisibility(View.GONE);
			setIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
		}
	}

	/**
	 * Builds a POST to app/user/mine with the stored token as a "token" header and an empty body,
	 * and enqueues it on a fresh OkHttpClient. LoadUserCallback gets this fragment to apply the
	 * result. It runs on every resume with a token, even if the profile was already loaded.
	 */
	public void lazyLoad() {
		String mineUrl = AppConfig.BASE_URL + "app/user/mine";
		Request request = new Request.Builder().
				header("token", userSession.getToken()).
				url(mineUrl).
				post(RequestBodies.emptyBody())
				.build();
		OkHttpClient client = new OkHttpClient();
		// OkHttp runs enqueue callbacks on its own worker thread, not the UI thread.
		client.newCall(request).enqueue(new LoadUserCallback(this));
	}

	/**
	 * Sends an empty POST to app/user/isLogin and hands the index to MyFragmentRouteCallback,
	 * which acts on the response. For example, tapping my_order passes 3 and tapping my_course
	 * passes 4.
	 */
	private void checkLogin(int index) {
		String url = AppConfig.BASE_URL + "app/user/isLogin";
		HttpClient.getInstance().post(url, new MyFragmentRouteCallback(this, index), RequestBodies.emptyBody());
	}

	@OnClick({R.id.tv_supervision, R.id.tv_logistics, R.id.tv_recent_watch, R.id.tv_my_fuli, R.id.tv_download,
			R.id.set_icon, R.id.username, R.id.tv_edit, R.id.my_course, R.id.my_order, R.id.my_activit, R.id.tv_my_collect, R.id.tv_setting, R.id.tv_evaluate
			, R.id.tv_custom_service})
	public void onViewClicked(View view) {
		// Reused by the download, setting and customer-service cases, which set its target class
		// before starting it.
		Intent intent = new Intent();
		// The token is read again on every click from preferences built on the application
		// context.
		AppPreferences appPreferences = new AppPreferences(LwgkApplication.appContext);
		String token = appPreferences.getToken();
		switch (view.getId()) {
			case R.id.set_icon:

				// TextUtils.equals is true only for an exact empty string. A null token is not
				// equal to "" and takes the else branch.
				if (TextUtils.equals(token, "")) {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					MobclickAgent.onEvent(context, "myHeader");
					checkLogin(2);
				}
				break;
			// Same routing as the avatar, but records no analytics event.
			case R.id.username:
				if (TextUtils.equals(token, "")) {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					checkLogin(2);
				}
				break;
			case R.id.tv_edit:
				if (TextUtils.equals(token, "")) {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					MobclickAgent.onEvent(context, "myHeader");
					checkLogin(2);
				}
				break;
			case R.id.my_course:
				if (TextUtils.equals(token, "")) {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					MobclickAgent.onEvent(context, "myMineLession");
					checkLogin(4);
				}
				break;
			case R.id.my_order:
				if (TextUtils.equals(token, "")) {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					MobclickAgent.onEvent(context, "myMineOrder");
					checkLogin(3);
				}
				break;
			case R.id.my_activit:
				if (TextUtils.equals(token, "")) {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					MobclickAgent.onEvent(context, "myMessage");
					checkLogin(10);
				}
				break;
			// Downloads open DownloadNewActivity directly once a token exists, without the
			// server-side login check.
			case R.id.tv_download:
				if (TextUtils.equals(token, "")) {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					MobclickAgent.onEvent(context, "myMineDownload");
					intent.setClass(context, DownloadNewActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.tv_evaluate:
				if (TextUtils.equals(token, "")) {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					MobclickAgent.onEvent(context, "myMineEvaluation");
					checkLogin(5);
				}
				break;
			case R.id.tv_recent_watch:
				if (TextUtils.equals(token, "")) {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					MobclickAgent.onEvent(context, "myMineWatch");
					checkLogin(11);
				}
				break;
			case R.id.tv_supervision:
				if (TextUtils.equals(token, "")) {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					MobclickAgent.onEvent(context, "myMineReminder");
					checkLogin(6);
				}
				break;
			case R.id.tv_my_fuli:
				if (TextUtils.equals(token, "")) {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					MobclickAgent.onEvent(context, "myMineBenefits");
					checkLogin(9);
				}
				break;
			case R.id.tv_my_collect:
				if (TextUtils.equals(token, "")) {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					MobclickAgent.onEvent(context, "myMineCollection");
					checkLogin(7);
				}
				break;
			// Settings open whether or not a token is stored.
			case R.id.tv_setting:
				MobclickAgent.onEvent(context, "myMineSystem");
				intent.setClass(context, SettingActivity.class);
				startActivity(intent);
				break;
			case R.id.tv_logistics:
				if (TextUtils.equals(token, "")) {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				} else {
					MobclickAgent.onEvent(context, "myLogistics");
					checkLogin(12);
				}
				break;
			// This id has no field; the binding class wires it only for clicks.
			case R.id.tv_custom_service:
				MobclickAgent.onEvent(context, "myService");
				intent.setClass(context, KefuActivity.class);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	/**
	 * 获取未读消息数
	 */
	final void loadUnreadCount() {
		// Built on ApiUrls.baseUrl rather than AppConfig.BASE_URL. MyFragmentMessageReadCallback
		// receives this fragment to handle the count.
		String url = ApiUrls.baseUrl + "msg/count";
		HttpClient.getInstance().post(url, new MyFragmentMessageReadCallback(this), RequestBodies.emptyBody());
	}

	/**
	 * 查询我的userId
	 */
	private void loadMyUserId() {
		// Called from initView only when a token is present. MyFragmentIdentifyCallback receives
		// this fragment to handle the response.
		String url = AppConfig.BASE_URL + "app/course/myUserId";
		HttpClient.getInstance().post(url, new MyFragmentIdentifyCallback(this), RequestBodies.emptyBody());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Glide's clearMemory must run on the main thread. From API 17 the call additionally
		// requires the fragment to still have an activity.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			if (com.bumptech.glide.util.Util.isOnMainThread() && getActivity() != null) {
				com.bumptech.glide.Glide.get(LwgkApplication.appContext).clearMemory();
			}
		} else {
			if (com.bumptech.glide.util.Util.isOnMainThread()) {
				com.bumptech.glide.Glide.get(LwgkApplication.appContext).clearMemory();
			}
		}
	}
}
