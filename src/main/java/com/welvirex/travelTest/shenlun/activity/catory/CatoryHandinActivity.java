/*
 * Shows the hand-in screen for a category answer. initViews reads the question title, the answer
 * character count and the data id from the launching intent, then fills the title, count label and
 * count button. Tapping the see-answer text opens a confirmation dialog whose wording depends on
 * the isReal extra and on whether the count is zero; the dialog gets a callback built from this
 * activity. submitAnswer posts dataId with the saved token to the category-correct endpoint and
 * hands the response to SubmitResultCallback. Requests are tagged with the activity so onDestroy
 * can cancel them.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.utils.DialogUtils;
import com.lzy.okgo.OkGo;

/**
 * 类目答案页面提交时显示
 */

public class CatoryHandinActivity extends BaseActivity {
    int correctId;  // 答题id
    private int dataId;
    /**
     * Read from the "count" extra; it is -1 when the extra is absent.
     */
    private int answerCount;
    // 标题
    String title;
    String typeLabel = "";
    private AppPreferences session;
    private String token;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_exam_title)
    TextView tvExamTitle;
    @BindView(R.id.tv_letter_count)
    TextView tvLetterCount;
    @BindView(R.id.btn_timu_number)
    Button btnTimuNumber;


    @Override
    public void initViews() {
        session = new AppPreferences(this);
        token = session.getToken();
        tvTitle.setText("交卷");
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        correctId = getIntent().getIntExtra("correctId", -1);
        title = getIntent().getStringExtra("title");
        tvExamTitle.setText(title);
        answerCount = getIntent().getIntExtra("count", -1);
        // Any nonzero count, including the -1 default, restyles the button, while 0 keeps the
        // layout's look. For example, a count of 120 gives a filled button and the label "120字".
        if (answerCount != 0) {
            btnTimuNumber.setBackgroundResource(R.drawable.oval_full_shape);
            btnTimuNumber.setTextColor(getResources().getColor(R.color.noselect2));
        }
        tvLetterCount.setText(answerCount + "字");
        dataId = getIntent().getIntExtra("data", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_catory_handin;
    }


    @OnClick({R.id.rl_back, R.id.btn_timu_number, R.id.tv_hand_in_see_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_hand_in_see_answer:
                tintStatusBar();
                break;
            case R.id.btn_timu_number:
                finish();
                break;
        }
    }


    /**
     * 调整提示交卷
     */
    private void tintStatusBar() {
        // An isReal value of 0, or a missing extra, picks the mock-question label; any other value
        // picks the past-exam label.
        if (getIntent().getIntExtra("isReal", 0) == 0) {
            typeLabel = "(模拟题目)";
        } else {
            typeLabel = "(历年真题)";
        }

        // A count of 0 gets the warning that the question is unfinished and uses
        // HandinFirstCallback; any other count gets the plain confirmation with
        // HandinSecondCallback.
        if (answerCount == 0) {
            DialogUtils.showDialog(CatoryHandinActivity.this, "", "您的题目还没有完成，确定交卷将消耗一次单题" + typeLabel + "批改次数", "稍后交卷", "确认交卷", false, new HandinFirstCallback(this));
        } else {
            DialogUtils.showDialog(CatoryHandinActivity.this, "", "确认交卷消耗一次单题" + typeLabel + "批改次数", "稍后交卷", "确认交卷", false, new HandinSecondCallback(this));
        }
    }

    /**
     * 网络请求--交卷
     */
    final void submitAnswer() {
        if (getIntent().getIntExtra("isReal", 0) == 0) {
            typeLabel = "(模拟题目)";
        } else {
            typeLabel = "(历年真题)";
        }
        OkGo.<BaseResponse<Integer>>post(ApiUrls.CATEGORY_CORRECT_URL)
            .tag(this)
            .headers("token", session.getToken())
            .params("correctId", dataId)
            .execute(new SubmitResultCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any OkGo request tagged with this activity, such as the hand-in post, once the
        // screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
