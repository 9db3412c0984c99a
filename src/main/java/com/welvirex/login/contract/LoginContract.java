/*
 * Login MVP contract: the presenter's login(body) drives the model, which reports progress through
 * a PlayerCallbacks.OnVideoListener. LoginCallbackImpl turns those callbacks into the view's
 * loading, hide-loading and error calls.
 */
package com.welvirex.login.contract;

import com.welvirex.base.BaseModel;
import com.welvirex.base.BasePresenter;
import com.welvirex.base.BaseView;
import com.welvirex.bean.User;
import com.welvirex.common.listeners.PlayerCallbacks;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 登录接口
 * </pre>
 */
public interface LoginContract {

    interface LoginModel extends BaseModel {
        /**
         * Receives the presenter itself as well as the listener.
         */
        void login(RequestBody body, PlayerCallbacks.OnVideoListener videoListener, BasePresenter basePresenter);
    }

    //显示数据接口
    interface LoginView extends BaseView {

        void showUserInfo(User user);

        void showError(String msg);

        void showLoading(String title);

        void hideLoading();
    }

    abstract class LoginPresenter extends BasePresenter<LoginView, LoginModel> {

        public abstract void login(RequestBody body);
    }
}
