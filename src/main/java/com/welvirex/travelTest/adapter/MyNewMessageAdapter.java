/*
 * Fills message rows from MyMsgNewBeen list entries: the time, the content, and the type value,
 * which is shown in the title view. Each value is concatenated with an empty string, so non-text
 * values show in their string form and a null shows as null.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.been.MyMsgNewBeen;

import java.util.List;

public class MyNewMessageAdapter extends BaseQuickAdapter {

    public MyNewMessageAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindItem(helper, (MyMsgNewBeen.DataBean.ListBean) o);

    }

    protected void bindItem(BaseViewHolder helper, MyMsgNewBeen.DataBean.ListBean listBean) {

        TextView content = (TextView) helper.getView(R.id.content);
        TextView time = (TextView) helper.getView(R.id.time);
        TextView title = (TextView) helper.getView(R.id.title);

        time.setText("" + listBean.getTime());
        title.setText("" + listBean.getType());
        content.setText("" + listBean.getContent());

    }

}
