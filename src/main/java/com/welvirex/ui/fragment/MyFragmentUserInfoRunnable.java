/*
 * Applies a user-info JSON reply to MyFragment's header when run, reaching the fragment through
 * the LoadUserCallback that created it. A "200" reply stores the login flag, avatar and nickname,
 * loads the avatar, shows the masked phone and requests the unread count. A "105" reply clears the
 * stored token and shows the logged-out header.
 */
package com.welvirex.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.bean.MyBean;
import com.welvirex.session.AppPreferences;

class MyFragmentUserInfoRunnable implements Runnable {
    final LoadUserCallback holder;
    /**
     * Raw JSON text of the reply, parsed only when run executes.
     */
    final String of;

    MyFragmentUserInfoRunnable(LoadUserCallback holder, String of) {
        this.holder = holder;
        this.of = of;
    }

    @Override
    public void run() {
        // Skipping on a destroyed view keeps the text and image calls below from touching views
        // that are gone.
        if (holder.myFragment.viewDestroyed) {
            return;
        }
        // There is no JsonSyntaxException handler here, so malformed text propagates out of run.
        final MyBean myBean = holder.myFragment.gson.fromJson(of, MyBean.class);
        if ("200".equals(myBean.getResultCode())) {
            MyBean.DataBean data = myBean.getData();
            holder.myFragment.userId = data.getIcon();
            holder.myFragment.nickname = data.getNickName();
            holder.myFragment.userSession.setLoggedIn(true);
            // The avatar is saved even when empty, unlike MyFragmentUserInfoCallback, which saves
            // it only when the icon string is non-empty.
            holder.myFragment.userSession.setAvatar(holder.myFragment.userId);
            // Only the Glide load needs a context, and the text updates below run either way.
            if (holder.myFragment.context != null) {
                if (!TextUtils.isEmpty(holder.myFragment.userId)) {
                    com.bumptech.glide.Glide.with(holder.myFragment.context).load(holder.myFragment.userId).asBitmap().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.myFragment.setIcon);
                } else {
                    com.bumptech.glide.Glide.with(holder.myFragment.context).load(R.mipmap.ic_launcher).asBitmap().error(R.mipmap.ic_launcher).into(holder.myFragment.setIcon);
                }
            }
            holder.myFragment.username.setText(holder.myFragment.nickname);
            holder.myFragment.tellPhone.setVisibility(View.VISIBLE);
            // 隐藏手机号第4到第7位
            String phone = data.getPhone().substring(0, 3) + "****" + data.getPhone().substring(7);
            holder.myFragment.tellPhone.setText("" + phone);
            AppPreferences.setNickname(LwgkApplication.appContext, holder.myFragment.nickname);
            // Unlike MyFragmentUserInfoCallback, this path loads the unread count without checking for a
            // stored token.
            holder.myFragment.loadUnreadCount();
        } else if ("105".equals(myBean.getResultCode())) {
            // Clearing the token as well as the login flag means MyFragmentUserInfoCallback's
            // token check will skip the unread-count request afterwards.
            holder.myFragment.userSession.setToken("");
            holder.myFragment.userSession.setLoggedIn(false);
            holder.myFragment.username.setText("未登录");
            holder.myFragment.tellPhone.setVisibility(View.GONE);
            holder.myFragment.setIcon.setImageDrawable(holder.myFragment.getResources().getDrawable(R.mipmap.ic_launcher));
        }
    }
}
