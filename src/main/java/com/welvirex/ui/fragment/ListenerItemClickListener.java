/*
 * Opens the detail screen for a tapped course row. Type 2 goes to FacetoFaceActivity and any other
 * type goes to LiveDetailsActivity, each with the item id and type. The gb object and its price
 * decide the extras. With gb present, flag is false for an empty price and true otherwise; with gb
 * absent, no flag is sent. Name and share url go only to FacetoFaceActivity, and only when gb is
 * absent or has a price.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.bean.ListenerBean;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;

class ListenerItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MListenerFragment fragment;

    ListenerItemClickListener(MListenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ListenerBean.DataBean item = (ListenerBean.DataBean) adapter.getItem(position);
        int id = item.getId();
        int type = item.getType();

        // Example: gb present with an empty price and type 1 opens LiveDetailsActivity with flag
        // false. The same row with a price set gets flag true.
        if (item.getGb() != null) {
            // A null price and an empty price both select this branch, since TextUtils.isEmpty
            // covers both.
            if (TextUtils.isEmpty(item.getGb().getPrice())) {
                if (type == 2) {
                    Intent intent = new Intent(fragment.context, FacetoFaceActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("flag", false);
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.context, LiveDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("flag", false);
                    fragment.startActivity(intent);
                }
            } else {
                if (type == 2) {
                    Intent intent = new Intent(fragment.context, FacetoFaceActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("name", item.getName());
                    intent.putExtra("url", item.getShareurl());
                    intent.putExtra("type", type);
                    intent.putExtra("flag", true);
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.context, LiveDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("flag", true);
                    fragment.startActivity(intent);
                }
            }
        } else {
            // Without gb the same type split applies, but no flag extra is added at all.
            if (type == 2) {
                Intent intent = new Intent(fragment.context, FacetoFaceActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", item.getName());
                intent.putExtra("url", item.getShareurl());
                intent.putExtra("type", type);
                fragment.startActivity(intent);
            } else {
                Intent intent = new Intent(fragment.context, LiveDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                fragment.startActivity(intent);
            }
        }
    }
}
