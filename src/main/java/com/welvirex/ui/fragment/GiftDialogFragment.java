/*
 * Dialog showing an amount and an optional action button, both taken from the fragment arguments.
 * onCreateView inflates the layout, keeps the two views in fields and wires the close icon and the
 * button to listeners that receive this fragment. onViewCreated then fills those fields, so it
 * depends on onCreateView having run first.
 */
package com.welvirex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.view.giftdialog.BaseDialogFragment;

public class GiftDialogFragment extends BaseDialogFragment {

    private TextView moneyText;
    private Button registerButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mViewByLayout = inflater.inflate(R.layout.gift_dialog_fragment_new, container, false);
        GiftDialogCancelListener click_cancel = new GiftDialogCancelListener(this);
        mViewByLayout.findViewById(R.id.iv_close).setOnClickListener(click_cancel);
        moneyText = mViewByLayout.findViewById(R.id.money);
        registerButton = mViewByLayout.findViewById(R.id.btn_register_get);
        GiftDialogConfirmListener click_confirm = new GiftDialogConfirmListener(this);
        registerButton.setOnClickListener(click_confirm);
        // getDialog() must already exist at this point, so the fragment has to be shown as a
        // dialog; the animation style applies to the dialog's window.
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        return mViewByLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            String money = bundle.getString("money");
            String msgBtn = bundle.getString("msg_btn");
            // Concatenating with an empty string turns a missing money entry into the text null
            // rather than leaving the view empty.
            moneyText.setText(""+money);

            if (msgBtn == null) {
                // INVISIBLE keeps the button's layout space, so the dialog keeps its size when
                // msg_btn is absent.
                registerButton.setVisibility(View.INVISIBLE);
            } else {
                registerButton.setVisibility(View.VISIBLE);
                registerButton.setText(""+msgBtn);
            }
        }
    }
}
