package com.welvirex.view.giftdialog;

/**
 * Base of the home screen's gift dialogs. The full-screen translucent window comes from the
 * shenlun copy of this class; this one adds the cancel/confirm listener its dialogs report to.
 */
public class BaseDialogFragment extends com.welvirex.travelTest.shenlun.customview.giftdialog.BaseDialogFragment {

    /** Read by the dialogs' button listeners; null until setOnCloseListener. */
    public OnCloseListener listener;

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public interface OnCloseListener {
        void onCancel();

        void onConfirm();
    }
}
