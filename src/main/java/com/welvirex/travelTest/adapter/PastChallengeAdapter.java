/*
 * Fills each row of a past-challenge list with its title, a date and an action label. convert
 * delegates to bindPastChallenge, which picks the date and chooses the label from the item's type
 * code.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.PastChallengeBean;

import java.util.List;

public class PastChallengeAdapter extends BaseQuickAdapter<PastChallengeBean.DataBean.ListBean,BaseViewHolder> {
    public PastChallengeAdapter(int layoutResId, @Nullable List<PastChallengeBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PastChallengeBean.DataBean.ListBean item) {
        bindPastChallenge(helper,item);
    }

    protected void bindPastChallenge(BaseViewHolder helper, PastChallengeBean.DataBean.ListBean item) {

        helper.setText(R.id.mPastChallenge_name,item.getTitle());
        String time;
        // The end date is used when it is present and non-empty; otherwise the row shows
        // getTime(). For example, a null end date falls back to the plain time.
        if (item.getEndDate()!=null&&!item.getEndDate().isEmpty()){
            time=item.getEndDate();
        }else {
            time=item.getTime();
        }
        // Type 1 or 2 labels the action 去补考 and -1 clears it. Any other value, including 0, shows
        // 去看看. Each branch writes the text, so a recycled row never keeps an earlier label.
        int type = item.getType();
        if (type==1||type==2){
            helper.setText(R.id.go_look,"去补考");
        }else if(type==-1){
            helper.setText(R.id.go_look,"");
        }else {
            helper.setText(R.id.go_look,"去看看");
        }
        helper.setText(R.id.mPast_end_time, time);
    }
}
