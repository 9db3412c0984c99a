/*
 * Dismisses the given fragment when an outside tap is reported, but only while the fragment is
 * cancelable.
 */
package com.welvirex.travelTest.shenlun.customview.giftdialog;

class DismissOnTouchOutside implements DialogFrameLayout.OnTouchOutsideListener {
    final BaseDialogFragment fragment;

    DismissOnTouchOutside(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchOutside() {
        if (fragment.isCancelable()) {
            fragment.dismiss();
        }

    }
}
