/*
 * Shows a title-less dialog with a title, content text and a confirm button whose label depends on
 * canClick, and reports taps to an optional OnActionListener before closing. newInstance stores
 * the three values in the fragment arguments, onCreateView inflates the layout and binds the views
 * with ButterKnife, and onViewCreated reads the arguments into the bound views.
 */
package com.welvirex.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvirex.R;

public class MessageReadDialogFragment extends DialogFragment {

    private String title;
    private String content;
    private boolean canClick;
    private OnActionListener listener;

    /**
     * The listener is a plain field, not part of the arguments, so a dialog the system recreates
     * has none until this is called again.
     */
    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Values go into the arguments bundle so they are still there if the system recreates the
     * fragment.
     */
    public static MessageReadDialogFragment newInstance(String title, String content, boolean canClick) {
        MessageReadDialogFragment fragment = new MessageReadDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putBoolean("canClick", canClick);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The style is set on attach, before the dialog is created, so the dialog has no title bar
        // and uses the customDialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.customDialog);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_read_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        assert bundle != null;
        title = bundle.getString("title");
        content = bundle.getString("content");
        canClick = bundle.getBoolean("canClick");
        // A null or empty title or content leaves the text from the layout in place.
        if (!TextUtils.isEmpty(title)) {
            tvNewTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvNewContent.setText(content);
        }
        if (canClick) {
            tvTrue.setText("马上查看");
        } else {
            tvTrue.setText("我知道了");
        }
    }

    @OnClick({R.id.tv_true, R.id.tv_more, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_true:
                // The confirm button reports "message" only when canClick is true; it closes the
                // dialog either way.
                if (listener != null && canClick) {
                    listener.onAction("message");
                }
                dismiss();
                break;
            case R.id.tv_more:
                // The more button reports "more" whenever a listener is set, regardless of
                // canClick.
                if (listener != null) {
                    listener.onAction("more");
                }
                dismiss();
                break;
        }
    }

    @BindView(R.id.tv_new_title)
    TextView tvNewTitle;
    @BindView(R.id.lv_new_content)
    TextView tvNewContent;
    @BindView(R.id.tv_true)
    TextView tvTrue;
    Unbinder unbinder;
    private Context context;

    /**
     * Receives "message" or "more" from onViewClicked.
     */
    public interface OnActionListener {
        void onAction(String type);
    }
}
