/*
 * Fills the EnergyDrillingDetailScript product screen from a detail reply. A null parse or missing
 * data shows a JSON error, and a non-"200" code shows the server message. A "200" reply fills the
 * banner and texts, keeps ids for exchange calls, and loads the intro page in a WebView whose
 * clients reach the screen through this callback.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;
import android.webkit.WebSettings;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.EnergyDrillingBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;
import com.youth.banner.BannerConfig;

import java.util.List;

class ScriptDataCallback implements ResponseCallback {
    final EnergyDrillingDetailScript script;

    ScriptDataCallback(EnergyDrillingDetailScript energyDrillingDetailScript) {
        script = energyDrillingDetailScript;
    }

    @Override
    public void onSuccess(String response) {
        script.dismissLoading();
        EnergyDrillingBeen energyDrillingBeen = JsonStorageUtils.fromJson(response, EnergyDrillingBeen.class);
        if (energyDrillingBeen == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        if (TextUtils.equals(energyDrillingBeen.getResultCode(), "200")) {
            EnergyDrillingBeen.DataBean dataBean = energyDrillingBeen.getData();
            if (dataBean == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            // The picture list is cleared even when the reply has no pics. A null list then leaves
            // the banner with no images instead of old ones.
            script.pathList.clear();
            List<String> mPics = dataBean.getPics();
            if (mPics != null) {
                script.pathList.addAll(mPics);
            }
            script.productBanner.isAutoPlay(true);
            // script.new is needed because GlideImageLoader is an inner class bound to this screen
            // instance.
            script.productBanner.setImageLoader(script.new GlideImageLoader());
            script.productBanner.setOnBannerListener(script);
            script.productBanner.setImages(script.pathList);
            script.productBanner.setIndicatorGravity(BannerConfig.RIGHT);
            script.productBanner.start();
            // Concatenating with "" turns each value into text; a null field appears as the word
            // null.
            script.productName.setText("" + dataBean.getTitle());
            script.productPrice.setText("" + dataBean.getComm());
            // Shows remaining over total after the fixed label; for example, 3 and 10 appear as
            // 3/10.
            script.productChange.setText("可兑换：" + dataBean.getRemaing() + "/" + dataBean.getTotal());
            script.productEnergy.setText("" + dataBean.getPrice());
            // These strings stay on the screen; exchangeId is what the exchange listeners later
            // pass to buyProduct.
            script.productType = "" + dataBean.getGoodsType();
            script.exchangeId = "" + dataBean.getGoodsId();
            script.exchangeStatus = "" + dataBean.getHasBuy();
            script.remark = energyDrillingBeen.getData().getProfile();
            final WebSettings webSettings = script.introWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            script.introWebView.setWebChromeClient(new ScriptChromeClient(this));
            script.introWebView.setWebViewClient(new ScriptWebViewClient(this));
            WebSettings settings = script.introWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            script.introWebView.loadUrl(energyDrillingBeen.getData().getUrl() + "");
            // The button keeps this label unless exchangeStatus is "1" and productType is "3",
            // which switches it to the other fixed label.
            script.selectButton.setText("立即兑换");
            if (TextUtils.equals(script.exchangeStatus, "1")) {
                if (TextUtils.equals(script.productType, "3")) {
                    script.selectButton.setText("下载");
                }
            } else if (TextUtils.equals(script.exchangeStatus, "0")) {
            }
        } else {
            ToastUtil.showShortToast(energyDrillingBeen.getMessage());
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtil.showLongToast(R.string.net_error);
        script.dismissLoading();
    }
}
