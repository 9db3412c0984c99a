/*
 * Opens a practice screen for a tapped category child. The target activity comes from the stored
 * home mode, and the child's id, the stored rule id and type 1 go along as extras.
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

import java.util.List;

class FirstSpecialExercisesItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final FirstSpecialExercisesAdapter adapter;
    final List list;

    FirstSpecialExercisesItemClickListener(FirstSpecialExercisesAdapter firstSpecialExercisesAdapter, List children) {
        adapter = firstSpecialExercisesAdapter;
        list = children;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The mode defaults to 1 when the key is unset, and ruleId defaults to -1 when nothing is
        // stored; -1 is passed on unchanged.
        int mode = ((Integer) PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, 1)).intValue();
        int ruleId = new SharePreferenceUtil(adapter.mContext).getIntValue("ruleId", -1);
        Intent intent = new Intent();
        // The CATEGORY_XINGCE and STATE_PAUSED modes both open CauseRandomActivity. Every other
        // mode, including the default 1 unless it equals one of them, opens
        // RandomSelfTestActivity.
        if (mode == AppConfig.CATEGORY_XINGCE.intValue()) {
            intent.setClass(adapter.mContext, CauseRandomActivity.class);
        } else if (mode == AppConfig.STATE_PAUSED.intValue()) {
            intent.setClass(adapter.mContext, CauseRandomActivity.class);
        } else {
            intent.setClass(adapter.mContext, RandomSelfTestActivity.class);
        }
        // The id is taken from the children list captured at construction, indexed by the clicked
        // position. That list must line up with the dispatching adapter's rows and hold
        // ChildrenBeanX elements, or the cast throws.
        intent.putExtra("catoryId", ((TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX) list.get(i)).getId());
        intent.putExtra("ruleId", ruleId);
        // type is 1 whichever activity is chosen.
        intent.putExtra("type", 1);
        adapter.mContext.startActivity(intent);
    }
}
