/*
 * Builds a gift dialog with an image loaded by Glide from the "bg" argument URL and a button
 * labelled from "msg_btn". The close icon reports onClose, and the button reports onConfirm, to
 * the closeListener inherited from BaseDialogFragment.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.customview.giftdialog.BaseDialogFragment;

public class GiftDialogFragment extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.gift_dialog_fragment,container,false);
        dialog.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        Button getButton = dialog.findViewById(R.id.btn_register_get);
        ImageView imageView = dialog.findViewById(R.id.iv_get_success);

        Bundle args = getArguments();
        if (args != null) {
            String imgUrl = args.getString("bg");
            // Without arguments the image and button text keep their layout defaults, but the
            // button still gets its listener.
            Glide.with(getActivity()).load(imgUrl).into(imageView);

            String button = args.getString("msg_btn");
            getButton.setText(button);
        }
        getButton.setOnClickListener(this::onGetClick);

        // getDialog() is non-null only when the fragment is shown as a dialog, so it must be shown
        // that way.
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        return dialog;
    }

    /**
     * Both handlers do nothing while no closeListener is set.
     */
    private void onCloseClick(View view) {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    private void onGetClick(View view) {
        if (closeListener != null) {
            closeListener.onConfirm();
        }
    }
}
