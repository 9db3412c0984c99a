/*
 * Message list adapter whose convert binds nothing, so each row shows the caller's layout exactly
 * as inflated, whatever its string item holds.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyMsgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MyMsgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
