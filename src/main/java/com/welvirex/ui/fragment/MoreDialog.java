/*
 * Shows a full-screen menu dialog whose four entries and extra row change with a category value
 * read from preferences, and sends each tap to an activity. onCreateView inflates and binds the
 * layout, then calls refreshMenu, which stores userType and the session object that OnClick later
 * relies on. onStart sizes the window to the whole screen, resets isDismissed and visibleState,
 * and posts a delayed runnable through handler. onDestroyView unbinds the views and removes that
 * runnable. A background bitmap passed to showWithBitmap becomes the dialog's to manage and is
 * recycled on dismiss.
 */
package com.welvirex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.animation.DynamicAnimation;
import android.support.animation.FloatPropertyCompat;
import android.support.animation.SpringAnimation;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.activity.AnasycVideoListActivity;
import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.activity.ErrorSummaryActivity;
import com.welvirex.travelTest.activity.FreshenProblemActivity;
import com.welvirex.travelTest.activity.MyCollectionActivity;
import com.welvirex.travelTest.shenlun.activity.mine.CorrectOrderActivity;
import com.welvirex.travelTest.shenlun.activity.mine.MyCorrectActivity;
import com.welvirex.travelTest.weight.ScreenUtils;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.PreferenceUtils;

public class MoreDialog extends DialogFragment {

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    /**
     * Menu category read by refreshMenu; OnClick compares it against the same AppConfig constants,
     * so the labels shown and the screen a tap opens both come from this one value.
     */
    int userType = 0;
    int visibleState = 1;
    /**
     * Delay in milliseconds that scheduleDismiss passes to Handler.postDelayed, so with 40 the
     * runnable is queued about 40 ms after onStart.
     */
    int dismissDelay = 40;
    int animDuration = 1000;
    int stepDelay = 100;
    float scaleFactor = 0.75f;
    int springDuration = 250;
    int offset = 0;
    FloatPropertyCompat springProperty = DynamicAnimation.Y;
    /**
     * Built with a reference to this dialog; the runnable posted through it is removed again in
     * onDestroyView.
     */
    Handler handler = new MoreDialogHandler(this);
    /**
     * Set false in onStart and true in onDestroyView, so it is true once the view has been torn
     * down.
     */
    boolean isDismissed;
    Runnable dismissRunnable;
    SpringAnimation springAnimation;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbind throws if
     * run twice, so each bind must be matched by exactly one destroy.
     */
    Unbinder binding;
    @BindView(R.id.mRecord_Layout)
    LinearLayout mRecordLayout;
    @BindView(R.id.mWrong_Layout)
    LinearLayout mWrongLayout;
    @BindView(R.id.mCollection_Layout)
    LinearLayout mCollectionLayout;
    @BindView(R.id.mDownload_Layout)
    LinearLayout mDownloadLayout;

    @BindView(R.id.iv_colose)
    ImageView iv_colose;

