/*
 * Shows the personal-center screen. initViews finds its rows, initListeners makes this fragment
 * their click listener, and onClick routes each tap. Most rows first POST the isLogin check with
 * the stored token and hand the response, together with a login intent, to a dedicated callback.
 * The download row reads a local isLogin flag instead, and the service and settings rows open
 * their screens directly. onResume runs the same check through MineLoginCheckCallback, and
 * onDestroyView cancels every request tagged with this fragment.
 */
package com.welvirex.travelTest.shenlun.fragment;

import com.welvirex.constants.AppConfig;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.activity.mine.DownloadActivity;
import com.welvirex.travelTest.shenlun.activity.mine.SettingsActivity;
import com.welvirex.travelTest.shenlun.base.BaseFragment;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.welvirex.ui.activity.KefuActivity;
import com.welvirex.ui.activity.LoginActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    RoundedImageView userIcon;
    TextView userName;

    LinearLayout loginLayout;
    TextView accountView;
    TextView downloadView;
    TextView correctView;
    TextView correctOrderView;
    TextView msgView;
    TextView serverView;
    TextView settingsView;

    AppPreferences userSession;
    private String token;
    String userId;
    /**
     * Starts true, but onClick overwrites it from SharedPrefs on every tap before the download
     * case reads it, so that case never sees the initial value.
     */
    boolean loggedIn = true;

    @Override
    protected int resetState() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void initViews(View view) {
        // userSession has to be set here before onResume or onClick run, because both read the
        // token from it; token caches the value once, while each request below calls getToken()
        // again and so sends the value current at that moment.
        userSession =  new AppPreferences(getContext());
        token = userSession.getToken();
        userIcon = view.findViewById(R.id.set_icon);
        userName = view.findViewById(R.id.username);
        loginLayout = view.findViewById(R.id.layout_l);
        accountView = view.findViewById(R.id.tv_my_account);
        downloadView = view.findViewById(R.id.tv_my_download);
        correctView = view.findViewById(R.id.tv_my_correct);
        correctOrderView = view.findViewById(R.id.tv_correct_order);
        msgView = view.findViewById(R.id.tv_msg);
        serverView = view.findViewById(R.id.tv_online_server);
        settingsView = view.findViewById(R.id.tv_settings);
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取用户是否登录
        PostRequest postRequest = OkGo.post(AppConfig.host("https://api.exam-app.example/courseSys/app/user/isLogin")).tag(this);
        // Runs on every resume, so coming back from login or any other screen repeats the check;
        // the tag lets onDestroyView cancel it.
        postRequest.headers("token", userSession.getToken()).execute(new MineLoginCheckCallback(this));
    }

    @Override
    protected void initListeners() {
        loginLayout.setOnClickListener(this);
        accountView.setOnClickListener(this);
        downloadView.setOnClickListener(this);
        correctView.setOnClickListener(this);
        correctOrderView.setOnClickListener(this);
        msgView.setOnClickListener(this);
        serverView.setOnClickListener(this);
        settingsView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Re-read on each click so the download case follows the latest stored flag, falling back
        // to false when none was saved.
        loggedIn = SharedPrefs.getBoolean2(activity, "isLogin", false);
        // Built once per click; each redirect callback receives it, and the download case starts
        // it directly when loggedIn is false.
        Intent i = new Intent(activity, LoginActivity.class);
        switch (view.getId()) {
            case R.id.layout_l:
                // The header, account, correct, correct-order and message rows each send their own
                // isLogin POST, differing only in which callback receives the response and the
                // login intent.
                PostRequest checkUcenter = OkGo.post(AppConfig.host("https://api.exam-app.example/courseSys/app/user/isLogin")).tag(this);
                checkUcenter.headers("token", userSession.getToken()).execute(new UcenterRedirectCallback(this, i));
                break;
            case R.id.tv_my_account:
                PostRequest checkLoginRequest = OkGo.post(AppConfig.host("https://api.exam-app.example/courseSys/app/user/isLogin")).tag(this);
                checkLoginRequest.headers("token", userSession.getToken())
                        .execute(new AccountRedirectCallback(this, i));
                break;
            case R.id.tv_my_download:
                // Unlike the rows above, download decides from the local flag alone, with no
                // server round trip.
                if (loggedIn) {
                    startActivity(new Intent(activity, DownloadActivity.class));
                } else {
                    startActivity(i);
                }
                break;
            case R.id.tv_my_correct:
                PostRequest checkCorrect = OkGo.post(AppConfig.host("https://api.exam-app.example/courseSys/app/user/isLogin")).tag(this);
                checkCorrect.headers("token", userSession.getToken()).execute(new MyCorrectRedirectCallback(this, i));
                break;
            case R.id.tv_correct_order:
                PostRequest checkCorrectOrder = OkGo.post(AppConfig.host("https://api.exam-app.example/courseSys/app/user/isLogin")).tag(this);
                checkCorrectOrder.headers("token", userSession.getToken()).execute(new CorrectOrderRedirectCallback(this, i));

                break;
            case R.id.tv_msg:
                PostRequest checkMessage = OkGo.post(AppConfig.host("https://api.exam-app.example/courseSys/app/user/isLogin")).tag(this);
                checkMessage.headers("token", userSession.getToken()).execute(new MyMsgRedirectCallback(this, i));
                break;
            case R.id.tv_online_server:
                startActivity(new Intent(activity, KefuActivity.class));
                break;
            case R.id.tv_settings:
                startActivity(new Intent(activity, SettingsActivity.class));
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any isLogin request still in flight that carries this fragment as tag, whether
        // it came from onResume or onClick.
        OkGo.getInstance().cancelTag(this);
    }
}
