/*
 * Loads a scanned exam's question categories, records the user's chosen answers, and submits them.
 * initViews reads the exam id and typeCode and sets up the list. initData posts the load request,
 * and onSuccess with requestType 1 fills the list and counts the questions. Each option click
 * formats one answer into answerResult and stores it in answerMap by question number. The submit
 * button runs submitAnswers, which either calls submitExam directly or asks the user to confirm.
 * submitExam posts with requestType 2, and a successful reply opens the report screen and finishes
 * this one.
 */
package com.welvirex.cause.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.adapter.ScanCodeSubmitAdapter;
import com.welvirex.bean.CatoryBean;
import com.welvirex.bean.ScanCodeInfoBean;
import com.welvirex.bean.ScanCodeSubMitInfoBean;
import com.welvirex.cause.base.BaseActivity;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.activity.SimulationReprotActivity;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import okhttp3.FormBody;

public class ScanCodeSubmitActivity extends BaseActivity {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 1 for the load request, 2 for the submit; both replies arrive in the same onSuccess, which
     * branches on this.
     */
    private int requestType;
    private ScanCodeSubmitAdapter adapter;
    private List<CatoryBean> categories;
    private String examId = "";
    /**
     * Shared scratch value: each click writes one formatted answer here, and submitAnswers
     * overwrites it with the joined list that submitExam sends.
     */
    String answerResult;
    List<String> selectedAnswers = new ArrayList<>();
    /**
     * One entry per question number, so answering again replaces the old entry; Hashtable
     * enumeration order does not follow question number.
     */
    private Hashtable<Integer, String> answerMap = new Hashtable<>();
    /**
     * Defaults to -1 when the extra is absent, which matches no server branch below.
     */
    private int typeCode;