    /**
     * Created in refreshMenu; OnClick reads its token to decide whether to open LoginActivity, so
     * refreshMenu must have run before any tap is handled.
     */
    private AppPreferences userSession;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which calling it in onCreate
        // ensures; STYLE_NO_TITLE drops the title bar and the theme comes from
        // ActionSheetDialogStyle.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheetDialogStyle);
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the DialogFragment places the returned view in its dialog
        // itself.
        View v = inflater.inflate(R.layout.more_dialog_one, container, false);
        binding = ButterKnife.bind(this, v);
        // Must come after bind, since refreshMenu writes to the bound views.
        refreshMenu();
        return v;
    }

    public void refreshMenu() {
        userType=(int)PreferenceUtils.get(PrefKeys.KEY_HOME_MORE,0);
        userSession = new AppPreferences(LwgkApplication.instance);
        // All five entry layouts start INVISIBLE, so they keep their space in the layout but are
        // not drawn; nothing in this method makes them visible again.
        mRecordLayout.setVisibility(View.INVISIBLE);
        mWrongLayout.setVisibility(View.INVISIBLE);
        mCollectionLayout.setVisibility(View.INVISIBLE);
        mDownloadLayout.setVisibility(View.INVISIBLE);
        anayscVideoLayout.setVisibility(View.INVISIBLE);

        // This category and STATE_PAUSED get the same four icons and labels; STATE_IDLE keeps the
        // layout's own icons and text and shows linearLayout instead; any other value changes
        // nothing beyond the hiding above.
        if(userType== AppConfig.CATEGORY_XINGCE){
            linearLayout.setVisibility(View.GONE);
            ivOne.setImageResource(R.drawable.record_icon);
            tvOne.setText("刷题记录");
            ivTwo.setImageResource(R.drawable.wrong_icon);
            tvTwo.setText("错题汇总");
            ivThree.setImageResource(R.drawable.collection_icon);
            tvThree.setText("我的收藏");
            ivFour.setImageResource(R.drawable.test_download);
            tvFour.setText("试卷下载");
        }else if (userType== AppConfig.STATE_IDLE){
            linearLayout.setVisibility(View.VISIBLE);
        }else if (userType== AppConfig.STATE_ACTIVE){
            linearLayout.setVisibility(View.GONE);
            ivOne.setImageResource(R.drawable.grading_records);
            tvOne.setText("批改记录");
            ivTwo.setImageResource(R.drawable.grading_times);
            tvTwo.setText("批改次数");
            ivThree.setImageResource(R.drawable.download_icon);
            tvThree.setText("试卷下载");
            ivFour.setImageResource(R.drawable.video_home_icon);
            tvFour.setText("视频解析");
        }else if (userType==AppConfig.STATE_PAUSED){
            linearLayout.setVisibility(View.GONE);
            ivOne.setImageResource(R.drawable.record_icon);
            tvOne.setText("刷题记录");
            ivTwo.setImageResource(R.drawable.wrong_icon);
            tvTwo.setText("错题汇总");
            ivThree.setImageResource(R.drawable.collection_icon);
            tvThree.setText("我的收藏");
            ivFour.setImageResource(R.drawable.test_download);
            tvFour.setText("试卷下载");
        }

        // Lift the close button above the navigation bar unless gesture navigation is on
        int navH = ScreenUtils.getNavigationBarHeight(getContext());
        if(ScreenUtils.isFullScreenGestureEnabled(getContext()))
            navH = 0;
        LinearLayout.LayoutParams colseParams =
                (LinearLayout.LayoutParams) iv_colose.getLayoutParams();
        // The bar height is added to the current margin, e.g. a 24 px margin with a 126 px
        // navigation bar becomes 150 px, and stays 24 px when gesture navigation sets navH to 0.
        colseParams.bottomMargin += navH;
        iv_colose.setLayoutParams(colseParams);
    }

    @Override
    public void onStart() {

        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getDialog().getWindow();
        // ARGB colour with alpha 0x99, giving a semi-transparent black backdrop behind the menu.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both dimensions are MATCH_PARENT so the dialog covers the whole screen instead of
        // wrapping its content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        //适配刘海屏view 下移至状态栏问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            // SHORT_EDGES lets the window extend into the cutout area along the short screen
            // edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = getDialog().getWindow().getDecorView();
        // LAYOUT_FULLSCREEN lets content draw behind the status bar and LIGHT_STATUS_BAR asks for
        // dark status icons; the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag above lets the window
        // paint the bar area itself.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setAttributes(lp);
        // Reset on every start, so a dialog shown again after being dismissed begins in the same
        // state and posts a fresh runnable.
        isDismissed = false;
        visibleState = 1;
        scheduleDismiss();
    }

    private Bitmap bgBitmap;

    /**
     * Hands the bitmap over to the dialog: dismiss recycles it, so the caller must not draw or
     * reuse it after the dialog closes.
     */
    public void showWithBitmap(FragmentManager manager, String tag, Bitmap bgBitmap) {
        super.show(manager, tag);
        this.bgBitmap = bgBitmap;
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first so the dialog is closed before recycle frees the pixels;
        // nulling the field makes a later dismiss skip the recycle.
        super.dismiss();
        if (bgBitmap != null) {
            bgBitmap.recycle();
            bgBitmap = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs as the view goes away; removing dismissRunnable keeps the delayed runnable from
        // firing after that.
        binding.unbind();
        handler.removeCallbacks(dismissRunnable);
        isDismissed = true;
    }

    @BindView(R.id.anaysc_video_Layout)
    LinearLayout anayscVideoLayout;

    /**
     * A single handler for all six targets: after the switch, dismiss() closes the dialog unless a
     * case returned early.
     */
    @OnClick({R.id.mRecord_Layout,
            R.id.mWrong_Layout,
            R.id.mCollection_Layout,
            R.id.mDownload_Layout,
            R.id.anaysc_video_Layout,
            R.id.linearLayout1
    })
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mRecord_Layout:
                if (userType== AppConfig.CATEGORY_XINGCE){
                    getActivity().startActivity(new Intent(getContext(), FreshenProblemActivity.class));
                }else if(userType== AppConfig.STATE_IDLE){

                    getActivity().startActivity(new Intent(getContext(), FreshenProblemActivity.class));
                }else if (userType== AppConfig.STATE_ACTIVE){
                    // Without a token the user goes to LoginActivity; break still reaches the
                    // dismiss() after the switch, unlike the return used in the later cases.
                    if(TextUtils.isEmpty(userSession.getToken())){
                        getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
                        break;
                    }else {
                        getActivity().startActivity(new Intent(getContext(), MyCorrectActivity.class));
                    }
                }else if(userType==AppConfig.STATE_PAUSED) {
                    getActivity().startActivity(new Intent(getContext(), FreshenProblemActivity.class));
                }
                break;
            case R.id.mWrong_Layout:
                if (userType== AppConfig.CATEGORY_XINGCE){
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",1);
                    getActivity().startActivity(new Intent(getContext(), ErrorSummaryActivity.class));
                }else if(userType== AppConfig.STATE_IDLE){

                    getActivity().startActivity(new Intent(getContext(), ErrorSummaryActivity.class));
                }else if (userType== AppConfig.STATE_ACTIVE){
                    if(TextUtils.isEmpty(userSession.getToken())){
                        getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
                        break;
                    }else {
                        getActivity().startActivity(new Intent(getContext(), CorrectOrderActivity.class));
                    }
                }else if(userType==AppConfig.STATE_PAUSED) {
                    getActivity().startActivity(new Intent(getContext(), ErrorSummaryActivity.class));
                }
                break;
            case R.id.mCollection_Layout:
                // Here the login check comes before the category test, and return skips the
                // closing dismiss(), so the menu stays open behind LoginActivity.
                if(TextUtils.isEmpty(userSession.getToken())){
                    getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                if (userType== AppConfig.CATEGORY_XINGCE){
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",1);
                    getActivity().startActivity(new Intent(getContext(), MyCollectionActivity.class));
                }else if(userType== AppConfig.STATE_IDLE){
                    getActivity().startActivity(new Intent(getContext(), MyCollectionActivity.class));
                }else if (userType== AppConfig.STATE_ACTIVE){
                    getActivity().startActivity(new Intent(getContext(), DownLoadExami.class));
                }else if(userType==AppConfig.STATE_PAUSED){

                    getActivity().startActivity(new Intent(getContext(), MyCollectionActivity.class));
                }
                break;
            case R.id.mDownload_Layout:
                if(TextUtils.isEmpty(userSession.getToken())){
                    getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                if (userType== AppConfig.CATEGORY_XINGCE){
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",1);
                    // Only this branch attaches an extra: a Bundle holding type 1, stored under
                    // the key cause.
                    getActivity().startActivity(new Intent(getContext(), DownLoadExami.class).putExtra("cause",bundle));
                }else if(userType== AppConfig.STATE_IDLE){

                    getActivity().startActivity(new Intent(getContext(), DownLoadExami.class));
                }else if (userType== AppConfig.STATE_ACTIVE){

                    getActivity().startActivity(new Intent(getContext(), AnasycVideoListActivity.class).putExtra("flag", userType== AppConfig.STATE_IDLE?0:1));
                }else if(userType==AppConfig.STATE_PAUSED){

                    getActivity().startActivity(new Intent(getContext(), DownLoadExami.class));
                }
                break;
            case R.id.anaysc_video_Layout:
                if(TextUtils.isEmpty(userSession.getToken())){
                    getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // flag is 0 for STATE_IDLE and 1 for every other category.
                getActivity().startActivity(new Intent(getContext(), AnasycVideoListActivity.class).putExtra("flag", userType== AppConfig.STATE_IDLE?0:1));
                break;
            case R.id.linearLayout1:
                // The linearLayout1 target only closes the dialog.
                dismiss();
                break;
        }
        dismiss();
    }

    /**
     * Stores the runnable in dismissRunnable before posting it, so onDestroyView can remove that
     * same instance; the delay is dismissDelay milliseconds.
     */
    public void scheduleDismiss() {
        dismissRunnable = new MoreDialogPostRunnable(this);
        handler.postDelayed(dismissRunnable, dismissDelay);
    }
}
