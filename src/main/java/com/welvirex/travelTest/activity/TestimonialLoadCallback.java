/*
 * Fills TestimonialActivity from the product detail reply. It sets up the banner with the picture
 * list and writes the title, time and comment into the text views. It also stores goods type,
 * goods id and other fields for TestimonialActionCallback, and loads the product page into the
 * WebView with clients that drive the loading indicator. The flag and hasReward values then decide
 * whether the action button is shown, enabled, relabelled or greyed. Parse failures, null data and
 * non-200 codes end with a toast before any view changes.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.TestimonialBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;
import com.youth.banner.BannerConfig;

import java.util.List;

class TestimonialLoadCallback implements ResponseCallback {
    final TestimonialActivity activity;

    TestimonialLoadCallback(TestimonialActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onSuccess(String response) {
        activity.dismissLoading();
        TestimonialBeen testimonialBeen = JsonStorageUtils.fromJson(response, TestimonialBeen.class);
        if (testimonialBeen == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        if (TextUtils.equals(testimonialBeen.getResultCode(), "200")) {
            TestimonialBeen.DataBean data = testimonialBeen.getData();
            if (data == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            // downloadedNames is cleared and refilled with the picture URLs, then handed to the
            // banner as its image list. A null pics list leaves the banner with no images.
            activity.downloadedNames.clear();
            List<String> pics = data.getPics();
            if (pics != null) {
                activity.downloadedNames.addAll(pics);
            }
            activity.banner.isAutoPlay(true);
            // GlideImageLoader is an inner class, so it is created on the activity instance.
            activity.banner.setImageLoader(activity.new GlideImageLoader());
            activity.banner.setOnBannerListener(activity);
            activity.banner.setImages(activity.downloadedNames);
            activity.banner.setIndicatorGravity(BannerConfig.RIGHT);
            activity.banner.start();

            // For object values, appending "" makes a null value show as the text "null" instead
            // of failing.
            activity.productName.setText(data.getTitle() + "");
            activity.productTime.setText(data.getTime() + "");
            activity.productReason.setText(data.getComm() + "");
            // productStatus, downloadUrl and productProfile are read later by
            // TestimonialActionCallback. downloadUrl holds the goods id that the retry listeners
            // pass to receiveProduct.
            activity.productStatus = data.getGoodsType() + "";
            activity.downloadUrl = data.getGoodsId() + "";
            activity.productProfile = data.getProfile() + "";
            activity.productComm = data.getComm() + "";
            activity.productPrice = data.getPrice() + "";

            activity.selectProductButton.setBackgroundColor(activity.getResources().getColor(R.color.added_color));
            WebSettings settings = activity.productIntroduce.getSettings();
            // JavaScript and DOM storage are enabled before the URL is loaded. The two clients
            // receive this callback so they can reach the activity.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            activity.productIntroduce.setWebChromeClient(new TestimonialChromeClient(this));
            activity.productIntroduce.setWebViewClient(new TestimonialWebViewClient(this));


            activity.productIntroduce.getSettings().setJavaScriptEnabled(true);
            activity.productIntroduce.loadUrl(testimonialBeen.getData().getUrl() + "");
            activity.selectProductButton.setBackgroundColor(activity.getResources().getColor(R.color.added_color));

            // receivedFlag is copied from hasReward and compared as a string below.
            activity.receivedFlag = data.getHasReward();
            // These are defaults set before the flag checks: the label is reset, and both the
            // button and the divider are shown.
            activity.selectProductButton.setText("立即领取");
            activity.selectProductButton.setVisibility(View.VISIBLE);
            activity.bottomLine.setVisibility(View.VISIBLE);

            String flag = data.getFlag();
            // Flag values "0" and "1" both hide the button and divider. Any other value, including
            // null, keeps them shown.
            if (TextUtils.equals(flag, "0")) {
                activity.selectProductButton.setVisibility(View.GONE);
                activity.bottomLine.setVisibility(View.GONE);
            } else if (TextUtils.equals(flag, "1")) {
                activity.selectProductButton.setVisibility(View.GONE);
                activity.bottomLine.setVisibility(View.GONE);
            } else {
                activity.selectProductButton.setVisibility(View.VISIBLE);
                activity.bottomLine.setVisibility(View.VISIBLE);
            }

            // hasReward "1" with goods type "3" sets the download label that
            // TestimonialActionCallback checks. With any other type the button only gets the
            // notAdded colour and keeps its enabled state. Neither branch here changes the
            // visibility chosen from flag.
            if (TextUtils.equals(activity.receivedFlag, "1")) {
                if (TextUtils.equals(activity.productStatus, "3")) {
                    activity.selectProductButton.setText("下载");
                    activity.selectProductButton.setEnabled(true);
                    activity.selectProductButton.setBackgroundColor(activity.getResources().getColor(R.color.added_color));
                } else {
                    activity.selectProductButton.setBackgroundColor(activity.getResources().getColor(R.color.notAdded_color));
                }
            } else if (TextUtils.equals(activity.receivedFlag, "0")) {
                activity.selectProductButton.setEnabled(true);
                activity.selectProductButton.setBackgroundColor(activity.getResources().getColor(R.color.added_color));
            } else {
                // Any other hasReward value, including null, hides the button but leaves the
                // divider as flag set it.
                activity.selectProductButton.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showShortToast(testimonialBeen.getMessage());
        }
    }

    @Override
    public void onError(String message, int code) {
        // A network failure shows a toast and hides the indicator without changing any view.
        ToastUtil.showLongToast(R.string.net_error);
        activity.dismissLoading();
    }
}
