/*
 * Builds the prompt body from five string resources, with the second and fourth turned into
 * clickable links, then wires the buttons so each outcome reaches the optional AgreementCallback.
 * The checkbox is read only when agree is tapped. The popup dismisses itself after a cancel or an
 * accepted agree, while link taps leave it open.
 */
package com.welvirex.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.welvirex.R;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.ToastUtils;

/**
 * The user agreement and privacy policy prompt as an XPopup centre popup, with the same layout
 * and rules as Dialogs.showAgreementDialog: type "1" shows cancel + agree, "2" agree only;
 * agreeing needs the box ticked; the two links report types 1 and 2.
 */
public class AgreeCenterPopup extends CenterPopupView {
    /**
     * Any value other than "1" or "2", null included, leaves both button groups as the layout sets
     * them.
     */
    private final String type;
    /**
     * May be null; every call on it is guarded, so clicks still dismiss or do nothing.
     */
    private final Dialogs.AgreementCallback callback;

    public AgreeCenterPopup(@NonNull Context context, String type, Dialogs.AgreementCallback callback) {
        super(context);
        this.type = type;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_show_arguement;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView content = (TextView) findViewById(R.id.tv_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getResources().getString(R.string.agreement_content_one));
        builder.append(link(R.string.agreement_content_two, 1));
        builder.append(getResources().getString(R.string.agreement_content_three));
        builder.append(link(R.string.agreement_content_four, 2));
        builder.append(getResources().getString(R.string.agreement_content_five));
        content.setText(builder);
        // Without LinkMovementMethod the ClickableSpans are drawn, but taps on them are not
        // delivered.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        LinearLayout typeOne = (LinearLayout) findViewById(R.id.ll_type_one);
        TextView cancel = (TextView) findViewById(R.id.tv_cancle);
        TextView agree = (TextView) findViewById(R.id.tv_true);
        TextView agreeTwo = (TextView) findViewById(R.id.tv_agree);
        final CheckBox checkBox = (CheckBox) findViewById(R.id.tcb_all);
        // Tapping anywhere on this row flips the box, not only the box itself.
        findViewById(R.id.line_check).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
        if ("1".equals(type)) {
            agreeTwo.setVisibility(View.GONE);
            typeOne.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            typeOne.setVisibility(View.GONE);
            agreeTwo.setVisibility(View.VISIBLE);
        }
        // Cancel reports false before dismissing, whether or not the box is ticked.
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAgreed(false);
                }
                dismiss();
            }
        });
        // Shared by both agree buttons. Unticked shows the user_agree toast and keeps the popup
        // open; ticked reports true, then dismisses.
        OnClickListener agreeListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkBox.isChecked()) {
                    ToastUtils.showToastResId(getContext(), R.string.user_agree);
                } else {
                    if (callback != null) {
                        callback.onAgreed(true);
                    }
                    dismiss();
                }
            }
        };
        agree.setOnClickListener(agreeListener);
        agreeTwo.setOnClickListener(agreeListener);
    }

    /**
     * Wraps the whole resource string in one span; linkType is the number passed to onLinkClicked
     * (1 for the second text piece, 2 for the fourth).
     */
    private SpannableString link(int textRes, final int linkType) {
        SpannableString text = new SpannableString(getResources().getString(textRes));
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (callback != null) {
                    callback.onLinkClicked(linkType);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link look with the blue_app colour and no underline.
                ds.setColor(getResources().getColor(R.color.blue_app));
                ds.setUnderlineText(false);
            }
        }, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return text;
    }
}
