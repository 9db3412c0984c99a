/*
 * Builds the app's custom dialogs and the captcha request behind the verify-code dialog. Most
 * builders inflate a layout into a Dialog, wire its buttons to small listener classes that report
 * through AgreementCallback, ValueChangeListener or BaseLogger and then dismiss, centre the
 * window, and return the dialog unshown, so the caller must call show(). showConfirmDialog,
 * showTipDialog and showTopicDialog show their dialog themselves. The static pendingCode is shared
 * state: showVerifyCodeDialog clears it, every loadCaptcha call sets it to the device ID, and
 * VerifyCodeListener reads it when the code is entered. Captcha images load asynchronously through
 * OkHttp, and decodeBase64Image turns a prefixed base64 string into a Bitmap.
 */
package com.welvirex.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.travelTest.utils.ValueChangeListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Dialogs {

    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener okClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(message);
        // The message becomes the title. The negative button dismisses through
        // DismissClickListener, and the positive one runs okClickListener.
        builder.setNegativeButton("\u53d6\u6d88", new DismissClickListener());
        builder.setPositiveButton("\u786e\u5b9a", okClickListener);
        AlertDialog dialog = builder.create();
        // When the dialog reports no owner activity, an Activity context stands in. The dialog is
        // shown unless that activity is already destroyed, and with a non-Activity context it is
        // always shown.
        Activity ownerActivity = dialog.getOwnerActivity();
        if (ownerActivity == null && context instanceof Activity) {
            ownerActivity = (Activity) context;
        }
        if(ownerActivity == null || !ownerActivity.isDestroyed()){
            dialog.show();
        }else {
            dialog.dismiss();
        }

    }

    /**
     * Instance method, because the inner StringListAdapter needs an enclosing Dialogs instance.
     * flag true sets the first title text and shows the clock image; false sets the other text and
     * hides the image.
     */
    public void showTipDialog(Context context, String content, boolean flag) {
        final Dialog tixingDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_tixing_layout, null);

        RelativeLayout rlContent = (RelativeLayout) v.findViewById(R.id.layout);
        TextView guanbi = (TextView) v.findViewById(R.id.guanbi);
        final TextView tvRemind = (TextView) v.findViewById(R.id.tv_remind_title);
        ImageView ivStudyClock = (ImageView) v.findViewById(R.id.iv_study_clock);
        if(flag){
            tvRemind.setText("\u5b66\u4e60\u65f6\u95f4\u5230");
            ivStudyClock.setVisibility(View.VISIBLE);
        }else{
            tvRemind.setText("\u76f4\u64ad\u5feb\u8981\u5f00\u59cb\u4e86");
            ivStudyClock.setVisibility(View.GONE);
        }

        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tixingDialog.dismiss();
            }
        });
        ListView lv = (ListView) v.findViewById(R.id.listview);
        // content is a comma-separated list, one row per item, so "a,b,c" gives three rows. Null
        // or empty content leaves the list without an adapter.
        if (content != null && !content.equals("")) {
            String[] strs = content.split(",");
            lv.setAdapter(new StringListAdapter(context, strs));
        }
        // 这里点击对话框外部不关闭对话框
        tixingDialog.setCanceledOnTouchOutside(false);
        // 这里点击后退键不关闭对话框
        tixingDialog.setCancelable(false);

        // The no-op listener makes the content layout clickable, so taps on it are consumed there.
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        tixingDialog.setContentView(v);
        Window dialogWindow = tixingDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With centre gravity, y shifts the window 20 pixels away from the centred position.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        Activity ownerActivity = tixingDialog.getOwnerActivity();
        if (ownerActivity == null && context instanceof Activity) {
            ownerActivity = (Activity) context;
        }
        // Same destroyed-activity guard as showConfirmDialog.
        if(ownerActivity == null || !ownerActivity.isDestroyed()){
            tixingDialog.show();
        }else {
            tixingDialog.dismiss();
        }

    }

    /**
     * Adapter over a fixed String array, with one row per element and the position used as item
     * id.
     */
    class StringListAdapter extends BaseAdapter {
        Context context;
        String[] strs;
        /**
         * A single holder field is reused by every getView call. It is filled from a new row or
         * from the recycled view's tag before the text is set.
         */
        ViewHolder holder;

        public StringListAdapter(Context context, String[] strs) {
            this.context = context;
            this.strs = strs;
        }

        @Override
        public int getCount() {
            return strs.length;
        }

        @Override
        public Object getItem(int position) {
            return strs[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.dialog_tixing, null);
                holder.text = (TextView) convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(strs[position]);
            return convertView;
        }

        class ViewHolder {
            TextView text;
        }
    }

    /**
     * Shows at once with no destroyed-activity check. Since back and outside touch cannot cancel
     * it, only the close image dismisses it.
     */
    public void showTopicDialog(Context context, String content) {
        final Dialog tixingDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_topic_layout, null);

        TextView tvTitle = (TextView) v.findViewById(R.id.title);
        ImageView cancelImage = (ImageView) v.findViewById(R.id.closeImage);
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tixingDialog.dismiss();
            }
        });
        tvTitle.setText(content);
        ListView topicLv = (ListView) v.findViewById(R.id.listview);

        // 这里点击对话框外部不关闭对话框
        tixingDialog.setCanceledOnTouchOutside(false);
        // 这里点击后退键不关闭对话框
        tixingDialog.setCancelable(false);




        tixingDialog.setContentView(v);
        Window dialogWindow = tixingDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        tixingDialog.show();

    }

    /**
     * title must be non-null, and an empty title hides both the title and its divider view. The ""
     * + concatenations turn a null content or button text into the text null.
     */
    public static Dialog showInfoDialog(Context context, String title, String content, String confirmText, final ValueChangeListener listener) {
        final Dialog mDialog = new Dialog(context, R.style.noDialogTheme);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.dialog_show_info, null);

        TextView tvTitle = (TextView) mView.findViewById(R.id.title);
        View view = mView.findViewById(R.id.view);
        if (title.isEmpty()) {
            tvTitle.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tvTitle.setText("" + title);
        }
        TextView tvCotent = (TextView) mView.findViewById(R.id.content);
        tvCotent.setText("" + content);
        TextView tvConfirm = (TextView) mView.findViewById(R.id.confirm);
        tvConfirm.setText("" + confirmText);
        // Only the confirm view is wired, to FirstOptionListener. Back and outside touch can also
        // close this dialog.
        mView.findViewById(R.id.confirm).setOnClickListener(new FirstOptionListener(listener, mDialog));

        //设置属性
        Window window = mDialog.getWindow();
        // Applying the edited attributes centres the window; the dialog is returned unshown.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(mView);
        // 这里可以点击 后退键关闭对话框
        mDialog.setCancelable(true);
        return mDialog;
    }
    /**
     * Same steps as showInfoDialog, but with two buttons: confirm goes to SecondOptionListener and
     * concel to ThirdOptionListener.
     */
    public static Dialog showTwoButtonDialog(Context context,  String content, String confirmText, String concelText, final ValueChangeListener listener) {


        final Dialog mDialog = new Dialog(context, R.style.noDialogTheme);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.dialog_show_two_info, null);
        TextView tvCotent = (TextView) mView.findViewById(R.id.content);
        tvCotent.setText(""+content);
        TextView tvConfirm = (TextView) mView.findViewById(R.id.confirm);
        tvConfirm.setText(""+confirmText);
        TextView tvConCel = (TextView) mView.findViewById(R.id.concel);
        tvConCel.setText(""+concelText);
        mView.findViewById(R.id.confirm).setOnClickListener(new SecondOptionListener(listener, mDialog));
        mView.findViewById(R.id.concel).setOnClickListener(new ThirdOptionListener(listener, mDialog));

        //设置属性
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(mView);
        // 这里可以点击 后退键关闭对话框
        mDialog.setCancelable(true);
        return mDialog;
    }
      /**
     * 同意协议对话框
     * @param context
     * @param type
     * @param callback
     */
    public static Dialog showAgreementDialog(Context context, String type, final AgreementCallback callback) {


        final Dialog mDialog = new Dialog(context, R.style.noDialogTheme);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.dialog_show_arguement, null);
        TextView tvCotent = (TextView) mView.findViewById(R.id.tv_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // The body is five string resources appended in order. Only parts two and four get
        // AgreementSpan links, with types 1 and 2 passed on to onLinkClicked.
        SpannableString spannableString = new SpannableString(context.getResources().getString(R.string.agreement_content_one));
        spannableString.setSpan(spannableString, 0, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString spannableStringTwo = new SpannableString(context.getResources().getString(R.string.agreement_content_two));
        AgreementSpan clickableSpanTwo = new AgreementSpan(1, context, callback);
        spannableStringTwo.setSpan(clickableSpanTwo, 0, spannableStringTwo.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString spannableStringThree = new SpannableString(context.getResources().getString(R.string.agreement_content_three));
        spannableStringThree.setSpan(spannableStringThree, 0, spannableStringThree.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString spannableStringFour = new SpannableString(context.getResources().getString(R.string.agreement_content_four));
        AgreementSpan clickableSpanFour = new AgreementSpan(2, context, callback);
        spannableStringFour.setSpan(clickableSpanFour, 0, spannableStringFour.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString spannableStringFive = new SpannableString(context.getResources().getString(R.string.agreement_content_five));
        spannableStringFive.setSpan(spannableStringFive, 0, spannableStringFive.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.append(spannableString);
        builder.append(spannableStringTwo);
        builder.append(spannableStringThree);
        builder.append(spannableStringFour);
        builder.append(spannableStringFive);
        tvCotent.setText(builder);
        // LinkMovementMethod is what lets the ClickableSpan links receive taps.
        tvCotent.setMovementMethod(LinkMovementMethod.getInstance());
        LinearLayout typeOne = (LinearLayout) mView.findViewById(R.id.ll_type_one);
        TextView concel = (TextView) mView.findViewById(R.id.tv_cancle);
        TextView agree = (TextView) mView.findViewById(R.id.tv_true);
        TextView agreeTwo = (TextView) mView.findViewById(R.id.tv_agree);
        LinearLayout checkLine = (LinearLayout) mView.findViewById(R.id.line_check);
        final CheckBox checkBox = (CheckBox) mView.findViewById(R.id.tcb_all);
        // Tapping anywhere on the check row flips the checkbox, so the user need not hit the box
        // itself.
        checkLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }
        });
        // type "1" shows the typeOne row and hides agreeTwo, and "2" does the reverse. Any other
        // value leaves both as the layout sets them.
        if ("1".equals(type)) {
            agreeTwo.setVisibility(View.GONE);
            typeOne.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            typeOne.setVisibility(View.GONE);
            agreeTwo.setVisibility(View.VISIBLE);
        }

        // Both agree buttons refuse until the box is ticked, then report onAgreed(true) and
        // dismiss.
        concel.setOnClickListener(new ResultConfirmListener(callback, mDialog));
        agree.setOnClickListener(new AgreeClickListener(checkBox, context, callback, mDialog));
        agreeTwo.setOnClickListener(new AgreeConfirmListener(checkBox, context, callback, mDialog));


        //设置属性
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(lp);
        // Outside taps are ignored. Although cancelable is true, BackKeyListener consumes the back
        // key, so only the buttons close this dialog.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(mView);
        // 这里可以点击 后退键关闭对话框
        mDialog.setCancelable(true);
        mDialog.setOnKeyListener(new BackKeyListener());
        return mDialog;
    }

    /**
     * 退出登录对话框
     * @param context
     * @param callback
     */
    public static Dialog showLogoutDialog(Context context, final AgreementCallback callback) {


        final Dialog mDialog = new Dialog(context, R.style.noDialogTheme);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.dialog_show_logout, null);
        TextView tvCotent = (TextView) mView.findViewById(R.id.tv_content);

        TextView concel = (TextView) mView.findViewById(R.id.tv_cancle);
        TextView agree = (TextView) mView.findViewById(R.id.tv_true);

        // Cancel reports onAgreed(false) and confirm reports onAgreed(true). Each skips a null
        // callback and then dismisses. Outside taps do not close the dialog, but back does.
        concel.setOnClickListener(new CancelAgreementListener(callback, mDialog));
        agree.setOnClickListener(new ConfirmAgreementListener(callback, mDialog));

        //设置属性
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(mView);
        // 这里可以点击 后退键关闭对话框
        mDialog.setCancelable(true);
        return mDialog;
    }

    /**
     *登录注册首页弹框
     * @param context
     * @param listener
     */
    public static Dialog showRegisterDialog(Context context, final ValueChangeListener listener) {
        final Dialog mDialog = new Dialog(context, R.style.noDialogTheme);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.regrist_login_pop_layout, null);
        Button mRegister = (Button) mView.findViewById(R.id.mRegist_btn);
        Button mLogin = (Button) mView.findViewById(R.id.mLogin_btn);
        // Register reports (R.id.confirm, 1) and login reports (R.id.concel, 2) to the listener,
        // which must be non-null, before dismissing.
        mRegister.setOnClickListener(new ConfirmOptionListener(listener, mDialog));
        mLogin.setOnClickListener(new CancelOptionListener(listener, mDialog));
        //设置属性
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(mView);
        // 这里可以点击 后退键关闭对话框
        mDialog.setCancelable(true);
        return mDialog;
    }


    /**
     * Key under which the current captcha was requested. It is package-private so
     * VerifyCodeListener can report it with the typed code. Only one value is held, so a newer
     * dialog or a refresh replaces it.
     */
    static String pendingCode;

    /** 验证码对话框 */
    public static Dialog showVerifyCodeDialog(Context context, String userName, String deviceID, final BaseLogger callback) {

        // Cleared first so that a key from an earlier dialog is not left in place. loadCaptcha
        // below sets it again synchronously.
        pendingCode = null;
        final Dialog dg = new Dialog(context, R.style.noDialogTheme);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.identifying_code_popupwind, null);
        VerifyCodeView verifyCodeView = (VerifyCodeView) mView.findViewById(R.id.verify_code_view);
        // On complete input the listener dismisses and logs code 0 with the text and pendingCode;
        // the close image logs code 1 instead.
        verifyCodeView.setInputCompleteListener(new VerifyCodeListener(dg, callback, verifyCodeView));

        ImageView closeImage = (ImageView) mView.findViewById(R.id.closeImage);
        closeImage.setOnClickListener(new CloseDialogListener(dg, callback));

        ImageView picture = (ImageView) mView.findViewById(R.id.imageView);
        picture.setOnClickListener(new CaptchaRefreshListener(userName, deviceID, picture));
        // Loads the first image right away; later taps on the picture request a new one.
        loadCaptcha(userName, deviceID, picture);
        //设置属性
        Window window = dg.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        dg.onWindowAttributesChanged(lp);
        // Outside taps are ignored, but back still closes the dialog without any log call.
        dg.setCanceledOnTouchOutside(false);
        dg.setContentView(mView);
        // 这里可以点击 后退键关闭对话框
        dg.setCancelable(true);
        return dg;
    }

    static void loadCaptcha(String userName, String deviceID, final ImageView view) {
        // A new client is built per call. The request is enqueued, so this returns before the
        // image arrives, and CaptchaImageCallback receives the response for view.
        String url = AppConfig.BASE_URL + "web/user/ProSixtyFour";
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = RequestBodies.verifyFlagBody(deviceID, userName);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        // The key the captcha is issued under; the code dialog reports it with the typed text.
        pendingCode = deviceID;
        // pendingCode is already set by this point, so it holds the key even while the request is
        // still running.
        okHttpClient.newCall(request).enqueue(new CaptchaImageCallback(view));
    }

    /**
     * 把base64编码转为bitmap
     * @param base
     */
    public static Bitmap decodeBase64Image(String base){
        // Expects "header,payload" and decodes the part after the first comma. Null input, no
        // comma, bad base64 or undecodable bytes all give null, since every exception is caught.
        Bitmap bitmap = null;
        try {
            String[] arr = base.split(",");
            byte[] b = Base64.decode(arr[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Receives agreement-dialog events: onLinkClicked with span type 1 or 2, and onAgreed with
     * true from agree or logout confirm and false from logout cancel.
     */
    public interface AgreementCallback{
        void onLinkClicked(int type);
        void onAgreed(boolean agree);
    }

  /**
   * Clickable link text in the agreement body. Because the class is static, it holds no Dialogs
   * instance.
   */
  static   class  AgreementSpan extends ClickableSpan {

        private int type;
        private AgreementCallback callback;
        private Context context;
        public AgreementSpan(int type, Context context, AgreementCallback callback) {
            this.type = type;
            this.context = context;
            this.callback = callback;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link in the blue_app colour with no underline.
            ds.setColor(context.getResources().getColor(R.color.blue_app));
            ds.setUnderlineText(false); //去掉下划线
        }

        @Override
        public void onClick(View widget) {
            // Nothing happens on tap when callback is null.
            if(callback != null){
                callback.onLinkClicked(type);
            }
        }
    }

}
