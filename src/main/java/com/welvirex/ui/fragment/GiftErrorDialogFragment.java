/*
 * Error dialog that loads an image from the bg argument into its image view and gives its confirm
 * button a listener that receives this fragment. It uses the same dialog window animation as the
 * gift dialog.
 */
package com.welvirex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.view.giftdialog.BaseDialogFragment;

public class GiftErrorDialogFragment extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mViewByLayout = inflater.inflate(R.layout.gift_error_dialog_fragment, container, false);
        ImageView errorImage = mViewByLayout.findViewById(R.id.iv_get_error);
        View confirmButton = mViewByLayout.findViewById(R.id.btn_i_know);
        GiftErrorDialogListener click_confirm = new GiftErrorDialogListener(this);
        confirmButton.setOnClickListener(click_confirm);

        Bundle bundle = getArguments();
        // Without arguments no image load starts, and the image view keeps whatever the layout
        // gives it; Glide ties the load to the hosting activity's lifecycle.
        if (bundle != null) {
            String errorImageUrl = bundle.getString("bg");
            Glide.with(getActivity()).load(errorImageUrl).into(errorImage);
        }
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        return mViewByLayout;
    }
}
