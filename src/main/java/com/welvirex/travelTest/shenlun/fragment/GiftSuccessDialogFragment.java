/*
 * Builds a success dialog with an image loaded by Glide from the "bg" argument URL and a button
 * that reports onConfirm to the inherited closeListener.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.customview.giftdialog.BaseDialogFragment;

public class GiftSuccessDialogFragment extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.gift_success_dialog_fragment,container,false);
        ImageView imageView = dialog.findViewById(R.id.iv_get_success);

        Bundle args = getArguments();
        if (args != null) {
            // With no arguments nothing is loaded, and the image keeps its layout content.
            String imgUrl = args.getString("bg");
            Glide.with(getActivity()).load(imgUrl).into(imageView);
        }

        dialog.findViewById(R.id.btn_go_see).setOnClickListener(this::onSeeClick);
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        return dialog;
    }

    /**
     * This dialog wires no onClose call; nothing happens while no listener is set.
     */
    private void onSeeClick(View view) {
        if (closeListener != null) {
            closeListener.onConfirm();
        }
    }
}
