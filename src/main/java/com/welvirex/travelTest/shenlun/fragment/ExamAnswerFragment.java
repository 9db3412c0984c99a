/*
 * Shows one essay question's material in a WebView above an answer box, keeps a character count
 * for the answer, and runs a one-second tick task while the page is visible to the user.
 * newInstance packs the item's word limit, content URL, time, code number and the item itself into
 * the arguments. onCreateView unpacks them and loads the URL, and lazyLoad wires up the input box.
 * setUserVisibleHint starts a Timer that drives a HandlerTickTask posting to a TimeUpdateHandler;
 * stopTimer, called on hide and in onDestroyView, cancels both. getAnswerText turns the typed
 * lines into the submitted string, marking indented lines with "<p>".
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.activity.exam.ExamAnswerActivity;
import com.welvirex.travelTest.shenlun.base.OnEditTextChangeFragment;
import com.welvirex.travelTest.shenlun.bean.ExamAnswerBean;
import com.welvirex.utils.HandlerTickTask;

import java.util.Timer;

public class ExamAnswerFragment extends OnEditTextChangeFragment {
    private static final String ARG_PARAM2 = "text_url";
    public WebView webView;
    public EditText answerInput;
    public TextView questionToggle;
    /**
     * Callback to the host. onResume calls it once with an empty string, on the first resume that
     * finds a listener set.
     */
    public interface OnAnswerListener {
        void onAnswerChanged(String answer);
    }
    public OnAnswerListener answerListener;
    /**
     * Guards that one-time empty-answer call in onResume; once true, later resumes skip it.
     */
    boolean answerRestored;
    private View rootView4;
    /**
     * Read from the "nummber" argument, and 0 when the key is absent; lazyLoad colours the count
     * with colorAccent once the length reaches it.
     */
    int wordLimit;//最大答案字数
    TextWatcher textWatcher = new LengthLimitWatcher(this);
    /**
     * Taken from the arguments, and -1 when the key is missing.
     */
    int codeNumber;
    TextView wordCountView;

    /**
     * 计时器
     */
    private Timer timer;
    private HandlerTickTask countdownTask;
    /**
     * Tick period in milliseconds handed to Timer.schedule; the first tick runs with no delay.
     */
    private int intervalMillis = 1000;
    /**
     * Item time given to HandlerTickTask; newInstance sets it, and onCreateView sets it again from
     * the arguments.
     */
    int singleTime;

    CharSequence pendingText;

    private String answerText="";

    ExamAnswerBean.ExamAnswerItem examItem;

    public ExamAnswerFragment() {
        // Required empty public constructor
    }



    /**
     * The Bundle keeps these values when the system re-creates the fragment, while the direct
     * singleTime assignment below holds only for this instance.
     */
    public static ExamAnswerFragment newInstance(ExamAnswerBean.ExamAnswerItem answerItem, int codeNumber) {
        ExamAnswerFragment fragment = new ExamAnswerFragment();
        Bundle args = new Bundle();
        args.putInt("nummber",answerItem.getLimitUp());
        args.putString(ARG_PARAM2, answerItem.getContentUrl());
        args.putInt("singleTime",answerItem.getTime());
        args.putInt("codeNumber",codeNumber);
        args.putSerializable("bean",answerItem);
        fragment.setArguments(args);
        // Set before the first page can be shown, which may come before onCreateView reads it.
        fragment.singleTime = answerItem.getTime();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once per view lifecycle, and the same tree is returned until onDestroyView.
        if(rootView4==null)
        {
            rootView4 = inflater.inflate(R.layout.fragment_exam_material, container, false);
        }

        webView = rootView4.findViewById(R.id.webview_exam_material);
        answerInput = rootView4.findViewById(R.id.et_user_answer);
        questionToggle = rootView4.findViewById(R.id.tv_hide_question);
        wordCountView = rootView4.findViewById(R.id.number_has);

        Bundle args = getArguments();

        if (args != null) {
            // A missing "nummber" gives 0, which makes lazyLoad treat any length, even 0, as at or
            // over the limit.
            wordLimit = args.getInt("nummber",0);
            singleTime = args.getInt("singleTime",0);
            codeNumber = args.getInt("codeNumber",-1);
            examItem = (ExamAnswerBean.ExamAnswerItem)args.getSerializable("bean");

            // Wide viewport together with overview mode fits the page's width to the view;
            // JavaScript is enabled for the loaded content.
            WebSettings webSettings = webView.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);

            String mParam2 = args.getString(ARG_PARAM2);
            webView.loadUrl(mParam2);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lets an HTTPS page load HTTP resources; this setting exists only from Lollipop
                // on.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        }

        return rootView4;
    }

    @Override
    protected void lazyLoad() {
        // Makes the answer box take focus when the page is lazily loaded.
        answerInput.setFocusable(true);
        answerInput.setFocusableInTouchMode(true);
        answerInput.requestFocus();

        // With wordLimit 500, for example, 499 characters keep the edit_answer_square colour and
        // 500 switch to colorAccent.
        if (answerInput.getText().length() >= wordLimit){
            wordCountView.setTextColor(getResources().getColor(R.color.colorAccent));
        }else {
            wordCountView.setTextColor(getResources().getColor(R.color.edit_answer_square));
        }

        wordCountView.setText("已录入" + String.valueOf(answerInput.getText().length()) + "字");

        answerInput.addTextChangedListener(new AnswerCountWatcher(this));

        answerInput.setOnClickListener(this::onAnswerClick);
        answerInput.setOnKeyListener(this::handleEditKey);
    }

    /**
     * Tapping the box tells the host to collapse the question and stop voice playback; both casts
     * require the host to be ExamAnswerActivity.
     */
    private void onAnswerClick(View view) {
        ((ExamAnswerActivity) getActivity()).collapseQuestion();
        ((ExamAnswerActivity) getActivity()).stopVoice();
    }

    /**
     * Rebuilds answerText when Enter is released. The trimmed text is split on line breaks, and
     * the first line is kept as is. Blank later lines are dropped, the others are trimmed, and
     * "<p>" goes in front of those that began with two spaces, so "a\n  b\nc" yields "a<p>bc". The
     * key-up is consumed, while returning false on key-down leaves Enter to the EditText's own
     * handling.
     */
    private boolean handleEditKey(View v, int keyCode, KeyEvent event) {
        Log.e("jiant===", keyCode+"==="+event.getAction());
        if (keyCode == KeyEvent.KEYCODE_ENTER) {

            if (event.getAction() == KeyEvent.ACTION_UP) {
                String text = answerInput.getText().toString().trim();
                if(!TextUtils.isEmpty(text))
                {
                    String[] arr = text.split("\n");
                    answerText = arr[0];
                    if(arr.length>1)
                    {
                        for (int i = 1; i < arr.length; i++)
                        {
                            if(!TextUtils.isEmpty(arr[i].trim()))
                            {
                                // The indent test runs on the untrimmed line, so the leading
                                // spaces count before trim() removes them.
                                if(arr[i].startsWith("  "))
                                {
                                    answerText =  answerText+"<p>"+arr[i].trim();
                                }else
                                {
                                    answerText =  answerText + arr[i].trim();
                                }

                            }
                        }
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume before setAnswerListener sends nothing and leaves the flag false, so the call
        // waits for a later resume.
        if (!answerRestored && answerListener!=null) {
            answerListener.onAnswerChanged("");
            answerRestored = true;
        }

        questionToggle.setOnClickListener(new QuestionToggleListener(this));

        // The toggle's label follows the WebView's current visibility.
        if (webView.getVisibility() == View.VISIBLE){
            questionToggle.setText("收起问题");
        }else {
            questionToggle.setText("展开问题");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The WebView is detached from its parent before destroy(), then nulled so later code sees
        // no view.
        if (webView != null){
        ViewParent viewParent = webView.getParent();
        if (viewParent != null) {
            ((ViewGroup) viewParent).removeView(webView);
        }
        webView.destroy();
        webView = null;
        }
        // Clearing the cached root makes the next onCreateView inflate a new tree, since the old
        // tree's WebView is now destroyed.
        rootView4 = null;
        // Stops ticking when the view goes away, even while the page is still marked visible.
        stopTimer();
    }

    /**
     * Does nothing before onCreateView has run; otherwise it replaces the text and moves the
     * cursor to the end.
     */
    public void setAnswerText(String text){
        if (answerInput == null)
            return;
        answerInput.setText(text);
        int length = answerInput.getText().toString().length();
        answerInput.setSelection(length);
    }

    /**
     * Returns "" when there is no view. The text is split on "\n" and the first line is kept
     * whole. Empty later lines are dropped, and a later line starting with two spaces has that
     * pair replaced by "<p>", so "x\n  y\n\nz" gives "x<p>yz". Unlike handleEditKey, lines are not
     * trimmed, so "x\n   y" gives "x<p> y".
     */
    public String getAnswerText(){
        if (answerInput == null){
            return "";
        }
        String input = answerInput.getText().toString();
        String[] arr = input.split("\n");
        StringBuilder text = new StringBuilder();
        text.append("");
        if(arr.length>0)
        {
            text.append(arr[0]);
            if(arr.length>1)
            {
                for (int i = 1; i < arr.length; i++)
                {
                    if(!TextUtils.isEmpty(arr[i]))
                    {
                        if(arr[i].startsWith("  "))
                        {
                            String temp = arr[i].replaceFirst(" {2}","<p>");
                            text.append(temp);
                        }else
                            text.append(arr[i]);

                    }
                }
            }
        }
        return  text.toString();
    }

    /**
     * Takes the same steps as setAnswerText, so the cursor also ends up at the end of the new
     * text.
     */
    public void setAnswerTextKeepCursor(String text){
        if (answerInput == null)
            return;
        answerInput.setText(text);
        int length = answerInput.getText().toString().length();
        answerInput.setSelection(length);
    }

    public void setAnswerListener(OnAnswerListener answerListener) {
        this.answerListener = answerListener;
    }


    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible, the timer and task are created if absent and the
        // task is scheduled at a fixed delay: once at once, then every intervalMillis. Hiding the
        // page calls stopTimer, which nulls both so the next show builds fresh ones.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (timer == null) {
                timer = new Timer();
            }
            if (countdownTask == null) {
                countdownTask = new HandlerTickTask(handler,singleTime);
            }

            timer.schedule(countdownTask, 0, intervalMillis);
        }else {
            stopTimer();
        }
    }

    /**
     * 停止计时
     */
    public void stopTimer() {
        // A cancelled Timer cannot schedule again, so both references are nulled for
        // setUserVisibleHint to recreate them.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }

        if (handler != null){
            // Drops any queued messages with what 1, so none are delivered after stopping.
            handler.removeMessages(1);
        }
    }



    /**
     * Created along with the fragment instance, so stopTimer can use it even before the view
     * exists.
     */
    private Handler handler = new TimeUpdateHandler(this);
}
