/*
 * Starts a random practice screen for a child category when an item in a nested list is clicked.
 * It reads the home mode from preferences, with a default of 1. It reads the question-bank ruleId
 * from SharePreferenceUtil, with a default of -1. It chooses CauseRandomActivity or
 * RandomSelfTestActivity, and passes catoryId, ruleId and type 1 as extras.
 */
package com.welvirex.travelTest.adapter;

import android.content.Intent;
import android.view.View;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.cause.activity.CauseRandomActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.activity.RandomSelfTestActivity;
import com.welvirex.travelTest.data.bean.TravelHomeBean;
import com.welvirex.utils.PreferenceUtils;

class FourthCategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean bean;

    FourthCategoryItemClickListener(ThirdSprcialExercisesAdapter adapter, TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    final ThirdSprcialExercisesAdapter adapter;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //打开三级选项 获取当前是星测还是自测
        int i = (Integer) PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, 1);
        //进行题库类别的判断处理
        SharePreferenceUtil preferenceUtil = new SharePreferenceUtil(this.adapter.mContext);
        // When no ruleId has been stored, -1 is passed through to the started activity.
        int ruleId = preferenceUtil.getIntValue("ruleId", -1);//题库Id
        Intent intent;
        // The class chosen here is always replaced by the setClass chain below. That chain sends
        // both CATEGORY_XINGCE and STATE_PAUSED to CauseRandomActivity, and every other value to
        // RandomSelfTestActivity.
        if (i == AppConfig.CATEGORY_XINGCE) {
            intent = new Intent(this.adapter.mContext, CauseRandomActivity.class);
        } else {
            intent = new Intent(this.adapter.mContext, RandomSelfTestActivity.class);
        }
        //判断是星测还是自测
        if (i == AppConfig.CATEGORY_XINGCE) {
            intent.setClass(this.adapter.mContext, CauseRandomActivity.class);
        } else if (i == AppConfig.STATE_PAUSED) {
            intent.setClass(this.adapter.mContext, CauseRandomActivity.class);
        } else {
            intent.setClass(this.adapter.mContext, RandomSelfTestActivity.class);
        }
        //确定catoryId
        if (position >= bean.getChildren().size()) {
            return;
        }
        intent.putExtra("catoryId", bean.getChildren().get(position).getId());
        intent.putExtra("ruleId", ruleId);
        intent.putExtra("type", 1);
        this.adapter.mContext.startActivity(intent);
    }

}