    @Override
    public void initViews() {
        super.initViews();
        examId = getIntent().getStringExtra("id");
        typeCode = getIntent().getIntExtra("typeCode",-1);
        categories = new ArrayList<>();
        adapter = new ScanCodeSubmitAdapter(this, categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // multipleFlag 0 and 2 format a single letter, 1 and 3 join the group's saved list, and 4
        // or any other value leaves answerResult empty.
        adapter.setOnClickItemListener((view, group, child, adapter, childChildPosition) -> {
                // Reset so a click that formats nothing cannot store the previous click's answer.
                answerResult = "";
                if (group.getMultipleFlag() == 0) {
                    formatSingleAnswer(group.getQuestionNumber(), child.getMask());
                } else if (group.getMultipleFlag() == 1) {
                    formatMultipleAnswer(group.getQuestionNumber(), group.getSaveAnswer());
                } else if (group.getMultipleFlag() == 2) {
                    formatSingleAnswer(group.getQuestionNumber(), child.getMask());
                } else if (group.getMultipleFlag() == 3) {
                    formatMultipleAnswer(group.getQuestionNumber(), group.getSaveAnswer());
                } else if (group.getMultipleFlag() == 4) {
                }

                // An empty result leaves any earlier answer for this question untouched.
                if (!TextUtils.isEmpty(answerResult)) {
                    answerMap.remove(group.getQuestionNumber());
                    answerMap.put(group.getQuestionNumber(), answerResult);
                }
        });
        recyclerView.setFocusableInTouchMode(false);
    }

    // Maps an option letter to its 1-based index, e.g. question 3 with "B" becomes "3-2".
    private String formatSingleAnswer(int questionNumber, String answer) {
        if (answer.equals("A")) {
            answerResult = questionNumber + "-" + 1;
        } else if (answer.equals("B")) {
            answerResult = questionNumber + "-" + 2;
        } else if (answer.equals("C")) {
            answerResult = questionNumber + "-" + 3;
        } else if (answer.equals("D")) {
            answerResult = questionNumber + "-" + 4;
        } else if (answer.equals("E")) {
            answerResult = questionNumber + "-" + 5;
        } else if (answer.equals("F")) {
            answerResult = questionNumber + "-" + 6;
        } else if (answer.equals("G")) {
            answerResult = questionNumber + "-" + 7;
        } else if (answer.equals("H")) {
            answerResult = questionNumber + "-" + 8;
        } else if (answer.equals("I")) {
            answerResult = questionNumber + "-" + 9;
        }
        return answerResult;
    }

    // Joins the sorted options with '@', e.g. "3-A@C".
    private String formatMultipleAnswer(int questionNumber, List<String> multipleAnswer) {
        // Collections.sort reorders the group's saved list in place; any exception, such as a null
        // list, yields an empty result, which the click handler ignores.
        try {
            Collections.sort(multipleAnswer);
            LogUtils.log("sort", multipleAnswer.toString());
            answerResult = questionNumber + "-" + multipleAnswer.toString()
                    .replace("[", "")
                    .replace("]", "")
                    .replace(" ", "")
                    .replace(",", "@");
        } catch (Exception e) {
            Log.e("multipleAnswer", "140行  ScanCodeSubmitActivity：" + e.getMessage());
            answerResult = "";
        }
        return answerResult;
    }

    private void submitAnswers() {
        // Collects every stored answer; questions never clicked have no entry.
        Enumeration<String> values = answerMap.elements();
        selectedAnswers.clear();
        while (values.hasMoreElements()) {
            selectedAnswers.add(values.nextElement());
        }
        // totalQuestions excludes the categories skipped in countQuestions, so only the counted
        // questions must be answered to skip the dialog.
        int unSelectNumber = totalQuestions - selectedAnswers.size();
        if (unSelectNumber == 0) {
            // If the list serializes as a JSON string array such as ["1-2","3-A@C"], stripping
            // brackets and quotes leaves 1-2,3-A@C.
            String json = JsonStorageUtils.toJsonObject(selectedAnswers);
            answerResult = json.replace("[", "").replace("]", "").replace("\"","");
            submitExam();
        } else {
            // The listener gets this activity; this branch leaves answerResult unchanged.
            Dialogs.showTwoButtonDialog(this, "您还有" + unSelectNumber + "道题没有作答确定交卷吗？", "取消", "交卷", new ScanCodeSubmitListener(this)).show();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Set before posting so the reply is parsed as exam info.
        requestType = 1;
        FormBody formBody = new FormBody.Builder()
                .add("eid", examId)
                .build();
        // A typeCode other than 11, 12 or 13 leaves the URL empty.
        String url ="";
        if (typeCode == 11){
            url = ApiUrls.baseUrl + "index/getOverwrap";
        }else if (typeCode == 12){
            url = ApiUrls.typeTwelveBaseUrl + "index/getOverwrap";
        }else if (typeCode == 13){
            url = ApiUrls.typeThirteenBaseUrl + "index/getOverwrap";
        }
        HttpClient.getInstance().post(url, this, formBody);
    }

    /**
     * Accumulated by countQuestions and never reset here.
     */
    private int totalQuestions = 0;

    /**
     * Adds the list sizes of every category whose title is not "主观题"; for example, two counted
     * categories of 10 and 5 give 15.
     */
    private int countQuestions() {
        for (CatoryBean categoryBean : categories) {
            if (!"主观题".equals(categoryBean.getTitle())){
                totalQuestions += categoryBean.getList().size();
            }
        }
        return totalQuestions;
    }


    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        // Replies arriving after the activity starts finishing are dropped.
        if (isFinishing()) {
            return;
        }
        if (requestType == 1) {
            ScanCodeInfoBean scanCodeInfoBean = JsonStorageUtils.fromJson(result, ScanCodeInfoBean.class);
            // Only a resultCode of "200" fills the list; any other reply leaves it empty and the
            // count at zero.
            if (scanCodeInfoBean != null && "200".equals(scanCodeInfoBean.getResultCode())) {
                categories.addAll(scanCodeInfoBean.getData().getCatory());
                adapter.notifyDataSetChanged();
                // Runs after addAll so the count covers the newly added categories.
                countQuestions();
            }
        } else if (requestType == 2) {
            ScanCodeSubMitInfoBean information = JsonStorageUtils.fromJson(result, ScanCodeSubMitInfoBean.class);
            if (information != null && "200".equals(information.getResultCode())) {
                // Passes the exercise id from the reply plus typeCode, so the report screen can
                // use the same server branch.
                startActivity(new Intent(ScanCodeSubmitActivity.this, SimulationReprotActivity.class)
                        .putExtra("id", information.getData().getExerciseId())
                        .putExtra("isFromDryRela", true)
                        .putExtra("typeCode",typeCode)
                        .putExtra("qrcode", true));
                finish();
            }
        }
    }

    /**
     * Beyond the superclass handling nothing happens, so a failed request leaves the screen as it
     * was.
     */
    @Override
    public void onError(String result, int state) {
        super.onError(result, state);
        if (isFinishing()) {
            return;
        }
    }


    /**
     * Back closes the screen; submit starts the answer check in submitAnswers.
     */
    @OnClick({R.id.btn_submit, R.id.back_icon})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.btn_submit:
                submitAnswers();
                break;
        }
    }

    /**
     * Marks the request as a submit before posting, so onSuccess parses the reply as submit info.
     */
    final void submitExam() {
        requestType = 2;
        LogUtils.log("answer", answerResult + "        ==");
        FormBody formBody = new FormBody.Builder()
                .add("eid", examId)
                .add("answer", answerResult)
                .build();
        String url ="";
        if (typeCode == 11){
            url = ApiUrls.baseUrl + "exercise/OverwrapSubmit";
        }else if (typeCode == 12){
            url = ApiUrls.typeTwelveBaseUrl + "exercise/OverwrapSubmit";
        }else if (typeCode == 13){
            url = ApiUrls.typeThirteenBaseUrl + "exercise/OverwrapSubmit";
        }
        HttpClient.getInstance().post(url, this, formBody);
    }

    /**
     * Layout inflated by BaseActivity; it must contain the views that the binding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code_submit;
    }
}
