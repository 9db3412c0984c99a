/*
 * Handles the reply to the test fragment's home request. It hides the loading indicator first,
 * then drops replies if the fragment is not both added and visible. On code "200" it stores the
 * current rule id and may start the guided tour. It then either opens ItemBankActivity when there
 * are no rules or loads the rules into the view pager. On code "50000001" it resets the per-user
 * flags and also opens ItemBankActivity.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.activity.ItemBankActivity;
import com.welvirex.travelTest.data.bean.TravelHomeBean;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.UserUtils;

import java.util.List;

class TravelTestResponseCallback implements ResponseCallback {
    final TravelTestFragment fragment;

    TravelTestResponseCallback(TravelTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        fragment.dismissLoading();
        if (!fragment.isAdded() || !fragment.isVisible()) {
            return;
        }
        TravelHomeBean bean = fragment.gson.fromJson(result, TravelHomeBean.class);
        // A null bean, for example from an empty reply, is treated like a network failure: the
        // tabs and pager are hidden, the no-network layout is shown and a toast appears.
        if (bean == null) {
            fragment.mTabLayout.setVisibility(View.GONE);
            fragment.mTravelViewPager.setVisibility(View.GONE);
            fragment.mNoNetLayout.setVisibility(View.VISIBLE);
            ToastUtil.showShortToast(fragment.getString(R.string.net_error));
            return;
        }
        if (bean.getResultCode().equals("200")) {
            fragment.testType = bean.getData().getCurrentRuleId();
            List<TravelHomeBean.DataBean.RulesBean> list = bean.getData().getRules();
            List<TravelHomeBean.DataBean.CatoryBean> categories = bean.getData().getCatory();
            // The per-user "first" flag defaults to true: the guided tour starts on each load until
            // its last step clears the flag.
            boolean isFirstRequest = fragment.prefs.getBooleanValue(UserUtils.getUserKey() + "first", true);
            if (isFirstRequest && fragment.isVisible() && fragment.isAdded()) {
                fragment.showHomeGuidePopup();
            }

            // With zero rules the pager is not built, and the user is sent to ItemBankActivity
            // instead.
            if (list.size() == 0) {
                fragment.navigateTo(ItemBankActivity.class);
            } else {
                if (list.size() == 1) {
                    //当只有一个模板的时候默认选中第一个
                    fragment.selectedRule = list.get(0);
                    if (fragment.mTabLayout == null) {
                        fragment.mTabLayout = (RelativeLayout) fragment.rootView.findViewById(R.id.mTab_Layout);
                    }
                    // Rule id -1 hides the tab layout, and any other id shows it. With two or more
                    // rules, neither selectedRule nor the tab visibility is changed here.
                    if (fragment.selectedRule.getId() == -1) {
                        fragment.mTabLayout.setVisibility(View.GONE);
                    } else {
                        fragment.mTabLayout.setVisibility(View.VISIBLE);
                    }
                }
                fragment.rules.clear();
                fragment.rules.addAll(list);

                //设置viewpager
                fragment.setupViewPager();
            }
        } else if (bean.getResultCode().equals("50000001")) {
            // Sets the "Single" and "Multiple" per-user keys and the "first" flag to true, so the
            // next "200" reply starts the guided tour again.
            fragment.prefs.putBoolean("Single" + UserUtils.getUserKey(), true);
            fragment.prefs.putBoolean("Multiple" + UserUtils.getUserKey(), true);
            fragment.prefs.putBoolean(UserUtils.getUserKey() + "first", true);
            fragment.navigateTo(ItemBankActivity.class);
        }
    }

    @Override
    public void onError(String msg, int code) {
        fragment.dismissLoading();
        // Gives the same no-network state as a null bean, but without the toast. The loading
        // indicator is dismissed even when the fragment is gone.
        if (fragment.isAdded() && fragment.isVisible()) {
            if (fragment.mTabLayout == null) {
                fragment.mTabLayout = (RelativeLayout) fragment.rootView.findViewById(R.id.mTab_Layout);
            }
            fragment.mTabLayout.setVisibility(View.GONE);
            fragment.mTravelViewPager.setVisibility(View.GONE);
            fragment.mNoNetLayout.setVisibility(View.VISIBLE);
        }
    }

}
