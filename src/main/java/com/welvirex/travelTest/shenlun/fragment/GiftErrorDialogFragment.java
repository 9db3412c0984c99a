/*
 * Builds an error dialog whose image Glide loads from the "bg" argument URL; its single button
 * reports onClose to the inherited closeListener, if one is set.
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

public class GiftErrorDialogFragment extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.gift_error_dialog_fragment,container,false);
        ImageView imageView = dialog.findViewById(R.id.iv_get_error);

        dialog.findViewById(R.id.btn_i_know).setOnClickListener(this::onKnowClick);

        Bundle args = getArguments();
        if (args != null) {
            String imgUrl = args.getString("bg");
            Glide.with(getActivity()).load(imgUrl).into(imageView);
        }

        // Applies the animate_dialog window animations; getDialog() is non-null only when the
        // fragment is shown as a dialog.
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        return dialog;
    }

    /**
     * Reports a close and never a confirm, since this dialog wires no confirm action.
     */
    private void onKnowClick(View view) {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }
}
