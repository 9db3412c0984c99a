/*
 * Fills MyFragment's header from the user-info reply: avatar, masked phone number and nickname.
 * The three header views are looked up from the root view when not yet bound, before any parsing.
 * Code "105" shows the logged-out state. Code "200" stores the login flag, avatar and nickname in
 * the session and preferences, loads the avatar through Glide and requests the unread count when a
 * token exists. Network errors show the message unless it is the login prompt, which instead
 * cancels any toast on screen.
 */
package com.welvirex.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonSyntaxException;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.bean.MyBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.session.AppPreferences;
import com.welvirex.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;

class MyFragmentUserInfoCallback implements ResponseCallback {
    final MyFragment myFragment;

    MyFragmentUserInfoCallback(MyFragment myFragment) {
        this.myFragment = myFragment;
    }

    @Override
    public void onSuccess(String json) {
        // The lookups happen before the reply is checked, so both branches below can rely on these
        // views.
        if (myFragment.tellPhone == null) {
            myFragment.tellPhone = (TextView) myFragment.rootView.findViewById(R.id.tell_phone);
        }
        if (myFragment.username == null) {
            myFragment.username = (TextView) myFragment.rootView.findViewById(R.id.username);
        }
        if (myFragment.setIcon == null) {
            myFragment.setIcon = (RoundedImageView) myFragment.rootView.findViewById(R.id.set_icon);
        }
        try {
            if (!TextUtils.isEmpty(json)) {
                final MyBean myBean = myFragment.gson.fromJson(json, MyBean.class);
                MyBean.DataBean data = myBean.getData();
                // Code "105" means the session is no longer valid, so the header shows the
                // logged-out label with no phone and the launcher icon.
                if ("105".equals(myBean.getResultCode())) {
                    myFragment.userSession.setLoggedIn(false);
                    myFragment.username.setText("未登录");
                    myFragment.tellPhone.setVisibility(View.GONE);
                    // getResources needs an attached fragment, so the icon reset is skipped once
                    // the fragment is detached.
                    if (myFragment.isAdded()) {
                        myFragment.setIcon.setImageDrawable(myFragment.getResources().getDrawable(R.mipmap.ic_launcher));
                    }
                } else if ("200".equals(myBean.getResultCode())) {
                    // The icon URL from the reply is kept in the userId field, which later
                    // supplies the avatar saved to the session.
                    myFragment.userId = data.getIcon();
                    myFragment.userSession.setLoggedIn(true);
                    if (!TextUtils.isEmpty(myFragment.userId)) {
                        myFragment.userSession.setAvatar(myFragment.userId);
                        // The icon loads only while the fragment is attached and context is set.
                        // Otherwise the icon stays as it was.
                        if (myFragment.isAdded() && myFragment != null && myFragment.context != null) {
                            com.bumptech.glide.Glide.with(myFragment.context)
                                    .load(myFragment.userId)
                                    .asBitmap()
                                    .placeholder(R.mipmap.ic_launcher)
                                    .error(R.mipmap.ic_launcher)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(myFragment.setIcon);
                        }
                    } else {
                        // With no icon URL, the launcher icon is loaded through Glide rather than
                        // set directly, under the same attachment guard.
                        if (myFragment.isAdded() && myFragment != null && myFragment.context != null) {
                            com.bumptech.glide.Glide.with(myFragment.context)
                                    .load(R.mipmap.ic_launcher)
                                    .asBitmap()
                                    .error(R.mipmap.ic_launcher)
                                    .into(myFragment.setIcon);
                        }
                    }
                    // The nickname is also what MyFragmentRouteCallback passes to the settings
                    // page.
                    myFragment.nickname = data.getNickName();
                    if (myFragment.tellPhone == null) {
                        myFragment.tellPhone = (TextView) myFragment.rootView.findViewById(R.id.tell_phone);
                    }
                    myFragment.tellPhone.setVisibility(View.VISIBLE);
                    // 隐藏手机号第4到第7位
                    String phone = data.getPhone().substring(0, 3) + "****" + data.getPhone().substring(7);
                    myFragment.tellPhone.setText("" + phone);
                    // The nickname is saved with the application context, so this works even if
                    // the fragment has lost its own context.
                    AppPreferences.setNickname(LwgkApplication.appContext, myFragment.nickname);
                    // The unread count loads only when a token is stored.
                    if (!TextUtils.isEmpty(myFragment.userSession.getToken())) {
                        myFragment.loadUnreadCount();
                    }
                    // An empty nickname shows the logged-out label and hides the phone even after
                    // a "200" reply.
                    if (!TextUtils.isEmpty(myFragment.nickname)) {
                        myFragment.username.setText(myFragment.nickname);
                        myFragment.tellPhone.setVisibility(View.VISIBLE);
                    } else {
                        myFragment.username.setText("未登录");
                        myFragment.tellPhone.setVisibility(View.GONE);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            // A parse failure only shows the JSON error toast, leaving the header as the lookups
            // above left it.
            ToastUtils.showToastResId(myFragment.context, R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int code) {
        // The login-prompt message is not toasted again, and any toast already showing is
        // cancelled.
        if (TextUtils.equals(message, "请先登录")) {
            ToastUtils.cancelToast();
        } else {
            ToastUtils.showToastMessage(myFragment.context, message);
        }
    }
}
