/*
 * Handles a tap on the mall header's filter switch. A user without a saved token is sent to the
 * login screen. Otherwise the listener gets action code 3 with no payload, and both header labels
 * flip between the two filter titles.
 */
package com.welvirex.travelTest.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welvirex.session.AppPreferences;
import com.welvirex.ui.activity.LoginActivity;

class EnergyMallExchangeClickListener implements View.OnClickListener {

    final EnergyDrillingMallActivityAdapter adapter;
    final EnergyDrillingMallActivityAdapter.HandViewHolder holder;

    EnergyMallExchangeClickListener(EnergyDrillingMallActivityAdapter energyDrillingMallActivityAdapter, EnergyDrillingMallActivityAdapter.HandViewHolder handViewHolder) {
        adapter = energyDrillingMallActivityAdapter;
        holder = handViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Not logged in: go to the login screen first
        if (TextUtils.isEmpty(new AppPreferences(adapter.context).getToken())) {
            // An empty or null token counts as logged out. The return leaves the labels and the
            // listener untouched.
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.onExchange(3, null, 0, "");
        }
        // Each label flips on its own current text: the all-goods title becomes the exchangeable
        // title, and any other text, even an unexpected one, becomes the all-goods title.
        if (TextUtils.equals(holder.allGoodsText.getText().toString(), "全部商品")) {
            holder.allGoodsText.setText("可兑换商品");
        } else {
            holder.allGoodsText.setText("全部商品");
        }
        if (TextUtils.equals(holder.goodsChangeText.getText().toString(), "全部商品")) {
            holder.goodsChangeText.setText("可兑换商品");
        } else {
            holder.goodsChangeText.setText("全部商品");
        }
    }
}
