/*
 * When a lesson is tapped, records an analytics event and posts the tapped NodesDetails on the
 * default EventBus, where subscribers for that type receive it. Nothing is opened directly here.
 */
package com.welvirex.adapter;

import android.view.View;

import com.welvirex.bean.NodesDetails;
import com.umeng.analytics.MobclickAgent;

class NodesDetailsClickListener implements View.OnClickListener {
    final NodesDetailsAdapter adapter;
    final NodesDetails details;

    NodesDetailsClickListener(NodesDetailsAdapter adapter, NodesDetails details) {
        this.adapter = adapter;
        this.details = details;
    }

    @Override
    public void onClick(View view) {

            MobclickAgent.onEvent(adapter.context, "lessionDetailGoBack");
            org.greenrobot.eventbus.EventBus.getDefault().post(details);

    }
}
