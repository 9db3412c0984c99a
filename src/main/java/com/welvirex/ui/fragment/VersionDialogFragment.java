/*
 * Shows a new-version prompt built from the arguments set in newInstance, and reports button
 * presses to a VersionUpdateListener the caller sets. isForbbiden picks the mode: 0 makes the
 * normal button row visible, any other value makes the dialog non-cancelable and shows the
 * immediate-experience button. ButterKnife binds the view fields in onCreateView and onDestroyView
 * unbinds them, so those fields are null outside that span. The listener gets the dialog's own
 * ProgressBar and progress TextView, so it can drive them from outside.
 */
package com.welvirex.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvirex.R;

import java.util.ArrayList;

public class VersionDialogFragment extends DialogFragment {
    @BindView(R.id.tv_new_version_info)
    TextView tvNewVersionInfo;
    @BindView(R.id.lv_new_version_detail)
    TextView lvNewVersionDetail;
    @BindView(R.id.btn_immediate_experience)
    Button btnImmediateExperience;
    @BindView(R.id.btn_cancel_update)
    Button btnCancelUpdate;
    @BindView(R.id.btn_go_update)
    Button btnGoUpdate;
    @BindView(R.id.ll_not_forbbiden)
    LinearLayout llNotForbbiden;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    Unbinder unbinder;
    private Context context;
    private VersionUpdateListener updateListener;

    /**
     * Values go into the arguments Bundle rather than fields, so the system can restore them when
     * it recreates the fragment.
     */
    public static VersionDialogFragment newInstance(String versionno, int isForbbiden, ArrayList<String> updateinfo, String tip) {
        VersionDialogFragment fragment = new VersionDialogFragment();
        Bundle args = new Bundle();
        args.putString("versionno", versionno);
        args.putString("tip", tip);
        args.putInt("isForbbiden", isForbbiden);
        args.putSerializable("updateinfo", updateinfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // setStyle has to run before the dialog is created, which onAttach precedes;
        // STYLE_NO_TITLE drops the title bar and customDialog supplies the theme.
        setStyle(STYLE_NO_TITLE, R.style.customDialog);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.version_dialog, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the values newInstance stored; getInt returns 0 for a missing isForbbiden, which
        // selects the normal, cancelable mode.
        Bundle bundle = getArguments();
        String versionno = bundle.getString("versionno");
        int isForbbiden = bundle.getInt("isForbbiden");
        String tip = bundle.getString("tip");

        if (isForbbiden == 0) {
            llNotForbbiden.setVisibility(View.VISIBLE);
        } else {
            // Back presses and outside taps no longer dismiss the dialog in this mode.
            setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            btnImmediateExperience.setVisibility(View.VISIBLE);
        }
        tvNewVersionInfo.setText("发现新版本" + versionno);

        // The dialog body shows the tip string; the updateinfo list is not read here.
        lvNewVersionDetail.setText(tip);
    }

    @OnClick({R.id.btn_cancel_update, R.id.btn_go_update, R.id.btn_immediate_experience})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_update:
                if (updateListener != null) {
                    updateListener.onUpdateCancelled();
                }
                break;
            case R.id.btn_go_update://前往更新
                if (updateListener != null) {
                    // The last argument is 0 from this button and 1 from the immediate-experience
                    // button, so one listener method can tell them apart.
                    updateListener.onUpdateRequested(progressBar, tvProgress, 0);
                }
                break;
            case R.id.btn_immediate_experience://立即体验
                if (updateListener != null) {
                    // The button is hidden before the listener runs, so it cannot be pressed again
                    // while the request is handled.
                    btnImmediateExperience.setVisibility(View.GONE);
                    updateListener.onUpdateRequested(progressBar, tvProgress, 1);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran; unbinding nulls the view fields and
        // detaches the click listeners.
        if (unbinder != null) {
            unbinder.unbind();

        }
    }

    /**
     * The field is read at click time, so a listener set after the dialog is shown still receives
     * presses.
     */
    public void setUpdateListener(VersionUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * Implemented by the caller; onUpdateRequested receives the dialog's progress views and 0 or 1
     * for the button pressed, and onUpdateCancelled is sent from the cancel button.
     */
    public interface VersionUpdateListener {
        void onUpdateRequested(ProgressBar progressBar, TextView tvProgress, int isExperience);

        void onUpdateCancelled();
    }
}
