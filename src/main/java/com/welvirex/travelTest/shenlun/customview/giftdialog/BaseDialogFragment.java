/*
 * Base dialog fragment that, for non-floating windows, makes the dialog full screen with a
 * transparent status bar, routes the back key through its own handler, and wraps inflated content
 * so a tap outside its children can dismiss it. Both the back key and outside taps dismiss only
 * while isCancelable() is true. onGetLayoutInflater turns cancelable off, so both do nothing until
 * setCancelable(true) is called.
 */
package com.welvirex.travelTest.shenlun.customview.giftdialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.utils.StatusBarUtil;

public class BaseDialogFragment extends DialogFragment {
    protected OnCloseListener closeListener;

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // The style is set before super, which creates the dialog, and getDialog() is read only
        // after that call.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.GiftFullScreenDialog);

        super.onGetLayoutInflater(savedInstanceState);
        // The inflater returned by super is discarded, and the activity's inflater is used as the
        // base.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        boolean isFloating = getDialog().getWindow().isFloating();
        if (!isFloating) {
            setupWindow();
            setCancelable(false);
            inflater = new OutsideTouchInflater(requireContext(), inflater, new DismissOnTouchOutside(this));
        }
        return inflater;
    }

    protected void setupWindow() {
        Window window = getDialog().getWindow();

        //透明状态栏
        StatusBarUtil.setTranslucentStatus(window, true);
        StatusBarUtil.setStatusBarColor(window, Color.TRANSPARENT, false);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().setOnKeyListener((di, i, x) -> handleKey(di, i, x));
    }

    private boolean handleKey(DialogInterface di, int i, KeyEvent x) {
        // Consuming the back key's up event keeps the dialog's own back handling from running,
        // while the down event still passes through.
        if (x.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
            if (isCancelable()) {
                dismiss();
            }
            return true;
        }

        return false;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public interface OnCloseListener {
        void onClose();

        void onConfirm();
    }
}
