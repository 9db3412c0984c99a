/*
 * Inflates the success layout and gives its button to GiftSuccessDialogListener. It loads the "bg"
 * argument into the image with Glide and sets the dialog window's enter and exit animation before
 * returning the view.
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

/**
 * Gift claimed: shows the picture from the "bg" argument; its button goes to "my welfare".
 */
public class GiftSuccessDialogFragment extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mViewByLayout = inflater.inflate(R.layout.gift_success_dialog_fragment, container, false);
        ImageView successImage = mViewByLayout.findViewById(R.id.iv_get_success);
        mViewByLayout.findViewById(R.id.btn_go_see).setOnClickListener(new GiftSuccessDialogListener(this));
        Bundle bundle = getArguments();
        // With no arguments, nothing is loaded and the image keeps whatever the layout gives it.
        if (bundle != null) {
            Glide.with(getActivity()).load(bundle.getString("bg")).into(successImage);
        }
        // getDialog() is called on each view creation, so it needs the fragment to have a dialog
        // at this point.
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        return mViewByLayout;
    }
}
