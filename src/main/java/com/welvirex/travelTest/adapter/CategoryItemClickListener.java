/*
 * Opens a random practice screen for the tapped child category of one ChildrenBeanX in
 * SecondSpecialExercisesAdapter. It reads the home mode from PreferenceUtils (default 1) and the
 * stored ruleId (default -1), picks the target activity from the mode, and passes the category id,
 * rule id and type 1 as extras.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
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

class CategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SecondSpecialExercisesAdapter adapter;
    final TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX child;

    CategoryItemClickListener(SecondSpecialExercisesAdapter adapter, TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX childrenBeanX) {
        this.adapter = adapter;
        this.child = childrenBeanX;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Class activityClass;
        // The stored value must be an Integer for this cast to succeed.
        int mode = ((Integer) PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, 1)).intValue();
        int ruleId = new SharePreferenceUtil(this.adapter.mContext).getIntValue("ruleId", -1);
        Context context = this.adapter.mContext;
        if (mode == 0) {
            activityClass = CauseRandomActivity.class;
        } else {
            activityClass = RandomSelfTestActivity.class;
        }
        Intent intent = new Intent(context, activityClass);
        // setClass replaces the component set by the constructor above, so the launched activity
        // is decided here. A mode equal to AppConfig.CATEGORY_XINGCE or AppConfig.STATE_PAUSED
        // gives CauseRandomActivity, and any other mode gives RandomSelfTestActivity.
        if (mode == AppConfig.CATEGORY_XINGCE.intValue()) {
            intent.setClass(this.adapter.mContext, CauseRandomActivity.class);
        } else if (mode == AppConfig.STATE_PAUSED.intValue()) {
            intent.setClass(this.adapter.mContext, CauseRandomActivity.class);
        } else {
            intent.setClass(this.adapter.mContext, RandomSelfTestActivity.class);
        }
        // A position past the end of the child list ends the click without starting anything.
        // Example: with 3 children, i = 3 returns here.
        if (i >= this.child.getChildren().size()) {
            return;
        }
        intent.putExtra("catoryId", this.child.getChildren().get(i).getId());
        // This is -1 when the "ruleId" key was never stored.
        intent.putExtra("ruleId", ruleId);
        intent.putExtra("type", 1);
        this.adapter.mContext.startActivity(intent);
    }
}
