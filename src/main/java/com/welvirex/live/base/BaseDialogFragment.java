package com.welvirex.live.base;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baijiayun.live.ui.utils.Precondition;
import com.baijiayun.live.ui.utils.QueryPlus;
import com.baijiayun.livecore.utils.DisplayUtils;
import com.welvirex.R;

/**
 * Base for side-anchored dialogs. The shared dialog_base frame holds the title bar and the edit
 * and close buttons, and the subclass layout is placed inside its content frame.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * dialog背景色
     */
    private int backgroundColor = -1;

    protected View contentView;
    /**
     * 设置判断子类是否在编辑状态的标志位
     */
    boolean editing;

    /**
     * 设置编辑状态标志位（这里子类和父类都需要修改）
     */
    @CallSuper
    protected void enterEditMode() {
        // Subclasses that override this must call super, or the flag and the button text stop
        // matching.
        editing = true;
        // queryPlus exists only between onCreateView and onDestroy; calling this outside that span
        // dereferences null.
        queryPlus.id(R.id.dialog_base_edit).text(getString(R.string.live_cancel));
    }

    /**
     * 取消设置编辑状态标志位（这里子类和父类都需要修改）
     */
    @CallSuper
    protected void exitEditMode() {
        editing = false;
        queryPlus.id(R.id.dialog_base_edit).text(getString(R.string.live_edit));
    }

    public boolean isEditing() {
        return editing;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(@Nullable Bundle savedInstanceState, @Nullable Bundle arguments);

    private QueryPlus queryPlus;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This is the shared frame. The subclass layout is inflated without a parent and added to
        // its content FrameLayout below.
        View dialogView = inflater.inflate(R.layout.dialog_base, container);
        contentView = inflater.inflate(getLayoutId(), null);

        // This must be assigned before initView, so subclasses can use setTitle, setEditVisible
        // and the like from there.
        queryPlus = QueryPlus.with(dialogView);
        ((FrameLayout) queryPlus.id(R.id.dialog_base_content).view()).addView(contentView);

        // initView runs after the content is attached, so lookups through either contentView or
        // queryPlus work.
        initView(savedInstanceState, getArguments());

        // A callback set after the view is created never gets onViewReady for this view.
        if (callback != null) {
            callback.onViewReady();
        }
        return dialogView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.LiveBaseDialogFragment);
        Precondition.checkNotNull(dialog.getWindow());
        dialog.setCanceledOnTouchOutside(true);
        // requestFeature must come before the dialog's content is set, which is why it runs here
        // and not in onStart.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Not focusable until shown; the flag is cleared again in the show listener
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Make fullscreen mode consistent with parent activity
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Copying the activity's system UI flags keeps bars it has hidden hidden while the dialog
        // is up.
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                getActivity().getWindow().getDecorView().getSystemUiVisibility());
        dialog.setOnShowListener(new DialogShowListener(this));
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        Precondition.checkNotNull(window);
        // The fallback colour is resolved here and not in a field initialiser, because a Context
        // is needed.
        if (backgroundColor == -1)
            backgroundColor = ContextCompat.getColor(getContext(), R.color.live_white);
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        // fetch the layout parameters for the window.  Modify the layout parameters to achieve a dim amount.
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.5f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        windowParams.windowAnimations = R.style.LiveBaseDialogAnim;
        // Size and gravity go into the same params object, so one setAttributes call applies
        // everything.
        setDialogSize(windowParams);
        window.setAttributes(windowParams);
    }

    protected void setDialogSize(WindowManager.LayoutParams windowParams) {
        // This is the longer screen side. On 1920x1080, portrait gives full width by 960 high, and
        // landscape gives 960 wide by full height.
        int length = Math.max(DisplayUtils.getScreenHeightPixels(getContext()), DisplayUtils.getScreenWidthPixels(getContext()));
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.height = length / 2;
        } else {
            windowParams.width = length / 2;
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        windowParams.gravity = Gravity.END | Gravity.BOTTOM; // Dialog window on the side.
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation re-runs the sizing through applyDialogLayout, which subclasses may override to
        // lay out differently.
        Window window = getDialog().getWindow();
        Precondition.checkNotNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        applyDialogLayout(params);
        window.setAttributes(params);
    }

    protected void applyDialogLayout(WindowManager.LayoutParams params) {
        setDialogSize(params);
    }

    private DialogCallback callback;

    /**
     * Set the callback used by the dialog fragment
     *
     * @param callback {@link DialogCallback}
     */
    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Set the title of the dialog fragment
     *
     * @param title dialog title
     * @return the dialog fragment
     */
    public BaseDialogFragment setTitle(String title) {
        queryPlus.id(R.id.dialog_base_title).text(title);
        return this;
    }

    /**
     * Hide the title of the dialog fragment
     *
     * @return the dialog fragment
     */
    public BaseDialogFragment hideTitle() {
        // This is the same as hideTitleBar, but chainable and public.
        queryPlus.id(R.id.dialog_base_title_container).gone();
        return this;
    }

    /**
     * Set the background color of the dialog fragment
     *
     * @param colorId color value
     * @return the dialog fragment
     */
    public BaseDialogFragment setBackgroundColor(int colorId) {
        // This takes a colour value, not a resource id. It only takes effect if called before
        // onStart.
        this.backgroundColor = colorId;
        return this;
    }

    /**
     * Set the color of the title
     *
     * @param colorId color id
     */
    public void setTitleColor(int colorId) {
        ((TextView) queryPlus.id(R.id.dialog_base_title).view()).setTextColor(getResources().getColor(colorId));
    }

    /**
     * Set the height of the title bar
     */
    public void setTitleHeight(int height) {
        // The height is in pixels.
        ViewGroup.LayoutParams lp = queryPlus.id(R.id.dialog_base_title_container).view().getLayoutParams();
        lp.height = height;
        queryPlus.id(R.id.dialog_base_title_container).view().setLayoutParams(lp);
    }

    /**
     * Show the close button in the top right corner of the title bar
     * this function will hide the "Edit" button
     */
    public void showCloseButton() {
        // The edit button is hidden, so edit mode can no longer be toggled from the title bar.
        queryPlus.id(R.id.dialog_base_edit).visibility(View.GONE);
        queryPlus.id(R.id.dialog_close).visibility(View.VISIBLE);
        queryPlus.id(R.id.dialog_close).clicked(new DialogCloseListener(this));
    }

    /**
     * Set the background color of the title bar
     */
    public void setTitleBackground(int colorId) {
        queryPlus.id(R.id.dialog_base_title_container).view().setBackgroundColor(getResources().getColor(colorId));
    }

    /**
     * Show edit button on the title bar of the dialog fragment
     *
     * @param visible visibility of the edit button
     * @return the dialog fragment
     */
    public BaseDialogFragment setEditVisible(boolean visible) {
        queryPlus.id(R.id.dialog_base_edit).visibility(visible ? View.VISIBLE : View.GONE);
        // Each call installs the edit toggle listener, replacing any set by setEditClickListener.
        // Call order decides which listener wins.
        queryPlus.id(R.id.dialog_base_edit).clicked(new EditToggleListener(this));
        return this;
    }

    /**
     * Set the text on the edit button
     *
     * @param text text to display on the edit button
     * @return the dialog fragment
     */
    public BaseDialogFragment setEditText(String text) {
        queryPlus.id(R.id.dialog_base_edit).text(text);
        return this;
    }

    /**
     * Set the text color of the edit button
     *
     * @param colorId color value
     * @return the dialog fragment
     */
    public BaseDialogFragment setEditTextColor(int colorId) {
        ((TextView) queryPlus.id(R.id.dialog_base_edit).view()).setTextColor(colorId);
        return this;
    }

    /**
     * Set the click listener of the edit button
     *
     * @param listener {@link View.OnClickListener}
     * @return the dialog fragment
     */
    public BaseDialogFragment setEditClickListener(View.OnClickListener listener) {
        // This replaces the edit toggle installed by setEditVisible, so enter/exitEditMode no
        // longer fire on click.
        queryPlus.id(R.id.dialog_base_edit).clicked(listener);
        return this;
    }

    protected void hideTitleBar() {
        queryPlus.id(R.id.dialog_base_title_container).gone();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDismiss always comes before onCleanup. Clearing the field makes them fire only once.
        if (callback != null) {
            callback.onDismiss();
            callback.onCleanup();
            callback = null;
        }
        // A null queryPlus is what isViewDestroyed reports as destroyed.
        queryPlus = null;
    }

    public boolean isViewDestroyed() {
        return queryPlus == null;
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
