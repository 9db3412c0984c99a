/*
 * Lets the user type a message and posts it to the server's comment endpoint. onCreate sets the
 * header text, wires the submit button to onClick and attaches a text watcher to the input.
 * Pressing submit first hides the soft keyboard, then submitComment checks the trimmed text and
 * sends it together with the type and id extras this activity was started with.
 */
package com.welvirex.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.RequestBodies;

import okhttp3.RequestBody;

public class CommentActivity extends BaseActivity implements View.OnClickListener {

    EditText inputEdit;
    private Button submitButton;
    TextView numberView;

    /**
     * Created with this activity at field initialisation and attached to the input in onCreate.
     */
    TextWatcher textWatcher = new CommentTextWatcher(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        TextView baseView=(TextView)findViewById(R.id.base_view);
        numberView = (TextView) findViewById(R.id.numberView);
        baseView.setText("我要留言");
        inputEdit = (EditText) findViewById(R.id.activity_comment_et);
        submitButton = (Button) findViewById(R.id.activity_comment_bt);
        submitButton.setOnClickListener(this);
        inputEdit.addTextChangedListener(textWatcher);
    }





    public void onBack(View view){
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_comment_bt:
                hideKeyboard();
                submitComment();
                break;
        }
    }

    private void submitComment() {
        // Both checks run on the trimmed text: input made only of whitespace counts as empty, and
        // more than 200 characters after trimming is refused; either case shows a toast and sends
        // nothing.
        String content = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("没有输入内容");
            return;
        }
        if (content.length() > 200) {
            showToast("文字不能超过200字");
            return;
        }
        String url = AppConfig.BASE_URL + "app/comments/addComments";
        // Both extras default to 0 when the caller did not put them on the intent.
        int type = getIntent().getIntExtra("type", 0);
        RequestBody body = RequestBodies.commentBody(type, content,
                getIntent().getIntExtra("id", 0));

        HttpClient.getInstance().post(url, new CommentSubmitCallback(this), body);
    }

    private void hideKeyboard() {
        // peekDecorView returns null while the window has no decor view yet, and then there is no
        // window token to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
