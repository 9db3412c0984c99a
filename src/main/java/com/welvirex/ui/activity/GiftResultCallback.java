/*
 * Parses the gift response into GiftBean and, when the result code is 200, opens one of four
 * dialog fragments chosen by the gift's tip type, giving each its own close listener. Each dialog
 * lives in its own HomeActivity field (agreeDialog, updateDialog, giftDialog or reportDialog), and
 * one is only created while that field is null, so while a field stays set, later responses of
 * that type show nothing new. The listeners reach those same fields through this callback's
 * activity reference in order to dismiss them. Parse errors and request errors both end in a
 * toast.
 */
package com.welvirex.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.GiftBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.ui.fragment.GiftDialogFragment;
import com.welvirex.ui.fragment.GiftErrorDialogFragment;
import com.welvirex.ui.fragment.GiftSuccessDialogFragment;
import com.welvirex.utils.ToastUtils;

class GiftResultCallback implements ResponseCallback {

    final HomeActivity activity;

    GiftResultCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        // Drop the result if the activity is already finishing, so that no dialog is added to a
        // closing screen.
        if (activity.isFinishing()) {
            return;
        }
        // An empty body is ignored without any toast.
        if (!TextUtils.isEmpty(json)) {
            try {
                GiftBean giftBean = activity.gson.fromJson(json, GiftBean.class);
                if (giftBean == null) {
                    return;
                }
                // Any other result code, a null data object or tip type 0 ends here without any
                // UI.
                if (giftBean.getResultCode() == 200) {
                    GiftBean.Gift gift = giftBean.getData();
                    if (gift == null) {
                        return;
                    }
                    int type = gift.getTipType();
                    if (type != 0) {
                        Bundle args;
                        FragmentTransaction transaction;
                        // Read once for every case; cases 1 to 4 all call getNumber on it with no
                        // null check, so a nonzero tip type needs a tip entity.
                        GiftBean.Gift.TipEntity tipEntity = gift.getTipEntity();
                        switch (type) {
                            // Type 1: a GiftDialogFragment with button label "注册领取", stored in
                            // agreeDialog; on confirm its listener opens RegistActivity with the
                            // tip id.
                            case 1:
                                args = new Bundle();
                                args.putString("bg", gift.getBackgroudURL());
                                args.putString("msg_btn", "注册领取");
                                args.putString("money", "" + tipEntity.getNumber());
                                // The Bundle above is built even when the dialog already exists,
                                // and is then thrown away.
                                if (activity.agreeDialog == null) {
                                    activity.agreeDialog = new GiftDialogFragment();
                                    activity.agreeDialog.setArguments(args);
                                    transaction = activity.getSupportFragmentManager().beginTransaction();
                                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                                    transaction.add(activity.agreeDialog, "gift");
                                    // commitAllowingStateLoss adds the dialog even after the
                                    // activity state has been saved, where commit would throw; a
                                    // dialog added that way can be lost when the state is
                                    // restored.
                                    transaction.commitAllowingStateLoss();
                                    // The listener is given tipEntity so that confirm can pass its
                                    // id on.
                                    activity.agreeDialog.setOnCloseListener(new GiftDialogCloseListener(this, tipEntity));
                                }
                                break;
                            // Type 2: a GiftSuccessDialogFragment in updateDialog, with no button
                            // label; on confirm it opens MyWealActivity.
                            case 2:
                                args = new Bundle();
                                args.putString("bg", gift.getBackgroudURL());
                                args.putString("money", "" + tipEntity.getNumber());
                                if (activity.updateDialog == null) {
                                    activity.updateDialog = new GiftSuccessDialogFragment();
                                    activity.updateDialog.setArguments(args);
                                    transaction = activity.getSupportFragmentManager().beginTransaction();
                                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                                    transaction.add(activity.updateDialog, "gift_success");
                                    transaction.commitAllowingStateLoss();
                                    activity.updateDialog.setOnCloseListener(new GiftSuccessCloseListener(this));
                                }
                                break;
                            // Type 3 uses the same fragment class as type 1, but with the
                            // giftDialog field, another button label and GiftRewardCloseListener,
                            // which claims the gift by id.
                            case 3:
                                args = new Bundle();
                                args.putString("bg", gift.getBackgroudURL());
                                args.putString("msg_btn", "领取");
                                args.putString("money", "" + tipEntity.getNumber());
                                if (activity.giftDialog == null) {
                                    activity.giftDialog = new GiftDialogFragment();
                                    activity.giftDialog.setArguments(args);
                                    transaction = activity.getSupportFragmentManager().beginTransaction();
                                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                                    // This shares the tag "gift" with type 1.
                                    transaction.add(activity.giftDialog, "gift");
                                    transaction.commitAllowingStateLoss();
                                    activity.giftDialog.setOnCloseListener(new GiftRewardCloseListener(this, gift));
                                }
                                break;
                            case 4:
                                // Unlike the other cases, here the Bundle is only built inside the
                                // null check.
                                if (activity.reportDialog == null) {
                                    activity.reportDialog = new GiftErrorDialogFragment();
                                    args = new Bundle();
                                    args.putString("bg", gift.getBackgroudURL());
                                    args.putString("msg_btn", "领取");
                                    args.putString("money", "" + tipEntity.getNumber());
                                    activity.reportDialog.setArguments(args);
                                    transaction = activity.getSupportFragmentManager().beginTransaction();
                                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                                    transaction.add(activity.reportDialog, "gift_error");
                                    transaction.commitAllowingStateLoss();
                                    activity.reportDialog.setOnCloseListener(new GiftErrorCloseListener(this));
                                }
                                break;
                            // Unknown tip types are ignored.
                            default:
                                break;
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                // A malformed body shows the json_error string resource as a toast.
                ToastUtils.showToastResId(activity, R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String error, int code) {
        // The error text from the request layer is shown as given.
        ToastUtils.showToastMessage(activity, error);
    }
}
