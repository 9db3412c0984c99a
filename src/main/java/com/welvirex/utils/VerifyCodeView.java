/*
 * Compound layout for a four-slot code. It inflates view_verify_code into itself, collects four
 * TextViews by id into codeViews, and hides the cursor of the EditText that receives the typing.
 * It then attaches a VerifyCodeTextWatcher built with this view. The input listener and
 * editContent are package-visible; editContent is not assigned in this class, so getEditContent
 * returns null until something else sets it.
 */
package com.welvirex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.R;

public class VerifyCodeView extends RelativeLayout {

    /**
     * 总共输入多少位验证码
     */
    static int codeLength = 4;
    /**
     * 用于显示每个验证码的View
     */
    TextView[] codeViews;
    EditText editText;

    String editContent;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.view_verify_code, this);

        codeViews = new TextView[codeLength];

        codeViews[0] = (TextView) findViewById(R.id.tv_0);
        codeViews[1] = (TextView) findViewById(R.id.tv_1);
        codeViews[2] = (TextView) findViewById(R.id.tv_2);
        codeViews[3] = (TextView) findViewById(R.id.tv_3);

        editText = (EditText) findViewById(R.id.edit_text_view);
        editText.setCursorVisible(false);
        // Attached only after codeViews and editText are assigned, so the watcher finds them set
        // from the first text change.
        initTextWatcher();
    }

    /**
     * 监听Edittext变化
     */
    private void initTextWatcher() {
        editText.addTextChangedListener(new VerifyCodeTextWatcher(this));
    }

    /**
     * Null until setInputCompleteListener is called.
     */
    InputCompleteListener inputCompleteListener;

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {

        void onInputComplete();

        void onInputCleared();
    }

    public String getEditContent(){
        return editContent;
    }
}
