/*
 * Runs a drawing-pad screen whose toolbar drives a PaletteView: the undo, redo, pen, eraser and
 * clear icons call the palette directly, and the palette calls back into updateUndoRedo so the
 * undo and redo icons are enabled only when it has history to walk. ButterKnife fills the view
 * fields in onCreate and releases them in onDestroy. The share icon builds a ShareBottomDialog and
 * posts it on the default EventBus, and tapping the toolbar layout closes the screen with an exit
 * animation.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvirex.R;
import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.utils.DensityScaler;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.weight.PaletteView;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ShareBottomDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Drawing pad screen. It implements PaletteView.UndoRedoCallback so the palette can call updateUndoRedo
 * whenever its history changes.
 */
public class DraftPaperActivity extends AppCompatActivity implements PaletteView.UndoRedoCallback {

    /**
     * Kept from ButterKnife.bind so onDestroy can release the bound views; it stays null if
     * onCreate never reaches the bind call.
     */
    private Unbinder       unbinder;
    @BindView(R.id.undo)
    ImageView              mUndoView;
    @BindView(R.id.redo)
    ImageView              mRedoView;
    @BindView(R.id.pen)
    ImageView              mPenView;
    @BindView(R.id.eraser)
    ImageView              mEraserView;
    @BindView(R.id.clear)
    ImageView              clear;
    @BindView(R.id.image_share)
    ImageView              imageShare;
    @BindView(R.id.palette)
    PaletteView            mPaletteView;
    @BindView(R.id.mTollBar_Layout)
    RelativeLayout         mTollBarLayout;
    private ShareBottomDialog   shareHelper;
    long lastClickTime = 0;

    public boolean isSaving = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference comes back as an Object and is cast to Boolean; it defaults to true,
        // which picks the light status bar colour, and any other stored value picks the dark one.
        if ((Boolean) PreferenceUtils.get(PrefKeys.KEY_WHITE_DAY, true)) {
            StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white33));
        } else {
            StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#36404A"));
        }

        // Runs before setContentView, so the layout is inflated after the density change has been
        // applied.
        DensityScaler.adaptToDesignWidth(this, getApplication());
        setContentView(R.layout.activity_draft_paper);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and initView uses the bound fields right away.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    /**
     * Undo and redo start disabled and the pen starts selected; registering this activity as the
     * callback is what later lets the palette re-enable the undo and redo icons.
     */
    public void initView(Bundle savedInstanceState) {
        mUndoView.setEnabled(false);
        mRedoView.setEnabled(false);
        mPenView.setSelected(true);
        mPaletteView.setCallback(this);
    }

    @OnClick({R.id.undo, R.id.redo, R.id.pen, R.id.eraser, R.id.clear, R.id.image_share, R.id.mTollBar_Layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.undo:
                mPaletteView.undo();
                break;
            case R.id.redo:
                mPaletteView.redo();
                break;
            // Pen and eraser act as a pair: each case selects the tapped icon and deselects the
            // other before switching the palette mode.
            case R.id.pen:
                view.setSelected(true);
                mEraserView.setSelected(false);
                mPaletteView.setMode(PaletteView.Mode.DRAW);
                break;
            case R.id.eraser:
                view.setSelected(true);
                mPenView.setSelected(false);
                mPaletteView.setMode(PaletteView.Mode.ERASER);
                break;
            case R.id.clear:
                mPaletteView.clear();
                break;
            case R.id.image_share:
                // Each tap builds and shows a new ShareBottomDialog and posts it on the default EventBus,
                // so the subscribing screen underneath becomes its share listener.
                shareHelper = new ShareBottomDialog(this);
                shareHelper.show();
                EventBus.getDefault().post(shareHelper);
                break;
            // The exit animation is set after finish so it replaces the default close transition.
            case R.id.mTollBar_Layout:
                isSaving = false;
                finish();
                overridePendingTransition(0, R.anim.activity_come_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUndoRedo() {
        mUndoView.setEnabled(mPaletteView.canUndo());
        mRedoView.setEnabled(mPaletteView.canRedo());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
